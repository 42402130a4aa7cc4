/*
 * Butter Knife binding for VrbtPlayAdapter's page holder. The constructor fills the back button,
 * player container, cover, title and set-button fields from the item view. unbind nulls them once
 * and throws on a second call.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class VrbtPlayAdapter$VideoViewHolder_ViewBinding implements Unbinder {
    private VrbtPlayAdapter.VideoViewHolder target;

    @UiThread
    public VrbtPlayAdapter$VideoViewHolder_ViewBinding(VrbtPlayAdapter.VideoViewHolder videoViewHolder, View view) {
        this.target = videoViewHolder;
        // Each lookup fails, naming the field, when an id is missing or the view has another type.
        videoViewHolder.mBtnBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'mBtnBack'", ImageButton.class);
        // The container is typed RelativeLayout, matching the layout params that addPlayerView
        // gives each new video view.
        videoViewHolder.mPlayerContainer = Utils.findRequiredViewAsType(view, R.id.fl_player_container, "field 'mPlayerContainer'", RelativeLayout.class);
        videoViewHolder.mIvCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
        videoViewHolder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        videoViewHolder.mBtnSetVrbt = Utils.findRequiredViewAsType(view, R.id.btn_set_vrbt, "field 'mBtnSetVrbt'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VrbtPlayAdapter.VideoViewHolder videoViewHolder = this.target;
        if (videoViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any later unbind hits the null check.
        this.target = null;
        videoViewHolder.mBtnBack = null;
        videoViewHolder.mPlayerContainer = null;
        videoViewHolder.mIvCover = null;
        videoViewHolder.mTvTitle = null;
        videoViewHolder.mBtnSetVrbt = null;
    }
}
