/*
 * Offers close or retry after a mobile order attempt. Close finishes the host activity, hides the
 * soft keyboard and stops MobileRetryManager. Retry marks a confirm as pending on the
 * MobileOrderHandler singleton, shows its loading state, asks it to run its "reload" action, and
 * hides this dialog.
 */
package com.android.photo.xjxx.app.order.operator.mobile;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.widget.ActivityDialog;
import com.bramerel.xjxx.R;

import app.support.NativeActivityHelper;
import app.support.InputMethodHelper;

import mobileorder.MobileOrderHandler;
import mobileorder.MobileRetryManager;

public class MobileRetryDialog extends ActivityDialog {

    public MobileRetryDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_mobile_order_retry;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.iv_close, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // This dialog is not hidden here; finishing the activity ends the screen it
                // belongs to.
                NativeActivityHelper.finishActivity(activity);
                InputMethodHelper.hideSoftInput(GlobalApp.getAppContext(), activity);

                // Stops the retry manager so no further retry runs after the user has closed.
                MobileRetryManager.getInstance().stop();

                break;

            case R.id.tv_retry:
                // The pending flag is set before the reload starts, so it is already in place when
                // the reload runs.
                MobileOrderHandler.getInstance().setPendingConfirm(true);

                MobileOrderHandler.getInstance().showLoading();
                MobileOrderHandler.getInstance().handleFuncAction("reload");

                hide();
                break;
            default:
                break;

        }
    }
}
