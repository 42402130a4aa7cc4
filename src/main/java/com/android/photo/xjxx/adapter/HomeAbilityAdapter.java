/*
 * Feeds a RecyclerView with AI ability entries mixed with native feed ads, plus one footer row
 * after the last entry. getItemViewType chooses a holder kind from whether an entry carries a feed
 * ad and that ad's image mode. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the entry to that holder's bindData. Every ad holder goes through
 * bindTTData, which registers click views, fills in the text, wires the dislike button and, for
 * download ads, attaches a download listener kept per holder in a weak map. Ability rows build a
 * horizontal sub-list and forward sub-item and More taps to the AbilityClickListener, while ad
 * shows, clicks and closes are logged through ActionLogger.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiAbilityInfo;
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
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.GlideLoader;
import app.support.NativeLog;
import app.support.GuideLogger;
import analytics.ActionLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * AI能力适配器
 */
public class HomeAbilityAdapter extends RecyclerView.Adapter {
    /**
     * The constructor and updateData store the caller's list by reference. removeAd therefore also
     * removes entries from the list its supplier holds.
     */
    private List<AiAbilityInfo> items = new ArrayList<>();
    private AbilityClickListener clickListener;
    /**
     * TYPE_FOOTER is -1 so it can never equal an entry type. TYPE_NORMAL has no case of its own in
     * onCreateViewHolder and is served by the default branch.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_SMALL = 1;
    private static final int TYPE_LARGE = 2;
    private static final int TYPE_VERTICAL = 3;
    private static final int TYPE_VIDEO_LANDSCAPE = 4;
    /**
     * This view is handed straight to FooterViewHolder when the footer position is created. It
     * must be set before then, because a ViewHolder rejects a null item view.
     */
    private View footerView;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Holds the last byte count reported by a paused download. Every download listener this
     * adapter creates shares this one field.
     */
    private long pausedSize = 0L;
    /**
     * Maps each ad holder to the download listener bound for it most recently. Weak keys let
     * discarded holders be collected, and each listener checks this entry so it can ignore
     * callbacks once its holder has been rebound.
     */
    private Map downloadListeners = new WeakHashMap<>();

    /**
     * Stores the given view as the footer row, whatever the parameter is called. Call this before
     * the footer position is first created.
     */
    public void setFooterView(View headerView) {
        this.footerView = headerView;
    }

