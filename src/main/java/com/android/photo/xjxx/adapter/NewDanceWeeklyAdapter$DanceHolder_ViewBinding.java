/*
 * Attaches a NewDanceWeeklyAdapter.DanceHolder to its item view. The constructor looks up the
 * cover and name views by id and assigns them to the holder, and unbind() clears both fields and
 * the holder reference. A second unbind() on the same binding throws IllegalStateException, since
 * the holder reference is already null by then.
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

public class NewDanceWeeklyAdapter$DanceHolder_ViewBinding implements Unbinder {
    private NewDanceWeeklyAdapter.DanceHolder holder;

    @UiThread
    public NewDanceWeeklyAdapter$DanceHolder_ViewBinding(NewDanceWeeklyAdapter.DanceHolder holder, View view) {
        this.holder = holder;
        holder.mIvDanceCover = Utils.findRequiredViewAsType(view, R.id.iv_dance_cover, "field 'mIvDanceCover'", SimpleDraweeView.class);
        holder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewDanceWeeklyAdapter.DanceHolder danceHolder = this.holder;
        if (danceHolder != null) {
            this.holder = null;
            danceHolder.mIvDanceCover = null;
            danceHolder.mTvName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
