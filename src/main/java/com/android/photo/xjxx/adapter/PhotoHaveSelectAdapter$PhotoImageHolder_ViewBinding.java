/*
 * Attaches a PhotoHaveSelectAdapter.PhotoImageHolder to its item view by finding iv_photo and
 * storing it in the holder's imageView field. unbind() nulls that field and the holder reference,
 * and a repeated unbind() throws IllegalStateException.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PhotoHaveSelectAdapter$PhotoImageHolder_ViewBinding implements Unbinder {
    private PhotoHaveSelectAdapter.PhotoImageHolder holder;

    @UiThread
    public PhotoHaveSelectAdapter$PhotoImageHolder_ViewBinding(PhotoHaveSelectAdapter.PhotoImageHolder holder, View view) {
        this.holder = holder;
        // The adapter both loads the thumbnail into this view and uses it as the tap target for
        // deletion.
        holder.imageView = Utils.findRequiredViewAsType(view, R.id.iv_photo, "field 'imageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PhotoHaveSelectAdapter.PhotoImageHolder photoImageHolder = this.holder;
        if (photoImageHolder != null) {
            this.holder = null;
            photoImageHolder.imageView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
