/*
 * Callbacks the search presenter drives on the screen: failure, end of refresh, hot lists and
 * search results.
 */
package app.contract;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.HotKeywordInfo;
import com.jess.arms.mvp.IView;
import java.util.List;

public interface SearchViewContract extends IView {
    void onFailed();
    void onRefreshFinished(boolean hasMore);
    void showHotDances(List<AiAbilityStyleInfo> hotDances);
    void showHotKeywords(List<HotKeywordInfo> keywords);
    /**
     * Delivers one page of results together with its pageIndex, pageNumber and totalCount, as the
     * presenter passes them.
     */
    void showSearchResult(int pageIndex, List<AiAbilityStyleInfo> videos, int pageNumber, int totalCount);
}
