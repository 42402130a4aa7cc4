package app.home.di;

import com.android.photo.xjxx.app.home.HomeModel;

// Supplies the home view and its data source for injection.
public class HomeModule {
    private HomeView view;

    public HomeModule(HomeView view) {
        this.view = view;
    }

    HomeView provideHomeView() {
        return this.view;
    }

    /**
     * Returns the model itself, so HomeModel must implement HomeDataSource.
     */
    HomeDataSource provideHomeDataSource(HomeModel model) {
        return model;
    }

}
