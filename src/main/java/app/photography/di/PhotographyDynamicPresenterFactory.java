/*
 * Builds a photography presenter from three providers. The model service and the view go into the
 * constructor, and the error handler is set on the finished instance. get delegates to the static
 * newInstance and create only wraps the providers, so each get produces a new presenter and reads
 * all three providers again.
 */
package app.photography.di;

import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicPresenter;
import com.android.photo.xjxx.app.photography.dynamic.PresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PhotographyDynamicPresenterFactory implements Factory<PhotographyDynamicPresenter> {
  private final Provider<PhotographyDynamicService> modelProvider;

  private final Provider<PhotographyDynamicView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public PhotographyDynamicPresenterFactory(
      Provider<PhotographyDynamicService> modelProvider,
      Provider<PhotographyDynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public PhotographyDynamicPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PhotographyDynamicPresenterFactory create(
      Provider<PhotographyDynamicService> modelProvider,
      Provider<PhotographyDynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new PhotographyDynamicPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static PhotographyDynamicPresenter newInstance(
      Provider<PhotographyDynamicService> modelProvider,
      Provider<PhotographyDynamicView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    PhotographyDynamicPresenter instance =
        new PhotographyDynamicPresenter(modelProvider.get(), viewProvider.get());
    PresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
