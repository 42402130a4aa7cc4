/*
 * Binds VrbtListHolder's cover view by id when constructed and clears it in unbind. A second
 * unbind throws because target is already null.
 */
package com.android.photo.xjxx.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class VrbtListAdapter$VrbtListHolder_ViewBinding implements Unbinder {
    private VrbtListAdapter.VrbtListHolder target;

    @UiThread
    public VrbtListAdapter$VrbtListHolder_ViewBinding(VrbtListAdapter.VrbtListHolder vrbtListHolder, View view) {
        this.target = vrbtListHolder;
        // Fails, naming the field in the message, when the id is absent or the view is not a
        // SimpleDraweeView.
        vrbtListHolder.mIvVideoCover = Utils.findRequiredViewAsType(view, R.id.iv_video_cover, "field 'mIvVideoCover'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VrbtListAdapter.VrbtListHolder vrbtListHolder = this.target;
        if (vrbtListHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        vrbtListHolder.mIvVideoCover = null;
    }
}
