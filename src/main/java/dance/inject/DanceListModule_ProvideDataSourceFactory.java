/*
 * Turns the module's provideDataSource method into a Factory. get() resolves a DanceListModel from
 * its provider, passes it through the module, and rejects a null result. The static
 * provideInstance and proxyProvideDataSource keep provider resolution apart from the module call,
 * so code that already holds a model can skip the provider.
 */
package dance.inject;

import com.android.photo.xjxx.app.dance.list.DanceListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DanceListModule_ProvideDataSourceFactory implements Factory<DanceListDataSource> {
  private final DanceListModule module;

  private final Provider<DanceListModel> modelProvider;

  public DanceListModule_ProvideDataSourceFactory(
      DanceListModule module, Provider<DanceListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DanceListDataSource get() {
    return provideInstance(module, modelProvider);
  }

  public static DanceListModule_ProvideDataSourceFactory create(
      DanceListModule module, Provider<DanceListModel> modelProvider) {
    return new DanceListModule_ProvideDataSourceFactory(module, modelProvider);
  }

  public static DanceListDataSource provideInstance(
      DanceListModule module, Provider<DanceListModel> modelProvider) {
    return proxyProvideDataSource(module, modelProvider.get());
  }

  public static DanceListDataSource proxyProvideDataSource(
      DanceListModule instance, DanceListModel model) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null. Because the module hands back the model it was given, a null model from the
    // provider fails here.
    return Preconditions.checkNotNull(instance.provideDataSource(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
