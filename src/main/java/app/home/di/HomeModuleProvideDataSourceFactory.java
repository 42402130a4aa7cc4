/*
 * Dagger factory for the home data source. Each get() takes a HomeModel from its provider and
 * passes it through HomeModule.provideHomeDataSource, which hands back that same model typed as
 * HomeDataSource, so the model's scope is set by how its provider is bound.
 */
package app.home.di;

import com.android.photo.xjxx.app.home.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModuleProvideDataSourceFactory implements Factory<HomeDataSource> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModuleProvideDataSourceFactory(HomeModule module,
      Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeDataSource get() {
    return provideInstance(module, modelProvider);
  }

  public static HomeDataSource provideInstance(HomeModule module,
      Provider<HomeModel> modelProvider) {
    return proxyProvideHomeDataSource(module, modelProvider.get());
  }

  public static HomeModuleProvideDataSourceFactory create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModuleProvideDataSourceFactory(module, modelProvider);
  }

  /**
   * If the module returns null this throws NullPointerException with the quoted message, since the
   * binding is not declared nullable.
   */
  public static HomeDataSource proxyProvideHomeDataSource(HomeModule instance,
      HomeModel model) {
    return Preconditions.checkNotNull(instance.provideHomeDataSource(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
