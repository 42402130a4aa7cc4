/*
 * Fetches one page of recommended portraits by getting the PhotoApi Retrofit service through the
 * repository manager and passing the query straight to it.
 */
package com.android.photo.xjxx.app.photography.home;

import com.android.photo.xjxx.api.model.req.BaseQueryReq;
import com.android.photo.xjxx.api.model.resp.PortraitRecommendResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.PhotoApi;

import photographyhome.HomeModel;

import com.jess.arms.integration.IRepositoryManager;

public class PhotographyHomeModel extends BaseModel implements HomeModel {

    public PhotographyHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PortraitRecommendResp> getPortraitRecommend(BaseQueryReq reqInfo) {
        // No response is cached here; paging, threading and error handling are left to the
        // presenter that subscribes.
        return this.mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryPortraitRecommendList(reqInfo);
    }
}
