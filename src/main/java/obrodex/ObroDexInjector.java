package obrodex;

import com.android.photo.xjxx.app.hair.detail.ObroDexActivity;

public interface ObroDexInjector {
    /**
     * Returns nothing, so any effect lands on the activity passed in.
     */
    void inject(ObroDexActivity target);
}
