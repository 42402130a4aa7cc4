/*
 * Declares the client's HTTP endpoints as a Retrofit service interface: each method sends a POST
 * to a fixed path, with its single request object as the body, and maps the reply to the declared
 * response type. Every method returns an RxJava Observable, so the Retrofit instance needs an
 * RxJava call adapter, and a request goes out only when its Observable is subscribed. The calls
 * are grouped by path: catalogue and content queries under /client/image, AI job submission and
 * result queries under /client/ai, and account, favorites, upload and production calls under
 * /client/user. Configuration and reporting calls sit under /client/common, plus one under /ad. No
 * state is kept here, so any order between calls, such as submitting a job before asking for its
 * result, is left to callers.
 */
package app.api;

import com.android.photo.xjxx.api.model.entity.AdConfigInfo;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.AiCreateAbilityInfo;
import com.android.photo.xjxx.api.model.entity.HotKeywordInfo;
import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.android.photo.xjxx.api.model.req.AdConfigReq;
import com.android.photo.xjxx.api.model.req.AiAbilityResultReq;
import com.android.photo.xjxx.api.model.req.AiAbilityResumeReq;
import com.android.photo.xjxx.api.model.req.AiImgResultReq;
import com.android.photo.xjxx.api.model.req.BaseQueryReq;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.DeleteProductionReq;
import com.android.photo.xjxx.api.model.req.DeleteUserFaceReq;
import com.android.photo.xjxx.api.model.req.FeedbackReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListByIdReq;
import com.android.photo.xjxx.api.model.req.QueryAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryAllAbilityListReq;
import com.android.photo.xjxx.api.model.req.QueryCategoryReq;
import com.android.photo.xjxx.api.model.req.QueryNewProductionReq;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.api.model.req.QueryStickerReq;
import com.android.photo.xjxx.api.model.req.QueryStyleListReq;
import com.android.photo.xjxx.api.model.req.QueryTemplatePageReq;
import com.android.photo.xjxx.api.model.req.QueryUserInfoReq;
import com.android.photo.xjxx.api.model.req.ReportDeviceTokenReq;
import com.android.photo.xjxx.api.model.req.SearchAbilityReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.api.model.req.SubmitMattingReq;
import com.android.photo.xjxx.api.model.req.SubmitProductionFeedbackReq;
import com.android.photo.xjxx.api.model.req.UnCollectReq;
import com.android.photo.xjxx.api.model.req.UploadInfoReq;
import com.android.photo.xjxx.api.model.req.UploadUserInfoReq;
import com.android.photo.xjxx.api.model.resp.AdviceTypeResp;
import com.android.photo.xjxx.api.model.resp.BaseResp;
import com.android.photo.xjxx.api.model.resp.CollectResp;
import com.android.photo.xjxx.api.model.resp.FunctionIntroduceResp;
import com.android.photo.xjxx.api.model.resp.HairDetectStyleResp;
import com.android.photo.xjxx.api.model.resp.HomeAbilityResp;
import com.android.photo.xjxx.api.model.resp.HomeBannerResp;
import com.android.photo.xjxx.api.model.resp.HomeFunctionResp;
import com.android.photo.xjxx.api.model.resp.NewProductResp;
import com.android.photo.xjxx.api.model.resp.PortraitRecommendResp;
import com.android.photo.xjxx.api.model.resp.QueryABConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryAbilityListResp;
import com.android.photo.xjxx.api.model.resp.QueryAiAbilityResultResp;
import com.android.photo.xjxx.api.model.resp.QueryAppConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryCameraListResp;
import com.android.photo.xjxx.api.model.resp.QueryCameraResultListResp;
import com.android.photo.xjxx.api.model.resp.QueryClickAdDataResp;
import com.android.photo.xjxx.api.model.resp.QueryDanceFaceTemplateResp;
import com.android.photo.xjxx.api.model.resp.QueryImageToVideoTemplateResp;
import com.android.photo.xjxx.api.model.resp.QueryListTabCategoryResp;
import com.android.photo.xjxx.api.model.resp.QueryMattingResultResp;
import com.android.photo.xjxx.api.model.resp.QueryProductionResp;
import com.android.photo.xjxx.api.model.resp.QueryStickerListResp;
import com.android.photo.xjxx.api.model.resp.QuerySwitchConfigResp;
import com.android.photo.xjxx.api.model.resp.QueryUserFaceResp;
import com.android.photo.xjxx.api.model.resp.SubmitImgResp;
import com.android.photo.xjxx.api.model.resp.TemplateResp;
import com.android.photo.xjxx.api.model.resp.UploadInfoListResp;
import com.android.photo.xjxx.api.model.resp.UserFavoriteResp;
import com.android.photo.xjxx.api.model.resp.VodUploadInfoResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segments the base URL carries; a base URL with a path prefix would not be kept.
 */
