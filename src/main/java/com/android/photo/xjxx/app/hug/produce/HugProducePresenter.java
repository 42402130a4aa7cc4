/*
 * Asks the server whether the hug ability can run for a given media, style and ability id, and
 * reports the answer to the view. The request is sent on the io scheduler, the result comes back
 * on the main thread, and the subscription goes through a lifecycle transformer built from the
 * view. A response with a true flag and data goes to the view's showError with the data's status,
 * message and request id. A false flag or missing data is routed to onError.
 */
package com.android.photo.xjxx.app.hug.produce;

import app.hugproduce.di.HugProduceModelContract;
import app.hugproduce.di.HugProduceViewContract;

import app.common.ErrorHandlingSubscriber;

import app.support.NativeLog;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HugProducePresenter extends BasePresenter<HugProduceModelContract, HugProduceViewContract> {
  RxErrorHandler mErrorHandler;

  public HugProducePresenter(HugProduceModelContract model, HugProduceViewContract rootView) {
    super(model, rootView);
  }

  public void queryAiAbilityAvailable(String mediaId, int styleId, int aiAbilityId) {
    NativeLog.debug("dev", TAG + " -> queryAiAbilityAvailable :  mediaId : " + mediaId + " styleId : " + styleId);
    SubmitAiAbilityReq request = new SubmitAiAbilityReq(mediaId, styleId, aiAbilityId);
    Observable<SubmitImgResp> observable = mModel.submitAiAbility(request)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> onSubscribeStart(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideLoading());

    observable.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(mErrorHandler) {
          @Override
          public void onNext(SubmitImgResp result) {
            super.onNext(result);
            if (mRootView != null) {
              if (result.isFlag() && result.getData() != null) {
                mRootView.showError(result.getData().getStatus(), result.getData().getReturn_msg(), result.getData().getRequestId());
              } else {
                // A false flag or missing data is treated like a failure: the onError override
                // below runs, which also hides the view's loading state.
                onError(new Throwable());
              }
            }
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {
            // The view's own hideLoading is called only here; the doFinally step above calls this
            // class's static hideLoading instead.
            super.onError(e);
            if (mRootView != null) {
              mRootView.hideLoading();
            }
          }
        });
  }

  private static void onSubscribeStart(Disposable disposable) throws Exception {

  }

  private static void hideLoading() throws Exception {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleared after the base teardown, so a destroyed presenter holds no error handler.
    mErrorHandler = null;
  }
}
