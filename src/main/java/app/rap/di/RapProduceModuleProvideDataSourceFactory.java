/*
 * Dagger factory for the rap produce data source. Each get() takes a RapProduceModel from its
 * provider and passes it through RapProduceModule.provideDataSource, which returns that same model
 * typed as RapProduceDataSource, so a new or shared model depends on the provider's binding.
 */
package app.rap.di;

import com.android.photo.xjxx.app.rap.RapProduceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RapProduceModuleProvideDataSourceFactory implements Factory<RapProduceDataSource> {
  private final RapProduceModule module;

  private final Provider<RapProduceModel> modelProvider;

  public RapProduceModuleProvideDataSourceFactory(RapProduceModule module,
      Provider<RapProduceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RapProduceDataSource get() {
    return provideInstance(module, modelProvider);
  }

  public static RapProduceDataSource provideInstance(RapProduceModule module,
      Provider<RapProduceModel> modelProvider) {
    return proxyProvideDataSource(module, modelProvider.get());
  }

  public static RapProduceModuleProvideDataSourceFactory create(RapProduceModule module,
      Provider<RapProduceModel> modelProvider) {
    return new RapProduceModuleProvideDataSourceFactory(module, modelProvider);
  }

  /**
   * If the module returns null this throws NullPointerException with the quoted message, because
   * the binding is not declared nullable.
   */
  public static RapProduceDataSource proxyProvideDataSource(RapProduceModule instance,
      RapProduceModel model) {
    return Preconditions.checkNotNull(instance.provideDataSource(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
