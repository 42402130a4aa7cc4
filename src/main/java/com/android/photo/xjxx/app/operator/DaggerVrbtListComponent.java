package com.android.photo.xjxx.app.operator;

import android.app.Application;

import com.google.gson.Gson;

import com.jess.arms.base.BaseFragment_MembersInjector;

import vrbt.ImageProcessor;
import vrbt.VrbtListModelFactory;
import vrbt.VrbtListPresenterFactory;

import injection.CachedProvider;
import injection.Checks;
import injection.InstanceProvider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import provider.ValueProvider;

import di.CoreComponent;

import data.DataRepository;

/**
 * Builds the presenter for VrbtListFragment from the core component and the supplied
 * ImageProcessor.
 */
public final class DaggerVrbtListComponent implements VrbtListComponent {
  private ServiceProvider serviceProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ValueProvider<VrbtListModel> modelProvider;

  private ValueProvider<ImageProcessor> repositoryProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ValueProvider<VrbtListPresenter> presenterProvider;

  private DaggerVrbtListComponent(DaggerVrbtListComponent.Builder builder) {

    initialize(builder);
  }

  public static VrbtListComponent.Builder builder() {
    return new DaggerVrbtListComponent.Builder();
  }

  /**
   * Order matters. The model factory needs the service, Gson and application providers, and the
   * presenter factory needs the model, repository and error handler providers, so each must exist
   * before it is passed on.
   */
  private void initialize(final DaggerVrbtListComponent.Builder builder) {
    this.serviceProvider = new ServiceProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider = CachedProvider.of(VrbtListModelFactory.create(serviceProvider, gsonProvider, applicationProvider));
    this.repositoryProvider = InstanceProvider.of(builder.repository);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        CachedProvider.of(
            VrbtListPresenterFactory.create(
                modelProvider, repositoryProvider, errorHandlerProvider));
  }

  @Override
  public void inject(VrbtListFragment VrbtListFragment) {
    injectVrbtListFragment(VrbtListFragment);
  }

  /**
   * Only the presenter is injected.
   */
  private VrbtListFragment injectVrbtListFragment(VrbtListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  private static final class Builder implements VrbtListComponent.Builder {
    private CoreComponent appComponent;

    private ImageProcessor repository;

    /**
     * Both appComponent and repository must be set. build fails with an IllegalStateException
     * naming the missing type.
     */
    @Override
    public VrbtListComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(CoreComponent.class.getCanonicalName() + " must be set");
      }
      if (repository == null) {
        throw new IllegalStateException(ImageProcessor.class.getCanonicalName() + " must be set");
      }
      return new DaggerVrbtListComponent(this);
    }

    @Override
    public Builder appComponent(CoreComponent appComponent) {
      this.appComponent = Checks.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder repository(ImageProcessor repository) {
      this.repository = Checks.checkNotNull(repository);
      return this;
    }
  }

  /**
   * Each get() asks the core component again, and nothing is stored here. A null result is
   * rejected with the given message instead of being passed on.
   */
  private static class ServiceProvider implements ValueProvider<DataRepository> {
    private final CoreComponent appComponent;

    ServiceProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataRepository get() {
      return Checks.checkNotNullFromComponent(appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements ValueProvider<Gson> {
    private final CoreComponent appComponent;

    GsonProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Checks.checkNotNullFromComponent(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements ValueProvider<Application> {
    private final CoreComponent appComponent;

    ApplicationProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Checks.checkNotNullFromComponent(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements ValueProvider<RxErrorHandler> {
    private final CoreComponent appComponent;

    ErrorHandlerProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Checks.checkNotNullFromComponent(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
