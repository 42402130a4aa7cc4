/*
 * Dagger factory building a PhotographyResultModel around a repository manager. get and the static
 * newInstance share one construction path, while create only wraps the provider.
 */
package photography.result.di;

import com.android.photo.xjxx.app.photography.result.PhotographyResultModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

public final class PhotographyResultModelFactory implements Factory<PhotographyResultModel> {
  private final Provider<IRepositoryManager> provider;

  public PhotographyResultModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public PhotographyResultModel get() {
    return newInstance(provider);
  }

  public static PhotographyResultModelFactory create(Provider<IRepositoryManager> provider) {
    return new PhotographyResultModelFactory(provider);
  }

  public static PhotographyResultModel newInstance(Provider<IRepositoryManager> provider) {
    // Each call builds a fresh model and fetches the repository manager from the provider at that
    // moment.
    return  new PhotographyResultModel(provider.get());
  }
}
