/*
 * Dagger factory that supplies the StickerMakeView held by the module. provideView delegates to
 * provideViewInstance, which throws if the module was built with a null view.
 */
package app.sticker.mvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickerViewFactory implements Factory<StickerMakeView> {
  private final StickerMakeModule module;

  public StickerViewFactory(StickerMakeModule module) {
    this.module = module;
  }

  @Override
  public StickerMakeView get() {
    return provideView(module);
  }

  public static StickerViewFactory create(StickerMakeModule module) {
    return new StickerViewFactory(module);
  }

  public static StickerMakeView provideView(StickerMakeModule instance) {
    return provideViewInstance(instance);
  }

  public static StickerMakeView provideViewInstance(StickerMakeModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
