/*
 * Data layer that turns the presenter's two requests, upload credentials and image submission,
 * into calls on the PhotoApi Retrofit service taken from the repository manager.
 */
package com.android.photo.xjxx.app.beauty;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import produce.BeautyProduceModelApi;

import com.jess.arms.integration.IRepositoryManager;

public class BeautyProduceModel extends BaseModel implements BeautyProduceModelApi {

    public BeautyProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq body) {
        // Returns the Observable without subscribing; threading and subscription are left to the
        // presenter.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(body);
    }

    @Override
    public Observable<VodUploadInfoResp> getUploadAuth(BaseReq body) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
