/*
 * View callbacks for the error and loading states, upload info, tab categories, ability styles and
 * a final result.
 */
package app.replaceclothes.di;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface ReplaceClothesViewContract extends IView {

    void showError(int errCode,String errMsg,String path);

    void hideLoading();

    void showUploadInfo(UploadInfo uploadInfo);

    void showListTabCategory(List<ListTabCategory> listTabCategoryList);

    void showAbilityStyles(List<AiAbilityStyleInfo> styleInfoList);

    /**
     * The result comes with an error code, media, job and record ids, a url, a play url, and a
     * flag for whether it is a video.
     */
    public void showResult(int errCode,String mediaId,String url,String jobId,String playUrl,String recordId,boolean isVideo);

}
