/*
 * Wires, with Dagger's runtime helpers, the objects a MineFragment needs and puts the finished
 * presenter into the fragment. The builder must receive a MineModule and an AppComponent before
 * build creates the component. initialize wraps each AppComponent accessor in a small Provider and
 * chains factories: the model feeds the contract, and the contract, view and error handler feed
 * the presenter. Each factory-built provider is wrapped in DoubleCheck, so within one component
 * the model, contract, view and presenter are each created once and then reused.
 */
package com.android.photo.xjxx.app.mine;

import android.app.Application;

import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import mine.MineContract;
import mine.MineFragmentInjector;
import mine.MineModelFactory;
import mine.MineModule;
import mine.MineContractFactory;
import mine.MinePresenterFactory;
import mine.MineView;
import mine.MineViewFactory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.base.BaseFragment_MembersInjector;

public final class MineComponentImpl implements MineFragmentInjector {
  private Provider<MineModel> mineModelProvider;

  private Provider<MineContract> modelContractProvider;

  private Provider<MineView> viewContractProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Private, so instances come only from MineComponentBuilder.build, which has already checked
   * that both inputs are set.
   */
  private MineComponentImpl(MineComponentBuilder builder) {
    initialize(builder);
  }

  public static MineComponentBuilder builder() {
    return new MineComponentBuilder();
  }

  /**
   * Each provider is created after the providers it is handed: app-level ones first, then model,
   * contract and view, and the presenter last.
   */
  private void initialize(final MineComponentBuilder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    // DoubleCheck.provider memoizes, so the first get() builds the model and every later call
    // returns that same object.
    this.mineModelProvider = DoubleCheck.provider(MineModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelContractProvider = DoubleCheck.provider(MineContractFactory.create(builder.mineModule, mineModelProvider));
    // The view comes only from the MineModule given to the builder.
    this.viewContractProvider = DoubleCheck.provider(MineViewFactory.create(builder.mineModule));
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    // Because this provider is memoized, a second fragment injected through the same component
    // receives the same presenter as the first.
    this.minePresenterProvider = DoubleCheck.provider(MinePresenterFactory.create(modelContractProvider, viewContractProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  /**
   * The get() call here is what first triggers creation of the whole model, contract and presenter
   * chain.
   */
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, minePresenterProvider.get());
    return instance;
  }

  /**
   * Defers to AppComponent on each get(); Preconditions.checkNotNull throws NullPointerException
   * if the component returns null. The three providers below follow the same pattern.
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

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class MineComponentBuilder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private MineComponentBuilder() {}

    /**
     * The setters reject a null argument at once, while these checks catch a setter that was never
     * called; for example, omitting appComponent(...) fails here with IllegalStateException.
     */
    public MineFragmentInjector build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineComponentImpl(this);
    }

    public MineComponentBuilder mineModule(MineModule mineModule) {
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public MineComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
