/*
 * Opens the main screen, switches to the AI-create tab and checks which screen each of the three
 * function cards starts, then taps the first style in the category pager. next takes the host's
 * next started intent and checks its target class. Because it consumes that intent, each later tap
 * is checked on its own. All screens are closed after each test.
 */
package com.android.photo.xjxx.app.aicreate.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.aicreate.produce.AiCreateProduceActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.photovideo.VideoMakeActivity;
import com.android.photo.xjxx.app.textphoto.PhotoMakeActivity;
import com.android.photo.xjxx.app.textvideo.TextMakeVideoActivity;
import com.bramerel.xjxx.R;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;
import testsupport.Screens;

/** The AI-create tab, tapped on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AiCreateHomeFragmentTest {
    @Rule public final Backend backend = new Backend();

    @After
    public void closeScreens() {
        // Closing every opened screen keeps this test's activities out of the next test's
        // started-activity checks.
        Screens.closeAll();
    }

    private static Intent next(MainActivity host, Class<?> screen) {
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void theCardsOpenTheirMakersAndAStyleOfACategoryItsPreview() {
        MainActivity host = Screens.main();
        Screens.tap(host.findViewById(R.id.tv_ai_create));
        // All three card titles must be on screen before any card is tapped, so the cards are
        // bound when clicked.
        Screens.settleUntil(() -> Screens.texts(host.findViewById(R.id.fl_main_content)).containsAll(List.of("文生图", "文生视频", "图生视频")));

        Screens.tap(host.findViewById(R.id.rl_function_1));
        Intent text = next(host, PhotoMakeActivity.class);
        // Each card passes its ability id and title. The expected ids are 127 for text-to-image,
        // 129 for text-to-video and 126 for image-to-video.
        assertEquals(127, text.getIntExtra("data_id", 0));
        assertEquals("文生图", text.getStringExtra("data_title"));
        Screens.tap(host.findViewById(R.id.rl_function_2));
        assertEquals(129, next(host, TextMakeVideoActivity.class).getIntExtra("data_id", 0));
        Screens.tap(host.findViewById(R.id.rl_function_3));
        assertEquals(126, next(host, VideoMakeActivity.class).getIntExtra("data_id", 0));

        RecyclerView styles = host.findViewById(R.id.view_pager_ai_create).findViewById(R.id.rv_videos);
        // Styles appear after the tab content, so at least one row must be laid out before the
        // first is tapped.
        Screens.settleUntil(() -> styles.getChildCount() > 0);
        Screens.tap(styles.getChildAt(0));
        AiAbilityStyleInfo style = (AiAbilityStyleInfo) next(host, AiCreateProduceActivity.class).getSerializableExtra("data");
        assertEquals(2701, style.getId());
    }
}
