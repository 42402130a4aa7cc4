/*
 * Opens the photo rap screen with a rap style and checks three outcomes of its produce button for
 * a signed-in paid user. A picked photo leads to the two-minute wait dialog. A stopped stub server
 * turns the wait into the request-error toast, with the dialog no longer showing. A screen opened
 * with no style survives the tap without finishing.
 */
package com.android.photo.xjxx.app.rap;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.bramerel.xjxx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;
import testsupport.AppState;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;

/** Photo rap, as the home list opens it with a style: past the gate a photo is uploaded and submitted; a failed upload request ends the wait. */
@RunWith(RobolectricTestRunner.class)
public class RapProduceActivityTest {
    @Rule
    public final Backend backend = new Backend();

    private static final String MOBILE = "13800000033";

    @Before
    public void setUp() {
        // Each test starts from reset app state before setting its own paid flag and sign-in.
        AppState.reset();
    }

    private static Activity open() {
        return MakeJob.open(RapProduceActivity.class, new Intent().putExtra("data", PhotoJob.style(901, 109, 9, "嘻哈说唱")));
    }

    @Test
    public void aPhotoRaps() throws Exception {
        StubServer.setPaid(MOBILE, true);
        Backend.signIn(MOBILE);
        Activity screen = open();
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));
        PhotoJob.pickPhoto(screen, PhotoJob.photo("rapper"));
        MakeJob.waitUntil(() -> MakeJob.dialogShows(screen.getString(R.string.begin_wait_two_min)));
    }

    @Test
    public void aFailedUploadRequestEndsTheWaitAndSaysSo() throws Exception {
        StubServer.setPaid(MOBILE, true);
        Backend.signIn(MOBILE);
        Activity screen = open();
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));
        // Stopped between the tap and the pick, so only the upload request fails.
        StubServer.stop();
        PhotoJob.pickPhoto(screen, PhotoJob.photo("rapper"));
        MakeJob.waitUntil(() -> screen.getString(R.string.request_error).equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the wait dialog, which must be hidden once the failure is reported.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void producingWithoutAStyleDoesNotCrash() throws Exception {
        StubServer.setPaid(MOBILE, true);
        Backend.signIn(MOBILE);
        // An empty intent, so the screen has no style under "data".
        Activity screen = MakeJob.open(RapProduceActivity.class, new Intent());
        PhotoJob.tap(screen.findViewById(R.id.tv_produce));
        assertFalse(screen.isFinishing());
    }
}
