/*
 * Binds TelecomOrderActivity's view fields from an inflated layout and sends clicks on the error
 * hint and back views to its onClick through ButterKnife's debouncing listener. unbind undoes this
 * once by clearing the target's fields and the click listeners; a second call throws
 * IllegalStateException.
 */
package com.android.photo.xjxx.app.order.operator.telecom;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.bramerel.xjxx.R;

public class TelecomOrderActivity_ViewBinding implements Unbinder {
    private TelecomOrderActivity target;

    /**
     * Kept so that unbind can detach the click listeners it set.
     */
    private View viewIvErrorHint;
    private View viewTvBack;

    @UiThread
    public TelecomOrderActivity_ViewBinding(TelecomOrderActivity target, View source) {
        this.target = target;

        View view;
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_error_hint, "field 'mIvErrorHint' and method 'onClick'");
        target.mIvErrorHint = Utils.castView(view, R.id.iv_error_hint, "field 'mIvErrorHint'", ImageView.class);
        viewIvErrorHint = view;
        // The debouncing listener collapses rapid repeated clicks into one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mViewOrder = Utils.findRequiredViewAsType(source, R.id.wv_order, "field 'mViewOrder'", BridgeWebView.class);
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", ImageView.class);
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TelecomOrderActivity target = this.target;
        // target is cleared first, so a second unbind fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mIvErrorHint = null;
        target.mViewOrder = null;
        target.mTvBack = null;
        target.mTvTitle = null;

        viewIvErrorHint.setOnClickListener(null);
        viewIvErrorHint = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
