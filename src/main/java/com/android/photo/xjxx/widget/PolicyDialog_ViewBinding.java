/*
 * Wires PolicyDialog's agree and reject buttons to its onViewClicked handler through debounced
 * listeners, and detaches them in unbind. No fields are bound here, because the dialog looks up
 * its text view itself in initViews.
 */
package com.android.photo.xjxx.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PolicyDialog_ViewBinding implements Unbinder {

    private PolicyDialog target;

    private View agreeView;
    private View rejectView;

    @UiThread
    public PolicyDialog_ViewBinding(PolicyDialog target, View source) {
        this.target = target;

        // Throws at bind time if btn_agree is missing from the layout.
        agreeView = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        rejectView = Utils.findRequiredView(source, R.id.btn_reject, "method 'onViewClicked'");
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

        // Cleared before the listeners are removed, so the check above catches a repeat call.
        target = null;

        agreeView.setOnClickListener(null);
        agreeView = null;
        rejectView.setOnClickListener(null);
        rejectView = null;

    }
}
