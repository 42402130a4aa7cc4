/*
 * Connects a PhotoSelectAdapter.PhotoImageHolder to its grid cell. The constructor finds the photo
 * image, the checkbox and the order-number text by id in the given root view and stores them in
 * the holder. unbind nulls all three fields along with this binder's target, so the holder no
 * longer refers to those views.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PhotoSelectAdapter$PhotoImageHolder_ViewBinding implements Unbinder {
    private PhotoSelectAdapter.PhotoImageHolder target;

    @UiThread
    public PhotoSelectAdapter$PhotoImageHolder_ViewBinding(PhotoSelectAdapter.PhotoImageHolder target, View source) {
        this.target = target;
        target.imageView = Utils.findRequiredViewAsType(source, R.id.album_griditem_photo, "field 'imageView'", ImageView.class);
        // Each lookup fails with an error naming the quoted field when the id is missing or the
        // view is not of the requested class.
        target.check = Utils.findRequiredViewAsType(source, R.id.album_griditem_checkbox, "field 'check'", CheckBox.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'number'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoSelectAdapter.PhotoImageHolder target = this.target;
        // A second call throws, because the first already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.imageView = null;
            target.check = null;
            target.number = null;
        }
    }
}
