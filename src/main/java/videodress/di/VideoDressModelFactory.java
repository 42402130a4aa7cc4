/*
 * create() stores a repository-manager provider, and get() delegates to the static newInstance,
 * which reads that provider and builds a VideoDressModel around the result.
 */
package videodress.di;

import com.android.photo.xjxx.app.videodress.VideoDressModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory; each get builds a new VideoDressModel.
 */
public final class VideoDressModelFactory implements Factory<VideoDressModel> {
  /**
   * Held as a provider and read again for every model built.
   */
  private final Provider<IRepositoryManager> appServiceProvider;

  public VideoDressModelFactory(Provider<IRepositoryManager> appServiceProvider) {
    this.appServiceProvider = appServiceProvider;
  }

  public static VideoDressModelFactory create(Provider<IRepositoryManager> appServiceProvider) {
    return new VideoDressModelFactory(appServiceProvider);
  }

  /**
   * Static, so code that holds only the provider can build a model without this factory.
   */
  public static VideoDressModel newInstance(Provider<IRepositoryManager> appServiceProvider) {
    // Reads the provider once for each model built.
    return new VideoDressModel(appServiceProvider.get());
  }

  @Override
  public VideoDressModel get() {
    return newInstance(appServiceProvider);
  }
}
