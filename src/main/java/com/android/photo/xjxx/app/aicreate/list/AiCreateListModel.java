/*
 * Supplies the style-list request for the presenter by passing it to the PhotoApi Retrofit service
 * taken from the repository manager. The Observable returned here has no scheduling; the presenter
 * chooses the threads.
 */
package com.android.photo.xjxx.app.aicreate.list;

import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import contract.PayRingService;

import com.jess.arms.integration.IRepositoryManager;

public class AiCreateListModel extends BaseModel implements PayRingService {

    public AiCreateListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListByIdReq req) {
        // The service is fetched from the repository manager on each call rather than kept in a
        // field.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityCategoryStyleList(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
