/*
 * Callbacks a home screen implements so the presenter can push results into it. They cover
 * banners, function entries, AI abilities, a function introduction and upload info, plus loading
 * ads by count, hiding the function layout, an auth failure notice, and a submit result made of
 * code, message and result id.
 */
package app.home.di;

import com.android.photo.xjxx.api.model.entity.AiAbilityInfo;
import com.android.photo.xjxx.api.model.entity.FunctionIntroduceInfo;
import com.android.photo.xjxx.api.model.entity.HomeBannerInfo;
import com.android.photo.xjxx.api.model.entity.HomeFunctionInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface HomeView extends IView {

    void loadAd(int count);

    void onAuthFailed();

    void hideFunctionLayout();

    void showBanners(List<HomeBannerInfo> banners);

    void showFunctions(List<HomeFunctionInfo> functions);

    void showAiAbilities(List<AiAbilityInfo> abilities);

    void showFunctionIntroduce(FunctionIntroduceInfo introduce);

    void showUploadInfo(UploadInfo info);

    void showSubmitResult(int code, String message, String resultId);

}
