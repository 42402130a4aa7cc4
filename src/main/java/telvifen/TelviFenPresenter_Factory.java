package telvifen;

import com.android.photo.xjxx.app.dance.home.TelviFenPresenter;

import lg.b_2;

import mg.a_2;

/**
 * Creates a new presenter on every get(). The model is taken before the root view.
 */
public final class TelviFenPresenter_Factory implements b_2<TelviFenPresenter> {
  private final a_2<TelviFenRepository> modelProvider;

  private final a_2<TelviFenView> rootViewProvider;

  public TelviFenPresenter_Factory(
      a_2<TelviFenRepository> modelProvider, a_2<TelviFenView> rootViewProvider) {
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
