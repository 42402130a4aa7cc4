package telvifen;

import com.android.photo.xjxx.app.dance.home.TelviFenModel;

import lg.b_2;

import mg.a_2;

import xe.h_2;

/**
 * Builds a new TelviFenModel on every get(); no instance is kept here.
 */
public final class TelviFenModel_Factory implements b_2<TelviFenModel> {
  private final a_2<h_2> repositoryManagerProvider;

  public TelviFenModel_Factory(a_2<h_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static TelviFenModel_Factory create(a_2<h_2> repositoryManagerProvider) {
    return new TelviFenModel_Factory(repositoryManagerProvider);
  }

  public static TelviFenModel provideInstance(a_2<h_2> repositoryManagerProvider) {
    // The provider is read once for each model built, so each model gets the value it yields at
    // that moment.
    return new TelviFenModel(repositoryManagerProvider.get());
  }

  @Override
  public TelviFenModel get() {
    return provideInstance(repositoryManagerProvider);
  }
}
