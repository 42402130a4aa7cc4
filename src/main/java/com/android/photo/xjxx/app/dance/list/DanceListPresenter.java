/*
 * Loads pages of dance styles for one style id, mixes feed-ad entries into the list and reports
 * results to the view. refresh resets paging and calls loadAbilities, which requests 20 items for
 * pageIndex on the io scheduler and handles the reply on the main thread. Each good page is
 * appended to items, padded with ads by fillAdList, and sent to the view with the range that
 * changed. pageIndex, lastLandscapeAdIndex and items are shared state that these calls advance
 * together, so a refresh resets the ad position along with the page.
 */
package com.android.photo.xjxx.app.dance.list;

import adconfig.AdCache;
import adconfig.AdConfigManager;

import app.common.ErrorHandlingSubscriber;
import app.support.NativeLog;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.jess.arms.mvp.BasePresenter;

import dance.inject.DanceListDataSource;
import dance.inject.DanceListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DanceListPresenter extends BasePresenter<DanceListDataSource, DanceListView> {
    RxErrorHandler errorHandler;

    /**
     * Holds the time of the last accepted refresh, used to drop refreshes that come too soon after
     * it.
     */
    long lastRequestTime;

    private int abilityId;
    private int pageIndex = 1;
    /**
     * Holds the index from which the next fillAdList pass starts looking for ad slots.
     */
    private int lastLandscapeAdIndex;
    private AiAbilityStyleInfo adInfo;
    private int styleId;

    private List<AiAbilityStyleInfo> items = new ArrayList<>();

    public DanceListPresenter(DanceListDataSource repository, DanceListView rootView) {
        super(repository, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void refresh() {
        try {
            long now = System.currentTimeMillis();
            // A refresh within 300 ms of the last accepted one is dropped; for example, calls at
            // 1000 and 1200 ms send a single request.
            if (now - lastRequestTime < 300) {
                return;
            }
            lastRequestTime = now;

            pageIndex = 1;
            lastLandscapeAdIndex = 0;
            loadAbilities();
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> dropDown", e);
        }
    }

    public void fillAdList() {
        try {
            NativeLog.debug("alex", " -> fillWithLandScapeAdList");
            if (AdConfigManager.getInstance().isAdEnabled()) {
                NativeLog.debug("alex", " -> fillWithLandScapeAdList mLastLandscapeAdIndex : " + lastLandscapeAdIndex);
                // Ads go at index 3 and then at every fifth slot after it
                for (int i = lastLandscapeAdIndex; i <= items.size(); i++) {
                    // The test matches i == 3, or i >= 4 with (i - 3) divisible by 5, that is 3,
                    // 8, 13, 18 and so on. Starting from 0 with 20 items, ads go in at 3, 8, 13
                    // and 18. Because each insert grows the list and the loop bound is re-read,
                    // one also goes in at 23, giving 25 entries. A slot is skipped when the cache
                    // returns something other than a TTFeedAd.
                    if (i > 0 && (3 == i || (i + 1 > 4 && (i + 1 - 4) % 5 == 0))) {
                        Object ttAd = AdCache.getInstance().getFeedAd();
                        if (ttAd instanceof TTFeedAd) {
                            lastLandscapeAdIndex = i + 1;
                            adInfo = new AiAbilityStyleInfo();
                            adInfo.setTtFeedAd((TTFeedAd) ttAd);
                            NativeLog.debug("alex", " -> fillWithLandScapeAdList add : " + i);
                            items.add(i, adInfo);
                        }
                    }
                }

                // The next pass resumes at the end of the list, so ads are placed only among items
                // added after this point.
                lastLandscapeAdIndex = items.size();
                NativeLog.debug("alex", TAG + " -> post 列表页信息流");
                if (mRootView != null)
                    mRootView.loadAd(EnumAdShowType.视频图片列表信息流.getValue());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public int getCurrentPageIndex() {
        return pageIndex;
    }

    public void loadAbilities() {
        NativeLog.debug("jordan", TAG + " -> queryAbilityListById : " + styleId);
        // Captured so that a reply can be matched with the page it asked for.
        final int requestedPage = pageIndex;
        mModel.queryAbilityList(new QueryAbilityListByIdReq(pageIndex, 20, styleId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp resp) {
                        super.onNext(resp);
                        // A reply for an outdated page is ignored, such as page 3 arriving after a
                        // refresh has reset pageIndex to 1.
                        if (DanceListPresenter.this.mRootView != null && requestedPage == pageIndex) {
                            if (resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()) {
                                if (pageIndex == 1) {
                                    items = new ArrayList<>();
                                }

                                // start and count cover the new items plus any inserted ads; for
                                // the first page in the example above, that is start 0 and count
                                // 25.
                                int start = items.size();
                                items.addAll(resp.getData());
                                fillAdList();
                                int count = items.size() - start;

                                DanceListPresenter.this.mRootView.showAbilityList(pageIndex, items, start, count);
                                DanceListPresenter.this.mRootView.showProgress(resp.has_more());
                                // pageIndex advances only when the server reports more data, so
                                // the next load asks for the following page.
                                if (resp.has_more()) {
                                    pageIndex++;
                                    NativeLog.debug("xjxx", DanceListPresenter.this.TAG + " -> doQueryCategoryVideos -> mAbilityId: " + abilityId + ", currPageIndex: " + pageIndex + ", pageSize: 20");
                                }
                            } else {
                                // A failed flag or empty data is treated as an error and reaches
                                // the view through onError below.
                                onError(new Throwable());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (DanceListPresenter.this.mRootView != null) {
                            DanceListPresenter.this.mRootView.onError(e);
                        }
                    }
                });
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }
}
