package com.android.photo.xjxx.app.dance.list;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import dance.inject.DanceListDataSource;

import xe.h_2;

/**
 * Data source for the dance list; each query goes straight to PhotoApi.
 */
public class DanceListModel
        extends BaseModel
        implements DanceListDataSource {

    public DanceListModel(h_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListByIdReq data) {
        // Returns the API's Observable as is; threading is set by the caller.
        return a.a(PhotoApi.class).queryAiAbilityCategoryStyleList(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
