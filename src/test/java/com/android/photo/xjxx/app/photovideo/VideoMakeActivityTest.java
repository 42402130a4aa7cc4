/*
 * Drives the image-to-video screen through its produce button. setUp resets app state, sets the
 * paid flag for one number on the stub server, signs it in and opens the screen with id 126 and a
 * title. Each test then fills the photo and description before tapping produce. The first test
 * waits for the three-minute wait dialog. The second checks the two toasts that stop production:
 * the photo notice first, then the text notice once a photo is picked.
 */
package com.android.photo.xjxx.app.photovideo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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

/** Image to video, as the AI-create tab opens it: a photo and a description, past the gate, make a video. */
@RunWith(RobolectricTestRunner.class)
public class VideoMakeActivityTest {
    @Rule
    public final Backend backend = new Backend();

    private Activity screen;

    @Before
    public void setUp() {
        // Reset comes first, so the paid flag and sign-in that follow are not cleared by it.
        AppState.reset();
        StubServer.setPaid("13800000034", true);
        Backend.signIn("13800000034");
        screen = MakeJob.open(VideoMakeActivity.class, new Intent().putExtra("data_id", 126).putExtra("data_title", "图生视频"));
    }

    private void describe(String text) {
        ((EditText) screen.findViewById(R.id.et_description)).setText(text);
    }

    @Test
    public void aPhotoAndADescriptionMakeAVideo() throws Exception {
        PhotoJob.tap(screen.findViewById(R.id.tv_add_photo));
        MakeJob.pick(screen, PhotoJob.photo("still"));
        describe("她慢慢转过身来微笑");
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));
        MakeJob.waitUntil(() -> MakeJob.dialogShows(screen.getString(R.string.begin_wait_three_min)));
    }

    @Test
    public void aPhotoAndATextAreBothAskedFor() throws Exception {
        describe("她慢慢转过身来微笑");
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));
        // With no photo picked, the photo notice is the one shown even though a description is
        // set.
        assertEquals(screen.getString(R.string.select_photo_notice), ShadowToast.getTextOfLatestToast());
        PhotoJob.tap(screen.findViewById(R.id.tv_add_photo));
        MakeJob.pick(screen, PhotoJob.photo("still"));
        // Three spaces count as no text: the expected toast is the text notice, and the photo is
        // already picked, so the photo notice cannot be the cause.
        describe("   ");
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));
        assertEquals(screen.getString(R.string.input_text_notice), ShadowToast.getTextOfLatestToast());
    }
}
