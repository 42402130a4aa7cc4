/*
 * Injects the production list fragment's members after the fragment exists.
 */
package productionlist;

import com.android.photo.xjxx.app.production.list.ProductionListFragment;

public interface ProductionListComponent {
    void inject(ProductionListFragment fragment);
}
