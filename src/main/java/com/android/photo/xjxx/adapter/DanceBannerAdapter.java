/*
 * Shows a list of style entries as banner pages, each with a preview image loaded through
 * FrescoLoader and a video player placed in a container. Each holder keeps at most one PlayerInfo
 * at a time. On bind it releases the previous one, creates a new TXVodPlayer, attaches a fresh
 * video view and records a new PlayerInfo in the adapter-wide players list. When a view is
 * recycled, that holder's PlayerInfo is released and its entry is taken out of the list. As a
 * result, entries are added on bind and dropped on release or recycle.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.PlayerInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.support.FrescoLoader;
import app.support.NativeLog;

import java.util.ArrayList;
import java.util.List;

public class DanceBannerAdapter extends RecyclerView.Adapter<DanceBannerAdapter.DanceViewHolder> {

    private Context context;

    private List<AiAbilityStyleInfo> items;
    /**
     * Shared by all holders. Each successful attach adds one PlayerInfo tagged with the holder's
     * position, and releasePlayer removes that same object before destroying it.
     */
    private ArrayList<PlayerInfo> players = new ArrayList<>();

    private ActionCallback callback;

    public class DanceViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView previewImage;
        private TXVodPlayer player;
        private RelativeLayout playerContainer;
        private PlayerInfo playerInfo;

        public View rootView;
        /**
         * Stays -1 until the first bind. bind sets it before attachPlayer runs, so the new
         * PlayerInfo carries the bound position.
         */
        public int position = -1;

        DanceViewHolder(View itemView) {
            super(itemView);

            this.rootView = itemView;

            this.previewImage = itemView.findViewById(R.id.sdv_preview);
            this.playerContainer = itemView.findViewById(R.id.rl_player_container);
        }

        /**
         * Configures the new player to loop, stay unmuted and autoplay. Any failure is only
         * logged, and player then still holds whatever it held before.
         */
        private void initPlayer() {
            try {
                player = new TXVodPlayer(context);
                player.setRenderRotation(0);
                player.setRenderMode(0);
                player.setLoop(true);
                player.setMute(false);
                player.setAutoPlay(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads player, so initPlayer must run first. Clearing the container before adding the
         * view leaves a single video view per page after a rebind. A null entry throws at
         * getM3u8Url after the view is added; the exception is logged and no PlayerInfo is
         * recorded.
         */
        private void attachPlayer(AiAbilityStyleInfo danceModule) {
            try {
                TXCloudVideoView playerView = new TXCloudVideoView(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                playerView.setLayoutParams(layoutParams);
                player.setPlayerView(playerView);
                playerContainer.removeAllViews();
                playerContainer.addView(playerView);
                playerInfo = new PlayerInfo(player, danceModule.getM3u8Url(), position);
                players.add(playerInfo);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * The entry is removed from the shared list before destory runs, so the list no longer
         * points at it. The finally clears playerInfo even if destory throws, so a second call
         * does nothing.
         */
        private void releasePlayer() {
            try {
                if (playerInfo != null) {
                    players.remove(playerInfo);
                    playerInfo.destory();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                playerInfo = null;
            }
        }

        private void onItemClick(AiAbilityStyleInfo selectedType, int position, View v) {
            if (callback != null) {
                // ActionCallback declares no click method, so nothing is forwarded.
            }
        }

        public void bind(AiAbilityStyleInfo danceModule, int mPosition) {
            try {
                this.position = mPosition;

                if (danceModule != null) {
                    // Prefers the converted URL and falls back to the original when it is null or
                    // empty. For example, a converted URL of "" loads the original.
                    if (!TextUtils.isEmpty(items.get(mPosition).getConvertedUrl())) {
                        FrescoLoader.loadUrl(previewImage, danceModule.getConvertedUrl());
                    } else {
                        FrescoLoader.loadUrl(previewImage, danceModule.getOriginalUrl());
                    }
                }

                // Creates and registers a fresh player on every bind, including rebinding of the
                // same position. The holder's earlier player is released first.
                releasePlayer();
                initPlayer();
                attachPlayer(danceModule);

                // The lambda captures this bind's entry and position, so a click uses the values
                // from the latest bind rather than from earlier ones.
                rootView.setOnClickListener(v -> onItemClick(danceModule, mPosition, v));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public DanceBannerAdapter(Context context, List<AiAbilityStyleInfo> items, ActionCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public DanceBannerAdapter.DanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dance_preview, parent, false);

        return new DanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DanceViewHolder holder, int position) {
        try {
            NativeLog.debug("DanceBanner", " -> onBindViewHolder : " + position);
            // Errors from the lookup are logged instead of propagated, so one bad position does
            // not stop the others from binding.
            holder.bind(items.get(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewRecycled(@NonNull DanceBannerAdapter.DanceViewHolder holder) {
        NativeLog.debug("DanceBanner", "onViewRecycled -> position: " + holder.position);
        super.onViewRecycled(holder);
        // Release the player of the recycled holder.
        holder.releasePlayer();
    }

    public interface ActionCallback {
    }
}
