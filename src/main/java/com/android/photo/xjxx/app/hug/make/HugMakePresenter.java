/*
 * Drives the hug-making screen's network calls: submitting an image for AI generation, querying a
 * result by request id, and fetching upload credentials. Each call builds a request, runs it on
 * the IO scheduler, delivers on the main thread and maps the response onto one HugMakeView
 * callback. A fixed fallback is used when the response is flagged as failed, has no data, or
 * errors. The errorHandler field is assigned from outside through PresenterErrorInjector and must
 * be set before a request, since each subscriber is built with it; onDestroy clears it.
 */
package com.android.photo.xjxx.app.hug.make;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import hug.make.di.HugMakeApi;
import hug.make.di.HugMakeView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.support.GuideLogger;
import app.support.NativeLog;

import com.jess.arms.utils.RxLifecycleUtils;

public class HugMakePresenter extends BasePresenter<HugMakeApi, HugMakeView> {
    /**
     * Package-private so that PresenterErrorInjector in the same package can assign it; it is read
     * when each request subscribes, not when the presenter is built.
     */
    RxErrorHandler errorHandler;

    public HugMakePresenter(HugMakeApi model, HugMakeView rootView) {
        super(model, rootView);
    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {
    }

    private static void showQueryLoading(Disposable disposable) throws Exception {
    }

    private static void hideQueryLoading() throws Exception {
    }

    /**
     * The chain is composed with the view's lifecycle binding, and every callback also checks
     * mRootView for null before touching the view.
     */
    public void queryImgResult(String requestId) {
        NativeLog.debug("devlog", TAG + " -> queryImgResult :  requestId : " + requestId);
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(HugMakePresenter::showQueryLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(HugMakePresenter::hideQueryLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp queryAiAbilityResultResp) {
                        super.onNext(queryAiAbilityResultResp);
                        if (mRootView != null) {
                            // Success needs both the flag and a non-null data object. For example,
                            // flag true with null data still falls to the else branch and reports
                            // status 0 with the generic request-error text.
                            if (queryAiAbilityResultResp.isFlag() && queryAiAbilityResultResp.getData() != null) {
                                mRootView.showGenerateResult(queryAiAbilityResultResp.getData().getStatus(), queryAiAbilityResultResp.getData().getMsg(), queryAiAbilityResultResp.getData().getUrl(),
                                        queryAiAbilityResultResp.getData().getCoverUrl(), queryAiAbilityResultResp.getData().getVideoUrl());
                            } else {
                                mRootView.showGenerateResult(0, GlobalApp.getInstance().getString(R.string.request_error), null, null, null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        //网络链接异常，超时或无网络连接等情况
                        if (mRootView != null) {
                            // Network failures report the same status 0 and message as an
                            // unsuccessful response, so the view cannot tell the two apart.
                            mRootView.showGenerateResult(0, GlobalApp.getInstance().getString(R.string.request_error), null, null, null);
                        }
                    }
                });
    }


    /**
     * Sends the media id with the chosen style, ability and prompt; on success the view gets the
     * server's status, return message and request id.
     */
    public void submitImg(String mediaId, int styleId, int abilityId, String userPrompt) {
        NativeLog.debug("devlog", TAG + " -> submitImg :  mediaId : " + mediaId + " styleId : " + styleId);
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, abilityId, userPrompt))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(HugMakePresenter::showSubmitLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(HugMakePresenter::hideSubmitLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp submitImgResp) {
                        super.onNext(submitImgResp);
                        if (mRootView != null) {
                            if (submitImgResp.isFlag() && submitImgResp.getData() != null) {
                                // On any failure, whether a flagged response or a network error,
                                // the view gets status 0, the pending-queue message and the
                                // literal request id "0"; onError below passes the same triple.
                                mRootView.showResult(submitImgResp.getData().getStatus(), submitImgResp.getData().getReturn_msg(), submitImgResp.getData().getRequestId());
                            } else {
                                mRootView.showResult(0, GlobalApp.getInstance().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        //网络链接异常，超时或无网络连接等情况
                        if (mRootView != null) {
                            mRootView.showResult(0, GlobalApp.getInstance().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the handler reference together with the base presenter's own teardown.
        this.errorHandler = null;
    }

    /**
     * Unlike the two requests above, this chain has no lifecycle binding and no loading hooks. A
     * flagged-success response passes its data to showUploadInfo; otherwise the view's loading
     * state is hidden and the server message is toasted.
     */
    public void getUploadImageAuth() {
        // The catch only sees exceptions thrown while the chain is assembled or subscribed;
        // failures of the request itself arrive in onError.
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp signatureResp) {
                            super.onNext(signatureResp);
                            if (mRootView != null) {
                                if (signatureResp != null && signatureResp.isFlag()) {
                                    mRootView.showUploadInfo(signatureResp.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        GuideLogger.getInstance().showToast(signatureResp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // Errors only clear the loading state; a toast is shown only for a
                            // flagged-failure response.
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }
}
