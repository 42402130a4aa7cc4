/*
 * Connects FeedbackActivity's annotated fields to views looked up by id, and sends taps on five
 * views to onViewClicked through DebouncingOnClickListener. It keeps its own references to those
 * five views, including iv_back and iv_faq, which have no field in the activity, so that unbind
 * can detach their listeners. unbind nulls the activity's fields and listeners and can be called
 * only once.
 */
package com.android.photo.xjxx.app.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerel.xjxx.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * These references exist only so that unbind can remove the click listeners. Three of the
     * views are also stored in activity fields, but the activity's references are nulled first.
     */
    private View viewSubmit;
    private View viewCallCustomerPhone;
    private View viewAddQq;
    private View viewBack;
    private View viewFaq;

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type. The quoted description names the field in that error.
        target.mETextFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mETextFeedbackContent'", EditText.class);
        target.mETextContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mETextContact'", EditText.class);
        // A combined lookup: this view both fills a field and receives a click listener, so it is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        viewSubmit = view;
        // Each listener forwards the tapped view to onViewClicked, which uses the view's id to
        // choose the action. Several buttons therefore share one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_call_customer_phone, "field 'mLlCallCustomerPhone' and method 'onViewClicked'");
        target.mLlCallCustomerPhone = Utils.castView(view, R.id.ll_call_customer_phone, "field 'mLlCallCustomerPhone'", LinearLayout.class);
        viewCallCustomerPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_onekey_add_qq, "field 'mTvOnekeyAddQQ' and method 'onViewClicked'");
        target.mTvOnekeyAddQQ = Utils.castView(view, R.id.tv_onekey_add_qq, "field 'mTvOnekeyAddQQ'", TextView.class);
        viewAddQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_customer_mobile, "field 'mTvCustomerPhone'", TextView.class);
        target.mRecyclerAdviceType = Utils.findRequiredViewAsType(source, R.id.rv_advice_type, "field 'mRecyclerAdviceType'", RecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // iv_back has no activity field, so the view is only looked up to attach the click
        // listener and is kept in viewBack.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like iv_back, iv_faq is bound only for its click. Without this listener, the FAQ branch
        // in onViewClicked would never run.
        view = Utils.findRequiredView(source, R.id.iv_faq, "method 'onViewClicked'");
        viewFaq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // Nulling target marks the binding as cleared, so a second unbind call fails here instead
        // of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mETextFeedbackContent = null;
        target.mETextContact = null;
        target.mBtnSubmit = null;
        target.mLlCallCustomerPhone = null;
        target.mTvOnekeyAddQQ = null;
        target.mTvCustomerPhone = null;
        target.mRecyclerAdviceType = null;
        target.mTvTitle = null;

        // Removing the listeners breaks the link from each view to its anonymous listener, which
        // captures the activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewCallCustomerPhone.setOnClickListener(null);
        viewCallCustomerPhone = null;
        viewAddQq.setOnClickListener(null);
        viewAddQq = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewFaq.setOnClickListener(null);
        viewFaq = null;
    }
}
