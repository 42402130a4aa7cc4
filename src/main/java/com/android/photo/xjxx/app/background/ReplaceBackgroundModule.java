/*
 * Holds the view given at construction and hands it, plus the concrete model, to the injection
 * graph as their interface types.
 */
package com.android.photo.xjxx.app.background;

public class ReplaceBackgroundModule {

    private IReplaceBackgroundView view;

    public ReplaceBackgroundModule(IReplaceBackgroundView view) {
        this.view = view;
    }

    IReplaceBackgroundModel provideModel(ReplaceBackgroundModel replaceBackgroundModel) {
        return replaceBackgroundModel;
    }

    IReplaceBackgroundView provideView() {
        return this.view;
    }
}