public interface PhotoApi {

    /**
     * 首页入口列表
     */
    @POST("/client/image/query_home_enter_list")
    Observable<HomeFunctionResp> queryHomeEnterList(@Body BaseReq req);

    @POST("/client/image/query_banner_list")
    Observable<HomeBannerResp> queryBannerList(@Body BaseReq req);

    /**
     * This call and queryCreateTabAbilityList both return HomeAbilityResp from a plain BaseReq, so
     * one result handler can serve both; only the path differs.
     */
    @POST("/client/image/query_ai_ability_list")
    Observable<HomeAbilityResp> queryAiAbilityList(@Body BaseReq req);

    @POST("/client/image/query_create_tab_ability_list")
    Observable<HomeAbilityResp> queryCreateTabAbilityList(@Body BaseReq req);

    /**
     * The camera ability list and the camera result list below have separate response types, so
     * their results are parsed differently even though both take a BaseReq.
     */
    @POST("/client/image/query_ai_camera_ability_list")
    Observable<QueryCameraListResp> queryAiCameraAbilityList(@Body BaseReq req);

    @POST("/client/image/query_camera_result_ability_list")
    Observable<QueryCameraResultListResp> queryCameraResultAbilityList(@Body BaseReq req);


    /**
     * The three style-list calls here all return QueryAbilityListResp but each takes its own
     * request type, so response handling can be shared while the body must match the endpoint.
     */
    @POST("/client/image/query_ai_ability_style_list")
    Observable<QueryAbilityListResp> queryAiAbilityStyleList(@Body QueryAbilityListReq req);

    @POST("/client/image/query_ai_ability_category_style_list")
    Observable<QueryAbilityListResp> queryAiAbilityCategoryStyleList(@Body QueryAbilityListByIdReq req);

    @POST("/client/image/query_ai_result_category_style_list")
    Observable<QueryAbilityListResp> queryAiResultCategoryStyleList(@Body QueryStyleListReq req);

    /**
     * The category calls for abilities, results and stickers share QueryListTabCategoryResp but
     * take different request bodies.
     */
    @POST("/client/image/query_ai_ability_category_list")
    Observable<QueryListTabCategoryResp> queryAiAbilityCategoryList(@Body QueryCategoryReq req);
    /**
     * Retrofit hands the converter the full parameterized return type, so the element type
     * AiCreateAbilityInfo is known when the reply is parsed; a raw BaseResp here would lose it.
     */
    @POST("/client/image/query_ai_create_tab_ability_list")
    Observable<BaseResp<List<AiCreateAbilityInfo>>> queryAiCreateTabAbilityList(@Body BaseReq req);

    @POST("/client/image/query_ai_result_category_list")
    Observable<QueryListTabCategoryResp> queryAiResultCategoryList(@Body QueryAllAbilityListReq req);

    @POST("/client/image/query_sticker_category_list")
    Observable<QueryListTabCategoryResp> queryStickerCategoryList(@Body BaseReq req);

    /**
     * Sticker styles come back as QueryStickerListResp, not the QueryAbilityListResp used by the
     * ability style lists.
     */
    @POST("/client/image/query_sticker_category_style_list")
    Observable<QueryStickerListResp> queryStickerCategoryStyleList(@Body QueryStickerReq req);

    /**
     * Takes the same BaseQueryReq body type as queryUserAbilityStyleFavorites.
     */
    @POST("/client/image/query_portrait_recommend_list")
    Observable<PortraitRecommendResp> queryPortraitRecommendList(@Body BaseQueryReq req);

