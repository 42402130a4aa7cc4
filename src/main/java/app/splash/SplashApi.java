/*
 * Declares the splash screen's data calls, each returning an RxJava Observable of a typed
 * response. Requests are BaseReq, BaseRingReq or QueryUserInfoByIdRingReq. Because the interface
 * extends IModel, the BzSplashModel that SplashModule returns as this type serves as the
 * presenter's data source. Only queryAiAbilityStyle marks its parameter with Retrofit's @Body, and
 * its reply wraps AiAbilityStyleInfo in the generic BaseResp.
 */
package app.splash;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.BaseRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoByIdRingReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryABConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryAppConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryClickAdDataResp;
import com.android.photo.xjxx.api.model.resp.QueryConfigInfoRingResp;
import com.android.photo.xjxx.api.model.resp.QueryCustomConfigRingResp;
import com.android.photo.xjxx.api.model.resp.QuerySwitchConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryUserInfoRingResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import retrofit2.http.Body;

public interface SplashApi extends IModel {

    Observable<QueryAppConfigResp> queryAppConfig(BaseReq baseReq);

    Observable<QuerySwitchConfigResp> querySwitchConfig(BaseReq baseReq);

    Observable<QueryClickAdDataResp> queryClickAd(BaseReq req);

    Observable<QueryABConfigResp> queryABConfig(BaseReq baseReq);

    Observable<QueryCustomConfigRingResp> queryCustomConfig(BaseRingReq baseReq);

    Observable<QueryUserInfoRingResp> queryUserInfoById(QueryUserInfoByIdRingReq req);

    Observable<QueryConfigInfoRingResp> queryConfigInfo(BaseRingReq baseReq);

    Observable<BaseResp<AiAbilityStyleInfo>> queryAiAbilityStyle(@Body BaseReq req);
}
