/*
 * Builds a new DanceListPresenter on each get() from three providers. The data source and the view
 * go into the constructor, and the error handler is then set through the members injector.
 * create() only stores the providers, and nothing is resolved until get() or provideInstance runs.
 */
package dance.inject;

import com.android.photo.xjxx.app.dance.list.DanceListPresenter;
import com.android.photo.xjxx.app.dance.list.DanceListPresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DanceListPresenterFactory implements Factory<DanceListPresenter> {
  private final Provider<DanceListDataSource> dataSourceProvider;

  private final Provider<DanceListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public DanceListPresenterFactory(Provider<DanceListDataSource> dataSourceProvider, Provider<DanceListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {  
    this.dataSourceProvider = dataSourceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DanceListPresenter get() {  
    return provideInstance(dataSourceProvider, viewProvider, errorHandlerProvider);
  }

  public static DanceListPresenterFactory create(Provider<DanceListDataSource> dataSourceProvider, Provider<DanceListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {  
    return new DanceListPresenterFactory(dataSourceProvider, viewProvider, errorHandlerProvider);
  }

  public static DanceListPresenter provideInstance(Provider<DanceListDataSource> dataSourceProvider, Provider<DanceListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {  
    // Java evaluates constructor arguments left to right, so the data source is resolved before
    // the view, and each call asks both providers again.
    DanceListPresenter instance = new DanceListPresenter(dataSourceProvider.get(), viewProvider.get());
    // The error handler is set only after construction, so the constructor cannot rely on it being
    // present.
    DanceListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
