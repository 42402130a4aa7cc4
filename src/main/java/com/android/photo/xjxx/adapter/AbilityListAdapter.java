/*
 * Drives a RecyclerView over one list that mixes AI-ability style entries with feed ads.
 * getItemViewType maps each entry to an int type: ad entries by their image mode, other entries to
 * emote, cartoon or large-picture rows. onCreateViewHolder inflates the layout for that type and
 * the current imageSizeMode, and onBindViewHolder casts the holder back and binds it. Ad holders
 * go through bindTTData, which registers views with the ad SDK, fills texts and wires dislike
 * handling and download listeners. Dislike removes the ad from the shared list, and show, click
 * and close events are saved through ActionLogger.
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
import com.android.photo.xjxx.enums.EnumAIAbilityType;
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
import app.support.StringHelper;
import analytics.ActionLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * AI能力列表适配器
 */
public class AbilityListAdapter extends RecyclerView.Adapter {

    /**
     * The same list object the caller passed in, not a copy. removeAdItem mutates it in place, so
     * the caller's list shrinks too.
     */
    private List<AiAbilityStyleInfo> styles;

    private Activity activity;

    private LayoutInflater inflater;

    /**
     * When true, entries that are neither ads nor emotes get view type 6 instead of 0.
     */
    private boolean largePictureMode;

    /**
     * 2 picks the large layouts, 3 the small ones, and any other value the default ones. It is
     * read only in onCreateViewHolder, so holders that already exist keep their layout.
     */
    private int imageSizeMode;

    //记录上次暂停时的已下载字节数，避免重复提示
    private long lastDownloadId = 0;
    /**
     * Maps each ad holder to a WeakReference holding the download listener most recently set for
     * it. isCurrentListener uses this map to ignore callbacks from listeners that have since been
     * replaced.
     */
    private Map downloadListeners = new WeakHashMap();


    /**
     * styles may be null here. getItemCount then reports 0 and getItemViewType falls back to the
     * base type.
     */
    public AbilityListAdapter(Activity activity, List<AiAbilityStyleInfo> styles) {
        this.activity = activity;
        this.styles = styles;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        if (styles != null) {
            return styles.size();
        }

        return 0;
    }

    /**
     * Ads are classified by image mode: 2 gives 2, 3 or 4 gives 3, 16 gives 4, and 15, 5 or 166
     * give 5. For example, an ad with mode 166 gets type 5 (video). An ad with any other mode gets
     * 0, the same type as a cartoon row. Non-ad entries of the emote type give 1, and all other
     * entries give 6 or 0 depending on largePictureMode.
     */
    @Override
    public int getItemViewType(int position) {
        if (styles != null) {
            AiAbilityStyleInfo feedAd = styles.get(position);
            if (feedAd != null && feedAd.getTtFeedAd() != null) {
                if (feedAd.getTtFeedAd().getImageMode() == 2) {
                    //广告--小图
                    return 2;
                } else if (feedAd.getTtFeedAd().getImageMode() == 3 || feedAd.getTtFeedAd().getImageMode() == 4) {
                    //广告--大图
                    return 3;
                } else if (feedAd.getTtFeedAd().getImageMode() == 16) {
                    //广告--竖图
                    return 4;
                } else if (feedAd.getTtFeedAd().getImageMode() == 15 || feedAd.getTtFeedAd().getImageMode() == 5 || feedAd.getTtFeedAd().getImageMode() == 166) {
                    //广告--视频
                    return 5;
                } else {
                    //广告--类型未知
                    return 0;
                }
            } else if (feedAd.getType() == EnumAIAbilityType.AI表情包.getValue()) {
                // 普通 -- 表情包
                return 1;
            } else {
                if (largePictureMode) {
                    return 6;
                }
                //普通 --- 卡通形象
                return 0;
            }
        }
        // Reached only with a null list. The base adapter then returns 0.
        return super.getItemViewType(position);
    }

    /**
     * Checked in onCreateViewHolder, so it must be set before holders are created to get the
     * row-level listener there. The content bind methods also check it on every bind.
     */
    private ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    /**
     * Returns null for a null or empty list. Otherwise position must be in range, or List.get
     * throws.
     */
    public AiAbilityStyleInfo getItem(int position) {
        if (styles == null || styles.isEmpty()) {
            return null;
        }
        return styles.get(position);
    }

