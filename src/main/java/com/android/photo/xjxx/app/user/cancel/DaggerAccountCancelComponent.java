/*
 * Assembles the account-cancellation graph for one AccountCancelActivity. The Builder takes the
 * app component and an AccountCancelModule. initialize chains providers from the repository
 * manager to the model, from the module to the model interface and the view, and from those plus
 * the error handler to the presenter. DoubleCheck caches the first result of each wrapped
 * provider, so one component instance hands out a single model and presenter. inject only sets the
 * activity's mPresenter.
 */
package com.android.photo.xjxx.app.user.cancel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import account.cancel.AccountCancelApi;
import account.cancel.AccountCancelInjector;
import account.cancel.AccountCancelModel_Factory;
import account.cancel.AccountCancelModule;
import account.cancel.AccountCancelModule_ProvideModelFactory;
import account.cancel.AccountCancelModule_ProvideViewFactory;
import account.cancel.AccountCancelPresenter_Factory;
import account.cancel.AccountCancelView;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseActivity_MembersInjector;

@SuppressWarnings("ALL")
public final class DaggerAccountCancelComponent implements AccountCancelInjector {
    private ServiceManagerProvider serviceManagerProvider;

    private Provider<AccountCancelModel> accountCancelModelProvider;

    private Provider<AccountCancelApi> modelProvider;

    private Provider<AccountCancelView> viewProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private Provider<AccountCancelPresenter> presenterProvider;

    private DaggerAccountCancelComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The two app-component providers are plain adapters without caching, fetching their value
        // each time a dependent provider asks.
        this.serviceManagerProvider = new ServiceManagerProvider(builder.appComponent);
        this.accountCancelModelProvider = DoubleCheck.provider(AccountCancelModel_Factory.create(serviceManagerProvider));
        // The module's model provider receives the AccountCancelModel provider, so the model is
        // built from the repository manager only when first requested.
        this.modelProvider = DoubleCheck.provider(AccountCancelModule_ProvideModelFactory.create(builder.view, accountCancelModelProvider));
        this.viewProvider = DoubleCheck.provider(AccountCancelModule_ProvideViewFactory.create(builder.view));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(AccountCancelPresenter_Factory.create(modelProvider, viewProvider, errorHandlerProvider));
    }

    @Override
    public void inject(
            AccountCancelActivity activity) {
        injectActivity(activity);
    }

    private AccountCancelActivity injectActivity(AccountCancelActivity instance) {
        // presenterProvider.get() builds the presenter on the first inject; later injects through
        // the same component get the same instance.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private AccountCancelModule view;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * checkNotNull makes each setter reject null at once, while build reports a setter that
         * was never called.
         */
        public Builder setView(AccountCancelModule view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both dependencies are required; build throws IllegalStateException naming whichever one
         * is missing.
         */
        public AccountCancelInjector build() {
                if (view == null) {
                  throw new IllegalStateException(AccountCancelModule.class.getCanonicalName() + " must be set");
                }
                if (appComponent == null) {
                  throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
                }
            return new DaggerAccountCancelComponent(this);
        }
    }

    /**
     * Fetches IRepositoryManager from appComponent on each get call, not at construction.
     */
    private static class ServiceManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ServiceManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repository manager from appComponent raises an exception with this message
            // instead of being passed on.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Like ServiceManagerProvider, reads rxErrorHandler from appComponent on every get and rejects
     * null.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
