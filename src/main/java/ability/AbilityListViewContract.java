/*
 * The screen side of the ability list: it shows a page of styles for a sort type with page
 * numbers, ends a load-more, reports upload info or an auth failure, reports a submitted task's
 * code, message and request id, and loads an ad.
 */
package ability;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;
import java.util.List;

public interface AbilityListViewContract extends IView {
    void finishLoadMore(boolean hasMore);
    void loadAd(int bannerType);
    void onAuthFailed();
    void onImageAuthSuccess(UploadInfo uploadInfo);
    void onTaskSubmitted(int code, String message, String requestId);
    void showStyleList(int sortType, List<AiAbilityStyleInfo> styleList, int currentPage, int totalPage);
}
