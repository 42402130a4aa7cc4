package com.android.photo.xjxx.app.wait;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.AiAbilityResumeReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryDanceFaceTemplateResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.support.NativeLog;

import contract.AiWaitingModelContract;
import contract.AiWaitingRepository;

/**
 * Turns every request outcome, including failures, into a view callback, so the screen never waits
 * on a silent error.
 */
public class AiWaitingPresenter extends BasePresenter<AiWaitingModelContract, AiWaitingRepository> {
    /**
     * Set through AiWaitingPresenterAccessor and cleared in onDestroy.
     */
    RxErrorHandler mErrorHandler;

    public AiWaitingPresenter(AiWaitingModelContract model, AiWaitingRepository rootView) {
        super(model, rootView);
    }

    /**
     * Network work runs on io and results are handled on the main thread. A false flag, null data
     * or an error all become status 0 with request_error text, which the activity treats as a
     * failure and closes on.
     */
    public void queryResult(String requestId, int abilityType) {
        NativeLog.log("lena", TAG + " -> queryImgResult : " + " requestId : " + requestId);
        mModel.queryResult(new AiAbilityResultReq(requestId, abilityType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onQuerySubscribe(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onQueryFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp resp) {
                        super.onNext(resp);
                        // A null check skips the callback instead of crashing.
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onQueryResult(resp.getData().getStatus(), resp.getData().getMsg(), resp.getData().getUrl(), resp.getData().getCoverUrl(), resp.getData().getVideoUrl(), resp.getData().getProgress(), resp.getData().isWatermark());
                            } else {
                                mRootView.onQueryResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null, null, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onQueryResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null, null, false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Empty hooks. They declare throws Exception to match the RxJava Consumer and Action lambdas
     * that call them.
     */
    private static void onQuerySubscribe(Disposable disposable) throws Exception {

    }

    private static void onQueryFinally() throws Exception {

    }

    /**
     * msg is not sent; it only passes through to the dialog. Any failure calls
     * showChangeFaceDialog with null data, which ends in the check-failed dialog.
     */
    public void queryChangeFaceTemplate(String msg) {
        NativeLog.log("lena", TAG + " -> queryChangeFaceTemplate");
        mModel.queryFaceTemplates(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onTemplateSubscribe(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onTemplateFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryDanceFaceTemplateResp>(mErrorHandler) {
                    @Override
                    public void onNext(QueryDanceFaceTemplateResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showChangeFaceDialog(resp.getData(), msg);
                            } else {
                                // A false flag or null data takes the same path as a network
                                // error.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showChangeFaceDialog(null, msg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private static void onTemplateSubscribe(Disposable disposable) throws Exception {

    }

    private static void onTemplateFinally() throws Exception {

    }

    /**
     * The second argument goes into the request as given; the activity passes the selected
     * template id. Failures call onFailed, which closes the screen.
     */
    public void submitChangeFace(String requestId, int abilityType) {
        NativeLog.log("lena", TAG + " -> submitChangeFace : " + " requestId : " + requestId);
        mModel.resumeAiAbility(new AiAbilityResumeReq(requestId, abilityType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onSubmitSubscribe(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onSubmitFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(mErrorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onSubmitResult(resp.getData().getStatus(), resp.getData().getReturn_msg());
                            } else {
                                onError(new Throwable());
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

    private static void onSubmitSubscribe(Disposable disposable) throws Exception {

    }

    private static void onSubmitFinally() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the handler reference so it is not held after destroy.
        this.mErrorHandler = null;
    }
}
