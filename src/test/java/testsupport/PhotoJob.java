package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.bramerel.xjxx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The photo jobs' test steps: a photo on the device, a style as the lists hand it on, the photo
 * picker's answer, and the next screen a screen starts.
 */
public final class PhotoJob {
    private static long lastTap;

    private PhotoJob() {
    }

    /** A small JPEG in the app's cache, as the picker returns a gallery photo's path. */
    public static String photo(String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** A style of the catalogue as the ability lists pass it in the "data" extra. */
    public static AiAbilityStyleInfo style(int id, int abilityId, int type, String name) {
        AiAbilityStyleInfo style = new AiAbilityStyleInfo();
        style.setId(id);
        style.setAbilityId(abilityId);
        style.setType(type);
        style.setStyleName(name);
        return style;
    }

    /**
     * Taps a screen's button that starts a job. The screens drop a tap within a second of the last
     * one that passed, on the clock that each test starts anew, while the last time stays from the
     * test before: the clock moves on past it first.
     */
    public static void tap(View button) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, lastTap - SystemClock.elapsedRealtime()) + 2000));
        lastTap = SystemClock.elapsedRealtime();
        button.performClick();
        // The click listeners take no other tap until the main looper has run once more.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the photo picker as it does, with the path of the chosen photo. A screen opens the
     * picker itself or through the photo source dialog, whose gallery entry is chosen then.
     */
    public static void pickPhoto(Activity activity, String path) {
        AtomicReference<Intent> request = new AtomicReference<>();
        Backend.waitUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.rl_select_picture) != null) {
                dialog.findViewById(R.id.rl_select_picture).performClick();
            }
            request.set(shadowOf(activity).getNextStartedActivity());
            return request.get() != null;
        });
        assertEquals(LocalPhotoNewSelectActivity.class.getName(), request.get().getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        shadowOf(activity).receiveResult(request.get(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("widget_select_photo_list", paths));
    }

    /** Waits until the activity starts a screen of the given class, and returns its intent. */
    public static Intent started(Activity activity, Class<?> screen) {
        AtomicReference<Intent> next = new AtomicReference<>();
        Backend.waitUntil(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null && intent.getComponent().getClassName().equals(screen.getName())) {
                next.set(intent);
            }
            return next.get() != null;
        });
        return next.get();
    }
}
