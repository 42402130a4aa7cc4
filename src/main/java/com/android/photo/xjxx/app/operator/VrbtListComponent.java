package com.android.photo.xjxx.app.operator;

import vrbt.ImageProcessor;

import di.CoreComponent;

/* Dagger2架构 -> DaggerVrbtListComponent */
public interface VrbtListComponent {
    void inject(VrbtListFragment fragment);

    /**
     * Both setters must be called before build().
     */
    interface Builder {
        Builder repository(ImageProcessor repository);

        Builder appComponent(CoreComponent appComponent);

        VrbtListComponent build();
    }
}
