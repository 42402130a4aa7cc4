/*
 * Presenter for the waiting screen; each call makes one status query and reports it to the view
 * through showResult. The query runs on the IO scheduler, results arrive on the main thread, and
 * the call is bound to the view's lifecycle, while the activity's timer calls it repeatedly. A
 * false flag, missing data and a stream error all become status 0 with the request_error text,
 * which the activity treats as a final failure.
 */
package com.android.photo.xjxx.app.hair.wait;

import com.jess.arms.utils.RxLifecycleUtils;

import app.common.ErrorHandlingSubscriber;

import app.support.NativeLog;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import hairwait.HairWaitingRepository;
import hairwait.HairWaitingView;

/**
 * 发型等待
 *
 */
public class HairWaitingPresenter extends BasePresenter<HairWaitingRepository, HairWaitingView> {
    /**
     * Assigned from outside the constructor, read when each subscriber is built, and cleared in
     * onDestroy.
     */
    RxErrorHandler errorHandler;

    public HairWaitingPresenter(HairWaitingRepository model, HairWaitingView rootView) {
        super(model, rootView);
    }

    /**
     * 图片结果查询
     */
    public void queryImgResult(String requestId, int opType) {
        NativeLog.debug("alex", TAG + " -> queryImgResult :  requestId : " + requestId);
        // Unlike the detail presenter's call, this request also carries opType.
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId, opType))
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
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showResult(resp.getData().getStatus(), resp.getData().getMsg(),
                                        resp.getData().getUrl(), resp.getData().getCoverUrl(),
                                        resp.getData().getVideoUrl(), resp.getData().getProgress(), resp.getData().isWatermark());
                            } else {
                                // Status 0 makes the activity stop polling and close, so one bad
                                // response ends the whole wait.
                                mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null, null, false);
                            }
                        }
                    }

                    // Left empty, so completion adds nothing after onNext has already reported.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null, null, false);
                        }
                    }
                });
    }

    private static void showQueryLoading(Disposable d) throws Exception {

    }

    private static void hideQueryLoading() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
