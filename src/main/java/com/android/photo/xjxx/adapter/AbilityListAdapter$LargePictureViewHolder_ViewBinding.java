/*
 * Binds the large-picture holder's single cover image to the view found by id in the given root,
 * and nulls it again on unbind. A missing view or a view of the wrong class fails at lookup.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class AbilityListAdapter$LargePictureViewHolder_ViewBinding implements Unbinder {
    private AbilityListAdapter.LargePictureViewHolder target;

    @UiThread
    public AbilityListAdapter$LargePictureViewHolder_ViewBinding(AbilityListAdapter.LargePictureViewHolder holder, View source) {
        this.target = holder;
        holder.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvImage'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbilityListAdapter.LargePictureViewHolder holder = this.target;
        // Because target is nulled on the first call, a repeated unbind() throws here.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        holder.mIvImage = null;
    }
}
