/*
 * Lists YYMediaItem photos in a RecyclerView, loading each item's media path into its image
 * through GlideLoader. Every row offers two actions, tapping the photo and tapping the scale icon.
 * Both are forwarded, with the item and its position, to a single OnPhotoActionListener. The
 * adapter keeps no selection state, and setPhotos swaps in a new list and redraws every row.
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

import app.support.GlideLoader;

import java.util.List;

public class PhotoNewSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must not be null when the
     * RecyclerView asks for rows.
     */
    private List<YYMediaItem> photoList;
    private OnPhotoActionListener photoActionListener;

    public PhotoNewSelectAdapter(Context context, List<YYMediaItem> photoList) {
        this.context = context;
        this.photoList = photoList;
    }

    public interface OnPhotoActionListener {
        void onPhotoClick(YYMediaItem img, int position);
        void onScaleClick(YYMediaItem img, int position);
    }

    public void setPhotos(List<YYMediaItem> photoList) {
        if (photoList != null) {
            // The reference is replaced rather than copied, so later edits the caller makes to
            // that list appear on the next bind. A null list is ignored.
            this.photoList = photoList;
            notifyDataSetChanged();
        }
    }

    public void setOnPhotoActionListener(OnPhotoActionListener listener) {
        this.photoActionListener = listener;
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item_new, parent, false);
        // This is the only view type created, which is why onBindViewHolder can cast every holder
        // to PhotoImageHolder.
        return new PhotoImageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoImageHolder imageHolder = (PhotoImageHolder) holder;
        YYMediaItem imgItem = photoList.get(position);
        GlideLoader.load(imageHolder.imageView, imgItem.getMediaPath());
        // Listeners are set on every bind because holders are reused. Each lambda captures this
        // bind's item and position.
        imageHolder.imageView.setOnClickListener(view -> onImageClicked(imgItem, position, view));
        imageHolder.ivScale.setOnClickListener(view -> onScaleClicked(imgItem, position, view));
    }

    // region 自定义事件
    private void onImageClicked(YYMediaItem img, int position, View view) {
        // Both click handlers drop the event when no listener is registered.
        if (photoActionListener != null) {
            photoActionListener.onPhotoClick(img, position);
        }
    }

    private void onScaleClicked(YYMediaItem img, int position, View view) {
        if (photoActionListener != null) {
            photoActionListener.onScaleClick(img, position);
        }
    }
    // endregion 自定义事件

    // region 内部类
    public class PhotoImageHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        @BindView(R.id.album_griditem_photo)
        ImageView imageView;
        @BindView(R.id.iv_scale)
        ImageView ivScale;

        public PhotoImageHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
    // endregion 内部类
}
