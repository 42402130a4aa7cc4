/*
 * Builds the object graph for MainActivity. MainComponentBuilder collects a MainModule and an
 * AppComponent, and build refuses to go on until both are set. initialize then wires the providers
 * in dependency order: repository manager, model, model contract, view contract and error handler,
 * ending with the presenter. inject hands the single presenter instance to the activity through
 * BaseActivity_MembersInjector.
 */
package com.android.photo.xjxx.app.main;

import main.MainComponent;
import main.MainContractFactory;
import main.MainModule;
import main.MainModelContract;
import main.MainModelFactory;
import main.MainPresenterFactory;
import main.MainViewContract;
import main.MainViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseActivity_MembersInjector;

/**
 * 首页
 * 
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Adapts the AppComponent to a Provider so the model factory can pull the repository manager
   * lazily, on each get.
   */
  private ServiceProvider dataProvider;

  private Provider<MainModel> modelProvider;

  private Provider<MainModelContract> contractProvider;

  private Provider<MainViewContract> repositoryProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<MainPresenter> presenterProvider;

  private DaggerMainComponent(MainComponentBuilder builder) {
    initialize(builder);
  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainComponentBuilder builder) {

    this.dataProvider = new ServiceProvider(builder.appComponent);
    // DoubleCheck memoizes its factory: the first get builds the instance and every later get
    // returns that same object. The model, both contracts and the presenter are therefore each
    // built at most once per component.
    this.modelProvider =
        DoubleCheck.provider(
            MainModelFactory.create(dataProvider));
    // Each factory is given the provider object held in the field at this moment. The assignment
    // order must therefore follow dependencies, or a factory would capture a null field.
    this.contractProvider =
        DoubleCheck.provider(
            MainContractFactory.create(builder.module, modelProvider));
    this.repositoryProvider =
        DoubleCheck.provider(MainViewFactory.create(builder.module));
    // This provider is not wrapped in DoubleCheck, so every get asks the AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            MainPresenterFactory.create(contractProvider, repositoryProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectActivity(mainActivity);
  }

  private MainActivity injectActivity(MainActivity instance) {
    // The first injection triggers the whole chain: the presenter pulls the contracts, which pull
    // the model, which pulls the repository manager.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class MainComponentBuilder {
    private MainModule module;

    private AppComponent appComponent;

    private MainComponentBuilder() {
    }

  
    public MainComponentBuilder setModule(MainModule module) {
      // checkNotNull throws on a null argument, so the field stays null only if this setter is
      // never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

  
    public MainComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails fast with IllegalStateException naming whichever dependency was never supplied,
     * checking the module first.
     */
    public MainComponent build() {
      if (module == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }
  }

  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from repositoryManager() becomes a NullPointerException carrying this message
      // rather than a null injected into the model.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
