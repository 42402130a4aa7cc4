/*
 * Runs the text-to-video screen's four server exchanges: a template list query, a job submission,
 * a prompt-help submission and a result query. It reports each outcome to the view through one
 * callback per exchange. Each method builds a request, runs it on the IO scheduler, delivers on
 * the main thread and ties the subscription to the view's lifecycle. Failures never reach the view
 * as exceptions. A response without flag or data and an onError both produce that method's
 * callback with status 0 and the more_people_pending string. Every subscriber receives whatever
 * errorHandler holds when the request starts.
 */
package com.android.photo.xjxx.app.textvideo;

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

import mvp.TextMakeVideoModelContract;
import mvp.TextMakeVideoViewContract;

import com.jess.arms.utils.RxLifecycleUtils;

import app.common.ErrorHandlingSubscriber;

public class TextMakeVideoPresenter extends BasePresenter<TextMakeVideoModelContract, TextMakeVideoViewContract> {
   /**
    * Package-private so PresenterErrorHandlerInjector can set it after construction. onDestroy
    * sets it back to null.
    */
   RxErrorHandler errorHandler;

   public TextMakeVideoPresenter(TextMakeVideoModelContract model, TextMakeVideoViewContract view) {
      super(model, view);
   }

   private static void startAiResultLoading(Disposable disposable) throws Exception {
   }

   private static void stopAiResultLoading() throws Exception {
   }

   private static void startTemplateLoading(Disposable disposable) throws Exception {
   }

   private static void stopTemplateLoading() throws Exception {
   }

   private static void startSubmitLoading(Disposable disposable) throws Exception {
   }

   private static void stopSubmitLoading() throws Exception {
   }

   private static void startHelpLoading(Disposable disposable) throws Exception {
   }

   private static void stopHelpLoading() throws Exception {
   }

