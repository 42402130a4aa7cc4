/*
 * Fetches the create-tab ability list by obtaining the PhotoApi Retrofit service from the
 * repository manager and calling queryCreateTabAbilityList. The presenter subscribes to the
 * returned Observable and chooses its threads.
 */
package com.android.photo.xjxx.app.create.home;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.HomeAbilityResp;
import com.jess.arms.mvp.BaseModel;

import createhome.HomeAbilityModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class CreateHomeModel extends BaseModel implements HomeAbilityModel {

    public CreateHomeModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<HomeAbilityResp> requestHomeAbility(BaseReq req) {
        // The service is obtained from the manager on each call, and the request is passed through
        // unchanged.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .queryCreateTabAbilityList((req));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
