/*
 * Declares the injection entry for VrbtListFragment and a builder that must receive the view and
 * the AppComponent before build.
 */
package com.android.photo.xjxx.app.operator;

import contract.IVrbtListView;

import com.jess.arms.di.component.AppComponent;

/* Dagger2架构 -> DaggerVrbtListComponent */
public interface VrbtListComponent {
    void inject(VrbtListFragment fragment);

    interface Builder {
        Builder repository(IVrbtListView repository);

        Builder appComponent(AppComponent appComponent);

        VrbtListComponent build();
    }
}
