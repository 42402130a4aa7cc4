/*
 * Dagger component that builds the object graph for AiWaitingActivity and injects its presenter
 * into it. The Builder must get both an AiWaitingModule and an AppComponent before build().
 * initialize then wires the providers in dependency order. The AppComponent's repository manager
 * feeds the model, and the model plus the module feed the view. The module alone feeds the
 * repository. The view, the repository and the AppComponent's RxErrorHandler feed the presenter.
 * Each DoubleCheck-wrapped provider caches its first result, so every inject call on one component
 * hands out the same presenter.
 */
package com.android.photo.xjxx.app.wait;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import contract.AiWaitingComponent;
import contract.AiWaitingModelContract;
import contract.AiWaitingModelModule;
import contract.AiWaitingModule;
import contract.AiWaitingPresenterModule;
import contract.AiWaitingRepository;
import contract.AiWaitingRepositoryModule;
import contract.AiWaitingViewModule;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class AiWaitingComponentImpl implements AiWaitingComponent {
  private Provider<AiWaitingModel> modelProvider;

  private ManagerProvider managerProvider;

  private Provider<AiWaitingModelContract> viewProvider;

  private Provider<AiWaitingRepository> repositoryProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<AiWaitingPresenter> presenterProvider;

  private AiWaitingComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory takes the provider objects themselves, so a provider must
   * exist before it is passed on. The two nested providers are not wrapped in DoubleCheck, so they
   * ask the AppComponent again on each get.
   */
  private void initialize(final Builder builder) {
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(AiWaitingModelModule.create(managerProvider));

    this.viewProvider =
        DoubleCheck.provider(AiWaitingViewModule.create(builder.module, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(AiWaitingRepositoryModule.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            AiWaitingPresenterModule.create(viewProvider, repositoryProvider, errorHandlerProvider));
  }

  @Override
  public void inject(AiWaitingActivity activity) {
    injectActivity(activity);
  }

  /**
   * Fetches the presenter, which is built lazily on the first call, and stores it in the
   * activity's mPresenter through the base-activity injector. inject ignores the returned
   * instance.
   */
  private AiWaitingActivity injectActivity(AiWaitingActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    ManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AiWaitingModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder module(AiWaitingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails fast with an IllegalStateException that names the missing type. The setters already
     * reject null, so a null here can only mean that setter was never called.
     */
    public AiWaitingComponent build() {
      if (module == null) {
        throw new IllegalStateException(AiWaitingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AiWaitingComponentImpl(this);
    }
  }
}
