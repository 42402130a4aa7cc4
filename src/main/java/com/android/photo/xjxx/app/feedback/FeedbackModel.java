package com.android.photo.xjxx.app.feedback;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.FeedbackReq;
import com.android.photo.xjxx.api.model.resp.AdviceTypeResp;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import feedback.di.FeedbackApi;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Model side of the feedback screen. Each call gets the PhotoApi service from the repository
 * manager and returns its Observable unsubscribed, so no request is made until the presenter
 * subscribes.
 */
public class FeedbackModel extends BaseModel implements FeedbackApi {

    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<AdviceTypeResp> queryAdviceTypes(BaseReq baseReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .queryAdviceTypes(baseReq);
    }

    @Override
    public Observable<BaseResp> submitFeedback(FeedbackReq feedbackReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .saveAdvice(feedbackReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
