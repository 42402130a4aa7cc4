package com.android.photo.xjxx.app.collect;

import com.android.photo.xjxx.api.model.req.BaseQueryReq;
import com.android.photo.xjxx.api.model.req.UnCollectReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.UserFavoriteResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;
import collect.CollectListContractModel;

import io.reactivex.Observable;

import xe.h_2;

/**
 * Each call returns the PhotoApi observable unchanged. The presenter chooses the threads and
 * handles errors.
 */
public class CollectListModel extends BaseModel implements CollectListContractModel {
    public CollectListModel(h_2 repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResp> uncollect(UnCollectReq req) {
        return a.a(PhotoApi.class).deleteAbilityStyleFavorite(req);
    }

    @Override
    public Observable<UserFavoriteResp> queryFavorites(BaseQueryReq req) {
        return a.a(PhotoApi.class).queryUserAbilityStyleFavorites(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
