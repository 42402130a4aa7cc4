package com.android.photo.xjxx.app.photography.dynamic;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;
import support.Logger;

import app.common.ErrorHandlingSubscriber;

import app.photography.di.PhotographyDynamicService;
import app.photography.di.PhotographyDynamicView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each public request method subscribes on the io scheduler and observes on the Android main
 * thread. So onNext, onError and doFinally run on the main thread, and every callback returns
 * early when d is null.
 */
public class PhotographyDynamicPresenter extends BasePresenter<PhotographyDynamicService, PhotographyDynamicView> {
    /**
     * Set by PresenterMembersInjector and cleared in onDestroy. Each ErrorHandlingSubscriber gets
     * the value held when its request is built, so a request made before injection or after
     * destroy gets null.
     */
    RxErrorHandler errorHandler;

    public PhotographyDynamicPresenter(PhotographyDynamicService model, PhotographyDynamicView rootView) {
        super(model, rootView);
    }

    /**
     * num is passed into the request unchanged. A false flag, null data and an error all give d
     * the same result: status 0, the more_people_pending text and requestId "0".
     */
    public void submitImg(String dynamicOss, int styleId,int num){
        Logger.debug("dev_log", TAG + " -> submitImg" +" :  mediaId : " + dynamicOss + " styleId : " + styleId);
        mModel.submitAiAbility(new SubmitAiAbilityReq(dynamicOss,styleId,num))
           .subscribeOn(Schedulers.io())
           .doOnSubscribe(PhotographyDynamicPresenter::showSubmitImgLoading)
           .observeOn(AndroidSchedulers.mainThread())
           .doFinally(PhotographyDynamicPresenter::hideSubmitImgLoading)
           .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
           .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler){
               @Override public void onNext(SubmitImgResp submitImgResp) {
                   super.onNext(submitImgResp);
                   if(mRootView == null) return;
                   // Only a true flag with non-null data counts as success. The other fields are
                   // read from data only after that check.
                   if(submitImgResp.isFlag() && submitImgResp.getData() != null){
                       mRootView.showSubmitResult(submitImgResp.getData().getStatus()
                               , submitImgResp.getData().getReturn_msg()
                               , submitImgResp.getData().getRequestId());
                   }else{
                       mRootView.showSubmitResult(0
                               ,GlobalApp.getAppContext().getString(R.string.more_people_pending)
                               ,"0");
                   }
               }

               // Left empty without calling super, so the base onComplete of
               // ErrorHandlingSubscriber never runs for this request.
               @Override public void onComplete() {

               }

               @Override public void onError(Throwable t) {
                   super.onError(t);
                   if(mRootView == null) return;
                   mRootView.showSubmitResult(0
                           ,GlobalApp.getAppContext().getString(R.string.more_people_pending)
                           ,"0");
               }
           });
    }
    public void queryUserFace(){
        Logger.debug("dev_log",TAG + " -> queryUserFace");
        mModel.queryUserFace(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(PhotographyDynamicPresenter::showUserFaceLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PhotographyDynamicPresenter::hideUserFaceLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryUserFaceResp>(errorHandler){
                    @Override public void onNext(QueryUserFaceResp queryUserFaceResp) {
                        super.onNext(queryUserFaceResp);
                        if(mRootView == null) return;
                        if(queryUserFaceResp.isFlag() && queryUserFaceResp.getData() != null){
                            mRootView.showUserFaces(queryUserFaceResp.getData());
                        }else{
                            // A false flag or null data goes through onError with a bare
                            // Throwable. That way errorHandler also sees it, and d gets the same
                            // null as on a network error.
                            onError(new Throwable());
                        }
                    }

                    @Override public void onComplete() {

                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        if(mRootView == null) return;
                        mRootView.showUserFaces(null);
                    }
                });
    }

    /**
     * Uses submitAiAbilityImage, which reaches the queryAiAbilityAvailable endpoint. Success is
     * passed to showDeleteResult. A false flag, null data or an error all end in onUploadComplete.
     */
    public void queryAiAbilityAvailable(String dynamicOss, int styleId,int num) {
        Logger.debug("dev_log", TAG + " -> queryAiAbilityAvailable" + " :  mediaId : " + dynamicOss + " styleId : " + styleId);
        mModel.submitAiAbilityImage(new SubmitAiAbilityReq(dynamicOss,styleId,num))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(PhotographyDynamicPresenter::showAiAbilityLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(PhotographyDynamicPresenter::hideAiAbilityLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler){
                    @Override public void onNext(SubmitImgResp submitImgResp) {
                        super.onNext(submitImgResp);
                        if(mRootView == null) return;
                        if(submitImgResp.isFlag() && submitImgResp.getData() != null){
                            mRootView.showDeleteResult(submitImgResp.getData().getStatus(), submitImgResp.getData().getReturn_msg(), submitImgResp.getData().getRequestId());
                        }else {
                            onError(new Throwable());
                        }
                    }

                    @Override public void onComplete() {

                    }

                    @Override public void onError(Throwable t) {
                        super.onError(t);
                        if(mRootView == null) return;
                        mRootView.onUploadComplete();
                    }
                });
    }

    /**
     * On failure, showAiAbilityResult gets status 0, the request_error text and null for url,
     * cover url and video url. Every receiver of these URLs must accept null.
     */
    public void queryImgResult(String requestId){
        Logger.debug("dev_log",TAG + " -> queryImgResult" + " :  requestId : " + requestId);
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId))
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(PhotographyDynamicPresenter::showQueryImgResultLoading)
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(PhotographyDynamicPresenter::hideQueryImgResultLoading)
          .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
          .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler){
              @Override public void onNext(QueryAiAbilityResultResp queryAiAbilityResultResp) {
                  super.onNext(queryAiAbilityResultResp);
                  if(mRootView == null) return;
                  if(queryAiAbilityResultResp.isFlag() && queryAiAbilityResultResp.getData() != null){
                      mRootView.showAiAbilityResult(queryAiAbilityResultResp.getData().getStatus()
                              , queryAiAbilityResultResp.getData().getMsg()
                              , queryAiAbilityResultResp.getData().getUrl()
                              , queryAiAbilityResultResp.getData().getCoverUrl()
                              , queryAiAbilityResultResp.getData().getVideoUrl());
                  }else{
                      mRootView.showAiAbilityResult(0
                              ,GlobalApp.getAppContext().getString(R.string.request_error)
                              ,null,null,null);
                  }
              }

              @Override public void onComplete() {

              }

              @Override public void onError(Throwable t) {
                  super.onError(t);
                  if(mRootView == null) return;
                  mRootView.showAiAbilityResult(0
                          ,GlobalApp.getAppContext().getString(R.string.request_error)
                          ,null,null,null);
              }
          });
    }

    /**
     * Unlike the other requests, this one has no loading hooks and no compose step. Its onComplete
     * is not overridden, so the base one runs. The try block catches only exceptions thrown while
     * the chain is built and subscribed; later errors arrive in onError.
     */
    public void getUploadImageAuth(){
        try {
            mModel.getUploadInfo(new BaseReq()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                @Override public void onNext(VodUploadInfoResp vodUploadInfoResp) {
                    super.onNext(vodUploadInfoResp);
                    if(mRootView == null) return;
                    // Every failure calls onUploadStart. Only a false flag also shows the server
                    // message through GuideLogger.
                    if (vodUploadInfoResp != null && vodUploadInfoResp.isFlag()) {
                        mRootView.showUploadInfo(vodUploadInfoResp.getData());
                    } else {
                        if (mRootView != null){
                            mRootView.onUploadStart();
                            GuideLogger.getInstance().showMessage(vodUploadInfoResp.getMsg());
                        }
                    }
                }

                @Override public void onError(Throwable t) {
                    super.onError(t);
                    if (mRootView != null){
                        mRootView.onUploadStart();
                    }
                }
            });
        }catch (Exception e){
            Logger.error("xjxx",TAG + " -> getUploadImageAuth " ,e);
        }
    }
    public void deleteUserFace(int id){
        Logger.debug("dev_log",TAG + " -> deleteUserFace");
        mModel.deleteUserFace(new DeleteUserFaceReq(id))
          .subscribeOn(Schedulers.io())
          .doOnSubscribe(PhotographyDynamicPresenter::showDeleteUserFaceLoading)
          .observeOn(AndroidSchedulers.mainThread())
          .doFinally(PhotographyDynamicPresenter::hideDeleteUserFaceLoading)
          .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
          .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler){
              @Override public void onNext(BaseResp baseResp) {
                  super.onNext(baseResp);
              }

              @Override public void onComplete() {

              }

              @Override public void onError(Throwable t) {
                  super.onError(t);
              }
          });
    }
    /**
     * super runs first, then the field is cleared. Requests already subscribed keep the handler
     * that was passed to their subscriber's constructor.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    // Subscribe and finally hooks of the requests; they currently do nothing
    private static void showUserFaceLoading(Disposable disposable) throws Exception {
    }
    private static void hideUserFaceLoading() throws Exception {
    }
    private static void showSubmitImgLoading(Disposable disposable) throws Exception {
    }
    private static void hideSubmitImgLoading() throws Exception {
    }
    private static void showAiAbilityLoading(Disposable disposable) throws Exception {
    }
    private static void hideAiAbilityLoading() throws Exception {
    }
    private static void showQueryImgResultLoading(Disposable disposable) throws Exception {
    }
    private static void hideQueryImgResultLoading() throws Exception {
    }
    private static void showDeleteUserFaceLoading(Disposable disposable) throws Exception {
    }
    private static void hideDeleteUserFaceLoading() throws Exception {
    }
}
