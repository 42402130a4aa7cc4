/*
 * Data layer for the hug-making screen. Each method fetches the PhotoApi Retrofit service from the
 * repository manager and returns that call's Observable without mapping it. There are three calls:
 * job submission, upload credentials and status queries. The presenter subscribes to these
 * Observables, and onDestroy only passes cleanup to the base model.
 */
package com.android.photo.xjxx.app.hug.make;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import hug.make.di.HugMakeApi;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class HugMakeModel extends BaseModel implements HugMakeApi {
    public HugMakeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        // The service is obtained on every call, so any caching of the service is left to the
        // repository manager.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }

    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req) {
        // The interface name and the API method name differ. getVodUploadInfo is backed by
        // createUploadImage.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
