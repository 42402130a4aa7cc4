/*
 * Repository for the dance home screen. It hands each request to the PhotoApi Retrofit service
 * obtained from the repository manager and returns the resulting Observable unchanged. Retries,
 * threading and error mapping are left to the presenter.
 */
package com.android.photo.xjxx.app.dance.home;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.jess.arms.mvp.BaseModel;

import dancehome.DanceHomeRepository;

import io.reactivex.Observable;

import java.util.List;

import com.jess.arms.integration.IRepositoryManager;

public class DanceHomeModel extends BaseModel implements DanceHomeRepository {

    public DanceHomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Gets the service on every call. The request is sent only when the presenter subscribes to
     * the returned Observable.
     */
    @Override
    public Observable<BaseResp<List<AiAbilityStyleInfo>>> queryAbilityStyles(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryNewDanceList(req);
    }

    /**
     * Returns the full category response wrapper, so the presenter checks isFlag and the data
     * itself.
     */
    @Override
    public Observable<QueryListTabCategoryResp> queryCategories(QueryCategoryReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityCategoryList(req);
    }
}
