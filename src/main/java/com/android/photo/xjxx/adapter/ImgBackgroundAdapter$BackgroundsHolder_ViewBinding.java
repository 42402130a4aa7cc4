/*
 * Attaches an ImgBackgroundAdapter.BackgroundsHolder to its item view. The constructor looks up
 * the cover, selection mark and name views by id and writes them into the holder, and unbind()
 * nulls all three fields and drops the holder. unbind() works once per binding; calling it again
 * throws IllegalStateException because the holder reference is already null.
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

public class ImgBackgroundAdapter$BackgroundsHolder_ViewBinding implements Unbinder {
    private ImgBackgroundAdapter.BackgroundsHolder holder;

    @UiThread
    public ImgBackgroundAdapter$BackgroundsHolder_ViewBinding(ImgBackgroundAdapter.BackgroundsHolder holder, View view) {
        this.holder = holder;
        holder.mIvBackgroundCover = Utils.findRequiredViewAsType(view, R.id.iv_img_background_cover, "field 'mIvBackgroundCover'", SimpleDraweeView.class);
        // The holder reads this view right after binding to capture defaultSelectIcon, so this
        // lookup must succeed first.
        holder.mIvSelect = Utils.findRequiredViewAsType(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        holder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ImgBackgroundAdapter.BackgroundsHolder backgroundsHolder = this.holder;
        if (backgroundsHolder != null) {
            this.holder = null;
            backgroundsHolder.mIvBackgroundCover = null;
            backgroundsHolder.mIvSelect = null;
            backgroundsHolder.mTvName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
