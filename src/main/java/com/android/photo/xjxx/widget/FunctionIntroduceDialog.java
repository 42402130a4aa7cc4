/*
 * Shows a cover image for a FunctionIntroduceInfo, using the webp cover when present and the plain
 * cover otherwise. Each show, image tap and dismiss saves a user-action log with guide_location 16
 * and the info's ability and style ids. Tapping the image calls onConfirm, logs guide_click and
 * dismisses. Since dismiss also logs guide_exit, one image tap records both events. The close icon
 * calls onClose before dismissing. With null info, no image is loaded and nothing is logged.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.entity.FunctionIntroduceInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;
import app.support.StringHelper;

public class FunctionIntroduceDialog extends BaseDialog {

    public interface FunctionIntroduceCallback<T> {

        void onConfirm();

        void onClose();

    }

    @BindView(R.id.iv_image)
    SimpleDraweeView mIvImage;

    private FunctionIntroduceInfo info;
    private FunctionIntroduceCallback<String> callback;

    public FunctionIntroduceDialog(@NonNull Activity activity, FunctionIntroduceInfo info, FunctionIntroduceCallback<String> callback) {
        super(activity);

        this.info = info;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_function_introduce;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        if (null != info) {
            // The webp cover takes priority; the plain cover is used only when no webp value is
            // set.
            if (StringHelper.isNotEmpty(info.getCoverWebp())) {
                FrescoLoader.loadWebp(mIvImage, info.getCoverWebp());
            } else if (StringHelper.isNotEmpty(info.getCover())) {
                FrescoLoader.loadUrl(mIvImage, info.getCover());
            }
        }
    }

    @Override
    public void dismiss() {
        // Logs guide_exit after every dismiss, whichever button caused it.
        super.dismiss();

        if (null != info) {
            UserActionLogSaveReq actionLogSaveReq = new UserActionLogSaveReq("guide_exit")
                    .buildProperties("guide_location", 16)
                    .buildProperties("ability_id", info.getAbilityId())
                    .buildProperties("ability_style_id", info.getStyleId());
            ActionLogger.getInstance().saveUserActionLog(actionLogSaveReq);
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_image})
    public void onViewClicked(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_close) {
            if (null != callback) {
                callback.onClose();
            }
            dismiss();
        } else if (vId == R.id.iv_image) {
            if (null != callback) {
                callback.onConfirm();
            }

            if (null != info) {
                UserActionLogSaveReq actionLogSaveReq = new UserActionLogSaveReq("guide_click")
                        .buildProperties("guide_location", 16)
                        .buildProperties("ability_id", info.getAbilityId())
                        .buildProperties("ability_style_id", info.getStyleId());
                ActionLogger.getInstance().saveUserActionLog(actionLogSaveReq);
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        // guide_enter is logged after the dialog is shown.
        super.show();

        if (null != info) {
            UserActionLogSaveReq actionLogSaveReq = new UserActionLogSaveReq("guide_enter")
                    .buildProperties("guide_location", 16)
                    .buildProperties("ability_id", info.getAbilityId())
                    .buildProperties("ability_style_id", info.getStyleId());
            ActionLogger.getInstance().saveUserActionLog(actionLogSaveReq);
        }
    }

}
