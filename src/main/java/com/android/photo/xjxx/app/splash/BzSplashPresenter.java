/*
 * Runs the splash screen's startup requests and files each result where the rest of the app reads
 * it: PrefsStore, UserSession, AdConfigManager and VipFunctionConfig. Every load method wraps its
 * call in request() and subscribes with an ErrorHandlingSubscriber built from errorHandler, so
 * that field must be assigned before any load method runs. The methods do not depend on each
 * other's results, and only loadSwitchConfigPrefix and loadSwitchConfig call back into the view.
 * Each view call is guarded against a null view.
 */
package com.android.photo.xjxx.app.splash;

import com.android.photo.xjxx.api.model.entity.AdvertisConfig;
import com.android.photo.xjxx.api.model.entity.AppConfig;
import com.android.photo.xjxx.api.model.entity.ClickAdData;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.BaseRingReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoByIdRingReq;
import com.android.photo.xjxx.api.model.resp.QueryAppConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryClickAdDataResp;
import com.android.photo.xjxx.api.model.resp.QueryConfigInfoRingResp;
import com.android.photo.xjxx.api.model.resp.QueryCustomConfigRingResp;
import com.android.photo.xjxx.api.model.resp.QuerySwitchConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryUserInfoRingResp;
import com.jess.arms.mvp.BasePresenter;

import adconfig.AdConfigManager;
import app.common.ErrorHandlingSubscriber;
import app.common.UserSession;
import app.splash.SplashApi;
import app.splash.SplashView;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import torbetia.VipFunctionConfig;

/**
 * 闪屏页presenter：加载应用、铃声、开关、自定义配置和用户信息，存到各自的读取处
 */
public class BzSplashPresenter extends BasePresenter<SplashApi, SplashView> {
    /**
     * Package-private and assigned from outside the class. Each load method reads it when it
     * builds its subscriber, so a call made before assignment or after onDestroy passes null.
     */
    RxErrorHandler errorHandler;

    public BzSplashPresenter(SplashApi model, SplashView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so any load method called later hands a null handler to
        // its subscriber.
        this.errorHandler = null;
    }

