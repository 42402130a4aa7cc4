/*
 * Connects a PhotoNewSelectAdapter.PhotoImageHolder to its row layout. The constructor looks up
 * the photo and scale image views by id in the given root view and assigns them to the holder's
 * fields. unbind nulls both fields along with this binder's target.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PhotoNewSelectAdapter$PhotoImageHolder_ViewBinding implements Unbinder {
    private PhotoNewSelectAdapter.PhotoImageHolder target;

    @UiThread
    public PhotoNewSelectAdapter$PhotoImageHolder_ViewBinding(PhotoNewSelectAdapter.PhotoImageHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the quoted field if the id is absent
        // or the view has another type. A layout missing either view therefore breaks when the
        // holder is created.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.album_griditem_photo, "field 'imageView'", ImageView.class);
        target.ivScale = Utils.findRequiredViewAsType(source, R.id.iv_scale, "field 'ivScale'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoNewSelectAdapter.PhotoImageHolder target = this.target;
        // The target is cleared on the first unbind, so a repeat call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imageView = null;
            target.ivScale = null;
        }
    }
}
