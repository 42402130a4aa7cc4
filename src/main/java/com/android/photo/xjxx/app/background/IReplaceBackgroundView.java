/*
 * View contract the presenter calls to display a loaded, non-empty list of styles.
 */
package com.android.photo.xjxx.app.background;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;

import java.util.List;
import com.jess.arms.mvp.IView;

interface IReplaceBackgroundView extends IView {

    /**
     * 显示样式列表
     */
    void showStyleList(List<AiAbilityStyleInfo> styleList);
}
