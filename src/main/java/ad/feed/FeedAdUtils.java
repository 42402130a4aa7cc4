/*
 * Turns SDK feed ads into Android views and records user actions on them. createFeedView or
 * createFeedViewForMode picks a builder by the ad's image mode. Each builder inflates or reuses a
 * layout, caches child views and a MediationViewBinder in a holder stored as the view's tag, then
 * calls bindFeedAd. bindFeedAd registers the clickable views with the SDK, fills the texts and
 * wires the dislike button. The SDK callbacks from createInteractionListener and the dislike click
 * end in sendClickLog, sendShowLog or sendCloseLog, which all build a UserActionLogSaveReq with
 * the same space type, gromore flag and adv_type of 4.
 */
package ad.feed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumAdType;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bramerel.xjxx.R;

import app.support.NativeLog;
import analytics.ActionLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the class keeps no state of its own; per-view state lives only in the
 * holder attached to each ad view's tag.
 */
public class FeedAdUtils {

    /**
     * Package-private entry point, also called by the listener, that forwards to sendClickLog;
     * name must be an EnumAdType constant name or valueOf throws there.
     */
    static void reportClick(String name) {
        sendClickLog(name);
    }

    /**
     * ecpmInfo may be null, in which case the show log carries empty strings for ecpm, sdk_name
     * and slot_id.
     */
    static void reportShow(MediationAdEcpmInfo ecpmInfo, String name) {
        sendShowLog(ecpmInfo, name);
    }

    /**
     * Shared binding step for all four layouts: the SDK gets the root and child views so it can
     * track clicks, then the texts and dislike button are set from the current ad, overwriting
     * whatever a reused view showed before.
     */
    private static void bindFeedAd(View adView, AdViewHolder viewHolder, TTFeedAd ad, MediationViewBinder binder, Activity activity) {
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(adView);
        clickViewList.add(viewHolder.titleView);
        clickViewList.add(viewHolder.descView);
        clickViewList.add(viewHolder.logoView);
        // The picture or media view is declared on each holder subclass rather than on
        // AdViewHolder, so the concrete type is checked here; a holder of any other type adds no
        // fifth view.
        if (viewHolder instanceof PicAdViewHolder) {
            clickViewList.add(((PicAdViewHolder) viewHolder).imageView);
        } else if (viewHolder instanceof PicAdSimpleViewHolder) {
            clickViewList.add(((PicAdSimpleViewHolder) viewHolder).imageView);
        } else if (viewHolder instanceof PicAdGroupViewHolder) {
            clickViewList.add(((PicAdGroupViewHolder) viewHolder).imageView);
        } else if (viewHolder instanceof VideoAdViewHolder) {
            clickViewList.add(((VideoAdViewHolder) viewHolder).mediaView);
        }

        // Only the root view goes in the creative list, while the click list also holds the title,
        // description, logo and image or media views.
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(adView);
        // A new listener is created for every bind, so a recycled view gets callbacks that report
        // for the ad now bound to it.
        ad.registerViewForInteraction(activity, (ViewGroup) adView, clickViewList, creativeViewList, null, createInteractionListener(), binder);

        viewHolder.titleView.setText(ad.getTitle());
        viewHolder.descView.setText(ad.getDescription());

        setupDislike(adView, activity, viewHolder, ad);

        NativeLog.debug("devlog", " -> getInteractionType : " + ad.getInteractionType());
        ad.getInteractionType();
    }

    /**
     * Layouts without a dislike view skip this step. The dialog object is fetched once per bind
     * and captured by the lambda, so rebinding a reused view replaces the old click listener and
     * its dialog.
     */
    private static void setupDislike(View adView, Activity activity, AdViewHolder viewHolder, TTNativeAd ad) {
        if (viewHolder.dislikeView == null) {
            return;
        }
        TTAdDislike ttAdDislike = ad.getDislikeDialog(activity);
        viewHolder.dislikeView.setOnClickListener(v -> onDislikeClick(ttAdDislike, adView, v));
    }

    /**
     * Uses the non-dialog layouts by passing false as isDialog.
     */
    public static View createFeedView(TTFeedAd ad, Activity activity, View convertView) {
        return createFeedViewForMode(ad, activity, convertView, false);
    }

