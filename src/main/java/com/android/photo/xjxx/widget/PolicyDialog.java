/*
 * Shows the privacy guide text with in-text policy links and asks the user to agree or reject.
 * initViews finds the text view and builds the two policy entries. initData then marks every
 * occurrence of each entry's keyword in the guide string with a WebLinkSpan, so it relies on
 * initViews having run first. The two buttons report to the PolicyListener and close the dialog.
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
 * 政策以及使用协议的弹窗
 */
public class PolicyDialog extends ActivityDialog {

    private TextView contentView;
    private PolicyListener listener;

    /**
     * Filled in initViews. Each entry gives a keyword to search for, plus the title and value
     * passed to its link span.
     */
    PrivacyPolicyInfo[] policies;

    public PolicyDialog(@NonNull Activity context, PolicyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy_policy;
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
        String text = activity.getResources().getString(R.string.privacy_policy_guide_content);
        SpannableStringBuilder spanText = new SpannableStringBuilder(text);
        for (PrivacyPolicyInfo item : policies) {
            // Compiled as a regular expression. The bracketed titles used here contain no regex
            // metacharacters, so they match literally.
            Pattern pattern = Pattern.compile(item.keyword);
            Matcher matcher = pattern.matcher(spanText);
            // Every occurrence gets its own span; a keyword not found in the text gets none.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                WebLinkSpan linkSpan = new WebLinkSpan(item.title, item.value,
                        ContextCompat.getColor(activity, R.color.color_009bff));
                // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge out of the link.
                spanText.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        contentView.setText(spanText);
        // Without LinkMovementMethod the TextView does not pass taps on to clickable spans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isCancelable() {
        // Not cancelable, so the user is expected to pick one of the two buttons.
        return false;
    }

    @OnClick({R.id.btn_agree, R.id.btn_reject})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_reject) {
            if (listener != null) {
                listener.onDisagree();
            }
        } else if (id == R.id.btn_agree) {
            if (listener != null) {
                listener.onAgree();
            }
        }
        // Dismissed after either button, even when no listener is set.
        dismiss();
    }
}
