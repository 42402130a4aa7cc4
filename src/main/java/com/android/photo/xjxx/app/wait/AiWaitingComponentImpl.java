package com.android.photo.xjxx.app.wait;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import v5.AiWaitingComponent;
import v5.AiWaitingModelContract;
import v5.AiWaitingModelModule;
import v5.AiWaitingModule;
import v5.AiWaitingPresenterModule;
import v5.AiWaitingRepository;
import v5.AiWaitingRepositoryModule;
import v5.AiWaitingViewModule;

/**
 * Dependency graph for the AI waiting screen. Each provider is built once per component, so every
 * inject call on the same instance draws from the same providers.
 */
public final class AiWaitingComponentImpl implements AiWaitingComponent {
  private mg.a_2<AiWaitingModel> modelProvider;

  private ManagerProvider managerProvider;

  private mg.a_2<AiWaitingModelContract> viewProvider;

  private mg.a_2<AiWaitingRepository> repositoryProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private mg.a_2<AiWaitingPresenter> presenterProvider;

  private AiWaitingComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each provider is created before the provider that takes it as an argument:
   * manager before model, model before view, and view, repository and error handler before
   * presenter.
   */
  private void initialize(final Builder builder) {
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.modelProvider =
        lg.a_2.b(AiWaitingModelModule.create(managerProvider));

    this.viewProvider =
        lg.a_2.b(AiWaitingViewModule.create(builder.module, modelProvider));
    this.repositoryProvider =
        lg.a_2.b(AiWaitingRepositoryModule.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        lg.a_2.b(
            AiWaitingPresenterModule.create(viewProvider, repositoryProvider, errorHandlerProvider));
  }

  @Override
  public void inject(AiWaitingActivity activity) {
    injectActivity(activity);
  }

  /**
   * Fetches the presenter from presenterProvider and hands it to the activity. It returns the same
   * instance it was given.
   */
  private AiWaitingActivity injectActivity(AiWaitingActivity instance) {
    com.jess.arms.base.a_2.a(instance, presenterProvider.get());
    return instance;
  }

  private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 component;

    ErrorHandlerProvider(ve.a_2 component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      // Throws with this message if the app component returns null here.
      return lg.d_2.b(component.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ManagerProvider implements mg.a_2<xe.h_2> {
    private final ve.a_2 component;

    ManagerProvider(ve.a_2 component) {
      this.component = component;
    }

    @Override
    public xe.h_2 get() {
      // Throws with this message if the app component returns null here.
      return lg.d_2.b(component.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AiWaitingModule module;

    private ve.a_2 appComponent;

    private Builder() {
    }

    public Builder module(AiWaitingModule module) {
      this.module = lg.d_2.a(module);
      return this;
    }

    public Builder appComponent(ve.a_2 appComponent) {
      this.appComponent = lg.d_2.a(appComponent);
      return this;
    }

    /**
     * Both module and appComponent must be set before build. A missing one fails here with
     * IllegalStateException, not later during injection.
     */
    public AiWaitingComponent build() {
      if (module == null) {
        throw new IllegalStateException(AiWaitingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
      }
      return new AiWaitingComponentImpl(this);
    }
  }
}
