/*
 * Builds the object graph for the text-to-video screen and injects its presenter into the
 * activity. A builder collects the app-wide component and the screen's module, and build refuses
 * to continue unless both are set. initialize then chains providers: the repository manager feeds
 * the model, the model feeds the model contract, and the contract, the view and the app's error
 * handler feed the presenter. The model, contract, view and presenter providers are wrapped in
 * DoubleCheck, so one component instance hands the same presenter to every inject call.
 */
package com.android.photo.xjxx.app.textvideo;

import com.jess.arms.base.BaseActivity_MembersInjector;

import com.jess.arms.di.component.AppComponent;

import javax.inject.Provider;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import mvp.ActivityModule_ProvideModelContractFactory;
import mvp.ModelProviderFactory;
import mvp.PresenterProviderFactory;
import mvp.TextMakeVideoInjector;
import mvp.TextMakeVideoModelContract;
import mvp.TextMakeVideoModule;
import mvp.TextMakeVideoViewContract;
import mvp.ViewProviderFactory;

public final class TextMakeVideoComponent implements TextMakeVideoInjector {
  private AppComponentProvider appProvider;

  private Provider<TextMakeVideoModel> modelProvider;

  private Provider<TextMakeVideoModelContract> modelContractProvider;

  private Provider<TextMakeVideoViewContract> viewProvider;

  private RxErrorHandlerProvider errorHandlerProvider;

  private Provider<TextMakeVideoPresenter> presenterProvider;

  private TextMakeVideoComponent(TextMakeVideoComponentBuilder builder) {
    this.initialize(builder);
  }

  public static TextMakeVideoComponentBuilder createBuilder() {
    return new TextMakeVideoComponentBuilder();
  }

  private void initialize(final TextMakeVideoComponentBuilder builder) {
    this.appProvider = new AppComponentProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(ModelProviderFactory.create(appProvider));
    this.modelContractProvider =
        DoubleCheck
            .provider(ActivityModule_ProvideModelContractFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck
            .provider(
                ViewProviderFactory.create(builder.module));

    // Each provider must be assigned before a later line passes it to a factory, because the
    // field's current value is what gets passed. Moving this line below presenterProvider would
    // hand that factory null.
    this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck
            .provider(
                PresenterProviderFactory
                    .create(
                        modelContractProvider,
                        viewProvider,
                        errorHandlerProvider));
  }

  /**
   * Only the presenter is injected. The first presenterProvider.get builds the whole chain, and
   * later calls return the cached instance.
   */
  private TextMakeVideoActivity injectActivity( TextMakeVideoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(
        instance,
        presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(TextMakeVideoActivity activity) {
    injectActivity(activity);
  }

  public static final class TextMakeVideoComponentBuilder {
    private TextMakeVideoModule module;

    private AppComponent appComponent;

    private TextMakeVideoComponentBuilder() {
    }

    public TextMakeVideoComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TextMakeVideoComponentBuilder module(TextMakeVideoModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * The setters already reject null, so a null here only means that setter was never called.
     * initialize reads both fields directly, so they are checked before construction.
     */
    public TextMakeVideoInjector build() {
      if(module==null) {
        throw new IllegalStateException(TextMakeVideoModule.class.getCanonicalName()+" " +
                "must be set");
      }
      if(appComponent==null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName()+" must be " +
                "set");
      }
      return new TextMakeVideoComponent(this);
    }
  }

  /**
   * Adapts the app component's repositoryManager() to a Provider. get throws with the given
   * message if that call returns null, instead of passing null on to the model.
   */
  private static class AppComponentProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(),"Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Does the same for the app component's rxErrorHandler(). It is read on each get, and the
   * DoubleCheck around the presenter limits how often that happens.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {

    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
