/*
 * Supplies the network calls for the magic-clear screen through the Retrofit service PhotoApi,
 * obtained from the repository manager that the component passes in. Each method returns the
 * service's Observable unchanged, so no request is sent until the presenter subscribes, and
 * threading is left to the caller.
 */
package com.android.photo.xjxx.app.clear;

import app.api.PhotoApi;
import app.magicclear.di.MagicClearModelContract;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MagicClearModel extends BaseModel implements MagicClearModelContract {

    public MagicClearModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }
    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req) {
        // The upload-info request maps to the service's createUploadImage call.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
