/*
 * Shows a reconfirmation dialog before an order is opened for a vrbt item. Its texts come from a
 * pipe-separated server config string, and when the layout has a privacy row the user must agree
 * before going on. initViews builds the texts and the privacy holder once. onViewClicked then
 * either hides the dialog or, after the agreement check, logs an action, opens the unicom order
 * page through the UnicomOrderDialog singleton and hides itself. If that page reports a retry, a
 * SetVrbtSucceedDialog in its not-set state is shown for the stored item.
 */
package com.android.photo.xjxx.app.operator.unicom;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumOperatorType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.widget.ActivityDialog;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;

import app.common.UserSession;

import app.operator.PrivacyAgreementHolder;

import pay.unicom.UnicomOrderDialog;

public class OpenVrbtReconfirmDialog extends ActivityDialog {

    private String mobile;
    private String account;

    /**
     * Stays null when the layout has no privacy row or initViews threw before creating it; a null
     * holder means confirm skips the agreement check.
     */
    private PrivacyAgreementHolder privacyPolicy;

    private VrbtItem vrbtItem;

    public OpenVrbtReconfirmDialog(Activity activity, String account, String mobile, VrbtItem vrbtItem) {
        super(activity);

        this.account = account;
        this.mobile = mobile;
        this.vrbtItem = vrbtItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_vrbt_reconfirm;
    }

    @Override
    protected void initViews() {
        try {
            TextView mTvTitle = findViewById(R.id.tv_title);
            TextView mTvInfo = findViewById(R.id.tv_info);
            TextView mTvSure = findViewById(R.id.tv_sure);
            TextView mTvMobile = findViewById(R.id.tv_mobile);
            TextView mTvTip = findViewById(R.id.tv_tip);
            LinearLayout mLlPrivacy = findViewById(R.id.ll_privacy_policy);

            // Config text: title|mobile format|info|tip|confirm button
            String configText = UserSession.getInstance().getCustomConfig("unicom_vrbt_confirm_info");
            // split takes a regex, so the pipe is bracketed to match it literally. With fewer than
            // five parts, e.g. "A|B|C", every text keeps its layout default. A null config throws
            // here, and the catch then skips the privacy setup and the page log too.
            String[] textArr = configText.split("[|]");
            if (textArr.length > 4) {
                mTvTitle.setText(Html.fromHtml(textArr[0]));
                // textArr[1] is a format string whose placeholder takes the mobile number, e.g. a
                // part "Number: %s" becomes "Number: " followed by mobile.
                mTvMobile.setText(Html.fromHtml(String.format(textArr[1], mobile)));
                // Eight &nbsp; entities indent the first line, because plain spaces would be
                // collapsed by HTML parsing.
                mTvInfo.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + textArr[2]));
                mTvTip.setText(Html.fromHtml(textArr[3]));
                mTvSure.setText(Html.fromHtml(textArr[4]));
            }

            if (mLlPrivacy != null) {
                mLlPrivacy.setVisibility(View.VISIBLE);
                privacyPolicy = new PrivacyAgreementHolder(mLlPrivacy, true, EnumOperatorType.联通.getValue());
            }

            // Lets links that Html.fromHtml produced in the tip respond to taps.
            mTvTip.setMovementMethod(LinkMovementMethod.getInstance());

            // Logs a page_enter action tagged with this class's simple name.
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_enter")
                    .buildProperties("page_name", getClass().getSimpleName()));
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.iv_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                hide();
                break;
            case R.id.tv_sure:
                // The agreement is only enforced when a holder exists; without one, confirm goes
                // straight to ordering.
                if (privacyPolicy != null && !privacyPolicy.isAgreed()) {
                    GuideLogger.getInstance().showToast("请先阅读并同意相关政策和协议");
                    return;
                }

                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("unicom_order_page_set"));

                // The close button is turned off on the shared singleton before show4, so this
                // display of the order page has no close button.
                UnicomOrderDialog.getInstance().setNeedCloseButton(false);
                UnicomOrderDialog.getInstance().show4(activity, account, EnumOrderFrom.设视频彩铃.getValue(), new UnicomOrderDialog.OrderPageCallback() {
                    @Override
                    public void onPageClose() {
                    }

                    @Override
                    public void onPageRetry() {
                        // false selects the succeed dialog's "opened" tip rather than its "set"
                        // tip.
                        SetVrbtSucceedDialog setVrbtSucceedDialog = new SetVrbtSucceedDialog(activity, vrbtItem, false);
                        setVrbtSucceedDialog.show();
                    }
                });
                // Hidden right after the order page is requested, so this dialog does not stay
                // open behind it.
                hide();

                break;
            default:
                break;
        }
    }
}
