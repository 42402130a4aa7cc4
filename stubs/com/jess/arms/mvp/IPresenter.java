// Stand-in for MVPArms' IPresenter (com.jess.arms.mvp): the presenter of a screen.
package com.jess.arms.mvp;

public interface IPresenter {

    void onDestroy();
}
