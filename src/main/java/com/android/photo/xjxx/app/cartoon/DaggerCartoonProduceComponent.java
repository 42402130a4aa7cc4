/*
 * Builds the cartoon-produce screen's object graph in Dagger's generated style. Builder collects a
 * CartoonProduceModule and an AppComponent, build() rejects either being missing, and the private
 * constructor runs initialize once to create every provider. The providers chain: the repository
 * manager from AppComponent feeds the model, the model and module feed the API, and the API, view
 * and error handler feed the presenter. DoubleCheck wraps the model, API, view and presenter, so
 * each is created at most once per component, while the two nested providers go back to
 * AppComponent on every get. inject only sets the activity's presenter field.
 */
package com.android.photo.xjxx.app.cartoon;

import cartoon.produce.di.CartoonProduceApi;
import cartoon.produce.di.CartoonProduceApiFactory;
import cartoon.produce.di.CartoonProduceComponent;
import cartoon.produce.di.CartoonProduceModelFactory;
import cartoon.produce.di.CartoonProduceModule;
import cartoon.produce.di.CartoonProducePresenterFactory;
import cartoon.produce.di.CartoonProduceView;
import cartoon.produce.di.CartoonProduceViewFactory;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;

public final class DaggerCartoonProduceComponent implements CartoonProduceComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<CartoonProduceModel> cartoonProduceModelProvider;
    private Provider<CartoonProduceApi> provideCartoonProduceApiProvider;
    private Provider<CartoonProduceView> provideCartoonProduceViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<CartoonProducePresenter> cartoonProducePresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        // Nothing is fetched yet; this provider calls appComponent.repositoryManager() each time
        // the model factory first needs it.
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        cartoonProduceModelProvider = DoubleCheck.provider(CartoonProduceModelFactory.create(repositoryManagerProvider));
        provideCartoonProduceApiProvider = DoubleCheck.provider(
                CartoonProduceApiFactory.create(builder.cartoonProduceModule, cartoonProduceModelProvider));
        provideCartoonProduceViewProvider = DoubleCheck.provider(CartoonProduceViewFactory.create(builder.cartoonProduceModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // Every provider passed here is assigned above, so this line must stay last; moved
        // earlier, it would hand null fields to the factory.
        cartoonProducePresenterProvider = DoubleCheck.provider(CartoonProducePresenterFactory.create(
                provideCartoonProduceApiProvider, provideCartoonProduceViewProvider, rxErrorHandlerProvider));
    }

    private CartoonProduceActivity injectCartoonProduceActivity(CartoonProduceActivity activity) {
        // The first get builds the presenter and its whole chain; later inject calls on this
        // component receive the same presenter instance through DoubleCheck.
        BaseActivity_MembersInjector.injectMPresenter(activity, cartoonProducePresenterProvider.get());
        return activity;
    }

    @Override
    public void inject(CartoonProduceActivity activity) {
        injectCartoonProduceActivity(activity);
    }

    private DaggerCartoonProduceComponent(Builder builder) {
        initialize(builder);
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            // Preconditions.checkNotNull throws NullPointerException with this message if the app
            // component returns null.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private CartoonProduceModule cartoonProduceModule;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both setters must be called before build, in either order; passing null to a setter
         * fails earlier, inside that setter.
         */
        public CartoonProduceComponent build() {
            if (cartoonProduceModule == null) {
                throw new IllegalStateException(CartoonProduceModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCartoonProduceComponent(this);
        }

        public Builder cartoonProduceModule(CartoonProduceModule cartoonProduceModule) {
            this.cartoonProduceModule = Preconditions.checkNotNull(cartoonProduceModule);
            return this;
        }

        private Builder() {}
    }
}
