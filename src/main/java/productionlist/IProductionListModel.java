/*
 * Request contract of the production list screen. It covers three requests: ask whether new works
 * exist, fetch one page of works, and delete works. Each returns an RxJava Observable of the
 * server response.
 */
package productionlist;

import com.android.photo.xjxx.api.model.req.DeleteProductionReq;
import com.android.photo.xjxx.api.model.req.QueryNewProductionReq;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.NewProductResp;
import com.android.photo.xjxx.api.model.resp.QueryProductionResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface IProductionListModel extends IModel {
    Observable<NewProductResp> queryNewProduction(QueryNewProductionReq req);
    Observable<QueryProductionResp> queryProductionPage(QueryProductionPageReq req);
    Observable<BaseResp> deleteProduction(DeleteProductionReq req);
}
