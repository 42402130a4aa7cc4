/*
 * Shows a list of AiAbilityStyleInfo entries in a RecyclerView, one cover image per row.
 * onCreateViewHolder inflates item_face_template into an ImageViewHolder. onBindViewHolder loads
 * the entry's cover URL into that holder's SimpleDraweeView through FrescoLoader and attaches a
 * click listener to the image. The list is held by reference from the constructor, and a null list
 * is treated as empty.
 */
package com.android.photo.xjxx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;
import app.support.StringHelper;

import java.util.List;

public class FaceTemplateAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AiAbilityStyleInfo> items;

    public FaceTemplateAdapter(List<AiAbilityStyleInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks onBindViewHolder for any
        // position in it.
        if(items!=null){
            return items.size();
        }else {
            return 0;
        }
    }

    private void onItemClick(AiAbilityStyleInfo styleInfo, int i, View view) {

    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, which is why onCreateViewHolder can ignore its type
        // argument.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ImageViewHolder instances.
        ImageViewHolder vh = (ImageViewHolder) holder;
        AiAbilityStyleInfo aiAbilityStyleInfo = items.get(i);
        // When the cover URL is empty, any image left from a recycled row is cleared.
        if(StringHelper.isNotEmpty(aiAbilityStyleInfo.getCoverUrl())){
            FrescoLoader.loadUrl(ImageViewHolder.getCover(vh),aiAbilityStyleInfo.getCoverUrl());
        }else {
            ImageViewHolder.getCover(vh).setImageURI((String) null);
        }
        // The lambda captures i, the position at bind time, together with that row's entry.
        ImageViewHolder.getCover(vh).setOnClickListener(v -> {
            onItemClick(aiAbilityStyleInfo,i,v);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_face_template, viewGroup, false);
        return new ImageViewHolder(mView);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView cover;
        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
        }

        static SimpleDraweeView getCover(ImageViewHolder holder) {
            return holder.cover;
        }

    }

}
