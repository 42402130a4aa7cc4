package app.operator;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.android.photo.xjxx.api.model.req.UnicomOpenSetVrbtRingReq;
import com.android.photo.xjxx.api.model.resp.BaseRingResp;
import com.android.photo.xjxx.api.model.resp.UnicomOpenSetVrbtRingResp;
import com.android.photo.xjxx.app.operator.unicom.OpenVrbtReconfirmDialog;
import com.android.photo.xjxx.app.operator.unicom.SetVrbtConfirmDialog;
import com.android.photo.xjxx.app.operator.unicom.SetVrbtSucceedDialog;
import com.android.photo.xjxx.enums.EnumOperatorType;
import com.android.photo.xjxx.widget.LoadingProgressDialog;
import com.bramerel.xjxx.R;

import app.api.ApiService;
import app.support.GuideLogger;
import app.support.NativeLog;
import app.support.NativeViewHelper;
import app.support.PrefsStore;
import app.support.StringHelper;

import network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import user.di.UserLoginHelper;

/**
 * Orders a video ring for the stored user. Only the 联通 operator type is handled; others get a
 * not-supported toast.
 */
public class VrbtOrderManager {

    private String tag = VrbtOrderManager.class.getSimpleName();
    private Activity activity;
    private VrbtItem vrbtItem;

    private LoadingProgressDialog loadingDialog;

    public VrbtOrderManager(Activity activity, VrbtItem vrbtItem) {
        this.activity = activity;
        this.vrbtItem = vrbtItem;
    }

    /**
     * Does nothing when no item was given.
     */
    private void handleUserOperator(User user) {
        if (null != vrbtItem) {
            if (user.getOperator_type() == EnumOperatorType.联通.getValue()) {
                openUnicomVrbt(user.getMobile());
            } else {
                GuideLogger.getInstance().showToast(R.string.txt_vrbt_not_support_tip);
            }
        }
    }

    /**
     * Runs after login succeeds and rereads the stored user rather than receiving it.
     */
    private void reloadUser() {
        checkUserOperator();
    }

    private void checkUserOperator() {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        if (null != user) {
            handleUserOperator(user);
        }
    }

    /**
     * First step. The server reports whether the number already has the service. If it does, a
     * dialog confirms setting this ring. If not, a reconfirm dialog with the server's confirm URL
     * opens it first.
     */
    private void openUnicomVrbt(String mobile) {
        NativeLog.log("unicom_vrbt", tag + " -> unicomVrbtFuniirstStep -> mobile: " + mobile);
        showLoading();

        UnicomOpenSetVrbtRingReq ringReq = new UnicomOpenSetVrbtRingReq(mobile, vrbtItem.getResource_id());
        // The request runs on the io scheduler and results arrive on the main thread, because they
        // show dialogs and toasts.
        RetrofitManager.getInstance().create(ApiService.class).openUnicomVrbtRing(ringReq).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UnicomOpenSetVrbtRingResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UnicomOpenSetVrbtRingResp ringResp) {
                        try {
                            if (null != ringResp) {
                                // A false flag shows the server message only when it is non-empty.
                                // Otherwise the only visible change is the loading dialog closing.
                                if (ringResp.isFlag()) {
                                    if (ringResp.getHas_ordered()) {
                                        new SetVrbtConfirmDialog(activity, mobile, vrbtItem).show();
                                    } else {
                                        OpenVrbtReconfirmDialog openReconfirmDialog = new OpenVrbtReconfirmDialog(activity, ringResp.getConfirm_url(), mobile, vrbtItem);
                                        openReconfirmDialog.show();
                                    }
                                } else if (StringHelper.isNotEmpty(ringResp.getMsg())) {
                                    GuideLogger.getInstance().showToast(ringResp.getMsg());
                                }
                            } else {
                                GuideLogger.getInstance().showToast(R.string.txt_retry);
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The loading dialog closes on error or on completion, not in onNext, so
                        // result dialogs open while it is still up.
                        t.printStackTrace();
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Entry point. With no stored user, login runs first, and the order resumes through reloadUser
     * when login calls back.
     */
    public void startVrbtOrder() {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        if (null != user) {
            handleUserOperator(user);
        } else {
            UserLoginHelper userLoginHelper = new UserLoginHelper(activity, () -> reloadUser());
            userLoginHelper.show();
        }
    }

    /**
     * Replaces any visible loading dialog so only one shows. Nothing is shown once the activity is
     * destroyed.
     */
    public void showLoading() {
        try {
            if (NativeViewHelper.isDestroyed(activity)) {
                return;
            }
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new LoadingProgressDialog(activity, R.string.txt_loading, true);
            loadingDialog.show();
            loadingDialog.setOnKeyListener((dialog, keyCode, event) -> onLoadingKey(dialog, keyCode, event));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void dismissLoading() {
        try {
            if (NativeViewHelper.isDestroyed(activity)) {
                return;
            }
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The first Back press closes the dialog; repeats are ignored. Returning false lets the dialog
     * handle the key too. The request keeps running and its result still appears.
     */
    private boolean onLoadingKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissLoading();
        }
        return false;
    }

    /**
     * Second step, after the user confirms: sets this item as the ring for mobile. A null or
     * unflagged response shows a retry toast.
     */
    public void setVrbt(String mobile) {
        NativeLog.log("unicom_vrbt", tag + " -> setVrbt -> mobile: " + mobile);
        showLoading();

        UnicomOpenSetVrbtRingReq ringReq = new UnicomOpenSetVrbtRingReq(mobile, vrbtItem.getResource_id());
        RetrofitManager.getInstance().create(ApiService.class).setUnicomVrbtRing(ringReq).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseRingResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(BaseRingResp ringResp) {
                        try {
                            if (null != ringResp && ringResp.isFlag()) {
                                new SetVrbtSucceedDialog(activity, vrbtItem, true).show();
                            } else {
                                GuideLogger.getInstance().showToast(R.string.txt_retry);
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }
}
