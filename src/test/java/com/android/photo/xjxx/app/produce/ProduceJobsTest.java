/*
 * Opens each one-photo job screen with the extras the home list sends, taps its produce view,
 * picks a face photo and checks the intent that starts the waiting screen. Every such intent
 * carries a request extra, and each job carries its own type or style id. The last three tests
 * cover what stops short of the waiting screen: an unpaid user is sent to ordering with no picture
 * dialog, a stopped stub server gives the request-error toast, and an unknown style gives the
 * server's message. In those last two cases no activity is started.
 */
package com.android.photo.xjxx.app.produce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.android.photo.xjxx.app.beauty.BeautyProduceActivity;
import com.android.photo.xjxx.app.common.CommonProduceActivity;
import com.android.photo.xjxx.app.disney.DisneyProduceActivity;
import com.android.photo.xjxx.app.order.ui.OrderActivity;
import com.android.photo.xjxx.app.repair.RepairProduceActivity;
import com.android.photo.xjxx.app.time.TimeProduceActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import testsupport.Backend;
import testsupport.PhotoJob;

/**
 * The one-photo AI jobs from their screens, each started as the home list starts it: past the
 * gate, the picked photo is uploaded and submitted and the waiting screen opens on the job; the
 * gate, a failed upload and a refused submit stop before it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProduceJobsTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Every test signs in with this one number; it counts as paid only when paidUser runs first.
     */
    private static final String MOBILE = "13800000002";

    /**
     * Points the intent at the screen by class name in the app package and builds the activity
     * through setup, so the extras arrive as if the list had started it.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClassName("com.bramerel.xjxx", screen.getName())).setup().get();
    }

    /**
     * Shared happy path: tap the given produce view, pick a face photo, then take the intent that
     * started the waiting screen. The request extra must be set; each caller checks its
     * job-specific extras.
     */
    private static Intent waitsOn(Activity screen, int produceId) throws Exception {
        PhotoJob.tap(screen.findViewById(produceId));
        PhotoJob.pickPhoto(screen, PhotoJob.photo("face"));
        Intent waiting = PhotoJob.started(screen, AiWaitingActivity.class);
        assertNotNull(waiting.getStringExtra("data_request"));
        return waiting;
    }

    /**
     * The paid flag is set on the stub server before signing in, so the session starts for a
     * number already marked paid.
     */
    private static void paidUser() {
        StubServer.setPaid(MOBILE, true);
        Backend.signIn(MOBILE);
    }

    @Test
    public void disneyPhotoGoesToTheWaitingScreen() throws Exception {
        paidUser();
        Intent waiting = waitsOn(open(DisneyProduceActivity.class, new Intent().putExtra("data_id", 110)), R.id.tv_produce);
        // Disney id 110 gives type 10, as repair 104 gives 4 and beauty 105 gives 5, so in these
        // cases the type equals the id minus 100.
        assertEquals(10, waiting.getIntExtra("data_type", 0));
    }

    @Test
    public void repairPhotoGoesToTheWaitingScreen() throws Exception {
        paidUser();
        Intent waiting = waitsOn(open(RepairProduceActivity.class, new Intent().putExtra("data_id", 104)), R.id.iv_produce);
        assertEquals(4, waiting.getIntExtra("data_type", 0));
    }

    @Test
    public void timeCameraMakesTheFaceOlder() throws Exception {
        paidUser();
        // The time screen has more than one produce view; tapping tv_old yields style id 51 with
        // the title 变老.
        Intent waiting = waitsOn(open(TimeProduceActivity.class, new Intent().putExtra("data_id", 101)), R.id.tv_old);
        assertEquals(51, waiting.getIntExtra("data_style_id", 0));
        assertEquals("变老", waiting.getStringExtra("data_title"));
    }

    @Test
    public void beautyPhotoGoesToTheWaitingScreen() throws Exception {
        paidUser();
        Intent waiting = waitsOn(open(BeautyProduceActivity.class, new Intent().putExtra("data_id", 105)), R.id.iv_produce);
        assertEquals(5, waiting.getIntExtra("data_type", 0));
    }

    @Test
    public void commonStylePhotoGoesToTheWaitingScreen() throws Exception {
        paidUser();
        // Common-style screens take a whole style object under "data" instead of an id; its first
        // number, 601, comes back as the style id.
        Intent waiting = waitsOn(open(CommonProduceActivity.class,
                new Intent().putExtra("data", PhotoJob.style(601, 106, 6, "蓝底一寸"))), R.id.tv_produce);
        assertEquals(601, waiting.getIntExtra("data_style_id", 0));
    }

    @Test
    public void theGateSendsAnUnpaidUserToOrderingInsteadOfThePhoto() {
        // Signed in without the paid flag, so tapping produce leads to ordering instead of the
        // photo step.
        Backend.signIn(MOBILE);
        Activity screen = open(DisneyProduceActivity.class, new Intent().putExtra("data_id", 110));
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));
        PhotoJob.started(screen, OrderActivity.class);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Either no dialog at all, or one without the picture chooser, means the photo step never
        // opened.
        assertTrue(latest == null || latest.findViewById(R.id.rl_select_picture) == null);
    }

    @Test
    public void aFailedUploadShowsTheRequestErrorAndNoWaiting() throws Exception {
        paidUser();
        Activity screen = open(RepairProduceActivity.class, new Intent().putExtra("data_id", 104));
        PhotoJob.tap(screen.findViewById(R.id.iv_produce));
        // The server is stopped after the tap but before the pick, so the gate has already passed
        // and only the upload fails.
        StubServer.stop();
        PhotoJob.pickPhoto(screen, PhotoJob.photo("face"));
        // The toast arrives asynchronously, so the test waits for any toast and then checks that
        // it is the request error.
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aRefusedSubmitShowsTheServersMessage() throws Exception {
        paidUser();
        // Style 9999 with type 99 is refused by the stub server on submit, and its message is
        // shown as the toast text.
        Activity screen = open(CommonProduceActivity.class, new Intent().putExtra("data", PhotoJob.style(9999, 9999, 99, "无")));
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));
        PhotoJob.pickPhoto(screen, PhotoJob.photo("face"));
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该功能暂不可用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
