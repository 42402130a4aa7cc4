/*
 * Supplies the hair-check network calls to the presenter layer. Each method obtains the PhotoApi
 * Retrofit service from the repository manager and returns that API's Observable unchanged, so
 * threading, subscription and error handling belong to the caller. Several method names differ
 * from the API methods they forward to.
 */
package com.android.photo.xjxx.app.hair.auto;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.HairDetectStyleResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.PhotoApi;

import haircheck.IHairCheckModel;

import com.jess.arms.integration.IRepositoryManager;

public class HairCheckModel extends BaseModel implements IHairCheckModel {

    public HairCheckModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HairDetectStyleResp> detectHairStyle(BaseReq baseReq) {
        // detectHairStyle forwards to PhotoApi.queryHairDetectStyle.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryHairDetectStyle(baseReq);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(submitAiAbilityReq);
    }

    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq baseReq) {
        // Upload credentials come from PhotoApi.createUploadImage, despite the getVodUploadInfo
        // name.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
    }

    @Override
    public Observable<QueryUserFaceResp> queryUserFaces(BaseReq req) {
        // queryUserFaces forwards to PhotoApi.queryUserFaceRepository.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryUserFaceRepository(req);
    }

    @Override
    public Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).deleteUserFace(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
