/*
 * Dagger factory that builds a StickerMakeModel from a repository manager provider. Both get and
 * the static newInstance call the provider once and construct a new StickerMakeModel around the
 * result, so each call returns a distinct model.
 */
package app.sticker.mvp;

import com.android.photo.xjxx.app.sticker.StickerMakeModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class StickerMakeModelFactory implements Factory<StickerMakeModel> {
  private final Provider<IRepositoryManager> mRepositoryManagerProvider;

  public StickerMakeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.mRepositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StickerMakeModel get() {
    return newInstance(mRepositoryManagerProvider);
  }

  public static StickerMakeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StickerMakeModelFactory(repositoryManagerProvider);
  }

  public static StickerMakeModel newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new StickerMakeModel(repositoryManagerProvider.get());
  }
}
