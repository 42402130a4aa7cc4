/*
 * Dagger factory for the PhotographyResultApi binding. get resolves a PhotographyResultModel from
 * the provider and passes it through PhotographyResultModule.providePhotographyApi, which returns
 * the model itself typed as the API.
 */
package photography.result.di;

import com.android.photo.xjxx.app.photography.result.PhotographyResultModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotographyResultApiProvider implements Factory<PhotographyResultApi> {
  private final PhotographyResultModule module;

  private final Provider<PhotographyResultModel> provider;

  public PhotographyResultApiProvider(PhotographyResultModule module,
      Provider<PhotographyResultModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PhotographyResultApi get() {
    return provideApiFromProvider(module, provider);
  }

  public static PhotographyResultApiProvider create(PhotographyResultModule module,
      Provider<PhotographyResultModel> provider) {
    return new PhotographyResultApiProvider(module, provider);
  }

  public static PhotographyResultApi provideApiFromProvider(PhotographyResultModule module,
      Provider<PhotographyResultModel> provider) {
    // The model provider is consulted on each call, so any reuse of the model is decided by that
    // provider.
    return provideApi(module, provider.get());
  }

  public static PhotographyResultApi provideApi(PhotographyResultModule module,
      PhotographyResultModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(module.providePhotographyApi(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
