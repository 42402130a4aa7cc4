package createhome;

import com.android.photo.xjxx.app.create.home.CreateHomePresenter;
import com.android.photo.xjxx.app.create.home.CreateHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates a fresh CreateHomePresenter on every get(); each of the three providers is asked once
 * per call.
 */
public final class CreateHomePresenterFactory implements lg.b_2<CreateHomePresenter> {
    private final mg.a_2<HomeAbilityModel> modelProvider;

    private final mg.a_2<HomeAbilityView> viewProvider;

    private final mg.a_2<RxErrorHandler> errorHandlerProvider;

    public CreateHomePresenterFactory(mg.a_2<HomeAbilityModel> modelProvider,
                                      mg.a_2<HomeAbilityView> viewProvider,
                                      mg.a_2<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CreateHomePresenter get() {
        return newPresenter(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CreateHomePresenterFactory create(mg.a_2<HomeAbilityModel> modelProvider,
                                                    mg.a_2<HomeAbilityView> viewProvider,
                                                    mg.a_2<RxErrorHandler> errorHandlerProvider) {
        return new CreateHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
    }

    public static CreateHomePresenter newPresenter(
            mg.a_2<HomeAbilityModel> modelProvider,
            mg.a_2<HomeAbilityView> viewProvider,
            mg.a_2<RxErrorHandler> errorHandlerProvider) {
        // Model and view go to the constructor, but the error handler is set only after the
        // constructor returns, so the constructor cannot rely on it.
        CreateHomePresenter instance = new CreateHomePresenter(modelProvider.get(), viewProvider.get());
        CreateHomePresenter_MembersInjector.injectRxErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
