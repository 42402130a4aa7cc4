/*
 * Loads the ring and custom configs the way the splash presenter does, against the stub server,
 * then checks two pay paths that read them. In the first, a signed-out user starting
 * OrderNavigator goes to login, signs in with an SMS code, and with a telecom number lands on the
 * telecom order page. In the second, a signed-in user on the web-pay cancel page, with WeChat
 * installed, taps the offer and starts a WeChat order. The session keeps that order's count.
 */
package app.orderflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.order.operator.telecom.TelecomOrderActivity;
import com.android.photo.xjxx.app.order.ui.WebPayCancelActivity;
import com.android.photo.xjxx.app.splash.BzSplashModel;
import com.android.photo.xjxx.app.splash.BzSplashPresenter;
import com.android.photo.xjxx.app.user.login.UserLoginActivity;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.bramerel.xjxx.R;
import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.UserSession;
import app.splash.SplashPresenterFactory;
import app.splash.SplashView;
import app.support.PrefsStore;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.PhotoJob;
import testsupport.Taps;

/** The ring config's pay switches, as the splash loads them from the server, taken by the pay flow. */
@RunWith(RobolectricTestRunner.class)
public class RingConfigSwitchesTest {

    /**
     * The order source is sent in the telecom page's URL and is also set as the session's page
     * index.
     */
    private static final int FROM = EnumOrderFrom.AI写真.getValue();

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void splashLoadsTheConfigs() {
        AppState.reset();
        // Every view call answers null; a view method with a primitive return type would throw
        // when that null is unboxed.
        SplashView view = (SplashView) Proxy.newProxyInstance(SplashView.class.getClassLoader(), new Class<?>[]{SplashView.class},
                (proxy, method, args) -> null);
        AppComponent app = GlobalApp.getInstance().getAppComponent();
        // The model, view and error handler are passed as suppliers, built from the app
        // component's repository manager and error handler.
        BzSplashPresenter presenter = SplashPresenterFactory.newPresenter(() -> new BzSplashModel(app.repositoryManager()), () -> view, app::rxErrorHandler);
        presenter.loadRingConfig();
        presenter.loadCustomConfig();
        // Both loads are asynchronous. The wait ends once the ring config has written
        // enable_webpay and the custom config holds the telecom entry, so both tests start with
        // the switches in place.
        Backend.waitUntil(() -> PrefsStore.getInstance().contains("enable_webpay")
                && !UserSession.getInstance().getCustomConfig("telecom_ai_order").isEmpty());
    }

    @Test
    public void signedOutUserSignsInFirstAndATelecomNumberGetsTheTelecomOrderPage() {
        String mobile = "18900000001";
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new OrderNavigator(screen, FROM, result -> { }).start();
        // There is no user yet, so the navigator opens login first.
        Intent login = PhotoJob.started(screen, UserLoginActivity.class);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());

        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((EditText) page.findViewById(R.id.et_mobile)).setText(mobile);
        Taps.tap(page.findViewById(R.id.btn_get_vcode));
        // The stub server records the code it sends, so its appearance means the send request
        // completed.
        Backend.waitUntil(() -> StubServer.smsCode(mobile) != null);
        ((EditText) page.findViewById(R.id.et_verify_code)).setText(StubServer.smsCode(mobile));
        // The agreement box is ticked before the confirm button is tapped.
        Taps.tap(page.findViewById(R.id.tv_read_agree));
        Taps.tap(page.findViewById(R.id.btn_sure));

        Intent order = PhotoJob.started(screen, TelecomOrderActivity.class);
        assertEquals(TelecomOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("视频彩铃AI制作高级包", order.getStringExtra("data_title"));
        // The URL carries the signed-in mobile and the order source.
        assertTrue(order.getStringExtra("data_url"), order.getStringExtra("data_url").contains("/client/h5/telecom_order?mobile=" + mobile + "&order_from=" + FROM));
    }

    @Test
    public void withWechatAndNoAlipayTheOrderCancelOfferPaysByWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registers the package so the app sees WeChat as installed; no Alipay package is added.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Backend.signIn("13800138000");
        // The session title and page index are set before the page is built, so they are present
        // when the offer is tapped.
        UserSession.getInstance().setTitle("13800138000");
        UserSession.getInstance().setPageIndex(FROM);

        WebPayCancelActivity page = Robolectric.buildActivity(WebPayCancelActivity.class,
                new Intent().setClassName("com.bramerel.xjxx", WebPayCancelActivity.class.getName())
                        .putExtra("webpay_order_scene", EnumWebPayOrderScene.取消订购.getCode())).setup().get();
        // With WeChat present and no Alipay, tapping the offer takes the WeChat path.
        Taps.tap(page.findViewById(R.id.btn_webpay_rec_open));
        // the WeChat order's id, kept for WeChat's answer (wxapi.WXPayEntryActivity)
        Backend.waitUntil(() -> UserSession.getInstance().getMaxCount() > 0);
    }
}
