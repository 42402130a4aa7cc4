/*
 * Fills a RecyclerView from one list in which each TemplateInfo is either a plain template row or,
 * when it carries a feed ad, one of four ad rows. getItemViewType turns an item into a type code
 * from 0 to 4. onCreateViewHolder builds the holder for that code, and onBindViewHolder casts back
 * to it, so the three switches must stay in step. Ad holders go through bindFeedAd, which
 * registers their views with the ad SDK and attaches dislike, download and interaction listeners
 * that log show, click and close events. A dislike removes an ad entry from the shared list, and
 * updateData swaps in a new list and notifies the view.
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

import com.android.photo.xjxx.api.model.entity.TemplateInfo;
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
import app.support.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the template and ad holder classes as inner classes, so each of them can reach the
 * activity, the list and the logging helpers.
 */
public class TemplateAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy. It may be null, which gives a count of zero;
     * removeItem changes it in place and updateData replaces it.
     */
    private List<TemplateInfo> templates;
    private Activity activity;
    /**
     * Optional. onCreateViewHolder only sets a row click handler when this is already non-null,
     * and handleItemClick calls it without checking.
     */
    private ItemClickListener listener;
    private LayoutInflater inflater;
    /**
     * Maps each ad holder to the download listener that was last registered for it. The keys are
     * weak, so an entry disappears once its holder is collected. isCurrentListener compares
     * against this map, so a listener left over from an earlier bind of a recycled holder can tell
     * that it was replaced.
     */
    private Map downloadListeners = new WeakHashMap();
    /**
     * Byte count from the last pause callback that showed a toast. All download listeners of this
     * adapter share it, so a repeated pause at the same count, e.g. 500 then 500, shows only one
     * toast.
     */
    private long pausedBytes = 0L;

    /**
     * The inflater is made once from the activity and reused for every holder created in
     * onCreateViewHolder.
     */
    public TemplateAdapter(Activity activity, List<TemplateInfo> dataList) {
        this.activity = activity;
        this.templates = dataList;
        this.inflater = LayoutInflater.from(activity);
    }
    /**
     * Registers the ad's clickable views (row, title, description, logo and the type-specific
     * media view) and creative views (row and creativeView) with the SDK, then fills in the texts.
     * The interaction listener keeps the position given here, while the dislike handler reads the
     * holder's position at click time.
     */
    private void bindFeedAd(final BaseAdViewHolder nativeExpressViewHolder, TTFeedAd tTFeedAd, MediationViewBinder mediationViewBinder, int position) {
        // Media view choice: large, small and vertical holders add their image view, the video
        // holder adds its container, and a plain BaseAdViewHolder adds none.
        NativeLog.debug("sam", " -> bindTTData : " + nativeExpressViewHolder);
        ArrayList arrayList = new ArrayList();
        arrayList.add(nativeExpressViewHolder.itemView);
        arrayList.add(nativeExpressViewHolder.titleView);
        arrayList.add(nativeExpressViewHolder.descView);
        arrayList.add(nativeExpressViewHolder.logoView);
        if (nativeExpressViewHolder instanceof LargeAdViewHolder) {
            arrayList.add(LargeAdViewHolder.getImageView((LargeAdViewHolder) nativeExpressViewHolder));
        } else if (nativeExpressViewHolder instanceof SmallAdViewHolder) {
            arrayList.add(SmallAdViewHolder.getImageView((SmallAdViewHolder) nativeExpressViewHolder));
        } else if (nativeExpressViewHolder instanceof VerticalAdViewHolder) {
            arrayList.add(VerticalAdViewHolder.getImageView((VerticalAdViewHolder) nativeExpressViewHolder));
        } else if (nativeExpressViewHolder instanceof VideoAdViewHolder) {
            arrayList.add(((VideoAdViewHolder) nativeExpressViewHolder).videoContainer);
        }
        // Creative views are the row plus creativeView. Only VideoAdViewHolder sets creativeView,
        // so for the three picture holders the second entry is null.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(nativeExpressViewHolder.itemView);
        arrayList2.add(nativeExpressViewHolder.creativeView);
        // The row itself is the container passed to the SDK, and the holder's binder tells the
        // mediation layer which child ids hold the title, description and media.
        tTFeedAd.registerViewForInteraction(this.activity, (ViewGroup) nativeExpressViewHolder.itemView, arrayList, arrayList2, null, createInteractionListener(nativeExpressViewHolder, position), mediationViewBinder);
        nativeExpressViewHolder.titleView.setText(tTFeedAd.getTitle());
        nativeExpressViewHolder.descView.setText(tTFeedAd.getDescription());
        bindDislike(nativeExpressViewHolder, tTFeedAd, position);
        NativeLog.debug("sam", " -> getInteractionType : " + tTFeedAd.getInteractionType());
        // A download listener is attached only when the interaction type equals 4; other ads get
        // none, and any listener recorded earlier for this holder stays in downloadListeners.
        if (tTFeedAd.getInteractionType() == 4) {
            bindDownloadListener(nativeExpressViewHolder, tTFeedAd);
        }
    }

    /**
     * Returns at once when the layout has no dislike view. The dialog is fetched once per bind,
     * but the click reads getAdapterPosition at click time, so a row that has moved since binding
     * still removes the entry at its current position.
     */
    private void bindDislike(BaseAdViewHolder nativeExpressViewHolder, TTNativeAd tTNativeAd, final int i) {
        if (nativeExpressViewHolder.dislikeView == null) {
            return;
        }
        final TTAdDislike dislikeDialog = tTNativeAd.getDislikeDialog(this.activity);
        nativeExpressViewHolder.dislikeView.setOnClickListener(view -> onDislikeClick(dislikeDialog,nativeExpressViewHolder.getAdapterPosition(),view));
    }

    /**
     * Creates a listener for this holder's ad, gives it to the SDK and records it in
     * downloadListeners, replacing any listener recorded for the same holder.
     */
    private void bindDownloadListener(BaseAdViewHolder nativeExpressViewHolder, TTNativeAd tTNativeAd) {
        TTAppDownloadListener tTAppDownloadListener = new TTAppDownloadListener() {
            // True only while this listener is still the one recorded for its holder. Once the
            // holder is bound to another ad with interaction type 4, the older listener's checks
            // return false.
            private boolean isCurrentListener() {
                return downloadListeners.get(nativeExpressViewHolder) == this;
            }

            @Override
            public void onDownloadActive(long j, long j2, String str, String str2) {
            }

            @Override
            public void onDownloadFailed(long j, long j2, String str, String str2) {
                isCurrentListener();
            }

            @Override
            public void onDownloadFinished(long j, String str, String str2) {
                isCurrentListener();
            }

            @Override
            public void onDownloadPaused(long j, long j2, String str, String str2) {
                // Shows the stop toast only for the current listener, and only when the paused
                // byte count j2 differs from pausedBytes. Pauses at 500 and then 800 give two
                // toasts; 500 and then 500 give one.
                if (!isCurrentListener() || j2 == pausedBytes) {
                    return;
                }
                pausedBytes = j2;
                GuideLogger.getInstance().showToast(activity.getString(R.string.ad_stop_download));
            }

            @Override
            public void onIdle() {
                isCurrentListener();
            }

            @Override
            public void onInstalled(String str, String str2) {
                isCurrentListener();
            }
        };
        tTNativeAd.setDownloadListener(tTAppDownloadListener);
        downloadListeners.put(nativeExpressViewHolder, tTAppDownloadListener);
    }

    /**
     * The listener keeps the holder so the show log can read its class and texts. A click sends
     * adv_click, a creative click is only written to the debug log, and a show sends adv_show with
     * eCPM data.
     */
    private TTNativeAd.AdInteractionListener createInteractionListener(final BaseAdViewHolder nativeExpressViewHolder, final int i) {
        return new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd tTNativeAd) {
                NativeLog.debug("sam", " -> feed click");
                logAdClick(EnumAdType.穿山甲.name());
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
                NativeLog.debug("sam", " -> feed onAdCreativeClick");
            }

            @Override
            public void onAdShow(TTNativeAd tTNativeAd) {
                // Any failure while reading eCPM data or logging is caught and printed, so the
                // show callback never throws back into the SDK.
                try {
                    NativeLog.debug("sam", " -> feed onAdShow");
                    MediationAdEcpmInfo mediationAdEcpmInfo = null;
                    // The manager or its eCPM info may be null. logAdShow still runs in that case
                    // and sends empty strings for the eCPM fields.
                    MediationBaseManager mediationManager = tTNativeAd.getMediationManager();
                    if (mediationManager != null) {
                        mediationAdEcpmInfo = mediationManager.getShowEcpm();
                        if (mediationAdEcpmInfo != null) {
                            NativeLog.debug("sam", " -> feed onAdShow -> ecpm: " + mediationAdEcpmInfo.getEcpm() + ", sdkName: " + mediationAdEcpmInfo.getSdkName() + ", slotId: " + mediationAdEcpmInfo.getSlotId() + ", holder: " + nativeExpressViewHolder.getClass().getSimpleName() + ", title: " + nativeExpressViewHolder.titleView.getText() + ", description: " + nativeExpressViewHolder.descView.getText());
                        }
                    }
                    logAdShow(mediationAdEcpmInfo, EnumAdType.穿山甲.name());
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        };
    }

    /**
     * Shows the SDK dislike dialog when one exists. The item removal and the close log run either
     * way, right after that call.
     */
    private void onDislikeClick(TTAdDislike tTAdDislike, int i, View view)
    {
        if (tTAdDislike != null) {
            tTAdDislike.showDislikeDialog();
        }
        // removeItem may remove the entry at i or the ad just before it; see its rules.
        removeItem(i);
        logAdClose(EnumAdType.穿山甲.name());
    }

    /**
     * Reads the layout position at click time, both for the item lookup and for the position
     * handed to the listener.
     */
    private void handleItemClick(@NonNull RecyclerView.ViewHolder viewHolder, View view){
        listener.onItemClick(this, view, getTemplateInfo(viewHolder.getLayoutPosition()), viewHolder.getLayoutPosition());
    }

    /**
     * The platform name is turned back into the enum with valueOf, so it must be an exact constant
     * name; every caller here passes EnumAdType.穿山甲.name(). Any other name makes valueOf throw
     * IllegalArgumentException.
     */
    private void logAdClick(String platType) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * Sends the same property set as logAdClick under the adv_close event.
     */
    private void logAdClose(String platType) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    /**
     * The eCPM, SDK name and slot id fall back to empty strings when there is no info, so every
     * show event carries the same keys.
     */
    private void logAdShow(MediationAdEcpmInfo mediationAdEcpmInfo, String platType) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_type", EnumAdShowType.横屏视频图片信息流.getValue())
                .buildProperties("ecpm", mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getEcpm() : "")
                .buildProperties("sdk_name",  mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getSdkName() : "")
                .buildProperties("slot_id",  mediationAdEcpmInfo != null ? mediationAdEcpmInfo.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(platType).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 4));
    }

    @Override
    public int getItemCount() {
        if (templates != null) {
            return templates.size();
        }
        return 0;
    }

    /**
     * Null list, or a null item at that position, falls through to the superclass type, which is 0
     * and so binds as a template row.
     */
    @Override
    public int getItemViewType(int position) {
        if (templates != null) {
            TemplateInfo templateInfo = templates.get(position);
            // An item without an ad is always a template row, type 0.
            if (templateInfo != null && templateInfo.getTtFeedAd() == null) {
                return 0;
            }

            if(templateInfo != null && templateInfo.getTtFeedAd() != null) {
                // Image modes map as follows: 2 gives 1 (small), 3 or 4 gives 2 (large), 16 gives
                // 3 (vertical), and 15, 5 or 166 gives 4 (video). For example, imageMode 4 yields
                // 2, which onCreateViewHolder turns into a LargeAdViewHolder.
                Integer imageMode = templateInfo.getTtFeedAd().getImageMode();
                if (imageMode == 2) {
                    return 1;
                }

                if (imageMode == 3 || imageMode == 4) {
                    return 2;
                }

                if (imageMode == 16) {
                    return 3;
                }

                if (imageMode == 15 || imageMode == 5 || imageMode == 166) {
                    return 4;
                }

                // An ad with any other image mode becomes type 0, so TemplateViewHolder.bindData
                // shows it with the template fields.
                return 0;
            }
        }
        return super.getItemViewType(position);
    }

    public ItemClickListener getListener() {
        return listener;
    }

    /**
     * 获取数据源真实数据
     *
     * @param index 索引下标
     */
    public TemplateInfo getTemplateInfo(int index) {
        // Returns null for a null or empty list. Otherwise index must be in range, or get throws.
        if (templates != null && !templates.isEmpty()) {
            return templates.get(index);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        // Switches on the holder's own view type rather than asking getItemViewType again, so the
        // cast always matches the class that onCreateViewHolder built. Codes outside 0 to 4 bind
        // nothing.
        switch (viewHolder.getItemViewType()){
            case 0:
                ((TemplateViewHolder)viewHolder).bindData(templates.get(i), i);
                break;
            case 1:
                ((SmallAdViewHolder) viewHolder).bind(templates.get(i), i);
                break;

            case 2:
                ((LargeAdViewHolder) viewHolder).bind(templates.get(i), i);
                break;
            case 3:
                ((VerticalAdViewHolder) viewHolder).bind(templates.get(i), i);
                break;
            case 4:
                ((VideoAdViewHolder) viewHolder).bind(templates.get(i), i);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;

        // Types 1 to 3 share the picture layout and differ only in holder class, type 4 uses the
        // video layout, and any unknown code falls back to a template row.
        switch (i){
            case 0:
                viewHolder = new TemplateViewHolder(this.inflater.inflate(R.layout.item_new_template, viewGroup, false));
                break;
            case 1:
                viewHolder = new SmallAdViewHolder(inflater.inflate(R.layout.item_ad_pic_template, viewGroup, false));
                break;
            case 2:
                viewHolder = new LargeAdViewHolder(inflater.inflate(R.layout.item_ad_pic_template, viewGroup, false));
                break;
            case 3:
                viewHolder = new VerticalAdViewHolder(inflater.inflate(R.layout.item_ad_pic_template, viewGroup, false));
                break;
            case 4:
                viewHolder =  new VideoAdViewHolder(inflater.inflate(R.layout.item_ad_tt_video_template, viewGroup, false));
                break;
            default:
                viewHolder =  new TemplateViewHolder(this.inflater.inflate(R.layout.item_new_template, viewGroup, false));
        }

        // For template rows this handler is replaced in bindData, which attaches its own handler
        // when a listener exists at bind time. Ad rows keep this one, and it passes the layout
        // position at click time.
        if (listener != null) {
            // The lambda needs an effectively final copy of the holder variable.
            RecyclerView.ViewHolder finalViewHolder = viewHolder;
            viewHolder.itemView.setOnClickListener(view -> handleItemClick(finalViewHolder,view));
        }
        return viewHolder;
    }

    /**
     * 移除item数据
     *
     * @param i 位置
     */
    public void removeItem(int i) {
        // With a null or empty list nothing happens. Any exception, such as an index out of range,
        // is caught and printed instead of thrown.
        try {
            if (templates == null || templates.isEmpty()) return;
            // If position i holds an ad, that entry is removed. Otherwise, if the entry just
            // before it is an ad, that one goes instead. For example, with [template, ad,
            // template], removeItem(2) removes and notifies index 1; if neither entry is an ad,
            // nothing changes.
            if (templates.get(i).getTtFeedAd() != null) {
                this.templates.remove(i);
                notifyItemRemoved(i);
            } else if (i > 0 && templates.get(i - 1).getTtFeedAd() != null) {
                this.templates.remove(i - 1);
                notifyItemRemoved(i - 1);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Must be set before holders are created for onCreateViewHolder to attach a row click.
     * bindData checks again at bind time.
     */
    public void setListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    /**
     * Template row whose image and name fields are filled by ButterKnife through the generated
     * binding class.
     */
    public class TemplateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mould_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        public View rootView;
        public TemplateViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Looks up mIvImage and mTvName by id and throws if either is missing from the item
            // layout.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Passes the item and position captured at bind time, unlike handleItemClick, which reads
         * the layout position at click time.
         */
        private void dispatchClick(
                TemplateInfo templateInfo,
                int position,
                View itemView) {
            getListener().onItemClick(TemplateAdapter.this, itemView, templateInfo, position);
        }

        public void bindData(TemplateInfo templateInfo, int position) {
            if (templateInfo == null) {
                return;
            }

            try {
                // The live cover is preferred and loaded as WebP. The plain cover is used only
                // when the live URL is empty.
                if (StringHelper.isNotEmpty(templateInfo.getLiveCoverImgUrl())) {
                    //模板图
                    FrescoLoader.loadWebp(mIvImage, templateInfo.getLiveCoverImgUrl());
                } else if (StringHelper.isNotEmpty(templateInfo.getCoverImgUrl())) {
                    //模板图
                    FrescoLoader.loadUrl(mIvImage, templateInfo.getCoverImgUrl());
                }
                mTvName.setText(templateInfo.getName());

                // Replaces the handler set in onCreateViewHolder, so the listener gets this bind's
                // item and position.
                if (getListener() != null) {
                    itemView.setOnClickListener(view -> dispatchClick(templateInfo, position,view));
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    public interface ItemClickListener {

        /**
         * The position is either fixed at bind time (template rows) or read at click time (ad
         * rows), depending on which handler fired.
         */
        void onItemClick(TemplateAdapter templateAdapter, View view, TemplateInfo templateInfo, int position);
    }

    /**
     * 更新数据源
     *
     * @param templateList     数据源
     * @param positionStart    起始位置
     * @param itemCount        刷新大小
     */
    public void updateData(List<TemplateInfo> templateList, int positionStart, int itemCount) {
        // A null or empty list is ignored, and the adapter keeps its current list.
        if (templateList != null && !templateList.isEmpty()) {
            this.templates = templateList;
            // A positionStart above 0 is treated as an append and only that range is announced; 0
            // or less triggers a full refresh. For example, growing from 10 to 15 items with
            // updateData(list, 10, 5) inserts positions 10 to 14.
            if (positionStart > 0) {
                notifyItemRangeInserted(positionStart, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Common views read by bindFeedAd. Subclasses fill them in their constructors. dislikeView is
     * checked for null in bindDislike, and creativeView is only set by the video holder.
     */
    private static class BaseAdViewHolder extends RecyclerView.ViewHolder {
        protected TextView titleView;
        protected TextView descView;
        protected LinearLayout dislikeView;
        protected ImageView logoView;
        protected TextView creativeView;

        /**
         * Built by each subclass for its own layout and passed to registerViewForInteraction.
         */
        protected MediationViewBinder binder = null;

        public BaseAdViewHolder(View view) {
            super(view);
        }
    }

    private class SmallAdViewHolder extends BaseAdViewHolder {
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
            // Gives the mediation layer the same title, description and main image ids that this
            // holder looked up.
            binder = new MediationViewBinder.Builder(
                    R.layout.item_ad_pic_template)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        /**
         * Registers the ad first, then loads only the first image of the ad's list into imageView
         * with Glide.
         */
        public void bind(TemplateInfo templateInfo, int position) {
            NativeLog.debug("sam", " -> SmallAdViewHolder");
            if (templateInfo.getTtFeedAd() != null){
                bindFeedAd(this, templateInfo.getTtFeedAd(), binder, position);
                List<TTImage> ttImageList = templateInfo.getTtFeedAd().getImageList();
                if (ttImageList != null && !ttImageList.isEmpty()) {
                    TTImage tTImage = ttImageList.get(0);
                    if (tTImage != null) {
                        Glide.with(activity).load(tTImage.getImageUrl()).into(imageView);
                    }
                }
            }
        }

        /**
         * Used by bindFeedAd to add the image view to the clickable list.
         */
        static ImageView getImageView(SmallAdViewHolder smallAdViewHolder) {
            return smallAdViewHolder.imageView;
        }
    }

    private class LargeAdViewHolder extends BaseAdViewHolder {
        private ImageView imageView;
        private CardView cardView;

        public LargeAdViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_listitem_title);
            this.descView = (TextView) view.findViewById(R.id.tv_listitem_desc);
            this.imageView = (ImageView) view.findViewById(R.id.iv_listitem_image);
            this.dislikeView = (LinearLayout) view.findViewById(R.id.ll_listitem_dislike);
            this.logoView = (ImageView) view.findViewById(R.id.iv_listitem_logo);
            this.cardView = (CardView) view.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(
                    R.layout.item_ad_pic_template)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }
        /**
         * Same flow as the small holder, but it loads through GlideLoader and prints any exception
         * instead of throwing it.
         */
        public void bind(TemplateInfo templateInfo, int position) {
            try {
                NativeLog.debug("sam", " -> LargeAdViewHolder");
                if (templateInfo != null) {
                    if (templateInfo.getTtFeedAd() != null){
                        bindFeedAd(this, templateInfo.getTtFeedAd(), binder, position);
                        List<TTImage> ttImageList = templateInfo.getTtFeedAd().getImageList();
                        if (ttImageList != null && !ttImageList.isEmpty()) {
                            TTImage tTImage = ttImageList.get(0);
                            if (tTImage != null) {
                                GlideLoader.load(imageView, tTImage.getImageUrl());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        static ImageView getImageView(LargeAdViewHolder largeAdViewHolder) {
            return largeAdViewHolder.imageView;
        }
    }

    private class VerticalAdViewHolder extends BaseAdViewHolder {
        private ImageView imageView;
        CardView cardView;

        public VerticalAdViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_listitem_title);
            this.descView = (TextView) view.findViewById(R.id.tv_listitem_desc);
            this.imageView = (ImageView) view.findViewById(R.id.iv_listitem_image);
            this.dislikeView = (LinearLayout) view.findViewById(R.id.ll_listitem_dislike);
            this.logoView = (ImageView) view.findViewById(R.id.iv_listitem_logo);
            this.cardView = (CardView) view.findViewById(R.id.ad_cardview);
            binder = new MediationViewBinder.Builder(
                    R.layout.item_ad_pic_template)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mainImageId(R.id.iv_listitem_image)
                    .build();
        }

        /**
         * Same flow as the large holder, but it catches any Throwable.
         */
        public void bind(TemplateInfo templateInfo, int position) {
            try {
                NativeLog.debug("sam", " -> VerticalAdViewHolder");
                if (templateInfo != null && templateInfo.getTtFeedAd() != null){
                    bindFeedAd(this, templateInfo.getTtFeedAd(), binder, position);
                    List<TTImage> ttImageList = templateInfo.getTtFeedAd().getImageList();
                    if (ttImageList != null && !ttImageList.isEmpty()) {
                        TTImage tTImage = ttImageList.get(0);
                        if (tTImage != null) {
                            GlideLoader.load(imageView, tTImage.getImageUrl());
                        }
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        static ImageView getImageView(VerticalAdViewHolder verticalAdViewHolder) {
            return verticalAdViewHolder.imageView;
        }
    }

    private class VideoAdViewHolder extends BaseAdViewHolder {
        FrameLayout videoContainer;
        CardView cardView;
        public VideoAdViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tv_listitem_title);
            this.descView = (TextView) view.findViewById(R.id.tv_listitem_desc);
            this.dislikeView = (LinearLayout) view.findViewById(R.id.ll_listitem_dislike);
            this.videoContainer = (FrameLayout)view.findViewById(R.id.rl_listitem_video);
            // The only holder that sets creativeView, so only video ads register a call-to-action
            // view as a creative view.
            this.creativeView = (TextView) view.findViewById(R.id.btn_listitem_creative);
            this.logoView = (ImageView) view.findViewById(R.id.iv_listitem_logo);
            this.cardView = (CardView) view.findViewById(R.id.ad_cardview);
            // Uses a media view id and a call-to-action id instead of a main image id, to match
            // the video layout.
            binder = new MediationViewBinder.Builder(
                    R.layout.item_ad_tt_video_template)
                    .titleId(R.id.tv_listitem_title)
                    .descriptionTextId(R.id.tv_listitem_desc)
                    .mediaViewIdId(R.id.rl_listitem_video)
                    .callToActionId(R.id.btn_listitem_creative)
                    .build();
        }

        public void bind(TemplateInfo templateInfo, int position){
            try {
                NativeLog.debug("sam", " -> VideoAdViewHolder");
                if (templateInfo != null && templateInfo.getTtFeedAd() != null){
                    //add view
                    try {
                        // The ad's own view is moved into the container only when it has no
                        // parent; one that is already attached is left where it is. When the ad
                        // has no view, children left from an earlier bind are cleared. bindFeedAd
                        // still runs even if this step throws.
                        View adView = templateInfo.getTtFeedAd().getAdView();
                        if(adView != null){
                            if(adView.getParent() == null){
                                NativeLog.debug("sam", " -> removeAllViews");
                                videoContainer.removeAllViews();
                                videoContainer.addView(adView);
                            }
                            NativeLog.debug("sam", " -> addView");
                        }
                        else if(videoContainer.getChildCount() > 0){
                            videoContainer.removeAllViews();
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    //bind data
                    bindFeedAd(this, templateInfo.getTtFeedAd(), binder, position);
                }
            }catch (Throwable ex){
                NativeLog.debug("sam", " VideoAdViewHolder -> ex : " + ex.getMessage());
                ex.printStackTrace();
            }
        }
    }
}
