/*
 * Presenter for the dynamic-emote screen, running four remote operations: favoriting a style,
 * fetching upload credentials, submitting an image with a style and template, and querying a
 * submitted job's result. Each operation takes the model's Observable, subscribes on the io
 * scheduler, delivers on the main thread, and turns both success and error into one view callback.
 * Failures become fixed fallback values such as status 0 or id 0. Three of the chains are also
 * bound to the view's lifecycle. errorHandler is set from outside through
 * DynamicEmotePresenterInjector, is handed to every subscriber, and is cleared in onDestroy.
 */
package com.android.photo.xjxx.app.emote.dynamic;

import com.jess.arms.utils.RxLifecycleUtils;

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
import app.support.NativeLog;
import app.support.GuideLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.DynamicEmoteModelContract;
import contract.DynamicEmoteViewContract;

public class DynamicEmotePresenter extends BasePresenter<DynamicEmoteModelContract, DynamicEmoteViewContract> {
    /**
     * Package-private so that DynamicEmotePresenterInjector can assign it. Each request passes
     * whatever this field holds at that moment into a new ErrorHandlingSubscriber. After onDestroy
     * it is null.
     */
    RxErrorHandler errorHandler;

    public DynamicEmotePresenter(DynamicEmoteModelContract model, DynamicEmoteViewContract rootView) {
        super(model, rootView);
    }

    /**
     * An empty hook reached through doOnSubscribe in collectEmote. Because doOnSubscribe sits
     * below subscribeOn, anything added here runs on the thread that called collectEmote, not on
     * the io thread.
     */
    private static void onCollectSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * An empty hook reached through doFinally after observeOn. It runs on the main thread after
     * the request completes, fails, or is disposed by the lifecycle binding.
     */
    private static void onCollectFinally() throws Exception {
    }

    /**
     * Same role as onCollectSubscribe, but for queryImgResult: it runs on the caller's thread when
     * the query is subscribed.
     */
    private static void onQuerySubscribe(Disposable disposable) throws Exception {
    }

    /**
     * The main-thread finally hook for queryImgResult. It also runs when the lifecycle binding
     * disposes the query early.
     */
    private static void onQueryFinally() throws Exception {
    }

    /**
     * Same role as onCollectSubscribe, but for submitImg: it runs on the caller's thread when the
     * submission is subscribed.
     */
    private static void onSubmitSubscribe(Disposable disposable) throws Exception {
    }

    /**
     * The main-thread finally hook for submitImg. It runs on success, on error, or on lifecycle
     * disposal.
     */
    private static void onSubmitFinally() throws Exception {
    }

