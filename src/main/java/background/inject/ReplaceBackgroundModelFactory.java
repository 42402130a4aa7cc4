/*
 * Adapts a repository-manager provider into a Factory for ReplaceBackgroundModel. create() only
 * wraps the provider, and get() delegates to the static provideInstance, which callers can also
 * use directly without a factory object.
 */
package background.inject;

import com.android.photo.xjxx.app.background.ReplaceBackgroundModel;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Builds a new ReplaceBackgroundModel on every get(), with no caching, from a freshly requested
 * IRepositoryManager.
 */
public final class ReplaceBackgroundModelFactory implements Factory<ReplaceBackgroundModel> {
  private final Provider<IRepositoryManager> provider;

  public ReplaceBackgroundModelFactory(Provider<IRepositoryManager> provider) {  
    this.provider = provider;
  }

  @Override
  public ReplaceBackgroundModel get() {  
    return provideInstance(provider);
  }

  public static ReplaceBackgroundModelFactory create(Provider<IRepositoryManager> provider) {  
    return new ReplaceBackgroundModelFactory(provider);
  }

  /**
   * The provider is resolved only here, so building the factory through create() never touches the
   * repository manager.
   */
  public static ReplaceBackgroundModel provideInstance(Provider<IRepositoryManager> provider) {  
    return new ReplaceBackgroundModel(provider.get());
  }
}
