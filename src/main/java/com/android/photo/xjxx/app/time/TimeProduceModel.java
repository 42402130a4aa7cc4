/*
 * Data source for the screen, built on the app's repository manager. Each call obtains the
 * PhotoApi Retrofit service and returns its Observable unsubscribed, so threading and error
 * handling are left to the presenter. getUploadInfo requests upload credentials, and
 * submitAiAbility submits the uploaded media for processing.
 */
package com.android.photo.xjxx.app.time;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import time.inject.TimeProduceDataSource;

import com.jess.arms.integration.IRepositoryManager;

import app.api.PhotoApi;

public class TimeProduceModel extends BaseModel implements TimeProduceDataSource {

    public TimeProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(submitAiAbilityReq);
    }

    @Override
    public Observable<VodUploadInfoResp> getUploadInfo(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
