/*
 * ButterKnife binding for CustomerActivity. The constructor looks up two text views and five
 * clickable views in the source hierarchy and writes the text views into the activity's fields. It
 * routes every click to onViewClicked through a debouncing listener. The clickable views are kept
 * in fields so that unbind can detach their listeners. unbind may run only once; it clears the
 * activity's fields, the listeners and the stored views.
 */
package com.android.photo.xjxx.app.customer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class CustomerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private CustomerActivity target;

    private View viewBack;

    private View viewQqContact;

    private View viewWechatContact;

    private View viewCallCustomerPhone;

    private View viewCustomerFeedback;

    @UiThread
    public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception that names the field or method if the id is
        // absent from the layout, so a layout that drops one of these ids breaks binding.
        target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
        target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'mTvCustomerPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_qq_contact, "method 'onViewClicked'");
        viewQqContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_contact, "method 'onViewClicked'");
        viewWechatContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_call_customer_phone, "method 'onViewClicked'");
        viewCallCustomerPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_customer_feedback, "method 'onViewClicked'");
        viewCustomerFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWechatName = null;
        target.mTvCustomerPhone = null;

        // Listeners are detached before the references are dropped, so the views no longer point
        // back at the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewQqContact.setOnClickListener(null);
        viewQqContact = null;
        viewWechatContact.setOnClickListener(null);
        viewWechatContact = null;
        viewCallCustomerPhone.setOnClickListener(null);
        viewCallCustomerPhone = null;
        viewCustomerFeedback.setOnClickListener(null);
        viewCustomerFeedback = null;
    }
}
