package di;

import com.android.photo.xjxx.api.model.entity.TemplateInfo;
import com.jess.arms.mvp.IView;
import java.util.List;

/**
 * What the template list shows: a page of templates, the end of paging, a feed ad.
 */
public interface ITemplateView extends IView {

    void showTemplates(int pageIndex, List<TemplateInfo> data, int startIndex, int itemCount);

    void finishRefresh(boolean hasMore);

    void loadAd(int adType);
}
