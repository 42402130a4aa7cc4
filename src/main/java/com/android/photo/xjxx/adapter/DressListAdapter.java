/*
 * Feeds a RecyclerView from one list of AiAbilityStyleInfo items: an item that carries a feed ad
 * becomes an ad row, and every other item becomes a dress row. getItemViewType maps the ad's image
 * mode to types 1 to 4, or 0. onCreateViewHolder builds the matching holder, and onBindViewHolder
 * casts it back by that type and calls its bindData. Ad holders all pass through bindTTData, which
 * registers their views with the ad SDK and wires dislike and download handling. A dislike tap
 * removes the row through removeAdItem. Show, click and close events are logged through
 * ActionLogger.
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

import analytics.ActionLogger;
import app.support.FrescoLoader;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeLog;
import app.support.StringHelper;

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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class DressListAdapter extends RecyclerView.Adapter {
    /**
     * Holder for view type 0 and for any unknown type. Its three annotated fields are filled by
     * the generated binding when the constructor calls ButterKnife.bind.
     */
    public class DressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_make_same)
        TextView mTvMakeSame;
        public View rootView;

        public DressViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the original image when its URL is non-empty and the converted one otherwise, then
         * sets the style name. Handlers read getLayoutPosition at tap time rather than the
         * position argument, so they report the row's current index even after rows above it are
         * inserted or removed.
         */
        public void bindData(final AiAbilityStyleInfo data, final int position) {
            // A null item returns before any view is touched, so the row keeps whatever its
            // previous binding showed.
            if (data == null)
                return;
            try {
                if (StringHelper.isNotEmpty(data.getOriginalUrl())) {
                    FrescoLoader.loadUrl(mIvImage, data.getOriginalUrl());
                }else {
                    FrescoLoader.loadUrl(mIvImage, data.getConvertedUrl());
                }

                mTvName.setText(data.getStyleName());

                // The listener is checked when the row is bound. If setListener is called later,
                // rows already bound get no handlers until they are bound again.
                DressListAdapter.OnDressActionListener listener = DressListAdapter.this.getListener();
                if (listener != null) {
                    mTvMakeSame.setOnClickListener(v -> onMakeSameClicked(data, getLayoutPosition(), v));
                    // rootView is itemView, so this replaces the click listener set in
                    // onCreateViewHolder. Clicks here report the current layout position.
                    this.rootView.setOnClickListener(v -> onItemClicked(data, getLayoutPosition(), v));
                }
            } catch (Exception e) {
                // An exception from image loading or text binding is printed and swallowed, so the
                // list keeps scrolling with this row only partly bound.
                e.printStackTrace();
            }
        }

        /**
         * Forwards the tap with the layout position read when the click happened.
         */
        private void onMakeSameClicked(AiAbilityStyleInfo data, final int position, View v) {
            getListener().onMakeSameClick(data, position);
        }

        private void onItemClicked(AiAbilityStyleInfo data, final int position, View v) {
            getListener().onItemClick(DressListAdapter.this, v, data, position);
        }
    }

    /**
     * Common fields of the four ad holders. bindTTData reads them to build its click lists and set
     * the texts, so every subclass constructor must set titleView and descView and build
     * mediationBinder. Only VideoAdViewHolder sets creativeView; in the image holders it stays
     * null.
     */
    private static class BaseViewHolder extends RecyclerView.ViewHolder {

        protected TextView creativeView;
        protected TextView titleView;
        protected TextView descView;
        protected ImageView logoView;
        protected LinearLayout dislikeView;
        /**
         * Built once per holder in its constructor and handed to the SDK on every bind. It tells
         * the mediation layer which ids hold the title, the description and the media.
         */
        protected MediationViewBinder mediationBinder = null;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Type 2 holder. It uses the same picture layout and the same binder ids as types 1 and 3.
     */
    private class LargeAdViewHolder extends BaseViewHolder {

        private ImageView imageView;
        private CardView cardView;

        public LargeAdViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_listitem_title);
            descView = (TextView) itemView.findViewById(R.id.tv_listitem_desc);
            imageView = (ImageView) itemView.findViewById(R.id.iv_listitem_image);
            dislikeView = (LinearLayout) itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = (ImageView) itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);

            mediationBinder = new MediationViewBinder.Builder(R.layout.item_ad_pic_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        /**
         * Registers the ad first, then loads only the first entry of the ad's image list into
         * imageView. A null or empty list skips the image load.
         */
        public void bindData(final AiAbilityStyleInfo data, final int position) {
            try {
                NativeLog.debug("neil", " -> LargeAdViewHolder");
                if (data != null && data.getTtFeedAd() != null) {
                    bindTTData(this, data.getTtFeedAd(), mediationBinder, position);

                    List<TTImage> imageList = data.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage ttImage = imageList.get(0);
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

    /**
     * Type 1 holder. Its views and binder match the large holder; it differs only in how the image
     * is loaded.
     */
    private class SmallAdViewHolder extends BaseViewHolder {

        private ImageView imageView;
        private CardView cardView;

        public SmallAdViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_listitem_title);
            descView = (TextView) itemView.findViewById(R.id.tv_listitem_desc);

            imageView = (ImageView) itemView.findViewById(R.id.iv_listitem_image);
            dislikeView = (LinearLayout) itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = (ImageView) itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);

            mediationBinder = new MediationViewBinder.Builder(R.layout.item_ad_pic_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        public void bindData(final AiAbilityStyleInfo data, final int position) {
            NativeLog.debug("neil", " -> SmallAdViewHolder");

            if (data.getTtFeedAd() != null) {
                bindTTData(this, data.getTtFeedAd(), mediationBinder, position);

                List<TTImage> imageList = data.getTtFeedAd().getImageList();
                if (imageList != null && !imageList.isEmpty()) {
                    TTImage ttImage = imageList.get(0);
                    if (ttImage != null) {
                        // Glide.with(activity) ties the request to the activity's lifecycle, so
                        // the load stops when the activity is destroyed.
                        Glide.with(activity).load(ttImage.getImageUrl()).into(imageView);
                    }
                }
            }
        }
    }


    /**
     * Type 3 holder with the same views and binder as types 1 and 2. Its catch takes Throwable, so
     * errors are swallowed as well as exceptions.
     */
    private class VerticalAdViewHolder extends BaseViewHolder {

        private ImageView imageView;
        CardView cardView;

        public VerticalAdViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_listitem_title);
            descView = (TextView) itemView.findViewById(R.id.tv_listitem_desc);
            imageView = (ImageView) itemView.findViewById(R.id.iv_listitem_image);
            dislikeView = (LinearLayout) itemView.findViewById(R.id.ll_listitem_dislike);
            logoView = (ImageView) itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);

            mediationBinder = new MediationViewBinder.Builder(R.layout.item_ad_pic_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }


        public void bindData(final AiAbilityStyleInfo data, final int position) {
            try {
                NativeLog.debug("neil", " -> VerticalAdViewHolder");
                if (data != null && data.getTtFeedAd() != null) {
                    bindTTData(this, data.getTtFeedAd(), mediationBinder, position);

                    List<TTImage> imageList = data.getTtFeedAd().getImageList();
                    if (imageList != null && !imageList.isEmpty()) {
                        TTImage ttImage = imageList.get(0);
                        if (ttImage != null) {
                            GlideLoader.load(imageView, ttImage.getImageUrl());
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type 4 holder with its own video layout. The binder names rl_listitem_video as the media
     * view and btn_listitem_creative as the call-to-action, and creativeView is filled, so
     * bindTTData's creative list gets a real view here.
     */
    private class VideoAdViewHolder extends BaseViewHolder {

        FrameLayout videoContainer;

        CardView cardView;

        public VideoAdViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_listitem_title);
            descView = (TextView) itemView.findViewById(R.id.tv_listitem_desc);

            dislikeView = (LinearLayout) itemView.findViewById(R.id.ll_listitem_dislike);
            videoContainer = (FrameLayout) itemView.findViewById(R.id.rl_listitem_video);
            creativeView = (TextView) itemView.findViewById(R.id.btn_listitem_creative);
            logoView = (ImageView) itemView.findViewById(R.id.iv_listitem_logo);
            cardView = itemView.findViewById(R.id.ad_cardview);

            mediationBinder = new MediationViewBinder.Builder(R.layout.item_ad_tt_video_vertical_list)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.rl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .build();
        }


        public void bindData(final AiAbilityStyleInfo data, final int position) {
            try {
                NativeLog.debug("neil", " -> VideoAdViewHolder");

                if (data != null && data.getTtFeedAd() != null) {
                    try {
                        // The ad supplies its own video view. It is added only when it has no
                        // parent, since a View may have one parent at a time and addView throws
                        // for a view that is already attached. The container is emptied first so a
                        // recycled holder does not keep another ad's video.
                        View videoAdView = data.getTtFeedAd().getAdView();
                        if (videoAdView != null) {
                            if (videoAdView.getParent() == null) {
                                NativeLog.debug("neil", " -> removeAllViews");
                                videoContainer.removeAllViews();
                                videoContainer.addView(videoAdView);
                            }

                            NativeLog.debug("neil", " -> addView");
                        } else {
                            // With no ad view, the container is cleared so it does not go on
                            // showing an earlier ad's video.
                            if (videoContainer.getChildCount() > 0) {
                                videoContainer.removeAllViews();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    // Runs after the container work, so at registration videoContainer already
                    // holds the ad view when one was supplied. A failure in that work is caught
                    // just above and does not stop this call.
                    bindTTData(this, data.getTtFeedAd(), mediationBinder, position);
                }
            } catch (Throwable ex) {

                NativeLog.debug("neil", " VideoAdViewHolder -> ex : " + ex.getMessage());
                ex.printStackTrace();
            }

        }
    }


    /**
     * Byte count of the last paused download. It is shared by every download listener of this
     * adapter, so a pause repeated at the same byte count shows the toast once, whichever ad it
     * comes from.
     */
    private long lastPausedId = 0;
    private List<AiAbilityStyleInfo> dataList;
    private LayoutInflater inflater;
    private DressListAdapter.OnDressActionListener listener;
    private Activity activity;
    /**
     * Maps each ad holder to the download listener bound for it most recently. Weak keys let
     * holders that are no longer referenced be collected, and listeners compare themselves against
     * this map to ignore callbacks once their holder has moved on to another ad.
     */
    private Map downloadListeners = new WeakHashMap();

    /**
     * Keeps the caller's list itself rather than a copy, so removeAdItem changes that same list.
     */
    public DressListAdapter(Activity context, List<AiAbilityStyleInfo> list) {
        activity = context;
        dataList = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Shared binding for every ad holder. It collects the click views (row, title, description,
     * logo, and the holder's image or video container) and the creative views (row and
     * creativeView). It hands both lists to the SDK together with an interaction listener for this
     * holder. It then sets the title and description text, wires the dislike button, and adds a
     * download listener for interaction type 4.
     */
    private void bindTTData(final BaseViewHolder baseViewHolder,
                            final TTFeedAd ad,
                            MediationViewBinder binder,
                            final int positon) {
        NativeLog.debug("neil", " -> bindTTData : " + baseViewHolder);
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(baseViewHolder.itemView);
        clickViewList.add(baseViewHolder.titleView);
        clickViewList.add(baseViewHolder.descView);
        clickViewList.add(baseViewHolder.logoView);
        // The instanceof chain picks the media view that each subclass keeps in its own field. A
        // holder of any other class adds no media view.
        if (baseViewHolder instanceof LargeAdViewHolder) {
            LargeAdViewHolder vh = (LargeAdViewHolder) baseViewHolder;
            clickViewList.add(vh.imageView);

        } else if (baseViewHolder instanceof SmallAdViewHolder) {
            SmallAdViewHolder vh = (SmallAdViewHolder) baseViewHolder;
            clickViewList.add(vh.imageView);

        } else if (baseViewHolder instanceof VerticalAdViewHolder) {
            VerticalAdViewHolder vh = (VerticalAdViewHolder) baseViewHolder;
            clickViewList.add(vh.imageView);

        } else if (baseViewHolder instanceof VideoAdViewHolder) {
            VideoAdViewHolder vh = (VideoAdViewHolder) baseViewHolder;
            clickViewList.add(vh.videoContainer);
        }

        List<View> creativeViewList = new ArrayList<>();

        creativeViewList.add(baseViewHolder.itemView);
        creativeViewList.add(baseViewHolder.creativeView);

        // The row view is cast to ViewGroup, so the root of every ad layout must be a ViewGroup or
        // this throws ClassCastException.
        ad.registerViewForInteraction(
                activity,
                (ViewGroup) baseViewHolder.itemView,
                clickViewList,
                creativeViewList,
                null, createInteractionListener(baseViewHolder, positon), binder);


        baseViewHolder.titleView.setText(ad.getTitle());
        baseViewHolder.descView.setText(ad.getDescription());
        bindDislikeClick(baseViewHolder, ad, positon);

        NativeLog.debug("neil", " -> getInteractionType : " + ad.getInteractionType());
        // 4: download-type ad
        if (ad.getInteractionType() == 4) {
            bindDownloadListener(baseViewHolder, ad);
        }
    }

    /**
     * Does nothing for a holder without a dislike view. Otherwise it fetches the SDK dislike
     * dialog once per bind and opens it from the button.
     */
    private void bindDislikeClick(BaseViewHolder baseViewHolder, TTNativeAd ad, final int position) {

        if (baseViewHolder.dislikeView == null) {
            return;
        }

        TTAdDislike ttAdDislike = ad.getDislikeDialog(activity);
        // The row's layout position at tap time is the index that removeAdItem will receive.
        baseViewHolder.dislikeView.setOnClickListener(v -> onDislikeSelected(ttAdDislike, baseViewHolder.getLayoutPosition(), v));
    }

    /**
     * The listener holds its holder only through a WeakReference, so a pending download does not
     * keep a discarded row alive. Each bind overwrites the map entry for the holder, so only the
     * newest listener passes isCurrent and older ones fall silent.
     */
    private void bindDownloadListener(BaseViewHolder ttimage_group_ad_listitem_btn_holder, TTNativeAd ad) {
        final WeakReference<BaseViewHolder> holderRef = new WeakReference<>(ttimage_group_ad_listitem_btn_holder);
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {

            // True only while the holder is still reachable and the map still points at this
            // listener. For example, after the holder is rebound from ad A to ad B, A's listener
            // finds B's listener in the map and returns false.
            private boolean isCurrent() {
                BaseViewHolder holder = holderRef.get();
                return holder != null && downloadListeners.get(holder) == this;
            }

            @Override
            public void onIdle() {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }

                // For example, pauses reported at 500 and again at 500 bytes show one toast; a
                // later pause at 800 shows another.
                if (currBytes == lastPausedId) {
                    return;
                }

                lastPausedId = currBytes;
                GuideLogger.getInstance().showToast(activity.getString(R.string.ad_stop_download));
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isCurrent()) {
                    return;
                }
            }
        };

        ad.setDownloadListener(downloadListener);
        // The listener is given to the ad before it is recorded here, so any callback that comes
        // before this put fails isCurrent and is ignored.
        downloadListeners.put(ttimage_group_ad_listitem_btn_holder, downloadListener);
    }

    /**
     * Builds the per-holder ad listener. A click logs adv_click, a creative click only writes a
     * debug line, and a show logs adv_show together with eCPM data when the mediation manager
     * supplies it.
     */
    private TTNativeAd.AdInteractionListener createInteractionListener(final BaseViewHolder baseViewHolder, final int positon) {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, final TTNativeAd ad) {
                NativeLog.debug("neil", " -> feed click");
                reportAdClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, final TTNativeAd ad) {
                NativeLog.debug("neil", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(final TTNativeAd ad) {
                try {
                    NativeLog.debug("neil", " -> feed onAdShow");
                    // The manager or its eCPM info may be null; reportAdShow then sends empty
                    // strings for ecpm, sdk_name and slot_id. Anything thrown is caught, so a
                    // logging failure cannot break the row.
                    MediationBaseManager mediationManager = ad.getMediationManager();
                    MediationAdEcpmInfo mediationAdEcpmInfo = null;
                    if (mediationManager != null) {
                        mediationAdEcpmInfo = mediationManager.getShowEcpm();
                        if (mediationAdEcpmInfo != null) {
                            NativeLog.debug("neil",
                                    " -> feed onAdShow"
                                            + " -> ecpm: " + mediationAdEcpmInfo.getEcpm()
                                            + ", sdkName: " + mediationAdEcpmInfo.getSdkName()
                                            + ", slotId: " + mediationAdEcpmInfo.getSlotId()
                                            + ", holder: " + baseViewHolder.getClass().getSimpleName()
                                            + ", title: " + baseViewHolder.titleView.getText()
                                            + ", description: " + baseViewHolder.descView.getText()
                            );
                        }
                    }
                    reportAdShow(mediationAdEcpmInfo, EnumAdType.穿山甲.name());
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        };
    }

    /**
     * The row is removed and the close is logged right after the dialog is opened, not after a
     * reason is picked. When no dialog was obtained, the row is still removed.
     */
    private void onDislikeSelected(TTAdDislike ttAdDislike, int positon, View view) {
        if (ttAdDislike != null) {
            ttAdDislike.showDislikeDialog();
        }
        removeAdItem(positon);

        reportAdClose(EnumAdType.穿山甲.name());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Image mode 2 gives type 1, modes 3 and 4 give type 2, mode 16 gives type 3, and modes 15, 5
     * and 166 give type 4. Any other mode, an item without a feed ad, and a null item all give 0;
     * for example, an ad with mode 4 becomes a LargeAdViewHolder. With a null list the superclass
     * decides, and it returns 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataList != null) {
            AiAbilityStyleInfo item = dataList.get(position);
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
            }
        } else {
            return super.getItemViewType(position);
        }
        return 0;
    }

    public DressListAdapter.OnDressActionListener getListener() {
        return listener;
    }

    /**
     * Returns null for a null or empty list; a position out of range still throws from List.get.
     */
    public AiAbilityStyleInfo getItem(int position) {
        if (dataList != null && !dataList.isEmpty()) {
            return dataList.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the view type that was stored when the holder was created, so each cast
        // matches the class that onCreateViewHolder built for that type.
        int type = holder.getItemViewType();
        switch (type) {
            case 1:
                ((SmallAdViewHolder) holder).bindData(dataList.get(position), position);
                break;
            case 2:
                ((LargeAdViewHolder) holder).bindData(dataList.get(position), position);
                break;
            case 3:
                ((VerticalAdViewHolder) holder).bindData(dataList.get(position), position);
                break;
            case 4:
                ((VideoAdViewHolder) holder).bindData(dataList.get(position), position);
                break;
            case 0:
                ((DressViewHolder) holder).bindData(dataList.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {

            case 1: {
                SmallAdViewHolder ttimage_group_ad_listitem_holder =
                        new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list, viewGroup, false));

                vh = ttimage_group_ad_listitem_holder;
                break;
            }

            case 2: {
                LargeAdViewHolder vh1 = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list, viewGroup, false));
                vh = vh1;
                break;
            }

            case 3: {
                VerticalAdViewHolder ttimage_vertical_ad_listitem_holder =
                        new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_vertical_list, viewGroup, false));

                vh = ttimage_vertical_ad_listitem_holder;
                break;
            }

            case 4: {
                VideoAdViewHolder ttimage_video_vertical_ad_listitem_btn_holder =
                        new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_vertical_list, viewGroup, false));

                vh = ttimage_video_vertical_ad_listitem_btn_holder;
                break;
            }

            case 0: {
            }

            default: {
                DressListAdapter.DressViewHolder holder = new DressListAdapter.DressViewHolder(inflater.inflate(R.layout.item_list_dress, viewGroup, false));
                vh = holder;
                break;
            }
        }

        // This handler is also attached to ad rows, so taps on an ad row reach the same
        // onItemClick as dress rows, carrying the ad item and the layout position at tap time.
        if (listener != null)
            vh.itemView.setOnClickListener(v -> onItemClicked(vh, v));
        return vh;
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, final View v) {
        listener.onItemClick(this, v, getItem(holder.getLayoutPosition()), holder.getLayoutPosition());
    }

    /**
     * If the item at ad_index is an ad, it is removed and reported at that index. Otherwise the
     * method scans from ad_index - 1 and removes the first ad it finds; for example, with [dress,
     * ad, dress] and ad_index 2, the scan starts at 1 and removes the ad there. A non-ad at index
     * 0 returns without removing anything. Exceptions, such as an out-of-range index, are printed
     * and swallowed.
     */
    public void removeAdItem(int ad_index) {
        try {
            if (dataList == null || dataList.isEmpty()) {
                return;
            }

            final int originSize = dataList.size();
            int closedAdIndex = -1;
            if (dataList.get(ad_index).getTtFeedAd() != null) {
                dataList.remove(ad_index);
                closedAdIndex = ad_index;

                if (closedAdIndex < originSize) {
                    notifyItemRemoved(ad_index);
                }
                return;
            }

            if (ad_index <= 0) {
                return;
            }

            //Close the previous advertisement
            for (int i = ad_index - 1; i < dataList.size(); i++) {
                if (dataList.get(i).getTtFeedAd() != null) {
                    dataList.remove(i);
                    closedAdIndex = i;
                    break;
                }
            }

            if (closedAdIndex != -1 && closedAdIndex < originSize) {
                notifyItemRemoved(closedAdIndex);
            }

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void setListener(DressListAdapter.OnDressActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference with the caller's list; a null or empty list is ignored and the
     * old data stays. A positive insert_start sends a range insert, which requires the new list to
     * equal the old one plus count_insert_size items starting at that index. A start of 0 or less
     * redraws everything.
     */
    public void updateData(final List<AiAbilityStyleInfo> newDataList, int insert_start, int count_insert_size) {
        if (newDataList == null || newDataList.isEmpty()) return;
        dataList = newDataList;

        if (insert_start > 0) {
            notifyItemRangeInserted(insert_start, count_insert_size);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks for row taps and for the make-same button. onItemClick also receives ad items when
     * an ad row is tapped.
     */
    public interface OnDressActionListener {
        void onItemClick(DressListAdapter adapter, View view, AiAbilityStyleInfo data, int position);

        void onMakeSameClick(AiAbilityStyleInfo data, int position);
    }


    /********************************ad_report************************************/

    private void reportAdShow(MediationAdEcpmInfo mediationAdEcpmInfo, String adPlatform) {
        // Logs adv_show with fixed space, platform and type properties. adPlatform must be the
        // name of an EnumAdType constant, or valueOf throws IllegalArgumentException.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("ecpm", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getEcpm() : "")
                .buildProperties("sdk_name", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getSdkName() : "")
                .buildProperties("slot_id", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatform).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    private void reportAdClose(String adPlatform) {
        // Carries the same fixed properties as adv_show but no eCPM fields; it is sent after a
        // dislike tap removes the row.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatform).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    private void reportAdClick(String adPlatform) {
        // Sent from onAdClicked only; the creative-click callback logs no event.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatform).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

}
