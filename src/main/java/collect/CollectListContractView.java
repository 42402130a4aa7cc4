/*
 * View side of the favourites list: the refresh state, and favourites with their page index and
 * range.
 */
package collect;

import com.android.photo.xjxx.api.model.entity.FavoriteInfo;
import com.jess.arms.mvp.IView;
import java.util.List;

public interface CollectListContractView extends IView {
    void setRefreshing(boolean hasMore);
    void showFavorites(int currPageIndex, List<FavoriteInfo> list, int positionStart, int itemCount);
}
