/*
 * Feeds a RecyclerView with a mixed list of portrait entries and feed ads: an entry without a feed
 * ad renders as a photo card, and an entry carrying one picks one of four ad layouts by the ad's
 * image mode. onCreateViewHolder builds the holder for the type from getItemViewType, and each ad
 * holder's bind goes through bindTTData, which registers views with the ad SDK, wires the dislike
 * button and, for download ads, a download listener stored per holder in a weak map. Show, click
 * and close events are logged through ActionLogger with the same space and platform properties.
 * The list is kept by reference, replaced through updateItems and edited in place by removeItem.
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

import com.android.photo.xjxx.api.model.entity.AbilityPortraitInfo;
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

import app.support.FrescoLoader;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeLog;
import analytics.ActionLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * @Des 写真适配器
 */

public class PhotographyAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Glide context, as the host for the dislike dialog and SDK view registration, and
     * to read strings for toasts.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * Kept exactly as passed in, so removeItem changes the caller's list too; may be null, which
     * getItemCount treats as zero entries.
     */
    private List<AbilityPortraitInfo> items;
    private ItemClickListener itemClickListener;

    /**
     * Last byte count seen in a pause callback, shared by every download listener this adapter
     * creates; a pause at the same count as the previous one shows no toast.
     */
    private long lastDownloadedBytes = 0;
    /**
     * Maps each holder to the newest listener made for it; a second put for the same holder
     * replaces the older listener, and the weak keys do not keep holders alive.
     */
    private Map downloadListeners = new WeakHashMap();

    /**
     * Creates a listener for the ad now bound to this holder, gives it to the SDK and records it
     * as the holder's current one. Because a holder is rebound to other ads as it scrolls,
     * callbacks from an earlier listener see a different map value and return early.
     */
    private void bindDownload(final BaseAdViewHolder mholder, TTNativeAd nativeAd) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // Identity check against the map entry: true only while no later bindDownload call for
            // the same holder has replaced this listener.
            private boolean isCurrentHolder() {
                return downloadListeners.get(mholder) == this;
            }

            @Override
            public void onIdle() {
                if (!isCurrentHolder()) {
                    return;
                }
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) {
                    return;
                }

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentHolder()) {
                    return;
                }

                // Example: two pause callbacks at 5000 bytes show one toast; a later pause at 8000
                // bytes shows another.
                if (currBytes == lastDownloadedBytes) {
                    return;
                }
                lastDownloadedBytes = currBytes;
                GuideLogger.getInstance().showToast(activity.getString(R.string.ad_stop_download));
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentHolder()) {
                    return;
                }

            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentHolder()) {
                    return;
                }

            }
        };
        nativeAd.setDownloadListener(downloadListener);
        // 以holder作为广告下载监听器的key
        downloadListeners.put(mholder, downloadListener);
    }

    /**
     * Holders without a dislike view get no handler. The dialog is fetched once per bind, and the
     * click reads getAdapterPosition when tapped, so removal targets where the item sits at that
     * moment rather than the position passed in here.
     */
    private void bindDislike(final BaseAdViewHolder mHolder, TTNativeAd nativeAd, int position) {
        if (mHolder.dislikeView == null) {
            return;
        }
        final TTAdDislike ttAdDislike = nativeAd.getDislikeDialog(activity);
        mHolder.dislikeView.setOnClickListener((v) -> onDislikeClick(ttAdDislike, mHolder.getAdapterPosition(), v));
    }

    /**
     * The entry is removed and the close is reported right away, even when no dislike dialog was
     * returned. The position used is the holder's adapter position at click time.
     */
    private void onDislikeClick(TTAdDislike ttAdDislike, int position, View view) {
        if (ttAdDislike != null) {
            ttAdDislike.showDislikeDialog();
        }
        removeItem(position);

        reportAdClose(EnumAdType.穿山甲.name());
    }

    /**
     * Missing ecpm info is logged as empty strings for ecpm, sdk_name and slot_id. platType must
     * be an EnumAdType constant name, since valueOf throws IllegalArgumentException otherwise; the
     * only caller passes EnumAdType.穿山甲.name().
     */
    private void reportAdShow(MediationAdEcpmInfo ecpmInfo, String platType) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("ecpm", ecpmInfo != null ? ecpmInfo.getEcpm() : "")
                .buildProperties("sdk_name", ecpmInfo != null ? ecpmInfo.getSdkName() : "")
                .buildProperties("slot_id", ecpmInfo != null ? ecpmInfo.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Carries the same space, platform, gromore and adv_type properties as the show event but no
     * ecpm fields; it is sent from onAdClicked, while onAdCreativeClick only writes a debug log.
     */
    private void reportAdClick(String platType) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Sent from the dislike handler on every tap, with the same fixed properties as the click
     * event.
     */
    private void reportAdClose(String platType) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.视频图片列表信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Reads the layout position at click time, so after inserts or removals the listener gets the
     * entry now drawn in that slot.
     */
    private void onItemClick(RecyclerView.ViewHolder holder, View v) {
        itemClickListener.onItemClick(this, v, getItem(holder.getLayoutPosition()), holder.getLayoutPosition());
    }

    /**
     * Returns a fresh callback for each bind; the holder is captured only to print its title and
     * description in the ecpm debug log.
     */
    private TTNativeAd.AdInteractionListener createInteractionListener(BaseAdViewHolder holder, int position) {
        return new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                NativeLog.debug("neil", " -> feed click");
                reportAdClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                NativeLog.debug("neil", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // Any failure while reading ecpm data or building the log entry is printed here
                // instead of being thrown back into the SDK callback.
                try {
                    NativeLog.debug("neil", " -> feed onAdShow");
                    MediationBaseManager manager = ad.getMediationManager();
                    // Stays null when the ad has no mediation manager or no show ecpm, in which
                    // case reportAdShow logs empty values.
                    MediationAdEcpmInfo ecpmInfo = null;
                    if (manager != null) {
                        ecpmInfo = manager.getShowEcpm();
                        if (ecpmInfo != null) {
                            NativeLog.debug("neil", " -> feed onAdShow -> ecpm: " + ecpmInfo.getEcpm() + ", sdkName: " + ecpmInfo.getSdkName() + ", slotId: " + ecpmInfo.getSlotId() + ", holder: " + holder.getClass().getSimpleName() + ", title: " + holder.titleView.getText() + ", description: " + holder.descView.getText());
                        }
                    }
                    reportAdShow(ecpmInfo, EnumAdType.穿山甲.name());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Registers the holder's views with the SDK first, then sets title and description text, then
     * wires dislike and, for download ads, the download listener. The click list always holds the
     * root, title, description and logo views, plus the one media view that matches the holder's
     * concrete type.
     */
    private void bindTTData(final BaseAdViewHolder holder, TTFeedAd feedAd, MediationViewBinder binder, int position) {
        NativeLog.debug("neil", " -> bindTTData : " + holder);
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(holder.itemView);
        clickViewList.add(holder.titleView);
        clickViewList.add(holder.descView);
        clickViewList.add(holder.logoView);

        // Picks the main image for the three picture holders and the video container for the video
        // holder; any other subclass adds no media view.
        if (holder instanceof LargeAdViewHolder) {
            clickViewList.add(((LargeAdViewHolder) holder).getImageView());
        } else if (holder instanceof SmallAdViewHolder) {
            clickViewList.add(((SmallAdViewHolder) holder).getImageView());
        } else if (holder instanceof VerticalAdViewHolder) {
            clickViewList.add(((VerticalAdViewHolder) holder).getImageView());
        } else if (holder instanceof VideoAdViewHolder) {
            clickViewList.add(((VideoAdViewHolder) holder).videoContainer);
        }

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(holder.itemView);
        creativeViewList.add(holder.creativeView);//转化按钮，其他半屏视频样式也存在创意按钮，请注意按需开启
        //该方法注册容器，及其子view到SDK，后续广告图片的展示、点击交互、创意按钮的点击展示动效等由SDK控制
        feedAd.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViewList, creativeViewList, null, createInteractionListener(holder, position), binder);
        holder.titleView.setText(feedAd.getTitle());
        holder.descView.setText(feedAd.getDescription());
        bindDislike(holder, feedAd, position);
        NativeLog.debug("neil", " -> getInteractionType : " + feedAd.getInteractionType());
        // 4: 下载类广告
        if (feedAd.getInteractionType() == 4) {
            bindDownload(holder, feedAd);
        }
    }

    /**
     * The inflater is taken from the activity, which is also kept for Glide, toasts and the ad
     * SDK; items may be null.
     */
    public PhotographyAdapter(Activity activity, List<AbilityPortraitInfo> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    /**
     * Maps each entry to the type that onCreateViewHolder and onBindViewHolder switch on: 0 for an
     * entry without a feed ad, otherwise chosen by the ad's image mode. Example: mode 3 or 4 gives
     * 2 and a LargeAdViewHolder, mode 166 gives 4 and a VideoAdViewHolder, and an unlisted mode
     * falls back to 0 and a photo card. A null entry reaches super, which returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            AbilityPortraitInfo item = items.get(position);
            if (item != null && item.getTtFeedAd() == null) {
                return 0;
            }
            // 按广告的图片模式选择条目样式
            if (item != null && item.getTtFeedAd() != null) {
                if (item.getTtFeedAd().getImageMode() == 2) {
                    return 1;
                }
                if (item.getTtFeedAd().getImageMode() == 3 || item.getTtFeedAd().getImageMode() == 4) {
                    return 2;
                }
                if (item.getTtFeedAd().getImageMode() == 16) {
                    return 3;
                }
                if (item.getTtFeedAd().getImageMode() == 15 || item.getTtFeedAd().getImageMode() == 5
                        || item.getTtFeedAd().getImageMode() == 166) {
                    return 4;
                }
                return 0;
            }
        }
        return super.getItemViewType(position);
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Returns null for a null or empty list; otherwise position must be in range, because List.get
     * throws for an index outside it.
     */
    public AbilityPortraitInfo getItem(int position) {
        if (null == items || items.isEmpty()) {
            return null;
        } else {
            return items.get(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the type the holder got at creation, so each cast matches the class
        // onCreateViewHolder built for that type; getItemViewType only returns 0 to 4, which are
        // all covered.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
                viewHolder.bind(items.get(position), position);
                break;
            case 1:
                SmallAdViewHolder smallAdViewHolder = (SmallAdViewHolder) holder;
                smallAdViewHolder.bind(items.get(position), position);
                break;
            case 2:
                LargeAdViewHolder largeAdViewHolder = (LargeAdViewHolder) holder;
                largeAdViewHolder.bind(items.get(position), position);
                break;
            case 3:
                VerticalAdViewHolder verticalAdViewHolder = (VerticalAdViewHolder) holder;
                verticalAdViewHolder.bind(items.get(position), position);
                break;
            case 4:
                VideoAdViewHolder videoAdViewHolder = (VideoAdViewHolder) holder;
                videoAdViewHolder.bind(items.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_photo, parent, false));
                break;
            case 2:
                holder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_photo, parent, false));
                break;
            case 3:
                holder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_photo, parent, false));
                break;
            case 4:
                holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_photo, parent, false));
                break;
            case 0:
            default:
                holder = new PhotoViewHolder(inflater.inflate(R.layout.item_portrait_recommend, parent, false));
                break;
        }
        // A listener is attached only if one was set before this holder was created; for photo
        // holders, bind later replaces it with its own handler on the same root view.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener((v) -> onItemClick(holder, v));
        }
        return holder;
    }

    /**
     * For an ad entry the entry at currentPosition is removed; for a non-ad entry the one before
     * it is removed instead, and nothing happens at position 0. Example: a photo at index 3
     * removes and notifies index 2. An out-of-range index throws inside the try and is only
     * printed.
     */
    public void removeItem(int currentPosition) {
        try {
            if (null == items || items.isEmpty()) {
                return;
            }
            AbilityPortraitInfo info = items.get(currentPosition);
            if (info.getTtFeedAd() != null) {
                items.remove(currentPosition);
                notifyItemRemoved(currentPosition);
            } else {
                if (currentPosition > 0) {
                    items.remove(currentPosition - 1);
                    notifyItemRemoved(currentPosition - 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * A null or empty list is ignored and the old list kept. A positive start is treated as an
     * append of itemCount entries beginning at start, so the new list must already hold them
     * there; start 0 or less redraws everything. Example: 20 old entries plus 10 new means start
     * 20 and itemCount 10.
     */
    public void updateItems(List<AbilityPortraitInfo> items, int start, int itemCount) {
        if (null == items || items.isEmpty()) {
            return;
        }

        this.items = items;
        if (start > 0) {
            notifyItemRangeInserted(start, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the adapter, the clicked view, the entry and its position; photo cards pass their
     * bind-time entry and index, while other cards pass the entry at the click-time layout
     * position.
     */
    public interface ItemClickListener {
        void onItemClick(PhotographyAdapter adapter, View view, AbilityPortraitInfo info,
                         int position);
    }


    /**
     * 广告条目的基础viewholder
     */
    private static class BaseAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Built in each subclass constructor and passed to the SDK at registration; it tells the
         * SDK which view ids in the layout hold the title, description and media.
         */
        protected MediationViewBinder binder = null;
        protected TextView titleView;
        protected TextView descView;
        /**
         * bindDislike skips any holder where this is null.
         */
        protected LinearLayout dislikeView;
        /**
         * Only the video holder looks this view up; the picture holders leave it unset.
         */
        protected TextView creativeView;
        protected ImageView logoView;

        public BaseAdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Picture ad holder for view type 1; it loads the first image through Glide directly and lets
     * exceptions from bind propagate.
     */
    private class SmallAdViewHolder extends BaseAdViewHolder {
        private CardView cardView;
        private ImageView imageView;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            dislikeView = itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(R.layout.item_ad_pic_photo)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public ImageView getImageView() {
            return imageView;
        }

        /**
         * Shows only the first entry of the ad's image list; a null or empty list, or a null first
         * image, leaves the image view as it was.
         */
        public void bind(AbilityPortraitInfo ability, int index) {
            NativeLog.debug("neil", " -> SmallAdViewHolder");
            if (ability.getTtFeedAd() != null) {
                bindTTData(this, ability.getTtFeedAd(), binder, index);
                List<TTImage> imageList = ability.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null) {
                        Glide.with(activity).load(image.getImageUrl()).into(imageView);
                    }
                }
            }

        }

    }

    /**
     * Picture ad holder for view type 2, with the same lookups and binder as the small holder;
     * bind catches Exception and loads the image through GlideLoader.
     */
    private class LargeAdViewHolder extends BaseAdViewHolder {
        private CardView cardView;
        private ImageView imageView;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            dislikeView = itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(R.layout.item_ad_pic_photo)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void bind(AbilityPortraitInfo ability, int index) {
            try {
                NativeLog.debug("neil", " -> LargeAdViewHolder");
                if (ability != null && ability.getTtFeedAd() != null) {
                    bindTTData(this, ability.getTtFeedAd(), binder, index);
                    List<TTImage> imageList = ability.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            GlideLoader.load(imageView, image.getImageUrl());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Picture ad holder for view type 3; it binds like the large holder but catches Throwable
     * instead of Exception.
     */
    private class VerticalAdViewHolder extends BaseAdViewHolder {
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
            binder = new MediationViewBinder.Builder(R.layout.item_ad_pic_photo)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void bind(AbilityPortraitInfo ability, int index) {
            try {
                NativeLog.debug("neil", " -> VerticalAdViewHolder");
                if (ability != null && ability.getTtFeedAd() != null) {
                    bindTTData(this, ability.getTtFeedAd(), binder, index);
                    List<TTImage> imageList = ability.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            GlideLoader.load(imageView, image.getImageUrl());
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Video ad holder for view type 4, inflated from the video layout; its binder also names the
     * media container and the call-to-action button.
     */
    private class VideoAdViewHolder extends BaseAdViewHolder {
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
            binder = new MediationViewBinder.Builder(R.layout.item_ad_tt_video_photo)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId((R.id.tv_listitem_desc))
                    .mediaViewIdId(R.id.rl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .build();
        }

        public void bind(AbilityPortraitInfo ability, int index) {
            try {
                NativeLog.debug("neil", " -> VideoAdViewHolder");
                if (ability != null && ability.getTtFeedAd() != null) {
                    try {
                        // The SDK's ad view is attached only when it has no parent, so a view
                        // already placed elsewhere is left where it is; a null ad view clears any
                        // old video left in a recycled holder.
                        View tempView = ability.getTtFeedAd().getAdView();
                        if (tempView != null) {
                            if (tempView.getParent() == null) {
                                NativeLog.debug("neil", " -> removeAllViews");
                                videoContainer.removeAllViews();
                                videoContainer.addView(tempView);
                            }
                            NativeLog.debug("neil", " -> addView");
                        } else {
                            if (videoContainer.getChildCount() > 0) {
                                videoContainer.removeAllViews();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Runs even when attaching the ad view failed, because the inner try above
                    // catches its own errors.
                    bindTTData(this, ability.getTtFeedAd(), binder, index);

                }
            } catch (Throwable e) {
                NativeLog.debug("neil", " VideoAdViewHolder -> ex : " + e.getMessage());
                e.printStackTrace();
            }

        }
    }

    /**
     * 主流的视图holder，条目样式
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Same view as itemView; bind sets the click handler on it.
         */
        public View rootView;
        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public PhotoViewHolder(View v) {
            super(v);
            rootView = v;
            // Fills mIvImage and mTvTitle through PhotographyAdapter$PhotoViewHolder_ViewBinding,
            // which throws if either id is missing from the layout.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Passes the entry and index captured at bind time, unlike onItemClick, which reads the
         * layout position when tapped.
         */
        private void handleClick(AbilityPortraitInfo s, int index, View v) {
            getItemClickListener().onItemClick(PhotographyAdapter.this, v, s, index);
        }

        /**
         * A null entry binds nothing, so a recycled holder keeps its previous image and title; the
         * click handler is set only when a listener exists at bind time.
         */
        public void bind(final AbilityPortraitInfo ability, int index) {
            if (ability != null) {
                try {
                    FrescoLoader.loadUrl(mIvImage, ability.getCover());
                    mTvTitle.setText(ability.getTitle());
                    if (getItemClickListener() != null) {
                        rootView.setOnClickListener((v) -> handleClick(ability, index, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
