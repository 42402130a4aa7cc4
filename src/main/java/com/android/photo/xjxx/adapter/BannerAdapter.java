/*
 * Displays home banners in a plain RecyclerView list, loading each banner's WebP cover when it has
 * one and its regular image URL otherwise. Taps are forwarded, with the banner and its position,
 * to an optional listener. setBanners swaps in the given list object rather than copying it, and
 * every bind reads from whichever list is current.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.HomeBannerInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;
import app.support.StringHelper;

import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /***
     * 数据源
     */
    private List<HomeBannerInfo> banners;
    private BannerAdapter.OnBannerClickListener listener;

    public BannerAdapter(Context context, List<HomeBannerInfo> fileServices) {
        this.context = context;
        // The list is stored by reference and must not be null, because getItemCount calls size on
        // it.
        this.banners = fileServices;
    }

    private void dispatchClick(HomeBannerInfo model, int position, View v) {
        if (listener != null) {
            listener.onItemClick(model, position);
        }
    }

    public void setBanners(List<HomeBannerInfo> fileServices) {
        // Null is ignored, so the previous banners stay on screen.
        if (fileServices == null) return;
        this.banners = fileServices;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BannerAdapter.OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.banners.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a BannerImageHolder for every view
        // type.
        BannerAdapter.BannerImageHolder pictureHolder = (BannerAdapter.BannerImageHolder) holder;
        HomeBannerInfo model = this.banners.get(position);
        // A banner with a non-empty WebP cover is loaded with loadWebp; one with an empty or
        // missing cover falls back to the image URL.
        if (StringHelper.isNotEmpty(model.getCoverWebp())) {
            FrescoLoader.loadWebp(pictureHolder.mIvImage, model.getCoverWebp());
        } else {
            FrescoLoader.loadUrl(pictureHolder.mIvImage, model.getImageUrl());
        }

        // The new listener replaces the one from any earlier bind of this recycled holder, so a
        // tap reports the banner and position bound last.
        pictureHolder.contentView.setOnClickListener(
                v -> {
                    dispatchClick(model, position, v);
                });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner, parent, false);
        return new BannerAdapter.BannerImageHolder(view);
    }

    public interface OnBannerClickListener {
        void onItemClick(HomeBannerInfo banner, int position);
    }

    public class BannerImageHolder extends RecyclerView.ViewHolder {

        public View contentView;

        @BindView(R.id.sdv_preview)
        SimpleDraweeView mIvImage;

        public BannerImageHolder(View view) {
            super(view);
            this.contentView = view;
            ButterKnife.bind(this, itemView);
        }
    }
}
