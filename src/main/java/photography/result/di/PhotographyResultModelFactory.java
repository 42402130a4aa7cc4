package photography.result.di;

import com.android.photo.xjxx.app.photography.result.PhotographyResultModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import xe.h_2;

/**
 * Builds a new PhotographyResultModel on every get(). Nothing here caches it, so any scoping must
 * happen where this factory is used.
 */
public final class PhotographyResultModelFactory implements Factory<PhotographyResultModel> {
  private final Provider<h_2> provider;

  public PhotographyResultModelFactory(Provider<h_2> provider) {
    this.provider = provider;
  }

  @Override
  public PhotographyResultModel get() {
    return newInstance(provider);
  }

  public static PhotographyResultModelFactory create(Provider<h_2> provider) {
    return new PhotographyResultModelFactory(provider);
  }

  /**
   * The provider is read at call time, not when the factory is built.
   */
  public static PhotographyResultModel newInstance(Provider<h_2> provider) {
    return  new PhotographyResultModel(provider.get());
  }
}
