/*
 * Runs the cartoon screen's three server requests and turns their outcomes into view calls.
 * requestUploadAuth fetches upload credentials for showUploadInfo or calls hideLoading on failure;
 * after the activity uploads the photo, submitImg sends the media id and reports through
 * showResult; collect adds a favourite and always ends in showProgress. Each request runs on the
 * io scheduler, delivers on the main thread and uses errorHandler, which
 * PresenterErrorHandlerBinder sets and onDestroy clears.
 */
package com.android.photo.xjxx.app.cartoon;

import cartoon.produce.di.CartoonProduceApi;
import cartoon.produce.di.CartoonProduceView;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import app.support.GuideLogger;
import app.support.NativeLog;

import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/*
 * 漫画风
 */
public class CartoonProducePresenter extends BasePresenter<CartoonProduceApi, CartoonProduceView> {

    /**
     * Package-private so PresenterErrorHandlerBinder can assign it.
     */
    RxErrorHandler errorHandler;//用于 rxjava 请求的错误统一处理

    public CartoonProducePresenter(final CartoonProduceApi model, CartoonProduceView rootView) {
        super(model, rootView);
    }

    /**
     * Empty hooks for doOnSubscribe and doFinally in submitImg and collect; they add no side
     * effects.
     */
    private static void onSubmitSubscribe(Disposable it) throws Exception {
    }

    private static void onSubmitFinally() throws Exception {
    }

    private static void onCollectSubscribe(Disposable it) throws Exception {
    }

    private static void onCollectFinally() throws Exception {
    }


    public void submitImg(String mediaId, int styleCode, int abilityId) {
        NativeLog.debug("dev", TAG + " -> submitImg :  mediaId : " + mediaId + " styleCode : " + styleCode);
        // The activity passes the style id as styleCode; the request carries media id, style id
        // and ability id in that order.
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleCode, abilityId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(CartoonProducePresenter::onSubmitSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CartoonProducePresenter::onSubmitFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(
                        errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp submitImgResp) {
                        super.onNext(submitImgResp);
                        if (mRootView != null) {
                            // Only a true flag with data forwards the server's status, message and
                            // request id; otherwise the view gets status 0, the busy message and
                            // request id "0", which showResult treats as failure.
                            if (submitImgResp.isFlag() && submitImgResp.getData() != null) {
                                mRootView.showResult(submitImgResp.getData().getStatus(), submitImgResp.getData()
                                                                                               .getReturn_msg(), submitImgResp.getData().getRequestId());
                            } else {
                                mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            // Errors end like a false flag, so showResult is reached on every path
                            // that delivers a result.
                            mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }


    public void collect(int abilityID, int styleId) {
        NativeLog.debug("dev", TAG + " -> collect");
        mModel.collect(new CollectReq(abilityID, styleId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(CartoonProducePresenter::onCollectSubscribe)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(CartoonProducePresenter::onCollectFinally)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandlingSubscriber<CollectResp>(
                        errorHandler) {
                    @Override
                    public void onNext(CollectResp collectResp) {

                        super.onNext(collectResp);
                        if (mRootView != null) {
                            // Success passes the favourite id; a false flag or missing data goes
                            // to onError below, which reports 0.
                            if (collectResp.isFlag() && collectResp.getData() != null) {
                                mRootView.showProgress(collectResp.getData().getFavoriteId());
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showProgress(0);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*
     *  发起请求获取上传图片权限
     */
    public void requestUploadAuth() {

        // Success hands the credentials to showUploadInfo. A false flag or an error calls
        // mRootView.hideLoading, which ends the loading opened before this request.
        try {
            mModel
                    .getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp resp) {
                            super.onNext(resp);

                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()) {
                                    //获取到上传凭证
                                    mRootView.showUploadInfo(resp.getData());
                                } else {
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        // This toast follows hideLoading's own error toast.
                                        GuideLogger.getInstance().showToast(resp.getMsg());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing the chain land here; request
            // failures go to onError.
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }

}
