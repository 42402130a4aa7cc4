/*
 * Data layer for the dynamic-emote screen. Each method takes a request object, looks up the
 * PhotoApi service through the repository manager, and returns that service's Observable for the
 * call without subscribing to it. The presenter decides which threads to use and when to
 * subscribe. The class holds no state of its own beyond the inherited repository manager.
 */
package com.android.photo.xjxx.app.emote.dynamic;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import contract.DynamicEmoteModelContract;

import com.jess.arms.integration.IRepositoryManager;

public class DynamicEmoteModel extends BaseModel implements DynamicEmoteModelContract {
    public DynamicEmoteModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitImg(SubmitAiAbilityReq params) {
        // The service is fetched from mRepositoryManager on every call instead of being kept in a
        // field, so this class stores no service reference.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .submitAiAbility(params);
    }

    @Override
    public Observable<VodUploadInfoResp> getUploadImageAuth(BaseReq req) {
        // The BaseReq is passed through unchanged, and the request carries whatever that object
        // holds.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .createUploadImage(req);
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryImgResult(AiAbilityResultReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .queryAiAbilityResult(req);
    }

    @Override
    public Observable<CollectResp> collectEmote(CollectReq req) {
        // Maps collecting or uncollecting a style onto the style-favorite endpoint. The styleId
        // and status packed into CollectReq decide which one happens.
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .addAbilityStyleFavorite(req);
    }

    @Override
    public void onDestroy() {
        // There are no resources of its own to release, so cleanup is left entirely to BaseModel.
        super.onDestroy();
    }
}
