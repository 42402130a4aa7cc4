/*
 * Drives the hair-produce screen's requests. Each public method builds a request, subscribes to
 * the model's Observable on the io scheduler and delivers results to the view on the main thread.
 * Failures and unusable responses go through the same view callbacks with null or fallback values,
 * after the ErrorHandlingSubscriber base has handled them with mErrorHandler. mErrorHandler is
 * package-visible and must be set before a request starts, because each subscriber captures it
 * when created; onDestroy clears it.
 */
package com.android.photo.xjxx.app.hair;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;
import app.support.GuideLogger;
import app.support.NativeLog;

import hair.HairProduceModelApi;
import hair.HairProduceView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HairProducePresenter extends BasePresenter<HairProduceModelApi, HairProduceView> {
  RxErrorHandler mErrorHandler;

  public HairProducePresenter(HairProduceModelApi model, HairProduceView rootView) {
    super(model, rootView);
  }

  public void queryUserFace(){
    NativeLog.debug("oskar",TAG + " -> queryUserFace");
    // doOnSubscribe and doFinally bracket the request with the query loading hooks, whose bodies
    // are empty. observeOn places doFinally and the callbacks on the main thread, and the
    // lifecycle compose disposes the stream along with the view.
    mModel.queryUserFace(new BaseReq()).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> startQueryLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> stopQueryLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<QueryUserFaceResp>(mErrorHandler) {
          @Override
          public void onNext(QueryUserFaceResp queryUserFaceResp) {
            super.onNext(queryUserFaceResp);
            if (mRootView != null){
              // A response with flag false or null data is treated as a failure. this.onError
              // runs, so the error handler sees it and the view receives null, the same as for a
              // network error.
              if (queryUserFaceResp.isFlag() && queryUserFaceResp.getData() != null){
                mRootView.onUserFacesLoaded(queryUserFaceResp.getData());
              } else {
                this.onError(new Throwable());
              }
            }
          }

          // Overridden with an empty body, so ErrorHandlingSubscriber's own onComplete does not
          // run.
          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (mRootView != null){
              mRootView.onUserFacesLoaded(null);
            }
          }
        });

  }


  public void submitImg(String requestToken, int styleId, int hairId) {
    NativeLog.debug("oskar",TAG + " -> submitImg :  mediaId : " + requestToken + " styleId : " + styleId);
    mModel.submitAiAbility(new SubmitAiAbilityReq(requestToken, styleId, hairId)).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> startSubmitLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> stopSubmitLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(mErrorHandler) {
          @Override
          public void onNext(SubmitImgResp submitImgResp) {
            super.onNext(submitImgResp);
            if (mRootView != null) {
              // Success passes the server status, message and request id plus the caller's token.
              // A flag-false response instead yields status 0, the more_people_pending text, id
              // "0" and an empty token, the same values as the onError path.
              if (submitImgResp.isFlag() && submitImgResp.getData() != null) {
                mRootView.onAiAbilityResult(submitImgResp.getData().getStatus(), submitImgResp.getData().getReturn_msg(), submitImgResp.getData().getRequestId(), requestToken);
              } else {
                mRootView.onAiAbilityResult(0, GlobalApp.getContext().getString(R.string.more_people_pending), "0", "");
              }
            }

          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            if (mRootView != null) mRootView.onAiAbilityResult(0, GlobalApp.getContext().getString(R.string.more_people_pending), "0", "");
          }
        });

  }

  private static void startSubmitLoading(Disposable disposable) {

  }

  private static void stopSubmitLoading() {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after the base teardown; subscribers already created keep their own reference.
    this.mErrorHandler = null;
  }

  public void deleteUserFace(int faceId){
    NativeLog.debug("oskar",TAG + " -> deleteUserFace");
    // Only the base subscriber sees the result; the view is told of neither success nor failure.
    mModel.deleteUserFace(new DeleteUserFaceReq(faceId)).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> startDeleteLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> stopDeleteLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<BaseResp>(mErrorHandler) {
          @Override
          public void onNext(BaseResp baseResp) {
            super.onNext(baseResp);
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
          }
        });
  }

  private static void stopDeleteLoading() {

  }

  private static void startDeleteLoading(Disposable disposable) {

  }

  public void getUploadImageAuth() {
    // The try catches exceptions thrown while building or subscribing, such as from the model.
    // Errors emitted by the stream go to onError instead.
    try{
      // This stream has no loading hooks and is not bound to the view's lifecycle, so its
      // callbacks depend on the mRootView null checks.
      mModel.getVodUploadInfo(new BaseReq())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(mErrorHandler) {
            @Override public void onNext(VodUploadInfoResp respUploadImgAuth) {
              super.onNext(respUploadImgAuth);
              if(mRootView != null) {
                // A flag-false response calls onLoadFailed and shows the server message through
                // GuideLogger.
                if (respUploadImgAuth != null && respUploadImgAuth.isFlag()) {
                  mRootView.onUploadInfo(respUploadImgAuth.getData());
                } else {
                  if(mRootView != null) {
                    mRootView.onLoadFailed();
                    GuideLogger.getInstance().showToast(respUploadImgAuth.getMsg());
                  }
                }
              }
            }

            @Override public void onError(Throwable t) {
              super.onError(t);
              if(mRootView != null) {
                mRootView.onLoadFailed();
              }
            }
          });
    }catch (Exception e){
      NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
    }
  }

  private static void startQueryLoading(Disposable disposable) {

  }

  private static void stopQueryLoading() {

  }

}
