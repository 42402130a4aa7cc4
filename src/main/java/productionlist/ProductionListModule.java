/*
 * Holds the list view given at construction and exposes the concrete ProductionListModel,
 * unchanged, as IProductionListModel.
 */
package productionlist;

import com.android.photo.xjxx.app.production.list.ProductionListModel;

public class ProductionListModule {
    private final IProductionListView view;

    public ProductionListModule(IProductionListView view) {
        this.view = view;
    }

    IProductionListModel provideModel(ProductionListModel model) {
        return model;
    }

    IProductionListView provideView() {
        return view;
    }
}
