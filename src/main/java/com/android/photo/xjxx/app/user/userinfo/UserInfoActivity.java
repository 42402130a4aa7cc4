/*
 * Profile screen that shows the avatar, nickname, masked phone number, id, description, sex and
 * birthday from UserInfoStore, and lets the user change each of them. Every edit follows one path:
 * a dialog or child screen returns a value, the value is compared with the stored one, and only a
 * changed value is sent through the presenter. Nickname, description and avatar update the view
 * and the store inside the presenter callback. Sex and birthday update them before the request is
 * sent. Changing the avatar runs in order through a storage permission request, the photo picker
 * (request 258), the avatar screen (request 2), an upload through ActionLogger, and finally the
 * presenter. The screen closes on resume when no user is stored.
 */
package com.android.photo.xjxx.app.user.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.user.avatar.UserAvatarActivity;
import com.android.photo.xjxx.app.user.edit.UserInfoEditActivity;
import com.android.photo.xjxx.app.user.manage.AccountManagerActivity;
import com.android.photo.xjxx.enums.EnumUserEditType;
import com.android.photo.xjxx.widget.CircleImageView;
import com.android.photo.xjxx.widget.TimeDialog;
import com.android.photo.xjxx.widget.UserSexSelectDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import com.yanzhenjie.permission.runtime.Permission;

import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import np.SecurityChecker;

import account.UserInfoStore;

import app.user.di.UserInfoModule;
import app.user.di.UserInfoView;

import com.jess.arms.di.component.AppComponent;

