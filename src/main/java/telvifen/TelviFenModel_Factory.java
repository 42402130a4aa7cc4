package telvifen;

import com.android.photo.xjxx.app.dance.home.TelviFenModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new TelviFenModel on every get(); no instance is kept here.
 */
public final class TelviFenModel_Factory implements Factory<TelviFenModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TelviFenModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static TelviFenModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TelviFenModel_Factory(repositoryManagerProvider);
  }

  public static TelviFenModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is read once for each model built, so each model gets the value it yields at
    // that moment.
    return new TelviFenModel(repositoryManagerProvider.get());
  }

  @Override
  public TelviFenModel get() {
    return provideInstance(repositoryManagerProvider);
  }
}
