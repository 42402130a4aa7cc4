/*
 * Routes PolicyQuitDialog's agree and quit buttons to its onViewClicked handler through debounced
 * listeners, and removes them in unbind. Like PolicyDialog's binding, it fills no fields on the
 * dialog.
 */
package com.android.photo.xjxx.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class PolicyQuitDialog_ViewBinding implements Unbinder {

    private PolicyQuitDialog target;
    private View quitView;
    private View agreeView;

    @UiThread
    public PolicyQuitDialog_ViewBinding(PolicyQuitDialog target, View view) {
        this.target = target;
        // Throws at bind time if btn_agree is missing from the layout.
        agreeView = Utils.findRequiredView(view, R.id.btn_agree, "method 'onViewClicked'");
        agreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Quit shares the same handler, which tells the buttons apart by view id.
        quitView = Utils.findRequiredView(view, R.id.btn_quit, "method 'onViewClicked'");
        quitView.setOnClickListener(new DebouncingOnClickListener() {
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

        quitView.setOnClickListener(null);
        quitView = null;
    }
}
