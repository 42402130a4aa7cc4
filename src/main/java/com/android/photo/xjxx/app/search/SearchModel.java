/*
 * Exposes the search screen's three network queries: hot keywords, hot ability styles and a paged
 * ability search. Each call looks up the PhotoApi Retrofit service through the repository manager
 * and returns its Observable as is. No threading, mapping or error handling happens here;
 * SearchPresenter picks the schedulers, subscribes, and checks the response flag and data.
 */
package com.android.photo.xjxx.app.search;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.HotKeywordInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SearchAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import app.contract.SearchModelContract;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

public class SearchModel extends BaseModel implements SearchModelContract {

    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp<List<HotKeywordInfo>>> hotKeywordSearch(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).hotKeywordSearch(req);
    }

    @Override
    public Observable<BaseResp<List<AiAbilityStyleInfo>>> hotAbilitySearch(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).hotAbilitySearch(req);
    }

    @Override
    public Observable<QueryAbilityListResp> searchAbility(SearchAbilityReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).searchAbility(req);
    }

    @Override
    public void onDestroy() {
        // Only delegates; the class keeps no state of its own to release.
        super.onDestroy();
    }
}
