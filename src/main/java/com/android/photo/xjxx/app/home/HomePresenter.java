/*
 * Presenter for the home screen. Each public query builds a request (a new BaseReq except in
 * submitImg), runs it through the HomeDataSource on the io scheduler, and reports to HomeView on
 * the main thread. Every reply is judged by its flag and data. submitImg substitutes a
 * pending-status result on failure, while the function, banner and ability queries route an empty
 * or false reply into their own onError. The ability list lives in aiAbilityList, where
 * hideLoading splices feed ads at every third slot before the view receives that same list object.
 * Every query except getUploadImageAuth is bound to the view's lifecycle.
 */
package com.android.photo.xjxx.app.home;

import app.home.di.HomeDataSource;
import app.home.di.HomeView;

import com.jess.arms.utils.RxLifecycleUtils;

import app.common.ErrorHandlingSubscriber;

import app.support.GuideLogger;
import app.support.NativeLog;

import com.android.photo.xjxx.api.model.entity.AiAbilityInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.FunctionIntroduceResp;
import com.android.photo.xjxx.api.model.resp.HomeAbilityResp;
import com.android.photo.xjxx.api.model.resp.HomeBannerResp;
import com.android.photo.xjxx.api.model.resp.HomeFunctionResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import adconfig.AdCache;
import adconfig.AdConfigManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HomePresenter extends BasePresenter<HomeDataSource, HomeView> {

    /**
     * Each ErrorHandlingSubscriber captures the value held when its query is issued; onDestroy
     * clears it.
     */
    RxErrorHandler rxErrorHandler;

    // 产品功能列表
    private List<AiAbilityInfo> aiAbilityList = new ArrayList<>();

    /**
     * Index where the ad scan in hideLoading starts. It is reset to 0 on each successful reload
     * and left at the list size after a scan, so a repeat scan without a reload only examines the
     * tail.
     */
    private int mLastLandscapeAdIndex;
    /**
     * The most recently inserted ad wrapper.
     */
    private AiAbilityInfo mLandscapeAd;

    public HomePresenter(HomeDataSource model, HomeView view) {
        super(model, view);
    }


    // 获取图片上传凭证
    public void getUploadImageAuth() {
        // The try only catches exceptions thrown synchronously while the chain is built or
        // subscribed; failures of the request itself arrive in onError.
        try {
            // Not bound to the lifecycle, so the callbacks guard on mRootView alone.
            mModel.fetchUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(rxErrorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp obj) {
                            super.onNext(obj);
                            if (mRootView == null) {
                                return;
                            }
                            // Both a false flag and an error lead to onAuthFailed(). A false flag
                            // also shows the response message.
                            if (obj != null && obj.isFlag()) {
                                // Only the data payload is forwarded; the flag and message stay
                                // here.
                                mRootView.showUploadInfo(obj.getData());
                            } else {
                                if (mRootView != null) {
                                    mRootView.onAuthFailed();
                                    GuideLogger.getInstance().showToast(obj.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable obj) {
                            super.onError(obj);
                            if (mRootView != null) {
                                mRootView.onAuthFailed();
                            }
                        }
                    });
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }


    // 提交用户图片
    public void submitImg(String imageId, int styleId, int type) {
        NativeLog.debug("alan", TAG + " -> submitImg :  mediaId : " + imageId + " styleId : " + styleId);
        // doFinally sits after observeOn, so its hook runs on the main thread once the stream ends
        // or is disposed.
        mModel.submitAiAbility(new SubmitAiAbilityReq(imageId, styleId, type))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onSubmitImgStart(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onSubmitImgFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(rxErrorHandler) {
                    @Override
                    public void onNext(SubmitImgResp obj) {
                        super.onNext(obj);
                        if (mRootView != null) {
                            // A true flag with null data falls through to the same fallback as a
                            // false flag: status 0, the more_people_pending string and request id
                            // "0".
                            if (obj.isFlag() && obj.getData() != null) {
                                mRootView.showSubmitResult(obj.getData().getStatus(),
                                        obj.getData().getReturn_msg(), obj.getData().getRequestId());
                            } else {
                                mRootView.showSubmitResult(0,
                                        GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    // This empty override replaces the base class completion handling, so
                    // finishing the stream triggers nothing here.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable obj) {
                        // Errors show the same status-0 fallback, so the view cannot tell a
                        // network failure from a rejected reply.
                        super.onError(obj);
                        if (mRootView != null) {
                            mRootView.showSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }
                });
    }

    private static void onSubmitImgStart(Disposable disposable) throws Exception {

    }

    private static void onSubmitImgFinally() throws Exception {

    }


    // 查询产品
    public void queryHomeFunctionList() {
        NativeLog.debug("alan", TAG + "-> doQueryHomeFunctionList");
        mModel.fetchFunctions(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onHomeFunctionStart(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onHomeFunctionFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<HomeFunctionResp>(rxErrorHandler) {
                    @Override
                    public void onNext(HomeFunctionResp obj) {
                        super.onNext(obj);
                        if (mRootView != null) {
                            // An empty list is treated like a failure: a bare Throwable goes to
                            // this subscriber's onError, which runs the base handling and hides
                            // the function layout.
                            if (obj.isFlag() && obj.getData() != null && !obj.getData().isEmpty()) {
                                mRootView.showFunctions(obj.getData());
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable obj) {
                        super.onError(obj);
                        if (mRootView != null) {
                            mRootView.hideFunctionLayout();
                        }
                    }
                });
    }

    private static void onHomeFunctionStart(Disposable disposable) throws Exception {

    }

    private static void onHomeFunctionFinally() throws Exception {

    }


    // 查询Banner
    public void queryHomeBannerList() {
        NativeLog.debug("alan", TAG + "-> doQueryHomeBannerList");
        mModel.fetchBanners(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onHomeBannerStart(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onHomeBannerFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<HomeBannerResp>(rxErrorHandler) {
                    @Override
                    public void onNext(HomeBannerResp obj) {
                        super.onNext(obj);
                        if (mRootView != null) {
                            // Here the forwarded failure reaches only the base error handling, and
                            // no view method is called, so the view is not told about an empty
                            // banner list.
                            if (obj.isFlag() && obj.getData() != null && !obj.getData().isEmpty()) {
                                mRootView.showBanners(obj.getData());
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable obj) {
                        super.onError(obj);
                    }
                });
    }

    private static void onHomeBannerStart(Disposable disposable) throws Exception {

    }

    private static void onHomeBannerFinally() throws Exception {

    }


    // 查询功能介绍
    public void queryNewProduct() {
        NativeLog.debug("alan", TAG + " -> doQueryNewProduct");
        mModel.fetchFunctionIntroduce(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onNewProductStart(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onNewProductFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<FunctionIntroduceResp>(rxErrorHandler) {
                    @Override
                    public void onNext(FunctionIntroduceResp obj) {
                        super.onNext(obj);
                        if (mRootView != null) {
                            // A false flag or null data is dropped silently, without going through
                            // onError, unlike the other list queries.
                            if (obj.isFlag() && obj.getData() != null) {
                                mRootView.showFunctionIntroduce(obj.getData());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable obj) {
                        super.onError(obj);
                    }
                });
    }

    private static void onNewProductStart(Disposable disposable) throws Exception {

    }

    private static void onNewProductFinally() throws Exception {

    }


    // 查询列表页功能
    public void queryAiHomeList() {
        NativeLog.debug("alan", TAG + "-> doQueryAiHomeList");
        mModel.fetchAbilities(new BaseReq())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onQueryHomeAbilityStart(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onQueryHomeAbilityFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<HomeAbilityResp>(rxErrorHandler) {
                    @Override
                    public void onNext(HomeAbilityResp obj) {
                        super.onNext(obj);
                        if (mRootView != null) {
                            // Order matters: the list is cleared and the scan index reset before
                            // refilling, and hideLoading inserts the ads before showAiAbilities,
                            // so the view receives the list with ads already in place.
                            if (obj.isFlag() && obj.getData() != null && !obj.getData().isEmpty()) {
                                aiAbilityList.clear();
                                mLastLandscapeAdIndex = 0;
                                aiAbilityList.addAll(obj.getData());
                                // Runs the ad insertion on aiAbilityList; with ads disabled, the
                                // list is shown unchanged.
                                hideLoading();
                                mRootView.showAiAbilities(aiAbilityList);
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable obj) {
                        super.onError(obj);
                    }
                });
    }

    private static void onQueryHomeAbilityStart(Disposable disposable) throws Exception {

    }

    private static void onQueryHomeAbilityFinally() throws Exception {

    }

    // 显示广告逻辑
    public void hideLoading() {
        // Catches any Throwable, including failures from AdCache or ad wrapping, and only prints
        // it. A failed insertion therefore leaves the list partly filled, and the list is still
        // shown.
        try {
            NativeLog.debug("alan", " -> fillWithLandScapeAdList");
            // With ads disabled, nothing is inserted and loadAd is not requested.
            if (AdConfigManager.getInstance().isAdEnabled()) {
                NativeLog.debug("alan", " -> fillWithLandScapeAdList mLastLandscapeAdIndex : " + mLastLandscapeAdIndex);
                // The bound is re-read on each pass, so every insertion extends the scan, and an
                // ad may land at index size, the end of the list.
                for (int i = mLastLandscapeAdIndex; i <= aiAbilityList.size(); i++) {
                    // 从第3位起每隔3位插入一条广告
                    if (i > 0 && (i == 3 || (i + 1 > 4 && (i + 1 - 4) % 3 == 0))) {
                        Object object = AdCache.getInstance().getFeedAd();
                        // A cache miss, or an object that is not a TTFeedAd, skips only this slot;
                        // the loop keeps testing later indices of the current list.
                        if (object instanceof TTFeedAd) {
                            mLastLandscapeAdIndex = i + 1;
                            mLandscapeAd = new AiAbilityInfo((TTFeedAd) object);
                            NativeLog.debug("alan", " -> fillWithLandScapeAdList add : " + i);
                            aiAbilityList.add(i, mLandscapeAd);
                        }
                    }
                }
                // Overrides the i + 1 set inside the loop, so the next scan starts after the
                // current last item, including any appended ad.
                mLastLandscapeAdIndex = aiAbilityList.size();
                NativeLog.debug("alan", TAG + " -> post 列表页信息流");
                if (mRootView != null) {
                    // Requests a new ad load after the scan, with the enum constant's value as the
                    // ad type.
                    mRootView.loadAd(EnumAdShowType.横屏视频图片信息流.getValue());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears rxErrorHandler after the base teardown; queries issued afterwards would build
     * subscribers with a null handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
    }

}
