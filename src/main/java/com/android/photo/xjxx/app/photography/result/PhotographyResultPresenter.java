/*
 * Runs the photography result screen's four server calls and passes each outcome to the view:
 * polling a result by request id, loading category tabs, loading styles, and submitting an image.
 * Every call uses the same chain. The request runs on the IO scheduler, results come back on the
 * Android main thread, the stream is bound to the view's lifecycle, and an ErrorHandlingSubscriber
 * built with errorHandler receives the events. errorHandler is not set by the constructor; it is
 * assigned from outside through PresenterErrorHandlerInjector and cleared in onDestroy.
 */
package com.android.photo.xjxx.app.photography.result;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.QueryAllAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryStyleListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.support.NativeLog;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import photography.result.di.PhotographyResultApi;
import photography.result.di.PhotographyResultView;

public class PhotographyResultPresenter extends BasePresenter<PhotographyResultApi, PhotographyResultView> {
    /**
     * Package-private so that PresenterErrorHandlerInjector, in the same package, can assign it
     * directly.
     */
    RxErrorHandler errorHandler;

    public PhotographyResultPresenter(PhotographyResultApi model, PhotographyResultView rootView) {
        super(model, rootView);
    }

    /**
     * 查询效果图结果
     */
    public void queryImgResult(String requestId) {
        NativeLog.debug("dev", TAG + " -> queryImgResult :  requestId : " + requestId);
        // Wraps the id in an AiAbilityResultReq. Each call builds a new subscription, so polling
        // means calling this method again.
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showImgResultLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideImgResultLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A response counts as usable only if the flag is set and data is
                            // present. The view then gets status, message, url, cover url, video
                            // url and progress in that order.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showResult(resp.getData().getStatus(), resp.getData().getMsg(), resp.getData().getUrl(), resp.getData().getCoverUrl(), resp.getData().getVideoUrl(), resp.getData().getProgress());
                            } else {
                                // Any unusable response collapses to status 0 with the
                                // request_error text and null media, the same shape onError sends.
                                // The view therefore handles one failure form.
                                mRootView.showResult(0, GlobalApp.getInstance().getString(R.string.request_error), null, null, null, null);
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showResult(0, GlobalApp.getInstance().getString(R.string.request_error), null, null, null, null);
                        }
                    }

                    // Left empty so completion triggers nothing beyond the doFinally hook.
                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 查询分类
     */
    public void queryCategoryList(int abilityType) {
        NativeLog.debug("dev", TAG + " -> queryCategoryList : " + abilityType);
        mModel.queryListTabCategories(new QueryAllAbilityListReq(abilityType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCategoryLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideCategoryLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryListTabCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryListTabCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // An empty category list is treated the same as a failed request, so
                            // the view is never asked to show zero tabs.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.showListTabCategories((List) resp.getData());
                            } else {
                                // A bare Throwable is raised locally so the failure goes through
                                // the onError below. The shared error handler sees it, and the
                                // view gets its onError.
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
     * 查询风格列表
     */
    public void queryStyleList(int resourceId) {
        NativeLog.debug("dev", TAG + " -> queryStyleList : " + resourceId);
        mModel.queryStyleList(new QueryStyleListReq(resourceId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showStyleLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideStyleLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Same rule as the category query: no flag, null data or an empty list
                            // all go to onError.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                mRootView.showStyleList((List) resp.getData());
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
     * 提交图片
     */
    public void submitImg(String media_id, int type, int addType, String param) {
        // The log labels the type argument as styleId.
        NativeLog.debug("dev", TAG + " -> submitImg :  mediaId : " + media_id + " styleId : " + type);
        // addType and param travel unchanged inside the SubmitAiAbilityReq, next to the media id
        // and type.
        mModel.submitImg(new SubmitAiAbilityReq(media_id, type, addType, param))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                // On success the view receives the server status, its return
                                // message and the requestId. That id is what queryImgResult needs
                                // later.
                                mRootView.showSubmitResult(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                            } else {
                                // The fallback passes status 0, the more_people_pending text and
                                // the string "0" as request id, so the view gets no real id to
                                // poll.
                                mRootView.showSubmitResult(0, GlobalApp.getInstance().getString(R.string.more_people_pending), "0");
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
                            // Network or handler errors produce exactly the same fallback as an
                            // unflagged response.
                            mRootView.showSubmitResult(0, GlobalApp.getInstance().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }


    /**
     * These hooks run from doOnSubscribe and doFinally for each query; their bodies are empty. The
     * throws Exception clause fits the RxJava functional interfaces that the lambdas implement.
     */
    private static void showImgResultLoading(Disposable disposable) throws Exception {

    }


    private static void hideImgResultLoading() throws Exception {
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown runs, so subscribers created later would get a null
        // handler.
        this.errorHandler = null;
    }

}
