package prinelor;

import com.android.photo.xjxx.app.dress.main.PrineLorModel;

import lg.b_2;
import mg.a_2;
import xe.h_2;

public final class PrineLorModelFactory implements b_2<PrineLorModel> {
  private final a_2<h_2> provider;

  public PrineLorModelFactory(a_2<h_2> provider) {
    this.provider = provider;
  }

  @Override
  public PrineLorModel get() {
    return newInstance(provider);
  }

  public static PrineLorModelFactory create(a_2<h_2> provider) {
    return new PrineLorModelFactory(provider);
  }

  /**
   * Builds a new PrineLorModel on every call, taking one value from the provider each time.
   * Nothing is cached here.
   */
  public static PrineLorModel newInstance(a_2<h_2> provider) {
    return new PrineLorModel(provider.get());
  }
}
