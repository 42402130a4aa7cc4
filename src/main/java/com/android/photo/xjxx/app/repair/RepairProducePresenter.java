package com.android.photo.xjxx.app.repair;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.jess.arms.utils.RxLifecycleUtils;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.common.ErrorHandlingSubscriber;

import repair.produce.di.RepairProduceApi;
import repair.produce.di.RepairProduceView;

import util.Logger;
import util.ToastHelper;

/**
 * errorHandler is set by RepairProduceErrorHandlerInjector, not by the constructor. Each
 * subscriber reads it when the request subscribes, so it must be set before any request starts.
 */
public class RepairProducePresenter extends BasePresenter<RepairProduceApi, RepairProduceView> {
    RxErrorHandler errorHandler;


    // No-op hooks run on subscribe and when the stream terminates.
    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {
    }

    public RepairProducePresenter(RepairProduceApi model, RepairProduceView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(). Requests started after this get a null handler.
        this.errorHandler = null;
    }

    /**
     * This chain is not composed with the lifecycle binding, so the mRootView checks are what
     * guard callbacks that arrive after the view is gone.
     */
    public void getUploadImageAuth() {
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp response) {
                            super.onNext(response);
                            if (null != mRootView) {
                                // Only a non-null response with its flag set reaches
                                // showUploadInfo. Otherwise loading is hidden and the server
                                // message is shown as a toast.
                                if (null != response && response.isFlag()) {
                                    mRootView.showUploadInfo(response.getData());
                                } else {
                                    if (null != mRootView) {
                                        mRootView.hideLoading();
                                        ToastHelper.getInstance().show(response.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (null != mRootView) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing land here. Failures inside the
            // stream go to onError.
            Logger.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    public void submitImg(String mediaId, int styleCode, int tab) {
        Logger.log("jordan", TAG + " -> submitImg : " + " mediaId : " + mediaId + " styleCode : " + styleCode);
        // doOnSubscribe has no subscribeOn below it, so it runs on the calling thread. doFinally
        // follows observeOn, so on termination it runs on the main thread; it also runs on
        // disposal.
        this.mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleCode, tab))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showSubmitLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideSubmitLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A false flag or missing data gives the same fallback as a failed
                            // request: status 0, the pending text and request id "0".
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showResult(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                            } else {
                                mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    // Left empty with no super call, so the base subscriber's completion handling
                    // is skipped.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }


}
