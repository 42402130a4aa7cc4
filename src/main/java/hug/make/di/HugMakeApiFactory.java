/*
 * Supplies HugMakeApi by asking the model provider for a HugMakeModel and handing it to
 * HugMakeModule.provideApi, which returns that same model under the API type. Nothing is cached,
 * so each get() consults the provider again.
 */
package hug.make.di;

import com.android.photo.xjxx.app.hug.make.HugMakeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HugMakeApiFactory implements Factory<HugMakeApi> {
  private final HugMakeModule module;

  private final Provider<HugMakeModel> modelProvider;

  public HugMakeApiFactory(HugMakeModule module, Provider<HugMakeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static HugMakeApiFactory create(HugMakeModule module, Provider<HugMakeModel> modelProvider) {
    return new HugMakeApiFactory(module, modelProvider);
  }

  public static HugMakeApi provideInstance(HugMakeModule module, Provider<HugMakeModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * Takes a model already in hand, so no provider is consulted; a null from provideApi makes
   * checkNotNull throw NullPointerException carrying the message below.
   */
  public static HugMakeApi provideNonNull(HugMakeModule module, HugMakeModel model) {
    return Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HugMakeApi get() {
    return provideInstance(module, modelProvider);
  }
}
