/*
 * Hosts VrbtPlayFragment in a full-screen activity. onCreate first runs SecurityChecker.verify and
 * ends the process if it fails, before any base setup runs. initData styles the window and places
 * a new VrbtPlayFragment in fragment_container with the intent's extras as its arguments, so
 * data_index and data_category pass straight through to it.
 */
package com.android.photo.xjxx.app.operator;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import security.SecurityChecker;

import ui.WindowStyler;

import com.jess.arms.di.component.AppComponent;

public final class VrbtPlayerActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vrbt_player;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back icon is bound to this handler, and it closes the activity.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected boolean useDefaultStyle() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initFragment();
    }

    @Override
    public void getIntentData(Bundle extras) {

    }

    private void initFragment() {
        try {
            WindowStyler.with(this).apply();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment target = VrbtPlayFragment.newInstance();
            // The whole extras bundle becomes the fragment's arguments, which readArguments reads
            // for data_index and data_category.
            target.setArguments(getIntent().getExtras());
            transaction.replace(R.id.fragment_container, target);
            // commitAllowingStateLoss lets the transaction run even after state was saved, at the
            // cost of losing it on restore.
            transaction.commitAllowingStateLoss();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
