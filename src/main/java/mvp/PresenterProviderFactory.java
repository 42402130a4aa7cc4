/*
 * Assembles a new TextMakeVideoPresenter on each get(). The model contract and view come from
 * their providers into the constructor, then PresenterErrorHandlerInjector sets the RxErrorHandler
 * on it, and the presenter is returned only after both steps.
 */
package mvp;

import com.android.photo.xjxx.app.textvideo.PresenterErrorHandlerInjector;
import com.android.photo.xjxx.app.textvideo.TextMakeVideoPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the text-to-video presenter and gives it the error handler. */
public final class PresenterProviderFactory implements Factory<TextMakeVideoPresenter> {
    private final Provider<TextMakeVideoModelContract> modelProvider;
    private final Provider<TextMakeVideoViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    private PresenterProviderFactory(Provider<TextMakeVideoModelContract> modelProvider, Provider<TextMakeVideoViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static PresenterProviderFactory create(Provider<TextMakeVideoModelContract> modelProvider, Provider<TextMakeVideoViewContract> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new PresenterProviderFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    @Override
    public TextMakeVideoPresenter get() {
        // Java evaluates the arguments left to right, so the model provider is read before the
        // view provider.
        TextMakeVideoPresenter presenter = new TextMakeVideoPresenter(modelProvider.get(), viewProvider.get());
        // Runs after the constructor returns, so the presenter's constructor must not rely on the
        // error handler.
        PresenterErrorHandlerInjector.setErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }
}
