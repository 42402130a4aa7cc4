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

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.ShowMyTabEvent;
import testsupport.Backend;
import testsupport.Screens;

/**
 * The main screen's jobs that run past its stopped start: tabs chosen by back and by tab events,
 * back, and the drawer that Mine's settings open.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public final Backend backend = new Backend();

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private static View content(MainActivity main) {
        return main.findViewById(R.id.fl_main_content);
    }

    /** Whether the drawer is open, once its slide has moved on with the clock (nothing draws here to move it). */
    private static boolean drawerOpen(DrawerLayout drawer) {
        drawer.computeScroll();
        return drawer.isDrawerOpen(GravityCompat.END);
    }

    @Test
    public void backShowsHomeATabEventShowsMineAndBackGoesHomeThenLeaves() {
        MainActivity main = Screens.main();
        assertTrue(Screens.texts(content(main)).isEmpty());
        assertTrue(Screens.back(main));
        Screens.settleUntil(() -> Screens.texts(content(main)).contains("人像抠图"));

        EventBusManager.getInstance().post(new ShowMyTabEvent(3));
        Screens.settleUntil(() -> Screens.texts(content(main)).contains(main.getString(R.string.my_production)));
        assertTrue(Screens.back(main));
        Screens.settleUntil(() -> Screens.texts(content(main)).contains("人像抠图"));
        assertFalse(main.isFinishing());

        Screens.back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void minesSettingsOpenTheDrawerWhoseRowsOpenTheirScreens() {
        MainActivity main = Screens.mine();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Screens.tap(main.findViewById(R.id.iv_setting));
        Screens.settleUntil(() -> drawerOpen(drawer));
        Screens.tap(main.findViewById(R.id.ll_about_us));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.settleUntil(() -> !drawerOpen(drawer));

        Screens.tap(main.findViewById(R.id.iv_setting));
        Screens.tap(main.findViewById(R.id.rl_report));
        Intent feedback = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getExtras().keySet().stream().anyMatch(k -> main.getString(R.string.feedback).equals(feedback.getExtras().get(k))));
    }
}
