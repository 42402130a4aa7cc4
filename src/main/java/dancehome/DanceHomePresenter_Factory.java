/*
 * Creates a fresh DanceHomePresenter on every get(), wiring in the repository and the view that
 * its two providers give at that moment.
 */
package dancehome;

import com.android.photo.xjxx.app.dance.home.DanceHomePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DanceHomePresenter_Factory implements Factory<DanceHomePresenter> {
  private final Provider<DanceHomeRepository> modelProvider;

  private final Provider<DanceHomeView> rootViewProvider;

  public DanceHomePresenter_Factory(
      Provider<DanceHomeRepository> modelProvider, Provider<DanceHomeView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public DanceHomePresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * The constructor takes the repository first, then the view; get() resolves both providers
   * before calling this.
   */
  public static DanceHomePresenter newInstance(
      DanceHomeRepository model, DanceHomeView rootView) {
    return new DanceHomePresenter(model, rootView);
  }
}
