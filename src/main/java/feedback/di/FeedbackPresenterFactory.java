/*
 * Dagger factory assembling a FeedbackPresenter. The API and view from their providers go into the
 * constructor, then FeedbackPresenterMembersInjector hands over the RxErrorHandler. get and the
 * static newInstance follow this path; create only stores the providers in a new factory.
 */
package feedback.di;

import com.android.photo.xjxx.app.feedback.FeedbackPresenter;
import com.android.photo.xjxx.app.feedback.FeedbackPresenterMembersInjector;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final Provider<FeedbackApi> apiProvider;

  private final Provider<FeedbackView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FeedbackPresenterFactory(Provider<FeedbackApi> apiProvider,
      Provider<FeedbackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.apiProvider = apiProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return newInstance(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static FeedbackPresenterFactory create(Provider<FeedbackApi> apiProvider,
      Provider<FeedbackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new FeedbackPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
  }

  public static FeedbackPresenter newInstance(Provider<FeedbackApi> apiProvider,
      Provider<FeedbackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Every get call resolves all three providers anew and constructs a separate presenter.
    FeedbackPresenter instance = new FeedbackPresenter(apiProvider.get(), viewProvider.get());
    // The error handler is supplied only after construction, so the presenter's constructor cannot
    // use it.
    FeedbackPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
