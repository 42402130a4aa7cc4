/*
 * Declares the home screen's network calls. Each takes a request object and returns an RxJava
 * Observable of the matching response: banners, upload info, functions, AI abilities and the
 * function introduction are fetched, and an AI ability job is submitted. HomeModule binds
 * HomeModel as the implementation.
 */
package app.home.di;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.resp.FunctionIntroduceResp;
import com.android.photo.xjxx.api.model.resp.HomeAbilityResp;
import com.android.photo.xjxx.api.model.resp.HomeBannerResp;
import com.android.photo.xjxx.api.model.resp.HomeFunctionResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface HomeDataSource extends IModel {

    Observable<HomeBannerResp> fetchBanners(BaseReq req);

    Observable<VodUploadInfoResp> fetchUploadInfo(BaseReq req);

    Observable<HomeFunctionResp> fetchFunctions(BaseReq req);

    Observable<HomeAbilityResp> fetchAbilities(BaseReq req);

    Observable<FunctionIntroduceResp> fetchFunctionIntroduce(BaseReq req);

    Observable<SubmitImgResp> submitAiAbility(SubmitAiAbilityReq req);

}
