/*
 * Drives one cartoon job through three screens, and Robolectric builds each screen from the Intent
 * the screen before it started. A paid, signed-in user opens the produce screen with a style and
 * taps produce, and a photo is picked. The waiting screen is then built from the produce screen's
 * intent and the result screen from the waiting screen's intent. The Backend rule supplies the
 * server those screens call.
 */
package com.android.photo.xjxx.app.cartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.photo.xjxx.app.result.AiResultActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;
import testsupport.Backend;
import testsupport.PhotoJob;

/**
 * The cartoon job from its screen: past the gate as a paid user, a photo from the picker is
 * uploaded and submitted, the waiting screen polls the job until it is done and opens the result
 * screen, which shows the result image.
 */
@RunWith(RobolectricTestRunner.class)
public class CartoonProduceActivityTest {
    /**
     * Supplies the backend that every screen in this test talks to.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void photoBecomesCartoonOnTheResultScreen() throws Exception {
        // The user is made paid on the stub server and then signed in, so the later tap on produce
        // gets past the gate.
        StubServer.setPaid("13800000001", true);
        Backend.signIn("13800000001");
        Intent start = new Intent().putExtra("data", PhotoJob.style(201, 102, 2, "日漫风"));
        // setClassName gives the intent its component, and setup() takes the activity through
        // creation to resume before the test touches its views.
        CartoonProduceActivity produce = Robolectric.buildActivity(CartoonProduceActivity.class,
                start.setClassName("com.bramerel.xjxx", CartoonProduceActivity.class.getName())).setup().get();

        PhotoJob.tap(produce.findViewById(R.id.tv_produce));
        PhotoJob.pickPhoto(produce, PhotoJob.photo("face"));

        // The 2 expected as data_type is the third number passed to PhotoJob.style above, carried
        // from the style into the waiting screen's intent.
        Intent waiting = PhotoJob.started(produce, AiWaitingActivity.class);
        assertEquals(2, waiting.getIntExtra("data_type", 0));
        assertNotNull(waiting.getStringExtra("data_request"));
        AiWaitingActivity wait = Robolectric.buildActivity(AiWaitingActivity.class, waiting).setup().get();

        // Once built, the waiting screen starts the result screen by itself, and it finishes as it
        // hands over.
        Intent result = PhotoJob.started(wait, AiResultActivity.class);
        assertTrue(wait.isFinishing());
        assertTrue(result.getStringExtra("data_cover_image").contains("/files/"));
        AiResultActivity screen = Robolectric.buildActivity(AiResultActivity.class, result).setup().get();
        // The title is the style name the job began with, carried through both hand-overs.
        assertEquals("日漫风", ((android.widget.TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_production_preview).getVisibility());
    }
}
