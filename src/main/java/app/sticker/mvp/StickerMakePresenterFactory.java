/*
 * Dagger factory for StickerMakePresenter. Each get calls each of the three providers once and
 * builds a new presenter from the model and view.
 */
package app.sticker.mvp;

import com.android.photo.xjxx.app.sticker.StickerMakePresenter;
import com.android.photo.xjxx.app.sticker.StickerMakePresenterMembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StickerMakePresenterFactory implements Factory<StickerMakePresenter> {
  private final Provider<StickerModel> modelProvider;

  private final Provider<StickerMakeView> viewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  public StickerMakePresenterFactory(Provider<StickerModel> modelProvider,
      Provider<StickerMakeView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
  }

  @Override
  public StickerMakePresenter get() {
    return newPresenter(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static StickerMakePresenterFactory create(Provider<StickerModel> modelProvider,
      Provider<StickerMakeView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    return new StickerMakePresenterFactory(modelProvider, viewProvider, mErrorHandlerProvider);
  }

  public static StickerMakePresenter newPresenter(Provider<StickerModel> modelProvider,
      Provider<StickerMakeView> viewProvider, Provider<RxErrorHandler> mErrorHandlerProvider) {
    // The error handler is injected into a field after construction, so it is not yet set while
    // the StickerMakePresenter constructor runs.
    StickerMakePresenter instance = new StickerMakePresenter(modelProvider.get(), viewProvider.get());
    StickerMakePresenterMembersInjector.injectErrorHandler(instance, mErrorHandlerProvider.get());
    return instance;
  }
}
