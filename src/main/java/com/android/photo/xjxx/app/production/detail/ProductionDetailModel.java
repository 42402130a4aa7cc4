/*
 * Implements the detail service by sending each request to the PhotoApi Retrofit service obtained
 * from the repository manager. Deletion calls batchDeleteUserProduction and feedback calls
 * abilityResultFeedback. Scheduling and subscription are left to the presenter, which subscribes
 * on the IO scheduler and observes on the main thread.
 */
package com.android.photo.xjxx.app.production.detail;

import com.android.photo.xjxx.api.model.req.DeleteProductionReq;
import com.android.photo.xjxx.api.model.req.SubmitProductionFeedbackReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.jess.arms.mvp.BaseModel;

import productiondetail.inject.ProductionDetailService;

import io.reactivex.Observable;

import app.api.PhotoApi;

import com.jess.arms.integration.IRepositoryManager;

public class ProductionDetailModel extends BaseModel implements ProductionDetailService {
    public ProductionDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> deleteProduction(DeleteProductionReq req) {
        // A deletion of one media id goes through the batch delete endpoint, wrapped in a
        // DeleteProductionReq.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .batchDeleteUserProduction(req);
    }

    @Override
    public Observable<BaseResp> submitFeedback(SubmitProductionFeedbackReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
            .abilityResultFeedback(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
