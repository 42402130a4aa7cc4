/*
 * The main screen's model, whose one request fetches the switch config as an Observable.
 */
package main;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.QuerySwitchConfigResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MainModelContract extends IModel {
    Observable<QuerySwitchConfigResp> getSwitchConfig(BaseReq req);
}
