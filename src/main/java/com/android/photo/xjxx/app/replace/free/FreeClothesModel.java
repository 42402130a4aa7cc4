/*
 * Model for the free-clothes screen that turns each contract call into a single Retrofit call on
 * the PhotoApi service from the repository manager. uploadInfo requests the upload targets and
 * submitAbility posts the ability request. Both return the Observable unchanged, leaving
 * subscription and threading to the caller.
 */
package com.android.photo.xjxx.app.replace.free;

import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import freeclothes.FreeClothesContractModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

public class FreeClothesModel extends BaseModel implements FreeClothesContractModel {

    public FreeClothesModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAbility(SubmitAiAbilityReq params) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(params);
    }

    @Override
    public Observable<UploadInfoListResp> uploadInfo(UploadInfoReq params) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImageList(params);
    }

    /**
     * Only delegates to the base cleanup; this model keeps no state of its own to release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
