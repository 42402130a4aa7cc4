/*
 * Connects a PhotoMakeAdapter.ViewHolder to its layout. The constructor finds the cover view by id
 * in the given root view and stores it in the holder. unbind clears that reference and this
 * binder's target, so each binder can be unbound only once.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class PhotoMakeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PhotoMakeAdapter.ViewHolder target;

    @UiThread
    public PhotoMakeAdapter$ViewHolder_ViewBinding(PhotoMakeAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoMakeAdapter.ViewHolder target = this.target;
        // The first unbind sets target to null, so a second call lands here and fails at once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mIvCover = null;
        }
    }
}
