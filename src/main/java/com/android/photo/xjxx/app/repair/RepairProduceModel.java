/*
 * Acts as the data source for the repair-produce screen, turning each request into a call on the
 * Retrofit PhotoApi service obtained from the repository manager. Both methods return the
 * service's Observable unchanged and leave threading and subscription to RepairProducePresenter.
 */
package com.android.photo.xjxx.app.repair;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import repair.produce.di.RepairProduceApi;

import com.jess.arms.integration.IRepositoryManager;

public class RepairProduceModel extends BaseModel implements RepairProduceApi {

    public RepairProduceModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq submitAiAbilityReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(submitAiAbilityReq);
    }

    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq baseReq) {
        // getVodUploadInfo maps onto the service's createUploadImage endpoint.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(baseReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
