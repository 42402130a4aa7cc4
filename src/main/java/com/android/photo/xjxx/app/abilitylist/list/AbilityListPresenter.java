/*
 * Drives the ability-list screen: it pages style lists from the model, splices feed ads into the
 * list it holds, and submits a chosen image and style. dropDown starts a fresh load by resetting
 * the page and the ad cursor and bumping refreshGeneration, then picks one of two queries. Each
 * accepted reply appends to abilityList, inserts ads, tells the view which range changed, and
 * advances pageIndex while the server reports more. Network work runs on the io scheduler, and
 * results are handled on the main thread.
 */
package com.android.photo.xjxx.app.abilitylist.list;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.bramerel.xjxx.R;

import adconfig.AdCache;

import adconfig.AdConfigManager;

import app.support.GuideLogger;
import app.support.NativeLog;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import ability.AbilityListModelContract;
import ability.AbilityListViewContract;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AbilityListPresenter extends BasePresenter<AbilityListModelContract, AbilityListViewContract> {
    /**
     * Package-private so PresenterErrorHandlerInjector can set it; each subscriber passes it to
     * ErrorHandlingSubscriber, and onDestroy clears it.
     */
    RxErrorHandler errorHandler;
    /**
     * abilityId feeds queryAbilityList and abilityDetailId feeds queryAbilityListById; both stay 0
     * until their setters run.
     */
    private int abilityId;
    private int abilityDetailId;
    long lastClickTime;
    /**
     * 1-based page sent with each request; dropDown resets it, and it advances only after a
     * non-empty page whose has_more is true.
     */
    private int pageIndex = 1;
    // Goes up on each accepted dropDown; replies from requests made before it are ignored.
    private int refreshGeneration;
    /**
     * Combined list of styles and inserted ad entries that the view shows; a new list replaces it
     * when page 1 arrives.
     */
    private List<AiAbilityStyleInfo> abilityList = new ArrayList<>();
    private AiAbilityStyleInfo currentAdInfo;
    /**
     * Position where fillWithLandScapeAd resumes scanning; after each fill it equals the list
     * size, so later pages only check slots past the earlier items.
     */
    private int lastLandscapeAdIndex;

    public AbilityListPresenter(AbilityListModelContract model, AbilityListViewContract rootView) {
        super(model, rootView);
    }

    public void dropDown(int abilityType) {
        try {
            long currTime = System.currentTimeMillis();
            // A call within 300 ms of the last accepted one is ignored: a second refresh 120 ms
            // later does nothing and does not bump the generation.
            if (currTime - lastClickTime < 300) {
                return;
            }
            lastClickTime = currTime;

            // With these reset first, the reply is handled as page 1 and ad placement restarts at
            // the top of the new list.
            pageIndex = 1;
            lastLandscapeAdIndex = 0;
            refreshGeneration++;
            // Type 2 loads by abilityId; any other value loads by abilityDetailId.
            if (abilityType == 2) {
                queryAbilityList();
            } else {
                queryAbilityListById();
            }
        } catch (Exception e){
            NativeLog.error("xjxx", TAG +" -> dropDown", e);
        }
    }

    public void fillWithLandScapeAd() {
        try {
            NativeLog.debug("neil", " -> fillWithLandScapeAdList");
            if (AdConfigManager.getInstance().isAdEnabled()) {
                NativeLog.debug("neil", " -> fillWithLandScapeAdList mLastLandscapeAdIndex : " + lastLandscapeAdIndex);

                // The bound is re-read on each pass, so it grows as ads are inserted, and i may
                // equal size, where add appends. With a first page of 20 items and ads on hand,
                // ads land at 3, 8, 13, 18 and 23, leaving 25 entries and a cursor of 25.
                for (int i = lastLandscapeAdIndex; i <= abilityList.size(); i++) {
                    // Ad slots: index 3, then every fifth index after it (8, 13, ...)
                    if (i > 0) {
                        // Reduces to i == 3, or i >= 8 with i - 3 divisible by 5; positions count
                        // the combined list, earlier ads included.
                        if (i == 3 || (i + 1 > 4 && (i + 1 - 4) % 5 == 0)) {
                            Object ad = AdCache.getInstance().getFeedAd();
                            // If the cache has no feed ad of this type, the slot is skipped and
                            // the items keep their places.
                            if (ad instanceof TTFeedAd) {
                                lastLandscapeAdIndex = i + 1;
                                currentAdInfo = new AiAbilityStyleInfo();
                                currentAdInfo.setTtFeedAd((TTFeedAd) ad);
                                NativeLog.debug("neil", " -> fillWithLandScapeAdList add : " + i);
                                abilityList.add(i, currentAdInfo);
                            }
                        }
                    }
                }
                // Moves the cursor past everything now present, including the last inserted ad, so
                // the next page starts scanning where this one ended.
                lastLandscapeAdIndex = abilityList.size();
                NativeLog.debug("neil", TAG + " -> post \u5217\u8868\u9875\u4fe1\u606f\u6d41");
                if (mRootView != null) {
                    mRootView.loadAd(EnumAdShowType.视频图片列表信息流.getValue());
                }
            }
        } catch (Throwable e) {
            // Any failure, including one from the ad cache, is printed and swallowed, so the
            // caller goes on to show the list.
            e.printStackTrace();
        }
    }

    public int getPageIndex() {
        return pageIndex;
    }

    private static void showLoading(Disposable disposable) throws Exception {

    }

    private static void hideLoading() throws Exception {

    }

    private static void showLoadingById(Disposable disposable) throws Exception {

    }

    private static void hideLoadingById() throws Exception {

    }

    /**
     * A flagged response passes its data to the view. A rejected response makes the view report
     * the auth failure and shows the server message as a toast. An error also reports the auth
     * failure.
     */
    public void getUploadImageAuth() {
        try {
            BaseReq query = new BaseReq();
            mModel.getUploadImageAuth(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(final VodUploadInfoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if (resp != null && resp.isFlag()) {
                                    mRootView.onImageAuthSuccess(resp.getData());
                                } else if (mRootView != null) {
                                    mRootView.onAuthFailed();
                                    GuideLogger.getInstance().showToast(resp.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if (mRootView != null) {
                                mRootView.onAuthFailed();
                            }
                        }
                    });
        } catch (Exception e){
            NativeLog.error("xjxx", TAG +" -> getUploadImageAuth ", e);
        }
    }

    public void queryAbilityList() {
        NativeLog.debug("neil", TAG + " -> queryAbilityList : " + abilityId);
        // The generation is captured when the request is made; onNext compares it again, so a
        // reply overtaken by a later dropDown changes nothing.
        final int generation = refreshGeneration;
        // Requests 20 items per page. The loading hooks have empty bodies, so doOnSubscribe and
        // doFinally have no visible effect. bindToLifecycle disposes the stream together with the
        // view.
        mModel.queryAbilityList(new QueryAbilityListReq(pageIndex, 20, abilityId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(final QueryAbilityListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null && generation == refreshGeneration) {
                            // An unflagged, null or empty page goes to onError with a bare
                            // Throwable, so the view treats "no data" like a network failure.
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    abilityList = new ArrayList<>();
                                }
                                // Sizes before and after include ads: 25 entries plus a 20-item
                                // page gains ads at 28, 33, 38, 43 and 48, giving start 25 and
                                // addedSize 25, so the view can refresh just that range.
                                int firstStartPosition = abilityList.size();
                                abilityList.addAll(resp.getData());
                                fillWithLandScapeAd();
                                int addedSize = abilityList.size() - firstStartPosition;
                                mRootView.showStyleList(pageIndex, abilityList, firstStartPosition, addedSize);
                                // The view gets showStyleList and has_more before pageIndex moves,
                                // so the pageIndex it receives names the page just shown.
                                mRootView.finishLoadMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    NativeLog.debug("xjxx", TAG + " -> doQueryCategoryVideos" +
                                            " -> mAbilityId: " + abilityId + ", currPageIndex: " + pageIndex + ", pageSize: " + 20);
                                }
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    // Completion needs no work, since onNext already updated the view.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same flow as queryAbilityList, except that the request carries abilityDetailId and goes
     * through the model's by-id query.
     */
    public void queryAbilityListById() {
        NativeLog.debug("neil", TAG + " -> queryAbilityListById : " + abilityDetailId);
        final int generation = refreshGeneration;
        mModel.queryAbilityListById(new QueryAbilityListByIdReq(pageIndex, 20, abilityDetailId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingById(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoadingById())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(final QueryAbilityListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null && generation == refreshGeneration) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    abilityList = new ArrayList<>();
                                }
                                int firstStartPosition = abilityList.size();
                                abilityList.addAll(resp.getData());
                                fillWithLandScapeAd();
                                int addedSize = abilityList.size() - firstStartPosition;
                                mRootView.showStyleList(pageIndex, abilityList, firstStartPosition, addedSize);
                                mRootView.finishLoadMore(resp.has_more());
                                if (resp.has_more()) {
                                    pageIndex++;
                                    NativeLog.debug("xjxx", TAG + " -> doQueryCategoryVideos" +
                                            " -> mAbilityId: " + abilityId + ", currPageIndex: " + pageIndex + ", pageSize: " + 20);
                                }
                            } else {
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onError(t);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void setAbilityId(int abilityId) {
        this.abilityId = abilityId;
    }

    public void setAbilityDetailId(int abilityDetailId) {
        this.abilityDetailId = abilityDetailId;
    }

    /**
     * A flagged response with data passes its status, message and request id to onTaskSubmitted. A
     * response without data, or a failed call, reports status 0 with the pending text and request
     * id "0".
     */
    public void submitImg(String mediaId, int styleId, int pageStyleId) {
        NativeLog.debug("neil", TAG + " -> submitImg : " + " mediaId : " + mediaId + " styleId : " + styleId);
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId, styleId, pageStyleId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(final SubmitImgResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                            if (resp.isFlag() && resp.getData() != null) {
                                mRootView.onTaskSubmitted(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
                            } else {
                                mRootView.onTaskSubmitted(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.onTaskSubmitted(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base presenter's teardown runs first, then the error handler reference is dropped.
        super.onDestroy();
        this.errorHandler = null;
    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {

    }

    private static void hideSubmitLoading() throws Exception {

    }
}
