package photodetail;

import com.android.photo.xjxx.app.photography.detail.PhotographyDetailModel;

import lg.Factory;
import mg.Provider;
import xe.h_2;

/**
 * Creates a new model on every get(). The h_2 is read from its provider at that moment.
 */
public final class PhotographyDetailModelFactory implements Factory<PhotographyDetailModel> {
  private final Provider<h_2> modelProvider;

  public PhotographyDetailModelFactory(Provider<h_2> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static PhotographyDetailModelFactory create(
      Provider<h_2> modelProvider) {
    return new PhotographyDetailModelFactory(modelProvider);
  }

  public static PhotographyDetailModel newInstance(Provider<h_2> modelProvider) {
    // Only the provided h_2 is passed on to the model.
    return new PhotographyDetailModel(modelProvider.get());
  }

  @Override
  public PhotographyDetailModel get() {
    return newInstance(modelProvider);
  }
}
