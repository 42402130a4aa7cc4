/*
 * Empty model contract for the mine screen, adding nothing to IModel.
 */
package mine;

import com.jess.arms.mvp.IModel;

public interface MineContract extends IModel {
}