    /**
     * Returns null when the image mode matches none of the branches, for example mode 7, after
     * only a debug log, so callers must handle a null view. For mode 3 with isDialog true, the
     * landscape picture builder inflates the dialog landscape layout.
     */
    public static View createFeedViewForMode(TTFeedAd ad, Activity activity, View convertView, boolean isDialog) {
        NativeLog.debug("devlog", "FeedAdUtils -> ImageMode : " + ad.getImageMode());
        View adView = null;
        int mode = ad.getImageMode();
        // image modes 2, 3, 4 and 16 use the picture layouts, 5, 15 and 166 the video layout
        if (mode == 2) {
            adView = createPicSimpleView(null, convertView, ad, activity, isDialog);
        } else if (ad.getImageMode() == 3 || ad.getImageMode() == 4) {
            adView = createPicLandscapeView(null, convertView, ad, activity, isDialog);
        } else if (ad.getImageMode() == 16) {
            adView = createPicGroupView(null, convertView, ad, activity, isDialog);
        } else if (ad.getImageMode() == 15 || ad.getImageMode() == 5 || ad.getImageMode() == 166) {
            adView = createVideoView(null, convertView, ad, activity, isDialog);
        } else {
            NativeLog.debug("devlog", "FeedAdUtils -> 图片展示样式错误");
        }
        return adView;
    }

