/*
 * Dagger factory that supplies PhotographyDetailApi by taking a model from its provider and
 * passing it to PhotographyDetailModule.provideApi, which returns that model itself.
 */
package photodetail;

import com.android.photo.xjxx.app.photography.detail.PhotographyDetailModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotographyDetailApiFactory implements Factory<PhotographyDetailApi> {
  private final PhotographyDetailModule module;

  private final Provider<PhotographyDetailModel> modelProvider;

  public PhotographyDetailApiFactory(
      PhotographyDetailModule module, Provider<PhotographyDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static PhotographyDetailApiFactory create(
      PhotographyDetailModule module, Provider<PhotographyDetailModel> modelProvider) {
    return new PhotographyDetailApiFactory(module, modelProvider);
  }

  public static PhotographyDetailApi provideApi(
      PhotographyDetailModule module, Provider<PhotographyDetailModel> modelProvider) {
    return provideApiInstance(module, modelProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with this message instead of reaching the
   * caller. Each get() asks the model provider again, so whether models are shared depends on that
   * provider.
   */
  public static PhotographyDetailApi provideApiInstance(
      PhotographyDetailModule module, PhotographyDetailModel model) {
    return Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhotographyDetailApi get() {
    return provideApi(module, modelProvider);
  }
}
