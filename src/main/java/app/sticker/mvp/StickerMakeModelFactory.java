package app.sticker.mvp;

import com.android.photo.xjxx.app.sticker.StickerMakeModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.RepositoryManager;

public final class StickerMakeModelFactory implements Factory<StickerMakeModel> {
  private final Provider<RepositoryManager> mRepositoryManagerProvider;

  public StickerMakeModelFactory(Provider<RepositoryManager> repositoryManagerProvider) {
    this.mRepositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public StickerMakeModel get() {
    return newInstance(mRepositoryManagerProvider);
  }

  public static StickerMakeModelFactory create(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new StickerMakeModelFactory(repositoryManagerProvider);
  }

  public static StickerMakeModel newInstance(
      Provider<RepositoryManager> repositoryManagerProvider) {
    return new StickerMakeModel(repositoryManagerProvider.get());
  }
}
