package dance.inject;

import com.android.photo.xjxx.app.dance.list.DanceListModel;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Builds a new DanceListModel on every get(), with no caching, asking the provider for a
 * IRepositoryManager each time.
 */
public final class DanceListModelFactory implements Factory<DanceListModel> {
  private final Provider<IRepositoryManager> provider;

  public DanceListModelFactory(Provider<IRepositoryManager> provider) {  
    this.provider = provider;
  }

  @Override
  public DanceListModel get() {  
    return provideInstance(provider);
  }

  public static DanceListModelFactory create(Provider<IRepositoryManager> provider) {  
    return new DanceListModelFactory(provider);
  }

  public static DanceListModel provideInstance(Provider<IRepositoryManager> provider) {  
    return new DanceListModel(provider.get());
  }
}
