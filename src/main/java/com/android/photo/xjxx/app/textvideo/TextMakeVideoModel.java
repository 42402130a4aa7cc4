/*
 * Turns each of three request objects into an Observable from the PhotoApi Retrofit service that
 * the repository manager supplies. None of the methods subscribe or choose a thread; the caller
 * does both, and a Retrofit call only runs once it is subscribed to.
 */
package com.android.photo.xjxx.app.textvideo;

import app.api.PhotoApi;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BaseModel;

import com.jess.arms.integration.IRepositoryManager;

import io.reactivex.Observable;

import mvp.TextMakeVideoModelContract;

public class TextMakeVideoModel extends BaseModel implements TextMakeVideoModelContract {
   public TextMakeVideoModel(IRepositoryManager manager) {
      super(manager);
   }

   @Override
   public Observable<QueryAbilityListResp> queryAbilityList(QueryAbilityListReq req) {
      // The list request goes to queryAiAbilityStyleList, which has a different name from this
      // method. The service is fetched from the manager again on every call.
      return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityStyleList(req);
   }

   @Override
   public Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req) {
      return mRepositoryManager.obtainRetrofitService(PhotoApi.class).submitAiAbility(req);
   }

   @Override
   public Observable<QueryAiAbilityResultResp> queryAiAbilityResult(AiAbilityResultReq req) {
      return mRepositoryManager.obtainRetrofitService(PhotoApi.class).queryAiAbilityResult(req);
   }
}
