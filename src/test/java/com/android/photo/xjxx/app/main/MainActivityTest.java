/*
 * Robolectric tests for the main screen, opened through Screens.home or Screens.mine, with
 * requests answered by the Backend rule. They check the five tabs, the tab event, back handling
 * and the settings drawer. Each test taps a view or posts an event, then waits with
 * Screens.settleUntil until the content frame shows the expected texts, because tab pages fill in
 * asynchronously.
 */
package com.android.photo.xjxx.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.photo.xjxx.app.about.AboutUsActivity;
import com.android.photo.xjxx.app.feedback.FeedbackActivity;
import com.bramerel.xjxx.R;
import com.jess.arms.integration.EventBusManager;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.ShowMyTabEvent;
import testsupport.Backend;
import testsupport.Screens;

/**
 * The main screen as the splash opens it: its tabs, chosen by a tap or by a tab event, back, and
 * the drawer that Mine's settings open.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public final Backend backend = new Backend();

    /**
     * Every screen a test opened is closed after it, so no activity from one test gets taps or
     * events in the next.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private static View content(MainActivity main) {
        // Every tab page renders into this frame, so the texts found under it tell which tab is
        // showing.
        return main.findViewById(R.id.fl_main_content);
    }

    /** Whether the drawer is open, once its slide has moved on with the clock (nothing draws here to move it). */
    private static boolean drawerOpen(DrawerLayout drawer) {
        drawer.computeScroll();
        return drawer.isDrawerOpen(GravityCompat.END);
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsContentWhenTapped() {
        MainActivity main = Screens.home();
        // The parent of the home label holds all five tab labels in order, so its texts give the
        // tab bar from left to right.
        assertEquals(List.of("首页", "舞蹈", "AI创作", "写真", "我的"), Screens.texts((View) main.findViewById(R.id.tv_home).getParent()));

        Screens.tap(main.findViewById(R.id.tv_dance));
        Screens.settleUntil(() -> Screens.texts(content(main)).containsAll(List.of("热门", "科目三")));
        // The home page's "人像抠图" entry must be gone, which shows the dance page replaced the home
        // page instead of sitting beside it.
        assertFalse(Screens.texts(content(main)).contains("人像抠图"));
        Screens.tap(main.findViewById(R.id.tv_ai_create));
        Screens.settleUntil(() -> Screens.texts(content(main)).containsAll(List.of("文生图", "文生视频", "图生视频")));
        Screens.tap(main.findViewById(R.id.tv_photography));
        Screens.settleUntil(() -> Screens.texts(content(main)).containsAll(List.of("AI写真", "节日写真", "旅拍写真")));
        Screens.tap(main.findViewById(R.id.tv_mine));
        Screens.settleUntil(() -> Screens.texts(content(main)).contains(main.getString(R.string.my_production)));
        Screens.tap(main.findViewById(R.id.tv_home));
        // Going back to home brings its "人像抠图" entry back, which closes the round through all five
        // tabs.
        Screens.settleUntil(() -> Screens.texts(content(main)).contains("人像抠图"));
    }

    @Test
    public void aTabEventShowsMineAndBackGoesHomeThenLeaves() {
        MainActivity main = Screens.home();
        // The test expects the event with index 3 to select Mine, just as a tap on the Mine label
        // would.
        EventBusManager.getInstance().post(new ShowMyTabEvent(3));
        Screens.settleUntil(() -> Screens.texts(content(main)).contains(main.getString(R.string.my_production)));
        // Back on a tab other than home is consumed (Screens.back returns true) and shows home,
        // while the activity stays open.
        assertTrue(Screens.back(main));
        Screens.settleUntil(() -> Screens.texts(content(main)).contains("人像抠图"));
        assertFalse(main.isFinishing());

        // A second back, now on home, finishes the activity.
        Screens.back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void minesSettingsOpenTheDrawerWhoseRowsOpenTheirScreens() {
        // The settings icon is on the Mine tab, so the screen is opened straight onto that tab.
        MainActivity main = Screens.mine();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Screens.tap(main.findViewById(R.id.iv_setting));
        Screens.settleUntil(() -> drawerOpen(drawer));
        Screens.tap(main.findViewById(R.id.ll_about_us));
        // The About row starts AboutUsActivity, and the drawer then closes by itself.
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.settleUntil(() -> !drawerOpen(drawer));

        // The drawer closed after the first row, so settings is tapped again before the second
        // row.
        Screens.tap(main.findViewById(R.id.iv_setting));
        Screens.tap(main.findViewById(R.id.rl_report));
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        // No extra key is fixed here: any extra whose value equals the feedback string passes.
        assertTrue(feedback.getExtras().keySet().stream().anyMatch(k -> main.getString(R.string.feedback).equals(feedback.getExtras().get(k))));
    }
}
