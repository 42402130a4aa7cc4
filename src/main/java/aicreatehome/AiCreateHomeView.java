/*
 * The screen side of AI create home, which receives the lists to show: the abilities and the tab
 * categories.
 */
package aicreatehome;

import com.android.photo.xjxx.api.model.entity.AiCreateAbilityInfo;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.jess.arms.mvp.IView;
import java.util.List;

public interface AiCreateHomeView extends IView {
    void showAbilities(List<AiCreateAbilityInfo> response);
    void showCategories(List<ListTabCategory> response);
}
