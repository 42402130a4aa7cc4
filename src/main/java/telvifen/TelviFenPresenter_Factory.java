package telvifen;

import com.android.photo.xjxx.app.dance.home.TelviFenPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new presenter on every get(). The model is taken before the root view.
 */
public final class TelviFenPresenter_Factory implements Factory<TelviFenPresenter> {
  private final Provider<TelviFenRepository> modelProvider;

  private final Provider<TelviFenView> rootViewProvider;

  public TelviFenPresenter_Factory(
      Provider<TelviFenRepository> modelProvider, Provider<TelviFenView> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public TelviFenPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Builds a presenter from ready instances without going through the providers.
   */
  public static TelviFenPresenter newInstance(
      TelviFenRepository model, TelviFenView rootView) {
    return new TelviFenPresenter(model, rootView);
  }
}
