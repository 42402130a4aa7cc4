package photodetail;

import com.android.photo.xjxx.app.photography.detail.PhotographyDetailModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Creates a new model on every get(). The IRepositoryManager is read from its provider at that moment.
 */
public final class PhotographyDetailModelFactory implements Factory<PhotographyDetailModel> {
  private final Provider<IRepositoryManager> modelProvider;

  public PhotographyDetailModelFactory(Provider<IRepositoryManager> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static PhotographyDetailModelFactory create(
      Provider<IRepositoryManager> modelProvider) {
    return new PhotographyDetailModelFactory(modelProvider);
  }

  public static PhotographyDetailModel newInstance(Provider<IRepositoryManager> modelProvider) {
    // Only the provided IRepositoryManager is passed on to the model.
    return new PhotographyDetailModel(modelProvider.get());
  }

  @Override
  public PhotographyDetailModel get() {
    return newInstance(modelProvider);
  }
}
