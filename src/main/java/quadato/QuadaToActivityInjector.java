package quadato;

import com.android.photo.xjxx.app.select.select.QuadaToActivity;

/**
 * Sets the injected members of a QuadaToActivity once the activity already exists.
 */
public interface QuadaToActivityInjector {
    void inject(QuadaToActivity instance);
}
