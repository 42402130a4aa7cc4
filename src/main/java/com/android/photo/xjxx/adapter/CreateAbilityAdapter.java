/*
 * A RecyclerView adapter that mixes ability rows, feed ad rows and an optional footer in one list
 * backed by a list of AiAbilityInfo. An entry with a TTFeedAd becomes an ad row: getItemViewType
 * maps the ad's image mode to one of four ad holders. onCreateViewHolder builds the matching
 * holder and onBindViewHolder calls its bind method. Every ad bind ends in bindTTData, which
 * registers click views, a dislike button and, for download ads, a download listener, and reports
 * clicks, shows and closes to ActionLogger. Ability rows fill a nested HomeAbilitySubAdapter and
 * pass clicks to the AbilityClickListener set through setListener.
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

import analytics.ActionLogger;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class CreateAbilityAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Shared by getItemCount, getItemViewType, the bind methods and removeAbility; the constructor
     * and updateAbilities replace this reference with the caller's list.
     */
    private List<AiAbilityInfo> abilities = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * When set, one extra row is added after the last ability, at index abilities.size().
     */
    private View footerView;
    private AbilityClickListener listener;
    /**
     * Byte count from the last pause event that showed a toast; a repeat pause with the same byte
     * count shows no second toast.
     */
    private long downloadId = 0;
    /**
     * Keyed by ad view holder, holding the download listener most recently attached for it, so
     * that listeners from earlier binds of a recycled holder can tell they are stale.
     */
    private Map downloadListeners = new WeakHashMap();

    public CreateAbilityAdapter(Activity activity, List<AiAbilityInfo> abilities) {
        this.activity = activity;
        this.abilities = abilities;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Common setup for every ad holder: the SDK gets the clickable and creative views, title and
     * description text are filled, the dislike button is wired, and a download listener is
     * attached when the interaction type is 4.
     */
    private void bindTTData(AdViewHolder holder, TTFeedAd ad, MediationViewBinder binder, int itemPosition) {
        NativeLog.debug("neil"," -> bindTTData : " + holder);
        // The clickable set always holds the whole item, title, description and logo, plus the
        // media view of the concrete holder type (an image, or the video container for video ads).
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
        List<View> creativeViews = new ArrayList<>();
        creativeViews.add(holder.itemView);
        creativeViews.add(holder.creativeButton);
        // The interaction listener is built per bind, so its log lines and reports refer to this
        // holder.
        ad.registerViewForInteraction(activity, (ViewGroup) holder.itemView, clickViews, creativeViews, null, createInteractionListener(holder, itemPosition), binder);
        holder.titleView.setText(ad.getTitle());
        holder.descView.setText(ad.getDescription());
        setupDislike(holder, ad, itemPosition);
        NativeLog.debug("neil"," -> getInteractionType : " + ad.getInteractionType());
        // 4: download interaction
        if (ad.getInteractionType() == 4) {
            setupDownloadListener(holder, ad);
        }
    }

    /**
     * 设置dislike弹窗
     */
    private void setupDislike(AdViewHolder holder, TTNativeAd ad,int position){
        if(holder.dislikeLayout == null){
            return;
        }
        TTAdDislike dislikeSet = ad.getDislikeDialog(activity);
        holder.dislikeLayout.setOnClickListener(v -> {
            // The position is read at click time, not at bind time, because rows above may have
            // been removed since this holder was bound; NO_POSITION means the holder is no longer
            // in the list.
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition != RecyclerView.NO_POSITION) {
                onDislikeClick(dislikeSet, currentPosition, v);
            }
        });
    }
    /**
     * Builds an anonymous download listener, hands it to the ad and records it as the current one
     * for this holder in downloadListeners.
     */
    private void setupDownloadListener(AdViewHolder holder, TTNativeAd ad) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            // A recycled holder gets a new listener on each bind, so an older listener finds
            // itself no longer mapped and ignores its events.
            private boolean isCurrentDownloadHolder() {
                return downloadListeners.get(holder) == this;
            }

            @Override
            public void onIdle() {
                if (!isCurrentDownloadHolder()) return;
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                if (!isCurrentDownloadHolder()) return;

                // For example, two pause events both at 2048 bytes show one toast; a later pause
                // at 4096 shows another.
                if (currBytes == downloadId) return;

                downloadId = currBytes;

                GuideLogger.getInstance().showToast(activity.getString(R.string.ad_stop_download));
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                if (!isCurrentDownloadHolder()) return;
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrentDownloadHolder()) return;
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrentDownloadHolder()) return;
            }
        };
        ad.setDownloadListener(downloadListener);
        // Replaces any listener stored earlier for the same holder, which makes the earlier one
        // stale.
        downloadListeners.put(holder, downloadListener);
    }
    /**
     * Reports clicks and shows; creative-button clicks are only logged.
     */
    private TTNativeAd.AdInteractionListener createInteractionListener(AdViewHolder holder, int itemPosition) {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                NativeLog.debug("neil"," -> feed click");
                reportAdClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                NativeLog.debug("neil"," -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                // Any error while reading mediation info or logging is caught here, so it does not
                // reach the ad SDK callback.
                try {
                    NativeLog.debug("neil"," -> feed onAdShow");
                    MediationBaseManager mediationManager = ad.getMediationManager();
                    MediationAdEcpmInfo showEcpm = null;
                    if (mediationManager != null) {
                        showEcpm = mediationManager.getShowEcpm();
                        if (showEcpm != null) {
                            NativeLog.debug("neil"," -> feed onAdShow -> " +
                                    "ecpm: " + showEcpm.getEcpm() + ", sdkName: " + showEcpm.getSdkName()
                                    + ", slotId: " + showEcpm.getSlotId()
                                    + ", holder: " + holder.getClass().getSimpleName()
                                    + ", title: " + holder.titleView.getText()
                                    + ", description: " + holder.descView.getText());
                        }
                    }
                    // Sent even when no eCPM info was found; reportAdShow then fills empty
                    // strings.
                    reportAdShow(showEcpm, EnumAdType.穿山甲.name());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // For example, 8 abilities and a footer give 9 rows, with the footer at index 8.
        return footerView != null ? abilities.size() + 1 : abilities.size();
    }

    /**
     * Row types: -1 footer, 0 ability row or unknown ad mode, 1 small image ad, 2 large image ad,
     * 3 vertical ad, 4 video ad.
     */
    @Override
    public int getItemViewType(int position) {
        if (abilities == null) {
            return super.getItemViewType(position);
        }
        // The index just past the list is the footer slot, matching the extra row counted in
        // getItemCount.
        if (position == abilities.size()) {
            return -1;
        }
        AiAbilityInfo ability = abilities.get(position);
        // Image mode picks the holder: 2 gives type 1, 3 or 4 gives type 2, 16 gives type 3, 5, 15
        // or 166 gives type 4. An ad with any other mode falls through to 0 and is cast to
        // FunctionRankHolder.
        if (ability != null && ability.getTtFeedAd() != null) {
            if (ability.getTtFeedAd().getImageMode() == 2) {
                return 1;
            } else if (ability.getTtFeedAd().getImageMode() == 3 || ability.getTtFeedAd().getImageMode() == 4) {
                return 2;
            } else if(ability.getTtFeedAd().getImageMode() == 16){
                return 3;// 竖图是16
            }else if(ability.getTtFeedAd().getImageMode() == 5 || ability.getTtFeedAd().getImageMode() == 15 || ability.getTtFeedAd().getImageMode() == 166){
                return 4;
            }
            return 0;
        }
        return 0;
    }

    /**
     * No notify call is made, so the row count changes only at the next refresh; the view must be
     * set before a type -1 holder is created.
     */
    public void setFooterView(View view) {
        this.footerView = view;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The switch uses the holder's own type, so the footer (-1) hits default and is not bound.
        int itemViewType = viewHolder.getItemViewType();
        switch (itemViewType) {
            case 0:
                ((FunctionRankHolder) viewHolder).bindData(abilities.get(i), i);
                break;
            case 1:
                ((SmallAdViewHolder) viewHolder).bindSmallAd(abilities.get(i), i);
                break;
            case 2:
                ((LargeAdViewHolder) viewHolder).bindLargeAd(abilities.get(i), i);
                break;
            case 3:
                ((VerticalAdViewHolder)viewHolder).bindVerticalAd(abilities.get(i),i);
                break;
            case 4:
                ((VideoAdViewHolder)viewHolder).bindVideoAd(abilities.get(i),i);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Types 1 to 3 inflate the same picture layout and differ only in holder class; unknown
        // types fall back to an ability row.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case -1:
                holder = new FooterViewHolder(footerView);
                break;
            case 0:
                holder = new FunctionRankHolder(inflater.inflate(R.layout.item_home_ability, viewGroup, false));
                break;
            case 1:
                holder = new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_landscape, viewGroup, false));
                break;
            case 2:
                holder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_landscape, viewGroup, false));
                break;
            case 3:
                holder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_landscape, viewGroup, false));
                break;
            case 4:
                holder = new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_landscape, viewGroup, false));
                break;
            default:
                holder = new FunctionRankHolder(inflater.inflate(R.layout.item_home_ability, viewGroup, false));
                break;
        }
        return holder;
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Ability row: name, description, a "more" button and a nested list of styles; fields are
     * filled by ButterKnife.bind in the constructor.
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
        private HomeAbilitySubAdapter subAdapter;

        public FunctionRankHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null entry leaves the recycled row showing its previous data. Any exception while
         * binding is printed and the row is left partly filled.
         */
        public void bindData(AiAbilityInfo info, int position) {
            if (info == null) {
                return;
            }
            try {
                mTvName.setText(info.getName());
                mTvDesc.setText(info.getDescText());
                // A new sub adapter is built on every bind, so the nested list never keeps styles
                // from a recycled row.
                subAdapter = new HomeAbilitySubAdapter(activity, info.getStyleList(), info.getShowType());
                // Show types 3 and 4 use a two-row horizontal grid where item 0 spans both rows;
                // for example, five styles place item 0 in a full-height first column and items 1
                // to 4 in two columns of two.
                if (info.getShowType() == 3 || info.getShowType() == 4) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2, RecyclerView.HORIZONTAL, false);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == 0 ? 2 : 1;
                        }
                    });
                    mRvImage.setLayoutManager(gridLayoutManager);
                } else if (info.getShowType() == 7) {
                    // Show type 7 uses a vertical grid of two columns with equal spans.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                    mRvImage.setLayoutManager(gridLayoutManager);
                } else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    mRvImage.setLayoutManager(layoutManager);
                }
                mRvImage.setHasFixedSize(true);
                mRvImage.setNestedScrollingEnabled(false);
                mRvImage.setAdapter(subAdapter);
                // The row's info is captured so the listener gets both the ability and the tapped
                // style.
                subAdapter.setOnStyleClickListener((adapter, view, styleInfo, index) -> onSubItemClick(info, adapter, view, styleInfo, index));
                // The "more" button is hidden for these two ability types and shown for all
                // others, which resets visibility on recycled rows.
                if (info.getType() == EnumAIAbilityType.AI拥抱.getValue() || info.getType() == EnumAIAbilityType.创作模版.getValue()) {
                    mTvMore.setVisibility(View.GONE);
                } else {
                    mTvMore.setVisibility(View.VISIBLE);
                }
                // Passes the position from bind time, not the current adapter position.
                mTvMore.setOnClickListener(view -> onMoreClick(info, position, view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onSubItemClick(AiAbilityInfo info, HomeAbilitySubAdapter adapter, View v, AiAbilityStyleInfo ability, int position) {
            if (listener != null) {
                listener.onStyleClick(info, ability, position);
            }
        }

        private void onMoreClick(AiAbilityInfo info, int position, View v) {
            if (listener != null) {
                listener.onItemClick(info, position);
            }
        }

    }

    /**
     * Removes the row and reports a close as soon as the dialog is shown, without waiting for the
     * user's choice in it.
     */
    private void onDislikeClick(TTAdDislike ttAdDislike, int position, View v) {
        if (ttAdDislike != null) {
            ttAdDislike.showDislikeDialog();
        }
        removeAbility(position);
        reportAdClose(EnumAdType.穿山甲.name());
    }
    /**
     * Removes one ad entry near adPosition. If the entry there is an ad it is removed; otherwise
     * the scan starts one index earlier and removes the first ad found. For example, with a non-ad
     * at index 5 the scan checks index 4, then 5, 6 and so on. A non-ad at index 0 removes
     * nothing. Index errors are caught and printed.
     */
    public void removeAbility(int adPosition) {
        try {
            if(abilities == null||abilities.isEmpty()){
                return;
            }
            if(abilities.get(adPosition).getTtFeedAd() != null){
                abilities.remove(adPosition);
                notifyItemRemoved(adPosition);
            }else{
                if(adPosition > 0) {
                    for (int i = adPosition - 1; i < abilities.size(); i++) {
                        if (abilities.get(i).getTtFeedAd() != null) {
                            abilities.remove(i);
                            notifyItemRemoved(i);
                            break;
                        }
                    }
                }
            }
        }  catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Holder for image mode 2; the binder names the layout and view ids the mediation SDK uses to
     * fill its own views.
     */
    private class SmallAdViewHolder extends AdViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            dislikeLayout = itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(R.layout.item_ad_pic_landscape)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public void bindSmallAd(AiAbilityInfo info, int itemPosition) {
            NativeLog.debug("neil"," -> SmallAdViewHolder");
            // This method has no null check on info itself and no try block, unlike the other ad
            // binds.
            if (info.getTtFeedAd() == null) {
                return;
            }
            bindTTData(this, info.getTtFeedAd(), binder, itemPosition);
            List<TTImage> imageList = info.getTtFeedAd().getImageList();
            if (imageList == null || imageList.isEmpty()) {
                return;
            }
            TTImage image = imageList.get(0);
            if (image != null) {
                // Shows only the first image of the ad; this holder loads through Glide tied to
                // the activity, the others through GlideLoader.
                Glide.with(activity).load(image.getImageUrl()).into(imageView);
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
            dislikeLayout = itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(R.layout.item_ad_pic_landscape)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public void bindLargeAd(AiAbilityInfo info, int itemPosition) {
            try {
                NativeLog.debug("neil"," -> LargeAdViewHolder");
                if (info == null || info.getTtFeedAd() == null) {
                    return;
                }
                bindTTData(this, info.getTtFeedAd(), binder, itemPosition);
                List<TTImage> imageList = info.getTtFeedAd().getImageList();
                if (imageList == null || imageList.isEmpty()) {
                    return;
                }
                TTImage image = imageList.get(0);
                if (image != null) {
                    GlideLoader.load(imageView, image.getImageUrl());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for image mode 16; it uses the same layout and ids as the landscape image holders.
     */
    private class VerticalAdViewHolder extends AdViewHolder {
        private ImageView imageView;
        CardView cardView;

        public VerticalAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            imageView = itemView.findViewById(R.id.iv_listitem_image);
            dislikeLayout = itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(R.layout.item_ad_pic_landscape)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public void bindVerticalAd(AiAbilityInfo info, int itemPosition) {
            try {
                NativeLog.debug("neil"," -> VerticalAdViewHolder");
                if (info == null || info.getTtFeedAd() == null) {
                    return;
                }
                bindTTData(this, info.getTtFeedAd(), binder, itemPosition);
                List<TTImage> imageList = info.getTtFeedAd().getImageList();
                if (imageList == null || imageList.isEmpty()) {
                    return;
                }
                TTImage image = imageList.get(0);
                if (image != null) {
                    GlideLoader.load(imageView, image.getImageUrl());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holder for video modes; besides title and description it maps the media container and a
     * call-to-action button for the SDK.
     */
    private class VideoAdViewHolder extends AdViewHolder {
        FrameLayout videoContainer;
        CardView cardView;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_listitem_title);
            descView = itemView.findViewById(R.id.tv_listitem_desc);
            dislikeLayout = itemView.findViewById(R.id.ll_listitem_dislike);
            videoContainer = itemView.findViewById(R.id.rl_listitem_video);
            creativeButton = itemView.findViewById(R.id.btn_listitem_creative);
            logoView = itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(R.layout.item_ad_tt_video_landscape)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.rl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .build();
        }

        public void bindVideoAd(AiAbilityInfo info, int itemPosition) {
            try {
                NativeLog.debug("neil"," -> VideoAdViewHolder");
                if (info == null || info.getTtFeedAd() == null) {
                    return;
                }
                try {
                    // The ad's own view is added only when it has no parent, because a view can
                    // belong to one parent at a time; if it is already attached the container is
                    // left as is.
                    View adView = info.getTtFeedAd().getAdView();
                    if(adView != null) {
                        if (adView.getParent() == null) {
                            NativeLog.debug("neil"," -> removeAllViews");
                            videoContainer.removeAllViews();
                            videoContainer.addView(adView);
                        }
                        NativeLog.debug("neil"," -> addView");
                    }else{
                        // With no ad view, any child left from a previous bind of this recycled
                        // holder is cleared.
                        if(videoContainer.getChildCount() > 0) {
                            videoContainer.removeAllViews();
                        }
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
                // Runs after the video view is in place and even when attaching it failed, because
                // the inner catch keeps errors from stopping registration.
                bindTTData(this, info.getTtFeedAd(), binder, itemPosition);
            } catch (Throwable e) {
                NativeLog.debug("neil"," VideoAdViewHolder -> ex : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Base for the four ad holders; each subclass fills these fields in its constructor, and
     * bindTTData reads them.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        protected TextView titleView;
        protected TextView descView;
        protected LinearLayout dislikeLayout;
        protected ImageView logoView;
        /**
         * Found by id only in the video holder; the image holders leave it null.
         */
        protected TextView creativeButton;
        protected MediationViewBinder binder = null;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    /**
     * size is the count before the new items and count is how many were appended; for example, 10
     * existing plus 5 new gives notifyItemRangeInserted(10, 5). A size of 0 or less triggers a
     * full refresh. A null or empty list is ignored, so the old list stays.
     */
    public void updateAbilities(List<AiAbilityInfo> abilities, int size, int count) {
        if (abilities == null || abilities.isEmpty()) {
            return;
        }
        this.abilities = abilities;
        if (size > 0) {
            notifyItemRangeInserted(size, count);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setListener(AbilityClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick comes from the "more" button and onStyleClick from a tap on an item of the
     * nested style list.
     */
    public interface AbilityClickListener {
        void onItemClick(AiAbilityInfo info, int position);

        void onStyleClick(AiAbilityInfo goodsStyle, AiAbilityStyleInfo item, int position);
    }

    /**
     * name must be the name of an EnumAdType constant, since valueOf throws
     * IllegalArgumentException otherwise; the space type, mediation flag and ad type value are
     * fixed for this list.
     */
    private void reportAdClick(String name) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(name).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4)
        );
    }

    /**
     * Same fixed properties as the click report, under the "adv_close" event.
     */
    private void reportAdClose(String name) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(name).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4)
        );
    }

    /**
     * When no eCPM info is available, ecpm, sdk_name and slot_id are sent as empty strings instead
     * of being left out.
     */
    private void reportAdShow(MediationAdEcpmInfo showEcpm, String name) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("ecpm", showEcpm != null ? showEcpm.getEcpm() : "")
                .buildProperties("sdk_name", showEcpm != null ? showEcpm.getSdkName() : "")
                .buildProperties("slot_id", showEcpm != null ? showEcpm.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(name).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4)
        );
    }
}
