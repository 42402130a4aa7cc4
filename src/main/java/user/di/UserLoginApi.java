/*
 * Declares the login network calls as RxJava Observables: requesting a login code, logging in, and
 * fetching UserInfo wrapped in BaseResp. UserLoginModule serves UserLoginModel as this interface.
 */
package user.di;

import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.android.photo.xjxx.api.model.req.LoginRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoReq;
import com.android.photo.xjxx.api.model.req.SendLoginCodeRingReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.LoginRingResp;
import com.android.photo.xjxx.api.model.resp.SendLoginCodeRingResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface UserLoginApi extends IModel {
    Observable<SendLoginCodeRingResp> sendLoginCode(SendLoginCodeRingReq req);
    Observable<LoginRingResp> login(LoginRingReq req);

    /**
     * Takes the same QueryUserInfoReq type that UserLoginHelper sends to PhotoApi.queryUserInfo.
     */
    Observable<BaseResp<UserInfo>> queryUserInfo(QueryUserInfoReq req);
}
