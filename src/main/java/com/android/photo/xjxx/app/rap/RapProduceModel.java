/*
 * Network data source for the rap screen. Each method gets the PhotoApi Retrofit service from the
 * repository manager and returns that call's Observable unchanged, so the presenter decides
 * threading and subscription.
 */
package com.android.photo.xjxx.app.rap;

import app.api.PhotoApi;
import app.rap.di.RapProduceDataSource;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class RapProduceModel extends BaseModel implements RapProduceDataSource {

    public RapProduceModel(IRepositoryManager repositoryManager) {

        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
    }

    @Override
    public Observable<VodUploadInfoResp> fetchUploadInfo(BaseReq req) {
        // Upload credentials come from the createUploadImage endpoint. The activity then feeds
        // them to OssUploader.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).createUploadImage(req);
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req) {

        // Polled by the presenter for a submitted task's state, which the activity receives in
        // showResult.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(req);
    }

    @Override
    public Observable<CollectResp> collect(CollectReq req) {
        // Favouriting maps to the addAbilityStyleFavorite endpoint.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).addAbilityStyleFavorite(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
