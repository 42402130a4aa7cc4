/*
 * Shows a row of AiAbilityStyleInfo sub-styles, each with a thumbnail and a marker that is visible
 * only when the item's select flag is set. Only one item is selected at a time: selectPosition
 * clears every flag, sets one, and redraws. setData can swap the list and apply a selection in one
 * call. Taps do not change the selection here; they are passed with item and position to
 * OnSubStyleClickListener, and the caller decides whether to call selectPosition.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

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

/**
 * 写真二级菜单
 */
public class PhotoSubAdapter extends BaseRecAdapter<AiAbilityStyleInfo, PhotoSubAdapter.ClothesHolder> {
    private Context context;
    private List<AiAbilityStyleInfo> styleList;
    private OnSubStyleClickListener subClickListener;

    public PhotoSubAdapter(Context context, List<AiAbilityStyleInfo> list) {
        super(list, false);
        this.context = context;
        this.styleList = list;
    }

    @Override
    public List<AiAbilityStyleInfo> c() {
        return styleList;
    }

    public void selectPosition(int index) {
        // An index at or past the end leaves all flags unchanged but still redraws. setData only
        // passes non-negative positions.
        if (styleList != null && styleList.size() > index) {
            for (int i = 0; i < styleList.size(); i++) {
                styleList.get(i).setSelect(false);
            }
            // Example: with three items and index 1, items 0 and 2 end up unselected and item 1
            // selected, whatever the flags were before.
            styleList.get(index).setSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public ClothesHolder h() {
        return new ClothesHolder(e(R.layout.item_sub_photo));
    }

    @Override
    public void j(ClothesHolder holder, AiAbilityStyleInfo item, int position) {
        // Falls back to the full cover URL when the item has no thumbnail.
        if(StringHelper.isNotEmpty(item.getThumbnail())) {
            FrescoLoader.loadUrl(holder.mIvClothesCover, item.getThumbnail());
        } else {
            FrescoLoader.loadUrl(holder.mIvClothesCover, item.getCoverUrl());
        }
        // Visibility is set in both directions because holders are reused across items.
        holder.mIvSelect.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        holder.itemRoot.setOnClickListener((v) -> PhotoSubAdapter.this.onItemClicked(item, position, v));
    }

    public void setData(List<AiAbilityStyleInfo> list, int position) {
        if (list != null) {
            // The new list replaces the reference that c() returns. A negative position redraws
            // without touching any flag.
            this.styleList = list;
            if (position >= 0) {
                selectPosition(position);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    private void onItemClicked(AiAbilityStyleInfo item, int position, View view) {
        // When no listener is set, the tap is ignored.
        if (subClickListener != null) {
            subClickListener.onSubStyleClick(item, position);
        }
    }

    public void setOnSubStyleClickListener(OnSubStyleClickListener listener) {
        subClickListener = listener;
    }

    public interface OnSubStyleClickListener {
        void onSubStyleClick(AiAbilityStyleInfo item, int position);
    }

    public class ClothesHolder extends BaseRecViewHolder {
        public View itemRoot;
        @BindView(R.id.iv_clothes_cover)
        SimpleDraweeView mIvClothesCover;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;

        public ClothesHolder(View itemView) {
            super(itemView);
            this.itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
