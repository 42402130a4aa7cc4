/*
 * Network model for the save-success screen. Each of its three methods fetches the PhotoApi
 * Retrofit service from the repository manager and returns that service's Observable for the
 * matching request. It holds no state of its own beyond the repository manager passed to
 * BaseModel.
 */
package com.android.photo.xjxx.app.create.success;

import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import templateproduce.TemplateProduceModel;

import com.jess.arms.integration.IRepositoryManager;

public class TemplateSaveSuccessModel extends BaseModel implements TemplateProduceModel {
    public TemplateSaveSuccessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitMatting(SubmitMattingReq req) {
        // The service is looked up on every call rather than kept in a field; any caching is up to
        // the repository manager.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitMatting(req);
    }

    @Override
    public Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryMattingResult(req);
    }

    @Override
    public Observable<UploadInfoListResp> createUploadImageList(UploadInfoReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImageList(req);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
