/*
 * Repository for the waiting screen that turns a result request into the PhotoApi status call
 * through the framework's repository manager. Each call gets the Retrofit service from the manager
 * and returns its Observable as is, leaving threading to the presenter.
 */
package com.android.photo.xjxx.app.hair.wait;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import hairwait.HairWaitingRepository;

public class HairWaitingModel extends BaseModel implements HairWaitingRepository {

    public HairWaitingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .queryAiAbilityResult(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
