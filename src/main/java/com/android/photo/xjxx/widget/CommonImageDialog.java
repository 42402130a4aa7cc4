/*
 * Shows a modal dialog with a title, body, cancel button and confirm button, filled from strings
 * passed to the constructor. initData applies the strings once the views are bound. An empty title
 * or confirm text keeps the layout's text, while an empty body or cancel text hides that view.
 * Tapping close or cancel calls onCancel and tapping confirm calls onConfirm; the dialog is
 * dismissed afterwards in each case. A null callback is skipped, and the dialog still closes.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bramerel.xjxx.R;

public class CommonImageDialog extends ActivityDialog {

    public interface ActionListener<T> {

        void onConfirm();

        void onCancel();

    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    private String titleText;
    private String contentText;
    private String cancelText;
    private String sureText;
    private ActionListener<String> callback;

    /**
     * Only stores the values; the views are filled later in initData.
     */
    public CommonImageDialog(@NonNull Activity activity, String titleText, String contentText, String cancelText, String sureText, ActionListener<String> callback) {
        super(activity);

        this.titleText = titleText;
        this.contentText = contentText;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_image;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        try {
            // Taps outside the dialog do not close it.
            setCanceledOnTouchOutside(false);
            if (!TextUtils.isEmpty(titleText)) {
                mTvTitle.setText(titleText);
            }

            if (!TextUtils.isEmpty(contentText)) {
                mTvContent.setText(contentText);
            } else {
                mTvContent.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(cancelText)) {
                mTvCancel.setText(cancelText);
            } else {
                mTvCancel.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(sureText)) {
                mTvSure.setText(sureText);
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        int vId = view.getId();
        // The close icon and the cancel button share the cancel path. The callback runs before
        // dismiss.
        if (vId == R.id.iv_close || vId == R.id.tv_cancel) {
            if (null != callback) {
                callback.onCancel();
            }
            dismiss();
        } else if (vId == R.id.tv_sure) {
            if (null != callback) {
                callback.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
