/*
 * Gives the presenter its network calls: each method obtains the PhotoApi Retrofit service from
 * the repository manager and returns that service's Observable, which the caller subscribes to.
 * onDestroy only defers to the base class.
 */
package com.android.photo.xjxx.app.production.list;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.DeleteProductionReq;
import com.android.photo.xjxx.api.model.req.QueryNewProductionReq;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.NewProductResp;
import com.android.photo.xjxx.api.model.resp.QueryProductionResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

import productionlist.IProductionListModel;

public class ProductionListModel extends BaseModel implements IProductionListModel {

    public ProductionListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewProductResp> queryNewProduction(QueryNewProductionReq req) {
        // Nothing is sent until the caller subscribes to the returned Observable.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryNewProduct(req);
    }

    @Override
    public Observable<QueryProductionResp> queryProductionPage(QueryProductionPageReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryUserAiProduction(req);
    }

    @Override
    public Observable<BaseResp> deleteProduction(DeleteProductionReq req) {
        // Deletion, whether of one item or of several, goes through the batch-delete endpoint with
        // a single request object.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).batchDeleteUserProduction(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
