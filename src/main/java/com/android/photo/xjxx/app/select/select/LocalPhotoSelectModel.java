/*
 * Provides photo-selection data: each method fetches the PhotoApi Retrofit service from the
 * repository manager given at construction. It returns that service's Observable without
 * subscribing, leaving threading and subscription to the caller.
 */
package com.android.photo.xjxx.app.select.select;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import photoselect.LocalPhotoSelectApi;

import com.jess.arms.integration.IRepositoryManager;

public class LocalPhotoSelectModel extends BaseModel implements LocalPhotoSelectApi {

    public LocalPhotoSelectModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq request) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(request);
    }

    /**
     * 获取 uploadinfo
     */
    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq param) {
        // Backed by PhotoApi.createUploadImage, with the BaseReq passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