    /**
     * Switches on the holder's own view type, so each cast matches the class onCreateViewHolder
     * built for that type. An ad entry with an unrecognised image mode also reaches case 0 and is
     * bound through the cartoon holder's bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                //普通 --- 卡通形象
                HomeCartoonViewHolder kittenViewHolder = (HomeCartoonViewHolder) holder;
                kittenViewHolder.bind(styles.get(position), position);
                break;
            case 1:
                //普通 --- 表情包
                HomeEmoteViewHolder emoteViewHolder = (HomeEmoteViewHolder) holder;
                emoteViewHolder.bind(styles.get(position), position);
                break;
            case 2:
                //广告--小图
                SmallAdViewHolder smallAdViewHolder = (SmallAdViewHolder) holder;
                smallAdViewHolder.bindSmallAd(styles.get(position), position);
                break;
            case 3:
                //广告--大图
                LargeAdViewHolder largeAdViewHolder = (LargeAdViewHolder) holder;
                largeAdViewHolder.bindLargeAd(styles.get(position), position);
                break;
            case 4:
                //广告--竖图
                VerticalAdViewHolder verticalAdViewHolder = (VerticalAdViewHolder) holder;
                verticalAdViewHolder.bindVerticalAd(styles.get(position), position);
                break;
            case 5:
                //广告--视频
                VideoAdViewHolder videoAdViewHolder = (VideoAdViewHolder) holder;
                videoAdViewHolder.bindVideoAd(styles.get(position), position);
                break;
            case 6:
                //大幅图
                LargePictureViewHolder largePictureViewHolder = (LargePictureViewHolder) holder;
                largePictureViewHolder.bind(styles.get(position), position);
                break;
        }
    }

    /**
     * Types 2, 3 and 4 share the same three picture layouts, picked by imageSizeMode. Type 5 uses
     * the three video layouts, and any unknown type falls through to the cartoon layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder holder;
        switch (type) {
            case 1:
                //普通 --- 表情包
                holder = new HomeEmoteViewHolder(inflater.inflate(R.layout.item_list_emote, viewGroup, false));
                break;
            case 2:
                //广告--小图
                if (imageSizeMode == 2) {
                    holder = new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list_large, viewGroup, false));
                } else if (imageSizeMode == 3) {
                    holder = new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list_small, viewGroup, false));
                } else {
                    holder = new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list, viewGroup, false));
                }
                break;
            case 3:
                //广告--大图
                if (imageSizeMode == 2) {
                    holder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list_large, viewGroup, false));
                } else if (imageSizeMode == 3) {
                    holder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list_small, viewGroup, false));
                } else {
                    holder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list, viewGroup, false));
                }

                break;
            case 4:
                //广告--竖图
                if (imageSizeMode == 2) {
                    holder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list_large, viewGroup, false));
                } else if (imageSizeMode == 3) {
                    holder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list_small, viewGroup, false));
                } else {
                    holder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list, viewGroup, false));
                }
                break;
            case 5:
                //广告--视频
                if (imageSizeMode == 2) {
                    holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_vertical_list_large, viewGroup, false));
                } else if (imageSizeMode == 3) {
                    holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_vertical_list_small, viewGroup, false));
                } else {
                    holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_vertical_list, viewGroup, false));
                }

                break;
            case 6:
                //大幅图
                holder = new LargePictureViewHolder(inflater.inflate(R.layout.item_list_large_picture, viewGroup, false));
                break;
            case 0:
            default:
                //普通 --- 卡通形象
                holder = new HomeCartoonViewHolder(inflater.inflate(R.layout.item_list_cartoon, viewGroup, false));
                break;
        }

        // Reads getLayoutPosition when the click happens, not the position at creation. For
        // content rows, bind later sets its own listener on itemView, which replaces this one.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
        }

        return holder;
    }

    /**
     * Takes effect only for holders inflated afterwards. Rows already on screen keep their size
     * until RecyclerView creates new holders.
     */
    public void setImageSizeMode(int mode) {
        imageSizeMode = mode;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * A null or empty list is ignored, so this cannot clear the adapter. Otherwise the reference
     * is replaced and every row is rebound.
     */
    public void setItems(List<AiAbilityStyleInfo> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        styles = items;
        notifyDataSetChanged();
    }

    /**
     * items must already contain the new entries. For example, a list that grew from 10 to 15
     * entries calls insertItems(list, 10, 5), which notifies positions 10 to 14. A positionStart
     * of 0 or less falls back to a full refresh, and count is passed on unchecked.
     */
    public void insertItems(List<AiAbilityStyleInfo> items, int positionStart, int count) {
        if (items == null || items.isEmpty()) {
            return;
        }
        styles = items;
        if (positionStart > 0) {
            notifyItemRangeInserted(positionStart, count);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the adapter. The caller must refresh for rows already shown to switch
     * between type 0 and type 6.
     */
    public void setLargePictureMode(boolean largePictureMode) {
        this.largePictureMode = largePictureMode;
    }

    /**
     * Cartoon row. Its image and name fields are filled by ButterKnife.bind in the constructor,
     * from iv_cover and tv_name.
     */
    public class HomeCartoonViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public HomeCartoonViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(AiAbilityStyleInfo templateInfo, int position, View v) {
            getItemClickListener().onItemClick(AbilityListAdapter.this, v, templateInfo, position);
        }

        /**
         * The cover is chosen in order: WebP if non-empty, else the cover URL, else the converted
         * URL even when that one is empty. Any exception is printed and swallowed, so one bad
         * entry leaves the row partly filled instead of crashing the list.
         */
        public void bind(AiAbilityStyleInfo aiAbilityStyleInfo, int position) {
            if (aiAbilityStyleInfo != null) {
                try {
                    if (StringHelper.isNotEmpty(aiAbilityStyleInfo.getCoverWebp())) {
                        FrescoLoader.loadWebp(mIvImage, aiAbilityStyleInfo.getCoverWebp());
                    } else {
                        if (StringHelper.isNotEmpty(aiAbilityStyleInfo.getCoverUrl())) {
                            FrescoLoader.loadUrl(mIvImage, aiAbilityStyleInfo.getCoverUrl());
                        } else {
                            FrescoLoader.loadUrl(mIvImage, aiAbilityStyleInfo.getConvertedUrl());
                        }
                    }
                    mTvName.setText(aiAbilityStyleInfo.getStyleName());
                    if (getItemClickListener() != null) {
                        // The click captures the entry and position passed to this bind, not the
                        // layout position at click time.
                        itemView.setOnClickListener(v -> onItemClick(aiAbilityStyleInfo, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    public class HomeEmoteViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public HomeEmoteViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(AiAbilityStyleInfo templateInfo, int position, View v) {
            getItemClickListener().onItemClick(AbilityListAdapter.this, v, templateInfo, position);
        }

        /**
         * Loads the converted URL if non-empty, else falls back to the original URL.
         */
        public void bind(AiAbilityStyleInfo aiAbilityStyleInfo, int position) {
            if (aiAbilityStyleInfo != null) {
                try {
                    if (StringHelper.isNotEmpty(aiAbilityStyleInfo.getConvertedUrl())) {
                        FrescoLoader.loadUrl(mIvImage, aiAbilityStyleInfo.getConvertedUrl());
                    } else {
                        FrescoLoader.loadUrl(mIvImage, aiAbilityStyleInfo.getOriginalUrl());
                    }
                    mTvName.setText(aiAbilityStyleInfo.getStyleName());
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(v -> onItemClick(aiAbilityStyleInfo, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Fields shared by all ad holders, read by bindTTData. creativeButton is assigned only by
     * VideoAdViewHolder, so it stays null in the picture holders.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descView;
        protected LinearLayout dislikeView;
        protected ImageView logoView;
        protected TextView creativeButton;
        /**
         * Each subclass builds one in its constructor, mapping its view ids for the mediation SDK.
         */
        protected MediationViewBinder viewBinder = null;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private class SmallAdViewHolder extends AdViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public SmallAdViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.ad_cardview);
            titleView = (TextView) view.findViewById(R.id.tv_listitem_title);
            descView = (TextView) view.findViewById(R.id.tv_listitem_desc);
            imageView = (ImageView) view.findViewById(R.id.iv_listitem_image);
            dislikeView = (LinearLayout) view.findViewById(R.id.ll_listitem_dislike);
            logoView = (ImageView) view.findViewById(R.id.iv_listitem_logo);

            // Names the default picture layout whichever size variant was inflated. The ids it
            // lists are the same ones this holder looks up in its view.
            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_pic_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        /**
         * Unlike the large and vertical holders, this has no null check on adItem and no try
         * block. The first image is loaded with Glide bound to the activity's lifecycle.
         */
        public void bindSmallAd(AiAbilityStyleInfo adItem, int position) {
            NativeLog.debug("neil", " -> SmallAdViewHolder");
            if (adItem.getTtFeedAd() != null) {
                bindTTData(this, adItem.getTtFeedAd(), viewBinder, position);
                List<TTImage> imageList = adItem.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null) {
                        Glide.with(activity).load(image.getImageUrl()).into(imageView);
                    }
                }
            }
        }
    }

    private class LargeAdViewHolder extends AdViewHolder {

        private ImageView imageView;
        private CardView cardView;

        public LargeAdViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.ad_cardview);
            titleView = (TextView) view.findViewById(R.id.tv_listitem_title);
            descView = (TextView) view.findViewById(R.id.tv_listitem_desc);
            imageView = (ImageView) view.findViewById(R.id.iv_listitem_image);
            dislikeView = (LinearLayout) view.findViewById(R.id.ll_listitem_dislike);
            logoView = (ImageView) view.findViewById(R.id.iv_listitem_logo);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_pic_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        /**
         * A null item or an item without an ad returns early. Any exception while binding is
         * printed and swallowed.
         */
        public void bindLargeAd(AiAbilityStyleInfo adItem, int position) {
            try {
                NativeLog.debug("neil", " -> LargeAdViewHolder");
                if (adItem == null || adItem.getTtFeedAd() == null) {
                    return;
                }
                bindTTData(this, adItem.getTtFeedAd(), viewBinder, position);

                List<TTImage> imageList = adItem.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null) {
                        GlideLoader.load(imageView, image.getImageUrl());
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

        public VerticalAdViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.ad_cardview);
            titleView = (TextView) view.findViewById(R.id.tv_listitem_title);
            descView = (TextView) view.findViewById(R.id.tv_listitem_desc);
            imageView = (ImageView) view.findViewById(R.id.iv_listitem_image);
            dislikeView = (LinearLayout) view.findViewById(R.id.ll_listitem_dislike);
            logoView = (ImageView) view.findViewById(R.id.iv_listitem_logo);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_pic_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        /**
         * Same flow as bindLargeAd, but it catches Throwable, so errors are swallowed as well as
         * exceptions.
         */
        public void bindVerticalAd(AiAbilityStyleInfo adItem, int position) {
            try {
                NativeLog.debug("neil", " -> VerticalAdViewHolder");
                if (adItem == null || adItem.getTtFeedAd() == null) {
                    return;
                }

                bindTTData(this, adItem.getTtFeedAd(), viewBinder, position);

                List<TTImage> imageList = adItem.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage image = imageList.get(0);
                    if (image != null) {
                        GlideLoader.load(imageView, image.getImageUrl());
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Has no image view. The ad's own view is placed inside videoContainer instead.
     */
    private class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoContainer;
        CardView cardView;

        public VideoAdViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_listitem_title);
            descView = (TextView) view.findViewById(R.id.tv_listitem_desc);
            dislikeView = (LinearLayout) view.findViewById(R.id.ll_listitem_dislike);
            videoContainer = (FrameLayout) view.findViewById(R.id.rl_listitem_video);
            creativeButton = (TextView) view.findViewById(R.id.btn_listitem_creative);
            logoView = (ImageView) view.findViewById(R.id.iv_listitem_logo);
            cardView = view.findViewById(R.id.ad_cardview);

            // Unlike the picture binders, it maps a media view container and a call-to-action
            // button instead of a main image.
            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_tt_video_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.rl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .build();
        }

        /**
         * A View can have only one parent, and adding one that is already attached throws
         * IllegalStateException. So an ad view attached elsewhere is first detached from its old
         * parent, and a view already in this container is left in place. With no ad view, the container is emptied so
         * a recycled holder does not keep the previous video. The inner try lets bindTTData run
         * even if attaching fails.
         */
        public void bindVideoAd(AiAbilityStyleInfo adItem, int position) {
            try {
                NativeLog.debug("neil", " -> VideoAdViewHolder");
                if (adItem == null || adItem.getTtFeedAd() == null) {
                    return;
                }

                try {
                    View adView = adItem.getTtFeedAd().getAdView();

                    if (adView != null) {
                        if (adView.getParent() != videoContainer) {
                            if (adView.getParent() instanceof ViewGroup) {
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            }
                            NativeLog.debug("neil", " -> removeAllViews");
                            videoContainer.removeAllViews();
                            videoContainer.addView(adView);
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
                // Runs whether or not the ad supplied a view, so texts, dislike and interaction
                // registration still happen for an empty container.
                bindTTData(this, adItem.getTtFeedAd(), viewBinder, position);
            } catch (Throwable e) {

                NativeLog.debug("neil", " VideoAdViewHolder -> ex : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Click views are the row, title, description, logo and the one media view the holder type
     * owns. Creative views are the row and the creative button. After registration it sets the
     * texts, wires dislike and, for interaction type 4 only, a download listener.
     */
    private void bindTTData(AdViewHolder holder, TTFeedAd ttFeedAd, MediationViewBinder viewBinder, int position) {
        NativeLog.debug("neil", " -> bindTTData : " + holder);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.itemView);
        clickViews.add(holder.titleView);
        clickViews.add(holder.descView);
        clickViews.add(holder.logoView);
        // Each subclass adds its media view here. A new ad holder type must be added to this
        // chain, or its media view is not registered as clickable.
        if (holder instanceof LargeAdViewHolder) {
            clickViews.add(((LargeAdViewHolder) holder).imageView);
        } else if (holder instanceof SmallAdViewHolder) {
            clickViews.add(((SmallAdViewHolder) holder).imageView);
        } else if (holder instanceof VerticalAdViewHolder) {
            clickViews.add(((VerticalAdViewHolder) holder).imageView);
        } else if (holder instanceof VideoAdViewHolder) {
            clickViews.add(((VideoAdViewHolder) holder).videoContainer);
        }

        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.itemView);
        creativeViews.add(holder.creativeButton);

        // Casts itemView to ViewGroup, so every ad layout's root must be a ViewGroup or this
        // throws ClassCastException. A new interaction listener is made on each bind, capturing
        // this holder and position.
        ttFeedAd.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViews, creativeViews, null, createInteractionListener(holder, position), viewBinder);
        holder.titleView.setText(ttFeedAd.getTitle());
        holder.descView.setText(ttFeedAd.getDescription());
        bindDislike(holder, ttFeedAd, position);

        NativeLog.debug("neil", " -> getInteractionType : " + ttFeedAd.getInteractionType());
        if (ttFeedAd.getInteractionType() == 4) {
            bindDownloadListener(holder, ttFeedAd);
        }
    }

    /**
     * Returns without doing anything when the layout has no dislike view. The dislike dialog is
     * fetched once per bind, and the click passes the position captured at bind time on to
     * removeAdItem.
     */
    private void bindDislike(AdViewHolder holder, TTNativeAd ad, int position) {
        if (holder.dislikeView == null) {
            return;
        }
        TTAdDislike ttAdDislike = ad.getDislikeDialog(activity);
        holder.dislikeView.setOnClickListener(v -> onDislikeClicked(ttAdDislike, position, v));
    }

    /**
     * Clicks are logged as ad clicks, and creative clicks only write a debug line. onAdShow reads
     * the eCPM info when the mediation manager supplies it, and logs the show with or without it.
     */
    private TTNativeAd.AdInteractionListener createInteractionListener(AdViewHolder holder, int position) {

        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {

                NativeLog.debug("neil", " -> feed click");
                logAdClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {

                NativeLog.debug("neil", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                try {
                    NativeLog.debug("neil", " -> feed onAdShow");

                    MediationAdEcpmInfo mediationAdEcpmInfo = null;
                    MediationBaseManager mediationManager = ad.getMediationManager();
                    if (mediationManager != null) {
                        mediationAdEcpmInfo = mediationManager.getShowEcpm();
                        if (mediationAdEcpmInfo != null) {
                            NativeLog.debug("neil", " -> feed onAdShow -> ecpm: " + mediationAdEcpmInfo.getEcpm() + ", sdkName: " + mediationAdEcpmInfo.getSdkName() + ", slotId: " + mediationAdEcpmInfo.getSlotId() + ", holder: "
                                    + holder.getClass().getSimpleName() + ", title: " + holder.titleView.getText() + ", description: " + holder.descView.getText());
                        }
                    }
                    // Called even when mediationAdEcpmInfo is null. logAdShow then writes empty
                    // strings for the eCPM, SDK and slot fields.
                    logAdShow(mediationAdEcpmInfo, EnumAdType.穿山甲.name());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * The item is removed and the close is logged right after showDislikeDialog returns, without
     * waiting for the user's choice in the dialog.
     */
    private void onDislikeClicked(TTAdDislike ttAdDislike, int position, View v) {
        if (ttAdDislike != null) {
            ttAdDislike.showDislikeDialog();
        }
        removeAdItem(position);
        logAdClose(EnumAdType.穿山甲.name());
    }

    /**
     * Uses the layout position at click time for both the item and the index. An out-of-range
     * position makes getItem throw, and for a null or empty list it passes null.
     */
    private void onItemClicked(RecyclerView.ViewHolder holder, View v) {
        itemClickListener.onItemClick(this, v, getItem(holder.getLayoutPosition()), holder.getLayoutPosition());
    }

    /**
     * If pos holds an ad, that ad is removed. Otherwise it scans forward from pos - 1 and removes
     * the first ad it finds. For example, with [style, ad, style] and pos 2, the scan starts at 1
     * and removes the ad there. A non-ad at pos 0 removes nothing, and an out-of-range pos throws
     * inside the try and is swallowed.
     */
    public void removeAdItem(int pos) {
        try {
            if (styles == null || styles.isEmpty()) {
                return;
            }

            if (styles.get(pos).getTtFeedAd() != null) {
                styles.remove(pos);
                notifyItemRemoved(pos);
            } else {
                if (pos <= 0) {
                    return;
                }

                for (int i = pos - 1; i < styles.size(); i++) {
                    if (styles.get(i).getTtFeedAd() != null) {
                        styles.remove(i);
                        notifyItemRemoved(i);
                        break;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A fresh listener is made on every bind, and the map entry for the holder is replaced. A
     * listener left on an ad that was bound earlier then fails isCurrentListener and ignores its
     * callbacks. Only onDownloadPaused has a visible effect.
     */
    private void bindDownloadListener(AdViewHolder holder, TTNativeAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
                // lastDownloadId is adapter-wide and holds a byte count. Pausing at 1000 bytes
                // shows the toast, a second pause callback at 1000 is skipped, and a pause at 2000
                // shows it again. This is shared across all ads.
                if (currBytes == lastDownloadId) {
                    return;
                }
                lastDownloadId = currBytes;
                GuideLogger.getInstance().showToast(activity.getString(R.string.ad_stop_download));
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentListener()) {
                    return;
                }
            }

            // True only if the map still holds this exact listener, by identity, for the holder. A
            // replaced entry or a cleared reference gives false.
            private boolean isCurrentListener() {
                Object ref = downloadListeners.get(holder);
                return ref instanceof WeakReference && ((WeakReference) ref).get() == this;
            }
        };
        ad.setDownloadListener(downloadListener);
        // Registered with the ad before it is recorded. Both the holder key and the listener value
        // are held only weakly.
        downloadListeners.put(holder, new WeakReference<>(downloadListener));
    }

    /**
     * template can be null when the row-level click reads an empty list through getItem.
     */
    public interface ItemClickListener {
        void onItemClick(AbilityListAdapter adapter, View itemView, AiAbilityStyleInfo template, int position);
    }

    /**
     * Large-picture row. It shows only the cover image and has no name text.
     */
    public class LargePictureViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;

        public LargePictureViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(AiAbilityStyleInfo templateInfo, int position, View v) {
            getItemClickListener().onItemClick(AbilityListAdapter.this, v, templateInfo, position);
        }

        /**
         * Picks the image like HomeEmoteViewHolder.bind: the converted URL if non-empty, else the
         * original URL. No text is set.
         */
        public void bind(AiAbilityStyleInfo aiAbilityStyleInfo, int position) {
            if (aiAbilityStyleInfo != null) {
                try {
                    if (StringHelper.isNotEmpty(aiAbilityStyleInfo.getConvertedUrl())) {
                        FrescoLoader.loadUrl(mIvImage, aiAbilityStyleInfo.getConvertedUrl());
                    } else {
                        FrescoLoader.loadUrl(mIvImage, aiAbilityStyleInfo.getOriginalUrl());
                    }
                    if (getItemClickListener() != null) {
                        itemView.setOnClickListener(v -> onItemClick(aiAbilityStyleInfo, position, v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * sdkName must be the name of an EnumAdType constant, or valueOf throws
     * IllegalArgumentException. Here that is caught by the try in onAdShow. adv_space_type and
     * adv_type are fixed for this list.
     */
    private void logAdShow(MediationAdEcpmInfo mediationAdEcpmInfo, String sdkName) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("ecpm", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getEcpm() : "")
                .buildProperties("sdk_name", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getSdkName() : "")
                .buildProperties("slot_id", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(sdkName).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4)
        );
    }

    /**
     * The argument must be the name of an EnumAdType constant for valueOf to resolve it. Unlike
     * logAdShow, this carries no eCPM fields.
     */
    private void logAdClick(String slotId) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(slotId).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4)
        );
    }

    /**
     * Logged after removeAdItem has already run, with the same fixed space and ad-type properties
     * as the show and click events.
     */
    private void logAdClose(String slotId) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(slotId).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4)
        );
    }
}
