package inject;

import com.android.photo.xjxx.app.hair.auto.HairCheckActivity;

/**
 * Injects the hair check screen.
 */
public interface ActivityComponent {

    void inject(HairCheckActivity activity);
}
