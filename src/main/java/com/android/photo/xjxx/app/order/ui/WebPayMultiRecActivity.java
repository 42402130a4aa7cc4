/*
 * Activity whose only behavior is the SecurityChecker test in onCreate, which ends the process
 * when the check fails; it behaves the same as WebPayMultiActivity.
 */
package com.android.photo.xjxx.app.order.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;

import np.SecurityChecker;

import com.jess.arms.di.component.AppComponent;

/**
 * Has no layout and no setup: initView returns 0 and initData is empty.
 */
public class WebPayMultiRecActivity extends BaseActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On failure the process ends before the page can be used.
        if (!SecurityChecker.checkSecure(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

}
