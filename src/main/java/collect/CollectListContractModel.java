/*
 * Model side of the favourites list: remove a favourite, and query favourites. Each call returns
 * an RxJava Observable of the server response.
 */
package collect;

import com.android.photo.xjxx.api.model.req.BaseQueryReq;
import com.android.photo.xjxx.api.model.req.UnCollectReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.UserFavoriteResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface CollectListContractModel extends IModel {
    Observable<BaseResp> uncollect(UnCollectReq req);
    Observable<UserFavoriteResp> queryFavorites(BaseQueryReq req);
}
