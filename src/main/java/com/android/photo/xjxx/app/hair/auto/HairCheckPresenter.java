/*
 * Drives the hair-change screen's network calls. Each public method builds a request, asks the
 * model for an Rx stream, runs it on the IO scheduler and delivers results on the Android main
 * thread as a view callback. Every subscriber is an ErrorHandlingSubscriber built with
 * mErrorHandler, so that handler must be set before any request method runs; onDestroy clears it.
 * All but the upload-auth call are bound to the view's lifecycle and bracket the request with
 * static show and hide hooks. How a failure reaches the view differs from method to method.
 */
package com.android.photo.xjxx.app.hair.auto;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.HairDetectStyleResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.support.NativeLog;
import app.support.GuideLogger;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import haircheck.IHairCheckModel;
import haircheck.IHairCheckView;

public class HairCheckPresenter extends BasePresenter<IHairCheckModel, IHairCheckView> {

    /**
     * Package-private so HairCheckPresenterInjector can assign it; it is read each time a request
     * method creates its subscriber.
     */
    RxErrorHandler mErrorHandler;

    public HairCheckPresenter(IHairCheckModel model, IHairCheckView rootView) {
        super(model, rootView);
    }

    /**
     * 获取上传图片认证信息
     */
    public void getUploadImageAuth() {
        // This chain is not bound to the view's lifecycle and has no loading hooks. The try/catch
        // only logs exceptions thrown while building or subscribing, not errors delivered later to
        // onError.
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(mErrorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp resp) {
                            super.onNext(resp);
                            // A response whose flag is false reports failure to the view and shows
                            // the response message as a toast.
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()) {
                                    mRootView.onUploadAuthSuccess(resp.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.onUploadAuthFailed();
                                        GuideLogger.getInstance().showToast(resp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            // Transport errors go to the shared error handler first; then the view
                            // is told the auth failed, with no toast.
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.onUploadAuthFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

    /**
     * 查询AI变发型用户形象库
     */
    public void queryUserFace() {
        NativeLog.debug("dev", TAG + " -> queryUserFace");
        // doOnSubscribe sits after subscribeOn, so the show hook runs on the calling thread.
        // doFinally sits after observeOn, so the hide hook runs once the stream terminates or is
        // disposed, whether it succeeded or not.
        mModel.queryUserFaces(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showFaceLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideFaceLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryUserFaceResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryUserFaceResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A false flag or missing data is rerouted through this subscriber's
                            // own onError with an empty Throwable. The error handler therefore
                            // sees it, and the view gets onUserFacesLoaded(null), just as on a
                            // network failure.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onUserFacesLoaded(resp.getData());
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    // Left empty, so the base subscriber's completion handling is skipped.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onUserFacesLoaded(null);
                        }
                    }
                });
    }

    /**
     * 提交用户选定的图片
     */
    public void submitImg(String uriId, int categoryId, int faceId) {
        // uriId is the media id sent to the server and echoed back to the view on success;
        // categoryId is logged as the style id, and faceId selects the stored face.
        NativeLog.debug("dev", TAG + " -> submitImg :  mediaId : " + uriId + " styleId : " + categoryId);
        mModel.submitAiAbility(new SubmitAiAbilityReq(uriId, categoryId, faceId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // On success the view receives the server status, return message,
                            // request id and the original uriId. Otherwise, as in onError, it
                            // receives status 0, the localized more_people_pending string, request
                            // id "0" and an empty uri, so one callback covers both outcomes.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onSubmitResult(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId(), uriId);
                            } else {
                                mRootView.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0", "");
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
                            mRootView.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0", "");
                        }
                    }
                });
    }

    /**
     * 按性别查询变发型样式
     */
    public void queryHairDetectStyle(int gender) {
        NativeLog.debug("dev", TAG + " -> queryHairDetectStyle : " + gender);
        // Only gender is set on the otherwise default BaseReq.
        BaseReq req = new BaseReq();
        req.setGender(gender);
        mModel.detectHairStyle(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showStyleLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideStyleLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<HairDetectStyleResp>(mErrorHandler) {
                    @Override
                    public void onNext(HairDetectStyleResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A false flag or missing data is reported through the view's onError.
                            // Transport errors in onError below reach only the error handler and
                            // give the view no callback.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onHairStyleDetected(resp.getData());
                            } else {
                                mRootView.onError(new Throwable());
                            }
                        }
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


    /**
     * 删除用户形象库中的形象
     */
    public void deleteUserFace(int faceId) {
        NativeLog.debug("dev", TAG + " -> deleteUserFace");
        // The view gets no callback here: a response goes only to the base subscriber, and errors
        // go only to the error handler.
        mModel.deleteUserFace(new DeleteUserFaceReq(faceId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDeleteLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<BaseResp>(mErrorHandler) {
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

    /**
     * These hooks have empty bodies, so the show and hide steps in the chains have no visible
     * effect. Their throws Exception clauses match RxJava's Consumer and Action, which allows them
     * inside those lambdas.
     */
    private static void showDeleteLoading(Disposable disposable) throws Exception {
    }

    private static void hideDeleteLoading() throws Exception {
    }

    private static void showStyleLoading(Disposable disposable) throws Exception {

    }

    private static void hideStyleLoading() throws Exception {

    }

    private static void showFaceLoading(Disposable disposable) throws Exception {
    }

    private static void hideFaceLoading() throws Exception {
    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {

    }

    private static void hideSubmitLoading() throws Exception {

    }

    /**
     * Runs the base teardown first, then drops the presenter's reference to the error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
