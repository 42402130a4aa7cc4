/*
 * Shows a confirmation dialog with an optional custom title, a close icon, and cancel and confirm
 * buttons. Cancel and confirm call the optional callback before closing. The close icon closes
 * without calling back, and the back key is ignored.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.xjxx.R;

import app.support.StringHelper;

public class BackConfirmDialog extends BaseDialog {

    private Callback<String> listener;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Held until initListeners, which writes it into the title view only when it is not empty.
     * Otherwise the layout's own text stays.
     */
    private String title;

    public BackConfirmDialog(@NonNull Activity context, String title, Callback<String> listener) {
        super(context);
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_back_confirm;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        if (StringHelper.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Left empty and does not call super, so the back key does nothing and the dialog stays open.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon skips the callback entirely, so the caller hears neither cancel nor
            // confirm.
            case R.id.iv_close:
                dismiss();
                break;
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