   /**
    * abilityType decides the callback. The AI提示词 code goes to onAiHelpResult together with the
    * prompt list; any other code goes to onProduceFailed.
    */
   public void queryAiDescriptionResult(String requestId, int abilityType) {
      NativeLog.debug("jordan", this.TAG + " -> queryAIDescriptionResult :  requestId : " + requestId);
      // doOnSubscribe sits after subscribeOn, so it runs on the thread that calls subscribe rather
      // than on IO. observeOn comes before doFinally and the subscriber, so both run on the main
      // thread. bindToLifecycle disposes the request when the view's lifecycle ends, and then no
      // callback fires.
      this.mModel.queryAiAbilityResult(new AiAbilityResultReq(requestId, abilityType)).subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
         startAiResultLoading(disposable);
      }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
         stopAiResultLoading();
      }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandlingSubscriber<QueryAiAbilityResultResp>(this.errorHandler) {
         @Override
         public void onNext(QueryAiAbilityResultResp resp) {
            super.onNext(resp);
            // When mRootView is null the response is dropped and nothing is reported.
            if (TextMakeVideoPresenter.this.mRootView != null) {
               if (abilityType == EnumAIAbilityType.AI提示词.getValue()) {
                  if (resp.isFlag() && resp.getData() != null) {
                     TextMakeVideoPresenter.this.mRootView.onAiHelpResult(resp.getData().getStatus(), resp.getData().getMsg(), resp.getData().getPromptList());
                  } else {
                     TextMakeVideoPresenter.this.mRootView.onAiHelpResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), null);
                  }
               } else if (resp.isFlag() && resp.getData() != null) {
                  TextMakeVideoPresenter.this.mRootView.onProduceFailed(resp.getData().getStatus(), resp.getData().getMsg());
               } else {
                  TextMakeVideoPresenter.this.mRootView.onProduceFailed(0, GlobalApp.getAppContext().getString(R.string.more_people_pending));
               }
            }

         }

         // Overriding with an empty body means the parent subscriber's onComplete never runs.
         @Override
         public void onComplete() {
         }

         @Override
         public void onError(Throwable t) {
            // super.onError runs first, so errorHandler sees the throwable before the view is
            // told. The fallback callback then follows the same abilityType split as onNext.
            super.onError(t);
            if (TextMakeVideoPresenter.this.mRootView != null) {
               if (abilityType == EnumAIAbilityType.AI提示词.getValue()) {
                  TextMakeVideoPresenter.this.mRootView.onAiHelpResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), null);
               } else {
                  TextMakeVideoPresenter.this.mRootView.onProduceFailed(0, GlobalApp.getAppContext().getString(R.string.more_people_pending));
               }
            }

         }
      });
   }

   public void queryTemplateList(int styleType, int abilityType) {
      NativeLog.debug("jordan", this.TAG + " -> queryTextToPhotoTemplateList: " + styleType);
      // The fixed value 20 sits between the two types. QueryAbilityListReq takes abilityType
      // first, even though this method's parameters list styleType first.
      this.mModel.queryAbilityList(new QueryAbilityListReq(abilityType, Integer.valueOf(20), styleType)).subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
           startTemplateLoading(disposable);
      }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
         stopTemplateLoading();
      }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandlingSubscriber<QueryAbilityListResp>(this.errorHandler) {
         @Override
         public void onNext(QueryAbilityListResp resp) {
            super.onNext(resp);
            if (TextMakeVideoPresenter.this.mRootView != null) {
               if (resp.isFlag() && resp.getData() != null) {
                  // The data goes through a raw List cast with no check on its element types. A
                  // false flag, null data or an error all call onTemplateListQueried(null), so the
                  // view gets exactly one callback per request.
                  TextMakeVideoPresenter.this.mRootView.onTemplateListQueried((List)resp.getData());
               } else {
                  TextMakeVideoPresenter.this.mRootView.onTemplateListQueried(null);
               }
            }

         }

         @Override
         public void onComplete() {
         }

         @Override
         public void onError(Throwable t) {
            NativeLog.debug("jordan", TextMakeVideoPresenter.this.TAG + " -> queryImageToVideoTemplateList onError: " + t.getMessage());
            super.onError(t);
            if (TextMakeVideoPresenter.this.mRootView != null) {
               TextMakeVideoPresenter.this.mRootView.onTemplateListQueried(null);
            }

         }
      });
   }

   /**
    * On failure the request id passed to onDescriptionQueried is "0". submitAiHelpRequest passes an
    * empty string instead.
    */
   public void submitAiAbilityRequest(int styleId, int styleType, String text) {
      NativeLog.debug("jordan", this.TAG + " -> submitAiAbilityRequest :  styleId : " + styleId);
      // The three arguments reach SubmitAiAbilityReq in the order styleId, styleType, text.
      // submitAiHelpRequest uses a four-argument form instead.
      this.mModel.submitAiAbility(new SubmitAiAbilityReq(styleId, styleType, text)).subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
         startSubmitLoading(disposable);
      }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
         stopSubmitLoading();
      }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(this.errorHandler) {
         @Override
         public void onNext(SubmitImgResp resp) {
            super.onNext(resp);
            if (TextMakeVideoPresenter.this.mRootView != null) {
               if (resp.isFlag() && resp.getData() != null) {
                  // On success the view receives the server's status, return message and requestId
                  // as they arrive.
                  TextMakeVideoPresenter.this.mRootView.onDescriptionQueried(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
               } else {
                  TextMakeVideoPresenter.this.mRootView.onDescriptionQueried(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
               }
            }

         }

         @Override
         public void onComplete() {
         }

         @Override
         public void onError(Throwable t) {
            super.onError(t);
            if (TextMakeVideoPresenter.this.mRootView != null) {
               TextMakeVideoPresenter.this.mRootView.onDescriptionQueried(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "0");
            }

         }
      });
   }

   public void submitAiHelpRequest(EnumAIHelpType type, String text) {
      NativeLog.debug("jordan", this.TAG + " -> submitAiHelpRequest :  type : " + type);
      // AI帮我写 selects 1914, and every other type selects 1913, including null. equals is called on
      // the constant, so a null type does not throw.
      int ability_id = EnumAIHelpType.AI帮我写.equals(type) ? 1914 : 1913;
      // Whatever type is passed, the ability value is always AI提示词 and the second argument is
      // always 117; only ability_id and the text change.
      this.mModel.submitAiAbility(new SubmitAiAbilityReq(EnumAIAbilityType.AI提示词.getValue(), 117, ability_id, text)).subscribeOn(Schedulers.io()).doOnSubscribe((disposable) -> {
         startHelpLoading(disposable);
      }).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
         stopHelpLoading();
      }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandlingSubscriber<SubmitImgResp>(this.errorHandler) {
         @Override
         public void onNext(SubmitImgResp resp) {
            super.onNext(resp);
            // Here the mRootView check is folded into the success test. The else-if repeats that
            // check so that a failed response arriving with no view reports nothing.
            if (TextMakeVideoPresenter.this.mRootView != null && resp.isFlag() && resp.getData() != null) {
               TextMakeVideoPresenter.this.mRootView.onAiPromptResult(resp.getData().getStatus(), resp.getData().getReturn_msg(), resp.getData().getRequestId());
            } else if (TextMakeVideoPresenter.this.mRootView != null) {
               TextMakeVideoPresenter.this.mRootView.onAiPromptResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "");
            }

         }

         @Override
         public void onComplete() {
         }

         @Override
         public void onError(Throwable t) {
            // As in the other methods, errorHandler handles the throwable first, and then the view
            // receives status 0 with an empty request id.
            super.onError(t);
            if (TextMakeVideoPresenter.this.mRootView != null) {
               TextMakeVideoPresenter.this.mRootView.onAiPromptResult(0, GlobalApp.getAppContext().getString(R.string.more_people_pending), "");
            }

         }
      });
   }

   @Override
   public void onDestroy() {
      // After this, errorHandler stays null until something injects it again, so a request started
      // later would build its subscriber with null.
      super.onDestroy();
      this.errorHandler = null;
   }
}
