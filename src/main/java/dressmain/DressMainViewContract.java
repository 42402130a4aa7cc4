/*
 * View contract that receives the list of tab categories to display.
 */
package dressmain;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface DressMainViewContract extends IView {
    void showCategories(List<ListTabCategory> list);
}
