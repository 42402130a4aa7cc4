package com.android.photo.xjxx.app.replace.free;

import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import freeclothes.FreeClothesContractModel;
import freeclothes.FreeClothesContractView;

import app.support.GuideLogger;
import app.support.NativeLog;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;

/**
 ************************
 * @包 名：com.android.photo.xjxx.app.replace.free
 * @描 述：换免费的衣服 逻辑
 ************************
 */
public class FreeClothesPresenter extends BasePresenter<FreeClothesContractModel, FreeClothesContractView> {

    /**
     * Filled in from outside through FreeClothesPresenter_MembersInjector rather than the
     * constructor, so it stays null until that runs and is set back to null in onDestroy.
     */
    RxErrorHandler errorHandler;

    public FreeClothesPresenter(FreeClothesContractModel model, FreeClothesContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscribers built after this point are handed a null error handler.
        this.errorHandler = null;
    }


    // 获取oss 上传信息
    public void requestUploadInfo(int uploadType) {
        try {
            UploadInfoReq uploadInfoReq = new UploadInfoReq(uploadType);
            // This request is not bound to the view lifecycle, so results can arrive after the
            // view is gone; every callback checks mRootView again before touching it.
            mModel.uploadInfo(uploadInfoReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<UploadInfoListResp>(errorHandler) {
                        @Override
                        public void onNext(UploadInfoListResp listResp) {
                            super.onNext(listResp);
                            if (mRootView != null) {
                                // A response without the success flag hides loading and shows the
                                // server message; a flagged one hands the upload info list to the
                                // view.
                                if (listResp == null || !listResp.isFlag()) {
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        GuideLogger.getInstance().showError(listResp.getMsg());
                                    }
                                } else {
                                    mRootView.showUploadInfos(listResp.getData());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Transport errors only hide loading here; the message itself is left
                            // to the base subscriber.
                            super.onError(throwable);
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                        }
                    });
        } catch (Exception exception) {
            // Only failures while building the chain land here; errors from the request itself go
            // to onError.
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", exception);
        }
    }

    /**
     * @描 述：提交图片到服务器
     */
    public void submitImage(String mediaId, int styleId, int abilityId , String clientType) {
        // Every outcome other than a flagged response with data reaches the view as status 0, the
        // "more people pending" text and request id "0", so the view sees one result shape for
        // both refused and failed calls.
        NativeLog.debug("sam", TAG + " -> submitImg :  mediaId : " + mediaId + " styleId : " + styleId);
        SubmitAiAbilityReq aiAbilityReq = new SubmitAiAbilityReq(mediaId, styleId , abilityId , clientType);
        mModel.submitAbility(aiAbilityReq)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> FreeClothesPresenter.showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp submitImgResp) {
                        super.onNext(submitImgResp);
                        if (mRootView != null) {
                            if (submitImgResp.isFlag() && submitImgResp.getData() != null) {
                                mRootView.showResult(submitImgResp.getData().getStatus(), submitImgResp.getData().getReturn_msg(), submitImgResp.getData().getRequestId());
                            } else {
                                mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    // Overridden without calling super, so the base subscriber's completion
                    // handling never runs for this request.
                    @Override
                    public void onComplete() {

                    }


                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        if (mRootView != null) {
                            mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    private static void showLoading(Disposable disposable) throws Exception {

    }

    private static void hideLoading() throws Exception {

    }
}
