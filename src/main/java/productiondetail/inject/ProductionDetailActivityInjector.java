/*
 * Fills the production detail screen's injected members once the screen exists.
 */
package productiondetail.inject;

import com.android.photo.xjxx.app.production.detail.ProductionDetailActivity;

public interface ProductionDetailActivityInjector {
    void injectMembers(ProductionDetailActivity instance);
}
