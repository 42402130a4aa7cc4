/*
 * Runs the replace-clothes screen's network requests: upload credentials, a category list for a
 * style, a style list for a tab, submitting a media id with a chosen style and tab, and looking up
 * a result by request id. Each method builds a request object, runs it on the io scheduler and
 * delivers it on the main thread to an ErrorHandlingSubscriber built with errorHandler. That
 * subscriber turns the response into a single view callback. Every request except
 * getUploadImageAuth is bound to the view's lifecycle. The two list queries turn bad data into
 * errors, while the result and submit calls turn it into status-0 fallbacks.
 */
package com.android.photo.xjxx.app.replace;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAllAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryStyleListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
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

import app.replaceclothes.di.ReplaceClothesModelContract;
import app.replaceclothes.di.ReplaceClothesViewContract;

import app.support.NativeLog;
import app.support.GuideLogger;

public class ReplaceClothesPresenter extends BasePresenter<ReplaceClothesModelContract, ReplaceClothesViewContract> {
    /**
     * Assigned from outside this class and set to null in onDestroy; each method hands whatever
     * value it holds at call time to its subscriber.
     */
    RxErrorHandler errorHandler;


    // No-op hooks run on subscribe and when each stream terminates.
    private static void showQueryLoading(Disposable disposable) throws Exception {
    }

    private static void hideQueryLoading() throws Exception {
    }

    private static void showCategoryLoading(Disposable disposable) throws Exception {
    }

    private static void hideCategoryLoading() throws Exception {
    }

    private static void showStyleLoading(Disposable disposable) throws Exception {
    }

    private static void hideStyleLoading() throws Exception {
    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {
    }


    public ReplaceClothesPresenter(ReplaceClothesModelContract model, ReplaceClothesViewContract rootView) {
        super(model, rootView);
    }


    public void getUploadImageAuth() {
        // Unlike the other requests, this one is not bound to the lifecycle, so responses may
        // arrive after the view is gone, hence the mRootView checks.
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp response) {
                            super.onNext(response);
                            if (null != mRootView) {
                                // A false flag hides the loading state and toasts the server
                                // message instead of reporting upload data.
                                if (null != response && response.isFlag()) {
                                    mRootView.showUploadInfo(response.getData());
                                } else {
                                    if (null != mRootView) {
                                        mRootView.hideLoading();
                                        GuideLogger.getInstance().showToast(response.getMsg());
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
            // Catches only errors thrown while setting up the chain; request failures go to
            // onError.
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * Looks up the outcome of an earlier submission by its request id.
     */
    public void queryImgResult(String requestId) {
        NativeLog.debug("jordan", TAG + " -> queryImgResult : " + " requestId : " + requestId);
        this.mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showQueryLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideQueryLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Success passes the status, message, image, cover and video URLs,
                            // progress and watermark flag straight through to the view.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showResult(resp.getData().getStatus(), resp.getData().getMsg(), resp.getData().getUrl(), resp.getData().getCoverUrl(), resp.getData().getVideoUrl(), resp.getData().getProgress(), resp.getData().isWatermark());
                            } else {
                                // Fallback: status 0, the request_error text, null URLs and
                                // progress, and watermark false.
                                mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null, null, false);
                            }
                        }
                    }

                    // Left empty without calling super, so completion triggers nothing here
                    // besides doFinally.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Request failures produce the same fallback as a false flag.
                        if (mRootView != null) {
                            mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null, null, false);
                        }
                    }
                });
    }

    /**
     * Loads tab categories for a style by sending styleId in a QueryAllAbilityListReq to
     * queryListTabCategory.
     */
    public void queryCategoryList(int styleId) {
        NativeLog.debug("jordan", TAG + " -> queryCategoryList : " + styleId);
        this.mModel.queryListTabCategory(new QueryAllAbilityListReq(styleId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showCategoryLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideCategoryLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryListTabCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryListTabCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // An empty list also counts as failure, so the view only ever receives
                            // a non-empty category list.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.showListTabCategory(resp.getData());
                            } else {
                                // Calls this subscriber's own onError directly, so a false flag,
                                // null data or an empty list runs super.onError and then
                                // mRootView.onError with a Throwable that has no message, the same
                                // path a network failure takes.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the view is told.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    /**
     * Loads the styles of one list tab by sending listTabTypeId in a QueryStyleListReq to
     * queryAbilityList; its handling mirrors queryCategoryList.
     */
    public void queryStyleList(int listTabTypeId) {
        NativeLog.debug("jordan", TAG + " -> queryStyleList : " + listTabTypeId);
        this.mModel.queryAbilityList(new QueryStyleListReq(listTabTypeId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showStyleLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideStyleLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.showAbilityStyles(resp.getData());
                            } else {
                                // Raises the same message-less error as queryCategoryList, so bad
                                // data and network failures look alike to the view.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }

    /**
     * Submits a media id with the chosen style and tab; unlike the repair screen's submitImg, the
     * request also carries tabName.
     */
    public void submitImg(String mediaId, int styleCode, int tabId, String tabName) {
        NativeLog.debug("jordan", TAG + " -> submitImg : " + " mediaId : " + mediaId + " styleId : " + styleCode);
        this.mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleCode, tabId, tabName))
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
                            // Both outcomes report through showError: success passes the server's
                            // status, return_msg and request id, and otherwise the view gets
                            // status 0, the more_people_pending text and request id "0".
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showError(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                            } else {
                                mRootView.showError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same fallback as an unsuccessful response.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so requests started afterwards get a null handler.
        this.errorHandler = null;
    }

}
