/*
 * Declares one call that fetches an ability list by id, returned as an RxJava Observable.
 */
package contract;

import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.IModel;
import io.reactivex.Observable;

public interface PayRingService extends IModel {
    Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListByIdReq req);
}
