package user.di;

import com.android.photo.xjxx.app.user.login.PresenterErrorHandlerInjector;
import com.android.photo.xjxx.app.user.login.UserLoginPresenter;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new UserLoginPresenter on each get() from a UserLoginApi, a UserLoginView and an
 * RxErrorHandler, each read from its provider at that moment rather than when the factory is
 * created.
 */
public final class UserLoginPresenterFactory implements Factory<UserLoginPresenter> {
    private final Provider<UserLoginApi> apiProvider;

    private final Provider<UserLoginView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public UserLoginPresenterFactory(Provider<UserLoginApi> apiProvider, Provider<UserLoginView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static UserLoginPresenterFactory create(Provider<UserLoginApi> apiProvider, Provider<UserLoginView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new UserLoginPresenterFactory(apiProvider, viewProvider, errorHandlerProvider);
    }

    public static UserLoginPresenter newPresenter(Provider<UserLoginApi> apiProvider, Provider<UserLoginView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // The constructor receives only the api and view, so the error handler is not yet set
        // while the presenter's constructor runs.
        UserLoginPresenter presenter = new UserLoginPresenter(apiProvider.get(), viewProvider.get());
        // Sets the RxErrorHandler through PresenterErrorHandlerInjector, not the
        // ErrorHandlerInjector the order presenter uses, once construction has finished and before
        // returning.
        PresenterErrorHandlerInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
        return presenter;
    }

    @Override
    public UserLoginPresenter get() {
        return newPresenter(apiProvider, viewProvider, errorHandlerProvider);
    }
}