import com.yanzhenjie.permission.AndPermission;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoView, UserSexSelectDialog.SexSelectListener, View.OnClickListener {

    /**
     * Created on first use and then reused, so it is never opened twice at once.
     */
    UserSexSelectDialog sexDialog;
    /**
     * Constructed only once. Later opens keep the start date computed on the first open, even
     * after the birthday changes.
     */
    TimeDialog birthdayDialog;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.rl_account)
    LinearLayout mRlAccount;

    /**
     * Time of the last accepted avatar tap, used for the one-second guard. Rejected taps do not
     * update it.
     */
    private long lastClickTime = 0;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a UserInfoModule bound to this view, which injects mPresenter.
        UserInfoComponent.builder().appComponent(appComponent).appModule(new UserInfoModule(this)).build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a stored avatar, the cover view gets the bg_black_50_circle background and the
        // avatar view keeps its layout image.
        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getAvatar())) {
            GlideLoader.load(ivAvatar, UserInfoStore.getInstance().getAvatar());
        } else {
            viewCover.setBackground(getResources().getDrawable(R.drawable.bg_black_50_circle));
        }

        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getNickname())) {
            tvNickName.setText(UserInfoStore.getInstance().getNickname());
        }

        if (!TextUtils.isEmpty(UserInfoStore.getInstance().getDescription())) {
            tvDescription.setText(UserInfoStore.getInstance().getDescription());
        }

        // An id of 0 or less leaves the layout's text in place.
        if (UserInfoStore.getInstance().getId() > 0) {
            tvId.setText(UserInfoStore.getInstance().getId() + "");
        }

        updateSexView(UserInfoStore.getInstance().getSex());

        String birthdayStr = UserInfoStore.getInstance().getBirthday();
        if (!TextUtils.isEmpty(birthdayStr)) {
            tvBirthday.setText(birthdayStr);
        }

        String mobile = UserInfoStore.getInstance().getMobile();
        if (!TextUtils.isEmpty(mobile)){
            // hide the middle digits of the number
            mobile = StringHelper.mask(mobile, 2, 4);
            tvPhone.setText(mobile);
        }


        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        // The account row shows only when a user object is stored, so account management can only
        // be reached while signed in.
        if (user != null) {
            mRlAccount.setVisibility(View.VISIBLE);

        } else {
            mRlAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSexSelected(int sex) {
        updateSexView(sex);
        if (sex != UserInfoStore.getInstance().getSex()) {
            UserInfoStore.getInstance().setSex(sex);
            if (mPresenter != null) {
                mPresenter.updateGender(sex, null);
            }
        }
    }

    /**
     * Codes 1, 2 and 3 each map to a label. Any other value, including 0, shows the prompt text.
     */
    private void updateSexView(int sex) {
        String sexStr = "请输入";
        if (sex == 1) {
            sexStr = "男";
        } else if (sex == 2) {
            sexStr = "女";
        } else if (sex == 3) {
            sexStr = "未知";
        }
        tvSex.setText(sexStr);
    }


    /**
     * Request code 1 pairs with the first branch of onActivityResult. The editor is expected to
     * return the mode under the same edit_model key.
     */
    public void openEditPage(int editModel) {
        Intent intent = new Intent(this, UserInfoEditActivity.class);
        intent.putExtra("edit_model", editModel);
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 2 pairs with the third branch of onActivityResult, which reads the chosen image
     * from the photo extra.
     */
    public void openAvatarPage(String path) {
        Intent intent = new Intent(this, UserAvatarActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, 2);
    }

    public void goBack() {
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @OnClick({R.id.iv_back, R.id.ll_avatar, R.id.ll_nick_name, R.id.ll_description
            , R.id.ll_sex, R.id.ll_birthday, R.id.rl_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                goBack();
                break;
            case R.id.ll_birthday:
                showBirthdayDialog();
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.ll_description:
                openEditPage(EnumUserEditType.简介.getCode());
                break;
            case R.id.ll_nick_name:
                openEditPage(EnumUserEditType.昵称.getCode());
                break;
            case R.id.ll_avatar:

                // ignore repeated taps within one second
                long nowClickTime = System.currentTimeMillis();
                // Example: taps at 1000 ms and 1800 ms are 800 ms apart, so the second is ignored.
                // A tap at 2100 ms is accepted because lastClickTime is still 1000.
                if ((nowClickTime - lastClickTime) < 1000) {
                    return;
                }
                lastClickTime = nowClickTime;

                String[] phonePermissions = Permission.Group.STORAGE;
                // When storage permission is already held, the picker opens directly. Otherwise
                // the outcome of the runtime request decides what happens next.
                boolean isPhonePower = AndPermission.hasPermissions(this, phonePermissions);
                if (!isPhonePower) {
                    AndPermission.with(this)
                            .runtime()
                            .permission(phonePermissions)
                            .onGranted(this::onPhotoPermissionGranted)
                            .onDenied(this::onPhotoPermissionDenied)
                            .start();
                } else {
                    openPhotoPicker();
                }
                break;
            case R.id.rl_account:
                Intent intent = new Intent(this, AccountManagerActivity.class);
                intent.putExtra("data_title", "账号管理");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void onPhotoPermissionGranted(List<String> list) {
        openPhotoPicker();
    }

    private void onPhotoPermissionDenied(List<String> list) {
        // A denial only shows a toast, and the picker stays closed.
        GuideLogger.getInstance().showToast(getString(R.string.storage_permission_des));
    }

    private void openPhotoPicker() {
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        // Limits the picker to one image. Request code 258 matches the second branch of
        // onActivityResult.
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivityForResult(intent, 258);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Set to false only when the returned avatar equals the stored one.
        boolean isPost = true;
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {

            // Any mode other than the nickname code, including a missing extra that reads as 0, is
            // handled as a description edit.
            int nickName = data.getIntExtra("edit_model", 0);
            String content = data.getStringExtra("edit_content");

            if (nickName == EnumUserEditType.昵称.getCode()) {
                if (!TextUtils.equals(content, UserInfoStore.getInstance().getNickname())) {
                    if (mPresenter != null) {
                        // The label and the store are updated in the callback handed to the
                        // presenter, not here.
                        mPresenter.updateNickname(content, (type) -> updateNickName(content, type));
                    }
                }
            } else {
                //简介
                if (!TextUtils.equals(content, UserInfoStore.getInstance().getDescription())) {
                    if (mPresenter != null) {
                        mPresenter.updateIntro(content, (type) -> updateDescription(content, type));
                    }
                }
            }


        } else if (requestCode == 258 && resultCode == RESULT_OK && data != null) {
            List<String> photos = data.getStringArrayListExtra("widget_select_photo_list");
            // Only the first path is used. A missing or empty list does nothing.
            if (photos != null && photos.size() > 0) {
                NativeLog.debug("neil", TAG + " -> select photo : " + photos.get(0));
                openAvatarPage(photos.get(0));
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            String photo = data.getStringExtra("photo");
            if (TextUtils.equals(photo, UserInfoStore.getInstance().getAvatar())) {
                isPost = false;
            }
            // Example: a photo equal to the stored avatar, or an empty one, is not uploaded.
            // Otherwise the cover view switches to bg_black_circle and the upload starts.
            if (isPost && !TextUtils.isEmpty(photo)) {
                viewCover.setBackground(getResources().getDrawable(R.drawable.bg_black_circle));
                // The upload callback receives the remote url, which is passed to uploadAvatar
                // together with the local path.
                ActionLogger.getInstance().upload(photo, (url)->uploadAvatar(photo, url));
            }
        }
    }

    private void uploadAvatar(String photo, String path) {
        if (mPresenter != null) {
            // Both paths are carried into the callback so the store can keep the local path and
            // the url side by side.
            mPresenter.updateAvatar(path, (type)->updateAvatar(photo, path, type));
        }
    }

    /**
     * The local path becomes the avatar used for display and for the equality check in
     * onActivityResult. The uploaded url is kept separately as avatarUrl.
     */
    private void updateAvatar(String photo, String avatar, String type) {
        GlideLoader.load(ivAvatar, photo);
        UserInfoStore.getInstance().setAvatar(photo);
        UserInfoStore.getInstance().setAvatarUrl(avatar);
    }

    private void updateNickName(String name, String type) {
        tvNickName.setText(name);
        UserInfoStore.getInstance().setNickname(name);
    }

    private void updateDescription(String content, String type) {
        tvDescription.setText(content);
        UserInfoStore.getInstance().setDescription(content);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void showSexDialog() {
        if (sexDialog == null) {
            sexDialog = new UserSexSelectDialog(this, this);
        }
        if (!sexDialog.isShowing()) {
            sexDialog.show();
        }
    }

    public void showBirthdayDialog() {
        // The stored birthday is parsed as yyyy-MM-dd, and today is used when it is empty. If
        // parsing fails, the parts stay 0, so the dialog receives year 0, month 1 and day 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int _year = 0;
        int _month = 0;
        int _day = 0;
        try {
            String birthdayStr = UserInfoStore.getInstance().getBirthday();
            if (TextUtils.isEmpty(birthdayStr)) {
                birthdayStr = sdf.format(new Date());
            }
            Date birthday = sdf.parse(birthdayStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(birthday);
            _year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added when passing it to the dialog. Example:
            // 1990-03-15 gives 2 here, and the dialog receives 3.
            _month = calendar.get(Calendar.MONTH);
            _day = calendar.get(Calendar.DATE);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (birthdayDialog == null) {
            birthdayDialog = new TimeDialog(this, this, _year, _month + 1, _day, 0, 6);
        }
        birthdayDialog.setSelectedValue(1);
        birthdayDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time_cancel:
                birthdayDialog.dismiss();
                break;
            case R.id.tv_time_ok:
                birthdayDialog.dismiss();

                int year = birthdayDialog.getYear();
                int month = birthdayDialog.getMonth();
                int day = birthdayDialog.getDay();

                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DATE, day);

                // The dialog month is treated as zero-based, and no zero padding is added.
                // Example: year 1990, month 2, day 5 gives "1990-3-5".
                String birthday = year + "-" + (month + 1) + "-" + day;
                NativeLog.debug(TAG, "birthday:" + birthday);

                // An unchanged string skips everything. Otherwise the label and the store update
                // first, and then the request goes out with no callback.
                if (!TextUtils.equals(birthday, UserInfoStore.getInstance().getBirthday())) {
                    tvBirthday.setText(birthday);
                    UserInfoStore.getInstance().setBirthday(birthday);
                    if (mPresenter != null) {
                        mPresenter.updateBirthday(birthday, null);
                    }
                }
                break;
        }

    }

    @Override
    public void onError(Throwable t) {
        UserInfoView.super.onError(t);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no user is stored on resume, the screen closes instead of showing a stale profile.
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        if (user == null) {
            finish();
        }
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
