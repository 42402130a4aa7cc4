/*
 * Dagger factory for the detail presenter. Each get asks the repository and view providers for
 * values, constructs HairDetailPresenter with them, then sets the RxErrorHandler on the finished
 * instance through HairDetailPresenterInjector. The instance get method and the static create
 * method both reach the same static builder.
 */
package hairdetail;

import com.android.photo.xjxx.app.hair.detail.HairDetailPresenter;
import com.android.photo.xjxx.app.hair.detail.HairDetailPresenterInjector;

import dagger.internal.Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

public final class HairDetailPresenterFactory implements Factory<HairDetailPresenter> {
    /**
     * viewProvider supplies the HairDetailRepository and modelProvider supplies the
     * HairDetailView. This matches the presenter constructor's repository-first order.
     */
    private final Provider<HairDetailRepository> viewProvider;

    private final Provider<HairDetailView> modelProvider;

    /**
     * Asked once per presenter. Whether presenters share one handler depends on that provider's
     * scope.
     */
    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Keeps the three providers without calling any of them. Construction happens only in get.
     */
    public HairDetailPresenterFactory(Provider<HairDetailRepository> viewProvider, Provider<HairDetailView> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public HairDetailPresenter get() {
        // Delegates to the static builder, so instance calls and static calls build presenters the
        // same way.
        return newHairDetailPresenter(viewProvider, modelProvider, errorHandlerProvider);
    }

    public static HairDetailPresenterFactory create(Provider<HairDetailRepository> viewProvider, Provider<HairDetailView> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        return new HairDetailPresenterFactory(viewProvider, modelProvider, errorHandlerProvider);
    }

    /**
     * Each call builds a new presenter from fresh get calls. The error handler is set only after
     * the constructor returns.
     */
    public static HairDetailPresenter newHairDetailPresenter(Provider<HairDetailRepository> viewProvider, Provider<HairDetailView> modelProvider, Provider<RxErrorHandler> errorHandlerProvider) {
        // The argument order must follow the presenter constructor's parameters. The field names
        // do not tell which provider goes where.
        HairDetailPresenter instance = new HairDetailPresenter(viewProvider.get(), modelProvider.get());
        // Needs an already built instance, which is why this step comes after the constructor.
        // Code in the constructor therefore cannot use the handler.
        HairDetailPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
