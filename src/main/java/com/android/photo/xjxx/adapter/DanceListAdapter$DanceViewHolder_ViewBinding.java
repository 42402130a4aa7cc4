/*
 * Binds the DanceViewHolder's cover image and name text to the views of one row, in ButterKnife's
 * Unbinder form: the constructor looks both views up by id and stores them in the holder's fields,
 * and unbind drops them again.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class DanceListAdapter$DanceViewHolder_ViewBinding implements Unbinder {

    private DanceListAdapter.DanceViewHolder target;

    @UiThread
    public DanceListAdapter$DanceViewHolder_ViewBinding(DanceListAdapter.DanceViewHolder target, View view) {
        this.target = target;
        target.mIvImage = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'mIvImage'", SimpleDraweeView.class);
        target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DanceListAdapter.DanceViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind call hits the check above and
        // throws instead of running twice.
        this.target = null;

        target.mIvImage = null;
        target.mTvName = null;
    }
}
