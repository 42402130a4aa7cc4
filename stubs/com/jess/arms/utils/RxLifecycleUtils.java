// Stand-in for MVPArms' RxLifecycleUtils (com.jess.arms.utils): ends a stream when the screen
// behind its view is destroyed.
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(@NonNull IView view) {
        Observable<Boolean> destroyed;
        if (view instanceof BaseActivity) {
            destroyed = ((BaseActivity<?>) view).provideLifecycleSubject();
        } else if (view instanceof BaseFragment) {
            destroyed = ((BaseFragment<?>) view).provideLifecycleSubject();
        } else {
            // Other views pass the stream unchanged here; MVPArms throws IllegalArgumentException
            // instead.
            return upstream -> upstream;
        }
        return upstream -> upstream.takeUntil(destroyed);
    }
}
