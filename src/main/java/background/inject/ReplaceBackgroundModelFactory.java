package background.inject;

import com.android.photo.xjxx.app.background.ReplaceBackgroundModel;

import dagger.internal.Factory;
import data.RepositoryManager;
import javax.inject.Provider;

/**
 * Builds a new ReplaceBackgroundModel on every get(), with no caching, from a freshly requested
 * RepositoryManager.
 */
public final class ReplaceBackgroundModelFactory implements Factory<ReplaceBackgroundModel> {
  private final Provider<RepositoryManager> provider;

  public ReplaceBackgroundModelFactory(Provider<RepositoryManager> provider) {  
    this.provider = provider;
  }

  @Override
  public ReplaceBackgroundModel get() {  
    return provideInstance(provider);
  }

  public static ReplaceBackgroundModelFactory create(Provider<RepositoryManager> provider) {  
    return new ReplaceBackgroundModelFactory(provider);
  }

  public static ReplaceBackgroundModel provideInstance(Provider<RepositoryManager> provider) {  
    // The provider is asked once per model created.
    return new ReplaceBackgroundModel(provider.get());
  }
}
