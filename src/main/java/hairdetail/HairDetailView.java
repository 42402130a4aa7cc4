/*
 * Lists the callbacks the detail presenter uses to show loaded tab categories, a style list, a
 * job's result or an error.
 */
package hairdetail;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HairDetailView extends IView {
    void showTabCategories(List<ListTabCategory> mList);
    /**
     * Gets an error code plus two strings: a short error text and a message.
     */
    void showError(int errorCode, String errorStr, String errorMsg);

    /**
     * Gets AiAbilityStyleInfo entries, not the ListTabCategory entries used for the tabs.
     */
    void showStyles(List<AiAbilityStyleInfo> mList);

    /**
     * Adds obj and a handleSuccess flag to the five result fields.
     */
    void showResult(int statusCode, String ability_code, String ability_result_code, String ability_cover_res, String vid, String obj, boolean handleSuccess);
}
