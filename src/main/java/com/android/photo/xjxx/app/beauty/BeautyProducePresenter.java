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

import com.jess.arms.utils.RxLifecycleUtils;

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
            mModel.getUploadAuth(baseReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp data) {
                            super.onNext(data);

                            // The view may be gone by the time the response arrives, so it is
                            // checked before use.
                            if (mRootView != null) {
                                if (data != null && data.isFlag()) {
                                    mRootView.onUploadAuthSuccess(data.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.onAuthFailed();

                                        GuideLogger.getInstance().showToast(data.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.onAuthFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.e("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * Any failure (an error, a false flag or empty data) is reported as status 0 with the busy
     * text and request id "0". The view then shows the message instead of opening the waiting
     * screen.
     */
    public void submitAiImage(String mediaId, int accelerationType, int abilityId) {
        NativeLog.d("dev", TAG + " -> submitImg :  mediaId : " + mediaId + " styleCode : " + accelerationType);
        SubmitAiAbilityReq submitAiAbilityReq = new SubmitAiAbilityReq(mediaId, accelerationType, abilityId);
        mModel.submitAiAbility(submitAiAbilityReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(BeautyProducePresenter::onSubscribeStart)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(BeautyProducePresenter::onFinallyDone)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {

                    @Override
                    public void onNext(SubmitImgResp data) {
                        super.onNext(data);
                        if (mRootView != null) {
                            if (data.isFlag() && data.getData() != null) {
                                mRootView.onSubmitResult(data.getData().getStatus(), data.getData().getReturn_msg(), data.getData().getRequestId());
                            } else {
                                mRootView.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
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
