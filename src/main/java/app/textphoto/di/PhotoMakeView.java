/*
 * Callbacks the presenter uses to show results on screen: a style list that may be null, AI
 * errors, and AI results that carry either a list of strings or two strings.
 */
package app.textphoto.di;

import androidx.annotation.Nullable;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface PhotoMakeView extends IView {
    void showStyleList(@Nullable List<AiAbilityStyleInfo> list);

    void showAiError(int i, String str, String str2);

    void showAiResultImages(int i, String str, List<String> list);

    void showAiResult(int i, String str, String str2);
}
