/*
 * Feedback form screen. initData fills in the title from an intent extra, the service phone from
 * remote config and the contact field from the stored user. It also asks the presenter to load
 * advice types, which appear in a four-column grid; choosing one stores the type in the presenter.
 * The submit button is enabled only while both text fields contain text, and a submit passes the
 * content and contact to the presenter. Other taps go back, open the FAQ, dial the service phone,
 * or open a configured contact URL. Any EventMessage on the event bus closes the screen unless
 * NativeActivityHelper.shouldStay says otherwise.
 */
package com.android.photo.xjxx.app.feedback;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ClickThrottle;
import com.jess.arms.utils.ArmsUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.AdviceTypeAdapter;
import com.android.photo.xjxx.api.model.entity.AdviceTypeInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.app.question.FaqActivity;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.common.UserSession;
import app.support.InputMethodHelper;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import app.support.NativeActivityLauncher;
import app.support.PrefsStore;
import app.support.StringHelper;
import app.support.GuideLogger;

import feedback.di.FeedbackModule;
import feedback.di.FeedbackView;

import java.util.List;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import event.EventMessage;
import com.jess.arms.di.component.AppComponent;

/**
 * @Description: 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackView, TextWatcher {
    @BindView(R.id.rv_advice_type)
    RecyclerView mRecyclerAdviceType;
    @BindView(R.id.et_feedback_content)
    EditText mETextFeedbackContent;
    @BindView(R.id.et_contact)
    EditText mETextContact;
    @BindView(R.id.ll_call_customer_phone)
    LinearLayout mLlCallCustomerPhone;

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    @BindView(R.id.tv_onekey_add_qq)
    TextView mTvOnekeyAddQQ;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_customer_mobile)
    TextView mTvCustomerPhone;

    /**
     * Read from the service_phone custom config. When it is empty, the layout's default number
     * stays visible and dialing falls back to R.string.customer_mobile.
     */
    private String customerPhone;
    private String title;

    /**
     * Created in initAdviceTypeList. Until then, showAdviceTypes has nowhere to put rows and drops
     * them.
     */
    private AdviceTypeAdapter adviceTypeAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // FeedbackModule receives this activity as the view, so the presenter injected here calls
        // back into this class.
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    /**
     * The whole setup runs inside a catch for Throwable. A failure at any step only prints a stack
     * trace and leaves the remaining steps undone.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        try {
            // Without an intent the title stays null, and setText(null) shows an empty title.
            if (getIntent() != null)
                title = getIntent().getStringExtra("data_title");

            mTvTitle.setText(title);
            mETextFeedbackContent.addTextChangedListener(this);
            mETextContact.addTextChangedListener(this);
            mTvOnekeyAddQQ.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            mTvOnekeyAddQQ.getPaint().setAntiAlias(true);
            mLlCallCustomerPhone.setVisibility(View.VISIBLE);
            customerPhone = UserSession.getInstance().getCustomConfig("service_phone");
            NativeLog.debug("robin", "phone...." + customerPhone);
            if (!TextUtils.isEmpty(customerPhone)) {
                mTvCustomerPhone.setText(customerPhone);
            }

            // The load is requested before the adapter exists. Rows only appear if they are
            // delivered after initAdviceTypeList has run.
            if (mPresenter != null)
                mPresenter.loadAdviceTypes();
            initAdviceTypeList();

            // Pre-filling the contact triggers onTextChanged through the watcher registered above,
            // so the submit button state is correct from the start.
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user != null) {
                mETextContact.setText(user.getMobile());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    private void initAdviceTypeList() {
        adviceTypeAdapter = new AdviceTypeAdapter(this, null);
        // Four columns per row.
        GridLayoutManager gm = new GridLayoutManager(this, 4);
        gm.setSmoothScrollbarEnabled(true);
        mRecyclerAdviceType.setHasFixedSize(true);
        mRecyclerAdviceType.setLayoutManager(gm);
        mRecyclerAdviceType.setAdapter(adviceTypeAdapter);
        adviceTypeAdapter.setOnItemClickListener(new AdviceTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdviceTypeInfo info, int position) {
                // The chosen type is kept only in the presenter. This activity stores no copy of
                // it.
                if (mPresenter != null)
                    mPresenter.setAdviceType(info.getType());
            }
        });
    }

    @Override
    public void showAdviceTypes(List<AdviceTypeInfo> rows) {
        // A null or empty list keeps whatever items the adapter already shows, instead of clearing
        // them.
        if (rows != null && rows.size() > 0) {
            if (adviceTypeAdapter != null)
                adviceTypeAdapter.setData(rows);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        GuideLogger.getInstance().showToast(message);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When SecurityChecker.check fails, System.exit(0) ends the process before the screen is
        // used.
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    public void closeActivity() {
        finish();
    }


    /**
     * Called for both fields, because the same watcher is registered on each. For example, content
     * "a" with contact "" disables the button, and content "a" with contact "1" enables it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mETextFeedbackContent != null && mETextFeedbackContent.getText() != null &&
                mETextFeedbackContent.getText().length() > 0 &&
                mETextContact != null && mETextContact.getText() != null &&
                mETextContact.getText().length() > 0) {
            mBtnSubmit.setEnabled(true);
            return;
        }

        mBtnSubmit.setEnabled(false);
    }

    public void startIntent(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onFailed() {
        // The toast is wrapped in its own try block, so closeActivity still runs if showing it
        // throws.
        try {
            GuideLogger.getInstance().showToast(R.string.feed_back_success);
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeActivity();
    }

    /**
     * Any non-null EventMessage closes this screen unless NativeActivityHelper.shouldStay(this)
     * is true.
     */
    @Subscriber
    public void onEventMainThread(EventMessage pMessage) {
        // Null messages are ignored. Any other message, whatever it contains, closes the screen
        // unless shouldStay returns true.
        if (pMessage != null) {
            boolean isSDKActivity = NativeActivityHelper.shouldStay(this);
            if (!isSDKActivity) {
                this.finish();
            }

        }
    }

    @Override
    public void onError(Throwable t) {
        // Passes the error to FeedbackView's default handling without adding anything here.
        FeedbackView.super.onError(t);
    }

    @OnClick({R.id.iv_back, R.id.btn_submit, R.id.ll_call_customer_phone, R.id.tv_onekey_add_qq, R.id.iv_faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                closeActivity();
                break;
            case R.id.iv_faq:
                startIntent(new Intent(FeedbackActivity.this, FaqActivity.class));
                break;
            case R.id.btn_submit:
                // When ClickThrottle refuses the tap, the method returns before validation,
                // submission and hiding the keyboard.
                if (!ClickThrottle.canClick(1000)) return;
                String feedback_content = mETextFeedbackContent.getText().toString();
                String feedback_contact = mETextContact.getText().toString();

                // Only the content is checked here. The contact may be empty when it reaches the
                // presenter, although the button is normally disabled in that case.
                if (TextUtils.isEmpty(feedback_content)) {
                    GuideLogger.getInstance().showToast(R.string.feed_back_empty);
                    return;
                }

                if (mPresenter != null) {
                    mPresenter.submitFeedback(feedback_content, feedback_contact);
                }
                // The keyboard is hidden even when there is no presenter to submit to.
                InputMethodHelper.hideSoftInput(view);
                break;
            case R.id.tv_onekey_add_qq:
                openQqContact();
                break;
            case R.id.ll_call_customer_phone:
                // Dials the configured number when one exists, and otherwise the number from
                // resources.
                if (!TextUtils.isEmpty(customerPhone))
                    NativeActivityLauncher.dial(this, customerPhone);
                else
                    NativeActivityLauncher.dial(this, getString(R.string.customer_mobile));
                break;
            default:
                break;
        }
    }

    private void openQqContact() {
        try {
            // Does nothing when the config value is empty. The catch also covers the case where no
            // activity can handle the parsed URI.
            String qq_url = UserSession.getInstance().getCustomConfig("os_qq_config");
            if (StringHelper.isNotEmpty(qq_url)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(qq_url));
                startActivity(intent);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


}
