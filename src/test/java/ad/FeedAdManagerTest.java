/*
 * Robolectric test with the Backend rule in place. It fetches the config and the landscape slot's
 * position code through PhotoApi, starts a FeedAdManager on a plain activity, waits for its
 * request to be logged, then checks that the ad cache is empty. It next opens the ability list for
 * data id 102, waits for more than three rows and asserts that no row holds a feed ad, so the list
 * shows only its own items.
 */
package ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AdvertisConfig;
import com.android.photo.xjxx.api.model.req.AdConfigReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.adapter.AbilityListAdapter;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adconfig.AdCache;
import adconfig.AdConfigManager;
import app.api.PhotoApi;
import net.PhotoRetrofitManager;
import testsupport.Backend;
import testsupport.Screens;

/**
 * Feed ads in lists: the landscape feed slot is loaded ahead, as the splash does; none is filled,
 * and a list that places feed ads between its items shows its items alone.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedAdManagerTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void noFeedAdIsFilledAndTheListShowsItsItems() {
        PhotoApi api = PhotoRetrofitManager.getInstance().create(PhotoApi.class);
        // blockingFirst waits for the first response, so the config is set before the manager is
        // created.
        AdConfigManager.getInstance().setConfig(new AdvertisConfig(api.queryConfigInfo(new BaseReq()).blockingFirst().getData()));
        int landscape = EnumAdShowType.横屏视频图片信息流.getValue();
        String code = api.queryAdConfig(new AdConfigReq(landscape)).blockingFirst().getData().getPositionCode();
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        new FeedAdManager(splash, landscape, code).startLoading(3);
        // Polls the action_log tag until an adv_req entry names this space type with adv_status 2;
        // substring checks avoid parsing the message.
        Backend.waitUntil(() -> ShadowLog.getLogsForTag("action_log").stream().anyMatch(l ->
                l.msg.contains("adv_req") && l.msg.contains("\"adv_space_type\":" + landscape) && l.msg.contains("\"adv_status\":2")));
        assertFalse(AdCache.getInstance().hasCache());

        AbilityListActivity list = Robolectric.buildActivity(AbilityListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AbilityListActivity.class)
                .putExtra("data_type", 2).putExtra("data_title", "漫画风").putExtra("data_id", 102).putExtra("data_from", 0)).setup().get();
        // the list is on a page that the categories' answer adds
        Screens.settleUntil(() -> {
            RecyclerView styles = list.findViewById(R.id.rv_videos);
            // Guards against a null view or adapter until the page has loaded more than three
            // items.
            return styles != null && styles.getAdapter() != null && styles.getAdapter().getItemCount() > 3;
        });
        AbilityListAdapter rows = (AbilityListAdapter) ((RecyclerView) list.findViewById(R.id.rv_videos)).getAdapter();
        // Every row is checked, so a feed ad at any position fails the test.
        for (int i = 0; i < rows.getItemCount(); i++) {
            assertNull(rows.getItem(i).getTtFeedAd());
        }
    }
}
