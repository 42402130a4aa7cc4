/*
 * Holds the view given at construction for getView, and returns a StickerMakeModel unchanged,
 * typed as its StickerModel interface.
 */
package app.sticker.mvp;

import com.android.photo.xjxx.app.sticker.StickerMakeModel;

public class StickerMakeModule {
    private StickerMakeView view;

    /**
     * 构建StickerMakeModule时将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public StickerMakeModule(StickerMakeView view) {
        this.view = view;
    }

    StickerModel provideStickerModel(StickerMakeModel model) {
        return model;
    }

    StickerMakeView getView() {
        return this.view;
    }
}
