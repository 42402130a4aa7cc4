/*
 * Backs ProduceModel with two PhotoApi calls taken from the repository manager's Retrofit
 * services: one fetches upload credentials, the other submits an uploaded image for an AI ability.
 * The Observables are returned unscheduled, and the presenter chooses their threads.
 */
package com.android.photo.xjxx.app.common;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import app.produce.ProduceModel;

public class CommonProduceModel extends BaseModel implements ProduceModel {

    public CommonProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        Observable<SubmitImgResp> submitImgRespObservable = mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
        return submitImgRespObservable;
    }

    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req) {
        // Maps to PhotoApi.createUploadImage; the presenter passes a fresh, unfilled BaseReq.
        Observable<VodUploadInfoResp> baseRspObservable = mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
        return baseRspObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
