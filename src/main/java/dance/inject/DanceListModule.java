/*
 * Supplies the view passed in at construction, and exposes the model as the list data source.
 */
package dance.inject;

import com.android.photo.xjxx.app.dance.list.DanceListModel;

/**
 * @Description Dagger2相关类
 */
public class DanceListModule {
    //构建DanceListModule时,将DanceListView的实现类传进来,这样就可以为提供DanceListView的实现类
    private DanceListView view;

    public DanceListModule(DanceListView view) {
        this.view = view;
    }

    DanceListView provideView() {
        return this.view;
    }

    /**
     * The model is returned unchanged, typed as the interface.
     */
    DanceListDataSource provideDataSource(DanceListModel model) {
        return model;
    }
}
