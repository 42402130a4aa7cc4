/*
 * Attaches a PhotoBannerAdapter.BannerImageHolder to its item view by finding sdv_preview as an
 * ImageView and storing it in mIvImage. unbind() clears that field and the holder reference, and
 * throws IllegalStateException if it is called again afterwards.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PhotoBannerAdapter$BannerImageHolder_ViewBinding implements Unbinder {
    private PhotoBannerAdapter.BannerImageHolder holder;

    @UiThread
    public PhotoBannerAdapter$BannerImageHolder_ViewBinding(PhotoBannerAdapter.BannerImageHolder holder, View view) {
        this.holder = holder;
        // Throws if sdv_preview is missing from the item layout.
        holder.mIvImage = Utils.findRequiredViewAsType(view, R.id.sdv_preview, "field 'mIvImage'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PhotoBannerAdapter.BannerImageHolder bannerImageHolder = this.holder;
        if (bannerImageHolder != null) {
            this.holder = null;
            bannerImageHolder.mIvImage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