    /**
     * Sends CollectReq(styleId, status) and reports back through onPublishStarted. A successful
     * reply passes the returned favoriteId, and any kind of failure passes 0. For example, a reply
     * with flag false takes the onError path and produces onPublishStarted(0).
     */
    public void collectEmote(int styleId, int status) {
        NativeLog.debug("robin", TAG + " -> collect");
        mModel.collectEmote(new CollectReq(styleId, status))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onCollectSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onCollectFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CollectResp>(errorHandler) {
                    @Override
                    public void onNext(CollectResp data) {
                        super.onNext(data);
                        if (DynamicEmotePresenter.this.mRootView != null) {
                            // A reply that is not flagged, or that has no data, is sent through
                            // this subscriber's own onError with a new Throwable. That reuses the
                            // same failure path, and the base error handling, that network errors
                            // take.
                            if (data.isFlag() && data.getData() != null)
                                DynamicEmotePresenter.this.mRootView.onPublishStarted(data.getData().getFavoriteId());
                            else
                                onError(new Throwable());
                        }
                    }

                    // Overriding onComplete without calling super means the base subscriber's
                    // completion handling is skipped for this request.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (DynamicEmotePresenter.this.mRootView != null) {
                            DynamicEmotePresenter.this.mRootView.onPublishStarted(0);
                        }
                    }
                });
    }

    /**
     * Asks for upload credentials and passes them to onImageAuthSuccess, or calls onAuthFailed.
     * This chain has no lifecycle binding and no hooks. The try block only covers building and
     * subscribing the chain; errors that arrive asynchronously go to onError.
     */
    public void getUploadImageAuth() {
        try {
            mModel.getUploadImageAuth(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp data) {
                            super.onNext(data);
                            if (DynamicEmotePresenter.this.mRootView != null) {
                                // Success requires a non-null reply with flag set. Otherwise the
                                // view gets onAuthFailed and a toast showing the reply's message.
                                if (data != null && data.isFlag())
                                    DynamicEmotePresenter.this.mRootView.onImageAuthSuccess(data.getData());
                                else if (DynamicEmotePresenter.this.mRootView != null) {
                                    DynamicEmotePresenter.this.mRootView.onAuthFailed();
                                    GuideLogger.getInstance().showToast(data.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (DynamicEmotePresenter.this.mRootView != null) {
                                // Network and parse errors also end in onAuthFailed, but, unlike
                                // the unflagged reply path, no server message is toasted.
                                DynamicEmotePresenter.this.mRootView.onAuthFailed();
                            }

                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }


    }


    /**
     * Fetches the state of a submitted job by requestId and forwards status, message, url,
     * coverUrl and videoUrl to onTaskStatus.
     */
    public void queryImgResult(String requestId) {
        NativeLog.debug("robin", TAG + " -> queryImgResult :  requestId : " + requestId);
        mModel.queryImgResult(new AiAbilityResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onQuerySubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onQueryFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp data) {
                        super.onNext(data);
                        if (DynamicEmotePresenter.this.mRootView != null) {
                            // An unflagged or empty reply is reported exactly like a network
                            // error: status 0, the localized request_error text, and three null
                            // URLs. The view cannot tell these two cases apart.
                            if (data.isFlag() && data.getData() != null)
                                DynamicEmotePresenter.this.mRootView.onTaskStatus(data.getData().getStatus(),
                                        data.getData().getMsg(),
                                        data.getData().getUrl(),
                                        data.getData().getCoverUrl(),
                                        data.getData().getVideoUrl());
                            else
                                DynamicEmotePresenter.this.mRootView.onTaskStatus(0,
                                        GlobalApp.getAppContext().getString(R.string.request_error),
                                        null,
                                        null,
                                        null);
                        }
                    }

                    // Completion is deliberately ignored here because the result has already been
                    // delivered in onNext.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (DynamicEmotePresenter.this.mRootView != null) {
                            DynamicEmotePresenter.this.mRootView.onTaskStatus(0,
                                    GlobalApp.getAppContext().getString(R.string.request_error),
                                    null,
                                    null,
                                    null);
                        }
                    }
                });
    }

    /**
     * Submits the uploaded media id together with a style and template, and reports status, the
     * server's return_msg and the new requestId through onTokenResult.
     */
    public void submitImg(String mediaId, int styleId, int templateId) {
        NativeLog.debug("robin", TAG + " -> submitImg :  mediaId : " + mediaId + " styleId : " + styleId);
        mModel.submitImg(new SubmitAiAbilityReq(mediaId, styleId, templateId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubmitSubscribe(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSubmitFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp data) {
                        super.onNext(data);
                        if (DynamicEmotePresenter.this.mRootView != null) {
                            // Any failure produces onTokenResult(0, more_people_pending text,
                            // "0"). The requestId is the string "0", not null, so a caller that
                            // tests for null will not notice the failure.
                            if (data.isFlag() && data.getData() != null)
                                DynamicEmotePresenter.this.mRootView.onTokenResult(data.getData().getStatus(),
                                        data.getData().getReturn_msg(),
                                        data.getData().getRequestId());
                            else
                                DynamicEmotePresenter.this.mRootView.onTokenResult(0,
                                        GlobalApp.getAppContext().getString(R.string.more_people_pending),
                                        "0");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Network errors fall back to the same values as an unflagged reply, so
                        // the view receives one uniform failure signal.
                        super.onError(t);
                        if (DynamicEmotePresenter.this.mRootView != null) {
                            DynamicEmotePresenter.this.mRootView.onTokenResult(0,
                                    GlobalApp.getAppContext().getString(R.string.more_people_pending),
                                    "0");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // errorHandler is cleared after the base cleanup runs. Any request started after this
        // point would build its subscriber with a null handler.
        super.onDestroy();
        errorHandler = null;
    }


}
