/*
 * Adapter for full-screen video pages over a VrbtItem list the caller keeps owning. Binding a
 * holder shows the item's cover and title, replaces the holder's player with a new one attached to
 * a new video view, and hooks the back, set and item clicks to the listener. All players share one
 * cache folder and one vod listener. findPlayer lets callers reach the player recorded for a
 * position.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.PlayerInfo;
import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.support.DeviceIdProvider;
import app.support.FrescoLoader;
import app.support.NativeLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen player pages. Every bind creates a new TXVodPlayer and records it in players under
 * the bound position. A holder's player is destroyed when the holder is bound again or recycled,
 * or all players at once by destroyAll.
 */
public class VrbtPlayAdapter extends RecyclerView.Adapter<VrbtPlayAdapter.VideoViewHolder> {
    public final String tag = VrbtPlayAdapter.class.getSimpleName();

    private Context context;

    /**
     * Held by reference, not copied. updateItems swaps the whole list, and the caller's later
     * edits show up at the next bind.
     */
    private List<VrbtItem> items;
    /**
     * Given to every player that setupPlayer builds, so one listener receives events from all
     * pages.
     */
    private ITXVodPlayListener vodListener;

    /**
     * The click handlers call this without a null check, so it must be set before pages can be
     * tapped.
     */
    private VrbtPlayListener listener;

    /**
     * One position can hold several entries; findPlayer returns the first.
     */
    private ArrayList<PlayerInfo> players = new ArrayList<>();