    /**
     * Every load method goes through here: the request runs on the io scheduler, and onNext runs
     * on the main thread, where it may touch the view.
     */
    private <T> Observable<T> request(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 应用配置：广告配置、审核状态、仅会员可用、FAQ 标签；结束闪屏对配置的等待
     */
    public void loadSwitchConfigPrefix() {
        request(mModel.queryAppConfig(new BaseReq())).subscribe(new ErrorHandlingSubscriber<QueryAppConfigResp>(errorHandler) {
            @Override
            public void onNext(QueryAppConfigResp resp) {
                // Success needs both the flag and a data object; either one missing takes the
                // failure branch below.
                if (resp.isFlag() && resp.getData() != null) {
                    AppConfig config = resp.getData();
                    AdConfigManager.getInstance().setConfig(new AdvertisConfig(config));
                    PrefsStore prefs = PrefsStore.getInstance();
                    // An unverified config deletes the key instead of writing false, so "verified"
                    // is either absent or true.
                    if (config.isVerified()) {
                        prefs.putBoolean("verified", true);
                    } else {
                        prefs.remove("verified");
                    }
                    prefs.putBoolean("only_vip_use", config.isOnly_vip_use());
                    prefs.putString("sp_faq_tabs", config.getFaq_tabs());
                    if (mRootView != null) {
                        mRootView.onSuccess(config.getUid());
                    }
                } else if (mRootView != null) {
                    if (StringHelper.isNotEmpty(resp.getMsg())) {
                        mRootView.onConfigError(resp.getMsg());
                    } else {
                        mRootView.onConfigFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first so the shared handler sees the throwable before the
                // view is told.
                super.onError(t);
                if (mRootView != null) {
                    mRootView.onError(t);
                }
            }
        });
    }

    /**
     * 铃声后台配置：网页支付、订单页等开关
     */
    public void loadRingConfig() {
        request(mModel.queryConfigInfo(new BaseRingReq())).subscribe(new ErrorHandlingSubscriber<QueryConfigInfoRingResp>(errorHandler) {
            @Override
            public void onNext(QueryConfigInfoRingResp resp) {
                // Only the flag is checked. The chain writes 23 keys, and some key names differ
                // from their getters, such as enable_wechat_pay from isEnable_wxpay, so search by
                // key name. There is no onError override here, so failures reach only the shared
                // handler.
                if (resp.isFlag()) {
                    PrefsStore.getInstance()
                            .putBoolean("enable_webpay", resp.isEnable_webpay())
                            .putBoolean("enable_all_webpay", resp.isEnable_all_webpay())
                            .putBoolean("enable_renew", resp.isEnable_renew())
                            .putBoolean("enable_cancel_pay_meal", resp.isEnable_cancel_pay_meal())
                            .putBoolean("enable_compliance_mode", resp.isEnable_compliance_mode())
                            .putBoolean("enable_half_compliance_mode", resp.isEnable_half_compliance_mode())
                            .putBoolean("enable_order_cancel_meal", resp.isEnable_order_cancel_meal())
                            .putBoolean("enable_pay_fail_meal", resp.isEnable_pay_fail_meal())
                            .putBoolean("enable_rec_meal", resp.isEnable_rec_meal())
                            .putBoolean("show_order_page", resp.isShow_order_page())
                            .putBoolean("unicom_ecustom", resp.isUnicom_ecustom())
                            .putString("mobile_order_url", resp.getMobile_order_url())
                            .putString("webcat_name", resp.getWebcat_name())
                            .putInt("oc_type", resp.getOc_type())
                            .putBoolean("enable_wechat_pay", resp.isEnable_wxpay())
                            .putBoolean("show_main_wechat_pay_pop", resp.isShow_main_wxpay_pop())
                            .putBoolean("show_rec_wechat_pay_pop", resp.isShow_rec_wxpay_pop())
                            .putBoolean("show_pay_fail_wechat_pay_pop", resp.isShow_ope_wxpay_pop())
                            .putBoolean("show_cancel_pay_wechat_pay_pop", resp.isShow_cop_wxpay_pop())
                            .putBoolean("show_order_page_cancel_wechat_pay_pop", resp.isShow_coo_wxpay_pop())
                            .putBoolean("enable_webpay_multi", resp.isEnable_webpay_multi_meal())
                            .putBoolean("show_mobile_sms", resp.isShow_mobile_msg())
                            .putBoolean("show_sso_page", resp.isShow_sso());
                    // The compliance-province flag goes to UserSession rather than PrefsStore.
                    UserSession.getInstance().setChecked(resp.isOperator_compliance_province());
                }
            }
        });
    }

    /**
     * 广告点击带来的能力：存为待打开的能力，主页启动时打开
     */
    public void loadClickAdData() {
        request(mModel.queryClickAd(new BaseReq())).subscribe(new ErrorHandlingSubscriber<QueryClickAdDataResp>(errorHandler) {
            @Override
            public void onNext(QueryClickAdDataResp resp) {
                // Data is read before the flag is tested, but nothing is stored unless both the
                // flag and the data are present.
                ClickAdData data = resp.getData();
                if (resp.isFlag() && data != null) {
                    PrefsStore.getInstance()
                            .putInt("tt_ability_type", data.getAbility_type())
                            .putInt("tt_ability_id", data.getAbility_id())
                            .putString("tt_columns_name", data.getAbility_name())
                            .putString("tt_account_id", data.getAccount_id())
                            .putString("tt_channel", data.getAdv_channel())
                            .putString("tt_ad_id", data.getAid())
                            .putString("tt_material_id", data.getPid());
                    // The style from the ad click goes to UserSession, while the ability fields
                    // above go to PrefsStore under "tt_" keys.
                    UserSession.getInstance().setSelectedStyle(data.getAiAbilityStyleInfo());
                }
            }
        });
    }

    public void loadCustomConfig() {
        request(mModel.queryCustomConfig(new BaseRingReq())).subscribe(new ErrorHandlingSubscriber<QueryCustomConfigRingResp>(errorHandler) {
            @Override
            public void onNext(QueryCustomConfigRingResp resp) {
                // The configs are added to the session first, so the "vip_function_config" lookup
                // right after is served by UserSession.
                if (resp.isFlag() && resp.getClientCustomConfigs() != null) {
                    UserSession.getInstance().addCustomConfigs(resp.getClientCustomConfigs());
                    String vipFunctions = UserSession.getInstance().getCustomConfig("vip_function_config");
                    // VipFunctionConfig is set only when the lookup returns a value; a null leaves
                    // its current config as it is.
                    if (vipFunctions != null) {
                        VipFunctionConfig.getInstance().setConfig(vipFunctions);
                    }
                }
            }
        });
    }

    public void loadSwitchConfig() {
        request(mModel.querySwitchConfig(new BaseReq())).subscribe(new ErrorHandlingSubscriber<QuerySwitchConfigResp>(errorHandler) {
            @Override
            public void onNext(QuerySwitchConfigResp resp) {
                // The view hears onConfigReady only when the flag, the data and its status list
                // are all present. Any other response, and any error, gives the view no callback
                // from this method.
                if (resp.isFlag() && resp.getData() != null && resp.getData().getClientSwitchStatusList() != null) {
                    UserSession.getInstance().addServiceConfigs(resp.getData().getClientSwitchStatusList());
                    if (mRootView != null) {
                        mRootView.onConfigReady();
                    }
                }
            }
        });
    }

    public void loadAbConfig() {
        // The subscriber overrides nothing, so apart from the base subscriber's handling the
        // response is discarded.
        request(mModel.queryABConfig(new BaseReq())).subscribe(new ErrorHandlingSubscriber<>(errorHandler));
    }

    /**
     * 已登录用户的信息和会员状态
     */
    public void loadUserInfo() {
        // Without a stored "user" entry no request is made. The request is built with no arguments
        // in this code.
        if (!PrefsStore.getInstance().contains("user")) {
            return;
        }
        request(mModel.queryUserInfoById(new QueryUserInfoByIdRingReq())).subscribe(new ErrorHandlingSubscriber<QueryUserInfoRingResp>(errorHandler) {
            @Override
            public void onNext(QueryUserInfoRingResp resp) {
                if (resp.isFlag() && resp.getUser() != null) {
                    // The stored user object is overwritten, and both VIP flags are refreshed from
                    // that same response.
                    PrefsStore.getInstance().putObject("user", resp.getUser());
                    PrefsStore.getInstance().putBoolean("is_vip", resp.getUser().isVip_user());
                    PrefsStore.getInstance().putBoolean("is_web_vip", resp.getUser().isWeb_vip_user());
                }
            }
        });
    }

    public void loadNewProduct() {
        // Like loadAbConfig, this subscriber overrides nothing, so this class keeps nothing from
        // the response.
        request(mModel.queryAiAbilityStyle(new BaseReq())).subscribe(new ErrorHandlingSubscriber<>(errorHandler));
    }
}
