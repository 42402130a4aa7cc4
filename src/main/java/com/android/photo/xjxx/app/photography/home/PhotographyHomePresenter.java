/*
 * Loads the recommended portraits page by page, keeps the accumulated list the adapter displays,
 * and mixes feed ads into it. refreshData resets paging and the ad scan position, then calls
 * loadPortraits. loadPortraits requests page currPageIndex with 20 items, appends to or replaces
 * the list, calls fillWithLandscapeAds, and reports the new range to the view. currPageIndex
 * advances only when a response says more data exists, so a load-more after a failure asks for the
 * same page again. Responses are delivered on the main thread and bound to the view's lifecycle.
 */
package com.android.photo.xjxx.app.photography.home;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.AbilityPortraitInfo;
import com.android.photo.xjxx.api.model.req.BaseQueryReq;
import com.android.photo.xjxx.api.model.resp.PortraitRecommendResp;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;

import adconfig.AdCache;
import adconfig.AdConfigManager;

import app.support.NativeLog;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import photographyhome.HomeModel;
import photographyhome.HomeView;

public class PhotographyHomePresenter extends BasePresenter<HomeModel, HomeView> {
    RxErrorHandler errorHandler;
    private int currPageIndex = 1;
    /**
     * getRecommendList returns this list to the adapter; page 1 replaces it with a new list
     * instead of clearing it.
     */
    private List<AbilityPortraitInfo> portraitList = new ArrayList<>();
    /*最后添加信息流广告的位置*/
    private int lastLandscapeAdIndex;
    /*显示的信息流广告*/
    private AbilityPortraitInfo landscapeAdInfo;

    public PhotographyHomePresenter(HomeModel model, HomeView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    /**
     * Exceptions thrown while starting the request are logged here; failures of the request itself
     * arrive through the subscriber's onError.
     */
    public void refreshData() {
        try {
            this.currPageIndex = 1;
            this.lastLandscapeAdIndex = 0;
            loadPortraits();
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> dropDown", e);
        }
    }

    /**
     * 往视频分类列表里插入广告数据
     */
    public void fillWithLandscapeAds() {
        // The scan runs from the last checked position up to and including the current size, so an
        // ad can be appended at the end. Each insert grows the list, and the loop bound grows with
        // it.
        try {
            NativeLog.debug("dev", " -> fillWithLandScapeAdList");
            if (AdConfigManager.getInstance().isAdEnabled()) {
                NativeLog.debug("dev", " -> fillWithLandScapeAdList mLastLandscapeAdIndex : " + lastLandscapeAdIndex);
                for (int t = this.lastLandscapeAdIndex; t <= portraitList.size(); t++) {
                    // This matches t = 3, 8, 13, 18 and so on: either t == 3, or t + 1 > 4 with (t
                    // - 3) divisible by 5. With 20 fresh items and an ad always available, ads go
                    // in at 3, 8, 13 and 18, and the list grows to 24. t = 23 is then still within
                    // bounds and appends a fifth ad, leaving 25 rows. A slot is skipped when the
                    // cache has no feed ad.
                    if (t > 0 && (t == 3 || ((t + 1) > 4 && (t + 1 - 4) % 5 == 0))) {
                        Object adData = AdCache.getInstance().getFeedAd();
                        if (adData instanceof TTFeedAd) {
                            this.lastLandscapeAdIndex = t + 1;

                            landscapeAdInfo = new AbilityPortraitInfo();
                            landscapeAdInfo.setTtFeedAd((TTFeedAd) adData);

                            NativeLog.debug("dev", " -> fillWithLandScapeAdList add : " + t);
                            portraitList.add(t, landscapeAdInfo);
                        }
                    }
                }
                // Storing the final size makes the next page's scan start after everything already
                // placed, so earlier rows are not checked again; in the example above the next
                // call starts at 25.
                this.lastLandscapeAdIndex = portraitList.size();

                NativeLog.debug("dev", TAG + " -> post 列表页信息流");
                if (mRootView != null)
                    mRootView.loadAd(EnumAdShowType.视频图片列表信息流.getValue());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public List<AbilityPortraitInfo> getRecommendList() {
        return this.portraitList;
    }

    public void loadPortraits() {
        // The page number is captured so that a response for an older page is dropped in onNext.
        // This covers, for example, a request still running when refreshData reset paging to 1.
        final int requestedPage = currPageIndex;
        mModel.getPortraitRecommend(
                new BaseQueryReq(currPageIndex, 20))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<PortraitRecommendResp>(errorHandler) {
                    @Override
                    public void onNext(PortraitRecommendResp response) {
                        super.onNext(response);
                        if (null != PhotographyHomePresenter.this.mRootView && requestedPage == currPageIndex) {
                            if (response.isFlag() && response.getData() != null && !response.getData().isEmpty()) {
                                // Page 1 starts a new list, so a refresh discards the old rows and
                                // any ads inserted earlier.
                                if (currPageIndex == 1) {
                                    portraitList = new ArrayList<>();
                                }
                                int start = portraitList.size();
                                portraitList.addAll(response.getData());
                                fillWithLandscapeAds();
                                // count covers the page plus the ads that fillWithLandscapeAds
                                // inserted: 20 items with 5 ads give start 0 and count 25 on page
                                // 1.
                                int count = portraitList.size() - start;
                                PhotographyHomePresenter.this.mRootView.showPortraits(currPageIndex, portraitList, start, count);
                                PhotographyHomePresenter.this.mRootView.finishLoading(response.has_more());
                                if (response.has_more()) {
                                    currPageIndex++;
                                    NativeLog.debug("xjxx", PhotographyHomePresenter.this.TAG + " -> doQueryCategoryVideos -> currPageIndex: " + currPageIndex + ", pageSize: " + 20);
                                }
                            } else {
                                // An unsuccessful flag or empty data is treated as a failure and
                                // routed through this subscriber's onError, so the view shows its
                                // empty panel.
                                this.onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told only while it is still attached to the presenter.
                        super.onError(e);
                        if (null != PhotographyHomePresenter.this.mRootView)
                            PhotographyHomePresenter.this.mRootView.onError(e);
                    }
                });
    }
}
