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

/**
 * Builds the mine screen's object graph from a MineModule and an app component, and injects
 * MineFragment with its presenter.
 */
public final class MineComponentImpl implements MineFragmentInjector {
  private mg.a_2<MineModel> mineModelProvider;

  private mg.a_2<MineContract> modelContractProvider;

  private mg.a_2<MineView> viewContractProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private mg.a_2<MinePresenter> minePresenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Reachable only through MineComponentBuilder.build, which has already checked both inputs.
   */
  private MineComponentImpl(MineComponentBuilder builder) {
    initialize(builder);
  }

  public static MineComponentBuilder builder() {
    return new MineComponentBuilder();
  }

  /**
   * Order matters. Every provider must exist before the factory that takes it, so the app
   * component providers come first and the presenter provider comes last.
   */
  private void initialize(final MineComponentBuilder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider =
        new GsonProvider(builder.appComponent);
    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);
    this.mineModelProvider = lg.a_2.b(MineModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.modelContractProvider = lg.a_2.b(MineContractFactory.create(builder.mineModule, mineModelProvider));
    this.viewContractProvider = lg.a_2.b(MineViewFactory.create(builder.mineModule));
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);
    this.minePresenterProvider = lg.a_2.b(MinePresenterFactory.create(modelContractProvider, viewContractProvider, errorHandlerProvider));
  }

  @Override
  public void inject(MineFragment fragment) {
    injectMineFragment(fragment);
  }

  private MineFragment injectMineFragment(MineFragment instance) {
    // The presenter is taken from minePresenterProvider on every inject call.
    com.jess.arms.base.b_2.a(instance, minePresenterProvider.get());
    return instance;
  }

  /**
   * This provider and the three below call the app component on every get and keep no value
   * themselves.
   */
  private static class RepositoryManagerProvider implements mg.a_2<xe.h_2> {
    private final ve.a_2 appComponent;

    RepositoryManagerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public xe.h_2 get() {
      return lg.d_2.b(
          appComponent.g(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements mg.a_2<Gson> {
    private final ve.a_2 appComponent;

    GsonProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return lg.d_2.b(
          appComponent.d(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements mg.a_2<Application> {
    private final ve.a_2 appComponent;

    ApplicationProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return lg.d_2.b(
          appComponent.b(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    ErrorHandlerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return lg.d_2.b(
          appComponent.e(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class MineComponentBuilder {
    private MineModule mineModule;

    private ve.a_2 appComponent;

    private MineComponentBuilder() {}

    /**
     * Fails fast with IllegalStateException, naming the missing piece, when mineModule or
     * appComponent was never set.
     */
    public MineFragmentInjector build() {
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
      }
      return new MineComponentImpl(this);
    }

    /**
     * Returns the builder so the setters can be chained before build.
     */
    public MineComponentBuilder mineModule(MineModule mineModule) {
      this.mineModule = lg.d_2.a(mineModule);
      return this;
    }

    public MineComponentBuilder appComponent(ve.a_2 appComponent) {
      this.appComponent = lg.d_2.a(appComponent);
      return this;
    }
  }
}
