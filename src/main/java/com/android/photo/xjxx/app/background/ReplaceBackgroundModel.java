/*
 * Implements the model by obtaining the PhotoApi Retrofit service from the injected repository
 * manager and returning its style-list call unchanged. Threading and error handling are left to
 * the caller.
 */
package com.android.photo.xjxx.app.background;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import com.jess.arms.integration.IRepositoryManager;

public class ReplaceBackgroundModel extends BaseModel implements IReplaceBackgroundModel {

    public ReplaceBackgroundModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq queryAbilityListReq) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityStyleList(queryAbilityListReq);
    }
}
