/*
 * Turns each VideoDressService call into a PhotoApi call. Every method fetches the PhotoApi
 * Retrofit service from the repository manager and returns the endpoint's Observable unchanged.
 * Several method names differ between the two sides, so when tracing a request, follow the body
 * rather than the method name.
 */
package com.android.photo.xjxx.app.videodress;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import videodress.di.VideoDressService;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Thin adapter from VideoDressService onto PhotoApi. No method here subscribes, so the caller
 * chooses threads and lifetime.
 */
public class VideoDressModel extends BaseModel implements VideoDressService{

    /**
     * The repository manager comes from the component's RepositoryManagerProvider, which reads it
     * from the app component.
     */
    public VideoDressModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq queryAbilityListReq) {
        // Maps to queryAiAbilityStyleList. The presenter uses this single endpoint for both the
        // default ability list and the style list.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityStyleList(queryAbilityListReq);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(submitAiAbilityReq);
    }

    @Override
    public Observable<VodUploadInfoResp> requestVodUploadInfo(BaseReq baseReq) {
        // Maps to createUploadImage, sending a plain BaseReq.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq aiAbilityResultReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(aiAbilityResultReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
