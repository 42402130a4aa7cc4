/*
 * Builds the dependency graph for AbilityHomeListFragment. The builder must be given a
 * FragmentModule and an AppComponent. initialize chains these into a repository manager provider,
 * the AbilityHomeListModel, the model interface and view taken from the module, an error handler
 * and, last, the AbilityHomeListPresenter. inject places that presenter into the fragment's
 * mPresenter field. Each provider wrapped in DoubleCheck creates its object once and then returns
 * the same instance, so one component yields one model and one presenter.
 */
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

import com.jess.arms.integration.IRepositoryManager;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment_MembersInjector;

public final class AbilityHomeComponent implements AbilityHomeComponentContract {
  private Provider<AbilityHomeModelContract> modelInterfaceProvider;

  private Provider<AbilityHomeListModel> modelProvider;

  private Provider<AbilityHomeView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AbilityHomeListPresenter> presenterProvider;

  private AbilityHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // repositoryManagerProvider is assigned inline here, inside the model factory call, so the
    // field is set before the model provider exists.
    this.modelProvider =
        DoubleCheck.provider(AbilityHomeListModel_Factory.create(repositoryManagerProvider =
            new RepositoryManagerProvider(builder.appComponent)));

    this.modelInterfaceProvider =
        DoubleCheck.provider(FragmentModule_ProvideModelInterfaceFactory.create(builder.fragmentModule, modelProvider));

    this.viewProvider =
        DoubleCheck.provider(FragmentModule_ProvideViewFactory.create(builder.fragmentModule));

    // This provider is not wrapped in DoubleCheck, so each get asks the AppComponent again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);

    this.presenterProvider =
        DoubleCheck.provider(AbilityHomeListPresenter_Factory.create(modelInterfaceProvider,
            viewProvider,
            errorHandlerProvider));
  }

  @Override
  public void inject(AbilityHomeListFragment fragment) {
    injectFragment(fragment);
  }

  private AbilityHomeListFragment injectFragment(AbilityHomeListFragment instance) {
    // Only mPresenter is injected; calling inject twice on the same component gives both fragments
    // the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public AbilityHomeComponentContract build() {
      // build checks that both dependencies are present; a missing one throws
      // IllegalStateException naming its type.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AbilityHomeComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // checkNotNull throws NullPointerException at once on a null module, so the failure shows up
      // at the call site rather than inside build.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // If the AppComponent returns a null handler, this throws NullPointerException with the
      // message below instead of passing null on.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
