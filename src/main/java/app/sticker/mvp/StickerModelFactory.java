/*
 * Dagger factory for the StickerModel binding. It takes a StickerMakeModel from its provider and
 * passes it through the module's provideStickerModel.
 */
package app.sticker.mvp;

import com.android.photo.xjxx.app.sticker.StickerMakeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StickerModelFactory implements Factory<StickerModel> {
  private final StickerMakeModule module;

  private final Provider<StickerMakeModel> modelProvider;

  public StickerModelFactory(StickerMakeModule module,
      Provider<StickerMakeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StickerModel get() {
    return provideModel(module, modelProvider);
  }

  public static StickerModelFactory create(StickerMakeModule module,
      Provider<StickerMakeModel> modelProvider) {
    return new StickerModelFactory(module, modelProvider);
  }

  public static StickerModel provideModel(StickerMakeModule instance,
      Provider<StickerMakeModel> modelProvider) {
    return provideModelInstance(instance, modelProvider.get());
  }

  public static StickerModel provideModelInstance(StickerMakeModule instance,
      StickerMakeModel model) {
    // checkNotNull throws with this message if the module returns null, so a null model never
    // reaches the caller.
    return Preconditions.checkNotNull(instance.provideStickerModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
