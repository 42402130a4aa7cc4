package app.photography.di;

import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicModel;

import lg.Factory;
import mg.Provider;
import xe.h_2;

/**
 * Creates a new PhotographyDynamicModel on each get(), built from whatever the h_2 provider
 * returns at that moment.
 */
public final class PhotographyDynamicModelFactory implements Factory<PhotographyDynamicModel> {
  private final Provider<h_2> modelProvider;

  public PhotographyDynamicModelFactory(Provider<h_2> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotographyDynamicModel get() {
    return newInstance(modelProvider);
  }

  public static PhotographyDynamicModelFactory create(
      Provider<h_2> modelProvider) {
    return new PhotographyDynamicModelFactory(modelProvider);
  }

  public static PhotographyDynamicModel newInstance(
      Provider<h_2> modelProvider) {
    return new PhotographyDynamicModel(modelProvider.get());
  }
}
