// Stand-in for MVPArms' IModel (com.jess.arms.mvp): the model side of a screen.
package com.jess.arms.mvp;

public interface IModel {

    void onDestroy();
}