    public VrbtPlayAdapter(Context context, List<VrbtItem> items, ITXVodPlayListener vodListener) {
        this.context = context;
        this.items = items;
        this.vodListener = vodListener;
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_back)
        ImageButton mBtnBack;
        @BindView(R.id.fl_player_container)
        RelativeLayout mPlayerContainer;
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.btn_set_vrbt)
        Button mBtnSetVrbt;

        /**
         * -1 until the first bind. bind sets position before a player is recorded under it.
         */
        public int position = -1;
        public View rootView;

        /**
         * Replaced on each bind, after releasePlayer has disposed of the previous one through
         * playerInfo.
         */
        private TXVodPlayer player;
        private PlayerInfo playerInfo;

        public VideoViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;

            ButterKnife.bind(this, itemView);
        }


        private void setupPlayer() {
            try {
                // Cache folder and size are global settings, reapplied on every bind and shared by
                // all players.
                TXPlayerGlobalSetting.setCacheFolderPath(DeviceIdProvider.getCachePath("video_cache"));
                TXPlayerGlobalSetting.setMaxCacheSize(400);

                TXVodPlayConfig config = new TXVodPlayConfig();
                config.setMaxBufferSize(100);
                config.setMaxPreloadSize(100);

                player = new TXVodPlayer(VrbtPlayAdapter.this.context);
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT); //清除旋转角度
                player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN); //  填充模式

                player.setLoop(true);

                player.setVodListener(VrbtPlayAdapter.this.vodListener);
                player.setConfig(config);
                player.setAutoPlay(true);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        private void addPlayerView(VrbtItem item) {
            try {
                // A new view is made per bind. removeAllViews below drops the previous one, so the
                // container holds only the current player's view.
                TXCloudVideoView playerView = new TXCloudVideoView(VrbtPlayAdapter.this.context);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                playerView.setLayoutParams(layoutParams);

                // If setupPlayer failed and player is null, this throws, the exception is caught,
                // and no entry is recorded for the position.
                player.setPlayerView(playerView);
                mPlayerContainer.removeAllViews();
                mPlayerContainer.addView(playerView);


                // Pairs the player with the item URL and the position at bind time. That position
                // is the key used by findPlayer.
                playerInfo = new PlayerInfo(player, item.getHttpUrl(), position);
                VrbtPlayAdapter.this.players.add(playerInfo);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }

        private void releasePlayer() {
            // The null check and reset make a repeat call do nothing, as when a recycled holder is
            // bound again.
            if (null != playerInfo) {
                playerInfo.destory();
                VrbtPlayAdapter.this.players.remove(playerInfo);
                playerInfo = null;
            }
        }

        /**
         * The three click handlers only forward to the listener, passing the item captured at bind
         * time.
         */
        private void onItemClick(VrbtItem item, View v) {
            VrbtPlayAdapter.this.getListener().onItemClick(VrbtPlayAdapter.this, v, item);
        }

        private void onBackClick(View v) {
            VrbtPlayAdapter.this.getListener().onBack();
        }

        private void onSetVrbtClick(VrbtItem item, View v) {
            VrbtPlayAdapter.this.getListener().onSetVrbt(item);
        }

        /**
         * Resets the cover to fill its parent, centred, on every bind, overriding any size set
         * elsewhere.
         */
        private void fitCover(SimpleDraweeView cover) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cover.setLayoutParams(layoutParams);
        }
        /**
         * Order matters here. position is stored first, the old player is released before a new
         * one is built, and only then is the new PlayerInfo recorded, so a successful bind swaps
         * the holder's old entry for a new one. An exception at any step is printed, and the
         * remaining steps, including setting the click listeners, are skipped.
         */
        public void bind(VrbtItem item, int position) {
            try {
                this.position = position;

                fitCover(mIvCover);
                FrescoLoader.loadUrl(mIvCover, item.getImage_url());

                mTvTitle.setText(item.getName());

                releasePlayer();
                setupPlayer();
                addPlayerView(item);

                itemView.setOnClickListener(v -> onItemClick(item, v));

                mBtnBack.setOnClickListener(v -> onBackClick(v));

                mBtnSetVrbt.setOnClickListener(v -> onSetVrbtClick(item, v));

            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Linear scan that returns the first entry whose bind-time position matches, or null when no
     * bound page has that position.
     */
    public PlayerInfo findPlayer(int position) {
        for (int i = 0; i < this.players.size(); i++) {
            PlayerInfo player = this.players.get(i);
            if (player.position == position) {
                return player;
            }
        }
        return null;
    }

    public VrbtPlayListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        NativeLog.debug("telecom_vrbt", tag+" -> onBindViewHolder");
        // A null list or an out-of-range position throws inside the try, and the exception is only
        // printed.
        try {
            holder.bind(this.items.get(position), position);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the item's own index, or 0 past the end or with no list. RecyclerView reads this
     * only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        if (items != null && position < items.size()) {
            return items.get(position).getIndex();
        }
        return 0;
    }

    /**
     * Non-null items report type 1 and null items the default type 0. onCreateViewHolder ignores
     * the type, so both get the same page layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (null != items && !items.isEmpty()) {
            VrbtItem currVrbt = items.get(position);
            if (null != currVrbt) {
                return 1;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NativeLog.debug("telecom_vrbt", tag+" -> onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vrbt_play, parent, false);
        return new VideoViewHolder(view);
    }

    /**
     * Destroys and drops every recorded player. Holders keep their playerInfo, and their later
     * releasePlayer removes nothing from the already empty list.
     */
    public void destroyAll() {
        try {
            for (PlayerInfo playerInfo : this.players) {
                if (null != playerInfo) {
                    playerInfo.destory();
                }
            }
            this.players.clear();
        } catch(Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        NativeLog.debug("telecom_vrbt", tag+" -> onViewAttachedToWindow");

        // The cover is made visible again each time a page comes on screen.
        if (null != holder.mIvCover) {
            holder.mIvCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        NativeLog.debug("telecom_vrbt", tag + " -> onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        NativeLog.debug("telecom_vrbt", tag+" -> onViewRecycled");

        // Frees the player of the recycled holder.
        holder.releasePlayer();
    }

    public void setListener(VrbtPlayListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty list is ignored. With a positive startIndex and count, the change is
     * announced as count items inserted at startIndex: for 20 old items, startIndex 20 and count
     * 10 mark positions 20 to 29 as new. Otherwise the whole list is redrawn.
     */
    public void updateItems(List<VrbtItem> items, int startIndex, int count) {
        if (items != null && !items.isEmpty()) {
            this.items = items;
            if (startIndex > 0 && count > 0) {
                notifyItemRangeInserted(startIndex, count);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        NativeLog.debug("telecom_vrbt", tag+" -> onDetachedFromRecyclerView");
    }

    /**
     * Callbacks for the two page buttons and for a tap on the page itself.
     */
    public interface VrbtPlayListener {
        void onSetVrbt(VrbtItem item);

        void onBack();

        void onItemClick(VrbtPlayAdapter adapter, View view, VrbtItem item);
    }
}
