/*
 * Wires a VrbtListPresenter into a VrbtListFragment from an AppComponent and a supplied
 * IVrbtListView. The Builder collects both inputs and refuses to build until each is set; the
 * constructor then builds a chain of providers in initialize, where four small adapter classes
 * read the repository manager, Gson, Application and RxErrorHandler from the AppComponent on
 * demand. The model and presenter providers are wrapped in DoubleCheck, so one component instance
 * reuses the same model and presenter for every inject call.
 */
package com.android.photo.xjxx.app.operator;

import android.app.Application;

import com.google.gson.Gson;

import com.jess.arms.base.BaseFragment_MembersInjector;

import contract.IVrbtListView;
import vrbt.VrbtListModelFactory;
import vrbt.VrbtListPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.InstanceFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds the presenter for VrbtListFragment from the core component and the supplied
 * IVrbtListView.
 */
public final class DaggerVrbtListComponent implements VrbtListComponent {
  /**
   * The providers below are all created once in initialize and read nothing from the AppComponent
   * until their get is called.
   */
  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<VrbtListModel> modelProvider;

  private Provider<IVrbtListView> repositoryProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<VrbtListPresenter> presenterProvider;

  private DaggerVrbtListComponent(DaggerVrbtListComponent.Builder builder) {

    initialize(builder);
  }

  public static VrbtListComponent.Builder builder() {
    return new DaggerVrbtListComponent.Builder();
  }

  private void initialize(final DaggerVrbtListComponent.Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps the first VrbtListModel it builds and returns it on every later get.
    this.modelProvider = DoubleCheck.provider(VrbtListModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    // InstanceFactory returns the builder's view object as it is; the builder has already rejected
    // null.
    this.repositoryProvider = InstanceFactory.create(builder.repository);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Built last because the presenter factory takes the model, view and error handler providers
    // made above.
    this.presenterProvider =
        DoubleCheck.provider(
            VrbtListPresenterFactory.create(
                modelProvider, repositoryProvider, errorHandlerProvider));
  }

  @Override
  public void inject(VrbtListFragment VrbtListFragment) {
    injectVrbtListFragment(VrbtListFragment);
  }

  /**
   * Sets the fragment's presenter through BaseFragment's members injector; since presenterProvider
   * is DoubleCheck-wrapped, two fragments injected from one component get the same presenter.
   */
  private VrbtListFragment injectVrbtListFragment(VrbtListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements VrbtListComponent.Builder {
    private AppComponent appComponent;

    private IVrbtListView repository;

    @Override
    public VrbtListComponent build() {
      // A missing input fails here with an IllegalStateException naming its type, instead of later
      // as a null inside a provider.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (repository == null) {
        throw new IllegalStateException(IVrbtListView.class.getCanonicalName() + " must be set");
      }
      return new DaggerVrbtListComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at the setter already, so build's checks only catch a setter that was
      // never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder repository(IVrbtListView repository) {
      this.repository = Preconditions.checkNotNull(repository);
      return this;
    }
  }

  /**
   * Each of the four provider classes asks the AppComponent on every get and throws if it returns
   * null.
   */
  private static class ServiceProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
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
