/*
 * Builds the object graph for the dance browser activity and puts a presenter into it. The builder
 * must receive both a DanceBrowserModule and an AppComponent, or build() throws
 * IllegalStateException. The constructor then runs initialize, which chains providers from the
 * repository manager to the model, the repository, the view, the error handler and finally the
 * presenter. injectActivity takes the presenter from the last provider and sets it on the
 * activity. The model, repository, view and presenter providers are wrapped in DoubleCheck, so
 * each object is created once per component, and every activity injected by the same component
 * gets the same presenter.
 */
package com.android.photo.xjxx.app.dance.browser;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dancebrowser.DanceBrowserActivityInjector;
import dancebrowser.DanceBrowserModel_Factory;
import dancebrowser.DanceBrowserModule;
import dancebrowser.DanceBrowserModule_ProvideRepositoryFactory;
import dancebrowser.DanceBrowserModule_ProvideViewFactory;
import dancebrowser.DanceBrowserPresenter_Factory;
import dancebrowser.DanceBrowserRepository;
import dancebrowser.DanceBrowserView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class DanceBrowserComponent implements DanceBrowserActivityInjector {
  private Provider<DanceBrowserModel> danceBrowserModelProvider;

  private Provider<DanceBrowserRepository> modelContractProvider;

  /**
   * Has no cache of its own and asks the app component each time get() is called. Because the
   * model provider wraps it in DoubleCheck, in practice it is read once.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<DanceBrowserView> viewContractProvider;

  private Provider<DanceBrowserPresenter> presenterProvider;

  /**
   * Private, so it can only be reached through DanceBrowserComponentBuilder.build(), which has
   * already rejected a missing module or app component.
   */
  private DanceBrowserComponent(DanceBrowserComponentBuilder builder) {

    initialize(builder);

  }

  public static DanceBrowserComponentBuilder builder() {
    return new DanceBrowserComponentBuilder();
  }

  /**
   * Each provider is created after the providers passed to its factory. Moving a line above the
   * one that sets its input would hand a null provider to that factory.
   */
  private void initialize(final DanceBrowserComponentBuilder builder) {



    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck makes the model a lazy singleton for this component: the factory runs on the
    // first get() and later calls return the same object.
    this.danceBrowserModelProvider =
        DoubleCheck.provider(DanceBrowserModel_Factory.create(repositoryManagerProvider));

    this.modelContractProvider = DoubleCheck.provider(DanceBrowserModule_ProvideRepositoryFactory.create(builder.danceBrowserModule, danceBrowserModelProvider));

    this.viewContractProvider = DoubleCheck.provider(DanceBrowserModule_ProvideViewFactory.create(builder.danceBrowserModule));
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Gets its RxErrorHandler through the constructor factory, not through a field injector. Being
    // DoubleCheck-wrapped, one presenter is shared by all injectActivity calls on this component.
    this.presenterProvider = DoubleCheck.provider(DanceBrowserPresenter_Factory.create(modelContractProvider, viewContractProvider, errorHandlerProvider));


  }

  @Override
  public void injectActivity(DanceBrowserActivity danceBrowserActivity) {
    injectDanceBrowserActivity(danceBrowserActivity);
  }

  /**
   * Calling presenterProvider.get() here is what creates the whole chain of model, repository,
   * view and presenter on first use.
   */
  private DanceBrowserActivity injectDanceBrowserActivity(DanceBrowserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Adapts the AppComponent accessor to a Provider. It throws NullPointerException with the given
   * message if repositoryManager() returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as RepositoryManagerProvider, but for the app-wide RxErrorHandler. It is looked
   * up on each get(), and null is rejected.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters reject null at once through checkNotNull. build() rejects fields that were never set,
   * so initialize can read both fields without checks.
   */
  public static final class DanceBrowserComponentBuilder {
    private DanceBrowserModule danceBrowserModule;

    private AppComponent appComponent;

    private DanceBrowserComponentBuilder() {
    }

    public DanceBrowserComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so when neither value is set the exception names
     * DanceBrowserModule.
     */
    public DanceBrowserActivityInjector build() {
      if (danceBrowserModule == null) {
        throw new IllegalStateException(DanceBrowserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DanceBrowserComponent(this);
    }

    public DanceBrowserComponentBuilder setDanceBrowserModule(DanceBrowserModule module) {
      this.danceBrowserModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
