/*
 * Supplies the dance list data source by calling the PhotoApi Retrofit service obtained from the
 * repository manager. Each queryAbilityList call returns a new Observable for one page request,
 * and threading and subscription are left to the caller.
 */
package com.android.photo.xjxx.app.dance.list;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import dance.inject.DanceListDataSource;

import com.jess.arms.integration.IRepositoryManager;

public class DanceListModel
        extends BaseModel
        implements DanceListDataSource {

    public DanceListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListByIdReq data) {
        // The request carries the page index, page size and style id exactly as the presenter
        // built them.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityCategoryStyleList(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
