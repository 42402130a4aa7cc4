/*
 * Binds RepairProduceActivity's views for its layout and routes clicks on the produce and back
 * buttons to the activity's onClick, while unbind reverses every binding. The binder keeps its own
 * references to the two clickable views so it can detach their listeners later, and it holds the
 * activity until unbind clears it.
 */
package com.android.photo.xjxx.app.repair;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class RepairProduceActivity_ViewBinding implements Unbinder {
    private RepairProduceActivity target;

    private View produceView;

    private View backView;

    @UiThread
    public RepairProduceActivity_ViewBinding(final RepairProduceActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_produce is missing from source; the quoted description goes into that error
        // message.
        view = Utils.findRequiredView(source, R.id.iv_produce, "field 'mIvProduce' and method 'onClick'");
        target.mIvProduce = Utils.castView(view, R.id.iv_produce, "field 'mIvProduce'", ImageView.class);
        produceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSvAnimator = Utils.findRequiredViewAsType(source, R.id.sv_animator, "field 'mSvAnimator'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Back has a click handler but no activity field, so only this binder keeps the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairProduceActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvProduce = null;
        target.mSvAnimator = null;

        // Listeners are removed because each one captures the activity.
        produceView.setOnClickListener(null);
        produceView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
