/*
 * Screen callbacks: showResult gets a status plus the original image path, title, content and
 * score and a second image path. showSubmitResult gets a status, a request id and an error
 * message, and two more deliver tab categories and styles.
 */
package photography.result.di;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface PhotographyResultView extends IView {

    void showResult(int status, String orgImgPath, String originImgTitle, String originImgContent, String originImgScore, String wonderfulImgPath);

    void showSubmitResult(int status, String resultReqId, String errorMsg);

    void showListTabCategories(List<ListTabCategory> listTabCategories);

    void showStyleList(List<AiAbilityStyleInfo> queryAbilityListResps);

}
