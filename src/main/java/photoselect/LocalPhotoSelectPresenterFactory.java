/*
 * Builds a new local photo picker presenter on each get(): it reads the API and view providers,
 * passes both to the presenter's constructor, then sets the RxErrorHandler on the finished object.
 * Nothing is cached, so two calls give two presenters, which share an API or view only if their
 * providers return the same ones.
 */
package photoselect;

import com.android.photo.xjxx.app.select.select.LocalPhotoSelectPresenter;
import com.android.photo.xjxx.app.select.select.LocalPhotoSelectPresenterInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalPhotoSelectPresenterFactory implements Factory<LocalPhotoSelectPresenter> {
    private final Provider<LocalPhotoSelectApi> apiProvider;
    private final Provider<LocalPhotoSelectView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public LocalPhotoSelectPresenterFactory(
            Provider<LocalPhotoSelectApi> apiProvider,
            Provider<LocalPhotoSelectView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static LocalPhotoSelectPresenterFactory create(
            Provider<LocalPhotoSelectApi> apiProvider,
            Provider<LocalPhotoSelectView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        return new LocalPhotoSelectPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    public static LocalPhotoSelectPresenter newInstance(
            Provider<LocalPhotoSelectApi> apiProvider,
            Provider<LocalPhotoSelectView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        // The API provider is read before the view provider, and neither result is null-checked
        // here.
        LocalPhotoSelectPresenter instance = new LocalPhotoSelectPresenter(apiProvider.get(), viewProvider.get());
        // The error handler is set only after the constructor has returned, so the presenter's
        // constructor cannot rely on having it.
        LocalPhotoSelectPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public LocalPhotoSelectPresenter get() {
        return newInstance(apiProvider, viewProvider, errorHandlerProvider);
    }
}
