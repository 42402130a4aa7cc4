/*
 * Factory that builds a CreateHomePresenter from three providers. Model and view go to the
 * constructor, then the RxErrorHandler is set through CreateHomePresenter_MembersInjector. get
 * reaches newPresenter, which asks each provider once per presenter, so any sharing of instances
 * comes from the providers.
 */
package createhome;

import com.android.photo.xjxx.app.create.home.CreateHomePresenter;
import com.android.photo.xjxx.app.create.home.CreateHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class CreateHomePresenterFactory implements Factory<CreateHomePresenter> {
    private final Provider<HomeAbilityModel> modelProvider;

    private final Provider<HomeAbilityView> viewProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    public CreateHomePresenterFactory(Provider<HomeAbilityModel> modelProvider,
                                      Provider<HomeAbilityView> viewProvider,
                                      Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CreateHomePresenter get() {
        // Each call builds a fresh presenter and pulls values from all three providers.
        return newPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CreateHomePresenterFactory create(Provider<HomeAbilityModel> modelProvider,
                                                    Provider<HomeAbilityView> viewProvider,
                                                    Provider<RxErrorHandler> errorHandlerProvider) {
        // Stores the providers only; no provider is queried until get.
        return new CreateHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CreateHomePresenter newPresenter(
            Provider<HomeAbilityModel> modelProvider,
            Provider<HomeAbilityView> viewProvider,
            Provider<RxErrorHandler> errorHandlerProvider) {
        CreateHomePresenter instance = new CreateHomePresenter(modelProvider.get(), viewProvider.get());
        // Member injection runs after construction, so the error handler is not yet set while the
        // constructor runs.
        CreateHomePresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
