/*
 * Sends the account cancellation request through the PhotoApi Retrofit service obtained from the
 * repository manager.
 */
package com.android.photo.xjxx.app.user.cancel;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import account.cancel.AccountCancelApi;

import io.reactivex.Observable;

import retrofit2.http.Body;

import com.jess.arms.integration.IRepositoryManager;

public class AccountCancelModel extends BaseModel implements AccountCancelApi {
    public AccountCancelModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseResp> cancelAccount(@Body BaseReq baseReq) {
        // Returns a cold Observable, so nothing is sent until the presenter subscribes.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).cancelAccountNew(baseReq);
    }
}
