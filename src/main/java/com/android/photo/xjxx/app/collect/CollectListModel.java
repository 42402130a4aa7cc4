/*
 * Gives the presenter its two network calls, querying a page of favourites and deleting one,
 * through the Retrofit PhotoApi service from the repository manager. Each method returns the
 * service's Observable unchanged, so nothing is sent until the presenter subscribes and picks the
 * threads.
 */
package com.android.photo.xjxx.app.collect;

import com.android.photo.xjxx.api.model.req.BaseQueryReq;
import com.android.photo.xjxx.api.model.req.UnCollectReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.UserFavoriteResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;
import collect.CollectListContractModel;

import io.reactivex.Observable;

import com.jess.arms.integration.IRepositoryManager;

public class CollectListModel extends BaseModel implements CollectListContractModel {
    public CollectListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> uncollect(UnCollectReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).deleteAbilityStyleFavorite(req);
    }

    @Override
    public Observable<UserFavoriteResp> queryFavorites(BaseQueryReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryUserAbilityStyleFavorites(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
