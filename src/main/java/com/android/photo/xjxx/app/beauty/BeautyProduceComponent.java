package com.android.photo.xjxx.app.beauty;

import lg.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import produce.ActivityComponent;
import produce.BeautyProduceModelApi;
import produce.BeautyProduceModelFactory;
import produce.BeautyProduceModule;
import produce.BeautyProducePresenterFactory;
import produce.BeautyProduceView;
import produce.ProvideBeautyProduceModelFactory;
import produce.ProvideBeautyProduceViewFactory;

import xe.h_2;

/**
 * Builds the model, view and presenter for this screen and gives the presenter to the activity.
 */
public final class BeautyProduceComponent implements ActivityComponent {
  private mg.a_2<BeautyProduceModel> modelProvider;

  private AppComponentProvider presenterInjector;

  private mg.a_2<BeautyProduceModelApi> modelContractProvider;

  private mg.a_2<BeautyProduceView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private mg.a_2<BeautyProducePresenter> presenterProvider;

  private BeautyProduceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones created before it. The presenter comes last,
   * from the model contract, the view and the error handler.
   */
  private void initialize(final Builder builder) {
    // The holder names are swapped. activityModuleHolder holds the app component, and
    // appComponentHolder holds the BeautyProduceModule.
    this.presenterInjector = new AppComponentProvider(builder.activityModuleHolder);
    this.modelProvider =
        lg.a_2.b(BeautyProduceModelFactory.create(presenterInjector));
    this.modelContractProvider = lg.a_2.b(ProvideBeautyProduceModelFactory.create(builder.appComponentHolder, modelProvider));
    this.viewProvider =
        lg.a_2.b(ProvideBeautyProduceViewFactory.create(builder.appComponentHolder));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.activityModuleHolder);
    this.presenterProvider =
        lg.a_2.b(
            BeautyProducePresenterFactory.create(modelContractProvider, viewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(BeautyProduceActivity beautyProduceActivity) {
      injectActivity(beautyProduceActivity);
  }

  private BeautyProduceActivity injectActivity(BeautyProduceActivity instance) {
    com.jess.arms.base.a_2.a(
            instance, presenterProvider.get());
    return instance;
  }

  private static class AppComponentProvider implements mg.a_2<h_2> {
    private final ve.a_2 appComponent;

    AppComponentProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {
      return d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    ErrorHandlerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ve.a_2 activityModuleHolder;

    private BeautyProduceModule appComponentHolder;

    private Builder() {
    }

    public Builder appComponent(ve.a_2 appComponent) {
      this.activityModuleHolder = d_2.a(appComponent);
      return this;
    }

    public Builder activityModule(BeautyProduceModule activityModule) {
      this.appComponentHolder = d_2.a(activityModule);
      return this;
    }

    /**
     * Both parts are required. build throws IllegalStateException naming the missing one, and the
     * module is checked first.
     */
    public ActivityComponent build() {
      if (appComponentHolder == null) {
        throw new IllegalStateException(BeautyProduceModule.class.getCanonicalName()
            + " must be set");
      }
      if (activityModuleHolder == null) {
        throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
      }
      return new BeautyProduceComponent(this);
    }
  }
}
