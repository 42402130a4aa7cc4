/*
 * A data layer for the waiting screen. Each method gets the Retrofit PhotoApi service from the
 * repository manager and returns the call's Observable without subscribing, so threading,
 * subscription and error mapping are left to the presenter.
 */
package com.android.photo.xjxx.app.wait;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.AiAbilityResumeReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryDanceFaceTemplateResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import contract.AiWaitingModelContract;

import com.jess.arms.integration.IRepositoryManager;

public class AiWaitingModel extends BaseModel implements AiWaitingModelContract {

    public AiWaitingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> resumeAiAbility(AiAbilityResumeReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).resumeAiAbilityRequest(req);
    }
    @Override
    public Observable<QueryAiAbilityResultResp> queryResult(AiAbilityResultReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(req);
    }

    @Override
    public Observable<QueryDanceFaceTemplateResp> queryFaceTemplates(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryDanceFaceTemplateList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
