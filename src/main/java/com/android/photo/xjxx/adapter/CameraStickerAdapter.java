/*
 * Shows camera styles as thumbnails with names, marking the chosen style with a check image that
 * is removed from layout when the style is not selected. Selection is the select flag on each
 * CameraStyleInfo in stickers: a tap notifies the optional listener, then marks that one item and
 * redraws, and clearSelection unmarks all items. No item is marked at construction unless its flag
 * already says so.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.CameraStyleInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;

import java.util.List;

public class CameraStickerAdapter extends BaseRecAdapter<CameraStyleInfo, CameraStickerAdapter.CameraStickerHolder> {
    private Context context;

    private List<CameraStyleInfo> stickers;
    private OnCameraStickerClickListener listener;

    public CameraStickerAdapter(Context context, List<CameraStyleInfo> model) {
        super(model, false);
        this.context = context;
        this.stickers = model;
    }

    private void updateSelection(int position) {
        // A position at or past the end leaves every flag unchanged; the redraw still happens.
        if (stickers != null && stickers.size() > position) {
            for (int i = 0; i < stickers.size(); i++) {
                stickers.get(i).setSelect(false);
            }
            stickers.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void dispatchClick(CameraStyleInfo model, int position, View v) {
        if (listener != null) {
            listener.onItemClick(model, position);
        }

        // The selection moves even when no listener is set, and after the listener has returned.
        updateSelection(position);
    }

    @Override
    public List<CameraStyleInfo> c() {
        return stickers;
    }

    public void clearSelection() {
        // A null list is tolerated; the views still redraw, showing no item selected.
        if (stickers != null) {
            for (CameraStyleInfo model : stickers) {
                model.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public CameraStickerHolder h() {
        View view = e(R.layout.item_camera_sticker);
        CameraStickerHolder holder = new CameraStickerHolder(view);
        return holder;
    }

    @Override
    public void j(CameraStickerHolder holder, CameraStyleInfo model, int position) {
        FrescoLoader.loadUrl(holder.mIvStickerCover, model.getThumbnail());
        holder.mTvName.setText(model.getStyleName());
        // GONE removes the check image from layout instead of only hiding it.
        holder.mIvSelect.setVisibility(model.isSelect() ? View.VISIBLE : View.GONE);

        holder.contentView.setOnClickListener(
                v -> {
                    dispatchClick(model, position, v);
                });
    }

    public void setStickers(List<CameraStyleInfo> stickers, int position) {
        if (stickers == null) return;
        // Swaps in the list by reference without touching its select flags, so whatever flags the
        // new items carry are shown as selected.
        this.stickers = stickers;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnCameraStickerClickListener listener) {
        this.listener = listener;
    }

    public interface OnCameraStickerClickListener {
        void onItemClick(CameraStyleInfo model, int position);
    }

    public class CameraStickerHolder extends BaseRecViewHolder {
        public View contentView;

        @BindView(R.id.iv_sticker_cover)
        SimpleDraweeView mIvStickerCover;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public CameraStickerHolder(View view) {
            super(view);
            this.contentView = view;
            ButterKnife.bind(this, itemView);
        }
    }
}
