package com.android.photo.xjxx.app.abilitylist.home;

import contract.AbilityHomeComponentContract;
import contract.AbilityHomeListModel_Factory;
import contract.AbilityHomeListPresenter_Factory;
import contract.AbilityHomeModelContract;
import contract.AbilityHomeView;
import contract.FragmentModule;
import contract.FragmentModule_ProvideModelInterfaceFactory;
import contract.FragmentModule_ProvideViewFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import xe.h_2;

/**
 * Wires the home list fragment. The model comes from the app's repository manager, the view and
 * model interface from FragmentModule, and the presenter from those plus the app's error handler.
 */
public final class AbilityHomeComponent implements AbilityHomeComponentContract {
  private mg.a_2<AbilityHomeModelContract> modelInterfaceProvider;

  private mg.a_2<AbilityHomeListModel> modelProvider;

  private mg.a_2<AbilityHomeView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private mg.a_2<AbilityHomeListPresenter> presenterProvider;

  private AbilityHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The order matters. The model provider must exist before the model-interface provider that
    // takes it, and the view, model-interface and error-handler providers must all exist before
    // the presenter provider.
    this.modelProvider =
        lg.a_2.b(AbilityHomeListModel_Factory.create(repositoryManagerProvider =
            new RepositoryManagerProvider(builder.appComponent)));

    this.modelInterfaceProvider =
        lg.a_2.b(FragmentModule_ProvideModelInterfaceFactory.create(builder.fragmentModule, modelProvider));

    this.viewProvider =
        lg.a_2.b(FragmentModule_ProvideViewFactory.create(builder.fragmentModule));

    // This provider is not wrapped, so every get() asks the app component again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.presenterProvider =
        lg.a_2.b(AbilityHomeListPresenter_Factory.create(modelInterfaceProvider,
            viewProvider,
            errorHandlerProvider));
  }

  @Override
  public void inject(AbilityHomeListFragment fragment) {
    injectFragment(fragment);
  }

  private AbilityHomeListFragment injectFragment(AbilityHomeListFragment instance) {
    // The presenter is obtained once per inject call and handed to the fragment.
    com.jess.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private ve.a_2 appComponent;

    private Builder() {
    }

    public AbilityHomeComponentContract build() {
      // Both modules are required, and build fails fast with IllegalStateException naming
      // whichever one is missing.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ve.a_2.class.getCanonicalName() + " must be set");
      }
      return new AbilityHomeComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = lg.d_2.a(fragmentModule);
      return this;
    }

    public Builder appComponent(ve.a_2 appComponent) {
      this.appComponent = lg.d_2.a(appComponent);
      return this;
    }
  }

  private static class ErrorHandlerProvider implements mg.a_2<RxErrorHandler> {
    private final ve.a_2 appComponent;

    ErrorHandlerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return lg.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements mg.a_2<h_2> {
    private final ve.a_2 appComponent;

    RepositoryManagerProvider(ve.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public h_2 get() {
      return lg.d_2.b(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
