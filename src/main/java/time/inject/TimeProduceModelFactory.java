package time.inject;

import com.android.photo.xjxx.app.time.TimeProduceModel;

import dagger.internal.Factory;
import data.RepositoryManager;
import javax.inject.Provider;

/**
 * Builds a new TimeProduceModel on every get(), with no caching, asking the provider for a
 * RepositoryManager each time.
 */
public final class TimeProduceModelFactory implements Factory<TimeProduceModel> {
  private final Provider<RepositoryManager> provider;

  public TimeProduceModelFactory(Provider<RepositoryManager> provider) {  
    this.provider = provider;
  }

  @Override
  public TimeProduceModel get() {  
    return provideInstance(provider);
  }

  public static TimeProduceModelFactory create(Provider<RepositoryManager> provider) {  
    return new TimeProduceModelFactory(provider);
  }

  public static TimeProduceModel provideInstance(Provider<RepositoryManager> provider) {  
    return new TimeProduceModel(provider.get());
  }
}
