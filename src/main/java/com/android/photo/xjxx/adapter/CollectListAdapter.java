/*
 * Shows the user's favorites as rows with a cover, a type badge and an un-collect button, built
 * directly on RecyclerView.Adapter with a single view type. The favorites list is shared state:
 * getItemCount, getItem and binding read it, setData replaces it and removeItem edits it in place.
 * Row clicks are attached in onCreateViewHolder and again in bind, but only when a listener is
 * already set at those times. The un-collect button is always wired and checks for a listener when
 * it is clicked. Set the listener before rows are created if row clicks are needed.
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

import com.android.photo.xjxx.api.model.entity.FavoriteInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;
import app.support.StringHelper;

import java.util.List;

public class CollectListAdapter extends RecyclerView.Adapter {
    private List<FavoriteInfo> favorites;
    private Context context;
    private LayoutInflater inflater;
    private OnFavoriteClickListener clickListener;

    public interface OnFavoriteClickListener {
        void onItemClick(CollectListAdapter adapter, View view, FavoriteInfo data, int position);

        void onUnCollect(FavoriteInfo data, int position);
    }

    public CollectListAdapter(Context context, List<FavoriteInfo> favorites) {
        this.context = context;
        this.favorites = favorites;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The position is read when the click happens rather than when the holder is created, because
     * one holder is reused for many rows. This path is attached only when a listener exists.
     */
    private void onItemClick(RecyclerView.ViewHolder holder, View view) {
        clickListener.onItemClick(this, view, getItem(holder.getLayoutPosition()), holder.getLayoutPosition());
    }

    public FavoriteInfo getItem(int position) {
        // Returns null for a null or empty list. Otherwise position must lie within 0 to size-1,
        // or the list throws.
        if (favorites == null || favorites.isEmpty()) return null;

        return favorites.get(position);
    }

    public void removeItem(int position) {
        if (favorites != null && !favorites.isEmpty()) {
            // Position must be non-negative. Positions at or past the end are ignored, and a
            // removal redraws the whole list instead of announcing a single removed row.
            if (position >= favorites.size()) return;

            favorites.remove(position);
            notifyDataSetChanged();
        }
    }

    public void setClickListener(OnFavoriteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnFavoriteClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public int getItemCount() {
        if (favorites != null) return favorites.size();
        return 0;
    }

    /**
     * Both branches yield 0, because the base implementation also returns 0. Every holder
     * therefore passes the type check in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (favorites != null) {
            return 0;
        }
        return super.getItemViewType(position);
    }

    /**
     * items must be the full list, earlier pages included. For example, startPosition 20 with size
     * 10 announces rows 20 to 29 as new, while a start of 0 refreshes everything. Null or empty
     * input is ignored and triggers no refresh.
     */
    public void setData(List<FavoriteInfo> items, int startPosition, int size) {
        if (items != null && !items.isEmpty()) {
            this.favorites = items;
            if (startPosition > 0) {
                notifyItemRangeInserted(startPosition, size);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            ((FavoriteViewHolder) holder).bind(favorites.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with parent for its layout params but is not attached, because the
        // RecyclerView adds it itself.
        RecyclerView.ViewHolder holder = new FavoriteViewHolder(inflater.inflate(R.layout.item_list_collect, parent, false));
        if (clickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClick(holder, v));
        }

        return holder;
    }

    public class FavoriteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;

        @BindView(R.id.iv_unCollect)
        ImageView mIvUnCollect;

        @BindView(R.id.iv_type)
        ImageView mIvType;

        public View rootView;

        public FavoriteViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void onItemClick(FavoriteInfo data, int position, View view) {
            // Reached only through the row click that bind sets when a listener exists.
            getClickListener().onItemClick(CollectListAdapter.this, view, data, position);
        }

        /**
         * The listener is checked at click time, because this button's click is wired even when no
         * listener is set.
         */
        private void onUnCollectClick(FavoriteInfo data, int position, View view) {
            if (getClickListener() != null) {
                getClickListener().onUnCollect(data, position);
            }
        }

        public void bind(FavoriteInfo data, int pos) {
            if (data != null) {
                try {
                    // An empty cover clears the image, so a reused holder does not show the
                    // previous favorite's picture.
                    if (StringHelper.isNotEmpty(data.getCover())) {
                        FrescoLoader.loadUrl(mIvImage, data.getCover());
                    } else {
                        mIvImage.setImageURI((String) null);
                    }

                    // Type 1 shows the badge and any other type hides it. Setting it both ways
                    // resets the badge left on a reused row.
                    if (data.getType() == 1) {
                        mIvType.setVisibility(View.VISIBLE);
                    } else {
                        mIvType.setVisibility(View.GONE);
                    }

                    // This replaces the click set in onCreateViewHolder. From then on the row
                    // reports the data and position captured here instead of the layout position.
                    if (getClickListener() != null) {
                        itemView.setOnClickListener(v -> FavoriteViewHolder.this.onItemClick(data, pos, v));
                    }

                    mIvUnCollect.setOnClickListener(v -> FavoriteViewHolder.this.onUnCollectClick(data, pos, v));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
