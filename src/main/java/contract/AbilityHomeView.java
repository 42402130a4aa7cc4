/*
 * The view side of the ability home screen, which is handed the category list to display.
 */
package contract;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.jess.arms.mvp.IView;
import java.util.List;

public interface AbilityHomeView extends IView {
    void showCategories(List<ListTabCategory> categoryList);
}
