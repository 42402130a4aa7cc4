package contract;

import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * The video ring-tone list screen as its presenter sees it.
 */
public interface IVrbtListView extends IView {

    /** The whole list held so far; the items from positionStart on, itemCount of them, are new. */
    void showVrbtList(List<VrbtItem> data, int positionStart, int itemCount);

    void finishLoading(boolean hasMore);
}
