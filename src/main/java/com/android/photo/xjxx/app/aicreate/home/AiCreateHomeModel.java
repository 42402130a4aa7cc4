/*
 * Supplies the two network calls behind the AI creation home screen: the ability category list and
 * the ability list. Both go through the PhotoApi Retrofit service obtained from the repository
 * manager. Each method only builds an Observable, and the presenter subscribes to it and picks the
 * threads.
 */
package com.android.photo.xjxx.app.aicreate.home;

import aicreatehome.AiCreateHomeModelInterface;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.entity.AiCreateAbilityInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class AiCreateHomeModel extends BaseModel implements AiCreateHomeModelInterface {

    public AiCreateHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QueryListTabCategoryResp> queryCategories(QueryCategoryReq request) {
        // The service is obtained again on every call rather than kept in a field.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityCategoryList(request);
    }
    
    @Override
    public Observable<BaseResp<List<AiCreateAbilityInfo>>> queryAbilities(BaseReq request) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiCreateTabAbilityList(request);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
