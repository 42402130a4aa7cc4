package com.android.photo.xjxx.app.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.app.feedback.FeedbackActivity;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.NativeActivityHelper;
import app.support.NativeActivityLauncher;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;

import app.common.UserSession;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

/**
 * Customer service screen with phone, WeChat and QQ contacts and feedback. Values come from the
 * session's custom config and from PrefsStore.
 */
public class CustomerActivity extends BaseActivity {

    @BindView(R.id.tv_customer_mobile)
    TextView mTvCustomerPhone;

    @BindView(R.id.tv_wechat_name)
    TextView mTvWechatName;

    private String customerPhone;

    /**
     * With an empty config this does nothing. If startActivity fails, for example because no app
     * handles the URI, the exception is caught and printed.
     */
    private void openQqContact() {
        try {
            String os_qq_config = UserSession.getInstance().getCustomConfig("os_qq_config");
            if (StringHelper.isNotEmpty(os_qq_config)) {
                Intent intent = new Intent();

                intent.setData(Uri.parse(os_qq_config));
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            // The phone may be null or empty; the dial button then uses the
            // R.string.customer_mobile number instead.
            customerPhone = UserSession.getInstance().getCustomConfig("service_phone");
            NativeLog.debug("dev", "phone...." + customerPhone);
            if (TextUtils.isEmpty(customerPhone) == false)
                mTvCustomerPhone.setText(customerPhone);

            // WechatContackActivity reads the same "webcat_name" key; both default to
            // R.string.helper.
            String weChatName = PrefsStore.getInstance().getString("webcat_name", getString(R.string.helper));
            mTvWechatName.setText(weChatName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_customer;
    }


    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            // Any non-null EventMessage closes this screen unless it is the top activity.
            if (NativeActivityHelper.isTopActivity(this) == false) {
                finish();
            }
        }
    }

    @OnClick({R.id.rl_qq_contact, R.id.iv_back,
            R.id.rl_call_customer_phone, R.id.rl_customer_feedback,
            R.id.rl_wechat_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_call_customer_phone:
                if (TextUtils.isEmpty(customerPhone) == false)
                    NativeActivityLauncher.dial(CustomerActivity.this, customerPhone);
                else
                    NativeActivityLauncher.dial(CustomerActivity.this, getString(R.string.customer_mobile));
                break;
            case R.id.rl_customer_feedback:
                //原生实现意见反馈
                Intent intent = new Intent(this, FeedbackActivity.class);
                intent.putExtra("data_title", getString(R.string.feedback));
                startActivity(intent);
                break;
            case R.id.rl_wechat_contact:
                startActivity(new Intent(this, WechatContackActivity.class));
                break;
            case R.id.rl_qq_contact:
                openQqContact();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When verify returns false the process exits; super.onCreate has already run.
        if (SecurityChecker.verify(this) == false) {
            System.exit(0);
            finish();
            return;
        }
    }
}
