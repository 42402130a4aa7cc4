/*
 * Binds the back icon of VrbtPlayerActivity to onViewClicked through a debouncing click listener
 * and removes that listener on unbind. The view lookup is required, so a layout without iv_back
 * fails at bind time.
 */
package com.android.photo.xjxx.app.operator;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public final class VrbtPlayerActivity_ViewBinding implements Unbinder {
    private VrbtPlayerActivity target;

    private View backView;

    @UiThread
    public VrbtPlayerActivity_ViewBinding(VrbtPlayerActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        // Clicks that come in quick succession reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VrbtPlayerActivity target = this.target;
        // target is cleared on the first unbind, so calling it twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listener drops the view's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
