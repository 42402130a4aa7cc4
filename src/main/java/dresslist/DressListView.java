/*
 * Defines what the dress-list screen must show: a page of style results with paging totals, error
 * details, the loading state, and upload information, all pushed through the MVP view contract.
 */
package dresslist;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;

import com.jess.arms.mvp.IView;

import java.util.List;

public interface DressListView extends IView {
    /**
     * The page index comes with both the number of pages and the total item count.
     */
    void showAbilityStyles(int pageIndex, List<AiAbilityStyleInfo> styles, int totalPage, int total);

    void showErrorMessage(int code, String title, String message);

    void setLoadingVisible(boolean visible);

    void dismissLoading();

    void showUploadInfo(UploadInfo uploadInfo);
}
