/*
 * Serves the video-making presenter's four network calls. Each one fetches the PhotoApi Retrofit
 * service from the repository manager and returns its Observable unchanged, adding no threading,
 * caching or mapping.
 */
package com.android.photo.xjxx.app.photovideo;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryImageToVideoTemplateResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.BaseModel;

import app.api.PhotoApi;

import io.reactivex.Observable;

import video.VideoMakeModelApi;

import com.jess.arms.integration.IRepositoryManager;

public class VideoMakeModel extends BaseModel implements VideoMakeModelApi {
    public VideoMakeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .submitAiAbility(req);
    }
    @Override
    public Observable<VodUploadInfoResp> getVodUploadInfo(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .createUploadImage(req);
    }

    @Override
    public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .queryAiAbilityResult(req);
    }

    /**
     * Adds nothing to BaseModel's own cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<QueryImageToVideoTemplateResp> queryImageToVideoTemplates(BaseReq req) {
        return mRepositoryManager.obtainRetrofitService(PhotoApi.class)
                .queryImageToVideoTemplateList(req);
    }
}
