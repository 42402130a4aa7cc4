/*
 * Shows a dialog holding a round progress view, which initViews sets once to the value passed to
 * the constructor. show and dismiss print and swallow any throwable, so a failure to open or close
 * the dialog does not reach the caller.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;

import butterknife.BindView;

import com.android.photo.xjxx.widget.progress.TextRoundProgress;
import com.bramerel.xjxx.R;

import callback.QuitCallback;

public class LoadingProgressDialog extends ActivityDialog {
    @BindView(R.id.trp_0)
    TextRoundProgress mTrpProgress;
    private int progress;
    private QuitCallback callback;

    public LoadingProgressDialog(Activity activity, int progress, boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.progress = progress;
        // Cancelable governs both touches outside the dialog and the back key, through
        // super.onBackPressed.
        this.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_progress_loading;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        if (mTrpProgress != null) {
            mTrpProgress.setProgress(progress);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The callback field runs if it is set, before the default back handling.
        if (callback != null) {
            callback.callback();
        }
        super.onBackPressed();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
