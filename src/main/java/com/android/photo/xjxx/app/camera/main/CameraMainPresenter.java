package com.android.photo.xjxx.app.camera.main;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.QueryCameraListResp;
import com.jess.arms.mvp.BasePresenter;

import camera.main.di.CameraMainApi;
import camera.main.di.CameraMainView;
import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.utils.RxLifecycleUtils;
import app.support.NativeLog;

public class CameraMainPresenter extends BasePresenter<CameraMainApi, CameraMainView> {
    /**
     * Package-private so ErrorHandlerInjector can set it. It must be set before queryStyleList
     * runs, since each subscriber is built with the value it has at that moment.
     */
    RxErrorHandler errorHandler;

    public CameraMainPresenter(CameraMainApi model, CameraMainView rootView) {
        super(model, rootView);
    }

    // No loading indicator is shown while the request runs
    private static void showLoading(Disposable d) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    public void queryStyleList(){
        NativeLog.d("dev", TAG + " -> queryStyleList : ");
        // doOnSubscribe sits below subscribeOn, so showLoading runs on the subscribing thread.
        // doFinally sits below observeOn, so hideLoading runs on the main thread.
        mModel.queryCameraList(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread()) //再切回主线程
                .doFinally(()-> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryCameraListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryCameraListResp queryCameraListResp) {
                        super.onNext(queryCameraListResp);
                        if(mRootView != null){
                            // A false flag or null data goes to the view's onError, not onFailed.
                            // onFailed is reached only from stream errors.
                            if(queryCameraListResp.isFlag() && queryCameraListResp.getData() != null){
                                mRootView.showCameraAbilities(queryCameraListResp.getData());
                            }else{
                                mRootView.onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onFailed();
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
        // Subscribers created before this keep the handler they were given.
        errorHandler = null;
    }
}
