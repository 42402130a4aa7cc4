// Stand-in for MVPArms' IView (com.jess.arms.mvp): what a presenter may ask of its screen.
package com.jess.arms.mvp;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(@NonNull String message) {
    }

    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void onError(Throwable t) {
        Log.w(getClass().getSimpleName(), "onError", t);
    }
}
