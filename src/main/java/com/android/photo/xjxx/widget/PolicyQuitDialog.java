/*
 * Shows the third privacy guide text with in-text policy links and offers agree or quit. Setup
 * follows the same order as the other policy dialogs: initViews looks up the views and builds the
 * policy entries, and initData turns each keyword match in the guide string into a WebLinkSpan.
 * The quit button calls onQuit and agree calls onAgree, then the dialog closes whether or not a
 * listener is set.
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

public class PolicyQuitDialog extends ActivityDialog {

    private TextView contentView;
    private PolicyListener listener;

    PrivacyPolicyInfo[] policies;

    /**
     * Looked up in initViews. Clicks on these buttons reach onViewClicked through the generated
     * binding.
     */
    private TextView agreeView;
    private TextView quitView;

    public PolicyQuitDialog(@NonNull Activity context, PolicyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy_quit;
    }

    @Override
    protected void initViews() {
        contentView = findViewById(R.id.tv_privacy);
        agreeView = findViewById(R.id.btn_agree);
        quitView = findViewById(R.id.btn_quit);
        policies = new PrivacyPolicyInfo[]{
                new PrivacyPolicyInfo("用户协议", "《用户协议》", "/client/h5/user_agreement?api_key="),
                new PrivacyPolicyInfo("隐私政策", "《隐私政策》", "/client/h5/privacy?api_key="),
        };
    }

    @Override
    protected void initData() {
        // The guide string for this variant; each policy keyword found in it becomes a link.
        String text = activity.getResources().getString(R.string.privacy_policy_guide_content_3);
        SpannableStringBuilder spanText = new SpannableStringBuilder(text);
        for (PrivacyPolicyInfo item : policies) {
            Pattern pattern = Pattern.compile(item.keyword);
            Matcher matcher = pattern.matcher(spanText);
            // Each match is spanned in place. Adding a span does not change the text length, so
            // later match offsets stay valid.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                WebLinkSpan linkSpan = new WebLinkSpan(item.title, item.value,
                        ContextCompat.getColor(activity, R.color.color_009bff));
                spanText.setSpan(linkSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        contentView.setText(spanText);
        // Lets the TextView pass taps on to the clickable spans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected boolean isCancelable() {
        // Not cancelable, so the user has to answer through agree or quit.
        return false;
    }

    @OnClick({R.id.btn_agree, R.id.btn_quit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The quit branch reports onQuit, where PolicyDialog's reject button reports onDisagree.
        if (id == R.id.btn_quit) {
            if (listener != null) {
                listener.onQuit();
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
