package main;

import com.jess.arms.mvp.IView;

public interface MainViewContract extends IView {
    /**
     * The switch config has loaded: the tabs that it shows or hides are updated.
     */
    void updateTabs();
}
