/*
 * Renewal prompt on BaseDialog whose close and set buttons report to an ActionCallback and then
 * dismiss the dialog; its setup hooks are empty beyond the fixed layout.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import callback.ActionCallback;

import com.bramerel.xjxx.R;

public class VipRenewDialog extends BaseDialog {

    private ActionCallback listener;

    public VipRenewDialog(@NonNull Activity activity, ActionCallback listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int t) {
        return R.layout.dialog_vip_renew;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Empty override, so the back key never closes the dialog; outside touches are blocked too,
     * leaving the buttons as the user's way out.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.iv_close, R.id.tv_set})
    public void onViewClicked(View view) {
        // Handles both ids wired in VipRenewDialog_ViewBinding; a null listener skips the
        // callback, and the dialog is dismissed either way.
        switch (view.getId()) {
            case R.id.iv_close:
                if (listener != null) {
                    listener.cancel();
                }
                break;
            case R.id.tv_set:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        dismiss();
    }
}
