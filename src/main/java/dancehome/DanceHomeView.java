/*
 * View side of a dance home screen: it is handed the full list of AI styles and the list of tab
 * categories, both marked non-null.
 */
package dancehome;

import androidx.annotation.NonNull;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface DanceHomeView extends IView {

    /**
     * 显示所有Ai风格
     */
    void showAbilityStyles(@NonNull List<AiAbilityStyleInfo> aiAbilityStyleInfos);

    void showCategories(@NonNull List<ListTabCategory> categories);
}
