/*
 * Callbacks for the sticker-making screen: one receives tab categories, one receives stickers, and
 * onFailed reports a failure without details.
 */
package app.sticker.mvp;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.entity.StickerInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface StickerMakeView extends IView {
    void showTabCategories(List<ListTabCategory> categoryList);
    void showStickers(List<StickerInfo> stickerList);
    void onFailed();
}
