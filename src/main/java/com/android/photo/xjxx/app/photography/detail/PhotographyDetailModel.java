/*
 * Supplies the data calls of the photography detail screen by forwarding each request to the
 * matching method of the PhotoApi Retrofit service taken from the repository manager. Each method
 * returns the service's Observable as it is, with no scheduling or error handling, so the caller
 * picks threads and subscribes. Several methods map to differently named endpoints:
 * getVodUploadInfo to createUploadImage, collect to addAbilityStyleFavorite, getUserFaces to
 * queryUserFaceRepository, and queryAbilityList to queryAiAbilityStyleList.
 */
package com.android.photo.xjxx.app.photography.detail;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import photodetail.PhotographyDetailApi;

import com.jess.arms.integration.IRepositoryManager;

public class PhotographyDetailModel extends BaseModel implements PhotographyDetailApi {

    /**
     * The repository manager becomes mRepositoryManager in BaseModel and is the only source of the
     * service used below.
     */
    public PhotographyDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }

    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
    }

    @Override
    public Observable<CollectResp> collect(CollectReq collectReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).addAbilityStyleFavorite(collectReq);
    }

    @Override
    public Observable<QueryUserFaceResp> getUserFaces(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryUserFaceRepository(baseReq);
    }

    @Override
    public Observable<BaseResp> deleteUserFace(DeleteUserFaceReq deleteUserFaceReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).deleteUserFace(deleteUserFaceReq);
    }

    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq queryAbilityListReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityStyleList(queryAbilityListReq);
    }

    /**
     * Adds nothing to the cleanup BaseModel already does.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
