/*
 * Runs the screen's two network steps. getUploadImageAuth fetches upload credentials and hands
 * them to the view, and submitImg sends the media id with the style and ability ids. submitImg
 * answers the view through showSubmitResult on both success and error paths, using status 0 and
 * the more_people_pending string for any failure. Both requests run on the io scheduler and
 * deliver on the main thread, and every callback checks mRootView before using it.
 */
package com.android.photo.xjxx.app.time;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.support.NativeLog;
import app.support.GuideLogger;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import time.inject.TimeProduceDataSource;
import time.inject.TimeProduceView;

public class TimeProducePresenter extends BasePresenter<TimeProduceDataSource, TimeProduceView> {
    /**
     * Package-private so TimeProducePresenterInjector can assign it; it is passed to each
     * ErrorHandlingSubscriber, and onDestroy clears it.
     */
    RxErrorHandler errorHandler;

    public TimeProducePresenter(TimeProduceDataSource model, TimeProduceView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    //获取上传图片凭证
    public void getUploadImageAuth() {
        // Two paths call the view's showProgress, which closes the upload dialog: a response whose
        // flag is not set, and a request error. The catch only covers exceptions thrown while
        // building and subscribing the chain.
        try {
            mModel.getUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp vodUploadInfoResp) {
                            super.onNext(vodUploadInfoResp);
                            if (mRootView != null) {
                                if (vodUploadInfoResp != null && vodUploadInfoResp.isFlag()) {
                                    mRootView.showUploadInfo(vodUploadInfoResp.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.showProgress();
                                        GuideLogger.getInstance().showToast(vodUploadInfoResp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            if (mRootView != null) {
                                mRootView.showProgress();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    private static void onFinallyAction() throws Exception {
    }

    private static void acceptDisposable(Disposable d) throws Exception {
    }


    public void submitImg(String mediaId, int styleId, int abilityId) {
        NativeLog.debug("dev", TAG + " -> submitImg :  mediaId : " + mediaId + " styleCode : " + styleId);
        // Unlike getUploadImageAuth, this chain is bound to the view's lifecycle through
        // RxLifecycleUtils, so the subscription ends with the view.
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, abilityId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> acceptDisposable(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(TimeProducePresenter::onFinallyAction)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp submitImgResp) {
                        super.onNext(submitImgResp);
                        if (mRootView != null) {
                            // A flagged response with data passes on the server's status, message
                            // and request id, and status 1 makes the view open the waiting screen.
                            // Otherwise the view gets status 0 and request id "0", which only
                            // shows a toast.
                            if (submitImgResp.isFlag() && submitImgResp.getData() != null) {
                                mRootView.showSubmitResult(submitImgResp.getData().getStatus(),
                                        submitImgResp.getData().getReturn_msg(), submitImgResp.getData().getRequestId());
                            } else {
                                mRootView.showSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Request errors end the same way as a rejected response, so the view
                        // always gets a status to show.
                        super.onError(throwable);
                        if (mRootView != null) {
                            mRootView.showSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
