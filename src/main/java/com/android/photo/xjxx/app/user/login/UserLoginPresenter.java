package com.android.photo.xjxx.app.user.login;

import com.jess.arms.utils.RxLifecycleUtils;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.android.photo.xjxx.api.model.req.LoginRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoReq;
import com.android.photo.xjxx.api.model.req.SendLoginCodeRingReq;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.LoginRingResp;
import com.android.photo.xjxx.api.model.resp.SendLoginCodeRingResp;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.mvp.BasePresenter;
import com.bramerel.xjxx.R;

import app.common.ErrorHandlingSubscriber;
import app.support.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import user.di.UserLoginApi;
import user.di.UserLoginView;

/**
 * Runs the login requests. Each subscribes on the io scheduler and delivers on the main thread,
 * where every outcome ends in one call on the view.
 */
public class UserLoginPresenter extends BasePresenter<UserLoginApi, UserLoginView> {

  /**
   * Set from outside through PresenterErrorHandlerInjector and nulled in onDestroy, so a request
   * started after that builds its subscriber with null.
   */
  RxErrorHandler errorHandler;

  public UserLoginPresenter(UserLoginApi model, UserLoginView rootView) {
    super(model, rootView);
  }

  // Subscribe/finally hooks of the requests; they do nothing.
  private static void showLoginProgress(Disposable disposable) throws Exception {
  }

  private static void hideLoginProgress() throws Exception {
  }

  private static void showUserInfoProgress(Disposable disposable) throws Exception {
  }

  private static void hideUserInfoProgress() throws Exception {
  }

  private static void showSendCodeProgress(Disposable disposable) throws Exception {
  }

  private static void hideSendCodeProgress() throws Exception {
  }

  /**
   * Second step of login, called only after login succeeds, with the user it returned. The view
   * hears of the login through showLoginUser only if this query succeeds as well.
   */
  private void queryUserInfo(User user) {
    Logger.log("xjxx", TAG + " -> queryUserInfo");
    // doOnSubscribe sits below subscribeOn, so its hook runs on the calling thread. doFinally sits
    // below observeOn, so its hook runs on the main thread.
    mModel.queryUserInfo(new QueryUserInfoReq(user))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showUserInfoProgress(disposable))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideUserInfoProgress())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(
                    new ErrorHandlingSubscriber<BaseResp<UserInfo>>(errorHandler) {
                      @Override
                      public void onNext(BaseResp<UserInfo> resp) {
                        super.onNext(resp);
                        // The view may already be gone when the response arrives; the result is
                        // then dropped.
                        if (mRootView != null) {
                          if (resp != null) {
                            // A false flag shows the server's own message. A null response gets
                            // the generic request error text.
                            if (resp.isFlag()) {
                              mRootView.showLoginUser(user, resp.getData());
                            } else {
                              mRootView.onError(resp.getMsg());
                            }
                          } else {
                            mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                          }
                        }
                      }

                      // Empty, so the base subscriber's onComplete does not run.
                      @Override
                      public void onComplete() {
                      }

                      @Override
                      public void onError(Throwable e) {
                        // Network and parse failures reach the view as the generic text, never as
                        // the exception's message.
                        super.onError(e);
                        if (mRootView != null) mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                      }
                    }
            );

  }

  /**
   * First step of login: success chains into queryUserInfo instead of telling the view directly.
   * Null or empty arguments go into the request unchecked.
   */
  public void login(String mobilePhone, String vCode) {
    Logger.log("xjxx", TAG + " -> sendLoginCode -> mobile: " + mobilePhone);
    mModel.login(new LoginRingReq(mobilePhone, vCode))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoginProgress(disposable))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoginProgress())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(
                    new ErrorHandlingSubscriber<LoginRingResp>(errorHandler) {
                      @Override
                      public void onNext(LoginRingResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                          if (resp != null) {
                            if (resp.isFlag()) {
                              // getUser() is passed on as is; queryUserInfo wraps it in a request
                              // without checking it.
                              queryUserInfo(resp.getUser());
                            } else {
                              mRootView.onError(resp.getMsg());
                            }
                          } else {
                            mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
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
                          mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                        }
                      }
                    }
            );
  }

  /**
   * Requests a verification code for mobile. Success calls showLoginSuccess; failures show the
   * same texts as login.
   */
  public void sendLoginCode(String mobile) {
    Logger.log("xjxx", TAG + " -> sendLoginCode -> mobile: " + mobile);
    mModel.sendLoginCode(new SendLoginCodeRingReq(mobile))
            .subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showSendCodeProgress(disposable))
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideSendCodeProgress())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(
                    new ErrorHandlingSubscriber<SendLoginCodeRingResp>(errorHandler) {
                      @Override
                      public void onNext(SendLoginCodeRingResp resp) {
                        super.onNext(resp);
                        if (mRootView != null) {
                          if (resp != null) {
                            if (resp.isFlag()) {
                              mRootView.showLoginSuccess();
                            } else {
                              mRootView.onError(resp.getMsg());
                            }
                          } else {
                            mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                          }
                        }
                      }

                      @Override
                      public void onComplete() {
                      }

                      @Override
                      public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) mRootView.onError(GlobalApp.getAppContext().getString(R.string.request_error_ex));
                      }
                    }
            );
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.errorHandler = null;
  }
}
