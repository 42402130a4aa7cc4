/*
 * Supplies RepairProduceApi by asking the model provider for a RepairProduceModel and handing it
 * to RepairProduceModule.provideApi, which returns that same model under the API type. Nothing is
 * cached, so each get() consults the provider again. A null result is rejected with a
 * NullPointerException.
 */
package repair.produce.di;

import com.android.photo.xjxx.app.repair.RepairProduceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepairProduceApiFactory implements Factory<RepairProduceApi> {
  private final RepairProduceModule module;

  private final Provider<RepairProduceModel> modelProvider;

  public RepairProduceApiFactory(RepairProduceModule module, Provider<RepairProduceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static RepairProduceApiFactory create(RepairProduceModule module, Provider<RepairProduceModel> modelProvider) {
    return new RepairProduceApiFactory(module, modelProvider);
  }

  public static RepairProduceApi provideInstance(RepairProduceModule module, Provider<RepairProduceModel> modelProvider) {
    return provideNonNull(module, modelProvider.get());
  }

  /**
   * Takes a model already in hand, so no provider is consulted here; a null from provideApi makes
   * checkNotNull throw NullPointerException with the message below.
   */
  public static RepairProduceApi provideNonNull(RepairProduceModule module, RepairProduceModel model) {
    return Preconditions.checkNotNull(module.provideApi(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RepairProduceApi get() {
    return provideInstance(module, modelProvider);
  }
}
