/*
 * Exercises the camera screen under Robolectric, using the Backend rule's stub server and
 * CameraJob helpers that set up cameras, the permission bridge and background waits. The main test
 * waits for two effect categories and three effects, then moves the whiten slider and checks the
 * beauty parameter and stored preference. It swaps sliders, switches cameras, applies a sticker
 * and then a filter, and completes a shot by running the preview's picture task on a bitmap. Two
 * tests go through the permission library's BridgeActivity: a late grant still shows the effects,
 * while a denial shows a toast and leaves the preview and camera helper unset. One test builds a
 * preview on a themed context.
 */
package com.android.photo.xjxx.app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.app.camera.camera.CameraGLSurfaceView;
import com.android.photo.xjxx.app.camera.main.CameraMainActivity;
import com.android.photo.xjxx.app.camera.result.CameraResultActivity;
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

import app.support.PrefsStore;
import testsupport.Backend;
import testsupport.CameraJob;
import testsupport.Taps;
import util.PictureTask;

/**
 * The camera as the main screen opens it: effects from the server, the whiten and skin sliders,
 * the two cameras, a sticker or a filter on the preview, and a shot that opens the result screen;
 * without the camera permission the camera stays off.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraMainActivityTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void effectsSlidersSwitchingAndAShotThatOpensTheResult() throws Exception {
        // Granting the camera permission before opening avoids the permission bridge, unlike the
        // later tests that install it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraJob.cameras();
        CameraMainActivity camera = CameraJob.open(CameraMainActivity.class, new Intent());
        RecyclerView categories = camera.findViewById(R.id.rv_category);
        RecyclerView effects = camera.findViewById(R.id.rv_sticker);
        // Both counts must match before the sliders and taps are used, since the effect lists fill
        // in only after the server replies.
        Backend.waitUntil(() -> categories.getAdapter().getItemCount() == 2 && effects.getChildCount() == 3);

        SeekBar white = camera.findViewById(R.id.seekbarwhite);
        white.setProgress(60);
        // setProgress alone does not end a touch, so onStopTrackingTouch is called by hand before
        // checking. A progress of 60 is expected as 0.6 in the beauty params and as 60 in
        // PrefsStore.
        shadowOf(white).getOnSeekBarChangeListener().onStopTrackingTouch(white);
        assertEquals(0.6f, camera.beautyParam.complexionAlpha, 1e-6);
        assertEquals(60, PrefsStore.getInstance().getInt("data_white_value"));
        Taps.tap(camera.findViewById(R.id.tv_skin));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.seekbarskin).getVisibility());
        assertEquals(View.GONE, white.getVisibility());

        CameraGLSurfaceView preview = camera.findViewById(R.id.face_preview);
        // The front camera is the starting one, and one tap on the switch icon moves to the back
        // camera.
        assertTrue(preview.getEGLCamera().isFrontCamera());
        Taps.tap(camera.findViewById(R.id.switch_camera_iv));
        assertFalse(preview.getEGLCamera().isFrontCamera());

        // a sticker is fetched and shown on the face; a filter takes its place
        effects.getChildAt(0).performClick();
        // The sticker is applied only after a background fetch, so its flag is awaited rather than
        // checked at once.
        CameraJob.waitUntil(() -> preview.stickerEnabled);
        categories.getChildAt(1).performClick();
        // Picking the second category refills the effects list. Waiting again for three children
        // makes sure the new rows are bound before the third is clicked.
        Backend.waitUntil(() -> effects.getChildCount() == 3);
        effects.getChildAt(2).performClick();
        assertTrue(preview.filterEnabled);
        assertFalse(preview.stickerEnabled);

        // the shot: the next frame drawn is saved, then the result screen opens on it
        Taps.tap(camera.findViewById(R.id.iv_capture));
        // The capture tap leaves a pending picture task on the preview. Running it with a 30 by 40
        // bitmap finishes the shot without a GL frame being drawn.
        PictureTask shot = CameraJob.field(preview, "pictureTask");
        shot.execute(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888));
        Backend.waitUntil(() -> shadowOf(camera).peekNextStartedActivity() != null);
        Intent result = shadowOf(camera).getNextStartedActivity();
        assertEquals(CameraResultActivity.class.getName(), result.getComponent().getClassName());
        // The saved file must be non-empty, and ability 232 and style 2323 must reach the result
        // intent.
        assertTrue(new File(result.getStringExtra("data_image")).length() > 0);
        assertEquals(232, result.getIntExtra("data_id", 0));
        assertEquals(2323, result.getIntExtra("data_style_id", 0));
    }

    /** A preview inflated with a theme of its own gets the screen behind that theme, and so its camera. */
    @Test
    public void previewOnAThemedContextStillHasItsCamera() {
        Activity screen = Robolectric.buildActivity(Activity.class).get();
        CameraGLSurfaceView preview = new CameraGLSurfaceView(new ContextThemeWrapper(screen, android.R.style.Theme_Material));
        assertNotNull(preview.getEGLCamera());
    }

    @Test
    public void effectsThatArriveWhileThePermissionIsAskedShowOnceItIsGranted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraJob.cameras();
        CameraJob.permissionBridge();
        CameraMainActivity camera = CameraJob.open(CameraMainActivity.class, new Intent());
        // Without the permission, opening the camera starts the bridge activity on the
        // application. That intent is then used to build the bridge so its result callback can be
        // driven.
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        BridgeActivity ask = Robolectric.buildActivity(BridgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // the user takes a while to answer; the effects come back meanwhile
        long asked = System.currentTimeMillis();
        // Waiting more than two seconds lets the effects reply arrive before the grant, which is
        // the order this test is about.
        Backend.waitUntil(() -> System.currentTimeMillis() - asked > 2000);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Request code 1 and a granted result go straight to the bridge's callback, as the system
        // dialog's answer would.
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});

        RecyclerView categories = camera.findViewById(R.id.rv_category);
        RecyclerView effects = camera.findViewById(R.id.rv_sticker);
        // The adapter may not exist until the camera is set up after the grant, so it is checked
        // for null before its count is read.
        Backend.waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 2
                && effects.getChildCount() == 3);
    }

    @Test
    public void withoutTheCameraPermissionTheCameraStaysOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraJob.cameras();
        CameraJob.permissionBridge();
        CameraMainActivity camera = CameraJob.open(CameraMainActivity.class, new Intent());
        Backend.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        BridgeActivity ask = Robolectric.buildActivity(BridgeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ask.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // The denial is handled after the bridge returns, so the toast is awaited rather than read
        // at once.
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(camera.getString(R.string.camera_permission), ShadowToast.getTextOfLatestToast());
        // Reading the private fields by reflection shows that the preview and the camera helper
        // were never created.
        assertNull(CameraJob.field(camera, "previewView"));
        assertNull(CameraJob.field(camera, "cameraHelper"));
    }
}
