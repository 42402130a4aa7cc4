/*
 * Builds the dependency graph for the beauty screen by hand. The app component supplies the
 * repository manager and the error handler, and the module supplies the view and the model
 * contract. These feed one presenter, which inject stores in the activity's mPresenter. Providers
 * wrapped in DoubleCheck create their object once per component and return the same one on later
 * get calls. build fails until both the app component and the module have been set.
 */
package com.android.photo.xjxx.app.beauty;

import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import produce.ActivityComponent;
import produce.BeautyProduceModelApi;
import produce.BeautyProduceModelFactory;
import produce.BeautyProduceModule;
import produce.BeautyProducePresenterFactory;
import produce.BeautyProduceView;
import produce.ProvideBeautyProduceModelFactory;
import produce.ProvideBeautyProduceViewFactory;

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class BeautyProduceComponent implements ActivityComponent {
  private Provider<BeautyProduceModel> modelProvider;

  /**
   * Supplies the app component's repository manager, which the model factory is built from.
   */
  private AppComponentProvider presenterInjector;

  private Provider<BeautyProduceModelApi> modelContractProvider;

  private Provider<BeautyProduceView> viewProvider;

  /**
   * Given to the presenter factory; it fetches the handler from the app component on every get.
   */
  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<BeautyProducePresenter> presenterProvider;

  private BeautyProduceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * As set by the Builder methods, activityModuleHolder holds the AppComponent and
   * appComponentHolder holds the BeautyProduceModule. Each provider is built from ones made above
   * it, so this order has to stay: model, then model contract and view, then presenter.
   */
  private void initialize(final Builder builder) {
    this.presenterInjector = new AppComponentProvider(builder.activityModuleHolder);
    this.modelProvider =
        DoubleCheck.provider(BeautyProduceModelFactory.create(presenterInjector));
    this.modelContractProvider = DoubleCheck.provider(ProvideBeautyProduceModelFactory.create(builder.appComponentHolder, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(ProvideBeautyProduceViewFactory.create(builder.appComponentHolder));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityModuleHolder);
    this.presenterProvider =
        DoubleCheck.provider(
            BeautyProducePresenterFactory.create(modelContractProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(BeautyProduceActivity beautyProduceActivity) {
      injectActivity(beautyProduceActivity);
  }

  private BeautyProduceActivity injectActivity(BeautyProduceActivity instance) {
    // presenterProvider is DoubleCheck-wrapped, so two injections from the same component get the
    // same presenter.
    BaseActivity_MembersInjector.injectMPresenter(
            instance, presenterProvider.get());
    return instance;
  }

  private static class AppComponentProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager fails here with a NullPointerException before it can reach the
      // model.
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

  public static final class Builder {
    private AppComponent activityModuleHolder;

    private BeautyProduceModule appComponentHolder;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null right away, so build can fail only for a setter that was never
      // called.
      this.activityModuleHolder = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder activityModule(BeautyProduceModule activityModule) {
      this.appComponentHolder = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public ActivityComponent build() {
      // The module is checked first, then the app component; the result is returned as the
      // ActivityComponent interface.
      if (appComponentHolder == null) {
        throw new IllegalStateException(BeautyProduceModule.class.getCanonicalName()
            + " must be set");
      }
      if (activityModuleHolder == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BeautyProduceComponent(this);
    }
  }
}
