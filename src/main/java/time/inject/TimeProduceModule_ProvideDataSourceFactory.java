/*
 * Turns the module's provideDataSource method into a Factory. get() resolves a TimeProduceModel
 * from its provider, routes it through the module, and rejects a null result. provideInstance
 * resolves the provider, and proxyProvideDataSource takes a ready model, so callers holding one
 * can bypass the provider.
 */
package time.inject;

import com.android.photo.xjxx.app.time.TimeProduceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimeProduceModule_ProvideDataSourceFactory implements Factory<TimeProduceDataSource> {
  private final TimeProduceModule module;

  private final Provider<TimeProduceModel> modelProvider;

  public TimeProduceModule_ProvideDataSourceFactory(
      TimeProduceModule module, Provider<TimeProduceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TimeProduceDataSource get() {
    return provideInstance(module, modelProvider);
  }

  public static TimeProduceModule_ProvideDataSourceFactory create(
      TimeProduceModule module, Provider<TimeProduceModel> modelProvider) {
    return new TimeProduceModule_ProvideDataSourceFactory(module, modelProvider);
  }

  public static TimeProduceDataSource provideInstance(
      TimeProduceModule module, Provider<TimeProduceModel> modelProvider) {
    return proxyProvideDataSource(module, modelProvider.get());
  }

  public static TimeProduceDataSource proxyProvideDataSource(
      TimeProduceModule instance, TimeProduceModel model) {
    // When the module returns null, checkNotNull throws a NullPointerException with this message.
    // Since the module returns its argument, a null model from the provider ends here.
    return Preconditions.checkNotNull(instance.provideDataSource(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
