/*
 * Turns the template produce screen's four requests into PhotoApi calls: favorite collect, matting
 * submit, matting result query and upload credentials. The presenter subscribes to each Observable
 * and decides what the view shows from the response flag and data.
 */
package com.android.photo.xjxx.app.create.produce;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import templateproduce.TemplateProduceApi;

/**
 * Each call gets the PhotoApi service from the repository manager and returns its Observable
 * without subscribing. The caller chooses the threads and when the request runs.
 */
public class TemplateProduceModel extends BaseModel implements TemplateProduceApi {

    /**
     * BaseModel keeps repositoryManager as mRepositoryManager, which every request method reads.
     */
    public TemplateProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CollectResp> collect(CollectReq collectReq) {
        // Sends the collect request to addAbilityStyleFavorite; the presenter shows the favorite
        // id, or 0 when flag is false or data is missing.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .addAbilityStyleFavorite(collectReq);
    }

    @Override
    public Observable<SubmitImgResp> submitMatting(SubmitMattingReq submitMattingReq) {
        // The presenter passes the status, return message and request id from this response to the
        // view.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .submitMatting(submitMattingReq);
    }

    @Override
    public Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq aiImgResultReq) {
        // The presenter shows the returned status, message and URL list.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .queryMattingResult(aiImgResultReq);
    }

    /**
     * Maps to createUploadImageList. The activity expects one credential entry per picked photo.
     */
    @Override
    public Observable<UploadInfoListResp> uploadInfo(UploadInfoReq uploadInfoReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .createUploadImageList(uploadInfoReq);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
