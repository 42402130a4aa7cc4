/*
 * Drives the video dress screen's network work: fetching upload credentials, loading the default
 * ability list and a style list, submitting a dress job and querying its result. Each method
 * builds a request, runs it on the io scheduler and delivers it on the main thread. An
 * ErrorHandlingSubscriber sharing mErrorHandler checks the response's flag and data before calling
 * one VideoDressView method, and sends a false flag, missing data or a network error to a fallback
 * view call or toast. Every request except the upload-auth one is tied to the view's lifecycle.
 * mErrorHandler must be set before any call, and onDestroy clears it.
 */
package com.android.photo.xjxx.app.videodress;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import videodress.di.VideoDressService;
import videodress.di.VideoDressView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.support.GuideLogger;
import app.support.NativeLog;

public class VideoDressPresenter extends BasePresenter<VideoDressService, VideoDressView> {
    /**
     * Package-private and non-final because ErrorHandlerInjector assigns it from outside after
     * construction. Every subscriber built here receives whatever value it holds at that moment.
     */
    RxErrorHandler mErrorHandler;


    public VideoDressPresenter(VideoDressService model, VideoDressView rootView) {
        super(model, rootView);
    }

    /**
     * 获取上传图片的权限
     */
    public void getUploadImageAuth() {
        // The try only catches exceptions thrown while the chain is assembled and subscribed.
        // Request failures arrive in onError below.
        try {
            // This chain is not composed with the lifecycle binding, so the mRootView checks in
            // the callbacks are what keep a late response from reaching a missing view.
            mModel.requestVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(mErrorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp vodUploadInfoResp) {
                            super.onNext(vodUploadInfoResp);
                            if (mRootView != null) {
                                // A response with flag true passes its data to the view. Otherwise
                                // loading is dismissed and the server's message is shown as a
                                // toast.
                                if (vodUploadInfoResp != null && vodUploadInfoResp.isFlag()) {
                                    mRootView.showUploadInfo(vodUploadInfoResp.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.dismissLoading();
                                        GuideLogger.getInstance().showToast(vodUploadInfoResp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // super.onError runs first, and then loading is cleared so the
                            // indicator does not stay on screen after a failed request.
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.dismissLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }


    public void queryImgResult(String requestId) {
        NativeLog.debug("alice", TAG + " -> queryImgResult :  requestId : " + requestId);
        // The result request carries requestId together with the video dress value of
        // EnumAIAbilityType.
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId, EnumAIAbilityType.视频换装.getValue()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VideoDressPresenter::onQueryResultSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(VideoDressPresenter::onQueryResultFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp queryAiAbilityResultResp) {
                        super.onNext(queryAiAbilityResultResp);
                        if (mRootView != null) {
                            // Status 0 with the request_error string is the fallback both for a
                            // false flag or null data and for onError, so the view treats a failed
                            // query the same way as a network error.
                            if (queryAiAbilityResultResp.isFlag() && queryAiAbilityResultResp.getData() != null) {
                                mRootView.showVideoResult(queryAiAbilityResultResp.getData().getStatus(),
                                        queryAiAbilityResultResp.getData().getMsg(),
                                        queryAiAbilityResultResp.getData().getUrl(),
                                        queryAiAbilityResultResp.getData().getCoverUrl(),
                                        queryAiAbilityResultResp.getData().getVideoUrl());
                            } else {
                                mRootView.showVideoResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null);
                            }
                        }
                    }

                    // Left empty so super.onComplete is not called. The view is updated only in
                    // onNext and onError.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showVideoResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null);
                        }
                    }
                });
    }

    public void queryDefaultAbilityList() {
        // The default list passes a fixed third argument where queryDressStyleList passes
        // styleType. The other two arguments are the same in both methods.
        mModel.queryAbilityList(new QueryAbilityListReq(1, 20, 135))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VideoDressPresenter::onAbilityListSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(VideoDressPresenter::onAbilityListFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp queryAbilityListResp) {
                        super.onNext(queryAbilityListResp);
                        if (mRootView != null) {
                            // A false flag, null data and an empty list are all turned into
                            // onError with a bare Throwable, so the view gets one error path for
                            // both "no abilities" and a failed request.
                            if (queryAbilityListResp.isFlag() && queryAbilityListResp.getData() != null && !queryAbilityListResp.getData().isEmpty()) {
                                mRootView.showAbilities(queryAbilityListResp.getData());
                            } else {
                                // This call goes through the override below, so super.onError and
                                // mRootView.onError both run for the empty case too.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    /**
     * Same flow as queryDefaultAbilityList, except that the caller chooses the list through
     * styleType and the results go to showStyles.
     */
    public void queryDressStyleList(int styleType) {
        NativeLog.debug("bob", TAG + " -> queryDressStyleList : " + styleType);
        mModel.queryAbilityList(new QueryAbilityListReq(1, 20, styleType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VideoDressPresenter::onDressStyleSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(VideoDressPresenter::onDressStyleFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp queryAbilityListResp) {
                        super.onNext(queryAbilityListResp);
                        if (mRootView != null) {
                            if (queryAbilityListResp.isFlag() && queryAbilityListResp.getData() != null && !queryAbilityListResp.getData().isEmpty()) {
                                mRootView.showStyles(queryAbilityListResp.getData());
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }
                });
    }

    /**
     * SubmitAiAbilityReq takes abilityId before stylePropertyId, the reverse of this method's
     * parameter order. Callers pass the values in this method's order, and the swap happens here.
     */
    public void submitAiAbility(String images, int stylePropertyId, int abilityId, String effectObject, String hide) {
        mModel.submitAiAbility(new SubmitAiAbilityReq(images, abilityId, stylePropertyId, effectObject, hide))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(VideoDressPresenter::onSubmitSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(VideoDressPresenter::onSubmitFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitImgResp submitImgResp) {
                        super.onNext(submitImgResp);
                        if (mRootView != null) {
                            // Only flag true with data reaches showSubmitResult. A rejected submit
                            // and a network error both show the more_people_pending toast.
                            if (submitImgResp.isFlag() && submitImgResp.getData() != null) {
                                mRootView.showSubmitResult(submitImgResp.getData());
                            } else {
                                GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getString(R.string.more_people_pending));
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getString(R.string.more_people_pending));
                        }
                    }
                });
    }

    private static void onQueryResultSubscribe(Disposable disposable) throws Exception {
    }

    private static void onQueryResultFinally() throws Exception {
    }

    private static void onAbilityListSubscribe(Disposable disposable) throws Exception {
    }

    private static void onAbilityListFinally() throws Exception {
    }

    private static void onDressStyleSubscribe(Disposable disposable) throws Exception {
    }

    private static void onDressStyleFinally() throws Exception {
    }

    private static void onSubmitSubscribe(Disposable disposable) throws Exception {
    }

    private static void onSubmitFinally() throws Exception {
    }

    /**
     * Runs the base teardown first, then drops the handler. Any request started after this would
     * build its subscriber with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
