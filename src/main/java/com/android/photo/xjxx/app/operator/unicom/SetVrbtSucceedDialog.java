/*
 * Shows a result tip after a vrbt step, choosing the text by isSetSuccess. False shows the
 * "opened" tip and true shows the "set" tip with the item name. Each branch prefers a server
 * config string rendered as HTML and falls back to a fixed message when that string is empty. The
 * single button dismisses the dialog.
 */
package com.android.photo.xjxx.app.operator.unicom;

import android.app.Activity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.android.photo.xjxx.widget.ActivityDialog;
import com.bramerel.xjxx.R;

import app.support.StringHelper;

import app.common.UserSession;

public class SetVrbtSucceedDialog extends ActivityDialog {

    /**
     * OpenVrbtReconfirmDialog's retry callback passes false here.
     */
    private boolean isSetSuccess;

    private VrbtItem vrbtItem;

    public SetVrbtSucceedDialog(Activity activity, VrbtItem vrbtItem, boolean isSetSuccess) {
        super(activity);

        this.vrbtItem = vrbtItem;
        this.isSetSuccess = isSetSuccess;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_set_vrbt_succeed_tip;
    }

    @Override
    protected void initViews() {
        try {
            TextView mTvTips = findViewById(R.id.tv_tips);
            if (!isSetSuccess) {
                // This config is used unformatted, so the item name is not inserted and vrbtItem
                // is never read on this path.
                String tipConfig = UserSession.getInstance().getCustomConfig("unicom_vrbt_open_success_info");
                if (StringHelper.isNotEmpty(tipConfig)) {
                    mTvTips.setText(Html.fromHtml(tipConfig));
                } else {
                    mTvTips.setText("恭喜亲，已成功申请开通雅音彩铃8元包月啦，2小时内生效，生效后即可设置视频彩铃啦，请耐心等待哦...");
                }
            } else {
                // Uses the configured set-success tip when it is non-empty, otherwise the fixed
                // fallback text.
                String tipConfig = UserSession.getInstance().getCustomConfig("unicom_vrbt_set_success_info");
                if (StringHelper.isNotEmpty(tipConfig)) {
                    // The config is a format string whose placeholder takes the item name, e.g.
                    // "%s is set" with the name "Rain" gives "Rain is set".
                    tipConfig = String.format(tipConfig, vrbtItem.getName());
                    mTvTips.setText(Html.fromHtml(tipConfig));
                } else {
                    mTvTips.setText("恭喜亲，视频彩铃设置成功啦！");
                }
            }

            // Lets links that Html.fromHtml produced in the tip respond to taps.
            mTvTips.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @OnClick(R.id.tv_i_know)
    public void onViewClicked(View view) {
        // Any real click passes a non-null view; dismiss then removes the dialog.
        if (view != null) {
            dismiss();
        }
    }
}
