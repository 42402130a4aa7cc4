/*
 * Fetches the category tabs. It gets the PhotoApi Retrofit service from the repository manager and
 * returns its observable unchanged, leaving threading and subscription to the caller;
 * DressMainPresenter subscribes on the io scheduler.
 */
package com.android.photo.xjxx.app.dress.main;

import app.api.PhotoApi;

import com.jess.arms.integration.IRepositoryManager;

import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.BaseModel;

import dressmain.DressMainModelContract;

import io.reactivex.Observable;

public class DressMainModel extends BaseModel implements DressMainModelContract {

    public DressMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryListTabCategoryResp> queryListTabCategory(QueryCategoryReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityCategoryList(req);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
