package testsupport;

import org.robolectric.RuntimeEnvironment;

import app.common.UserSession;
import app.support.PrefsStore;

/**
 * The app's singletons outlive a test: the prefs store keeps the prefs of the test before's app,
 * the session its number and order source. A test that reads them starts them anew.
 */
public final class AppState {
    private AppState() {
    }

    public static void reset() {
        PrefsStore.getInstance().init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().setTitle("");
        UserSession.getInstance().setPageIndex(0);
    }
}
