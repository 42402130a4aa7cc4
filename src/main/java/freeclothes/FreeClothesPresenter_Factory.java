/*
 * Each get builds a new presenter from the model and the view, then sets its error handler by
 * member injection.
 */
package freeclothes;

import com.android.photo.xjxx.app.replace.free.FreeClothesPresenter;
import com.android.photo.xjxx.app.replace.free.FreeClothesPresenter_MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Makes the free clothes presenter with the app's error handler.
 */
public final class FreeClothesPresenter_Factory {

    public static Factory<FreeClothesPresenter> create(Provider<FreeClothesContractModel> model, Provider<FreeClothesContractView> view,
                                       Provider<RxErrorHandler> errorHandler) {
        return () -> {
            FreeClothesPresenter presenter = new FreeClothesPresenter(model.get(), view.get());
            // The handler is set only after the constructor returns, so code in the constructor
            // can't use it yet.
            FreeClothesPresenter_MembersInjector.injectErrorHandler(presenter, errorHandler.get());
            return presenter;
        };
    }
}
