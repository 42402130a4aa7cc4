package time.inject;

import com.android.photo.xjxx.app.time.TimeProduceModel;

import dagger.internal.Factory;
import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;

/**
 * Builds a new TimeProduceModel on every get(), with no caching, asking the provider for a
 * IRepositoryManager each time.
 */
public final class TimeProduceModelFactory implements Factory<TimeProduceModel> {
  private final Provider<IRepositoryManager> provider;

  public TimeProduceModelFactory(Provider<IRepositoryManager> provider) {  
    this.provider = provider;
  }

  @Override
  public TimeProduceModel get() {  
    return provideInstance(provider);
  }

  public static TimeProduceModelFactory create(Provider<IRepositoryManager> provider) {  
    return new TimeProduceModelFactory(provider);
  }

  public static TimeProduceModel provideInstance(Provider<IRepositoryManager> provider) {  
    return new TimeProduceModel(provider.get());
  }
}
