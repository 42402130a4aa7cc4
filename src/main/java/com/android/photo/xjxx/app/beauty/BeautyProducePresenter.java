package com.android.photo.xjxx.app.beauty;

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

import utils.RxTransformers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import produce.BeautyProduceModelApi;
import produce.BeautyProduceView;

public class BeautyProducePresenter extends BasePresenter<BeautyProduceModelApi, BeautyProduceView> {

    /**
     * Set after construction through PresenterErrorHandlerInjector, and null again after
     * onDestroy.
     */
    RxErrorHandler errorHandler;

    public BeautyProducePresenter(BeautyProduceModelApi model, BeautyProduceView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Results arrive on the main thread. Every failure path calls onAuthFailed, which closes the
     * upload dialog. A response with a false flag also toasts the server message.
     */
    public void requestUploadAuth() {
        try {
            BaseReq baseReq = new BaseReq();
            c.getUploadAuth(baseReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp data) {
                            super.onNext(data);

                            // The view may be gone by the time the response arrives, so it is
                            // checked before use.
                            if (d != null) {
                                if (data != null && data.isFlag()) {
                                    d.onUploadAuthSuccess(data.getData());
                                } else {
                                    if (d != null) {
                                        d.onAuthFailed();

                                        GuideLogger.getInstance().showToast(data.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (d != null) {
                                d.onAuthFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", a + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * Any failure (an error, a false flag or empty data) is reported as status 0 with the busy
     * text and request id "0". The view then shows the message instead of opening the waiting
     * screen.
     */
    public void submitAiImage(String mediaId, int accelerationType, int abilityId) {
        NativeLog.debug("dev", a + " -> submitImg :  mediaId : " + mediaId + " styleCode : " + accelerationType);
        SubmitAiAbilityReq submitAiAbilityReq = new SubmitAiAbilityReq(mediaId, accelerationType, abilityId);
        c.submitAiAbility(submitAiAbilityReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(BeautyProducePresenter::onSubscribeStart)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(BeautyProducePresenter::onFinallyDone)
                .compose(RxTransformers.bindToLifecycle(d))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {

                    @Override
                    public void onNext(SubmitImgResp data) {
                        super.onNext(data);
                        if (d != null) {
                            if (data.isFlag() && data.getData() != null) {
                                d.onSubmitResult(data.getData().getStatus(), data.getData().getReturn_msg(), data.getData().getRequestId());
                            } else {
                                d.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (d != null) {
                            d.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    // Left empty, so completion adds nothing after onNext.
                    @Override
                    public void onComplete() {
                    }

                });
    }

    /**
     * Both hooks are empty and add no behaviour to the chain.
     */
    private static void onSubscribeStart(Disposable disposable) throws Exception {

    }

    private static void onFinallyDone() throws Exception {
    }
}
