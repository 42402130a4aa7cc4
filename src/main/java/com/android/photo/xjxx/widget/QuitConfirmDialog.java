/*
 * A confirmation dialog that shows an optional message and runs a QuitCallback only when the
 * confirm button is pressed. QuitConfirmDialog_ViewBinding binds the message view and both
 * buttons. Cancel, back and confirm all close the dialog. show does nothing when the activity is
 * null or finishing.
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
import app.support.StringHelper;

public class QuitConfirmDialog extends ActivityDialog {
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    private String message;
    private QuitCallback callback;

    public QuitConfirmDialog(@NonNull Activity activity,
                             String message,
                             QuitCallback callback) {
        super(activity);
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quit_confirm;
    }

    @Override
    protected void initViews() { }

    @Override
    protected void initData() {
        // When StringHelper.isNotEmpty rejects the message, the text from the layout stays.
        if(StringHelper.isNotEmpty(message)) {
            mTvMessage.setText(message);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Back dismisses the dialog, and the key is still passed on to the base class afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
        }
        return super.onKeyUp(keyCode, event);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.btn_cancel) {
            // 取消
            dismiss();
        } else if(id == R.id.btn_sure) {
            // 确定
            if (null != callback)
                callback.callback();
            dismiss();
        }
    }

    @Override
    public void show() {
        // Showing is skipped while the activity is null or finishing, so no window is opened for
        // an activity that is going away.
        if(activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
