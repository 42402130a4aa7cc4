package com.android.photo.xjxx.app.user.cancel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.app.web.WebViewActivity;
import com.android.photo.xjxx.widget.LogoutConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.kwad.sdk.R;

import app.support.OaidHelper;

import guard.SecurityChecker;

import account.cancel.AccountCancelModule;
import account.cancel.AccountCancelView;

import com.jess.arms.di.component.AppComponent;

import user.di.UserLoginHelper;

/**
 * Account cancellation screen. Confirm is enabled only while the checkbox is ticked, and a dialog
 * asks again before the presenter is called.
 */
public class AccountCancelActivity extends BaseActivity<AccountCancelPresenter> implements AccountCancelView, CompoundButton.OnCheckedChangeListener {

    /**
     * This id resolves through the com.kwad.sdk.R imported here, unlike the other ids, which use
     * com.bramerel.xjxx.R.
     */
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;

    @BindView(com.bramerel.xjxx.R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Builds the component from appComponent with this activity as the view, then injects it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAccountCancelComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(new AccountCancelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Confirm's enabled state follows later checkbox changes only. Its initial state comes
        // from the layout.
        mCheckBox.setOnCheckedChangeListener(this);
    }

    private void showCancelDialog() {
        new LogoutConfirmDialog(this, this::requestCancel).show();
    }

    /**
     * Does nothing while f is null.
     */
    private void requestCancel() {
        if (mPresenter != null) {
            mPresenter.cancelAccount();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return com.bramerel.xjxx.R.layout.activity_account_logout;
    }

    /**
     * Server messages from a rejected request are dropped, so nothing is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mTvConfirm.setEnabled(isChecked);
    }

    @OnClick({com.bramerel.xjxx.R.id.iv_back, com.bramerel.xjxx.R.id.tv_agreement, com.bramerel.xjxx.R.id.tv_confirm})
    public void onViewClick(View v) {
        if (v.getId() == com.bramerel.xjxx.R.id.iv_back) {
            finish();
        } else if (v.getId() == com.bramerel.xjxx.R.id.tv_agreement) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("data_title", getString(com.bramerel.xjxx.R.string.logout_agreement));
            // The agreement page receives the API key from OaidHelper as a query parameter.
            intent.putExtra("data_url", "https://service.example:4432/client/h5/instruction?api_key=" + OaidHelper.getInstance().getApiKey());
            startActivity(intent);
        } else if (v.getId() == com.bramerel.xjxx.R.id.tv_confirm) {
            showCancelDialog();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        AccountCancelView.super.onError(throwable);
    }

    /**
     * Local logout happens only after the server reports success, and then RESULT_OK is returned.
     */
    @Override
    public void onSuccess() {
        UserLoginHelper.logout();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            this.finish();
            return;
        }
    }
}
