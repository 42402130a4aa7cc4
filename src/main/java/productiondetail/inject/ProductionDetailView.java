/*
 * View contract to toggle loading state and report success.
 */
package productiondetail.inject;

import com.jess.arms.mvp.IView;

public interface ProductionDetailView extends IView {
    void setLoading(boolean isShow);

    void onSuccess();
}
