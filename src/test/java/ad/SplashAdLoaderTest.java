/*
 * Drives SplashAdLoader end to end against the test backend. The splash slot's position code is
 * fetched first through the same API the app uses. The loader is then started on a real activity,
 * and each listener callback is recorded by a short name. The test checks both which callbacks
 * fired and the order they fired in.
 */
package ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.android.photo.xjxx.api.model.req.AdConfigReq;
import com.android.photo.xjxx.enums.EnumAdShowType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.SplashAdHolder;
import app.api.PhotoApi;
import listener.SplashAdEventListener;
import net.PhotoRetrofitManager;
import testsupport.Backend;

/**
 * The splash ad step, with the splash slot that the server names: the loader asks the ad SDK, none
 * is filled, and the splash is told to go on (onSplashError, after which it opens the main
 * screen).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdLoaderTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theSplashAsksGetsNoAdAndGoesOn() {
        // The one slot value both selects the server's ad config and is passed to the loader, so
        // the code and the slot always match.
        int splashSlot = EnumAdShowType.开屏.getValue();
        // blockingFirst waits for the answer, so the position code is known before the loader
        // starts.
        String code = PhotoRetrofitManager.getInstance().create(PhotoApi.class)
                .queryAdConfig(new AdConfigReq(splashSlot)).blockingFirst().getData().getPositionCode();
        List<String> told = new ArrayList<>();
        SplashAdEventListener splash = new SplashAdEventListener() {
            public void onSplashRequestAd() { told.add("request"); }
            public void onSplashAdReady(SplashAdHolder ad) { told.add("ready"); }
            public void onSplashAdLoaded() { told.add("loaded"); }
            public void onSplashAdShow() { told.add("show"); }
            public void onAdClick() { told.add("click"); }
            public void onSplashAdClose(boolean complete, boolean slide) { told.add("close"); }
            public void onSplashAdSDKName(String name) { told.add("sdk"); }
            public void onSplashError() { told.add("go on"); }
        };
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new SplashAdLoader(screen, splash, splashSlot, code).startLoad();
        // The test waits on the final callback rather than a fixed delay. The exact list below
        // then fails if ready, loaded, show or any other callback fired first.
        Backend.waitUntil(() -> told.contains("go on"));
        assertEquals(List.of("request", "go on"), told);
    }
}
