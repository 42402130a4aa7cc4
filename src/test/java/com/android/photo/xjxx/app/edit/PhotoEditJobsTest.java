/*
 * Runs the photo-editing screens against the Backend server. The matting result screen is opened
 * on a served image: a preset background is applied and saved to the album, and with storage
 * refused nothing is saved. The magic eraser gets a few touch moves for a mask and hands the job
 * to the waiting screen, and the waiting screen is started with a request id the server doesn't
 * know.
 */
package com.android.photo.xjxx.app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.app.background.ReplaceBackgroundActivity;
import com.android.photo.xjxx.app.clear.MagicClearActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.widget.StickerView;
import com.bramerel.xjxx.R;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.support.DeviceIdProvider;
import server.StubServer;
import testsupport.Backend;
import testsupport.CameraJob;
import testsupport.PhotoJob;

/**
 * The jobs that edit a photo on its screen: the matting result gets a preset background and is
 * saved to the album; the magic eraser sends the photo and the smeared mask to the AI; the waiting
 * screen closes on a job the server doesn't know.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditJobsTest {
    /**
     * Supplies the server the editing screens fetch from and submit to.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Marks the mobile paid on the stub server, then signs that user in.
     */
    private static void paidUser(String mobile) {
        StubServer.setPaid(mobile, true);
        Backend.signIn(mobile);
    }

    @Test
    public void mattingResultGetsABackgroundAndIsSaved() {
        paidUser("13800000005");
        // The cover is a path on the local stub server, and 113 is passed as the ability id.
        Intent start = new Intent().setClassName("com.bramerel.xjxx", ReplaceBackgroundActivity.class.getName())
                .putExtra("data_cover_image", "http://localhost:8090/files/result/cut.png")
                .putExtra("data_title", "人像抠图").putExtra("data_id", 113);
        // visible() attaches the window, so views are laid out and their touches and drawing work.
        ReplaceBackgroundActivity screen = Robolectric.buildActivity(ReplaceBackgroundActivity.class, start).setup().visible().get();

        RecyclerView backgrounds = screen.findViewById(R.id.rv_background_list);
        // Five preset backgrounds arrive, and at least two are bound, so child 1 exists to tap.
        Backend.waitUntil(() -> backgrounds.getAdapter().getItemCount() == 5 && backgrounds.getChildCount() > 1);
        PhotoJob.tap(backgrounds.getChildAt(1));
        // The replace control turns visible once a background has been chosen.
        Backend.waitUntil(() -> screen.findViewById(R.id.iv_replace).getVisibility() == View.VISIBLE);
        // the background is downloaded before it shows, as the loading dialog tells the user
        StickerView preview = screen.findViewById(R.id.stickerView_cover_preview);
        Backend.waitUntil(() -> preview.getBitmapFitBackground() != null);
        // the file is named by the clock, which starts alike in every test: an earlier save may hold the name
        File album = new File(DeviceIdProvider.getSaveDir(screen));
        // Every earlier file in the album is deleted, so the count checked below covers only this
        // save.
        for (File earlier : album.listFiles()) {
            earlier.delete();
        }
        // The user is paid and storage is granted, so the save goes through and the screen closes.
        PhotoJob.tap(screen.findViewById(R.id.ll_download));

        assertTrue(screen.isFinishing());
        // Exactly one file is left in the album: the one just saved.
        assertEquals(1, album.list().length);
    }

    @Test
    public void savingWithoutABackgroundWaitsForTheStoragePermission() {
        Application app = RuntimeEnvironment.getApplication();
        // CameraJob.permissionBridge prepares the permission flow, so the request can be answered
        // by hand below.
        CameraJob.permissionBridge();
        Intent start = new Intent().setClassName("com.bramerel.xjxx", ReplaceBackgroundActivity.class.getName())
                .putExtra("data_cover_image", "http://localhost:8090/files/result/cut.png")
                .putExtra("data_title", "人像抠图").putExtra("data_id", 113);
        ReplaceBackgroundActivity screen = Robolectric.buildActivity(ReplaceBackgroundActivity.class, start).setup().visible().get();

        // No background has been chosen and no user is signed in here; the tap only triggers the
        // permission request.
        PhotoJob.tap(screen.findViewById(R.id.ll_download));
        // the cover is saved only once storage may be written; the user declines, so nothing is saved
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The permission request arrives as an activity started from the application, and it is
        // built here to answer it.
        BridgeActivity ask = Robolectric.buildActivity(BridgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Write permission is refused for request code 1.
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // The screen stays open, since nothing was saved.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void magicEraserSendsThePhotoAndTheMask() throws Exception {
        paidUser("13800000006");
        Intent start = new Intent().setClassName("com.bramerel.xjxx", MagicClearActivity.class.getName())
                .putExtra("data", PhotoJob.style(1801, 118, 18, "魔法消除"));
        ((com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo) start.getSerializableExtra("data"))
                .setConvertedUrl(PhotoJob.photo("scene"));
        // The style's converted URL points at a local photo, which the eraser shows on its canvas.
        MagicClearActivity screen = Robolectric.buildActivity(MagicClearActivity.class, start).setup().visible().get();

        View canvas = screen.findViewById(R.id.iv_image_preview);
        long t = SystemClock.uptimeMillis();
        // A down, a move from (100, 100) to (140, 140) and an up, 10 ms apart, smear the mask the
        // eraser sends.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 140, 140, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 140, 140, 0));
        // With a mask drawn, clear submits the photo and mask and starts the waiting screen.
        PhotoJob.tap(screen.findViewById(R.id.btn_clear));

        Intent waiting = PhotoJob.started(screen, AiWaitingActivity.class);
        // 18 is the third number passed to PhotoJob.style for the eraser.
        assertEquals(18, waiting.getIntExtra("data_type", 0));
        assertNotNull(waiting.getStringExtra("data_request"));
    }

    @Test
    public void waitingScreenClosesOnAJobTheServerDoesNotKnow() {
        // The request id "unknown" is one the stub server has no job for.
        Intent start = new Intent().setClassName("com.bramerel.xjxx", AiWaitingActivity.class.getName())
                .putExtra("data_type", 2).putExtra("data_request", "unknown");
        Activity wait = Robolectric.buildActivity(AiWaitingActivity.class, start).setup().get();
        // The screen finishes by itself once its poll fails.
        Backend.waitUntil(wait::isFinishing);
        // Even on failure the result code is RESULT_OK, and the request_error toast tells the
        // user.
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());
        assertEquals(wait.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
    }
}
