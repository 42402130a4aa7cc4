/*
 * Shows the about screen. initView supplies the layout, then initData writes the app's version
 * name into the version line and makes the back icon close the screen.
 */
package com.android.photo.xjxx.app.about;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.xjxx.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import app.support.DeviceIdProvider;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Nothing is injected into this screen, so the component is ignored.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView version = findViewById(R.id.tv_version);
        // The version name from DeviceIdProvider is formatted into the about_version string
        // resource.
        version.setText(getString(R.string.about_version, DeviceIdProvider.getVersionName(this)));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
