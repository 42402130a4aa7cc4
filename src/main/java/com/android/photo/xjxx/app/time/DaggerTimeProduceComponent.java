/*
 * Builds the object graph for the time-produce screen. The builder requires a TimeProduceModule
 * and an AppComponent, and initialize wires the providers in a chain. The AppComponent's
 * repository manager feeds the model, and the model feeds the module's data source. The data
 * source, the module's view and the app's RxErrorHandler then feed the presenter. The model, data
 * source, view and presenter providers are wrapped in DoubleCheck, so each is created once per
 * component and reused, and inject hands that single presenter to the activity through
 * BaseActivity's member injector.
 */
package com.android.photo.xjxx.app.time;

import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

import time.inject.TimeProduceComponent;
import time.inject.TimeProduceDataSource;
import time.inject.TimeProduceModelFactory;
import time.inject.TimeProduceModule;
import time.inject.TimeProduceModule_ProvideDataSourceFactory;
import time.inject.TimeProduceModule_ProvideViewFactory;
import time.inject.TimeProducePresenterFactory;
import time.inject.TimeProduceView;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;

public final class DaggerTimeProduceComponent implements TimeProduceComponent {
  private AppManagerProvider appManagerProvider;

  private Provider<TimeProduceModel> modelProvider;

  private Provider<TimeProduceDataSource> serviceProvider;

  private Provider<TimeProduceView> viewProvider;

  private Provider<TimeProducePresenter> presenterProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private DaggerTimeProduceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order: each factory receives provider objects already
   * created above, so moving a line ahead of its inputs would hand it a null field.
   */
  private void initialize(final Builder builder) {

    // AppManagerProvider defers calling repositoryManager() on the AppComponent until the model is
    // first built.
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(TimeProduceModelFactory.create(appManagerProvider));
    this.serviceProvider =
        DoubleCheck.provider(
            TimeProduceModule_ProvideDataSourceFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(TimeProduceModule_ProvideViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // DoubleCheck means the first get() in injectActivity builds the presenter, and any later
    // get() returns that same instance.
    this.presenterProvider =
        DoubleCheck.provider(TimeProducePresenterFactory.create(
            serviceProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(TimeProduceActivity activity) {
    injectActivity(activity);
  }

  /**
   * The returned instance only allows chaining; inject ignores it.
   */
  private TimeProduceActivity injectActivity(TimeProduceActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once through Preconditions.checkNotNull, and build rejects a
   * builder where either value was never set, naming the missing type in the
   * IllegalStateException.
   */
  public static final class Builder {
    private TimeProduceModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder setModule(TimeProduceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TimeProduceComponent build() {
      if (module == null) {
        throw new IllegalStateException(TimeProduceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTimeProduceComponent(this);
    }
  }

  /**
   * Adapts the AppComponent to a Provider: each get() asks the component again and throws a
   * NullPointerException if it returns null, rather than passing null into the model.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Works the same way for the app-wide RxErrorHandler, which is fetched only when the presenter
   * is first built.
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
