/*
 * Robolectric tests of the text-to-video screen for a paid, signed-in user. setUp resets app
 * state, marks the number paid, signs in and opens the screen with ability 129. produce() fills
 * the description and taps the produce button. The tests cover a description that starts making a
 * video, an AI help that expands the description, and refusals: blank text, and a submit while the
 * stub server is stopped.
 */
package com.android.photo.xjxx.app.textvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.xjxx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Screens;

/**
 * Text to video, as the AI-create tab opens it: a description, past the gate, makes a video, and the AI help expands it; an empty
 * text asks for one, and a failed submit says the service is busy.
 */
@RunWith(RobolectricTestRunner.class)
public class TextMakeVideoActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Set afresh by setUp before each test.
     */
    private Activity screen;

    @Before
    public void setUp() {
        // Reset runs first so that sign-in and payment apply to a clean state.
        AppState.reset();
        StubServer.setPaid("13800000035", true);
        Backend.signIn("13800000035");
        screen = MakeJob.open(TextMakeVideoActivity.class, new Intent().putExtra("data_id", 129).putExtra("data_title", "文生视频"));
    }

    private void produce(String text) {
        ((EditText) screen.findViewById(R.id.et_description)).setText(text);
        // The text must be set before the tap, because the tap submits whatever the field holds.
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));
    }

    @Test
    public void aDescriptionMakesAVideo() {
        produce("雪山脚下，一只小狗在追蝴蝶");
        // A dialog showing make_1_min means the submit was accepted.
        MakeJob.waitUntil(() -> MakeJob.dialogShows(screen.getString(R.string.make_1_min)));
    }

    @Test
    public void theAiHelpExpandsTheDescription() {
        ((EditText) screen.findViewById(R.id.et_description)).setText("小狗");
        PhotoJob.tap(screen.findViewById(R.id.ll_ai_help));
        RecyclerView suggestions = screen.findViewById(R.id.rv_ai_description);
        // Waits until suggestion rows are laid out before it reads their texts.
        MakeJob.waitUntil(() -> suggestions.getChildCount() > 0);
        assertTrue(Screens.texts(suggestions).get(0).startsWith("小狗"));
    }

    @Test
    public void anEmptyTextIsAskedForAndAFailedSubmitSaysTheServiceIsBusy() {
        // Whitespace only counts as empty; the toast is checked without waiting, so the refusal
        // happens before any request.
        produce("  ");
        assertEquals(screen.getString(R.string.input_text_notice), ShadowToast.getTextOfLatestToast());
        // With the server stopped, the submit fails and the screen shows more_people_pending.
        StubServer.stop();
        produce("雪山脚下，一只小狗在追蝴蝶");
        MakeJob.waitUntil(() -> screen.getString(R.string.more_people_pending).equals(ShadowToast.getTextOfLatestToast()));
    }
}
