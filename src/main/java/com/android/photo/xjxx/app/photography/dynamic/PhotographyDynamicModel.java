/*
 * Supplies the network calls that PhotographyDynamicPresenter subscribes to, returning each
 * PhotoApi Observable unchanged. Nothing is sent until the caller subscribes. Several service
 * names map to differently named endpoints: getUploadInfo goes to createUploadImage, queryUserFace
 * to queryUserFaceRepository, and submitAiAbilityImage to queryAiAbilityAvailable.
 */
package com.android.photo.xjxx.app.photography.dynamic;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import app.photography.di.PhotographyDynamicService;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Forwards each PhotographyDynamicService call to one PhotoApi method from mRepositoryManager.obtainRetrofitService(PhotoApi.class).
 * Threads are not chosen here; the presenter sets them.
 */
public class PhotographyDynamicModel extends BaseModel implements PhotographyDynamicService {


    /**
     * BaseModel keeps this as mRepositoryManager, which every method reads to obtain the PhotoApi
     * service at call time.
     */
    public PhotographyDynamicModel(IRepositoryManager repositoryManager){
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }

    @Override
    public Observable<VodUploadInfoResp> getUploadInfo(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(req);
    }

    @Override
    public Observable<QueryUserFaceResp> queryUserFace(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryUserFaceRepository(req);
    }

    @Override
    public Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).deleteUserFace(req);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbilityImage(SubmitAiAbilityReq req) {
        // Takes the same request type as submitAiAbility but targets the queryAiAbilityAvailable
        // endpoint; the presenter's queryAiAbilityAvailable method is its caller.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityAvailable(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
