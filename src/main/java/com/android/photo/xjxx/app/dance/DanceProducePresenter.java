/*
 * Runs the dance-produce screen's network calls and reports their outcomes to IDanceProduceView.
 * Each public method builds a request, obtains an Observable from the model, subscribes on the IO
 * scheduler and delivers on the main thread. Except for the two upload-auth calls, each
 * subscription is also bound to the view's lifecycle. Most failures become normal result callbacks
 * with fallback values (status 0, a null list, favorite id 0), while queryAbilityList forwards the
 * throwable to onError and the upload calls use getAuthFailed. Paging state lives in pageIndex and
 * abilityId, so setAbilityId, and setPageIndex for a reload, must run before queryAbilityList.
 */
package com.android.photo.xjxx.app.dance;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;

import app.support.GuideLogger;
import app.support.NativeLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import contract.IDanceProduceModel;
import contract.IDanceProduceView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DanceProducePresenter extends BasePresenter<IDanceProduceModel, IDanceProduceView> {
  /**
   * Passed to each ErrorHandlingSubscriber this class creates. onDestroy sets it to null.
   */
  RxErrorHandler rxErrorHandler;

  public DanceProducePresenter(IDanceProduceModel model, IDanceProduceView rootView) {
    super(model, rootView);
  }

  /**
   * These show and hide hooks are wired into the doOnSubscribe and doFinally steps of the
   * requests. They declare throws Exception so they fit the RxJava Consumer and Action lambdas,
   * and their bodies are empty, so calling them has no effect.
   */
  private static void hideSubmitImgLoading() throws Exception {

  }

  private static void showCollectLoading(Disposable disposable) throws Exception {

  }

  private static void hideCollectLoading() throws Exception {

  }

  private static void showDeleteFaceLoading(Disposable disposable) throws Exception {

  }

  private static void hideDeleteFaceLoading() throws Exception {

  }

  private static void showQueryResultLoading(Disposable disposable) throws Exception {

  }

  private static void hideQueryResultLoading() throws Exception {

  }

  private static void showAbilityListLoading(Disposable disposable) throws Exception {

  }

  private static void hideAbilityListLoading() throws Exception {

  }

  private static void showSubmitAiLoading(Disposable disposable) throws Exception {

  }

  private static void hideSubmitAiLoading() throws Exception {

  }

  private static void showUserFaceLoading(Disposable disposable) throws Exception {

  }

  private static void hideUserFaceLoading() throws Exception {

  }

  private static void showSubmitImgLoading(Disposable disposable) throws Exception {

  }

  /**
   * 分页起始序号
   */
  private int pageIndex = 1;
  /**
   * Fetches the result for requestId and answers through onImgResult. A flagged response with data
   * passes its status, message, url, cover url and video url. An unflagged response, missing data
   * or a transport error each pass status 0, the request_error string and three nulls.
   */
  public void queryImgResult(String requestId) {
    NativeLog.debug("neil", TAG + " -> queryImgResult :  requestId : " + requestId);
    // Order matters. subscribeOn moves the request off the main thread, and doOnSubscribe fires
    // the show hook at subscription. observeOn puts onNext and onError on the main thread for the
    // view calls, doFinally fires the hide hook after termination or disposal, and compose
    // disposes the subscription when the view's lifecycle ends. The other lifecycle-bound calls
    // below use the same chain.
    mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showQueryResultLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideQueryResultLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(rxErrorHandler) {
          @Override
          public void onNext(QueryAiAbilityResultResp resp) {
            super.onNext(resp);
            // The view may have been detached by the time the response arrives, so each callback
            // here that touches the view checks for null first.
            if (mRootView == null) {
              return;
            }
            if (!resp.isFlag() || resp.getData() == null) {
              mRootView.onImgResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null);
              return;
            }
              mRootView.onImgResult(resp.getData().getStatus(), resp.getData().getMsg(), resp.getData().getUrl(), resp.getData().getCoverUrl(), resp.getData().getVideoUrl());

          }

          // Overridden with an empty body, so the base subscriber's completion handling does not
          // run. The same applies to the other empty onComplete overrides.
          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            if (mRootView == null) {
              return;
            }
            mRootView.onImgResult(0, GlobalApp.getAppContext().getString(R.string.request_error), null, null, null);
          }
        });
  }

  /**
   * Ability id sent with each list page. It stays 0 until setAbilityId is called.
   */
  private int abilityId;
  public void setAbilityId(int abilityId) {
    this.abilityId = abilityId;
  }
  /**
   * Asks for one page of 20 for abilityId at pageIndex. pageIndex moves forward only when has_more
   * is true. Example: pageIndex 1 with has_more true calls onStyleList(1, ...) and leaves
   * pageIndex at 2 for the next call. To start over, call setPageIndex(1).
   */
  public void queryAbilityList(){
    NativeLog.debug("neil", TAG + " -> queryAbilityListById : " + abilityId);
    mModel.queryAbilityListById(new QueryAbilityListByIdReq(pageIndex, 20, abilityId))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showAbilityListLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideAbilityListLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(rxErrorHandler) {
          @Override
          public void onNext(QueryAbilityListResp resp) {
            super.onNext(resp);
            if (mRootView == null) {
              return;
            }
            // An unflagged, null or empty page is routed through onError. That passes a bare
            // Throwable to the view's onError and leaves pageIndex unchanged, so a retry asks for
            // the same page.
            if (!resp.isFlag() || resp.getData() == null || resp.getData().isEmpty()) {
              onError(new Throwable());
              return;
            }
              // The view receives the page number this request used, read before the increment
              // below.
              mRootView.onStyleList(pageIndex, resp.getData());
            mRootView.setHasMore(resp.has_more());
            if (resp.has_more()) {
              pageIndex++;
              // The log shows the already incremented index, which is the page the next call will
              // request.
              NativeLog.debug("neil", DanceProducePresenter.this.TAG + " -> doQueryCategoryVideos -> mAbilityId: " + abilityId +
                  ", currPageIndex: " + pageIndex + ", pageSize: " + 20);
            }
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            if (mRootView == null) {
              return;
            }
            mRootView.onError(t);
          }
        });
  }

  /**
   * Only a flagged response that has data reaches onAbilityTip. A missing-data response
   * and a transport error both end in onAbilityAvailable.
   */
  public void queryAiAbilityAvailable(String mediaId, int styleId, int type, int sampleId, int version) {
    // The request here carries no face id, unlike submitImg, which uses the constructor that takes
    // faceId.
    NativeLog.debug("neil", TAG + " -> queryAiAbilityAvailable :  mediaId : " + mediaId + " styleId : " + styleId + " sampleId : " + sampleId);
    ((IDanceProduceModel)mModel).queryAiAbilityAvailable(new SubmitAiAbilityReq(mediaId, styleId, type,sampleId,version))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showSubmitAiLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideSubmitAiLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(rxErrorHandler) {
          @Override
          public void onNext(SubmitImgResp resp) {
            super.onNext(resp);
            if (mRootView == null) {
              return;
            }
            // Calling onError directly sends the bare Throwable through super.onError and then to
            // onAbilityAvailable, the same path a transport error takes.
            if (!resp.isFlag() || resp.getData() == null) {
              onError(new Throwable());
              return;
            }
              // onAbilityTip gets the server's status, return message and request id unchanged,
              // and the view decides what each status means.
              mRootView.onAbilityTip(resp.getData().getStatus(),
                  resp.getData().getReturn_msg(), resp.getData().getRequestId());
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            if (mRootView == null) {
              return;
            }
            mRootView.onAbilityAvailable();
          }
        });
  }

  /**
   * 查询用户人脸素材库列表
   */
  public void queryUserFace(){
    // On failure onUserFaces gets null. A successful call can still give an empty list, so null
    // is the only sign of failure.
    NativeLog.debug("neil", TAG + " -> queryUserFace");
    mModel.queryUserFace(new BaseReq())
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showUserFaceLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideUserFaceLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<QueryUserFaceResp>(rxErrorHandler) {
          @Override
          public void onNext(QueryUserFaceResp resp) {
            super.onNext(resp);
            if (mRootView == null) {
              return;
            }
            if (!resp.isFlag() || resp.getData() == null) {
              onError(new Throwable());
              return;
            }
            mRootView.onUserFaces(resp.getData());
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            if (mRootView == null) {
              return;
            }
            mRootView.onUserFaces(null);
          }
        });

  }
  /**
   * Moves the paging cursor used by queryAbilityList. For example, calling setPageIndex(1) before
   * queryAbilityList reloads from the first page.
   */
  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }

  /**
   * Submits the job and answers through onSubmitResult. Success passes status, return message and
   * request id. An unflagged response, missing data or a transport error each pass status 0, the
   * more_people_pending string and request id "0".
   */
  public void submitImg(String mediaId, String faceId, int styleId, int type, int sampleId, int version) {
    NativeLog.debug("neil", TAG + " -> submitImg :  mediaId : " + mediaId + " styleId : " + styleId + " sampleId : " + sampleId);
    // Unlike queryAiAbilityAvailable, this request includes faceId.
    mModel.submitImg(new SubmitAiAbilityReq(mediaId, faceId, styleId, type,sampleId,version))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showSubmitImgLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideSubmitImgLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(rxErrorHandler) {
          @Override
          public void onNext(SubmitImgResp resp) {
            super.onNext(resp);
            if (mRootView == null) {
              return;
            }
            if (!resp.isFlag() || resp.getData() == null) {
              mRootView.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
              return;
            }
              mRootView.onSubmitResult(resp.getData().getStatus(),
                  resp.getData().getReturn_msg(), resp.getData().getRequestId());
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            if (mRootView == null) {
              return;
            }
            mRootView.onSubmitResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
          }
        });
  }

  /**
   * On failure onCollectSuccess gets favorite id 0.
   */
  public void collect(int collectType, int targetId, String videoMediaId) {
    // collectType, targetId and videoMediaId go unchanged into the CollectReq.
    NativeLog.debug("sherif", TAG + " -> collect videoMediaId: " + videoMediaId);
    mModel.collect(new CollectReq(collectType, targetId, videoMediaId))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showCollectLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideCollectLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<CollectResp>(rxErrorHandler) {
          @Override
          public void onNext(CollectResp resp) {
            super.onNext(resp);
            if (mRootView == null) {
              return;
            }
            if (!resp.isFlag() || resp.getData() == null) {
              onError(new Throwable());
              return;
            }
            // On success the view receives the favorite id taken from the response data.
            mRootView.onCollectSuccess(resp.getData().getFavoriteId());
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            if (mRootView == null) {
              return;
            }
            mRootView.onCollectSuccess(0);
          }
        });
  }

  /**
   * 删除人脸素材库数据
   */
  public void deleteUserFace(int faceId){
    // No view callback is made on success or failure. The result goes only to the base
    // subscriber's onNext and onError.
    NativeLog.debug("neil", TAG + " -> deleteUserFace");
    mModel.deleteUserFace(new DeleteUserFaceReq(faceId))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showDeleteFaceLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> hideDeleteFaceLoading())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandlingSubscriber<BaseResp>(rxErrorHandler) {
          @Override
          public void onNext(BaseResp resp) {
            super.onNext(resp);
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
          }
        });
  }

  //图片:上传相关
  public void getUploadImageAuth() {
    // Unlike the calls above, there are no loading hooks and no compose step here. The catch only
    // covers exceptions thrown while building and subscribing. Errors from the request itself
    // arrive in onError and end in getAuthFailed.
    try {
      BaseReq baseReq = new BaseReq();
      // Uses getUploadAuth, which the model maps to createUploadImage.
      mModel.getUploadAuth(baseReq)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(rxErrorHandler) {
            @Override
            public void onNext(VodUploadInfoResp infoResp) {
              super.onNext(infoResp);
              if (mRootView == null) {
                return;
              }
              // An unflagged response reports getAuthFailed and shows the response message as a
              // toast. A flagged one hands its data to getImageAuthSuccess.
              if (infoResp == null || !infoResp.isFlag()) {
                if (mRootView != null) {
                  mRootView.getAuthFailed();
                  GuideLogger.getInstance().showToast(infoResp.getMsg());
                }
              } else {
                // 上传图片
                mRootView.getImageAuthSuccess(infoResp.getData());
              }
            }

            @Override
            public void onError(Throwable t) {
              // Transport errors report getAuthFailed without a toast.
              super.onError(t);
              if (mRootView != null) {
                mRootView.getAuthFailed();
              }
            }
          });
    } catch (Exception e) {
      NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
    }
  }
  /**
   * 获取点播上传参数信息
   *
   */
  public void startVodUpload(String path, boolean isVideo) {
    // path and isVideo are captured and handed back unchanged with the auth data through
    // getVideoAuthSuccess. This method only fetches the upload parameters.
    try {
      BaseReq baseReq = new BaseReq();
      // The model's getVodUploadAuth calls createUploadVideo whatever isVideo is, so isVideo only
      // travels back to the view.
      mModel.getVodUploadAuth(baseReq)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ErrorHandlingSubscriber<VodUploadInfoResp>(rxErrorHandler) {
            @Override
            public void onNext(VodUploadInfoResp infoResp) {
              super.onNext(infoResp);
              if (mRootView == null) {
                return;
              }
              // Handles failure the same way as getUploadImageAuth, with getAuthFailed plus a
              // toast of the response message.
              if (infoResp == null || !infoResp.isFlag()) {
                if (mRootView != null) {
                  mRootView.getAuthFailed();
                  GuideLogger.getInstance().showToast(infoResp.getMsg());
                }
              } else {
                // 开始上传
                mRootView.getVideoAuthSuccess(infoResp.getData(), path, isVideo);
              }
            }

            @Override
            public void onError(Throwable t) {
              // Transport errors give getAuthFailed only.
              super.onError(t);
              if (mRootView != null) {
                mRootView.getAuthFailed();
              }
            }
          });
    } catch (Exception e) {
      NativeLog.error("xjxx", TAG + " -> getUploadImageAuth ", e);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after the base class teardown and drops the handler reference so this presenter no
    // longer keeps it.
    this.rxErrorHandler = null;
  }

}
