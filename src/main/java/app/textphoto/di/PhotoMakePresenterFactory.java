/*
 * Builds a PhotoMakePresenter for injection in two steps. The constructor receives the model and
 * view taken from their providers, and PresenterInjector then sets the RxErrorHandler on the
 * finished instance. The handler is therefore not passed to the constructor; it is present only
 * once newPhotoMakePresenter returns. Each get() builds a fresh presenter and pulls new values
 * from all three providers, so no result is cached.
 */
package app.textphoto.di;

import com.android.photo.xjxx.app.textphoto.PhotoMakePresenter;
import com.android.photo.xjxx.app.textphoto.PresenterInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhotoMakePresenterFactory implements Factory<PhotoMakePresenter> {
    private final Provider<PhotoMakeModelApi> modelProvider;

    private final Provider<PhotoMakeView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public PhotoMakePresenterFactory(Provider<PhotoMakeModelApi> modelProvider, Provider<PhotoMakeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static PhotoMakePresenterFactory create(Provider<PhotoMakeModelApi> modelProvider, Provider<PhotoMakeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new PhotoMakePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static PhotoMakePresenter newPhotoMakePresenter(Provider<PhotoMakeModelApi> modelProvider, Provider<PhotoMakeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        PhotoMakePresenter instance = new PhotoMakePresenter(modelProvider.get(), viewProvider.get());
        // Injection has to follow construction, since it needs the instance created on the line
        // above.
        PresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public PhotoMakePresenter get() {
        return newPhotoMakePresenter(modelProvider, viewProvider, errorHandlerProvider);
    }
}
