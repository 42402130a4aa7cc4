package com.android.photo.xjxx.app.background;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Fetches the style list for the background screen through the PhotoApi service.
 */
public class ReplaceBackgroundModel extends BaseModel implements IReplaceBackgroundModel {

    public ReplaceBackgroundModel(xe.h_2 repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The returned Observable does no work until it is subscribed.
     */
    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq queryAbilityListReq) {
        return a.a(PhotoApi.class).queryAiAbilityStyleList(queryAbilityListReq);
    }
}
