package reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.entity.AdvertisConfig;
import com.android.photo.xjxx.enums.EnumSetCallBackType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import adconfig.AdConfigManager;
import app.api.PhotoApi;
import net.PhotoRetrofitManager;
import testsupport.Backend;

/**
 * The reward-video unlock that a produce screen offers a signed-in user after a refused gate: the
 * ad slot is asked for, no video is filled, and the code's failure path lets the job go on.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardAdHelperTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void anUnfilledVideoLetsTheJobGoOn() {
        Backend.signIn("13800004444");
        // the ad slots, as the splash keeps them from the app config
        AdConfigManager.getInstance().setConfig(new AdvertisConfig(PhotoRetrofitManager.getInstance()
                .create(PhotoApi.class).queryConfigInfo(new BaseReq()).blockingFirst().getData()));
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        RewardAdHelper helper = new RewardAdHelper(screen, results::add);

        helper.preUnlock();
        assertEquals(List.of(EnumSetCallBackType.ShowAdTip.getValue()), results);
        helper.showRewardAd();
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return results.size() == 2;
        });
        assertEquals(EnumSetCallBackType.HandleClick.getValue(), (int) results.get(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
