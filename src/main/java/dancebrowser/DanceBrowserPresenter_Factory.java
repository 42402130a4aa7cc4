/*
 * Builds a new DanceBrowserPresenter on each get(): the model and view go into the constructor,
 * then the error handler is set through DanceBrowserPresenterInjector. All three providers are
 * read per call, so each presenter gets whatever every provider yields at that moment.
 */
package dancebrowser;

import com.android.photo.xjxx.app.dance.browser.DanceBrowserPresenter;
import com.android.photo.xjxx.app.dance.browser.DanceBrowserPresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/** Builds the dance browser's presenter and gives it the error handler. */
public final class DanceBrowserPresenter_Factory implements Factory<DanceBrowserPresenter> {
    private final Provider<DanceBrowserRepository> modelProvider;
    private final Provider<DanceBrowserView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Private; create is the only way to obtain one.
     */
    private DanceBrowserPresenter_Factory(Provider<DanceBrowserRepository> modelProvider, Provider<DanceBrowserView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static DanceBrowserPresenter_Factory create(Provider<DanceBrowserRepository> modelProvider, Provider<DanceBrowserView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new DanceBrowserPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }

    @Override
    public DanceBrowserPresenter get() {
        DanceBrowserPresenter presenter = new DanceBrowserPresenter(modelProvider.get(), viewProvider.get());
        // Needs the built presenter, so it must follow the constructor; code inside the
        // constructor therefore runs without the handler.
        DanceBrowserPresenterInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }
}
