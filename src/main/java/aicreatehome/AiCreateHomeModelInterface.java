/*
 * Data calls behind the AI create home screen, each returning an RxJava Observable: the tab
 * category list for a category request, and the ability list wrapped in a BaseResp.
 */
package aicreatehome;

import com.android.photo.xjxx.api.model.entity.AiCreateAbilityInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;
import java.util.List;

public interface AiCreateHomeModelInterface extends IModel {
    Observable<QueryListTabCategoryResp> queryCategories(QueryCategoryReq request);
    Observable<BaseResp<List<AiCreateAbilityInfo>>> queryAbilities(BaseReq request);
}
