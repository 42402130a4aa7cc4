package com.android.photo.xjxx.app.photovideo;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryImageToVideoTemplateResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import support.Logger;
import support.ToastHelper;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import video.VideoMakeModelApi;
import video.VideoMakeView;

/**
 * Runs each request on the io scheduler and delivers results on the main thread. Success and
 * failure both call back into d whenever d is not null.
 */
public class VideoMakePresenter extends BasePresenter<VideoMakeModelApi, VideoMakeView> {
    /**
     * Set through PresenterInjector after construction. onDestroy clears it, so a request started
     * afterwards hands null to ErrorHandlingSubscriber.
     */
    RxErrorHandler rxErrorHandler;

    public VideoMakePresenter(VideoMakeModelApi model, VideoMakeView view) {
        super(model, view);
    }

    /**
     * Unlike the other requests, this one is not composed with bindToLifecycle. The catch only
     * covers exceptions thrown while building and subscribing; errors emitted later go to onError.
     */
    public void getUploadImageAuth() {
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(rxErrorHandler) {

                        @Override
                        public void onNext(VodUploadInfoResp response) {
                            super.onNext(response);
                            if (null == mRootView) {
                                return;
                            }

                            if (null == response || !response.isFlag()) {
                                if (null != mRootView) {
                                    mRootView.onUploadFailed();
                                    ToastHelper.getInstance().show(response.getMsg());
                                }
                                return;
                            }

                            mRootView.onUploadInfo(response.getData());
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Failure is reported through onUploadFailed so the caller can leave
                            // its uploading state.
                            super.onError(t);
                            if (null != mRootView) {
                                mRootView.onUploadFailed();
                            }
                        }
                    });
        } catch (Exception ex) {
            Logger.error("xjxx", TAG + " -> getUploadImageAuth ", ex);
        }
    }

    /**
     * The empty progress hooks declare throws Exception to fit RxJava's Consumer and Action
     * signatures, which allow checked exceptions.
     */
    private static void showSubmitProgress(Disposable disposable) throws Exception {
        // No-op hook.
    }

    private static void hideSubmitProgress() throws Exception {
        // No-op hook.
    }

    public void submitImg(String imageUrl, int styleId, int templateId, String caption) {
        Logger.debug("tomas", TAG + " -> submitImg :  mediaId : " + imageUrl + " styleId : " + styleId);
        // doOnSubscribe runs on the thread that calls submitImg, because subscribeOn only moves
        // the upstream work. doFinally sits after observeOn, so on normal termination it runs on
        // the main thread.
        mModel.submitAiAbility(new SubmitAiAbilityReq(imageUrl, styleId, templateId, caption))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showSubmitProgress(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideSubmitProgress();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(rxErrorHandler) {

                    @Override
                    public void onNext(SubmitImgResp response) {
                        super.onNext(response);
                        if (null == mRootView) {
                            return;
                        }
                        // A false flag or missing data yields status 0, the "more people pending"
                        // text and request id "0", the same triple onError sends, so callers see
                        // one failure shape.
                        if (!response.isFlag() || response.getData() == null) {
                            mRootView.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            return;
                        }
                        mRootView.onSubmitResult(response.getData().getStatus(),
                                response.getData().getReturn_msg(),
                                response.getData().getRequestId());
                    }

                    // Overridden empty, so ErrorHandlingSubscriber's own onComplete does not run.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.onSubmitResult(0,
                                    GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    private static void showQueryProgress(Disposable disposable) throws Exception {
        // No-op hook.
    }

    private static void hideQueryProgress() throws Exception {
        // No-op hook.
    }

    public void queryImgResult(String requestId) {
        Logger.debug("tomas", TAG + " -> queryImgResult :  requestId : " + requestId);
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->  showQueryProgress(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideQueryProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(rxErrorHandler) {

                    @Override
                    public void onNext(QueryAiAbilityResultResp response) {
                        super.onNext(response);
                        if (null == mRootView) {
                            return;
                        }
                        // On failure, status is 0 with the request_error text and all three URLs
                        // are null; callers must not assume non-null URLs.
                        if (!response.isFlag() || response.getData() == null) {
                            mRootView.onAiAbilityResult(0,
                                    GlobalApp.getAppContext().getString(R.string.request_error), null, null,  null);
                            return;
                        }
                        mRootView.onAiAbilityResult(response.getData().getStatus(),
                                response.getData().getMsg(),
                                response.getData().getUrl(),
                                response.getData().getCoverUrl(),
                                response.getData().getVideoUrl());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.onAiAbilityResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null);
                        }
                    }
                });
    }

    private static void showTemplateProgress(Disposable disposable) throws Exception {
        // No-op hook.
    }

    private static void hideTemplateProgress() throws Exception {
        // No-op hook.
    }

    public void queryImageToVideoTemplateList() {
        Logger.debug("bruno", TAG + " -> queryImageToVideoTemplateList");
        mModel.queryImageToVideoTemplates(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable ->  showTemplateProgress(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideTemplateProgress())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryImageToVideoTemplateResp>(rxErrorHandler) {

                    @Override
                    public void onNext(QueryImageToVideoTemplateResp response) {
                        super.onNext(response);
                        if (null == mRootView) {
                            return;
                        }
                        // Failure passes null rather than an empty list, so onTemplatesLoaded must
                        // handle null.
                        if (!response.isFlag() || response.getData() == null) {
                            mRootView.onTemplatesLoaded(null);
                            return;
                        }
                        mRootView.onTemplatesLoaded(response.getData().getTemplateList());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // The message is logged before super.onError so it is recorded whatever
                        // the handler does next.
                        Logger.debug("bruno", TAG + " -> queryImageToVideoTemplateList onError: " + t.getMessage());
                        super.onError(t);
                        if (null != mRootView) {
                            mRootView.onTemplatesLoaded(null);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy; later subscriptions pass null to ErrorHandlingSubscriber.
        rxErrorHandler = null;
    }
}
