/*
 * Shows hair styles as rows with a thumbnail, a name and a mark on the selected one, and reports
 * row taps to an optional OnHairClickListener. Selection lives in each entry's select flag.
 * selectItem clears every flag, sets one and redraws, and j shows the mark from that flag.
 * updateItems swaps in a new list and then either selects a position or just redraws.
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

import java.util.List;

public class HairSubAdapter extends BaseRecAdapter<AiAbilityStyleInfo,HairSubAdapter.HairHolder> {
    private List<AiAbilityStyleInfo> items;
    private Context context;

    public HairSubAdapter(Context context, List<AiAbilityStyleInfo> items) {
        super(items, false);
        this.context = context;
        this.items = items;
    }

    public interface OnHairClickListener{
        void onItemClick(AiAbilityStyleInfo styleInfo, int i);
    }

    private OnHairClickListener listener;

    /**
     * With no listener registered, a tap is dropped.
     */
    private void onItemClick(AiAbilityStyleInfo styleInfo, int i, View v) {
        if(listener!=null){
            listener.onItemClick(styleInfo,i);
        }
    }

    public void setOnItemClickListener(OnHairClickListener listener){
        this.listener = listener;
    }
    @Override
    public List<AiAbilityStyleInfo> c() {
        return items;
    }

    /**
     * A null list is ignored entirely, with no redraw. For example, updateItems(list, 2) replaces
     * the list and selects row 2, while updateItems(list, -1) keeps whatever flags the new entries
     * already carry.
     */
    public void updateItems(List<AiAbilityStyleInfo> items, int selectPos) {
        if (items != null) {
            this.items = items;
            if (selectPos >= 0) {
                selectItem(selectPos);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void selectItem(int pos){
        // With three entries, selectItem(1) clears all three flags and sets entry 1. selectItem(5)
        // fails the size check and leaves every flag alone, but the list still redraws.
        if (items != null && items.size()>pos) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);
            }
            items.get(pos).setSelect(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public HairHolder h() {
        return new HairHolder(e(R.layout.item_sub_hair));
    }

    @Override
    public void j(HairHolder hairHolder, AiAbilityStyleInfo aiAbilityStyleInfo, int i) {
        FrescoLoader.loadUrl(hairHolder.mIvHairCover,aiAbilityStyleInfo.getThumbnail());
        hairHolder.mTvName.setText(aiAbilityStyleInfo.getStyleName());
        if(aiAbilityStyleInfo.isSelect()){
            hairHolder.mIvSelect.setVisibility(View.VISIBLE);
        }else {
            // GONE is used rather than INVISIBLE, so an unselected row keeps no space for the
            // mark.
            hairHolder.mIvSelect.setVisibility(View.GONE);
        }
        hairHolder.rootView.setOnClickListener(v -> {
            onItemClick(aiAbilityStyleInfo,i,v);
        });
    }


    public class HairHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_hair_cover)
        SimpleDraweeView mIvHairCover;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public View rootView;
        public HairHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }
}
