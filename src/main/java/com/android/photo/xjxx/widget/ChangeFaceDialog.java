/*
 * Shows two face templates, one from a male list and one from a female list. The user can cycle
 * through each list and pick one, and user actions are logged along the way. The constructor takes
 * both lists from the template info, and initViews shows the cover at each list's current index.
 * The change icons advance that index with wraparound and reload the cover. Tapping a side reports
 * its style id to the callback and closes the dialog. Showing the dialog logs a page-enter event.
 * The close icon reports cancel and logs a page exit.
 */
package com.android.photo.xjxx.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.entity.DanceFaceTemplate;
import com.android.photo.xjxx.api.model.entity.DanceFaceTemplateInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.bramerel.xjxx.R;

import app.support.GlideLoader;
import app.support.StringHelper;

import java.util.List;

public class ChangeFaceDialog extends ActivityDialog {

    @BindView(R.id.iv_male)
    ImageView mIvMale;
    @BindView(R.id.iv_female)
    ImageView mIvFemale;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Optional. Select and cancel are reported only when it is set, but the dialog closes either
     * way.
     */
    private SelectCallback<String> listener;

    private List<DanceFaceTemplate> maleTemplates;
    private List<DanceFaceTemplate> femaleTemplates;

    /**
     * Index of the cover currently shown for each list. Both start at 0, so the first template
     * appears first. Once a change icon has advanced an index, it stays below its list's size.
     */
    private int maleIndex = 0;
    private int femaleIndex = 0;

    private String title;

    public ChangeFaceDialog(@NonNull Activity context, String title, DanceFaceTemplateInfo templateInfo, SelectCallback<String> listener) {
        super(context);
        this.title = title;
        this.maleTemplates = templateInfo.getMaleTemplateList();
        this.femaleTemplates = templateInfo.getFemaleTemplateList();
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_face;
    }

    @Override
    protected void initViews() {
        // A null or empty list leaves that image view as the layout defines it. Otherwise the
        // template at the current index is loaded, which is 0 on first display.
        if (null != maleTemplates && maleTemplates.size() > 0) {
            GlideLoader.load(mIvMale, maleTemplates.get(maleIndex).getCoverUrl());
        }
        if (null != femaleTemplates && femaleTemplates.size() > 0) {
            GlideLoader.load(mIvFemale, femaleTemplates.get(femaleIndex).getCoverUrl());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        // The title is set only when it is not empty, and taps outside the dialog no longer close
        // it. Any failure in this block is only printed.
        try {

            if (StringHelper.isNotEmpty(title)) {
                mTvTitle.setText(title);
            }

            // 设置属性
            setCanceledOnTouchOutside(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Empty and does not call super, so the back key does nothing. Only the close icon or a
     * selection dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.iv_close, R.id.ll_male, R.id.ll_female, R.id.iv_change_male, R.id.iv_change_female})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_change_female:
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", "ChangeFaceDialog")
                        .buildProperties("click_location", "change_face_template")
                );
                if (null != femaleTemplates && femaleTemplates.size() > 0) {
                    // Increments first, then wraps. With three templates, index 2 becomes 3, and 3
                    // % 3 gives 0, back to the first cover. The tap is logged even when the list
                    // is empty.
                    femaleIndex = (++femaleIndex) % femaleTemplates.size();
                    GlideLoader.load(mIvFemale, femaleTemplates.get(femaleIndex).getCoverUrl());
                }
                break;
            case R.id.iv_change_male:
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", "ChangeFaceDialog")
                        .buildProperties("click_location", "change_face_template")
                );
                if (null != maleTemplates && maleTemplates.size() > 0) {
                    maleIndex = (++maleIndex) % maleTemplates.size();
                    GlideLoader.load(mIvMale, maleTemplates.get(maleIndex).getCoverUrl());
                }
                break;
            case R.id.iv_close:
                // Cancel is reported before the exit is logged and the dialog closed.
                if (null != listener) {
                    listener.onCancel();
                }
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_exit")
                        .buildProperties("page_name", "ChangeFaceDialog")
                );
                dismiss();
                break;
            case R.id.ll_male:
                // The size check guards the get. With no listener, nothing is reported or logged,
                // but the dialog still closes.
                if (null != listener && null != maleTemplates && maleTemplates.size() > maleIndex) {
                    listener.onSelect(maleTemplates.get(maleIndex).getStyleId());
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("page_name", "ChangeFaceDialog")
                            .buildProperties("click_location", "change_dance_face")
                            .buildProperties("ability_id", maleTemplates.get(maleIndex).getAiAbilityId())
                            .buildProperties("ability_style_id", maleTemplates.get(maleIndex).getStyleId())
                    );
                }
                dismiss();
                break;
            case R.id.ll_female:
                // Same steps as the male side, using the female list and index.
                if (null != listener && null != femaleTemplates && femaleTemplates.size() > femaleIndex) {
                    listener.onSelect(femaleTemplates.get(femaleIndex).getStyleId());
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("page_name", "ChangeFaceDialog")
                            .buildProperties("click_location", "change_dance_face")
                            .buildProperties("ability_id", femaleTemplates.get(femaleIndex).getAiAbilityId())
                            .buildProperties("ability_style_id", femaleTemplates.get(femaleIndex).getStyleId())
                    );
                }
                dismiss();
                break;
            default:
                break;
        }
    }


    @Override
    public void show() {
        // The page-enter event is logged after the base show, on every call to show.
        super.show();
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_enter")
                .buildProperties("page_name", "ChangeFaceDialog")
        );
    }

    /**
     * onSelect receives the chosen template's style id. onCancel fires only from the close icon.
     */
    public interface SelectCallback<T> {
        void onSelect(int id);
        void onCancel();
    }

}
