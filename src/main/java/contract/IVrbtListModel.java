package contract;

import com.jess.arms.mvp.IModel;

/**
 * The video ring-tone list's model; its presenter asks the ring backend itself.
 */
public interface IVrbtListModel extends IModel {
}
