/*
 * Dagger factory that builds a new DressMainModel on each get. It passes the model the
 * IRepositoryManager that its provider returns at that moment.
 */
package dressmain;

import com.android.photo.xjxx.app.dress.main.DressMainModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class DressMainModelFactory implements Factory<DressMainModel> {
  private final Provider<IRepositoryManager> provider;

  public DressMainModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public DressMainModel get() {
    return newInstance(provider);
  }

  public static DressMainModelFactory create(Provider<IRepositoryManager> provider) {
    return new DressMainModelFactory(provider);
  }

  /**
   * The provider is read at call time, so a different repository manager from it reaches only the
   * models built afterwards.
   */
  public static DressMainModel newInstance(Provider<IRepositoryManager> provider) {
    return new DressMainModel(provider.get());
  }
}
