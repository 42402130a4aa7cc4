/*
 * Holds the production detail screen given at construction and supplies it, plus the model serving
 * unchanged as the ProductionDetailService.
 */
package productiondetail.inject;

import com.android.photo.xjxx.app.production.detail.ProductionDetailModel;

public class ProductionDetailModule {
    private ProductionDetailView view;

    public ProductionDetailModule(ProductionDetailView view) {
        this.view = view;
    }

    ProductionDetailService provideService(ProductionDetailModel model) {
        return model;
    }

    ProductionDetailView provideView() {
        return view;
    }
}
