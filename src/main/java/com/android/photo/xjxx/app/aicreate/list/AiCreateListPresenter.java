/*
 * Loads the style list page by page and hands each result to the fragment view. refreshData
 * debounces and resets paging to page one; queryAbilityList requests the current page with size 20
 * on the io scheduler, delivers on the main thread, and ties the subscription to the view's
 * lifecycle. Each accepted reply is appended to an accumulated list, shown with its new range,
 * then reported as having more or not. The category and ability ids are sent with every request,
 * so they need to be set before the first one.
 */
package com.android.photo.xjxx.app.aicreate.list;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.jess.arms.mvp.BasePresenter;

import app.support.NativeLog;

import app.common.ErrorHandlingSubscriber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.PayRingService;
import contract.RapProducePresenterInjector;

public class AiCreateListPresenter extends BasePresenter<PayRingService, RapProducePresenterInjector> {

    private int pageOffset;

    /**
     * One-based; advanced only after a reply that has more pages, and reset to 1 by refreshData.
     */
    private int currPageIndex = 1;

    private int categoryId;

    private int abilityId;

    RxErrorHandler errorHandler;
    /**
     * Starts at 0, so the first refreshData always passes the 300 ms check.
     */
    long lastRequestTime;
    /**
     * Holds every accepted page since the last page-one reply; the view receives this whole list
     * each time.
     */
    private List<AiAbilityStyleInfo> styleInfos = new ArrayList<>();

    public AiCreateListPresenter(PayRingService model, RapProducePresenterInjector rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    public void refreshData() {

        try {
            long now = System.currentTimeMillis();
            // 300ms 内的重复刷新直接忽略
            long diff = now - lastRequestTime;
            if (diff < 300) return;

            lastRequestTime = now;
            currPageIndex = 1;
            pageOffset = 0;

            this.queryAbilityList();
        }catch (Exception e) {
            NativeLog.error("xjxx", TAG+ " -> dropDown", e);
        }

    }

    public void queryAbilityList() {

        NativeLog.debug("devlog", TAG + " -> queryAbilityListById : " + categoryId);

        // The page asked for is captured so a reply is dropped once currPageIndex has moved on: if
        // page 3 is in flight and a refresh resets the index to 1, the page-3 reply no longer
        // matches and is ignored.
        final int requestedPage = currPageIndex;
        ((PayRingService)mModel)
                .queryAbilityList(new QueryAbilityListByIdReq(currPageIndex, 20, categoryId, abilityId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {})
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {})
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp resp) {
                        super.onNext(resp);
                        if (AiCreateListPresenter.this.mRootView != null && requestedPage == currPageIndex) {

                            // An unsuccessful or empty reply is routed to onError, so the view
                            // shows its empty panel even when earlier pages are already loaded.
                            if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
                                this.onError(new Throwable());
                                return;
                            }

                            int start = 0;

                            // Page 1 replaces the list with a new one instead of clearing it, so
                            // the list object the view last received is not emptied.
                            if ( currPageIndex == 1) {
                                styleInfos = new ArrayList<>();
                            }
                            // Example: page 1 gave 20 rows and page 2 gives 12; start is 20 and
                            // count is 12, leaving 32 rows in the list.
                            start = styleInfos.size();

                            styleInfos.addAll(resp.getData());

                            int count = styleInfos.size() - start;

                            AiCreateListPresenter.this.mRootView.showAbilityList(currPageIndex, styleInfos, start, count);

                            // setHasMore comes after showAbilityList, so the indicators close once
                            // the rows are in place.
                            AiCreateListPresenter.this.mRootView.setHasMore(resp.has_more());

                            // Without more pages the index stays put, so a later queryAbilityList
                            // would ask for the same page again.
                            if (resp.has_more()) {
                                currPageIndex++;

                                NativeLog.debug("xjxx", AiCreateListPresenter.this.TAG + " -> doQueryCategoryVideos -> mAbilityId: "
                                        + abilityId + ", currPageIndex: " + currPageIndex + ", pageSize: 20");

                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (AiCreateListPresenter.this.mRootView != null) {
                            AiCreateListPresenter.this.mRootView.onError(t);
                        }
                    }
                });

    }

    public void setAbilityId(int mAbilityId) {
        this.abilityId = mAbilityId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
