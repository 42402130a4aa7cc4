/*
 * Marker view interface for the mine screen, adding nothing to IView.
 */
package mine;

import com.jess.arms.mvp.IView;

public interface MineView extends IView {
}
