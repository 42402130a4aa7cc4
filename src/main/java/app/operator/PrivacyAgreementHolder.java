/*
 * Fills the agreement text views found under a given view with HTML links and reports whether the
 * privacy checkbox is ticked. The constructor always sets the app privacy link. For
 * EnumOperatorType.电信 it sets fixed operator links, with the business agreement picked by isVideo.
 * For any other type it takes four pipe-separated HTML fragments from the custom config
 * "unicom_vrbt_agreement". Tapping the read-agree text toggles the checkbox, and isAgreed reads
 * its state back.
 */
package app.operator;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.photo.xjxx.enums.EnumOperatorType;
import com.bramerel.xjxx.R;

import app.common.UserSession;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.HtmlTagHandler;

public class PrivacyAgreementHolder {

    private TextView readAgreeView, bizAgreementView, privacyPolicyView, operatorPolicyView, addInfoView;
    private CheckBox privacyCheckBox;

    public PrivacyAgreementHolder(View view, boolean isVideo, int operatorType) {
        try {
            readAgreeView = view.findViewById(R.id.tv_read_agree);
            privacyPolicyView = view.findViewById(R.id.tv_privacy_policy);
            operatorPolicyView = view.findViewById(R.id.tv_operator_privacy_policy);
            bizAgreementView = view.findViewById(R.id.tv_biz_agreement);
            addInfoView = view.findViewById(R.id.tv_add_info);
            privacyCheckBox = view.findViewById(R.id.cb_privacy_policy);

            String policyFormat = "<a href=\"%s\">《相机秀秀隐私政策》</a>";
            // The api key from OaidHelper goes into the query string, so each holder builds its
            // own privacy URL when it is constructed.
            String policyUrl = "https://app.example:4432/client/h5/privacy?api_key=" + OaidHelper.getInstance().getApiKey() + "&is_new=true";
            privacyPolicyView.setText(Html.fromHtml(String.format(policyFormat, policyUrl), null, new HtmlTagHandler()));

            if (operatorType == EnumOperatorType.电信.getValue()) {
                String operatorPolicyFormat = "<a href=\"https://m.imusic.cn/h5/privacy_policy_page\">《爱音乐用户隐私政策》</a>";
                operatorPolicyView.setText(Html.fromHtml(operatorPolicyFormat, null, new HtmlTagHandler()));
                String operatorBizFormat = isVideo? "<a href=\"https://m.imusic.cn/imapp/3379\">《爱音乐互联网视频彩铃产品业务服务协议》</a>"
                        : "<a href=\"https://m.imusic.cn/imapp/3380\">《爱音乐互联网音频彩铃产品业务服务协议》</a>";
                bizAgreementView.setText(Html.fromHtml(operatorBizFormat, null, new HtmlTagHandler()));
            } else {
                // split takes a regex, so the bar is escaped. Fewer than four parts sets nothing
                // and leaves addInfoView's visibility as the layout had it: "a|b|c" gives length 3
                // and is skipped. Parts after the fourth are ignored.
                String[] agrNames = UserSession.getInstance().getCustomConfig("unicom_vrbt_agreement").split("\\|");
                if (agrNames.length > 3) {
                    readAgreeView.setText(Html.fromHtml(agrNames[0], null, new HtmlTagHandler()));
                    operatorPolicyView.setText(Html.fromHtml(agrNames[1], null, new HtmlTagHandler()));
                    bizAgreementView.setText(Html.fromHtml(agrNames[2], null, new HtmlTagHandler()));
                    addInfoView.setText(Html.fromHtml(agrNames[3], null, new HtmlTagHandler()));
                    addInfoView.setVisibility(View.VISIBLE);
                }
            }

            // Forwarding the click makes tapping the leading text toggle the box just as tapping
            // the box does.
            readAgreeView.setOnClickListener(v -> onAgreeClick(v));
            // LinkMovementMethod is what makes the anchor spans respond to taps. readAgreeView and
            // addInfoView get none, so links inside their config fragments are not clickable.
            privacyPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
            operatorPolicyView.setMovementMethod(LinkMovementMethod.getInstance());
            bizAgreementView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void onAgreeClick(View view) {
        privacyCheckBox.performClick();
    }

    /**
     * Returns true when no checkbox was found, so a layout without one counts as agreed.
     */
    public boolean isAgreed() {
        if (null != privacyCheckBox) {
            return privacyCheckBox.isChecked();
        }
        return true;
    }
}
