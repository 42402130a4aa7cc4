/*
 * Wires the Disney effect screen from two inputs, an AppComponent and a DisneyProduceModule, which
 * the Builder collects and checks before construction. initialize turns them into a chain of
 * providers: the AppComponent's repository manager feeds the model, the module wraps that model as
 * the contract and supplies the view, and contract, view and the app's RxErrorHandler feed the
 * presenter. The model, contract, view and presenter providers are wrapped in DoubleCheck, so one
 * component instance creates each of them once and returns the same object afterwards. inject then
 * places that presenter into the activity's mPresenter field.
 */
package com.android.photo.xjxx.app.disney;

import com.jess.arms.base.BaseActivity_MembersInjector;

import contract.DisneyProduceComponent;
import contract.DisneyProduceModelContract;
import contract.DisneyProduceModel_Factory;
import contract.DisneyProduceModule;
import contract.DisneyProduceModule_ProvideContractModelFactory;
import contract.DisneyProduceModule_ProvideViewFactory;
import contract.DisneyProducePresenter_Factory;
import contract.DisneyProduceView;

import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings("unchecked")
public final class DaggerDisneyProduceComponent implements DisneyProduceComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<DisneyProduceModel> disneyProduceModelProvider;

  private Provider<DisneyProduceModelContract> provideContractModelProvider;

  private Provider<DisneyProduceView> provideViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<DisneyProducePresenter> disneyProducePresenterProvider;

  private DaggerDisneyProduceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from ones assigned above it, so the model provider
   * must exist before the contract provider, and contract and view providers before the presenter
   * provider.
   */
  private void initialize(final Builder builder) {
    // Not wrapped in DoubleCheck, so every get asks the AppComponent again instead of caching the
    // repository manager.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.disneyProduceModelProvider = DoubleCheck.provider(DisneyProduceModel_Factory.create(repositoryManagerProvider));
    this.provideContractModelProvider = DoubleCheck.provider(DisneyProduceModule_ProvideContractModelFactory.create(builder.disneyProduceModule, disneyProduceModelProvider));
    this.provideViewProvider = DoubleCheck.provider(DisneyProduceModule_ProvideViewFactory.create(builder.disneyProduceModule));
    // The same AppComponent also supplies the error handler, passed to the presenter factory next
    // to the contract and view providers.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.disneyProducePresenterProvider = DoubleCheck.provider(DisneyProducePresenter_Factory.create(provideContractModelProvider, provideViewProvider, rxErrorHandlerProvider));
  }

  @Override
  public void inject(DisneyProduceActivity activity) {
    injectDisneyProduceActivity(activity);
  }

  private DisneyProduceActivity injectDisneyProduceActivity(DisneyProduceActivity instance) {
    // Because the presenter provider is a DoubleCheck, injecting several activities through one
    // component instance would hand them all the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, disneyProducePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DisneyProduceModule disneyProduceModule;

    private Builder() {
    }

    public DisneyProduceComponent build() {
      // Both inputs are required; a missing one fails here with its canonical class name instead
      // of surfacing later as a null inside initialize.
      if (disneyProduceModule == null) {
        throw new IllegalStateException(DisneyProduceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDisneyProduceComponent(this);
    }

    public Builder disneyProduceModule(DisneyProduceModule disneyProduceModule) {
      // checkNotNull rejects a null module at the setter, so the error points at the call that
      // passed it.
      this.disneyProduceModule = Preconditions.checkNotNull(disneyProduceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager from the AppComponent throws with this message rather than
      // reaching the model constructor.
      return Preconditions.checkNotNull(
              appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same null rule as the repository manager: a null error handler throws here instead of
      // reaching the presenter.
      return Preconditions.checkNotNull(
              appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
