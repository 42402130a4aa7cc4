/*
 * Dagger component that builds the AI creation home presenter and injects it into the fragment.
 * The Builder requires a view module and the app component. initialize wires providers from the
 * repository manager through the model to the model interface, plus one for the view. inject
 * creates a new presenter from those providers, sets its error handler from the app component, and
 * stores it as the fragment's mPresenter.
 */
package com.android.photo.xjxx.app.aicreate.home;

import aicreatehome.AiCreateHomeComponent;
import aicreatehome.AiCreateHomeFragmentModule_ProvideViewFactory;
import aicreatehome.AiCreateHomeModelInterface;
import aicreatehome.AiCreateHomeModelModule_ProvideModelFactory;
import aicreatehome.AiCreateHomePresenterFactory;
import aicreatehome.AiCreateHomePresenterModule_ProvideModelInterfaceFactory;
import aicreatehome.AiCreateHomeView;
import aicreatehome.AiCreateHomeViewModule;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.base.BaseFragment_MembersInjector;

public final class DaggerAiCreateHomeComponent implements AiCreateHomeComponent {
  private AppComponent appComponent;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AiCreateHomeModel> homeModelProvider;

  private Provider<AiCreateHomeModelInterface> modelInterfaceProvider;

  private Provider<AiCreateHomeView> viewProvider;

  private DaggerAiCreateHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new presenter is made on every call, while the model interface and view passed to it come
   * from memoized providers and are shared.
   */
  private AiCreateHomePresenter getPresenter() {
    return injectPresenter(AiCreateHomePresenterFactory.create(modelInterfaceProvider.get(), viewProvider.get()));
  }

  /**
   * DoubleCheck wraps each factory so it runs at most once per component. The repository manager
   * provider is not wrapped and asks the app component on every get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.homeModelProvider = DoubleCheck.provider(AiCreateHomeModelModule_ProvideModelFactory.create(repositoryManagerProvider));
    // The same view module supplies the model interface, built from the model provider, and the
    // view.
    this.modelInterfaceProvider = DoubleCheck.provider(AiCreateHomePresenterModule_ProvideModelInterfaceFactory.create(builder.fragmentModule, homeModelProvider));
    this.viewProvider = DoubleCheck.provider(AiCreateHomeFragmentModule_ProvideViewFactory.create(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  private AiCreateHomeFragment injectFragment(AiCreateHomeFragment instance) {
    // The presenter is stored through BaseFragment's members injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, getPresenter());
    return instance;
  }

  private AiCreateHomePresenter injectPresenter(AiCreateHomePresenter instance) {
    // A null from appComponent.rxErrorHandler() throws NullPointerException with this message instead of being
    // injected.
    AiCreateHomePresenterInjector.injectErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(AiCreateHomeFragment Fragment) {
    injectFragment(Fragment);
  }

  public static final class Builder {
    private AiCreateHomeViewModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters reject null at once with a NullPointerException. build rejects a value that was
     * never set with an IllegalStateException naming the missing type.
     */
    public Builder setViewModule(AiCreateHomeViewModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AiCreateHomeComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(AiCreateHomeViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAiCreateHomeComponent(this);
    }
  }

  /**
   * Reads the repository manager from the app component on each get and turns a null result into a
   * NullPointerException with the message shown.
   */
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
