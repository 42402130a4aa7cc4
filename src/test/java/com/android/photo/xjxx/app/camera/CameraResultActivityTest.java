/*
 * Opens the camera result screen on a generated photo with ability 232 and style 2321, and waits
 * for its six operation rows. Row 0 starts the AI beauty, rows 3 and 4 show the skin and whiten
 * sliders, and row 5 opens the sticker editor. For a paid user, the AI result downloads as one
 * non-empty jpg. Slider edits and a sticker result change the picture, which is saved once the GL
 * view's capture callback is run by hand. Other tests check a preview refit, send an unpaid user
 * to the order screen, and give a paid user whose shot file is gone the request error toast.
 */
package com.android.photo.xjxx.app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.app.camera.result.CameraResultActivity;
import com.android.photo.xjxx.app.camera.widget.GLImageSurfaceView;
import com.android.photo.xjxx.app.order.ui.OrderActivity;
import com.android.photo.xjxx.app.sticker.StickerMakeActivity;
import com.bramerel.xjxx.R;

import java.io.File;
import java.nio.ByteBuffer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.support.DeviceIdProvider;
import server.StubServer;
import testsupport.Backend;
import testsupport.CameraJob;
import testsupport.Taps;

/**
 * The camera's result screen as the camera opens it on a shot: the whiten and skin edits, the
 * sticker editor and, past the gate, the edited picture saved; the AI beauty submitted, polled,
 * shown and saved; the gate and a failed upload stop the AI beauty.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraResultActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * result and abilities are set by open, which each test calls after choosing its user. shot is
     * set before every test.
     */
    private CameraResultActivity result;
    private RecyclerView abilities;
    private String shot;

    @Before
    public void shotInTheCamera() throws Exception {
        // Storage permissions are granted up front, so reading the shot and saving to the album
        // meet no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shot = CameraJob.photo("shot");
    }

    private void open() {
        result = CameraJob.open(CameraResultActivity.class, new Intent().putExtra("data_image", shot)
                .putExtra("data_id", 232).putExtra("data_style_id", 2321).putExtra("data_title", "童话"));
        abilities = result.findViewById(R.id.rv_operator_list);
        // All six operation rows must be laid out before any of them is tapped by index.
        Backend.waitUntil(() -> abilities.getChildCount() == 6);
    }

    @Test
    public void aiBeautyPastTheGateIsSubmittedPolledShownAndSaved() {
        CameraJob.paidUser("13800000032");
        open();
        Taps.tap(abilities.getChildAt(0));
        View edited = result.findViewById(R.id.gl_imageview);
        // Once the AI result shows, the GL view hides, the operation list turns invisible and
        // imagePath holds an http address.
        Backend.waitUntil(() -> edited.getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, abilities.getVisibility());
        assertTrue(CameraJob.<String>field(result, "imagePath").startsWith("http"));

        // the AI beauty's picture is downloaded to the album
        Taps.tap(result.findViewById(R.id.ll_download));
        // The AI result goes to getDownloadDir, and exactly one non-empty jpg must appear there.
        File album = new File(DeviceIdProvider.getDownloadDir(result));
        Backend.waitUntil(() -> {
            File[] saved = album.listFiles((dir, name) -> name.endsWith(".jpg"));
            return saved != null && saved.length == 1 && saved[0].length() > 0;
        });
    }

    @Test
    public void whitenSkinAndTheStickerEditorEditTheShotThatIsSaved() throws Exception {
        CameraJob.paidUser("13800000037");
        open();
        Taps.tap(abilities.getChildAt(4));
        SeekBar whiten = result.findViewById(R.id.seekbarwhiten);
        assertEquals(View.VISIBLE, whiten.getVisibility());
        whiten.setProgress(40);
        // Progress maps to alpha out of 100: 40 gives 0.4 here, and 70 gives 0.7 for toneAlpha
        // below.
        assertEquals(0.4f, result.beautyParam.complexionAlpha, 1e-6);
        Taps.tap(abilities.getChildAt(3));
        SeekBar skin = result.findViewById(R.id.seekbarskin);
        assertEquals(View.GONE, whiten.getVisibility());
        skin.setProgress(70);
        assertEquals(0.7f, result.beautyParam.toneAlpha, 1e-6);

        // the sticker editor gets the shot without its gate and hands the picture back
        Taps.tap(abilities.getChildAt(5));
        Intent editor = shadowOf(result).getNextStartedActivity();
        assertEquals(StickerMakeActivity.class.getName(), editor.getComponent().getClassName());
        // The editor is started with data_from 1 and with the shot path under
        // widget_select_photo_list.
        assertEquals(1, editor.getIntExtra("data_from", 0));
        assertEquals(shot, editor.getStringExtra("widget_select_photo_list"));
        String stickered = CameraJob.photo("stickered");
        // Handing RESULT_OK back with a new image path replaces imagePath with the stickered file.
        shadowOf(result).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("data_image", stickered));
        assertEquals(stickered, CameraJob.field(result, "imagePath"));

        // past the gate the edited picture is read back from the GL view's next frame and saved
        Taps.tap(result.findViewById(R.id.ll_download));
        GLImageSurfaceView edited = result.findViewById(R.id.gl_imageview);
        // The download tap sets the view's capturing flag. The test then calls the capture
        // callback with a 6 by 8 buffer of 4 bytes per pixel (192 bytes), and the save continues
        // from there.
        Backend.waitUntil(() -> CameraJob.<Boolean>field(edited, "capturing"));
        CameraJob.<GLImageSurfaceView.CaptureCallback>field(edited, "captureCallback").onCapture(ByteBuffer.allocateDirect(4 * 6 * 8), 6, 8);
        String saved = result.getString(R.string.save_album_success);
        CameraJob.waitUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
        // The edited picture lands in getSaveDir, not in the download folder used for the AI
        // result.
        File[] album = new File(DeviceIdProvider.getSaveDir(result)).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, album.length);
    }

    /** A picture set once the preview's surface is there refits the preview to that picture's shape. */
    @Test
    public void aPictureSetOnTheShownPreviewRefitsIt() {
        open();
        GLImageSurfaceView edited = result.findViewById(R.id.gl_imageview);
        edited.onSurfaceChanged(null, 600, 800);
        // Idling runs any work posted by the surface change before the bitmap is set.
        shadowOf(Looper.getMainLooper()).idle();
        // A 600 by 800 surface and a 160 by 120 bitmap fit by width: width stays 600 and height
        // becomes 600 × 120 / 160 = 450.
        edited.setBitmap(Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        ViewGroup.LayoutParams size = edited.getLayoutParams();
        assertEquals(600, size.width);
        assertEquals(450, size.height);
    }

    @Test
    public void theGateAndAFailedUploadStopTheAiBeauty() {
        Backend.signIn("13800000033");
        open();
        Taps.tap(abilities.getChildAt(0));
        Backend.waitUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        // Without payment, the AI beauty tap leads to the order screen.
        assertEquals(OrderActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

        // The number is marked paid on the stub server and signed in again before the second try.
        StubServer.setPaid("13800000033", true);
        Backend.signIn("13800000033");
        // the shot is gone from the cache: its upload fails
        assertTrue(new File(shot).delete());
        Taps.tap(abilities.getChildAt(0));
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(result.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        // No dialog is left showing and the GL view stays visible, so the failed upload leaves the
        // edit view in place.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, result.findViewById(R.id.gl_imageview).getVisibility());
    }
}
