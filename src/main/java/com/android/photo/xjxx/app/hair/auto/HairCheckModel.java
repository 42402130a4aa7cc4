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

import integration.RepositoryManager;

/**
 * Thin data layer for the hair-check screen: each method maps one call to a PhotoApi endpoint.
 */
public class HairCheckModel extends BaseModel implements IHairCheckModel {

    public HairCheckModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<HairDetectStyleResp> detectHairStyle(BaseReq baseReq) {
        // Retrofit RxJava calls are cold: nothing is sent until the presenter subscribes.
        return a.obtainRetrofitService(PhotoApi.class).queryHairDetectStyle(baseReq);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq) {
        return a.obtainRetrofitService(PhotoApi.class).submitAiAbility(submitAiAbilityReq);
    }

    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq baseReq) {
        // Its response carries the upload credentials and the mediaId that the activity later
        // submits.
        return a.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
    }

    @Override
    public Observable<QueryUserFaceResp> queryUserFaces(BaseReq req) {
        return a.obtainRetrofitService(PhotoApi.class).queryUserFaceRepository(req);
    }

    @Override
    public Observable<BaseResp> deleteUserFace(DeleteUserFaceReq req) {
        return a.obtainRetrofitService(PhotoApi.class).deleteUserFace(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
