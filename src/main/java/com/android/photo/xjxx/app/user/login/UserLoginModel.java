/*
 * Supplies the login screen's three network calls as Observables, leaving subscription, threading
 * and error handling to the caller. The user-info lookup goes through the repository manager's
 * PhotoApi service. Login and code sending go through an ApiService obtained from the
 * RetrofitManager singleton.
 */
package com.android.photo.xjxx.app.user.login;

import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.android.photo.xjxx.api.model.req.LoginRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoReq;
import com.android.photo.xjxx.api.model.req.SendLoginCodeRingReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.LoginRingResp;
import com.android.photo.xjxx.api.model.resp.SendLoginCodeRingResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.api.ApiService;
import app.api.PhotoApi;

import network.RetrofitManager;

import io.reactivex.Observable;

import user.di.UserLoginApi;

public class UserLoginModel extends BaseModel implements UserLoginApi {

    /**
     * Obtained once in the constructor and reused by login and sendLoginCode; it does not come
     * from mRepositoryManager.
     */
    private ApiService apiService;

    public UserLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
        apiService = RetrofitManager.getInstance().create(ApiService.class);
    }

    @Override
    public Observable<BaseResp<UserInfo>> queryUserInfo(QueryUserInfoReq req) {
        // Asks the repository manager for the PhotoApi service on each call instead of holding it
        // in a field.
        return this.mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryUserInfo(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<LoginRingResp> login(LoginRingReq req) {
        return apiService.login(req);
    }

    @Override
    public Observable<SendLoginCodeRingResp> sendLoginCode(SendLoginCodeRingReq req) {
        return apiService.sendLoginCode(req);
    }
}
