/*
 * Builds the photography model from the repository manager, either as an injectable Factory
 * through create and get, or directly through the static newInstance.
 */
package app.photography.di;

import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Creates a new PhotographyDynamicModel on each get(), built from whatever the IRepositoryManager provider
 * returns at that moment.
 */
public final class PhotographyDynamicModelFactory implements Factory<PhotographyDynamicModel> {
  /**
   * Read on each get rather than at construction, so the repository manager need not exist when
   * this factory is built.
   */
  private final Provider<IRepositoryManager> modelProvider;

  public PhotographyDynamicModelFactory(Provider<IRepositoryManager> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotographyDynamicModel get() {
    return newInstance(modelProvider);
  }

  public static PhotographyDynamicModelFactory create(
      Provider<IRepositoryManager> modelProvider) {
    return new PhotographyDynamicModelFactory(modelProvider);
  }

  public static PhotographyDynamicModel newInstance(
      Provider<IRepositoryManager> modelProvider) {
    return new PhotographyDynamicModel(modelProvider.get());
  }
}
