/*
 * Lists clothing styles as image tiles, each with a name and a check mark on selected items.
 * Selection is a flag on each AiAbilityStyleInfo. setSelection moves the flag to one item,
 * clearSelection removes it from all, and each of them redraws the whole list. A click only
 * reports the item to the listener and leaves the selection unchanged. The base adapter reads the
 * list from c, creates holders with h and binds each row in j.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;
import app.support.StringHelper;

import java.util.List;

public class ClothesSubAdapter extends BaseRecAdapter<AiAbilityStyleInfo, ClothesSubAdapter.ClothesHolder> {
    private List<AiAbilityStyleInfo> items;
    private Context context;

    private ClothesSubAdapter.OnClothesClickListener clickListener;

    public interface OnClothesClickListener {
        void onItemClick(AiAbilityStyleInfo data, int position);
    }

    public ClothesSubAdapter(Context context, List<AiAbilityStyleInfo> items) {
        super(items, false);
        this.context = context;
        this.items = items;
    }

    private void onItemClick(AiAbilityStyleInfo data, int position, View view) {
        if (clickListener != null) {
            // The select flags are not touched here. The listener must call setSelection or
            // clearSelection if the check mark should move.
            clickListener.onItemClick(data, position);
        }
    }

    // Backing list of the adapter
    @Override
    public List<AiAbilityStyleInfo> c() {
        return items;
    }

    /**
     * The list is refreshed even when it is null or empty.
     */
    public void clearSelection() {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    public void setSelection(int position) {
        // Position must be non-negative. A position past the end leaves every flag unchanged, but
        // the list is still redrawn.
        if (items != null && items.size() > position) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);
            }
            items.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    // Creates a holder from the item layout
    @Override
    public ClothesSubAdapter.ClothesHolder h() {
        return new ClothesSubAdapter.ClothesHolder(e(R.layout.item_sub_clothes));
    }

    // Binds one style to its holder
    @Override
    public void j(ClothesSubAdapter.ClothesHolder holder, AiAbilityStyleInfo data, int position) {

        // The thumbnail is preferred and the cover URL is the fallback. For example, an item with
        // an empty thumbnail loads its cover, and the cover is loaded even if it is also empty.
        if (StringHelper.isNotEmpty(data.getThumbnail())) {
            FrescoLoader.loadUrl(holder.mIvClothesCover, data.getThumbnail());
        } else {
            FrescoLoader.loadUrl(holder.mIvClothesCover, data.getCoverUrl());
        }
        holder.mTvName.setText(data.getStyleName());
        // The mark is set on every bind so that a reused holder does not keep the mark of its
        // previous item.
        holder.mIvSelect.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);

        holder.rootView.setOnClickListener(v -> onItemClick(data, position, v));
    }

    public void setData(List<AiAbilityStyleInfo> items, int position) {
        if (items != null) {
            this.items = items;

            // A negative position such as -1 keeps whatever select flags the new items already
            // carry and only refreshes the list.
            if (position >= 0)
                setSelection(position);
            else
                notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnClothesClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ClothesHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_clothes_cover)
        SimpleDraweeView mIvClothesCover;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_name)
        TextView mTvName;

        /**
         * The whole item view, which j uses as the click target.
         */
        public View rootView;

        public ClothesHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
