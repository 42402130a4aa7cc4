/*
 * Shows a notice dialog with cancel and confirm buttons and passes the user's choice to an
 * optional callback. Clicks reach onViewClicked through the generated binding class. Each handler
 * calls the callback before closing the dialog, so the callback runs while the dialog is still
 * showing. With a null callback, either button just closes the dialog.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.bramerel.xjxx.R;

public class AiUseNoticeDialog extends ActivityDialog {

    /**
     * May be null, so every click branch checks it before calling it.
     */
    private Callback<String> listener;

    public AiUseNoticeDialog(@NonNull Activity context, Callback<String> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ai_use_notice;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // After this call, tapping outside the dialog no longer closes it. Any error thrown here
        // is only printed.
        try {

            // 设置属性
            setCanceledOnTouchOutside(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (null != listener) {
                    listener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_sure:
                if (null != listener) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void show() {
        super.show();
    }

    public interface Callback<T> {
        void onConfirm();
        void onCancel();
    }

}
