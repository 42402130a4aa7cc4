/*
 * Feeds a RecyclerView from one list of AiAbilityStyleInfo that mixes creation entries and feed
 * ads. getItemViewType turns each item's ad image mode into a view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder dispatches to that holder's bind method.
 * Every ad bind ends up in bindTTData, which registers the row's views with the ad SDK, fills
 * title and description, and attaches dislike and download listeners. Show, click and close events
 * go to ActionLogger. The items list is shared state: removeAd mutates it in place and updateData
 * replaces it, each followed by the matching notify call.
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
import com.android.photo.xjxx.widget.CircleImageView;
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

import analytics.ActionLogger;
import app.support.FrescoLoader;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeLog;
import app.support.StringHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AiCreateListAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows, to fetch the dislike dialog, to register ad views, for Glide and for
     * toast strings. It is a plain field, so the adapter holds it for its whole lifetime.
     */
    private Activity activity;
    /**
     * Shared with the caller by reference, so removeAd's in-place removal needs a mutable list. A
     * null list makes getItemCount return 0.
     */
    private List<AiAbilityStyleInfo> items;
    private LayoutInflater inflater;

    /**
     * Null means rows get no click handling. It is read when holders are created and again on each
     * creation-row bind.
     */
    private AiCreateListAdapter.OnItemClickListener listener;

    public AiCreateListAdapter(Activity activity, List<AiAbilityStyleInfo> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * 绑定广告Gromore
     */
    private void bindTTData(@NonNull final AiCreateListAdapter.BaseAdViewHolder adHolder,
                            @NonNull final TTFeedAd ad, MediationViewBinder binder, int position) {
        NativeLog.debug("adfeed", " -> bindTTData : " + adHolder);
        // clickViews holds the whole row, title, description, logo and the holder type's media
        // view. creativeViews holds the row and the call-to-action button. Both lists are handed
        // to registerViewForInteraction together with the binder and the interaction listener.
        final List<View> clickViews = new ArrayList<>();
        clickViews.add(adHolder.itemView);
        clickViews.add(adHolder.titleView);
        clickViews.add(adHolder.descriptionView);
        clickViews.add(adHolder.logoView);

        // Picks the media view by holder subclass. A holder of any other subclass adds no media
        // view.
        if (adHolder instanceof LargeAdViewHolder) {
            clickViews.add(LargeAdViewHolder.getImageView(((LargeAdViewHolder) adHolder)));
        } else if (adHolder instanceof SmallAdViewHolder) {
            clickViews.add(SmallAdViewHolder.getImageView(((SmallAdViewHolder) adHolder)));
        } else if (adHolder instanceof VerticalAdViewHolder) {
            clickViews.add(VerticalAdViewHolder.getImageView(((VerticalAdViewHolder) adHolder)));
        } else if (adHolder instanceof AiCreateListAdapter.VideoAdViewHolder) {
            clickViews.add(((VideoAdViewHolder) adHolder).videoContainer);
        }

        final List<View> creativeViews = new ArrayList<>();
        creativeViews.add(adHolder.itemView);
        creativeViews.add(adHolder.creativeButton);

        // 绑定广告数据
        ad.registerViewForInteraction(activity, (ViewGroup) adHolder.itemView, clickViews, creativeViews, null, createInteractionListener(adHolder, position), binder);

        adHolder.titleView.setText(ad.getTitle());
        adHolder.descriptionView.setText(ad.getDescription());

        // Passes the ad on as a TTNativeAd for its dislike dialog. setDislikeListener returns
        // early when the layout has no dislike view.
        setDislikeListener(adHolder, ad, position);

        // A download listener is attached only when the interaction type is 4. For any other
        // value, this holder's entry in downloadListeners stays as an earlier bind left it.
        NativeLog.debug("adfeed", " -> getInteractionType : " + ad.getInteractionType());
        // 绑定下载事件监听器
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(adHolder, ad);
        }
    }

    private void setDislikeListener(@NonNull AiCreateListAdapter.BaseAdViewHolder adHolder, @NonNull TTNativeAd ad, int position) {
        // Layouts without a dislike view skip the dialog fetch as well as the click handler.
        if (adHolder.dislikeView == null) {
            return;
        }

        // The dialog is fetched once per bind. The click handler reads the holder's current
        // position when the click happens.
        final TTAdDislike ttAdDislike = ad.getDislikeDialog(activity);

        adHolder.dislikeView.setOnClickListener(v -> {
            onDislikeClick(ttAdDislike, adHolder.getAdapterPosition(), v);
        });
    }

    /**
     * 上次暂停提示对应的进度值，避免重复提示
     */
    private long pausedDownloadId = 0;

    /**
     * 存储下载监听器Map
     */
    private Map downloadListeners = new WeakHashMap<>();

    /**
     * 绑定广告下载监听器
     */
    private void bindDownloadListener(@NonNull AiCreateListAdapter.BaseAdViewHolder adHolder,
                                      @NonNull TTNativeAd ad) {
        // The holder is referenced weakly, so the listener, which the ad keeps, does not hold the
        // holder. The WeakHashMap also uses the holder as its key.
        final WeakReference<BaseAdViewHolder> holderRef = new WeakReference<>(adHolder);
        // Each bind creates a new listener. isCurrentDownload lets only the one last stored for
        // this holder react, so callbacks from an ad bound earlier to a now-recycled holder are
        // ignored.
        final TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                if (!isCurrentDownload()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                if (!isCurrentDownload()) {
                    return;
                }
                // Toast suppression is keyed on the byte count and shared by every listener of
                // this adapter. A pause at 5000 bytes toasts and stores 5000. A second pause
                // report at 5000 is dropped, and a pause at 8000 toasts again.
                if (currBytes == pausedDownloadId) {
                    return;
                }
                pausedDownloadId = currBytes;
                GuideLogger.getInstance().showToast(activity.getString(R.string.ad_stop_download));
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                if (!isCurrentDownload()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentDownload()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentDownload()) {
                    return;
                }
            }

            private boolean isCurrentDownload() {
                // If the holder was collected, holderRef.get() is null, the lookup finds no entry
                // and this returns false. It also returns false once a later bind has stored a
                // different listener for the same holder.
                if (downloadListeners.get(holderRef.get()) != this) {
                    return false;
                }
                return true;
            }
        };
        // The ad keeps the listener, and the map entry marks it as the current one. The map is
        // used only for that identity check.
        ad.setDownloadListener(downloadListener);
        downloadListeners.put(adHolder, downloadListener);
    }

    /**
     * 广告事件交互监听器
     */
    private TTNativeAd.AdInteractionListener createInteractionListener(@NonNull AiCreateListAdapter.BaseAdViewHolder adHolder, int position) {
        return new TTNativeAd.AdInteractionListener() {

            @Override
            public void onAdClicked(final View view, final TTNativeAd ad) {
                NativeLog.debug("adfeed", " -> feed click");
                // Only this callback logs an action. onAdCreativeClick writes a debug line and
                // reports nothing.
                reportClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                NativeLog.debug("adfeed", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // Everything is wrapped, so a failure in the ecpm lookup or in logging cannot
                // escape the SDK callback.
                try {
                    NativeLog.debug("adfeed", " -> feed onAdShow");
                    // Stays null when the ad has no mediation manager or no show ecpm. reportShow
                    // then sends empty strings for ecpm, sdk_name and slot_id.
                    MediationAdEcpmInfo showEcpm = null;
                    MediationBaseManager mediationManager = ad.getMediationManager();
                    if (mediationManager != null) {
                        showEcpm = mediationManager.getShowEcpm();
                        if (showEcpm != null) {
                            // Title and description come from the holder's views, so they show
                            // what was last bound to it. That is this ad unless the holder has
                            // since been rebound.
                            String log = " -> feed onAdShow -> ecpm: " + showEcpm.getEcpm() +
                                    ", sdkName: " + showEcpm.getSdkName() +
                                    ", slotId: " + showEcpm.getSlotId() +
                                    ", holder: " + adHolder.getClass().getSimpleName() +
                                    ", title: " + adHolder.titleView.getText() +
                                    ", description: " + adHolder.descriptionView.getText();
                            NativeLog.debug("adfeed", log);
                        }
                    }

                    reportShow(showEcpm, EnumAdType.穿山甲.name());
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        };
    }

    /**
     * The row is removed and the close is logged right after the dialog is shown, whatever the
     * user picks in it. The position is read at click time, and removeAd searches nearby when
     * that slot no longer holds an ad.
     */
    private void onDislikeClick(TTAdDislike ttAdDislike, int position, View v) {
        int index = position;
        // With no dialog, the row is still removed and the close is still logged.
        if (ttAdDislike != null) {
            ttAdDislike.showDislikeDialog();
        }
        removeAd(index);
        reportClose(EnumAdType.穿山甲.name());
    }

    private void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // Uses the holder's layout position at click time, not the bind-time position. getItem
        // returns null when the list is null or empty.
        listener.onItemClick(this, view, getItem(holder.getLayoutPosition()), holder.getLayoutPosition());
    }

    private void reportClick(String adType) {
        // adType is a constant's name and is turned back with EnumAdType.valueOf, which throws
        // IllegalArgumentException for any other string. All three report methods send the same
        // space type, gromore flag and adv_type.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 4));
    }

    private void reportClose(String adType) {
        // Same properties as reportClick, under the adv_close event.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 4));
    }

    private void reportShow(MediationAdEcpmInfo showEcpm, String adType) {
        // Only the show event carries ecpm, sdk_name and slot_id, each an empty string when
        // showEcpm is null.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("ecpm", showEcpm != null ? showEcpm.getEcpm() : "")
                .buildProperties("sdk_name", showEcpm != null ? showEcpm.getSdkName() : "")
                .buildProperties("slot_id", showEcpm != null ? showEcpm.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 4));
    }

    /**
     * Holder for view type 4. The SDK's own ad view is placed inside videoContainer, which is also
     * the binder's media view and the extra click view.
     */
    private class VideoAdViewHolder extends AiCreateListAdapter.BaseAdViewHolder {
        FrameLayout videoContainer;
        CardView cardView;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descriptionView = itemView.findViewById(R.id.tv_listitem_desc);
            dislikeView = itemView.findViewById(R.id.ll_listitem_dislike);
            videoContainer = (itemView.findViewById(R.id.rl_listitem_video));
            creativeButton = itemView.findViewById(R.id.btn_listitem_creative);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);

            // Maps the SDK's title, description, media and call-to-action slots to this row's ids.
            // The binder is passed to registerViewForInteraction on every bind.
            binder = new MediationViewBinder.Builder(R.layout.item_ad_tt_video_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.rl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .build();
        }

        public void bindVideoAd(AiAbilityStyleInfo model, int position) {
            try {
                NativeLog.debug("adfeed", " -> VideoAdViewHolder");
                // A null model, or an item without a feed ad, leaves the holder exactly as it was.
                if (model != null && model.getTtFeedAd() != null) {

                    try {
                        View feedView = model.getTtFeedAd().getAdView();
                        if (feedView != null) {
                            // An ad view that already has a parent, such as one this container
                            // received on an earlier bind, is left where it is. Only a parentless
                            // view is moved in, after the old children are cleared.
                            if (feedView.getParent() == null) {
                                NativeLog.debug("adfeed", " -> removeAllViews");
                                videoContainer.removeAllViews();
                                videoContainer.addView(feedView);
                            }
                            NativeLog.debug("adfeed", " -> addView");
                        } else {
                            // With no ad view, any child left from a previous ad on this recycled
                            // holder is cleared.
                            if (videoContainer.getChildCount() > 0) {
                                videoContainer.removeAllViews();
                            }
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    // Because of the inner catch, a failure while attaching the ad view does not
                    // skip this registration.
                    bindTTData(this, model.getTtFeedAd(), binder, position);
                }

            } catch (Throwable e) {
                NativeLog.debug("adfeed", " VideoAdViewHolder -> ex : " + e.getMessage());
                e.printStackTrace();
            }
        }


    }

    /**
     * Holder for view type 3. It shows the ad's first image in imageView, which bindTTData also
     * adds to the click views.
     */
    private class VerticalAdViewHolder extends AiCreateListAdapter.BaseAdViewHolder {
        private ImageView imageView;
        CardView cardView;

        public VerticalAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descriptionView = itemView.findViewById(R.id.tv_listitem_desc);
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
         * Used by bindTTData to add imageView to the click views.
         */
        public static ImageView getImageView(VerticalAdViewHolder holder) {
            return holder.imageView;
        }

        public void bindVerticalAd(AiAbilityStyleInfo model, int position) {
            try {
                NativeLog.debug("adfeed", " -> VerticalAdViewHolder");
                if (model != null && model.getTtFeedAd() != null) {
                    // Registration and text come first, then the first image is loaded. A null or
                    // empty image list, or a null first entry, leaves imageView as it was.
                    bindTTData(this, model.getTtFeedAd(), binder, position);
                    List<TTImage> imageList = model.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage image = imageList.get(0);
                        if (image != null) {
                            GlideLoader.load(imageView, image.getImageUrl());
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }
    }

    /**
     * Holder for view type 2. It is built and bound the same way as VerticalAdViewHolder, with the
     * same binder ids.
     */
    private class LargeAdViewHolder extends AiCreateListAdapter.BaseAdViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public LargeAdViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descriptionView = itemView.findViewById(R.id.tv_listitem_desc);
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

        public static ImageView getImageView(AiCreateListAdapter.LargeAdViewHolder holder) {
            return holder.imageView;
        }

        public void bindLargeAd(AiAbilityStyleInfo model, int position) {
            try {
                NativeLog.debug("adfeed", " -> LargeAdViewHolder");
                if (model != null && model.getTtFeedAd() != null) {
                    bindTTData(this, model.getTtFeedAd(), binder, position);
                    List<TTImage> imageList = model.getTtFeedAd().getImageList();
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
     * Holder for view type 1. Unlike the other ad holders, it loads the image with Glide directly
     * and catches nothing. It also calls model.getTtFeedAd() without a null check, so model must
     * not be null.
     */
    private class SmallAdViewHolder extends AiCreateListAdapter.BaseAdViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public SmallAdViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descriptionView = itemView.findViewById(R.id.tv_listitem_desc);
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

        public static ImageView getImageView(AiCreateListAdapter.SmallAdViewHolder holder) {
            return holder.imageView;
        }

        public void bindSmallAd(AiAbilityStyleInfo model, int position) {
            NativeLog.debug("adfeed", " -> SmallAdViewHolder");
            if (model.getTtFeedAd() != null) {
                bindTTData(this, model.getTtFeedAd(), binder, position);
                //获取略缩图
                List<TTImage> imageList = model.getTtFeedAd().getImageList();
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
     * 广告ViewHolder基类
     */
    private static class BaseAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each subclass constructor fills these from its row layout, and bindTTData reads them.
         * dislikeView stays null when the layout has none.
         */
        protected TextView titleView;
        protected TextView descriptionView;
        protected LinearLayout dislikeView;
        protected ImageView logoView;
        protected TextView creativeButton;
        /**
         * Set by every subclass constructor and passed to registerViewForInteraction on bind.
         */
        protected MediationViewBinder binder = null;

        public BaseAdViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // Image mode 2 maps to 1 (Small), 3 or 4 to 2 (Large), 16 to 3 (Vertical), and 15, 5 or
        // 166 to 4 (Video). Any other mode, a null item or an item without a feed ad gives 0, the
        // creation row. These values must match the cases in onCreateViewHolder and
        // onBindViewHolder.
        if (items != null) {
            AiAbilityStyleInfo item = items.get(position);
            if (item != null && item.getTtFeedAd() != null) {
                if (item.getTtFeedAd().getImageMode() == 2) {
                    return 1;
                } else if (item.getTtFeedAd().getImageMode() == 3
                        || item.getTtFeedAd().getImageMode() == 4) {
                    return 2;
                } else if (item.getTtFeedAd().getImageMode() == 16) {
                    return 3;
                } else if (item.getTtFeedAd().getImageMode() == 15
                        || item.getTtFeedAd().getImageMode() == 5
                        || item.getTtFeedAd().getImageMode() == 166) {
                    return 4;
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        } else {
            // With a null list, getItemCount is 0, so RecyclerView has no position to ask about.
            return super.getItemViewType(position);
        }
    }

    public AiCreateListAdapter.OnItemClickListener getListener() {
        return listener;
    }

    public AiAbilityStyleInfo getItem(int position) {
        // Returns null for a null or empty list. An out-of-range position on a non-empty list
        // throws from List.get.
        if (items == null || items.isEmpty()) return null;
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own type instead of recomputing it, so each cast matches the
        // class onCreateViewHolder created for that type.
        switch (holder.getItemViewType()) {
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
            case 0:
                ((AiCreateViewHolder) holder).bindData(items.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types 1 to 3 share one picture layout and differ only in holder class. Type 4 uses the
        // video layout, and 0 or any other value gets the creation row.
        switch (viewType) {
            case 1:
                viewHolder = new AiCreateListAdapter.SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_dance_list, parent, false));
                break;
            case 2:
                viewHolder = new AiCreateListAdapter.LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_dance_list, parent, false));
                break;
            case 3:
                viewHolder = new AiCreateListAdapter.VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_dance_list, parent, false));
                break;
            case 4:
                viewHolder = new AiCreateListAdapter.VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_dance_list, parent, false));
                break;
            default:
                viewHolder = new AiCreateViewHolder(inflater.inflate(R.layout.item_list_ai_create, parent, false));
                break;
        }
        // Wired only if a listener exists when the holder is created. Creation rows replace this
        // handler with their own on each bind.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(v -> onItemClick(viewHolder, v));
        }
        return viewHolder;
    }

    /**
     * 移除指定位置的广告项；该位置不是广告时，从前一项起向后移除第一个广告
     */
    public void removeAd(int position) {
        try {
            if (items == null || items.isEmpty()) return;
            // Example: with items [A, ad, B] and position 2 holding B, the scan starts at 1,
            // removes the ad there and notifies index 1. Position 0 without an ad removes nothing.
            if (items.get(position).getTtFeedAd() != null) {
                items.remove(position);
                notifyItemRemoved(position);
            } else if (position > 0) {
                // The scan starts one before position and runs to the end, so it can remove an ad
                // before, at or after the requested slot. Only the first ad found is removed.
                for (int i = position - 1; i < items.size(); i++) {
                    if (items.get(i).getTtFeedAd() != null) {
                        items.remove(i);
                        notifyItemRemoved(i);
                        return;
                    }
                }
            }
        } catch (Throwable throwable) {
            // A position of -1 from getAdapterPosition, or any other out-of-range index, throws
            // from items.get and ends here with nothing removed.
            throwable.printStackTrace();
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<AiAbilityStyleInfo> items, int position, int itemCount) {
        // A null or empty list is ignored, and the current list is kept.
        if (items != null && !items.isEmpty()) {
            this.items = items;

            // A position above 0 is treated as itemCount rows inserted at position. For example,
            // 10 rows growing to 15 gives position 10 and itemCount 5, and the new list must then
            // be the old one with those rows added. Position 0 or below redraws everything.
            if (position > 0) {
                notifyItemRangeInserted(position, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public class AiCreateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;

        @BindView(R.id.iv_play)
        ImageView mIvPlay;

        @BindView(R.id.tv_user_name)
        TextView mTvName;

        @BindView(R.id.iv_user_head)
        CircleImageView mIvUserHead;

        public View rootView;

        public AiCreateViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Must run after super so itemView exists. Without it the bound fields stay null, and
            // bindData fails inside its own catch.
            ButterKnife.bind(this, itemView);
        }

        private void onClick(AiAbilityStyleInfo item, int position, View v) {
            // Reads the listener at click time. It was non-null when bindData installed this
            // handler.
            AiCreateListAdapter.this.getListener().onItemClick(AiCreateListAdapter.this, v, item, position);
        }

        public void bindData(AiAbilityStyleInfo itemData, int position) {
            if (itemData != null) {
                try {
                    // For videos the cover is chosen as animated webp, then cover url, then
                    // converted url. The play icon shows except in the converted-url fallback.
                    // Example: a video with an empty webp and a cover url loads the cover and
                    // keeps the play icon visible.
                    if (itemData.isVideo()) {//视频
                        mIvPlay.setVisibility(View.VISIBLE);
                        if (StringHelper.isNotEmpty(itemData.getCoverWebp())) {//有动图显示动图
                            FrescoLoader.loadWebp(mIvImage, itemData.getCoverWebp());
                        } else if (StringHelper.isNotEmpty(itemData.getCoverUrl())) {//有封面显示封面
                            FrescoLoader.loadUrl(mIvImage, itemData.getCoverUrl());
                        } else {
                            FrescoLoader.loadUrl(mIvImage, itemData.getConvertedUrl());
                            mIvPlay.setVisibility(View.GONE);
                        }
                    } else {
                        // Non-video rows never show the play icon. They load the cover url, or the
                        // converted url when the cover url is empty.
                        mIvPlay.setVisibility(View.GONE);
                        if (StringHelper.isNotEmpty(itemData.getCoverUrl())) {
                            FrescoLoader.loadUrl(mIvImage, itemData.getCoverUrl());
                        } else {
                            FrescoLoader.loadUrl(mIvImage, itemData.getConvertedUrl());
                            mIvPlay.setVisibility(View.GONE);
                        }
                    }

                    mTvName.setText(itemData.getAuthorName());
                    // An empty avatar leaves mIvUserHead showing whatever it last loaded.
                    if (StringHelper.isNotEmpty(itemData.getAvatar())) {
                        GlideLoader.load(mIvUserHead, itemData.getAvatar());
                    }

                    // Checked on each bind, so a listener set after this holder was created still
                    // gets wired here.
                    if (AiCreateListAdapter.this.getListener() != null) {
                        // Replaced on every bind, with the item from that bind; the position is read at click time.
                        itemView.setOnClickListener(v -> onClick(itemData, getAdapterPosition(), v));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface OnItemClickListener {

        /**
         * Called from both click paths with the item and its position as read at click time.
         */
        void onItemClick(AiCreateListAdapter adapter, View v, AiAbilityStyleInfo item, int position);
    }
}
