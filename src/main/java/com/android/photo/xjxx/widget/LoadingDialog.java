/*
 * Shows a loading dialog with a message and a looping Lottie animation, which show starts and
 * dismiss cancels. It keeps the default dim and lets the back key through. A QuitCallback set by
 * setCallback runs first, then the default back handling, which cancels the dialog only when it
 * was built cancelable.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.xjxx.R;

import callback.QuitCallback;

public class LoadingDialog extends ActivityDialog {
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLottieView;

    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    private String message;
    private QuitCallback callback;

    public LoadingDialog(Activity activity, String message) {
        this(activity, message, false);
    }

    public LoadingDialog(Activity activity, String message, boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        if (mTvProgress != null) {
            mTvProgress.setText(message);
        }
        if (mLottieView != null) {
            // -1 keeps the animation looping until dismiss cancels it.
            mLottieView.setRepeatCount(-1);
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            if (activity != null && !activity.isFinishing()) {
                mLottieView.cancelAnimation();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setMessage(String message) {
        // initViews shows this stored value if the text view is not bound yet.
        this.message = message;
        if (mTvProgress == null) {
            return;
        }
        mTvProgress.setText(message);
    }

    public void setCallback(QuitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBackPressed() {
        // The callback runs even when the dialog is not cancelable and so stays open.
        if (callback != null) {
            callback.callback();
        }
        super.onBackPressed();
    }

    @Override
    public void show() {
        try {
            super.show();
            if (mLottieView != null) {
                mLottieView.playAnimation();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
