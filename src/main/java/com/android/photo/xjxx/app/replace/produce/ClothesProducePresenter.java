/*
 * Sends three requests through the EmoteProduceModelContract model and turns each answer into one
 * call on ClothesProduceView. Each request is built from its own request object and subscribed
 * with an ErrorHandlingSubscriber that shares errorHandler. Every handler calls the base handler
 * first and then checks mRootView before using it. errorHandler is read each time a request
 * starts, so it has to be assigned before the first call; onDestroy clears it.
 */
package com.android.photo.xjxx.app.replace.produce;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import app.common.ErrorHandlingSubscriber;
import app.support.GuideLogger;
import clothesproduce.di.ClothesProduceView;
import emoteproduce.EmoteProduceModelContract;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Requests of the clothes produce screen: upload credentials, the AI job and the favourite, each
 * on the io scheduler with its answer on the main thread. It asks the same requests as the emote
 * produce screen.
 */
public class ClothesProducePresenter extends BasePresenter<EmoteProduceModelContract, ClothesProduceView> {

    /**
     * Package-visible so DaggerClothesProduceComponent can assign it after the constructor has
     * run.
     */
    RxErrorHandler errorHandler;

    public ClothesProducePresenter(EmoteProduceModelContract model, ClothesProduceView view) {
        super(model, view);
    }

    /**
     * A response without flag and data, or an error, reports status 0 with the busy message.
     */
    public void submitImg(String mediaId, int styleId, int abilityId) {
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, abilityId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        // The view may already be gone when the answer arrives; the response is
                        // then dropped after the base handler has seen it.
                        if (mRootView == null) return;
                        if (resp.isFlag() && resp.getData() != null) {
                            // Status, message and request id come straight from the response data,
                            // so the view decides what a status other than 0 means.
                            mRootView.showAiResult(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                        } else {
                            mRootView.showAiResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the same status-0 result as for a refused response, so it
                        // handles refusal and error along one path.
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.showAiResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    /**
     * Credentials reach showUploadInfo; a refusal or an error reaches dismissLoading.
     */
    public void getUploadImageAuth() {
        // Unlike the other two requests, this chain has no lifecycle binding, so each handler
        // relies on the mRootView check alone.
        mModel.getUploadInfo(new BaseReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                    @Override
                    public void onNext(VodUploadInfoResp resp) {
                        super.onNext(resp);
                        if (mRootView == null) return;
                        if (resp.isFlag()) {
                            mRootView.showUploadInfo(resp.getData());
                        } else {
                            // A refusal also shows the server's msg as a toast, while an error
                            // only dismisses loading.
                            mRootView.dismissLoading();
                            GuideLogger.getInstance().showToast(resp.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) mRootView.dismissLoading();
                    }
                });
    }

    /**
     * The view gets the new favourite id, or 0 when the request fails.
     */
    public void collect(int abilityId, int styleId) {
        mModel.collect(new CollectReq(abilityId, styleId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<CollectResp>(errorHandler) {
                    @Override
                    public void onNext(CollectResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Example: flag true with favoriteId 42 shows 42; flag true with no
                            // data shows 0, the same as an error.
                            mRootView.showErrorCode(resp.isFlag() && resp.getData() != null ? resp.getData().getFavoriteId() : 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) mRootView.showErrorCode(0);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropped after the base teardown so the presenter no longer holds the app's error
        // handler.
        errorHandler = null;
    }
}
