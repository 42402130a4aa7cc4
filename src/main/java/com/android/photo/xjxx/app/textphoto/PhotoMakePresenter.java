/*
 * Runs the text-to-photo screen's network calls and turns each response into a view callback. Each
 * public method builds a request and sends it through the model on the io scheduler. It then
 * switches back to the main thread, ties the stream to the view's lifecycle, and subscribes with
 * an ErrorHandlingSubscriber built from errorHandler. A good response passes its data through; a
 * false flag, missing data or an error sends status 0 with the more_people_pending string. Each
 * onNext or onError that finds mRootView non-null makes one view call.
 */
package com.android.photo.xjxx.app.textphoto;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.AiImgResult;
import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumAIHelpType;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.support.NativeLog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.textphoto.di.PhotoMakeModelApi;
import app.textphoto.di.PhotoMakeView;

import app.common.ErrorHandlingSubscriber;

public class PhotoMakePresenter extends BasePresenter<PhotoMakeModelApi, PhotoMakeView> {

    /**
     * Handed to every ErrorHandlingSubscriber created below; it is set from outside this class and
     * cleared in onDestroy.
     */
    RxErrorHandler errorHandler;


    public PhotoMakePresenter(PhotoMakeModelApi model, PhotoMakeView rootView) {
        super(model, rootView);
    }

    /**
     * Hook called through doOnSubscribe with the subscription's Disposable. The throws clause
     * matches RxJava's Consumer, so the lambda can call it directly.
     */
    private static void showResultLoading(Disposable disposable) throws Exception {
    }

    private static void hideResultLoading() throws Exception {
    }

    /**
     * Asks the server for the outcome of an earlier submission identified by requestId, using the
     * same ability-type value that submitAiHelpRequest submits with. Status, message and prompt
     * list go to showAiResultImages.
     */
    public void queryAiDescriptionResult(String requestId) {
        NativeLog.debug("jdoe", TAG + " -> queryAIDescriptionResult :  requestId : " + requestId);
        // doOnSubscribe sits below subscribeOn, so its hook runs on the subscribing thread.
        // doFinally sits below observeOn, so its hook runs on the main thread after completion,
        // after an error, or after disposal by the lifecycle binding.
        mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId, EnumAIAbilityType.AI提示词.getValue()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showResultLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideResultLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAiAbilityResultResp response) {
                        super.onNext(response);
                        // mRootView may be null by the time the response arrives; returning here
                        // skips the view update.
                        if (PhotoMakePresenter.this.mRootView == null)
                            return;
                        if ( response.isFlag() && response.getData() != null) {
                            PhotoMakePresenter.this.mRootView.showAiResultImages(response.getData().getStatus(), response.getData().getMsg(), response.getData().getPromptList());
                        } else {
                            // A false flag and a missing data object are treated like a failure:
                            // status 0, the more_people_pending text and a null prompt list, the
                            // same call that onError makes.
                            PhotoMakePresenter.this.mRootView.showAiResultImages(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), null);

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (PhotoMakePresenter.this.mRootView == null)
                            return;
                        PhotoMakePresenter.this.mRootView.showAiResultImages(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), null);
                    }

                    // Nothing to do here, because all view work happens in onNext or onError.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private static void showTemplateLoading(Disposable disposable) throws Exception {
    }

    private static void hideTemplateLoading() throws Exception {
    }

    /**
     * Fetches the template list for a style. QueryAbilityListReq gets templateType first and
     * styleId third, with the second argument fixed at 20. A good response goes to showStyleList
     * as a raw List, and every other outcome passes null, so the view must accept a null list.
     */
    public void queryTextToPhotoTemplateList(int styleId, int templateType) {
        NativeLog.debug("jdoe", TAG + " -> queryTextToPhotoTemplateList");
        mModel.queryAbilityList(new QueryAbilityListReq(templateType, 20,styleId))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showTemplateLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideTemplateLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(errorHandler) {
                    @Override
                    public void onNext(QueryAbilityListResp response) {
                        super.onNext(response);
                        if (PhotoMakePresenter.this.mRootView == null)
                            return;
                        if (response.isFlag() && response.getData() != null) {
                            PhotoMakePresenter.this.mRootView.showStyleList((List) response.getData());
                        } else {
                            PhotoMakePresenter.this.mRootView.showStyleList(null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        NativeLog.debug("jdoe", PhotoMakePresenter.this.TAG + " -> queryImageToVideoTemplateList onError: " + t.getMessage());
                        super.onError(t);
                        if (PhotoMakePresenter.this.mRootView == null)
                            return;

                        PhotoMakePresenter.this.mRootView.showStyleList(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    private static void showSubmitLoading(Disposable disposable) throws Exception {
    }

    private static void hideSubmitLoading() throws Exception {
    }

    /**
     * Submits a generation request with the chosen style, item id and keyword. Even a good reply
     * goes to showAiError, with its status, return_msg and requestId. On a false flag, missing
     * data or an error, showAiError instead receives status 0, the more_people_pending text and
     * the requestId "0".
     */
    public void submitAiAbilityRequest(int styleId, int id, String sourceKeyword) {

        NativeLog.debug("jdoe", TAG + " -> submitAiAbilityRequest :  styleId : " + styleId);

        mModel.submitAiAbility(new SubmitAiAbilityReq(styleId, id, sourceKeyword))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showSubmitLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideSubmitLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp response) {
                        super.onNext(response);
                        if (PhotoMakePresenter.this.mRootView == null)
                            return;

                        if (response.isFlag() && null != response.getData()) {
                            PhotoMakePresenter.this.mRootView.showAiError(response.getData().getStatus(), response.getData().getReturn_msg(), response.getData().getRequestId());
                        } else {
                            PhotoMakePresenter.this.mRootView.showAiError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (PhotoMakePresenter.this.mRootView == null)
                            return;
                        PhotoMakePresenter.this.mRootView.showAiError(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private static void showHelpLoading(Disposable disposable) throws Exception {
    }

    private static void hideHelpLoading() throws Exception {
    }


    /**
     * Submits a keyword for help of the given type, using the same ability value as
     * queryAiDescriptionResult, a fixed 117 as the second argument and type.getCode() as the
     * third. A good reply's requestId is passed to showAiResult. The failure paths pass an empty
     * string rather than the "0" used by submitAiAbilityRequest, so the view has to handle both
     * forms.
     */
    public void submitAiHelpRequest(EnumAIHelpType type, String sourceKeyword) {
        NativeLog.debug("jdoe", TAG + " -> submitAiHelpRequest :  type : " + type);

        mModel.submitAiAbility(new SubmitAiAbilityReq(EnumAIAbilityType.AI提示词.getValue(), 117, type.getCode(), sourceKeyword))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showHelpLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideHelpLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(errorHandler) {
                    @Override
                    public void onNext(SubmitImgResp response) {
                        super.onNext(response);
                        if (PhotoMakePresenter.this.mRootView == null)
                            return;
                        if ( response.isFlag()&& response.getData() != null) {
                            PhotoMakePresenter.this.mRootView.showAiResult(response.getData().getStatus(), response.getData().getReturn_msg(), response.getData().getRequestId());
                        } else {
                            PhotoMakePresenter.this.mRootView.showAiResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (PhotoMakePresenter.this.mRootView == null)
                            return;
                        PhotoMakePresenter.this.mRootView.showAiResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Drops the error handler after the base cleanup so the presenter no longer holds a reference
     * to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
    }
}
