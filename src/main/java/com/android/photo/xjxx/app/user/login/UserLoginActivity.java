/*
 * Phone-number login screen: the user enters a mobile, requests an SMS code, ticks the agreement
 * checkbox and submits, while the presenter injected through DaggerUserLoginComponent does the
 * requests. initData prefills the mobile, requestVerifyCode and submitLogin validate input before
 * calling mPresenter, and results come back through UserLoginView methods such as showLoginUser
 * and onError. A static QuitCallback set by setLoginCallback is run by closeWithCallback, which
 * back, cancel and a successful login all go through, and is cleared in onDestroy.
 */
package com.android.photo.xjxx.app.user.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.android.photo.xjxx.app.web.WebViewActivity;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.NativeInputValidator;
import app.support.NativeLog;
import app.support.NativeViewHelper;
import app.support.GuideLogger;
import app.support.InputMethodHelper;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;
import app.support.StringHelper;

import app.common.UserSession;

import np.SecurityChecker;

import user.di.UserLoginModule;
import user.di.UserLoginView;


import event.CancelWaitEvent;
import event.RefreshEvent;

import callback.QuitCallback;

import com.jess.arms.di.component.AppComponent;
import org.simple.eventbus.EventBus;

public class UserLoginActivity extends BaseActivity<UserLoginPresenter>
        implements UserLoginView, TextView.OnEditorActionListener, DialogInterface.OnKeyListener, View.OnClickListener {

    @BindView(R.id.tv_read_agree)
    TextView tv_read_agree;
    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;
    @BindView(R.id.cb_privacy_policy)
    CheckBox cb_privacy_policy;
    @BindView(R.id.tv_privacy_policy)
    TextView tv_privacy_policy;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.btn_cancel)
    ImageView btn_cancel;
    @BindView(R.id.btn_get_vcode)
    Button btn_get_vcode;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.ll_privacy_policy)
    LinearLayout ll_privacy_policy;
    @BindView(R.id.ll_pp_wrapper)
    LinearLayout ll_pp_wrapper;
    /**
     * Static so a caller can set it before the activity exists; it is shared by every instance and
     * nulled in onDestroy, so it has to be set again before each launch.
     */
    private static QuitCallback loginCallback;

    /**
     * The last saved user read from PrefsStore in initData; null when none was stored.
     */
    private User currentUser;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with UserLoginModule wrapping this view and injects this activity;
        // calls on mPresenter elsewhere are skipped while it is null.
        DaggerUserLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .appModule(new UserLoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            NativeLog.info("xjxx", TAG + " -> initData");
            currentUser = (User) PrefsStore.getInstance().getObject("user", User.class);

            // The session title holds the mobile saved by showLoginUser, so a returning user finds
            // the field filled and the clear icon shown.
            String resultMobile = StringHelper.valueOf(UserSession.getInstance().getTitle());
            if (StringHelper.isNotEmpty(resultMobile)) {
                et_mobile.setText(resultMobile);
                NativeViewHelper.setCursorPosition(et_mobile, et_mobile.getText().length());
                iv_clear.setVisibility(View.VISIBLE);
            } else {
                iv_clear.setVisibility(View.GONE);
            }

            // A stored user's mobile overwrites the session prefill; this runs before the watcher
            // is attached, so it changes neither the clear icon nor the button colour.
            if (null != currentUser) {
                et_mobile.setText(StringHelper.valueOf(currentUser.getMobile()));
            }

            et_mobile.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // width is the text length. The clear icon shows for any text, and the
                    // get-code button switches to the highlight colour from 11 characters on, so
                    // 10 characters stay grey and 11 are highlighted.
                    int width = s.toString().length();
                    int bcgObtain = width > 0 ? View.VISIBLE : View.GONE;
                    iv_clear.setVisibility(bcgObtain);
                    int grayColor = getResources().getColor(R.color.color_848591);
                    int highlightColor = getResources().getColor(R.color.color_4fcdcc);
                    int getCode = width >= 11 ? highlightColor : grayColor;
                    btn_get_vcode.setTextColor(getCode);
                }
            });
            // The IME action of the code field is routed to onEditorAction below.
            et_verify_code.setOnEditorActionListener(this);
            InputMethodHelper.showSoftInput(et_mobile);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // GO on the code keyboard submits by clicking btn_sure, which reaches submitLogin through
        // onClick; returning false keeps the default IME handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            if (btn_sure != null) {
                btn_sure.performClick();
            }
        }
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void getIntentData(Bundle bundle) {
    }

    /** The code was sent; the countdown on its button already runs. */
    @Override
    public void showLoginSuccess() {
    }

    @Override
    public void showLoginUser(User user, UserInfo userInfo) {
        InputMethodHelper.hideSoftInput(et_mobile);
        InputMethodHelper.hideSoftInput(et_verify_code);
        // A null user changes nothing and the screen stays open. Otherwise the user, user info and
        // VIP flag are stored, and the mobile becomes the session's mobile, which requests carry,
        // and its title used for the next prefill.
        if (null != user) {
            PrefsStore.getInstance().putObject("user", user);
            PrefsStore.getInstance().putObject("user_info", userInfo);
            PrefsStore.getInstance().putBoolean("is_vip", user.isVip_user());
            UserSession.getInstance().setTitle(user.getMobile());
            UserSession.getInstance().setMobile(user.getMobile());
            EventBus.getDefault().post(new CancelWaitEvent());
            EventBus.getDefault().post(new RefreshEvent());
            closeWithCallback();
        }
    }

    /**
     * A later call replaces any earlier callback, since the field is static and holds one
     * callback.
     */
    public static void setLoginCallback(QuitCallback callback) {
        UserLoginActivity.loginCallback = callback;
    }

    // 使用默认配置,避免系统字体缩放等设置影响界面
    @Override
    public Resources getResources() {
        // This runs on every call, including each colour lookup in the mobile watcher, and it
        // updates the Resources object returned by super in place.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static field keeps a later instance from running a callback that was set
        // for this one.
        loginCallback = null;
    }

    @Override
    public void onError(Throwable e) {
        UserLoginView.super.onError(e);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first back-key release closes the screen, so held or repeated events are
        // ignored; returning false leaves the event to the dialog's default handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (event.getRepeatCount() == 0) {
                    closeWithCallback();
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the system back handling is replaced by the callback, finish and
        // fade transition.
        closeWithCallback();
    }

    @OnClick({R.id.btn_cancel,R.id.ll_pp_wrapper, R.id.tv_read_agree, R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.btn_get_vcode, R.id.btn_sure, R.id.et_mobile, R.id.et_verify_code, R.id.iv_clear})
    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (R.id.btn_cancel == vId) {
            InputMethodHelper.hideSoftInput(et_mobile);
            InputMethodHelper.hideSoftInput(et_verify_code);
            closeWithCallback();
        } else if (R.id.tv_user_agreement == vId) {
            Intent intent = new Intent(this,WebViewActivity.class);
            intent.putExtra("data_title", getResources().getString(R.string.user_agreement));
            intent.putExtra("data_url", "https://app.example:4432/client/h5/user_agreement?api_key="+ OaidHelper.getInstance().getOaid()+"&is_new=true");
            startActivity(intent);
        } else if (R.id.tv_privacy_policy == vId) {
            Intent intent = new Intent(this,WebViewActivity.class);
            intent.putExtra("data_title", getResources().getString(R.string.privacy_policy));
            intent.putExtra("data_url", "https://app.example:4432/client/h5/privacy?api_key="+ OaidHelper.getInstance().getOaid()+"&is_new=true");
            startActivity(intent);
        }  else if (R.id.ll_pp_wrapper == vId || R.id.tv_read_agree == vId) {
            if (cb_privacy_policy != null) {
                cb_privacy_policy.setChecked(!cb_privacy_policy.isChecked());

            }
        }  else if (R.id.btn_get_vcode == vId) {
            requestVerifyCode();
        } else if (R.id.btn_sure == vId) {
            submitLogin();
        } else if (R.id.et_mobile == vId) {
            if (et_mobile != null) {
                et_mobile.setCursorVisible(true);
            }
        } else if (R.id.et_verify_code == vId) {
            if (et_verify_code != null) {
                et_verify_code.setCursorVisible(true);
            }
        } else if (R.id.iv_clear == vId) {
            // Clearing the mobile fires the watcher, which hides the clear icon and greys the
            // get-code button.
            if (et_mobile != null) {
                et_mobile.setText("");
            }
        } else {
            //NoOp
        }
    }

    /**
     * The callback runs before finish; overridePendingTransition follows finish so the fade
     * animation applies to this close.
     */
    private void closeWithCallback() {
        if (loginCallback != null) {
            loginCallback.callback();
        }
        this.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When SecurityChecker.verify rejects this context, the process is ended with
        // System.exit(0) right after super.onCreate.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
    private void requestVerifyCode() {
        try {
            // The mobile is normalized by StringHelper before validation, and the same normalized
            // value is sent.
            String targetMobile = StringHelper.normalize(et_mobile.getText().toString());
            boolean match = NativeInputValidator.validatePhone(this, targetMobile, et_mobile);
            if (match) {
                // The countdown starts before the request and runs even when mPresenter is null,
                // so the button is locked as soon as the number validates.
                NativeViewHelper.startCountDown(btn_get_vcode, btn_get_vcode, R.color.color_848591, R.color.color_4fcdcc);
                if (null != mPresenter) {
                    mPresenter.sendLoginCode(targetMobile);
                }
                // The code field is made focusable and focused, then the keyboard is opened on it
                // so the user can type the received code directly.
                et_verify_code.setFocusable(true);
                et_verify_code.setFocusableInTouchMode(true);
                et_verify_code.requestFocus();
                InputMethodHelper.showSoftInput(et_verify_code);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private void submitLogin() {
        try {
            // The checkbox is checked first: when unticked, the agreement row shakes, a toast
            // appears, and no validation or request runs.
            if (!cb_privacy_policy.isChecked()) {
                NativeViewHelper.shakeView(this, ll_privacy_policy);
                GuideLogger.getInstance().showToast("请先同意并勾选协议");
                return;
            }
            // Unlike the mobile, the code is used as typed. Both validators run before their
            // results are combined, so each field can flag its own error in the same tap.
            String inputCode = et_verify_code.getText().toString();
            String inputMobile = StringHelper.normalize(et_mobile.getText().toString());
            boolean match0 = NativeInputValidator.validatePhone(this, inputMobile, et_mobile);
            boolean match1 = NativeInputValidator.validateSmsCode(this, inputCode, et_verify_code);
            boolean matchOverall = match0 && match1;
            if (matchOverall) {
                if (null != mPresenter) {
                    mPresenter.login(inputMobile, inputCode);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(String msg) {
        if (StringHelper.isNotEmpty(msg)) {
            GuideLogger.getInstance().showToast(msg);
        }
    }

   
}
