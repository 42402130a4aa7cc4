/*
 * Shows YYMediaItem entries as banner pages built from item_photo_banner, loading each item's
 * media path into a rounded ImageView with Glide. setMediaItems swaps the list and refreshes
 * everything, and getItemCount and onBindViewHolder both read that same field.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.YYMediaItem;
import com.bramerel.xjxx.R;

import app.support.StringHelper;
import app.support.GlideLoader;

import java.util.List;

public class PhotoBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<YYMediaItem> mediaItems;

    public PhotoBannerAdapter(Context context, List<YYMediaItem> items){
        this.context = context;
        this.mediaItems = items;
    }

    public void setMediaItems(List<YYMediaItem> items){
        // A null argument is ignored, and the previous items stay on screen.
        if (items != null) {
            this.mediaItems = items;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_banner,parent,false);
        return new BannerImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BannerImageHolder instances.
        BannerImageHolder bannerHolder= (BannerImageHolder)holder;
        YYMediaItem item = mediaItems.get(position);
        if(StringHelper.isNotEmpty(item.getMediaPath())){
            GlideLoader.loadRounded(bannerHolder.mIvImage,item.getMediaPath(),1);
        } else {
            // Clearing the drawable stops a reused holder from still showing the previous item's
            // image when this item has no path.
            bannerHolder.mIvImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since size() is called on it
        // directly.
        return mediaItems.size();
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sdv_preview)
        ImageView mIvImage;

        public View rootView;
        public BannerImageHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