    @POST("/client/image/query_ability_pop")
    Observable<FunctionIntroduceResp> queryAbilityPop(@Body BaseReq req);

    @POST("/client/image/query_hair_detect_style")
    Observable<HairDetectStyleResp> queryHairDetectStyle(@Body BaseReq req);

    @POST("/client/image/query_dance_face_template_list")
    Observable<QueryDanceFaceTemplateResp> queryDanceFaceTemplateList(@Body BaseReq req);

    @POST("/client/image/query_image_to_video_template_list")
    Observable<QueryImageToVideoTemplateResp> queryImageToVideoTemplateList(@Body BaseReq req);

    /**
     * Returns a single AiAbilityStyleInfo inside BaseResp, while queryNewDanceList below returns a
     * list of the same type.
     */
    @POST("/client/image/query_image_dance_guide_style")
    Observable<BaseResp<AiAbilityStyleInfo>> queryImageDanceGuideStyle(@Body BaseReq req);

    @POST("/client/image/query_new_dance_list")
    Observable<BaseResp<List<AiAbilityStyleInfo>>> queryNewDanceList(@Body BaseReq req);

    @POST("/client/image/query_click_data")
    Observable<QueryClickAdDataResp> queryClickData(@Body BaseReq req);

    /**
     * The path has no query prefix, unlike the method name, so the method name does not predict
     * the endpoint.
     */
    @POST("/client/image/by_create_columns_id")
    Observable<TemplateResp> queryTemplatesByColumnsId(@Body QueryTemplatePageReq req);

    @POST("/client/image/hot_keyword_search")
    Observable<BaseResp<List<HotKeywordInfo>>> hotKeywordSearch(@Body BaseReq req);

    @POST("/client/image/hot_ability_search")
    Observable<BaseResp<List<AiAbilityStyleInfo>>> hotAbilitySearch(@Body BaseReq req);

    /**
     * Search results use QueryAbilityListResp, the same type as the style-list calls, so one list
     * handler can show both.
     */
    @POST("/client/image/search")
    Observable<QueryAbilityListResp> searchAbility(@Body SearchAbilityReq req);


    /**
     * 抠图请求
     */
    @POST("/client/ai/submit_matting_request")
    Observable<SubmitImgResp> submitMatting(@Body SubmitMattingReq req);

    /**
     * 通用ai处理请求
     */
    @POST("/client/ai/submit_ai_ability_request")
    Observable<SubmitImgResp> submitAiAbility(@Body SubmitAiAbilityReq req);

    /**
     * 查询抠图结果
     */
    @POST("/client/ai/query_matting_result")
    Observable<QueryMattingResultResp> queryMattingResult(@Body AiImgResultReq req);

    /**
     * Resuming returns SubmitImgResp, the same type the submit calls return.
     */
    @POST("/client/ai/resume_ai_ability_request")
    Observable<SubmitImgResp> resumeAiAbilityRequest(@Body AiAbilityResumeReq req);

    /**
     * 查询ai处理结果
     */
    @POST("/client/ai/query_ai_ability_result")
    Observable<QueryAiAbilityResultResp> queryAiAbilityResult(@Body AiAbilityResultReq req);

    /**
     * 查询ai处理可用性
     */
    @POST("/client/ai/query_ai_ability_available")
    Observable<SubmitImgResp> queryAiAbilityAvailable(@Body SubmitAiAbilityReq req);

    /**
     * Adding a favorite returns CollectResp, but removing one returns a raw BaseResp, which gives
     * the converter no payload type.
     */
    @POST("/client/user/add_my_ability_style_favorite")
    Observable<CollectResp> addAbilityStyleFavorite(@Body CollectReq req);

    @POST("/client/user/delete_ability_style_favorite")
    Observable<BaseResp> deleteAbilityStyleFavorite(@Body UnCollectReq req);

    @POST("/client/user/query_user_ability_style_favorites")
    Observable<UserFavoriteResp> queryUserAbilityStyleFavorites(@Body BaseQueryReq req);


