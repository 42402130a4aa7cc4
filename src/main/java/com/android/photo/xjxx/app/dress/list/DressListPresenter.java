/*
 * Drives the dress style list for one category, uploads style info, and submits an image for a
 * chosen style. Each request runs on the io scheduler, delivers its result on the Android main
 * thread, and passes the outcome to the view. Paging state lives here: currPageIndex is the next
 * page to fetch and dataList holds every page received so far, while refresh starts again from
 * page 1. categoryId must be set with setCategoryId before loading, otherwise it stays 0.
 * errorHandler is set from outside the constructor, goes to every ErrorHandlingSubscriber, and is
 * cleared in onDestroy.
 */
package com.android.photo.xjxx.app.dress.list;

import com.jess.arms.utils.RxLifecycleUtils;

import app.common.ErrorHandlingSubscriber;

import app.support.NativeLog;
import app.support.GuideLogger;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import dresslist.DressListApi;
import dresslist.DressListView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DressListPresenter extends BasePresenter<DressListApi, DressListView> {
    /**
     * Package-private so DressListPresenterInjector can assign it; it must be in place before any
     * request method runs, because each subscriber is built with it.
     */
    RxErrorHandler errorHandler;
    private int abilityId;
    /**
     * 1-based number of the next page to request; it moves forward only after a successful
     * response that reports more pages.
     */
    private int currPageIndex = 1;
    private int categoryId;
    private int itemOffset;
    /**
     * Time in milliseconds of the last refresh that was accepted, used to drop refresh calls that
     * come in too quickly.
     */
    long lastRefreshTime;
    /**
     * Holds every item received across pages; a response for page 1 replaces it with a new list
     * instead of clearing the old one.
     */
    private List<AiAbilityStyleInfo> dataList = new ArrayList<>();

    public DressListPresenter(DressListApi model, DressListView rootView) {
        super(model, rootView);
    }

    public void refresh() {
        try {
            long nowTime = System.currentTimeMillis();
            // Drops calls less than 300 ms after the last accepted one: with an accepted refresh
            // at 1000, a call at 1200 is ignored (200 < 300) and a call at 1300 goes through.
            if(nowTime - lastRefreshTime < 300) return;

            lastRefreshTime = nowTime;
            currPageIndex = 1;
            itemOffset = 0;
            loadAbilityList();
        } catch (Exception e){
            NativeLog.error("xjxx", TAG + " -> dropDown", e);
        }
    }
    /**
     * A response with the success flag shows its data. Any other response dismisses the loading
     * state and shows the server message as a toast. Unlike the list and submit requests, this
     * chain has no lifecycle binding, so its callbacks rely only on the mRootView checks.
     */
    public  void loadUploadInfo(){
        try {
            mModel.getVodUploadInfo(new BaseReq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(errorHandler) {
                        @Override
                        public void onNext(VodUploadInfoResp resp) {
                            super.onNext(resp);
                            if (mRootView != null) {
                                if(resp != null && resp.isFlag()){
                                    mRootView.showUploadInfo(resp.getData());
                                } else if(mRootView != null){
                                    mRootView.dismissLoading();
                                    GuideLogger.getInstance().showToast(resp.getMsg());
                                }

                            }
                        }
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (mRootView != null) {
                                mRootView.dismissLoading();
                            }
                        }
                    });
        } catch (Exception e){
            NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
        }
    }
    /**
     * 根据页码和分类ID获取功能列表
     */
    public void loadAbilityList() {
        NativeLog.debug("kai", TAG + " -> queryAbilityListById" + " : " + categoryId);
        // Captures the page this request is for, so a late response can be recognised: if page 3
        // is in flight and refresh resets the index to 1, the page-3 response arrives with 3 != 1
        // and onNext ignores it.
        final int requestedPage = currPageIndex;
        // Page size is fixed at 20, the same number logged below.
        mModel.queryAbilityList(new QueryAbilityListByIdReq(currPageIndex,20,categoryId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingDialog(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> dismissLoadingDialog())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp resp) {
                        super.onNext(resp);
                        if (mRootView != null && requestedPage == currPageIndex) {
                            if(resp.isFlag() && resp.getData() != null && !resp.getData().isEmpty()){
                                // Page 1 starts a fresh list and later pages append to it.
                                if(currPageIndex == 1) dataList = new ArrayList<>();
                                int oldCount = dataList.size();
                                dataList.addAll(resp.getData());
                                // oldCount and newCount give the view the appended range: with 20
                                // items held and a page of 20 arriving, the view gets oldCount 20
                                // and newCount 20.
                                int newCount = dataList.size() - oldCount;
                                mRootView.showAbilityStyles(currPageIndex,dataList,oldCount,newCount);
                                // The loading footer follows has_more, and the page index only
                                // moves forward when more pages remain.
                                mRootView.setLoadingVisible(resp.has_more());
                                if (resp.has_more()) {
                                    currPageIndex++;
                                    NativeLog.debug("xjxx", TAG + " -> doQueryCategoryVideos -> mAbilityId: "
                                                    + abilityId + ", currPageIndex: " + currPageIndex + ", pageSize: " + 20);
                                }
                            }else{
                                // A failed flag, missing data or an empty page goes through the
                                // same onError path as a network error, so the view shows its
                                // error state for each of these.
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
     * Only stored; it takes effect on the next loadAbilityList call and does not reset the paging
     * state.
     */
    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    private static void showLoadingDialog(Disposable disposable) throws Exception {
    }

    private static void dismissLoadingDialog() throws Exception {
    }
    /**
     * On a success flag with data, the view gets the returned status, message and request id. A
     * failed flag, missing data, or a stream error all show the fixed "pending" string instead,
     * with status 0 and request id "0".
     */
    public  void submitImg( String mediaId,int previewStyellId, int previewAbilityId){
        NativeLog.debug("kai", TAG + " -> submitImg :  mediaId : "+mediaId+ " styleId : "+previewStyellId);
        mModel.submitAiAbility(new SubmitAiAbilityReq(mediaId,previewStyellId,previewAbilityId))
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
                            if(resp.isFlag() && resp.getData() != null){
                                mRootView.showErrorMessage(
                                        resp.getData().getStatus(),
                                        resp.getData().getReturn_msg(),
                                        resp.getData().getRequestId()
                                );

                            }else{
                                mRootView.showErrorMessage(
                                        0,
                                        GlobalApp.getAppContext().getString(R.string.more_people_pending),
                                        "0"
                                );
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
                            mRootView.showErrorMessage(
                                    0,
                                    GlobalApp.getAppContext().getString(R.string.more_people_pending),
                                    "0"
                            );
                        }
                    }
                });
    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {
    }

    /**
     * Clears errorHandler after the base cleanup, so any subscriber created after this point would
     * get null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
