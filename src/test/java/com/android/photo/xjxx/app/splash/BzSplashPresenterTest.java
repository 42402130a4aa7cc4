/*
 * Robolectric test that drives the splash presenter directly against the stub server. A proxy
 * stands in for the view and records the name of each method the presenter calls on it. The test
 * calls the eight load methods in the splash's order. It then waits until both view callbacks have
 * arrived and the stored values exist, and checks where each config ended up: the ad manager,
 * PrefsStore or UserSession.
 */
package com.android.photo.xjxx.app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.di.component.AppComponent;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adconfig.AdConfigManager;
import app.common.UserSession;
import app.splash.SplashPresenterFactory;
import app.splash.SplashView;
import app.support.PrefsStore;
import server.StubServer;
import testsupport.Backend;

/**
 * The configs that the splash loads after the privacy consent, at presenter level: where each one
 * is stored for the app to read.
 */
@RunWith(RobolectricTestRunner.class)
public class BzSplashPresenterTest {
    @Rule public final Backend backend = new Backend();

    @Test
    public void theConfigsTheSplashLoadsAreStoredWhereTheAppReadsThem() {
        Backend.signIn("13800000031");
        // The number is marked paid so that the user-info load stores is_vip as true.
        StubServer.setPaid("13800000031", true);
        // The list is thread-safe because the presenter may report from other threads while
        // waitUntil polls it.
        List<String> told = new CopyOnWriteArrayList<>();
        SplashView view = (SplashView) Proxy.newProxyInstance(SplashView.class.getClassLoader(), new Class<?>[]{SplashView.class},
                (proxy, method, args) -> {
                    // Only method names are recorded, and null is returned for every call.
                    told.add(method.getName());
                    return null;
                });
        AppComponent app = GlobalApp.getInstance().getAppComponent();
        // The factory takes suppliers: a model built on the app's repository manager, the
        // recording view and the app's error handler.
        BzSplashPresenter presenter = SplashPresenterFactory.newPresenter(() -> new BzSplashModel(app.repositoryManager()), () -> view, app::rxErrorHandler);

        // in the splash's order (initPresenter)
        presenter.loadSwitchConfigPrefix();
        presenter.loadRingConfig();
        presenter.loadClickAdData();
        presenter.loadCustomConfig();
        presenter.loadSwitchConfig();
        presenter.loadAbConfig();
        presenter.loadUserInfo();
        presenter.loadNewProduct();
        PrefsStore prefs = PrefsStore.getInstance();
        // The loads finish independently, so the wait covers both view callbacks and each stored
        // value the asserts below read.
        Backend.waitUntil(() -> told.containsAll(List.of("onSuccess", "onConfigReady")) && prefs.contains("enable_webpay")
                && UserSession.getInstance().getCustomConfig("service_phone") != null && prefs.getBoolean("is_vip"));

        assertTrue(AdConfigManager.getInstance().isAdEnabled());
        // No "verified" key is stored by these loads.
        assertFalse(prefs.contains("verified"));
        // The FAQ tabs are stored as one string, in the form they are served.
        assertEquals("常见问题|1,会员服务|4,作品问题|5", prefs.getString("sp_faq_tabs"));
        assertTrue(prefs.getBoolean("enable_webpay"));
        assertEquals("0", UserSession.getInstance().getServiceConfig("show_little_tab"));
    }
}
