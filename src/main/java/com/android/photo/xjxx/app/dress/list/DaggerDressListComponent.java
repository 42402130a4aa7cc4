/*
 * Builds and holds the dependency graph for the dress list screen, then hands a presenter to a
 * DressListFragment. The Builder needs both a DressListModule and an AppComponent before it can
 * build. initialize then chains the providers: the app component supplies the repository manager,
 * which feeds the model, which feeds the api. The module supplies the api and the view, and the
 * app component supplies the error handler. The presenter provider combines the api, view and
 * error-handler providers. The model, api, view and presenter are each wrapped in DoubleCheck, so
 * each is created once per component and reused after that.
 */
package com.android.photo.xjxx.app.dress.list;

import com.jess.arms.di.component.AppComponent;

import com.jess.arms.integration.IRepositoryManager;

import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import dresslist.DressListApi;
import dresslist.DressListApiFactory;
import dresslist.DressListFragmentInjector;
import dresslist.DressListModelFactory;
import dresslist.DressListModule;
import dresslist.DressListPresenterFactory;
import dresslist.DressListView;
import dresslist.DressListViewFactory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerDressListComponent implements DressListFragmentInjector {
  private Provider<DressListPresenter> obdeTroPresenterProvider;

  private Provider<DressListApi> obdeTroApiProvider;

  private Provider<DressListModel> obdeTroModelProvider;

  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<DressListView> obdeTroViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  /**
   * Private, so the only way in is through Builder.build, which has already checked that both
   * inputs were set.
   */
  private DaggerDressListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory takes the providers built before it: the model provider has
   * to exist before the api factory is created, and the api and view providers have to exist
   * before the presenter factory, or a factory would keep a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    // DoubleCheck makes the first get() create the model and every later get() return that same
    // instance.
    this.obdeTroModelProvider =
        DoubleCheck.provider(DressListModelFactory.create(repositoryManagerProvider));

    this.obdeTroApiProvider =
        DoubleCheck.provider(
            DressListApiFactory.create(builder.obdeTroModule, obdeTroModelProvider));

    this.obdeTroViewProvider =
        DoubleCheck.provider(DressListViewFactory.create(builder.obdeTroModule));

    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.obdeTroPresenterProvider =
        DoubleCheck.provider(
            DressListPresenterFactory.create(
                obdeTroApiProvider, obdeTroViewProvider, errorHandlerProvider));
  }

  @Override
  public void inject(DressListFragment fragment) {
    injectMembers(fragment);
  }

  /**
   * The presenter comes from a DoubleCheck provider, so injecting two fragments through one
   * component gives both the same presenter instance.
   */
  private DressListFragment injectMembers(DressListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, obdeTroPresenterProvider.get());
    return instance;
  }

  /**
   * Asks the app component again on each get() and keeps nothing itself; any caching comes from
   * the DoubleCheck wrappers that use it.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the app component returns null.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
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

  public static final class Builder {
    private DressListModule obdeTroModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either setter was never called.
     */
    public DressListFragmentInjector build() {
      if (obdeTroModule == null) {
        throw new IllegalStateException(
            DressListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDressListComponent(this);
    }

    public Builder obdeTroModule(DressListModule obdeTroModule) {
      // checkNotNull rejects a null argument right away, so the null checks in build only catch a
      // setter that was never called.
      this.obdeTroModule = Preconditions.checkNotNull(obdeTroModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
