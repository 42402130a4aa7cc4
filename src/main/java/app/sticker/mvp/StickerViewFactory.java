package app.sticker.mvp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickerViewFactory implements Factory<StickerView2> {
  private final StickerMakeModule module;

  public StickerViewFactory(StickerMakeModule module) {
    this.module = module;
  }

  @Override
  public StickerView2 get() {
    return provideView(module);
  }

  public static StickerViewFactory create(StickerMakeModule module) {
    return new StickerViewFactory(module);
  }

  public static StickerView2 provideView(StickerMakeModule instance) {
    return provideViewInstance(instance);
  }

  public static StickerView2 provideViewInstance(StickerMakeModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
