package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.android.photo.xjxx.app.main.MainActivity;
import com.bramerel.xjxx.R;
import com.jess.arms.integration.EventBusManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import event.ShowMyTabEvent;

/**
 * Test helper for the start part's screens: lets the app's requests and its delayed steps run
 * (the main looper's clock moves on, the stand-in answers in real time), and reads what a screen
 * shows.
 */
public final class Screens {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    /** The main screen as the splash opens it, on its Home tab. */
    public static MainActivity main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return open(Robolectric.buildActivity(MainActivity.class, intent)).get();
    }

    /** Sets a screen up; closeAll() destroys it, so that its event subscribers hear no later test's events. */
    public static <T extends ActivityController<?>> T open(T screen) {
        OPEN.add(screen);
        screen.setup();
        return screen;
    }

    public static void closeAll() {
        for (ActivityController<?> screen : OPEN) {
            screen.destroy();
        }
        OPEN.clear();
    }

    /** Back on the main screen: from another tab it goes to Home. Returns whether back was taken. */
    public static boolean back(MainActivity main) {
        boolean taken = main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        return taken;
    }

    /** The main screen's Home tab, once its functions are there. */
    public static MainActivity home() {
        MainActivity main = main();
        settleUntil(() -> texts(main.findViewById(R.id.fl_main_content)).contains("人像抠图"));
        return main;
    }

    /** The main screen's Mine tab, as a finished job's screen shows it (ShowMyTabEvent 3). */
    public static MainActivity mine() {
        MainActivity main = main();
        EventBusManager.getInstance().post(new ShowMyTabEvent(3));
        settleUntil(() -> texts(main.findViewById(R.id.fl_main_content)).contains(main.getString(R.string.my_production)));
        return main;
    }

    /** Runs the main looper, moving its clock on, until the condition holds (10 s of real time). */
    public static void settleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view. ButterKnife's click listeners take no other tap until the main looper has run
     * once more (a static switch, kept from one test to the next): it runs here.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
