/*
 * ButterKnife binding for WechatContackActivity. It binds three views into the activity's fields
 * and sends clicks on the go button and the back view to onViewClicked through debouncing
 * listeners. unbind reverses this and may be called only once.
 */
package com.android.photo.xjxx.app.customer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

public class WechatContackActivity_ViewBinding implements Unbinder {
    private WechatContackActivity target;

    private View viewGoWechat;

    private View viewBack;

    @UiThread
    public WechatContackActivity_ViewBinding(final WechatContackActivity target, View source) {
        this.target = target;

        View view;
        target.mTvWechatName = Utils.findRequiredViewAsType(source, R.id.tv_wechat_name, "field 'mTvWechatName'", TextView.class);
        // tv_go_wechat is both a field and a click target, so it is found once as a plain View,
        // cast to TextView for the field, and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_go_wechat, "field 'mTvGoWeChat' and method 'onViewClicked'");
        target.mTvGoWeChat = Utils.castView(view, R.id.tv_go_wechat, "field 'mTvGoWeChat'", TextView.class);
        viewGoWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSdvCourse = Utils.findRequiredViewAsType(source, R.id.sdv_course, "field 'mSdvCourse'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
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
        WechatContackActivity target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvWechatName = null;
        target.mTvGoWeChat = null;
        target.mSdvCourse = null;

        // Only the two clickable views are stored, so only they need their listeners cleared here.
        viewGoWechat.setOnClickListener(null);
        viewGoWechat = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
