/*
 * Fetches template pages for one category, splices feed ads into the list at fixed positions, and
 * pushes each result to the view. refresh resets paging and ad state, and then loadTemplates
 * queries 20 items on an IO thread and handles the reply on the main thread. A usable reply either
 * replaces the list on page 1 or appends to it. It then calls fillLandscapeAds, hands the view the
 * new range, and advances pageIndex only when the server reports more.
 */
package com.android.photo.xjxx.app.create.template;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.TemplateInfo;
import com.android.photo.xjxx.api.model.req.QueryTemplatePageReq;
import com.android.photo.xjxx.api.model.resp.TemplateResp;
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

import javax.inject.Inject;

import di.ITemplateModel;
import di.ITemplateView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TemplatePresenter extends BasePresenter<ITemplateModel, ITemplateView> {

    private int pageIndex = 1;
    private int categoryId = 1;
    private List<TemplateInfo> templateList = new ArrayList<TemplateInfo>();

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public TemplatePresenter(ITemplateModel model, ITemplateView rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }


    public void refresh() {
        try {
            pageIndex = 1;
            // Resetting the ad cursor together with the page lets ad positions be counted again
            // from the top when the page-1 reply rebuilds the list.
            mLastLandscapeAdIndex = 0;
            loadTemplates();
        } catch (Exception e) {
            NativeLog.error("xjxx", TAG + " -> dropDown", e);
        }
    }

    /**
     * Position in templateList where the next ad scan begins; after each fill it equals the list
     * size, so a later page is scanned only from its first new slot.
     */
    private int mLastLandscapeAdIndex = 0;
    private TemplateInfo currentAdInfo;

    public void fillLandscapeAds() {
        try {
            NativeLog.debug("dev", " -> fillWithLandScapeAdList");

            if (AdConfigManager.getInstance().isAdEnabled()) {
                NativeLog.debug("dev", " -> fillWithLandScapeAdList mLastLandscapeAdIndex : " + mLastLandscapeAdIndex);
                // The bound is re-read on each pass, so an inserted ad lengthens the scan, and i
                // may equal the size, which appends. Ads go at 3, 8, 13 and so on. With a 20-item
                // first page and an ad ready each time, ads land at 3, 8, 13, 18 and 23, and the
                // list ends at 25 items.
                for (int i = mLastLandscapeAdIndex; i <= templateList.size(); i++) {
                    if (i > 0) {

                        if (i == 3 || (i > 3 && ((i - 3) % 5 == 0))) {
                            Object nextAd = AdCache.getInstance().getFeedAd();
                            // When the cache yields no TTFeedAd, that slot is skipped and no
                            // placeholder is added.
                            if (nextAd instanceof TTFeedAd) {
                                mLastLandscapeAdIndex = i + 1;
                                TTFeedAd data = (TTFeedAd) nextAd;
                                //add ad to list
                                currentAdInfo = new TemplateInfo();
                                currentAdInfo.setTtFeedAd(data);
                                NativeLog.debug("dev", " -> fillWithLandScapeAdList add : " + i);
                                templateList.add(i, currentAdInfo);
                            }
                        }

                    }
                }
                // Overrides the per-insert value set above, so the next call resumes after the
                // last item, whether that item is an ad or not.
                mLastLandscapeAdIndex = templateList.size();

                NativeLog.debug("dev", TAG + " -> post 列表页信息流");
                if (mRootView != null) {
                    mRootView.loadAd(EnumAdShowType.视频图片列表信息流.getValue());
                }
            }
        } catch (Throwable ee) {
            ee.printStackTrace();
        }
    }

    public List<TemplateInfo> getTemplateList() {
        return templateList;
    }

    public void loadTemplates() {
        // Captured so that onNext ignores a reply for a page that is no longer current, for
        // example after refresh has reset pageIndex to 1.
        final int requestedPage = pageIndex;
        mModel
                .queryTemplatesByColumnsId(
                        new QueryTemplatePageReq(pageIndex, 20, categoryId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<TemplateResp>(errorHandler) {
                    @Override
                    public void onNext(TemplateResp value) {
                        super.onNext(value);
                        int newStartIndex = 0;
                        if (mRootView != null && requestedPage == pageIndex) {

                            if (value.isFlag() && value.getData() != null && !value.getData().isEmpty()) {

                                if (pageIndex == 1) {
                                    templateList = new ArrayList<>();
                                }
                                // Taken before appending, so newItemCount counts the fetched
                                // templates plus any ads inserted among them.
                                newStartIndex = templateList.size();
                                templateList.addAll(value.getData());

                                fillLandscapeAds();
                                int newItemCount = templateList.size() - newStartIndex;

                                mRootView.showTemplates(pageIndex, templateList, newStartIndex, newItemCount);
                                mRootView.finishRefresh(value.has_more());
                                // Without more data pageIndex stays where it is, so a later
                                // loadTemplates asks for the same page again.
                                if (value.has_more()) {
                                    pageIndex++;
                                    NativeLog.debug("xjxx", TAG + " -> doQueryCategoryVideos -> currPageIndex: " + pageIndex
                                            + ", pageSize: 20");
                                }
                            } else {
                                // A false flag or empty data is sent through onError with a
                                // message-less Throwable, so the view gets it on the same path as
                                // a failed request.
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
                        if (mRootView != null) {
                            mRootView.onError(e);
                        }
                    }
                });
    }


    private static void showLoading(Disposable disposable) throws Exception {
    }

    private static void hideLoading() throws Exception {
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
