/*
 * Shows a modal loading dialog with a message and an endlessly looping Lottie animation over an
 * undimmed background. The message field feeds the text view in initViews and in setMessage. show
 * starts the animation once the dialog is up, and dismiss stops it. The back key does nothing, so
 * the cancelable flag only governs touches outside the dialog.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.xjxx.R;

public class LoadingCenterDialog extends ActivityDialog {
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLottieView;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    private String message;

    public LoadingCenterDialog(Activity activity, String message) {
        this(activity, message, false);
    }

    public LoadingCenterDialog(Activity activity, String message, boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading_center;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // A dim amount of 0 keeps the screen behind the dialog at full brightness.
                lp.dimAmount = 0.0f;
                window.setAttributes(lp);
            }
            if (mTvProgress != null) {
                mTvProgress.setText(message);
            }
            if (mLottieView != null) {
                // A repeat count of -1 makes the animation loop until it is cancelled.
                mLottieView.setRepeatCount(-1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // The animation is cancelled only while the activity is still running. Any throwable
            // from either step is printed and swallowed.
            if (activity != null && !activity.isFinishing()) {
                mLottieView.cancelAnimation();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setMessage(String message) {
        // The text is stored first, so initViews shows it if the views are bound later. If the
        // text view already exists, it updates at once.
        this.message = message;
        if (mTvProgress == null) {
            return;
        }
        mTvProgress.setText(message);
    }

    @Override
    public void onBackPressed() {
        //禁用返回键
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
