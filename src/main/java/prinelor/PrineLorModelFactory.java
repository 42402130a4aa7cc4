package prinelor;

import com.android.photo.xjxx.app.dress.main.PrineLorModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class PrineLorModelFactory implements Factory<PrineLorModel> {
  private final Provider<IRepositoryManager> provider;

  public PrineLorModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public PrineLorModel get() {
    return newInstance(provider);
  }

  public static PrineLorModelFactory create(Provider<IRepositoryManager> provider) {
    return new PrineLorModelFactory(provider);
  }

  /**
   * Builds a new PrineLorModel on every call, taking one value from the provider each time.
   * Nothing is cached here.
   */
  public static PrineLorModel newInstance(Provider<IRepositoryManager> provider) {
    return new PrineLorModel(provider.get());
  }
}
