/*
 * Supplies the camera result screen's network calls. Each of its four request methods obtains the
 * PhotoApi Retrofit service from the repository manager. It returns that endpoint's Observable
 * unsubscribed, leaving scheduling, lifecycle binding and error handling to the presenter.
 */
package com.android.photo.xjxx.app.camera.result;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryCameraResultListResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import app.api.PhotoApi;
import cameraresult.CameraResultRepository;

public class CameraResultModel extends BaseModel implements CameraResultRepository {

    public CameraResultModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryCameraResultListResp> queryCameraResultList(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryCameraResultAbilityList(req);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }

    /**
     * Maps the upload-info query to PhotoApi.createUploadImage. The presenter passes the response
     * data to showUploadInfo.
     */
    @Override
    public Observable<VodUploadInfoResp> queryVodUploadInfo(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
    }

    /**
     * Takes a request id wrapped in AiAbilityResultReq and returns the processing status that the
     * presenter forwards to showResult.
     */
    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
