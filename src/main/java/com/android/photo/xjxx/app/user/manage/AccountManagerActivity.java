package com.android.photo.xjxx.app.user.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.android.photo.xjxx.app.user.cancel.AccountCancelActivity;
import com.android.photo.xjxx.widget.CircleImageView;
import com.android.photo.xjxx.widget.QuitConfirmDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.GlideLoader;
import app.support.NativeLog;
import app.support.OaidHelper;
import app.support.PrefsStore;
import app.support.StringHelper;

import np.SecurityChecker;

import user.di.UserLoginHelper;

import com.jess.arms.di.component.AppComponent;

/**
 * Shows the stored account's phone, avatar and membership badge, and leads to account cancellation
 * or sign-out.
 */
public class AccountManagerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;

    @BindView(R.id.tv_phone)
    TextView mTvPhone;

    @BindView(R.id.iv_user_status)
    ImageView mIvUserStatus;

    /**
     * Request code for the cancellation screen. onActivityResult acts only on results that carry
     * this value.
     */
    private int requestCode = 2;
    /**
     * Set in initData and read by showQuitDialog to pick the sign-out warning text. It stays false
     * when no user is stored.
     */
    private boolean isVip;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // When isFreeVip is true, the VIP badge shows even for a user whose own VIP flag is false.
        boolean isShenhe = OaidHelper.getInstance().isFreeVip();

        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        // With no stored user, every view keeps its layout default.
        if (user != null) {
            mTvPhone.setText(user.getMobile());
            UserInfo userInfo = (UserInfo) PrefsStore.getInstance().getObject("user_info", UserInfo.class);

            if (userInfo != null) {
                // The avatar loads only when user_info is stored and holds a non-empty avatar.
                if (mIvAvatar != null && StringHelper.isNotEmpty(userInfo.getAvatar())) {
                    GlideLoader.load(mIvAvatar, userInfo.getAvatar());
                }
            }
            if (user.isVip_user() || isShenhe) {
                isVip = true;
                mIvUserStatus.setImageDrawable(getDrawable(R.drawable.icon_vip_user));
            } else {
                mIvUserStatus.setImageDrawable(getDrawable(R.drawable.icon_normal_user));
            }
            boolean reviewing = !OaidHelper.getInstance().isReleased();
            NativeLog.debug("neil", TAG + " -> reviewing : " + reviewing);
            // The badge is hidden whenever OaidHelper reports not released, whatever the VIP
            // state.
            mIvUserStatus.setVisibility(reviewing ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_manager;
    }


    @OnClick({R.id.iv_back, R.id.tv_logout, R.id.btn_quit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_logout://注销
                Intent intent = new Intent(AccountManagerActivity.this, AccountCancelActivity.class);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn_quit://退出登录
                showQuitDialog();
                break;
        }
    }


    private void showQuitDialog() {
        String str = getResources().getString(isVip ? R.string.txt_vip_quit : R.string.txt_normal_quit);
        new QuitConfirmDialog(AccountManagerActivity.this, str,
                () -> logout()).show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful cancellation is passed up to the caller as RESULT_OK, and this screen
        // closes.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            //注销返回结果
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Clears the login through UserLoginHelper, then closes this screen.
     */
    private void logout() {
        UserLoginHelper.logout();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Quit the app when the integrity check fails
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
