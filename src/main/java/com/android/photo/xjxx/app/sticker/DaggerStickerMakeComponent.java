/*
 * Builds the object graph for the sticker-making screen and gives its presenter to a
 * StickerMakeActivity. A Builder collects the StickerMakeModule and the AppComponent, both
 * required. initialize then wires the providers in dependency order: the app component's
 * repository manager feeds the model provider, which together with the module feeds the
 * StickerModel provider. The module alone supplies the view, and the app component supplies the
 * RxErrorHandler. Those three feed the presenter provider that inject reads from, and each
 * DoubleCheck-wrapped provider creates its value once per component and reuses it afterwards.
 */
package com.android.photo.xjxx.app.sticker;

import app.sticker.mvp.StickerMakeInjector;
import app.sticker.mvp.StickerMakeModelFactory;
import app.sticker.mvp.StickerMakeModule;
import app.sticker.mvp.StickerMakePresenterFactory;
import app.sticker.mvp.StickerModel;
import app.sticker.mvp.StickerModelFactory;
import app.sticker.mvp.StickerMakeView;
import app.sticker.mvp.StickerViewFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseActivity_MembersInjector;

public final class DaggerStickerMakeComponent implements StickerMakeInjector {
  private Provider<StickerModel> apiProvider;

  private Provider<StickerMakePresenter> stickerMakePresenterProvider;

  private RxErrorHandlerFactory rxErrorHandlerFactory;

  private Provider<StickerMakeModel> stickerMakeModelProvider;

  private Provider<StickerMakeView> viewProvider;

  private AppHelperFactory appHelperFactory;

  private DaggerStickerMakeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is assigned only after the fields passed into its factory,
   * so moving a line above its inputs would hand that factory a null field. The AppHelperFactory
   * is created and stored inside the same expression that builds the model provider.
   */
  private void initialize(final Builder builder) {
    this.stickerMakeModelProvider =
        DoubleCheck.provider(StickerMakeModelFactory.create(
            this.appHelperFactory = new AppHelperFactory(builder.appComponent)));

    this.apiProvider =
        DoubleCheck.provider(
            StickerModelFactory.create(builder.stickerMakeModule, stickerMakeModelProvider));

    this.viewProvider =
        DoubleCheck.provider(StickerViewFactory.create(builder.stickerMakeModule));

    // This one is not wrapped in DoubleCheck, so every get asks the app component again for its
    // error handler.
    this.rxErrorHandlerFactory = new RxErrorHandlerFactory(builder.appComponent);

    this.stickerMakePresenterProvider =
        DoubleCheck.provider(
            StickerMakePresenterFactory.create(apiProvider, viewProvider, rxErrorHandlerFactory));
  }

  @Override
  public void inject(StickerMakeActivity stickerMakeActivity) {
    injectStickerMakeActivity(stickerMakeActivity);
  }

  /**
   * Sets mPresenter through the base activity's members injector. Because the presenter provider
   * is memoized, repeated inject calls on one component hand out the same presenter.
   */
  private StickerMakeActivity injectStickerMakeActivity(
      StickerMakeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, stickerMakePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private StickerMakeModule stickerMakeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing class if either dependency was never set.
     * The setters below already reject null arguments through checkNotNull.
     */
    public StickerMakeInjector build() {
      if (stickerMakeModule == null) {
        throw new IllegalStateException(StickerMakeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStickerMakeComponent(this);
    }

    public Builder stickerMakeModule(StickerMakeModule stickerMakeModule) {
      this.stickerMakeModule = Preconditions.checkNotNull(stickerMakeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the AppComponent's repository manager to a Provider so it can be passed to the model
   * factory. It keeps no cached value of its own.
   */
  private static class AppHelperFactory implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppHelperFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from appComponent.repositoryManager() throws with this message.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerFactory implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerFactory(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