    /**
     * Keeps the caller's list without copying it. The activity is reused later for Glide, dislike
     * dialogs, toasts and sub-adapters.
     */
    public HomeAbilityAdapter(Activity activity, List<AiAbilityInfo> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the footer, so 5 entries give a count of 6. A null list shows nothing,
        // not even the footer.
        return items != null ? items.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // The position equal to the list size is the extra row that getItemCount adds.
            if (position == items.size()) {
                // 底部视图
                return TYPE_FOOTER;
            }
            AiAbilityInfo item = items.get(position);
            // Only entries carrying a feed ad are sorted by image mode. An ad whose mode matches
            // none of the listed values falls through to TYPE_NORMAL and is bound by an
            // ability-row holder.
            if (item != null && item.getTtFeedAd() != null) {
                if (item.getTtFeedAd().getImageMode() == 2) {
                    // 小图
                    return TYPE_SMALL;
                } else if (item.getTtFeedAd().getImageMode() == 3
                        || item.getTtFeedAd().getImageMode() == 4) {
                    // 大图或组图
                    return TYPE_LARGE;
                } else if (item.getTtFeedAd().getImageMode() == 16) {
                    // 竖版图片
                    return TYPE_VERTICAL;
                } else if (item.getTtFeedAd().getImageMode() == 15
                        || item.getTtFeedAd().getImageMode() == 5
                        || item.getTtFeedAd().getImageMode() == 166) {
                    // 视频
                    return TYPE_VIDEO_LANDSCAPE;
                }
            }
            return TYPE_NORMAL;
        }
        // This is reached only with a null list, when getItemCount is 0 and no position is ever
        // asked for.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, which matches what getItemViewType returned
        // for this position. The footer type has no case, so the footer row is never bound here.
        switch (holder.getItemViewType()) {
            case TYPE_VERTICAL:
                // 竖版图片样式
                ((VerticalAdViewHolder) holder).bindData(items.get(position), position);
                break;
            case TYPE_LARGE:
                // 大图模式
                ((LargeAdViewHolder) holder).bindData(items.get(position), position);
                break;
            case TYPE_SMALL:
                // 小图模式
                ((SmallAdViewHolder) holder).bindData(items.get(position), position);
                break;
            case TYPE_VIDEO_LANDSCAPE:
                // 视频
                ((VideoAdViewHolder) holder).bindData(items.get(position), position);
                break;
            case TYPE_NORMAL:
                // 正常模式
                ((FunctionRankHolder) holder).bindData(items.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Small, large and vertical ads share the picture layout and differ only in holder class.
        // TYPE_NORMAL and any unlisted type get an ability row.
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterViewHolder(footerView);
            case TYPE_VERTICAL:
                return new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_landscape, parent, false));
            case TYPE_LARGE:
                return new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_landscape, parent, false));
            case TYPE_SMALL:
                return new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_landscape, parent, false));
            case TYPE_VIDEO_LANDSCAPE:
                return new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_landscape, parent, false));
            default:
                return new FunctionRankHolder(inflater.inflate(R.layout.item_home_ability, parent, false));
        }
    }

    /**
     * Removes one ad entry at or near an adapter position. If the entry at position is an ad, it
     * is removed; otherwise the scan starts one before position and removes the first ad it meets
     * going down the list. For example, if position 3 is not an ad and ads sit at 1 and 5, the
     * scan checks 2 through 5 and removes index 5. A non-ad at position 0 removes nothing, and a
     * position outside the list, such as -1, throws inside the try and is only printed.
     */
    public void removeAd(int position) {
        try {
            if (items == null || items.isEmpty()) {
                return;
            }
            if (items.get(position).getTtFeedAd() != null) {
                items.remove(position);
                // Notifying just this row lets RecyclerView animate the removal instead of
                // rebinding every row.
                notifyItemRemoved(position);
            } else if (position > 0) {
                for (int i = position - 1; i < items.size(); i++) {
                    if (items.get(i).getTtFeedAd() != null) {
                        items.remove(i);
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
     * Swaps in the whole list. For start above 0 it reports count rows inserted at start, so data
     * should be the previous entries with count new ones placed there; with start 0 every row is
     * rebound. A null or empty list keeps the old data and sends no notification.
     */
    public void updateData(List<AiAbilityInfo> data, int start, int count) {
        if (data != null && !data.isEmpty()) {
            items = data;
            if (start > 0) {
                notifyItemRangeInserted(start, count);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void setClickListener(AbilityClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * onItemClick is raised by an ability row's More button, and onSubItemClick by a tap on one
     * style in that row's sub-list.
     */
    public interface AbilityClickListener {
        void onItemClick(AiAbilityInfo data, int position);

        void onSubItemClick(AiAbilityInfo parentInfo, AiAbilityStyleInfo clickItem, int
                clickPositionOfSubItem);
    }

    /**
     * Holds the view fields shared by all ad holders. Subclass constructors fill them and
     * bindTTData reads them; only the video holder sets creativeView.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descView;
        protected ImageView logoView;
        protected TextView creativeView;
        protected LinearLayout dislikeView;
        /**
         * Tells the ad SDK which child ids hold the title, description and media. Each holder
         * builds it once in its constructor and reuses it on every bind.
         */
        protected MediationViewBinder viewBinder = null;

        public AdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder for small-image ads. It shows the ad's first image, loaded through Glide tied to the
     * activity.
     */
    private class SmallAdViewHolder extends AdViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public SmallAdViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_listitem_title);
            descView = view.findViewById(R.id.tv_listitem_desc);
            imageView = view.findViewById(R.id.iv_listitem_image);
            dislikeView = view.findViewById(R.id.ll_listitem_dislike);
            logoView = view.findViewById(R.id.iv_listitem_logo);
            cardView = view.findViewById(R.id.ad_cardview);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_pic_landscape)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public void bindData(AiAbilityInfo item, int position) {
            NativeLog.debug("kai", " -> SmallAdViewHolder");
            // Text, click registration and dislike are bound first, then only the first image of
            // the list is loaded. A null or empty image list leaves the image view as it was.
            if (item.getTtFeedAd() != null) {
                bindTTData(this, item.getTtFeedAd(), viewBinder, position);
                List<TTImage> imageList = item.getTtFeedAd().getImageList();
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
     * Holder for vertical picture ads. It uses the same layout and binder as the small holder but
     * loads through GlideLoader and catches any Throwable while binding.
     */
    private class VerticalAdViewHolder extends AdViewHolder {
        private ImageView imageView;
        CardView cardView;

        public VerticalAdViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_listitem_title);
            descView = view.findViewById(R.id.tv_listitem_desc);
            imageView = view.findViewById(R.id.iv_listitem_image);
            dislikeView = view.findViewById(R.id.ll_listitem_dislike);
            logoView = view.findViewById(R.id.iv_listitem_logo);
            cardView = view.findViewById(R.id.ad_cardview);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_pic_landscape)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public void bindData(AiAbilityInfo item, int position) {
            try {
                NativeLog.debug("kai", " -> VerticalAdViewHolder");
                if (item != null && item.getTtFeedAd() != null) {
                    bindTTData(this, item.getTtFeedAd(), viewBinder, position);
                    List<TTImage> imageList = item.getTtFeedAd().getImageList();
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
     * Holder for large or group-image ads; only the first image of a group is displayed. Its catch
     * covers Exception, not Throwable.
     */
    private class LargeAdViewHolder extends AdViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public LargeAdViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_listitem_title);
            descView = view.findViewById(R.id.tv_listitem_desc);
            imageView = view.findViewById(R.id.iv_listitem_image);
            dislikeView = view.findViewById(R.id.ll_listitem_dislike);
            logoView = view.findViewById(R.id.iv_listitem_logo);
            cardView = view.findViewById(R.id.ad_cardview);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_pic_landscape)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public void bindData(AiAbilityInfo item, int position) {
            try {
                NativeLog.debug("kai", " -> LargeAdViewHolder");
                if (item != null && item.getTtFeedAd() != null) {
                    bindTTData(this, item.getTtFeedAd(), viewBinder, position);
                    List<TTImage> imageList = item.getTtFeedAd().getImageList();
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
     * Holder for video ads. The media view supplied by the ad object is placed in videoContainer
     * before interaction is registered.
     */
    private class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoContainer;
        CardView cardView;

        public VideoAdViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_listitem_title);
            descView = view.findViewById(R.id.tv_listitem_desc);
            dislikeView = view.findViewById(R.id.ll_listitem_dislike);
            videoContainer = view.findViewById(R.id.rl_listitem_video);
            creativeView = view.findViewById(R.id.btn_listitem_creative);
            logoView = view.findViewById(R.id.iv_listitem_logo);
            cardView = view.findViewById(R.id.ad_cardview);

            viewBinder = new MediationViewBinder.Builder(R.layout.item_ad_tt_video_landscape)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.rl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .build();
        }

        public void bindData(AiAbilityInfo item, int position) {
            try {
                NativeLog.debug("kai", " -> VideoAdViewHolder");
                if (item != null && item.getTtFeedAd() != null) {
                    // 获取头条信息流广告视频view
                    try {
                        // A failure while placing the media view is caught here so that bindTTData
                        // below still runs.
                        View adView = item.getTtFeedAd().getAdView();
                        if (adView != null) {
                            // Adding a view that already has a parent throws in Android, so a view
                            // still attached elsewhere is detached from that parent first.
                            if (adView.getParent() != videoContainer) {
                                if (adView.getParent() instanceof ViewGroup) {
                                    ((ViewGroup) adView.getParent()).removeView(adView);
                                }
                                NativeLog.debug("kai", " -> removeAllViews");
                                // Clears whatever an earlier ad left in the container, so it ends
                                // up holding only this ad's view.
                                videoContainer.removeAllViews();
                                videoContainer.addView(adView);
                            }
                            NativeLog.debug("kai", " -> addView");
                        } else if (videoContainer.getChildCount() > 0) {
                            videoContainer.removeAllViews();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // This runs after placement, so videoContainer already holds the media when it
                    // is passed as a click view.
                    bindTTData(this, item.getTtFeedAd(), viewBinder, position);
                }
            } catch (Throwable e1) {
                NativeLog.debug("kai", " VideoAdViewHolder -> ex : " + e1.getMessage());
                e1.printStackTrace();
            }
        }
    }

    /**
     * 绑定广告数据
     */
    private void bindTTData(AdViewHolder holder, TTFeedAd ad, MediationViewBinder binder, int index) {
        NativeLog.debug("kai", " -> bindTTData : " + holder);
        // Click views are the whole row, the title, the description, the logo and one
        // holder-specific view. The row and creativeView are passed separately as creative views.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(holder.itemView);
        clickViews.add(holder.titleView);
        clickViews.add(holder.descView);
        clickViews.add(holder.logoView);
        // The extra clickable view depends on the holder class, so it is picked with instanceof. A
        // new ad holder class needs its own branch here.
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
        creativeViews.add(holder.creativeView);
        // 注册视图交互
        ad.registerViewForInteraction(activity, (ViewGroup) holder.itemView,
                clickViews, creativeViews, null,
                createInteractionListener(holder, index), binder);
        // 绑定广告标题和描述
        holder.titleView.setText(ad.getTitle());
        holder.descView.setText(ad.getDescription());
        // 绑定不喜欢（X号）
        bindDislike(holder, ad, index);
        // index is the adapter position at bind time; the dislike handler reads the holder's
        // current position instead.
        NativeLog.debug("kai", " -> getInteractionType : " + ad.getInteractionType());
        // 下载类广告注册下载监听器
        if (ad.getInteractionType() == 4) {
            // A new listener is attached on every bind of a download ad. It replaces whatever
            // listener this holder stored in downloadListeners before.
            bindDownloadListener(holder, ad);
        }
    }

    /**
     * 绑定不喜欢（X号）
     */
    private void bindDislike(AdViewHolder holder, TTNativeAd ad, int index) {
        // Holders without a dislike view get no dislike handling. For the others the dialog is
        // fetched once per bind.
        if (holder.dislikeView == null) return;

        // The click reads getAdapterPosition at tap time rather than the bind-time index, so
        // removals above this row do not shift the target. A row no longer bound gives -1.
        TTAdDislike dislike = ad.getDislikeDialog(activity);
        holder.dislikeView.setOnClickListener(
                v -> onDislikeClicked(dislike, holder.getAdapterPosition(), v));
    }

    /**
     * 广告交互监听
     */
    private TTNativeAd.AdInteractionListener createInteractionListener(AdViewHolder holder, int index) {
        // Each bind creates a new listener that captures its holder. onAdShow therefore logs the
        // text the holder shows at the moment the ad is shown.
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // 广告点击回调
                NativeLog.debug("kai", " -> feed click");
                // Only this click is logged; a creative-button click is written only to the debug
                // log.
                sendClickLog(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                NativeLog.debug("kai", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                try {
                    // 广告展示回调
                    NativeLog.debug("kai", " -> feed onAdShow");
                    // eCPM details come from the mediation manager when one exists. Without them
                    // the show is still logged, and sendShowLog fills in empty strings.
                    MediationBaseManager manager = ad.getMediationManager();
                    MediationAdEcpmInfo showEcpm = null;
                    if (manager != null) {
                        showEcpm = manager.getShowEcpm();
                        if (showEcpm != null) {
                            NativeLog.debug("kai", " -> feed onAdShow" +
                                    " -> ecpm: " + showEcpm.getEcpm() +
                                    ", sdkName: " + showEcpm.getSdkName() +
                                    ", slotId: " + showEcpm.getSlotId() +
                                    ", holder: " + holder.getClass().getSimpleName() +
                                    ", title: " + holder.titleView.getText() +
                                    ", description: " + holder.descView.getText());
                        }
                    }
                    sendShowLog(showEcpm, EnumAdType.穿山甲.name());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 绑定下载监听器
     */
    private void bindDownloadListener(AdViewHolder holder, TTNativeAd ad) {
        // The holder is held only weakly so a pending download does not keep the row alive.
        WeakReference<AdViewHolder> holderRef = new WeakReference<>(holder);
        TTAppDownloadListener listener = new TTAppDownloadListener() {
            private boolean isCurrentListener() {
                // Returns true only while this listener is still the one stored for its holder.
                // After the holder is rebound, the map holds a newer listener; after it is
                // collected, the lookup yields null. Either way, callbacks are ignored.
                return downloadListeners.get(holderRef.get()) == this;
            }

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
                // 去除相同currBytes值的回调
                if (currBytes == pausedSize) {
                    return;
                }
                pausedSize = currBytes;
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
        };
        // The listener is set on the ad, then stored for the holder. Storing it makes any earlier
        // listener for this holder fail isCurrentListener.
        ad.setDownloadListener(listener);
        downloadListeners.put(holder, listener);
    }

    /**
     * Shows the SDK dialog when one exists, but removes the ad and logs the close immediately,
     * without waiting for a choice in the dialog.
     */
    private void onDislikeClicked(TTAdDislike dislikeDialog, int position, View view) {
        if (dislikeDialog != null) {
            dislikeDialog.showDislikeDialog();
        }
        // 不喜欢（X号）
        removeAd(position);
        sendCloseLog(EnumAdType.穿山甲.name());
    }

    /**
     * Logs an ad click. The space type, mediation flag and ad type are fixed, and the platform
     * comes from the named EnumAdType constant; valueOf throws if the name matches no constant.
     */
    private void sendClickLog(String ttAd) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(ttAd).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Sends the same properties as the click log plus eCPM, SDK name and slot id, each an empty
     * string when info is null.
     */
    private void sendShowLog(MediationAdEcpmInfo info, String ttAd) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("ecpm", info != null ? info.getEcpm() : "")
                .buildProperties("sdk_name", info != null ? info.getSdkName() : "")
                .buildProperties("slot_id", info != null ? info.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(ttAd).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Logs an ad close with the same fixed properties as the click log.
     */
    private void sendCloseLog(String ttAd) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(ttAd).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Row for a plain ability entry with a name, a description, a More button and a horizontal
     * sub-list of styles. Its annotated fields are package-private because the generated binding
     * assigns them directly.
     */
    public class FunctionRankHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_more)
        TextView mTvMore;
        @BindView(R.id.rv_image)
        RecyclerView mRvImage;
        /**
         * Recreated on every bind, so a recycled row never keeps the previous entry's sub-adapter.
         */
        private HomeAbilitySubAdapter subAdapter;

        public FunctionRankHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Runs after super so the generated binding fills the annotated fields from this row's
            // view.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 子item被点击
         *
         * @param parentItem                    当前父item数据
         * @param baseAdapter                   当前适配器
         * @param clickItem                     当前被点击的子item数据
         */
        private void onSubItemClick(AiAbilityInfo parentItem, HomeAbilitySubAdapter baseAdapter, View view, AiAbilityStyleInfo clickItem, int clickPositionOfSubItem) {
            // Taps are dropped when no listener is set. The sub-adapter and view arguments are not
            // passed on.
            if (clickListener != null) {
                clickListener.onSubItemClick(parentItem, clickItem, clickPositionOfSubItem);
            }
        }

        /**
         * More按钮点击
         *
         * @param item 当前item数据
         */
        private void onMoreClick(AiAbilityInfo item, int position, View view) {
            if (clickListener != null) {
                // Reports the position captured at bind time, not the holder's current position.
                clickListener.onItemClick(item, position);
            }
        }

        public void bindData(AiAbilityInfo data, int index) {
            // A null entry leaves the row showing whatever an earlier bind put there.
            if (data != null) {
                try {
                    mTvName.setText(data.getName());
                    mTvDesc.setText(data.getDescText());
                    subAdapter = new HomeAbilitySubAdapter(activity, data.getStyleList(), data.getShowType());
                    // Show types 3 and 4 use a two-row horizontal grid in which the first style
                    // spans both rows. With 5 styles, style 0 fills the first column and styles 1
                    // to 4 fill two columns of two. Other types scroll as a single row.
                    if (data.getShowType() == 3 || data.getShowType() == 4) {
                        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.HORIZONTAL, false);
                        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                if (position == 0){
                                    return 2;
                                }else {
                                    return 1;
                                }
                            }
                        });
                        // 设置RecyclerView 布局
                        mRvImage.setLayoutManager(layoutManager);
                    } else {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                        // 设置RecyclerView 布局
                        mRvImage.setLayoutManager(layoutManager);
                    }
                    // The sub-list's size does not follow its content, and nested scrolling is off
                    // so it does not join the outer list's nested scrolling.
                    mRvImage.setHasFixedSize(true);
                    mRvImage.setNestedScrollingEnabled(false);
                    mRvImage.setAdapter(subAdapter);
                    // The lambda captures data, so sub-item taps report the entry this row was
                    // bound to, along with the tapped style and its index.
                    subAdapter.setOnStyleClickListener((baseQuickAdapter, view, styleInfo, i)
                            -> onSubItemClick(data, baseQuickAdapter, view, styleInfo, i));
                    // Only entries whose type equals the AI拥抱 value hide More. Visibility is set
                    // in both branches because recycled rows keep their last state.
                    if (data.getType() == EnumAIAbilityType.AI拥抱.getValue()) {
                        mTvMore.setVisibility(View.GONE);
                    } else {
                        mTvMore.setVisibility(View.VISIBLE);
                    }
                    mTvMore.setOnClickListener((View v) -> onMoreClick(data, index, v));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Wraps the footer view supplied through setFooterView. onBindViewHolder has no case for it,
     * so it only ever shows that view unchanged.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