    /**
     * 查询人脸库
     */
    @POST("/client/user/query_user_face_resposity")
    Observable<QueryUserFaceResp> queryUserFaceRepository(@Body BaseReq req);

    @POST("/client/user/query_new_product")
    Observable<NewProductResp> queryNewProduct(@Body QueryNewProductionReq req);

    /**
     * Takes a QueryProductionPageReq, while queryNewProduct above takes a QueryNewProductionReq.
     */
    @POST("/client/user/query_user_ai_production")
    Observable<QueryProductionResp> queryUserAiProduction(@Body QueryProductionPageReq req);


    /**
     * 提交处理结果反馈
     */
    @POST("/client/user/ability_result_feedback")
    Observable<BaseResp> abilityResultFeedback(@Body SubmitProductionFeedbackReq req);

    /**
     * 创建图片上传信息
     */
    @POST("/client/user/create_upload_image")
    Observable<VodUploadInfoResp> createUploadImage(@Body BaseReq req);

    /**
     * Unlike createUploadImage, this takes an UploadInfoReq body and returns a list response,
     * UploadInfoListResp.
     */
    @POST("/client/user/create_upload_image_list")
    Observable<UploadInfoListResp> createUploadImageList(@Body UploadInfoReq req);

    /**
     * 创建视频上传信息
     */
    @POST("/client/user/create_upload_video")
    Observable<VodUploadInfoResp> createUploadVideo(@Body BaseReq req);

    /**
     * 删除单独用户人脸
     */
    @POST("/client/user/delete_user_face")
    Observable<BaseResp> deleteUserFace(@Body DeleteUserFaceReq req);


    @POST("/client/common/query_config_info")
    Observable<QueryAppConfigResp> queryConfigInfo(@Body BaseReq req);
    /**
     * The only path outside /client; because it is host-relative it still goes to the base URL's
     * host.
     */
    @POST("/ad/config/getOne")
    Observable<BaseResp<AdConfigInfo>> queryAdConfig(@Body AdConfigReq req);

    @POST("/client/common/query_ab_config")
    Observable<QueryABConfigResp> queryAbConfig(@Body BaseReq req);


    /**
     * Returns a raw BaseResp, so only the fields of BaseResp itself are parsed.
     */
    @POST("/client/common/report_device_token")
    Observable<BaseResp> reportDeviceToken(@Body ReportDeviceTokenReq req);

    @POST("/client/common/query_client_switch_status")
    Observable<QuerySwitchConfigResp> queryClientSwitchStatus(@Body BaseReq req);

    @POST("/client/user/save_advice")
    Observable<BaseResp> saveAdvice(@Body FeedbackReq req);

    @POST("/client/user/query_advice_type_list")
    Observable<AdviceTypeResp> queryAdviceTypeList(@Body BaseReq req);

    /**
     * Uses QueryUserInfoReq rather than BaseReq and returns UserInfo wrapped in BaseResp.
     */
    @POST("/client/user/query_user_info")
    Observable<BaseResp<UserInfo>> queryUserInfo(@Body QueryUserInfoReq req);

    @POST("/client/user/cancel_account_new")
    Observable<BaseResp> cancelAccountNew(@Body BaseReq req);

    /**
     * The five edit calls send the same UploadUserInfoReq type, so only the path tells the server
     * which profile field is changed.
     */
    @POST("/client/user/edit_avatar")
    Observable<BaseResp> editAvatar(@Body UploadUserInfoReq req);


    @POST("/client/user/edit_nick_name")
    Observable<BaseResp> editNickName(@Body UploadUserInfoReq req);

    @POST("/client/user/edit_birthday")
    Observable<BaseResp> editBirthday(@Body UploadUserInfoReq req);

    @POST("/client/user/edit_description")
    Observable<BaseResp> editDescription(@Body UploadUserInfoReq req);

    @POST("/client/user/edit_gender")
    Observable<BaseResp> editGender(@Body UploadUserInfoReq req);


    /**
     * 批量删除用户作品
     */
    @POST("/client/user/batch_delete_user_production")
    Observable<BaseResp> batchDeleteUserProduction(@Body DeleteProductionReq req);

}
