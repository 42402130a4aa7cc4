/*
 * Runs the rap-produce screen's network calls through the data source and reports each outcome to
 * the view. collect, queryImgResult and submitImg share one pattern. The request runs on the io
 * scheduler, its results are observed on the Android main thread, and the subscription is bound to
 * the view's lifecycle. An ErrorHandlingSubscriber passes errors to errorHandler before the view
 * gets a fallback value. getUploadImageAuth follows the same threading but has neither loading
 * hooks nor lifecycle binding. errorHandler is filled in after construction by
 * RapProducePresenterInjector and set to null in onDestroy.
 */
package com.android.photo.xjxx.app.rap;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.rap.di.RapProduceDataSource;
import app.rap.di.RapProduceView;

import app.support.GuideLogger;
import app.support.NativeLog;

import com.jess.arms.utils.RxLifecycleUtils;

public class RapProducePresenter extends BasePresenter<RapProduceDataSource, RapProduceView> {
    /**
     * Package-private so RapProducePresenterInjector can assign it; it stays null until that
     * injector runs and again after onDestroy.
     */
    RxErrorHandler errorHandler;

    public RapProducePresenter(RapProduceDataSource model, RapProduceView rootView) {
        super(model, rootView);
    }

    // Subscription hooks are intentionally empty.
    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    private static void showQueryLoading(Disposable disposable) throws Exception {
    }

    private static void hideQueryLoading() throws Exception {
    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {
    }

    /**
     * Reports the favoriteId to mRootView.showProgress on success. Any other outcome ends in
     * showProgress(0).
     */
    public void collect(int imageId, int type) {
        NativeLog.debug("owen", TAG + " -> collect");
        CollectReq baseReq = new CollectReq(imageId, type);
        // The loading hooks wrap the whole request: showLoading runs on subscribe, and hideLoading
        // runs in doFinally after success, error or disposal.
        mModel.collect(baseReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(RapProducePresenter::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(RapProducePresenter::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CollectResp>(errorHandler) {
                    @Override
                    public void onNext(CollectResp collectResp) {
                        super.onNext(collectResp);
                        if (null != mRootView) {
                            // A response counts as success only when isFlag is true and data is
                            // non-null. For example, flag true with null data still goes to
                            // onError, and the view gets 0.
                            if (collectResp.isFlag() && null != collectResp.getData()) {
                                mRootView.showProgress(collectResp.getData().getFavoriteId());
                            } else {
                                // Routing a bad response through onError makes it behave like a
                                // network error: the error handler is notified and the view
                                // receives 0.
                                onError(new Throwable());
                            }
                        }
                    }

                    // Replaces the superclass's onComplete with a no-op; the doFinally hook still
                    // runs.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.showProgress(0);
                        }
                    }
                });
    }

    /**
     * Fetches upload credentials and hands them to mRootView.showUploadInfo. A false flag or an
     * error calls onRequestFailed instead, so the view always gets one of the two outcomes.
     */
    public void getUploadImageAuth() {
        // The try covers only building and subscribing; failures during the request arrive in
        // onError, not in the catch.
        try {
            BaseReq baseReq = new BaseReq();
            mModel.fetchUploadInfo(baseReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp uploadInfoResp) {
                            super.onNext(uploadInfoResp);
                            if (null != mRootView) {
                                // A false flag calls onRequestFailed and then shows the server's
                                // message as a toast.
                                if (null != uploadInfoResp && uploadInfoResp.isFlag()) {
                                    mRootView.showUploadInfo(uploadInfoResp.getData());
                                } else {
                                    if (null != mRootView) {
                                        mRootView.onRequestFailed();
                                        GuideLogger.getInstance().showToast(uploadInfoResp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (null != mRootView) {
                                mRootView.onRequestFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * Queries the AI ability result for requestId and forwards status, message, url, cover url and
     * video url to mRootView.showResult. A false flag, missing data or an error all report status
     * 0 with the request_error string and three null urls.
     */
    public void queryImgResult(String requestId) {
        NativeLog.debug("owen", TAG + " -> queryImgResult :  requestId : " + requestId);
        AiAbilityResultReq ability = new AiAbilityResultReq(requestId);
        mModel.queryAiAbilityResult(ability)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(RapProducePresenter::showQueryLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(RapProducePresenter::hideQueryLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp resultResp) {
                        super.onNext(resultResp);
                        if (null != mRootView) {
                            if (resultResp.isFlag() && null != resultResp.getData()) {
                                mRootView.showResult(resultResp.getData().getStatus(), resultResp.getData().getMsg(), resultResp.getData().getUrl(), resultResp.getData().getCoverUrl(),resultResp.getData().getVideoUrl());
                            } else {
                                mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null,null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null,null);
                        }
                    }
                });
    }

    /**
     * Submits a media id with a style and ability id. On success the view receives status, return
     * message and request id. A false flag, missing data or an error report status 0, the
     * more_people_pending string and request id "0".
     */
    public void submitImg(String mediaId, int styleId, int abilityId) {
        NativeLog.debug("owen", TAG + " -> submitImg :  mediaId : " + mediaId + " styleId : " + styleId);
        SubmitAiAbilityReq ability = new SubmitAiAbilityReq(mediaId, styleId, abilityId);
        mModel.submitAiAbility(ability)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(RapProducePresenter::showSubmitLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(RapProducePresenter::hideSubmitLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resultResp) {
                        super.onNext(resultResp);
                        if (null != mRootView) {
                            if (resultResp.isFlag() && null != resultResp.getData()) {
                                mRootView.showSubmitResult(resultResp.getData().getStatus(), resultResp.getData().getReturn_msg(), resultResp.getData().getRequestId());
                            } else {
                                mRootView.showSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.showSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    /**
     * Clears the error handler after the base teardown so the presenter no longer holds a
     * reference to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
