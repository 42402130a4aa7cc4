package productionlist;

import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.jess.arms.mvp.IView;
import java.util.List;

public interface IProductionListView extends IView {
    void onLoadMoreFinished(boolean hasMore);
    void onProductionsLoaded(int total, List<AiProductionInfo> data, int nextPage, int pageSize);
    /** Whether new works have appeared since the last query. */
    void Q(boolean isVisible);
    /** The works asked for have been deleted. */
    void G();
}
