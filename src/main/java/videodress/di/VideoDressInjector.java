/*
 * One method that takes a VideoDressActivity so its dependencies can be injected.
 */
package videodress.di;

import com.android.photo.xjxx.app.videodress.VideoDressActivity;

public interface VideoDressInjector {
  void inject(VideoDressActivity activity);
}
