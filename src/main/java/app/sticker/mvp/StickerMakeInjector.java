/*
 * Declares one injection entry point that fills the dependencies of a StickerMakeActivity.
 */
package app.sticker.mvp;

import com.android.photo.xjxx.app.sticker.StickerMakeActivity;

public interface StickerMakeInjector {
    void inject(StickerMakeActivity activity);
}
