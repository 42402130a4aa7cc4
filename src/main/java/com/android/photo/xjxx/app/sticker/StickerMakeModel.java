/*
 * Provides the presenter with network calls for sticker data. Each query gets the PhotoApi
 * Retrofit service from the repository manager and returns its Observable unchanged, so
 * subscribing to it and choosing threads are left to the caller.
 */
package com.android.photo.xjxx.app.sticker;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryStickerReq;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.QueryStickerListResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import app.api.PhotoApi;
import app.sticker.mvp.StickerModel;

import com.jess.arms.integration.IRepositoryManager;

public class StickerMakeModel extends BaseModel implements StickerModel {


    public StickerMakeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryListTabCategoryResp> queryTabCategories(BaseReq req) {
        // Categories come from queryStickerCategoryList.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryStickerCategoryList(req);
    }

    @Override
    public Observable<QueryStickerListResp> queryStickers(QueryStickerReq req) {
        // A category's stickers come from queryStickerCategoryStyleList.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryStickerCategoryStyleList(req);
    }
}
