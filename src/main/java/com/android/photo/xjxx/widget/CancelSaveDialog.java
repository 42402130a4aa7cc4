/*
 * Shows a dialog with an optional title, a close icon, and cancel and confirm buttons, and reports
 * only a confirm to the caller. Close and cancel share one branch that dismisses without calling
 * back. Confirm calls the optional callback before dismissing. The back key is ignored.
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

public class CancelSaveDialog extends BaseDialog {

    private ConfirmCallback<String> listener;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String title;

    public CancelSaveDialog(@NonNull Activity context, String title, ConfirmCallback<String> listener) {
        super(context);
        this.title = title;
        this.listener = listener;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.pop_user_cancel_save;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        // An empty title leaves the layout's own title text in place.
        if (StringHelper.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Left empty and does not call super, so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close and cancel fall through to the same dismiss, so the caller is told nothing in
            // either case.
            case R.id.iv_close:
            case R.id.tv_cancel:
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

    public interface ConfirmCallback<T> {
        void onConfirm();
    }

}
