/*
 * Connects OnlyVipNoticeDialog to its inflated layout. The constructor looks up the feed container
 * and stores it in the dialog's field, then routes both the close icon and the set button to the
 * single onViewClicked handler. unbind reverses this and may run only once.
 */
package com.android.photo.xjxx.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class OnlyVipNoticeDialog_ViewBinding implements Unbinder {

    private OnlyVipNoticeDialog target;

    private View closeView;
    private View setView;

    @UiThread
    public OnlyVipNoticeDialog_ViewBinding(OnlyVipNoticeDialog target, View view) {
        this.target = target;
        // Fails at bind time if fl_content is absent or is not a FrameLayout, rather than leaving
        // the field null.
        target.mFeedContainer = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'mFeedContainer'", FrameLayout.class);
        closeView = Utils.findRequiredView(view, R.id.iv_go_close, "method 'onViewClicked'");
        // Debounced listener, so taps in quick succession do not each reach onViewClicked.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        setView = Utils.findRequiredView(view, R.id.tv_set, "method 'onViewClicked'");
        setView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the dialog reachable after this.target is cleared, so its view
        // field can still be nulled.
        OnlyVipNoticeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;
        target.mFeedContainer = null;

        closeView.setOnClickListener(null);
        closeView = null;

        setView.setOnClickListener(null);
        setView = null;
    }
}
