package com.android.photo.xjxx.app.cartoon;

import cartoon.produce.di.CartoonProduceApi;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/*
 * 漫画风
 */
public class CartoonProduceModel extends BaseModel implements CartoonProduceApi {


    /**
     * Each call fetches the PhotoApi service and returns its Observable unsubscribed. Threads and
     * lifecycle are chosen by the presenter.
     */
    public CartoonProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }

    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).getVodUploadInfo(req);
    }

    @Override
    public Observable<CollectResp> collect(CollectReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).collect(req);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
