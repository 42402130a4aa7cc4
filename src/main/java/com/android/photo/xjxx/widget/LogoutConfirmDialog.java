/*
 * Asks the user to confirm through a cancel button and a confirm button, both routed to
 * onViewClicked by the binding. Confirm runs the QuitCallback, if any, and then dismisses. Cancel
 * and a released back key only dismiss. show does nothing unless the activity field is set and its
 * activity is not finishing.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.xjxx.R;

import callback.QuitCallback;

public class LogoutConfirmDialog extends ActivityDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private QuitCallback callback;

    public LogoutConfirmDialog(@NonNull Activity activity,
                               QuitCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_logout_confirm;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        // After dismissing, the key event still goes to the default handler.
        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // The callback runs before dismiss. With a null callback, confirm acts like
                // cancel.
                if (callback != null) {
                    callback.callback();
                }
                dismiss();
                break;
            default:
        }
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
