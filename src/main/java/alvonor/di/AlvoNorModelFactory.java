package alvonor.di;

import com.android.photo.xjxx.app.alvonor.AlvoNorModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Dagger factory; each get builds a new AlvoNorModel.
 */
public final class AlvoNorModelFactory implements Factory<AlvoNorModel> {
  private final Provider<IRepositoryManager> appServiceProvider;

  public AlvoNorModelFactory(Provider<IRepositoryManager> appServiceProvider) {
    this.appServiceProvider = appServiceProvider;
  }

  public static AlvoNorModelFactory create(Provider<IRepositoryManager> appServiceProvider) {
    return new AlvoNorModelFactory(appServiceProvider);
  }

  public static AlvoNorModel newInstance(Provider<IRepositoryManager> appServiceProvider) {
    // Reads the provider once for each model built.
    return new AlvoNorModel(appServiceProvider.get());
  }

  @Override
  public AlvoNorModel get() {
    return newInstance(appServiceProvider);
  }
}
