package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.IBinder;
import android.os.Looper;

import com.bramerel.xjxx.R;
import com.yanzhenjie.permission.bridge.BridgeService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/**
 * The camera part's test steps: a screen opened as its starter opens it, the device's two
 * cameras, the permission library's bridge, and a field the screens keep to themselves.
 */
public final class CameraJob {
    private CameraJob() {
    }

    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClassName("com.bramerel.xjxx", screen.getName())).setup().get();
    }

    /** Signs the test's user in and makes it paid, the only way past the gate. */
    public static void paidUser(String mobile) {
        StubServer.setPaid(mobile, true);
        Backend.signIn(mobile);
    }

    /** A JPEG of one colour in the app's cache, as the camera saves a shot or the picker returns a photo. */
    public static String photo(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFC87828);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    /** Chooses the gallery in the photo source sheet that the screen shows, and answers the picker with the photo. */
    public static Intent pickFromGallery(Activity screen, String photo) {
        Backend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rl_select_picture) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.rl_select_picture).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("widget_select_photo_list", new ArrayList<>(Collections.singletonList(photo))));
        return picker;
    }

    /** A back (0) and a front (1) camera. */
    public static void cameras() {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    /** Connects the permission library to its bridge service, which asks the user through its activity. */
    public static void permissionBridge() {
        Application app = RuntimeEnvironment.getApplication();
        IBinder bridge = Robolectric.setupService(BridgeService.class).onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app.getPackageName() + ".andpermission.bridge").setPackage(app.getPackageName()),
                new ComponentName(app, BridgeService.class), bridge);
    }

    /** Waits as Backend does, while the main looper's clock moves on, for work the screens post with a delay. */
    public static void waitUntil(BooleanSupplier condition) {
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
