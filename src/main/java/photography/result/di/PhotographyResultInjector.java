/*
 * Declares the injection entry point that fills PhotographyResultActivity's dependencies.
 */
package photography.result.di;

import com.android.photo.xjxx.app.photography.result.PhotographyResultActivity;

public interface PhotographyResultInjector {

    void inject(PhotographyResultActivity activity);

}
