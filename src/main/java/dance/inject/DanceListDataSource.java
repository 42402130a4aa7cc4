/*
 * Defines the data-access contract for the dance list screen, returning ability list results as an
 * Observable.
 */
package dance.inject;

import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface DanceListDataSource extends IModel {
    Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListByIdReq queryAbilityListByIdReq);
}
