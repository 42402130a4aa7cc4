/*
 * Shows the second privacy guide text with in-text policy links and offers agree or reject.
 * initViews builds the policy entries, and initData links every keyword match in the guide string
 * with a WebLinkSpan. Reject reports onRefuse and agree reports onAgree, and the dialog closes
 * afterwards either way.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import callback.PolicyListener;

import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.PrivacyPolicyInfo;
import com.bramerel.xjxx.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The privacy guide variant whose reject button calls onRefuse.
 */
public class PolicyRejectDialog extends ActivityDialog {

    private TextView contentView;
    private PolicyListener listener;

    /**
     * Filled in initViews. Each entry gives a keyword, plus the title and value for its link span.
     */
    PrivacyPolicyInfo[] policies;

    public PolicyRejectDialog(@NonNull Activity context, PolicyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_policy_reject;
    }

    @Override
    protected void initViews() {
        contentView = findViewById(R.id.tv_privacy);
        policies = new PrivacyPolicyInfo[]{
                new PrivacyPolicyInfo("用户协议", "《用户协议》", "/client/h5/user_agreement?api_key="),
                new PrivacyPolicyInfo("隐私政策", "《隐私政策》", "/client/h5/privacy?api_key="),
        };
    }

    @Override
    protected void initData() {
        // The guide string for this variant; every occurrence of each keyword in it becomes a
        // link.
        String text = activity.getResources().getString(R.string.privacy_policy_guide_content_2);
        SpannableStringBuilder spanText = new SpannableStringBuilder(text);
        for (PrivacyPolicyInfo item : policies) {
            Pattern pattern = Pattern.compile(item.keyword);
            Matcher matcher = pattern.matcher(spanText);
            // Loops until no further match, so repeated keywords are all linked.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                WebLinkSpan linkSpan = new WebLinkSpan(item.title, item.value,
                        ContextCompat.getColor(activity, R.color.color_009bff));
                spanText.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        contentView.setText(spanText);
        // Needed for taps on the spans to reach them.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isCancelable() {
        // Not cancelable, so the user has to answer through one of the buttons.
        return false;
    }

    @OnClick({R.id.btn_agree, R.id.btn_reject})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The reject branch reports onRefuse, unlike PolicyDialog's onDisagree.
        if (id == R.id.btn_reject) {
            if (listener != null) {
                listener.onRefuse();
            }
        } else if (id == R.id.btn_agree) {
            if (listener != null) {
                listener.onAgree();
            }
        }
        // Dismissed after either button, even with a null listener.
        dismiss();
    }

}
