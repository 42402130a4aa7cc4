/*
 * Drives the dance browser screen. Each public query builds a request, calls the matching
 * repository method on the io scheduler, delivers the reply on the Android main thread and maps it
 * to one view callback. Seven of the chains are bound to the view's lifecycle; the two
 * upload-credential calls are not. Several handlers turn a reply with a false flag, no data or an
 * empty list into the same path as a network error by calling their own onError, so the view gets
 * one failure callback per method. Paging state for the style list, pageIndex and abilityId, lives
 * here between calls.
 */
package com.android.photo.xjxx.app.dance.browser;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import dancebrowser.DanceBrowserRepository;
import dancebrowser.DanceBrowserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

import app.support.GuideLogger;
import app.support.NativeLog;

public class DanceBrowserPresenter extends BasePresenter<DanceBrowserRepository, DanceBrowserView> {
    /**
     * Not set by the constructor; it must be assigned before any query runs, because each
     * subscriber is created with its current value.
     */
    RxErrorHandler errorHandler;
    /**
     * Category used only by queryAbilityListById. Other methods take an abilityId parameter that
     * hides this field.
     */
    private int abilityId;
    /**
     * Pages are counted from 1. The value moves forward only after a non-empty page whose reply
     * reports more.
     */
    private int pageIndex = 1;

    public DanceBrowserPresenter(DanceBrowserRepository model, DanceBrowserView view) {
        super(model, view);
    }

