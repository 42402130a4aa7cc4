/*
 * Fetches the ability category list. queryCategories gets the PhotoApi Retrofit service from the
 * repository manager and returns its queryAiAbilityCategoryList observable, so the request is sent
 * only when the presenter subscribes.
 */
package com.android.photo.xjxx.app.abilitylist.home;

import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import contract.AbilityHomeModelContract;

import com.jess.arms.integration.IRepositoryManager;

public class AbilityHomeListModel extends BaseModel implements AbilityHomeModelContract {
    public AbilityHomeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryListTabCategoryResp> queryCategories(QueryCategoryReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityCategoryList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
