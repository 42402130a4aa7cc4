/*
 * Component contract with one method that injects dependencies into a BzSplashActivity.
 */
package app.splash;

import com.android.photo.xjxx.app.splash.BzSplashActivity;

public interface SplashInjector {
  void inject(BzSplashActivity activity);
}
