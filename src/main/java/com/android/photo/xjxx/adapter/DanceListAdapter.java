/*
 * Feeds a RecyclerView with a mixed list of dance styles and feed ads, where an entry counts as an
 * ad when it carries a TTFeedAd. getItemViewType maps the ad's image mode to one of four ad
 * holders, or 0 for a plain style row; onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder hands off to that holder's own bind method. Every ad holder passes through
 * bindTTData, which registers its views with the ad SDK and wires the dislike, download and
 * interaction callbacks. Those callbacks send show, click and close events to ActionLogger. The
 * adapter keeps the caller's item list and edits it in place when an ad row is removed.
 */
package com.android.photo.xjxx.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumAdType;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

import app.support.GlideLoader;
import app.support.FrescoLoader;
import app.support.NativeLog;
import app.support.StringHelper;
import app.support.GuideLogger;
import analytics.ActionLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DanceListAdapter extends RecyclerView.Adapter {
    /**
     * This is the caller's list object itself, not a copy, so removeAdItem changes the caller's
     * list too; null is allowed and counts as empty in getItemCount.
     */
    private List<AiAbilityStyleInfo> items;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Byte count of the last paused download that raised a toast; every download listener the
     * adapter creates shares it, and it starts at 0.
     */
    private long lastDownloadId = 0;
    /**
     * Maps each ad holder to the newest download listener made for it. Weak keys let an entry
     * vanish once its holder is collected, and a rebind replaces the old entry.
     */
    private Map downloadListeners = new WeakHashMap();
    /**
     * Optional; when null, neither onCreateViewHolder nor DanceViewHolder.bind attaches a click
     * handler.
     */
    private ItemClickListener itemClickListener;

    public DanceListAdapter(Activity activity, List<AiAbilityStyleInfo> items) {
        this.activity = activity;
        this.items = items;
        inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType. Types 1 to 3 share one picture layout and
        // differ only in the holder class, 4 uses the video layout, and any other type falls back
        // to the style row.
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_dance_list, parent, false));
                break;
            case 2:
                holder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_dance_list, parent, false));
                break;
            case 3:
                holder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_dance_list, parent, false));
                break;
            case 4:
                holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_dance_list, parent, false));
                break;
            default:
                holder = new DanceViewHolder(inflater.inflate(R.layout.item_list_dance, parent, false));
                break;
        }
        // The listener is checked only here, at creation, so holders made before a listener is set
        // get no handler. The lambda reads the position when the row is tapped, not when it is
        // created.
        if (itemClickListener != null) {
            RecyclerView.ViewHolder finalHolder = holder;
            holder.itemView.setOnClickListener(v -> onItemClicked(finalHolder, v));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast matches the class onCreateViewHolder built for that type, so both methods must
        // agree on the numbering.
        switch (holder.getItemViewType()) {
            case 0:
                ((DanceViewHolder) holder).bind(items.get(position), position);
                break;
            case 1:
                ((SmallAdViewHolder) holder).bindSmallAd(items.get(position), position);
                break;
            case 2:
                ((LargeAdViewHolder) holder).bindLargeAd(items.get(position), position);
                break;
            case 3:
                ((VerticalAdViewHolder) holder).bindVerticalAd(items.get(position), position);
                break;
            case 4:
                ((VideoAdViewHolder) holder).bindVideoAd(items.get(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list the super result, 0, is returned, but getItemCount is then 0, so no
        // position is asked for.
        if (items != null) {
            AiAbilityStyleInfo item = items.get(position);
            // Rows without an ad, including null entries, use type 0. An ad whose image mode
            // matches none of the cases below also gets type 0 and is bound as a style row.
            if (item == null || item.getTtFeedAd() == null) {
                return 0;
            } else {
                // map the feed ad's image mode to a view type
                if (item.getTtFeedAd().getImageMode() == 2) {
                    // For example, image mode 3 or 4 gives type 2 and so a LargeAdViewHolder,
                    // while mode 15 gives type 4 and a VideoAdViewHolder.
                    return 1;
                } else if (item.getTtFeedAd().getImageMode() == 3 || item.getTtFeedAd().getImageMode() == 4) {
                    return 2;
                } else if (item.getTtFeedAd().getImageMode() == 16) {
                    return 3;
                } else if (item.getTtFeedAd().getImageMode() == 5 || item.getTtFeedAd().getImageMode() == 15 || item.getTtFeedAd().getImageMode() == 166) {
                    return 4;
                } else {
                    return 0;
                }
            }
        }
        return super.getItemViewType(position);
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AiAbilityStyleInfo getItem(int position) {
        // Returns null for a null or empty list, but an out-of-range index on a non-empty list
        // still throws IndexOutOfBoundsException.
        return items != null && !items.isEmpty() ? items.get(position) : null;
    }

    /**
     * Takes the new list as the adapter's list. A startPosition above 0 is treated as an append of
     * itemCount rows; anything else causes a full refresh. A null or empty list is ignored, and
     * the old list and display stay as they were.
     */
    public void updateItems(List<AiAbilityStyleInfo> items, int startPosition, int itemCount) {
        if (items != null && !items.isEmpty()) {
            this.items = items;
            if (startPosition > 0) {
                notifyItemRangeInserted(startPosition, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes one ad row at or near position from both the list and the display. Any exception is
     * caught and printed, for example IndexOutOfBoundsException when a detached holder's position
     * arrives as -1.
     */
    public void removeAdItem(int position) {
        try {
            if (items == null || items.isEmpty()) {
                return;
            }
            AiAbilityStyleInfo item = items.get(position);
            // If position itself holds an ad, only that row goes.
            if (item.getTtFeedAd() != null) {
                items.remove(position);
                notifyItemRemoved(position);
                return;
            }
            // Otherwise the scan starts one row before position and moves forward, removing the
            // first ad it meets. For example, with ads at 2 and 7 and position 5, rows 4, 5 and 6
            // hold none, so row 7 is removed. Position 0 without an ad removes nothing.
            if (position > 0) {
                for (int i = position - 1; i < items.size(); i++) {
                    item = items.get(i);
                    if (item.getTtFeedAd() != null) {
                        items.remove(i);
                        notifyItemRemoved(i);
                        return;
                    }
                }
            } else {
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Registers an ad holder's views with the SDK and fills in its text. The click list holds the
     * row, title, description, logo and the type's image or video container. The creative list
     * holds the row and creativeView, which only the video holder sets, so the other types pass a
     * null entry there.
     */
    private void bindTTData(AdViewHolder holder, TTFeedAd data, MediationViewBinder binder, int position) {
        NativeLog.debug("dev", " -> bindTTData : " + holder);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.itemView);
        clickViews.add(holder.titleView);
        clickViews.add(holder.descView);
        clickViews.add(holder.logoView);
        if (holder instanceof LargeAdViewHolder) {
            clickViews.add(((LargeAdViewHolder) holder).imageView);
        } else if (holder instanceof SmallAdViewHolder) {
            clickViews.add(((SmallAdViewHolder) holder).imageView);
        } else if (holder instanceof VerticalAdViewHolder) {
            clickViews.add(((VerticalAdViewHolder) holder).imageView);
        } else if (holder instanceof VideoAdViewHolder) {
            clickViews.add(((VideoAdViewHolder) holder).videoContainer);
        }
        List<View> createViews = new ArrayList<>();
        createViews.add(holder.itemView);
        createViews.add(holder.creativeView);
        // The interaction listener made here for this holder sends show and click events to
        // ActionLogger once the SDK calls back.
        data.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViews, createViews, null, createInteractionListener(holder, position), binder);
        holder.titleView.setText(data.getTitle());
        holder.descView.setText(data.getDescription());
        bindDislike(holder, data, position);
        NativeLog.debug("dev", " -> getInteractionType : " + data.getInteractionType());
        //可根据广告类型，为SDK设置下载监听器
        if (data.getInteractionType() == 4) {
            bindDownloadListener(holder, data);
        }
    }

    /**
     * Skips holders whose layout lacks the dislike container. The dialog is fetched at bind time,
     * but the holder's position is read only when the button is tapped, so earlier removals are
     * taken into account.
     */
    private void bindDislike(AdViewHolder holder, TTNativeAd data, int position) {
        if (holder.dislikeView == null) {
            return;
        }
        TTAdDislike ad = data.getDislikeDialog(activity);
        holder.dislikeView.setOnClickListener(v -> onDislikeClicked(ad, holder.getAdapterPosition(), v));
    }

    /**
     * Shows the SDK's dislike dialog and removes the row at once, without waiting for a choice in
     * the dialog, then logs a close event.
     */
    private void onDislikeClicked(TTAdDislike ad, int position, View v) {
        if (ad != null) {
            ad.showDislikeDialog();
        }
        removeAdItem(position);
        logAdClose(EnumAdType.穿山甲.name());
    }

    /**
     * Reads the layout position at click time, so a row shifted by inserts or removals reports its
     * current index to the listener.
     */
    private void onItemClicked(RecyclerView.ViewHolder holder, View v) {
        itemClickListener.onItemClick(this, v, getItem(holder.getLayoutPosition()), holder.getLayoutPosition());
    }

    /**
     * Base for the four ad row holders. Each subclass fills these shared fields from its own
     * layout and builds its own MediationViewBinder, which bindTTData then uses. Any field the
     * layout does not provide stays null.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descView;
        protected LinearLayout dislikeView;
        protected ImageView logoView;
        protected TextView creativeView;
        protected MediationViewBinder binder = null;

        public AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class SmallAdViewHolder extends AdViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            dislikeView = itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            // The binder names a different layout from the one inflated, with the same view ids
            // for title, description and main image.
            binder = new MediationViewBinder.Builder(R.layout.item_ad_pic_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        /**
         * Registers the ad first, then loads the ad's first image into imageView through Glide,
         * tied to the activity. Unlike the large and vertical holders, nothing here is caught, and
         * data must not be null.
         */
        public void bindSmallAd(AiAbilityStyleInfo data, int position) {
            NativeLog.debug("dev", " -> SmallAdViewHolder");
            if (data.getTtFeedAd() != null) {
                bindTTData(this, data.getTtFeedAd(), binder, position);
                List<TTImage> list = data.getTtFeedAd().getImageList();
                if (list != null && !list.isEmpty()) {
                    TTImage ttImage = list.get(0);
                    if (ttImage != null) {
                        Glide.with(activity).load(ttImage.getImageUrl()).into(imageView);
                    }
                }
            }
        }
    }

    private class LargeAdViewHolder extends AdViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            dislikeView = itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(R.layout.item_ad_pic_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        /**
         * Same flow as the small holder, but it loads through GlideLoader and prints any Exception
         * instead of passing it on. A null image list or a null first image skips the load.
         */
        public void bindLargeAd(AiAbilityStyleInfo data, int position) {
            try {
                NativeLog.debug("dev", " -> LargeAdViewHolder");
                if (data != null && data.getTtFeedAd() != null) {
                    bindTTData(this, data.getTtFeedAd(), binder, position);
                    List<TTImage> list = data.getTtFeedAd().getImageList();
                    if (list != null && !list.isEmpty()) {
                        TTImage ttImage = list.get(0);
                        if (ttImage != null) {
                            GlideLoader.load(imageView, ttImage.getImageUrl());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class VerticalAdViewHolder extends AdViewHolder {
        private ImageView imageView;
        CardView cardView;

        public VerticalAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            dislikeView = itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(R.layout.item_ad_pic_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        /**
         * Same flow as the large holder, except that it catches any Throwable, errors included,
         * not only Exception.
         */
        public void bindVerticalAd(AiAbilityStyleInfo data, int position) {
            try {
                NativeLog.debug("dev", " -> VerticalAdViewHolder");
                if (data != null && data.getTtFeedAd() != null) {
                    bindTTData(this, data.getTtFeedAd(), binder, position);
                    List<TTImage> list = data.getTtFeedAd().getImageList();
                    if (list != null && !list.isEmpty()) {
                        TTImage ttImage = list.get(0);
                        if (ttImage != null) {
                            GlideLoader.load(imageView, ttImage.getImageUrl());
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Video ad rows put the SDK's ad view into videoContainer and fill creativeView, so the
     * call-to-action button joins the creative views in bindTTData.
     */
    private class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoContainer;
        CardView cardView;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            dislikeView = itemView.findViewById(R.id.ll_listitem_dislike);
            videoContainer = itemView.findViewById(R.id.rl_listitem_video);
            creativeView = itemView.findViewById(R.id.btn_listitem_creative);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(R.layout.item_ad_tt_video_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.rl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .build();
        }

        public void bindVideoAd(AiAbilityStyleInfo data, int position) {
            try {
                NativeLog.debug("dev", " -> VideoAdViewHolder");
                if (data != null && data.getTtFeedAd() != null) {
                    // This inner catch keeps a failure while attaching the view from skipping
                    // bindTTData below.
                    try {
                        // Attaches the ad's view only when it has no parent; a view already inside
                        // a container, such as this one from an earlier bind, is left where it is.
                        // When the ad has no view, leftovers from the holder's previous ad are
                        // cleared.
                        View adView = data.getTtFeedAd().getAdView();
                        if (adView != null) {
                            if (adView.getParent() == null) {
                                NativeLog.debug("dev", " -> removeAllViews");
                                videoContainer.removeAllViews();
                                videoContainer.addView(adView);
                            }
                            NativeLog.debug("dev", " -> addView");
                        } else if (videoContainer.getChildCount() > 0) {
                            videoContainer.removeAllViews();
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    bindTTData(this, data.getTtFeedAd(), binder, position);
                }
            } catch (Throwable throwable) {
                NativeLog.debug("dev", " VideoAdViewHolder -> ex : " + throwable.getMessage());
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Gives the SDK a fresh listener on each bind and records it as the holder's current one. The
     * listener refers to the holder only through a weak reference.
     */
    private void bindDownloadListener(AdViewHolder holder, TTNativeAd data) {
        WeakReference<AdViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                if (!isCurrentDownload()) {
                    return;
                }
            }
            //下载中
            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }
            //已失败
            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentDownload()) {
                    return;
                }
            }
            //已暂停
            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentDownload()) {
                    return;
                }
                // Repeated pause callbacks at the same byte count show the toast only once. After
                // a pause at 2048 bytes, another pause at 2048 is ignored, while a pause at 4096
                // shows it again.
                if (currBytes == lastDownloadId) {
                    return;
                }
                lastDownloadId = currBytes;
                GuideLogger.getInstance().showToast(activity.getString(R.string.ad_stop_download));
            }
            //已完成
            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentDownload()) {
                    return;
                }
            }
            //已安装
            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentDownload()) {
                    return;
                }
            }

            // True only while this listener is still the one stored for its holder. Once the
            // holder is rebound and a newer listener replaces it, or the holder is collected, this
            // listener's callbacks return early.
            private boolean isCurrentDownload() {
                return downloadListeners.get(holderRef.get()) == this;
            }
        };
        data.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);

    }

    /**
     * Builds the SDK callbacks for one ad holder. Clicks report a click event, creative clicks are
     * only written to the debug log, and each show reports a show event.
     */
    private TTNativeAd.AdInteractionListener createInteractionListener(AdViewHolder holder, int position) {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                NativeLog.debug("dev", " -> feed click");
                reportAdClick(EnumAdType.穿山甲.name());
            }
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                NativeLog.debug("dev", " -> feed onAdCreativeClick");
            }
            @Override
            public void onAdShow(TTNativeAd ad) {
                try {
                    NativeLog.debug("dev", " -> feed onAdShow");
                    MediationAdEcpmInfo adEcpmInfo = null;
                    // ECPM, SDK name and slot id come from the mediation manager when it has them.
                    // With no manager or no show info, adEcpmInfo stays null and the show is still
                    // reported.
                    MediationBaseManager mediationManager = ad.getMediationManager();
                    if (mediationManager != null) {
                        adEcpmInfo = mediationManager.getShowEcpm();
                        if (adEcpmInfo != null) {
                            NativeLog.debug("dev", " -> feed onAdShow -> ecpm: " + adEcpmInfo.getEcpm() + ", sdkName: " + adEcpmInfo.getSdkName() + ", slotId: " + adEcpmInfo.getSlotId() + ", holder: " + holder.getClass().getSimpleName() + ", title: " + holder.titleView.getText() + ", description: " + holder.descView.getText());
                        }
                    }
                    reportAdShow(adEcpmInfo, EnumAdType.穿山甲.name());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
    }

    /**
     * Each report turns the ad type name back into an EnumAdType through valueOf, so adType must
     * be an exact constant name or IllegalArgumentException is thrown. All three callers pass the
     * same constant's name(), together with fixed values for adv_type (4) and gromore (true).
     */
    private void reportAdClick(String adType) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Sends the show event with the ECPM details when present, and an empty string for each of
     * them when adEcpmInfo is null. The other properties match the click event.
     */
    private void reportAdShow(MediationAdEcpmInfo adEcpmInfo, String adType) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("ecpm", adEcpmInfo != null ? adEcpmInfo.getEcpm() : "")
                .buildProperties("sdk_name", adEcpmInfo != null ? adEcpmInfo.getSdkName() : "")
                .buildProperties("slot_id", adEcpmInfo != null ? adEcpmInfo.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Sends the close event after a dislike tap, built the same way as the click event.
     */
    private void logAdClose(String adType) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Plain style row: ButterKnife fills mIvImage and mTvName through
     * DanceListAdapter$DanceViewHolder_ViewBinding, and bind loads the cover and name.
     */
    public class DanceViewHolder extends RecyclerView.ViewHolder {
        public View root;

        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public DanceViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(AiAbilityStyleInfo item, int position, View v) {
            getItemClickListener().onItemClick(DanceListAdapter.this, v, item, position);
        }

        /**
         * Picks the cover in order of priority: the WebP cover if non-empty, else the cover URL,
         * else the converted URL, which is loaded without any check. For example, an item with
         * only a cover URL loads it through FrescoLoader.loadUrl.
         */
        public void bind(AiAbilityStyleInfo item, int position) {
            if (item != null) {
                try {
                    if (StringHelper.isNotEmpty(item.getCoverWebp())) {
                        FrescoLoader.loadWebp(mIvImage, item.getCoverWebp());
                    } else if (StringHelper.isNotEmpty(item.getCoverUrl())) {
                        FrescoLoader.loadUrl(mIvImage, item.getCoverUrl());
                    } else {
                        FrescoLoader.loadUrl(mIvImage, item.getConvertedUrl());
                    }
                    mTvName.setText(item.getStyleName());
                    // This listener replaces the one set in onCreateViewHolder. It passes the item
                    // and the position captured at bind time instead of reading the position when
                    // tapped.
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(v -> onItemClick(item, position, v));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Receives row taps along with the adapter, the tapped view, the row's item and its position;
     * the item is null when getItem sees an empty list.
     */
    public interface ItemClickListener {
        void onItemClick(DanceListAdapter adapter, View v, AiAbilityStyleInfo bean, int position);
    }

}
