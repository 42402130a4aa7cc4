package dancebrowser;

import com.android.photo.xjxx.app.dance.browser.DanceBrowserActivity;

/** The dance browser's component: hands its presenter to the activity. */
public interface DanceBrowserActivityInjector {
    void injectActivity(DanceBrowserActivity activity);
}
