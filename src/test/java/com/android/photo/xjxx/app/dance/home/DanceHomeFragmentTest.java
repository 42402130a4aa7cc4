/*
 * Hosts the Dance tab's fragment in a bare activity and waits until its category tab names have
 * loaded. One test taps a category's dance to open the browser, builds the browser from that
 * intent and checks its title, and then taps the weekly strip. The other checks where the more
 * button and the custom video entry go. next() reads the started intents in the order they were
 * fired, and each must name the expected screen.
 */
package com.android.photo.xjxx.app.dance.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.app.dance.browser.DanceBrowserActivity;
import com.android.photo.xjxx.app.importvideo.ImportVideoActivity;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Screens;

/** The Dance tab: weekly strip, category tabs with their dance lists, the dance browser, and the tab's other entries. */
@RunWith(RobolectricTestRunner.class)
public class DanceHomeFragmentTest {
    @Rule
    public final Backend backend = new Backend();

    /** The Dance tab's fragment as the main screen adds it to its content. */
    private static AppCompatActivity danceTab() {
        // A plain AppCompatActivity stands in for the main screen.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, DanceHomeFragment.newInstance(), "tab1").commitNow();
        // The tab is ready only when all five category names appear under its coordinator layout.
        Screens.settleUntil(() -> Screens.texts(main.findViewById(R.id.mine_coordinator)).containsAll(List.of("热门", "搞笑", "古典", "科目三", "水袖舞")));
        return main;
    }

    /**
     * Pops the next intent the activity started and fails unless it targets the given screen
     * class.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void aCategorysDanceOpensTheBrowserAndTheWeeklyStripOpensProduce() {
        AppCompatActivity main = danceTab();
        RecyclerView list = main.findViewById(R.id.rv_videos);
        // The list is ready once it has children and one of them shows the second dance's name.
        Screens.settleUntil(() -> list.getChildCount() > 0 && Screens.texts(list).contains("甩手舞"));
        // The second child is tapped, and its style's name is kept to compare with the browser's
        // title.
        Screens.tap(list.getChildAt(1));
        Intent browse = next(main, DanceBrowserActivity.class);
        String name = ((AiAbilityStyleInfo) browse.getSerializableExtra("data")).getStyleName();

        DanceBrowserActivity browser = Robolectric.buildActivity(DanceBrowserActivity.class, browse).setup().get();
        ViewPager2 pager = browser.findViewById(R.id.view_pager);
        // The browser's pager must hold at least two pages before the title is read.
        Screens.settleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() >= 2);
        // The browser's title is the style name of the dance that was tapped.
        assertEquals(name, ((android.widget.TextView) browser.findViewById(R.id.tv_title)).getText().toString());

        RecyclerView weekly = main.findViewById(R.id.rv_week_new);
        // The first weekly item opens the produce screen with style 1901.
        Screens.tap(weekly.getChildAt(0));
        AiAbilityStyleInfo style = (AiAbilityStyleInfo) next(main, DanceProduceActivity.class).getSerializableExtra("data");
        assertEquals(1901, style.getId());
    }

    @Test
    public void moreListsTheWeeklyDancesAndCustomVideoOpensTheImport() {
        AppCompatActivity main = danceTab();
        Screens.tap(main.findViewById(R.id.iv_more));
        // 3 is the origin the more button passes in data_from to the ability list.
        assertEquals(3, next(main, AbilityListActivity.class).getIntExtra("data_from", 0));
        Screens.tap(main.findViewById(R.id.rl_custom_video));
        // Custom video opens the import screen with style 1869.
        assertEquals(1869, ((AiAbilityStyleInfo) next(main, ImportVideoActivity.class).getSerializableExtra("data")).getId());
    }
}
