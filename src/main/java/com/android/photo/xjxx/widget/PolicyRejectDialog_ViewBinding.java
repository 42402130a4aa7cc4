/*
 * Routes PolicyRejectDialog's agree and reject buttons to its onViewClicked handler through
 * debounced listeners, and removes them in unbind. It binds no fields on the dialog, since the
 * dialog looks up its own text view.
 */
package com.android.photo.xjxx.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PolicyRejectDialog_ViewBinding implements Unbinder {


    private PolicyRejectDialog target;
    private View rejectView;
    private View agreeView;

    @UiThread
    public PolicyRejectDialog_ViewBinding(PolicyRejectDialog target, View view) {
        this.target = target;
        agreeView = Utils.findRequiredView(view, R.id.btn_agree, "method 'onViewClicked'");
        // Debounced, so a fast double tap cannot call onRefuse twice.
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reject uses the same handler, which calls onRefuse; debouncing stops quick repeated taps
        // from each reaching it.
        rejectView = Utils.findRequiredView(view, R.id.btn_reject, "method 'onViewClicked'");
        rejectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // A second unbind is an error.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeat call fails the check above.
        target = null;

        agreeView.setOnClickListener(null);
        agreeView = null;

        rejectView.setOnClickListener(null);
        rejectView = null;
    }
}
