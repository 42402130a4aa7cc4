package app.sticker.mvp;

import com.android.photo.xjxx.app.sticker.StickerMakeModel;

public class StickerMakeModule {
    private StickerView2 view;

    /**
     * 构建StickerMakeModule时将View的实现类传进来,这样就可以提供View的实现类给Presenter
     */
    public StickerMakeModule(StickerView2 view) {
        this.view = view;
    }

    StickerModel provideStickerModel(StickerMakeModel model) {
        return model;
    }

    StickerView2 getView() {
        return this.view;
    }
}
