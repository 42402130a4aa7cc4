/*
 * Shows sticker thumbnails in a list and passes a tap on a row to an OnStickerListener, along with
 * the entry and the position the row was bound at. There is no selection state. Each bind loads
 * the entry's thumbnail URL into the row's drawee through FrescoLoader and wires the tap, and
 * setData swaps the whole list and rebinds every row.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.StickerInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;

import java.util.List;

public class StickerAdapter extends BaseRecAdapter<StickerInfo, StickerAdapter.StickerHolder> {

    private List<StickerInfo> items;
    private Context context;
    private OnStickerListener listener;

    public StickerAdapter(Context context, List<StickerInfo> items) {
        super(items, false);
        this.context = context;
        this.items = items;
    }

    /**
     * Taps are dropped when no listener is registered.
     */
    private void onItemClick(StickerInfo data, int position, View v) {
        if (listener != null) {
            listener.onItemClick(this, data, position);
        }
    }

    @Override
    public List<StickerInfo> c() {
        return this.items;
    }

    @Override
    public StickerHolder h() {
        return new StickerHolder(e(R.layout.item_sticker));
    }

    @Override
    public void j(StickerHolder holder, StickerInfo item, int position) {
        FrescoLoader.loadUrl(holder.mIvImage, (item.getThumbnail()));

        holder.rootView.setOnClickListener(v -> onItemClick(item, position, v));
    }

    /**
     * Replaces the list reference as given, null included, and rebinds every row; from then on c()
     * returns the new list, not the one passed to the constructor.
     */
    public void setData(List<StickerInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnStickerListener listener) {
        this.listener = listener;
    }


    public class StickerHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;

        public StickerHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnStickerListener {
        void onItemClick(RecyclerView.Adapter adapter, StickerInfo stickerInfo, int position);
    }
}