    /**
     * Fetches the result for requestId and always reports through onGenerateFailed. On success the
     * view gets the server's status, message and three URLs; on a false flag, missing data or an
     * error it gets status 0, the request_error string and null URLs. The view must therefore
     * judge the outcome from the status.
     */
    public void queryImgResult(String requestId) {
        NativeLog.debug("tobin", TAG + " -> queryImgResult :  requestId : " + requestId);
        // subscribeOn moves the network call off the main thread, and observeOn brings the
        // callbacks back to it, so view methods are touched only on the main thread.
        // bindToLifecycle ends the chain when the view's lifecycle ends.
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onQueryImgStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onQueryImgFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onGenerateFailed(
                                        resp.getData().getStatus(),
                                        resp.getData().getMsg(),
                                        resp.getData().getUrl(),
                                        resp.getData().getCoverUrl(),
                                        resp.getData().getVideoUrl()
                                );
                            } else {
                                mRootView.onGenerateFailed(0, GlobalApp.getInstance().getString(R.string.request_error), null, null, null);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber sees the error first; the view fallback runs
                        // afterwards, and only while a view is attached.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onGenerateFailed(0, GlobalApp.getInstance().getString(R.string.request_error), null, null, null);
                        }
                    }
                });
    }

    private static void onQueryImgStart(Disposable disposable) throws Exception {
    }

    private static void onQueryImgFinish() throws Exception {
    }

    /**
     * Setting 1 restarts paging from the first page on the next queryAbilityListById call.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void queryAbilityListById() {
        NativeLog.debug("maren", TAG + " -> queryAbilityListById : " + abilityId);
        // Asks for page pageIndex of the current abilityId with a fixed page size of 20.
        mModel.queryAbilityListById(new QueryAbilityListByIdReq(pageIndex, 20, abilityId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onAbilityListStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAbilityListFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // An empty list counts as a failure. For example, if page 3 returns no
                            // items, the view gets onError and not onMoreLoaded.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                // The view receives the page number just loaded, before it is
                                // raised. With pageIndex 1 and has_more true, the view sees 1 and
                                // the next call asks for 2. With has_more false, pageIndex stays
                                // put, so a repeated call asks for the same page again.
                                mRootView.onMoreLoaded(pageIndex, resp.getData());
                                mRootView.setHasMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    NativeLog.debug("maren", TAG + " -> doQueryCategoryVideos -> mAbilityId: " + abilityId + ", currPageIndex: " + pageIndex + ", pageSize: " + 20);
                                }
                            } else {
                                // Sends the bad reply down this subscriber's own error path, so
                                // the view gets onError with an empty Throwable.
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

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    private static void onAbilityListStart(Disposable disposable) throws Exception {
    }

    private static void onAbilityListFinish() throws Exception {
    }


    /**
     * Checks whether the ability can run for this media and style. A false flag, missing data and
     * a network error all end in onAiNoticeRequired.
     */
    public void queryAiAbilityAvailable(String media_id, int inglessFileId, int abilityId, int styleId, int ttsId) {
        NativeLog.debug("tobin", TAG + " -> queryAiAbilityAvailable :  mediaId : " + media_id + " styleId : " + inglessFileId + " sampleId : " + styleId);
        // This SubmitAiAbilityReq constructor takes a single int file id and no default AI id,
        // unlike the six-argument form used in submitImg.
        mModel.queryAiAbilityAvailable(new SubmitAiAbilityReq(media_id, inglessFileId, abilityId, styleId, ttsId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onAiAvailableStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onAiAvailableFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                // On success the view gets the server's status, return message and
                                // requestId, and decides from them whether to show the notice.
                                mRootView.onNoticeDialog(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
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
                            mRootView.onAiNoticeRequired();
                        }
                    }
                });
    }

    private static void onAiAvailableStart(Disposable disposable) throws Exception {
    }

    private static void onAiAvailableFinish() throws Exception {
    }

    /**
     * On any failure the view receives showFaces(null), so the view must treat null as "no
     * result".
     */
    public void queryUserFace() {
        NativeLog.debug("tobin", TAG + " -> queryUserFace");
        mModel.queryUserFace(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onUserFaceStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onUserFaceFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryUserFaceResp>(errorHandler) {
                    @Override
                    public void onNext(QueryUserFaceResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Unlike queryAbilityListById, this handler makes no emptiness check,
                            // so any non-null data is passed to showFaces as is.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showFaces(resp.getData());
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
                            mRootView.showFaces(null);
                        }
                    }
                });
    }

    private static void onUserFaceStart(Disposable disposable) throws Exception {
    }

    private static void onUserFaceFinish() throws Exception {
    }

    /**
     * Submits the job. On success onCheckResult gets the server's status, return message and
     * requestId. A false flag, null data or a network error all give status 0, the
     * more_people_pending string and requestId "0", so the view cannot tell a rejected reply from
     * a failed call.
     */
    public void submitImg(String media_id, String inglessFileIds, int abilityId, int styleId, int ttsId, int defaultAiId) {
        NativeLog.debug("tobin", TAG + " -> submitImg :  mediaId : " + media_id + " styleId : " + abilityId + " sampleId : " + ttsId);
        // This is the six-argument request form: it takes the file ids as a String and adds
        // defaultAiId.
        mModel.submitImg(new SubmitAiAbilityReq(media_id, inglessFileIds, abilityId, styleId, ttsId, defaultAiId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubmitImgStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onSubmitImgFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onCheckResult(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                            } else {
                                mRootView.onCheckResult(0, GlobalApp.getInstance().getString(R.string.more_people_pending), "0");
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
                            mRootView.onCheckResult(0, GlobalApp.getInstance().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    private static void onSubmitImgStart(Disposable disposable) throws Exception {
    }

    private static void onSubmitImgFinish() throws Exception {
    }

    /**
     * Adds the style to favorites. On success onOrderSuccess gets the new favoriteId; every
     * failure passes 0, so the view must treat 0 as "not collected".
     */
    public void collect(int abilityId, int styleId) {
        NativeLog.debug("tobin", TAG + " -> collect");
        mModel.collect(new CollectReq(abilityId, styleId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onCollectStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onCollectFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CollectResp>(errorHandler) {
                    @Override
                    public void onNext(CollectResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onOrderSuccess(resp.getData().getFavoriteId());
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
                            mRootView.onOrderSuccess(0);
                        }
                    }
                });
    }

    private static void onCollectStart(Disposable disposable) throws Exception {

    }

    private static void onCollectFinish() throws Exception {
    }

    /**
     * The reply goes only to the base subscriber, so the view gets no callback on either success
     * or failure.
     */
    public void deleteUserFace(int faceId) {
        NativeLog.debug("tobin", TAG + " -> deleteUserFace");
        mModel.deleteUserFace(new DeleteUserFaceReq(faceId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onDeleteStart(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> onDeleteFinish())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BaseResp>(errorHandler) {
                    @Override
                    public void onNext(BaseResp resp) {
                        super.onNext(resp);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    private static void onDeleteStart(Disposable disposable) throws Exception {
    }

    private static void onDeleteFinish() throws Exception {
    }

    /**
     * Fetches image upload credentials without a lifecycle binding, so a reply can arrive after
     * the view is gone; the mRootView checks guard against that. The try block catches only
     * exceptions thrown while building and subscribing the chain. Errors that arrive later go to
     * onError.
     */
    public void getUploadImageAuth() {
        try {
            mModel.getUploadImageAuth(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()) {
                                    // A false flag calls onAuthFailed and shows the server
                                    // message.
                                    mRootView.onImageAuthSuccess(resp.getData());
                                } else if (mRootView != null) {
                                    mRootView.onAuthFailed();
                                    GuideLogger.getInstance().showToast(resp.getMsg());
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
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * videoPath is captured by the subscriber and handed back with the credentials in
     * startVideoUpload, so the view need not remember which file asked. A failure calls
     * onAuthFailed, the same callback as image auth.
     */
    public void getVodUploadInfo(String videoPath) {
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()) {
                                    mRootView.startVideoUpload(resp.getData(), videoPath);
                                } else if (mRootView != null) {
                                    mRootView.onAuthFailed();
                                    GuideLogger.getInstance().showToast(resp.getMsg());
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
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    @Override
    public void onDestroy() {
        // Base presenter cleanup runs first, and then the error handler reference is released.
        super.onDestroy();
        this.errorHandler = null;
    }
}
