/*
 * Issues the template screen's three network calls: upload credentials, matting submission and
 * matting-result query. Each one asks the repository manager for the PhotoApi Retrofit service and
 * returns that service's Observable unchanged. Threading, loading state and error handling are
 * left to the caller, which is the presenter.
 */
package com.android.photo.xjxx.app.create.operation;

import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import contract.TemplateOperationModelInterface;

import io.reactivex.Observable;

/**
 * <p>
 * MVP Model 实现层，用于 API 请求
 */
public class TemplateOperationModel extends BaseModel implements TemplateOperationModelInterface {

    /**
     * The repository manager handed to BaseModel is the mRepositoryManager used by each method
     * below.
     */
    public TemplateOperationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 创建上传文件凭证
     *
     * @param req 请求参数
     * @return Observable
     */
    @Override
    public Observable<VodUploadInfoResp> createUploadImage(BaseReq req) {
        // The service is requested on every call; whether it is cached is up to the repository
        // manager.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
    }

    /**
     * 请求AI抠图
     *
     * @param req 请求参数
     * @return Observable
     */
    @Override
    public Observable<SubmitImgResp> submitMatting(SubmitMattingReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitMatting(req);
    }

    /**
     * 查询抠图结果
     *
     * @param req 请求参数
     * @return Observable
     */
    @Override
    public Observable<QueryMattingResultResp> queryMattingResult(AiImgResultReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryMattingResult(req);
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond BaseModel's own cleanup.
        super.onDestroy();
    }
}
