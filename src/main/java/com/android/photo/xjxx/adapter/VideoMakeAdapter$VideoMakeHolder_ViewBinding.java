/*
 * Butter Knife binding for VideoMakeHolder. The constructor looks up the four item views by id and
 * stores them in the holder's fields. unbind clears those fields so the holder drops its view
 * references. The binding keeps its target only until the first unbind.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class VideoMakeAdapter$VideoMakeHolder_ViewBinding implements Unbinder {
    private VideoMakeAdapter.VideoMakeHolder target;

    @UiThread
    public VideoMakeAdapter$VideoMakeHolder_ViewBinding(VideoMakeAdapter.VideoMakeHolder videoMakeHolder, View view) {
        this.target = videoMakeHolder;
        // Each lookup throws when the id is missing or the view has another type, and names the
        // field in the message.
        videoMakeHolder.mIvCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
        videoMakeHolder.mIvSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        videoMakeHolder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        videoMakeHolder.mIvMask = Utils.findRequiredViewAsType(view, R.id.iv_mask, "field 'mIvMask'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoMakeAdapter.VideoMakeHolder videoMakeHolder = this.target;
        // A second unbind finds target already null and throws.
        if (videoMakeHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        videoMakeHolder.mIvCover = null;
        videoMakeHolder.mIvSelect = null;
        videoMakeHolder.mTvName = null;
        videoMakeHolder.mIvMask = null;
    }
}
