/*
 * Wires the template operation screen's objects together. A builder collects an ActivityModule and
 * an AppComponent, and initialize then chains providers: the app-level repository manager feeds
 * the model, the module feeds the model interface and the view, and the app-level error handler
 * joins them in the presenter. inject gives a TemplateOperationActivity its presenter through
 * BaseActivity_MembersInjector. Providers wrapped in DoubleCheck build their object on the first
 * get and return that same instance afterwards, so each component holds one model and one
 * presenter.
 */
package com.android.photo.xjxx.app.create.operation;

import com.android.photo.xjxx.app.create.operation.TemplateOperationModel;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import contract.ActivityModule;
import contract.ActivityModule_ProvideModelFactory;
import contract.ActivityModule_ProvideViewFactory;
import contract.TemplateOperationComponent;
import contract.TemplateOperationModelInterface;
import contract.TemplateOperationModel_Factory;
import contract.TemplateOperationPresenter_Factory;
import contract.TemplateOperationView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TemplateOperationComponentImpl implements TemplateOperationComponent {
  private Provider<TemplateOperationModel> modelProvider;

  private Provider<TemplateOperationModelInterface> modelInterfaceProvider;

  private Provider<TemplateOperationView> viewProvider;

  /**
   * These two are not wrapped in DoubleCheck, so each get asks the app component again.
   */
  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<TemplateOperationPresenter> presenterProvider;

  private ServiceManagerProvider serviceManagerProvider;

  /**
   * Private, so instances come only from build, which has already checked that both inputs are
   * set.
   */
  private TemplateOperationComponentImpl(TemplateOperationComponentBuilder builder) {
    initialize(builder);

  }

  public static TemplateOperationComponentBuilder builder() {
    return new TemplateOperationComponentBuilder();
  }

  /**
   * Each factory captures provider objects, so every provider must be assigned before the line
   * that passes it on; for example, modelProvider must exist before the model-interface factory
   * receives it.
   */
  private void initialize(final TemplateOperationComponentBuilder builder) {
    this.serviceManagerProvider =
        new ServiceManagerProvider(TemplateOperationComponentBuilder.getAppComponent(builder));
    // DoubleCheck is lazy, so no model is built here; the first get creates it and later gets
    // reuse it.
    this.modelProvider = DoubleCheck.provider(TemplateOperationModel_Factory.create(serviceManagerProvider));
    this.modelInterfaceProvider =
        DoubleCheck.provider(ActivityModule_ProvideModelFactory.create(builder.module, modelProvider));
    this.viewProvider = DoubleCheck.provider(ActivityModule_ProvideViewFactory.create(builder.module));
    this.errorHandlerProvider =
        new RxErrorHandlerProvider(TemplateOperationComponentBuilder.getAppComponent(builder));
    this.presenterProvider =
        DoubleCheck.provider(
            TemplateOperationPresenter_Factory.create(modelInterfaceProvider, viewProvider, errorHandlerProvider));
  }

  private TemplateOperationActivity injectTemplateOperationActivity(
      TemplateOperationActivity instance) {
    // The first get builds the presenter together with the model interface, view and error handler
    // it depends on; later injections receive the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TemplateOperationActivity activity) {
    injectTemplateOperationActivity(activity);
  }

  /**
   * Both setters reject null at once and build rejects an unset value, so a component never starts
   * with either input absent.
   */
  public static final class TemplateOperationComponentBuilder {
    private ActivityModule module;

    private AppComponent appComponent;

    private TemplateOperationComponentBuilder() {
    }

    public TemplateOperationComponentBuilder setModule(ActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public TemplateOperationComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TemplateOperationComponent build() {
      if (module == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new TemplateOperationComponentImpl(this);
    }

    /**
     * Static accessor that initialize uses to hand the app component to the two nested providers.
     */
    static AppComponent getAppComponent(TemplateOperationComponentBuilder builder) {
      return builder.appComponent;
    }

    static ActivityModule getModule(TemplateOperationComponentBuilder builder) {
      return builder.module;
    }
  }

  /**
   * Adapts AppComponent.repositoryManager to a Provider; checkNotNull turns a null result into a
   * NullPointerException carrying the given message.
   */
  private static class ServiceManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the app-wide RxErrorHandler, with the same null check.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
