/*
 * Opens the ability list with the same extras the Home tab uses and checks it against the Backend
 * rule's stub data. A dance ability of type 8 shows its categories as tabs with styles in the
 * pager, and its search passes the type on. A type 2 ability hides search, and tapping a style
 * opens that style's screen. With no active network the list shows a retry panel, which loads the
 * tabs once the network is back and refresh is tapped.
 */
package com.android.photo.xjxx.app.abilitylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.search.SearchActivity;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class AbilityListActivityTest {
    @Rule public final Backend backend = new Backend();

    /** As the Home tab's "more" of an ability opens the list. */
    private static AbilityListActivity open(int type, String title, int abilityId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbilityListActivity.class)
                .putExtra("data_type", type).putExtra("data_title", title)
                .putExtra("data_id", abilityId).putExtra("data_from", 0);
        // setup brings the activity to resumed, so loading has begun before any wait starts.
        return Robolectric.buildActivity(AbilityListActivity.class, intent).setup().get();
    }

    @Test
    public void theCategoriesOfADanceAbilityAreTabsOfStylesAndItsSearchKeepsTheType() {
        AbilityListActivity activity = open(8, "照片跳舞", 119);
        View tabs = activity.findViewById(R.id.tab_listView);
        // The test waits for a tab title and a style in the pager together, so the later checks
        // see both loaded rather than racing either one.
        Screens.settleUntil(() -> Screens.texts(tabs).contains("古典") && Screens.texts(activity.findViewById(R.id.vp_pager)).contains("科目三"));
        assertTrue(Screens.texts(tabs).containsAll(java.util.Arrays.asList("热门", "搞笑")));

        Screens.tap(activity.findViewById(R.id.rl_search));
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The ability type reaches search under tt_ability_type. The default of 0 would show only
        // if that extra were missing.
        assertEquals(8, search.getIntExtra("tt_ability_type", 0));
    }

    @Test
    public void aStyleOfTheListOpensItsAbilitysScreen() {
        AbilityListActivity activity = open(2, "漫画风", 102);
        // For this type search is hidden from the start, and this is checked before any data
        // arrives.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_search).getVisibility());
        Screens.settleUntil(() -> Screens.texts(activity.findViewById(R.id.fragment_container)).contains("日漫风"));
        RecyclerView styles = activity.findViewById(R.id.rv_videos);
        Screens.tap(styles.getChildAt(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartoonProduceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("日漫风", ((AiAbilityStyleInfo) started.getSerializableExtra("data")).getStyleName());
    }

    @Test
    public void offlineTheListOffersARefreshThatLoadsTheCategoriesOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later in this test. Setting the
        // active network to null is what makes the screen see itself as offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AbilityListActivity activity = open(8, "照片跳舞", 119);
        View retry = activity.findViewById(R.id.ll_default);
        Screens.settleUntil(() -> retry.getVisibility() == View.VISIBLE);

        // Restoring the network does not reload anything by itself. The refresh tap must load the
        // tabs and also hide the retry panel.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Screens.tap(activity.findViewById(R.id.btn_refresh));
        Screens.settleUntil(() -> Screens.texts(activity.findViewById(R.id.tab_listView)).contains("热门"));
        assertEquals(View.GONE, retry.getVisibility());
    }
}
