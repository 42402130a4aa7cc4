/*
 * Presenter for the hair detail screen that runs four server calls through the repository and
 * hands the results to the view. Each public method uses the same chain: build a request,
 * subscribe on the IO scheduler, switch to the main thread, and bind to the view's lifecycle so
 * the call stops with the screen. Results arrive in an ErrorHandlingSubscriber built with the
 * shared errorHandler. Good data goes to a view method specific to each call, while a false flag,
 * missing data or a stream error takes a fallback path. Static show and hide hooks run when a call
 * is subscribed and when it ends.
 */
package com.android.photo.xjxx.app.hair.detail;

import com.jess.arms.utils.RxLifecycleUtils;

import app.common.ErrorHandlingSubscriber;

import app.support.NativeLog;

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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import hairdetail.HairDetailRepository;
import hairdetail.HairDetailView;

/**
 * 发型列表
 *
 */
public class HairDetailPresenter extends BasePresenter<HairDetailRepository, HairDetailView> {
    /**
     * Package-private so HairDetailPresenterInjector can assign it after construction; each query
     * reads it when building its subscriber, and onDestroy clears it.
     */
    RxErrorHandler errorHandler;

    public HairDetailPresenter(HairDetailRepository model, HairDetailView rootView) {
        super(model, rootView);
    }

    /**
     * 图片结果查询
     */
    public void queryImgResult(String requestId) {
        NativeLog.debug("alex", TAG + " -> queryImgResult :  requestId : " + requestId);
        // doOnSubscribe sits above observeOn, so its hook runs on the thread that subscribes;
        // doFinally sits after observeOn, so on completion or error its hook runs on the main
        // thread.
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showImgResultLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideImgResultLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp resp) {
                        super.onNext(resp);
                        // mRootView may be null once the presenter has been destroyed, so every
                        // callback checks it before touching the view.
                        if (mRootView != null) {
                            // Status 0 with the request_error text and null URLs is the failure
                            // signal; the view receives it both here and from onError.
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.showResult(resp.getData().getStatus(), resp.getData().getMsg(),
                                        resp.getData().getUrl(), resp.getData().getCoverUrl(),
                                        resp.getData().getVideoUrl(), resp.getData().getProgress(), resp.getData().isWatermark());
                            } else {
                                mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null, null, false);
                            }
                        }
                    }

                    // Left empty, so completion does not reach the parent subscriber's onComplete.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the throwable to the shared error handler before
                        // the view is told.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null, null, false);
                        }
                    }
                });
    }

    private static void showImgResultLoading(Disposable d) throws Exception {

    }

    private static void hideImgResultLoading() throws Exception {

    }


    /**
     * 获取发片标签
     */
    public void queryCategoryList(int page) {
        NativeLog.debug("alex", TAG + " -> queryCategoryList : " + page);
        mModel.queryAllAbilityList(new QueryAllAbilityListReq(page))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showCategoryListLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideCategoryListLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryListTabCategoryResp>(errorHandler) {
                    @Override
                    public void onNext(QueryListTabCategoryResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // A false flag, null data or an empty list counts as failure: onError
                            // is called directly with a bare Throwable, so both the shared handler
                            // and mRootView.onError see it.
                            if (!(resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()))
                                onError(new Throwable());
                            else
                                mRootView.showTabCategories((List) resp.getData());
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

    private static void showCategoryListLoading(Disposable d) throws Exception {

    }

    private static void hideCategoryListLoading() throws Exception {

    }


    /**
     * 获取发型列表
     */
    public void queryStyleList(int categoryId) {
        NativeLog.debug("alex", TAG + " -> queryStyleList : " + categoryId);
        // Same chain and empty-data rule as queryCategoryList; a non-empty result goes to
        // showStyles instead.
        mModel.queryStyleList(new QueryStyleListReq(categoryId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showStyleListLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideStyleListLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (!(resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()))
                                onError(new Throwable());
                            else
                                mRootView.showStyles((List) resp.getData());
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

    private static void showStyleListLoading(Disposable d) throws Exception {

    }

    private static void hideStyleListLoading() throws Exception {

    }

    /**
     * 图片提交
     */
    public void submitImg(String mediaId, int styleId, int opType) {
        NativeLog.debug("alex", TAG + " -> submitImg :  mediaId : " + mediaId + " styleId : " + styleId);
        // The request carries the media id, the style id and opType together.
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, opType))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showSubmitImgLoading(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideSubmitImgLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            // Unlike the list queries, a false flag or missing data is not routed
                            // to onError here; the view gets status 0, the more_people_pending
                            // text and request id "0", the same values onError sends below.
                            if (!(resp.isFlag() && resp.getData() != null))
                                mRootView.showError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            else
                                mRootView.showError(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.showError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    private static void showSubmitImgLoading(Disposable d) throws Exception {

    }

    private static void hideSubmitImgLoading() throws Exception {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is dropped after super.onDestroy runs; a query started after this
        // builds its subscriber with null.
        this.errorHandler = null;
    }
}
