/*
 * Binds the picture and name views of a template row holder from its item view, and clears them
 * again. The constructor looks up each view by id and fails when one is missing or has the wrong
 * type. Unbind drops the holder reference and both view fields, and a second call throws.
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

public class TemplateAdapter$TemplateViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled. Unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private TemplateAdapter.TemplateViewHolder target;

    @UiThread
    public TemplateAdapter$TemplateViewHolder_ViewBinding(TemplateAdapter.TemplateViewHolder templateViewHolder, View view) {
        this.target = templateViewHolder;
        templateViewHolder.mIvImage = Utils.findRequiredViewAsType(view, R.id.iv_mould_image, "field 'mIvImage'", SimpleDraweeView.class);
        templateViewHolder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TemplateAdapter.TemplateViewHolder templateViewHolder = this.target;
        if (templateViewHolder != null) {
            this.target = null;
            templateViewHolder.mIvImage = null;
            templateViewHolder.mTvName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
