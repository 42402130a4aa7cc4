/*
 * Declares the data contract for the dance home screen as an IModel with two calls. One returns an
 * Observable of list tab categories for a QueryCategoryReq. The other returns an Observable of AI
 * ability style entries wrapped in BaseResp for a plain BaseReq.
 */
package dancehome;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface DanceHomeRepository extends IModel {

    /**
     * 获取列表分类标签
     */
    Observable<QueryListTabCategoryResp> queryCategories(QueryCategoryReq req);

    /**
     * 查询AI能力风格
     */
    Observable<BaseResp<List<AiAbilityStyleInfo>>> queryAbilityStyles(BaseReq req);
}
