/*
 * Pager of style preview videos, one TXVodPlayer per holder. onBindViewHolder records the holder
 * under its position, loads the cover with Glide and starts a new looping, auto-playing player.
 * Window attach and detach resume and pause that player, and recycling stops it and destroys the
 * video view. resumePlayerAt and pausePlayerAt reach a page's holder through the holders map, so
 * callers can steer playback by position.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.support.GlideLoader;
import app.support.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPagerAdapter extends RecyclerView.Adapter<VideoPagerAdapter.VideoViewHolder> {
    private final Context context;
    /**
     * The adapter's own copy of the styles; the constructor and replaceStyles copy into it, so the
     * caller's list is not shared.
     */
    private final List<AiAbilityStyleInfo> styles = new ArrayList<>();

    /**
     * Maps a position to the holder last bound there, for resumePlayerAt and pausePlayerAt.
     * Entries are overwritten on rebind, and a holder's earlier entry is dropped when it is bound again.
     */
    private final Map<Integer, VideoViewHolder> holders = new HashMap<>();

    public VideoPagerAdapter(Context context, List<AiAbilityStyleInfo> styles) {
        this.context = context;
        if (styles != null && !styles.isEmpty()) {
            this.styles.addAll(styles);
        }
    }

    /**
     * Only the styles are emptied; holders keeps its entries until those holders are bound again.
     */
    public void clear() {
        this.styles.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        // Removing the holder's old entry first keeps each holder under one position. Without it,
        // a holder bound at 2 and later rebound at 7 would answer to both.
        this.holders.values().remove(holder);
        this.holders.put(position, holder);
        AiAbilityStyleInfo style = this.styles.get(position);
        if (StringHelper.isNotEmpty(style.getCoverUrl())) {
            GlideLoader.load(holder.cover, style.getCoverUrl());
        }
        // Playback starts on every bind, even when the cover URL is empty.
        VideoViewHolder.bind(holder, style);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_dance_browser, parent, false);

        return new VideoViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        VideoViewHolder.resumeHolder(holder);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        // Detached pages pause so that only on-screen pages play, since players are not muted.
        VideoViewHolder.pauseHolder(holder);
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        // Recycling stops the player and destroys the video view; a later bind builds a new player
        // for the same view.
        VideoViewHolder.recycle(holder);
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    /**
     * Does nothing when no holder has been bound at position.
     */
    public void resumePlayerAt(int position) {
        VideoViewHolder holder = this.holders.get(position);
        if (null != holder) {
            VideoViewHolder.resumeHolder(holder);
        }
    }

    public void pausePlayerAt(int position) {
        VideoViewHolder holder = this.holders.get(position);
        if (null != holder) {
            VideoViewHolder.pauseHolder(holder);
        }
    }

    /**
     * A null or empty list is ignored. A positive startIndex signals that the new list is the old
     * one with count items inserted there: with 10 old styles, startIndex 10 and count 5 announce
     * positions 10 to 14. Otherwise the whole list is redrawn.
     */
    public void replaceStyles(@NonNull List<AiAbilityStyleInfo> styles, int startIndex, int count) {
        if (styles != null && !styles.isEmpty()) {
            this.styles.clear();
            this.styles.addAll(styles);
            if (startIndex > 0) {
                notifyItemRangeInserted(startIndex, count);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        TXVodPlayer player;

        ImageView cover;

        TXCloudVideoView playerView;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            playerView = itemView.findViewById(R.id.videoView);
        }

        static void bind(VideoViewHolder holder, AiAbilityStyleInfo info) {
            holder.startPlayback(info);
        }

        static void recycle(VideoViewHolder holder) {
            holder.stopAndDestroy();
        }

        static void resumeHolder(VideoViewHolder holder) {
            holder.resumePlayback();
        }

        static void pauseHolder(VideoViewHolder holder) {
            holder.pausePlayback();
        }

        private void startPlayback(AiAbilityStyleInfo style) {
            // Any earlier player of this holder is stopped before the field is overwritten, so it
            // does not keep playing unreferenced.
            if (null != player) {
                player.stopPlay(true);
            }
            player = new TXVodPlayer(itemView.getContext());
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT); //清除旋转角度
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN); //  填充模式
            player.setLoop(true);
            player.setAutoPlay(true);
            player.setMute(false);
            player.setPlayerView(playerView);

            //尝试用m3u8的地址，如果获取不到就用原生的播放地址
            if (StringHelper.isNotEmpty(style.getM3u8Url())) {
                player.startPlay(style.getM3u8Url());
            } else {
                player.startPlay(style.getVideoUrl());
            }
            // Binding can happen before the page is on screen. Pausing then keeps prefetched pages
            // silent until onViewAttachedToWindow resumes them.
            if (!playerView.isAttachedToWindow()) {
                player.pause();
            }
        }

        private void stopAndDestroy() {
            if (null != player) {
                player.stopPlay(true);
            }
            if (null != playerView) {
                playerView.onDestroy();
            }
        }

        /**
         * Wakes the view before the player; pausePlayback works in the reverse order.
         */
        private void resumePlayback() {
            if (null != playerView) {
                playerView.onResume();
            }
            if (null != player) {
                player.resume();
            }
        }

        private void pausePlayback() {
            if (null != player) {
                player.pause();
            }
            if (null != playerView) {
                playerView.onPause();
            }
        }
    }
}
