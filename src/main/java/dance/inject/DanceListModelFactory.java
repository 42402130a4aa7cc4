package dance.inject;

import com.android.photo.xjxx.app.dance.list.DanceListModel;

import dagger.internal.Factory;
import data.RepositoryManager;
import javax.inject.Provider;

/**
 * Builds a new DanceListModel on every get(), with no caching, asking the provider for a
 * RepositoryManager each time.
 */
public final class DanceListModelFactory implements Factory<DanceListModel> {
  private final Provider<RepositoryManager> provider;

  public DanceListModelFactory(Provider<RepositoryManager> provider) {  
    this.provider = provider;
  }

  @Override
  public DanceListModel get() {  
    return provideInstance(provider);
  }

  public static DanceListModelFactory create(Provider<RepositoryManager> provider) {  
    return new DanceListModelFactory(provider);
  }

  public static DanceListModel provideInstance(Provider<RepositoryManager> provider) {  
    return new DanceListModel(provider.get());
  }
}