    /**
     * The listener turns SDK callbacks into action logs: clicks and shows are reported, while
     * creative clicks are only written to the debug log.
     */
    private static TTNativeAd.AdInteractionListener createInteractionListener() {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                NativeLog.debug("devlog", " -> feed click");
                reportClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                NativeLog.debug("devlog", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                try {
                    NativeLog.debug("devlog", " -> feed onAdShow");
                   MediationAdEcpmInfo ecpmInfo = null;
                    MediationBaseManager mediationBaseManager = ttNativeAd.getMediationManager();
                    if (mediationBaseManager != null) {
                        MediationAdEcpmInfo info = mediationBaseManager.getShowEcpm();
                        ecpmInfo = info;
                        if (info != null) {
                            NativeLog.debug("devlog", " -> feed onAdShow -> ecpm: " + ecpmInfo.getEcpm() + ", sdkName: " + ecpmInfo.getSdkName() + ", slotId: " + ecpmInfo.getSlotId());
                        }
                    }
                    reportShow(ecpmInfo, EnumAdType.穿山甲.name());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
    }

    /**
     * convertView, when given, must be a view this method created earlier, because its tag is cast
     * to PicAdViewHolder; a view built for another mode would throw ClassCastException.
     */
    private static View createPicLandscapeView(ViewGroup container, View convertView, TTFeedAd ad, Activity activity, boolean isDialog) {
        PicAdViewHolder viewHolder = null;
        MediationViewBinder binder = null;
        View adView = null;
        int resId = R.layout.layout_ad_pic_landscape;
        if (isDialog) {
            resId = R.layout.layout_dialog_ad_pic_landscape;
        }
        // First use inflates the layout, looks up each child once and stores the holder in the
        // tag, so later calls with this view skip the findViewById lookups.
        if (convertView == null) {
            adView = LayoutInflater.from(activity).inflate(resId, null, false);
            viewHolder = new PicAdViewHolder();
            viewHolder.titleView = (TextView) adView.findViewById(R.id.tv_listitem_title);
            viewHolder.descView = (TextView) adView.findViewById(R.id.tv_listitem_desc);
            viewHolder.imageView = (ImageView) adView.findViewById(R.id.iv_listitem_image);
            viewHolder.logoView = (ImageView) adView.findViewById(R.id.iv_listitem_logo);
            viewHolder.dislikeView = (LinearLayout) adView.findViewById(R.id.ll_listitem_dislike);
            // The ids given to the builder must exist in the chosen layout, since the binder is
            // built against resId and reused for every later bind of this view.
            binder = new MediationViewBinder.Builder(resId)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
            viewHolder.binder = binder;
            adView.setTag(viewHolder);
        } else {
            adView = convertView;
            viewHolder = (PicAdViewHolder) adView.getTag();
            binder = viewHolder.binder;
        }
        bindFeedAd(adView, viewHolder, ad, binder, activity);

        // Only the first image is loaded; with a null or empty list nothing is loaded, and the
        // image view keeps whatever it showed before.
        List<TTImage> imageList = ad.getImageList();
        if (imageList != null && imageList.size() > 0) {
            Glide.with(activity).load(imageList.get(0).getImageUrl()).into(viewHolder.imageView);
        }
        return adView;
    }

    /**
     * Same steps as the landscape builder, but the tag is cast to PicAdSimpleViewHolder, so
     * convertView must come from this method.
     */
    private static View createPicSimpleView(ViewGroup container, View convertView, TTFeedAd ad, Activity activity, boolean isDialog) {
        PicAdSimpleViewHolder viewHolder = null;
        View adView = null;
        MediationViewBinder binder = null;
        int resId = R.layout.layout_ad_pic_landscape;
        if (isDialog) {
            resId = R.layout.layout_dialog_ad_pic_landscape;
        }
        if (convertView == null) {
            adView = LayoutInflater.from(activity).inflate(resId, null, false);
            viewHolder = new PicAdSimpleViewHolder();
            viewHolder.titleView = adView.findViewById(R.id.tv_listitem_title);
            viewHolder.descView = adView.findViewById(R.id.tv_listitem_desc);
            viewHolder.imageView = adView.findViewById(R.id.iv_listitem_image);
            viewHolder.logoView = adView.findViewById(R.id.iv_listitem_logo);
            viewHolder.dislikeView = adView.findViewById(R.id.ll_listitem_dislike);
            binder = new MediationViewBinder.Builder(resId)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
            viewHolder.binder = binder;
            adView.setTag(viewHolder);
        } else {
            adView = convertView;
            viewHolder = (PicAdSimpleViewHolder) adView.getTag();
            binder = viewHolder.binder;
        }
        bindFeedAd(adView, viewHolder, ad, binder, activity);


        List<TTImage> imageList = ad.getImageList();
        if (imageList != null && imageList.size() > 0) {
            Glide.with(activity).load(imageList.get(0).getImageUrl()).into(viewHolder.imageView);
        }
        return adView;
    }

    /**
     * Unlike the two builders above, container is passed to inflate, but createFeedViewForMode
     * always passes null, so the result is the same; the tag is cast to PicAdGroupViewHolder.
     */
    private static View createPicGroupView(ViewGroup container, View convertView, TTFeedAd ad, Activity activity, boolean isDialog) {
        PicAdGroupViewHolder viewHolder = null;
        View adView = null;
        MediationViewBinder binder = null;
        int resId = R.layout.layout_ad_pic_landscape;
        if (isDialog) {
            resId = R.layout.layout_dialog_ad_pic_landscape;
        }
        if (convertView == null) {
            adView = LayoutInflater.from(activity).inflate(resId, container, false);
            viewHolder = new PicAdGroupViewHolder();
            viewHolder.titleView = adView.findViewById(R.id.tv_listitem_title);
            viewHolder.descView = adView.findViewById(R.id.tv_listitem_desc);
            viewHolder.imageView = adView.findViewById(R.id.iv_listitem_image);
            viewHolder.logoView = adView.findViewById(R.id.iv_listitem_logo);
            viewHolder.dislikeView = adView.findViewById(R.id.ll_listitem_dislike);
            binder = new MediationViewBinder.Builder(resId)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
            viewHolder.binder = binder;
            adView.setTag(viewHolder);
        } else {
            adView = convertView;
            viewHolder = (PicAdGroupViewHolder) adView.getTag();
            binder = viewHolder.binder;
        }
        bindFeedAd(adView, viewHolder, ad, binder, activity);

        List<TTImage> imageList = ad.getImageList();
        if (imageList != null && imageList.size() > 0) {
            Glide.with(activity).load(imageList.get(0).getImageUrl()).into(viewHolder.imageView);
        }
        return adView;
    }

    /**
     * Video layouts load no image here; the binder names the media container and the
     * call-to-action button so that content can be placed through the SDK registration in
     * bindFeedAd.
     */
    private static View createVideoView(ViewGroup container, View convertView, TTFeedAd ad, Activity activity, boolean isDialog) {
        VideoAdViewHolder viewHolder = null;
        View adView = null;
        MediationViewBinder binder = null;
        int resId = R.layout.layout_ad_tt_video_landscape;
        if (isDialog) {
            resId = R.layout.layout_dialog_ad_tt_video_landscape;
        }
        if (convertView == null) {
            adView = LayoutInflater.from(activity).inflate(resId, container, false);
            viewHolder = new VideoAdViewHolder();
            viewHolder.titleView = (TextView) adView.findViewById(R.id.tv_listitem_title);
            viewHolder.descView = (TextView) adView.findViewById(R.id.tv_listitem_desc);
            viewHolder.mediaView = adView.findViewById(R.id.rl_listitem_video);
            viewHolder.logoView = (ImageView) adView.findViewById(R.id.iv_listitem_logo);
            viewHolder.dislikeView = (LinearLayout) adView.findViewById(R.id.ll_listitem_dislike);
            // creativeView is filled only by this builder; the picture holders leave it null.
            viewHolder.creativeView = (TextView) adView.findViewById(R.id.btn_listitem_creative);
            binder = new MediationViewBinder.Builder(resId)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.rl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .build();
            viewHolder.binder = binder;
            adView.setTag(viewHolder);
        } else {
            adView = convertView;
            viewHolder = (VideoAdViewHolder) adView.getTag();
            binder = viewHolder.binder;
        }
        bindFeedAd(adView, viewHolder, ad, binder, activity);


        return adView;
    }

    /**
     * The ad view is hidden and the close log sent whether or not a dislike dialog exists, and
     * before the user answers the dialog.
     */
    private static void onDislikeClick(TTAdDislike ttAdDislike, View adView, View v) {
        if (ttAdDislike != null) {
            ttAdDislike.showDislikeDialog();
        }
        adView.setVisibility(View.GONE);
        sendCloseLog(EnumAdType.穿山甲.name());
    }

    /**
     * Null-safe: a null view, a view with no parent or a parent that is not a ViewGroup are all
     * left unchanged.
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent container = view.getParent();
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).removeView(view);
            }
        }
    }

    /**
     * Each log property here is fixed except adv_plat_type, which is looked up from name; an
     * unknown name makes EnumAdType.valueOf throw IllegalArgumentException.
     */
    private static void sendClickLog(String name) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(name).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 4));
    }

    private static void sendCloseLog(String name) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(name).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 4));
    }

    /**
     * Differs from the click and close logs only by the three eCPM fields, each set to an empty
     * string when info is null.
     */
    private static void sendShowLog(MediationAdEcpmInfo info, String name) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("ecpm", info != null ? info.getEcpm() : "")
                .buildProperties("sdk_name", info != null ? info.getSdkName() : "")
                .buildProperties("slot_id", info != null ? info.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(name).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 4));
    }

    /**
     * Cached in the ad view's tag so a reused view keeps its child references and the binder it
     * was built with.
     */
    private static class AdViewHolder {
        protected TextView titleView;
        protected TextView descView;
        protected LinearLayout dislikeView;
        protected ImageView logoView;
        protected TextView creativeView;
        /**
         * Stored so that a reused view is registered again with the binder built for its own
         * layout.
         */
        protected MediationViewBinder binder = null;
    }

    /**
     * Each picture holder declares its own imageView, so bindFeedAd must test every subclass to
     * add it to the click list.
     */
    private static class PicAdSimpleViewHolder extends AdViewHolder {
        ImageView imageView = null;
    }

    private static class PicAdGroupViewHolder extends AdViewHolder {
        ImageView imageView = null;
    }

    private static class PicAdViewHolder extends AdViewHolder {
        ImageView imageView = null;
    }

    private static class VideoAdViewHolder extends AdViewHolder {
        /**
         * Container for the video media, added to the click list instead of an image view.
         */
        FrameLayout mediaView = null;
    }

}
