/*
 * View callbacks for a paged ability list: the items with page, start and count, plus whether more
 * pages remain.
 */
package contract;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.jess.arms.mvp.IView;
import java.util.List;

public interface RapProducePresenterInjector extends IView {
    void setHasMore(boolean hasMore);
    void showAbilityList(int currPageIndex, List<AiAbilityStyleInfo> resp, int start, int count);
}
