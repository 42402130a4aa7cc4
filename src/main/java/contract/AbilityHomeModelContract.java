/*
 * The model side of the ability home screen: one request that takes a QueryCategoryReq and emits
 * the tab category response as an RxJava Observable.
 */
package contract;

import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface AbilityHomeModelContract extends IModel {
    Observable<QueryListTabCategoryResp> queryCategories(QueryCategoryReq req);
}
