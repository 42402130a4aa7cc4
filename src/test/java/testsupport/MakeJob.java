package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The make part's test steps: a screen opened as its starter opens it, photos of one colour, and
 * the picker's answer with several photos.
 */
public final class MakeJob {
    public static final String MOBILE = "13800000014";

    private MakeJob() {
    }

    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClassName("com.bramerel.xjxx", screen.getName())).setup().get();
    }

    /** Signs the test's user in and makes it paid, the only way past the gate. */
    public static void paidUser() {
        AppState.reset();
        server.StubServer.setPaid(MOBILE, true);
        Backend.signIn(MOBILE);
    }

    /** A JPEG of one colour in the app's cache, as the picker returns a gallery photo's path. */
    public static String photo(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    public static String photo(String name) throws IOException {
        return photo(name, Color.rgb(200, 120, 40));
    }

    /** Answers the picker that the screen opened (request 258) with the chosen photos. */
    public static Intent pick(Activity activity, String... paths) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalPhotoNewSelectActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("widget_select_photo_list", new ArrayList<>(Arrays.asList(paths))));
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    /** Whether the dialog shown last is showing the text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text);
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits as Backend does, while the main looper's clock moves on, for work the screens post with a delay. */
    public static void waitUntil(BooleanSupplier condition) {
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
