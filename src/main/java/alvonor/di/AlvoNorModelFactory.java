package alvonor.di;

import com.android.photo.xjxx.app.alvonor.AlvoNorModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import xe.h_2;

/**
 * Dagger factory; each get builds a new AlvoNorModel.
 */
public final class AlvoNorModelFactory implements Factory<AlvoNorModel> {
  private final Provider<h_2> appServiceProvider;

  public AlvoNorModelFactory(Provider<h_2> appServiceProvider) {
    this.appServiceProvider = appServiceProvider;
  }

  public static AlvoNorModelFactory create(Provider<h_2> appServiceProvider) {
    return new AlvoNorModelFactory(appServiceProvider);
  }

  public static AlvoNorModel newInstance(Provider<h_2> appServiceProvider) {
    // Reads the provider once for each model built.
    return new AlvoNorModel(appServiceProvider.get());
  }

  @Override
  public AlvoNorModel get() {
    return newInstance(appServiceProvider);
  }
}
