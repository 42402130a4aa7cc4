/*
 * Declares the injection entry point that fills a PhotographyDynamicActivity's dependencies.
 */
package app.photography.di;

import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicActivity;

public interface PhotographyDynamicActivityComponent {
    void inject(PhotographyDynamicActivity activity);
}
