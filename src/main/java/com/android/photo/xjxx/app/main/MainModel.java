/*
 * Model that fetches the client switch configuration through the repository manager's Retrofit
 * service.
 */
package com.android.photo.xjxx.app.main;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.QuerySwitchConfigResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import main.MainModelContract;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class MainModel extends BaseModel implements MainModelContract {

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public Observable<QuerySwitchConfigResp> getSwitchConfig(BaseReq req) {
        // The request is passed through unchanged. Threading is left to the subscriber, as in
        // MainPresenter.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryClientSwitchStatus(req);

    }
}
