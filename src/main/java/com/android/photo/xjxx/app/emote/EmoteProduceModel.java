/*
 * Data source for the emote screen. Each method obtains the PhotoApi Retrofit service from the
 * repository manager and returns its Observable unchanged; threading, lifecycle binding and error
 * handling are left to EmoteProducePresenter, which subscribes.
 */
package com.android.photo.xjxx.app.emote;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import emoteproduce.EmoteProduceModelContract;

import com.jess.arms.integration.IRepositoryManager;

public class EmoteProduceModel extends BaseModel implements EmoteProduceModelContract {


    public EmoteProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(baseReq);
    }

    @Override
    public Observable<VodUploadInfoResp> getUploadInfo(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
    }

    @Override
    public Observable<CollectResp> collect(CollectReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).addAbilityStyleFavorite(baseReq);
    }
}
