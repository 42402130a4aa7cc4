/*
 * Lays out AiAbilityStyleInfo styles as rows of item_new_dance_weekly, each showing a cover image
 * and the style name, and passes row taps to an optional OnDanceClickListener. The list given to
 * the constructor is handed to BaseRecAdapter and kept in dances. c() returns it, and j() also
 * reads its size to spot the last row. h() wraps the view returned by e() in a DanceHolder, and
 * each holder remembers the item view's original padding so that j() can restore it for middle
 * rows.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.StringHelper;
import app.support.FrescoLoader;

import guideview.DensityUtil;

import java.util.List;

/**
 * AI舞室数据适配器
 * 主要用于AI舞室列表排列，列表样式
 */
public class NewDanceWeeklyAdapter extends BaseRecAdapter<AiAbilityStyleInfo,NewDanceWeeklyAdapter.DanceHolder>{

    private Context context;
    private OnDanceClickListener itemClickListener;

    private List<AiAbilityStyleInfo> dances;

    public NewDanceWeeklyAdapter(Context context, List<AiAbilityStyleInfo> dances) {
        super(dances,false);
        this.context = context;
        this.dances = dances;
    }

    @Override
    public List<AiAbilityStyleInfo> c(){return dances;}

    @Override
    public DanceHolder h() {
        View view = e(R.layout.item_new_dance_weekly);
        return new DanceHolder(view);
    }

    @Override
    public void j(DanceHolder holder, AiAbilityStyleInfo entity, int position) {
        // Cover sources are tried in order: the animated WebP cover, then the cover URL. If both
        // are empty, the converted URL is loaded without any emptiness check.
        if (StringHelper.isNotEmpty(entity.getCoverWebp())) {
            FrescoLoader.loadWebp(holder.mIvDanceCover,entity.getCoverWebp());
        } else if(StringHelper.isNotEmpty(entity.getCoverUrl())){
            FrescoLoader.loadUrl(holder.mIvDanceCover,entity.getCoverUrl());
        }else{
            FrescoLoader.loadUrl(holder.mIvDanceCover,entity.getConvertedUrl());
        }
        holder.mTvName.setText(entity.getStyleName());
        holder.rootView.setOnClickListener(view -> onItemClick(entity,position,view));

        // The first and last rows get their own padding: 8 dp on the left of the first and 16 dp
        // on the right of the last; other rows keep the layout's padding. With a single item,
        // position 0 matches first, so it gets only the left padding.
        if (position == 0){
            holder.rootView.setPadding(DensityUtil.dp2px(mContext,8.0F),0,0,0);
        }else if (position == dances.size() - 1){
            holder.rootView.setPadding(0,0,DensityUtil.dp2px(mContext,16.0F),0);
        }else{
            // Holders are reused, so a middle row must get the original padding back; otherwise a
            // holder that last showed the first or last row would keep that row's padding.
            holder.rootView.setPadding(holder.defaultPadding[0],holder.defaultPadding[1],holder.defaultPadding[2],holder.defaultPadding[3]);
        }
    }

    public class DanceHolder extends BaseRecViewHolder{
        @BindView(R.id.iv_dance_cover)
        SimpleDraweeView mIvDanceCover;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public View rootView;
        private final int[] defaultPadding;

        public DanceHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // The padding is captured at creation, before any bind has changed it, so it holds the
            // layout's own values in left, top, right, bottom order.
            defaultPadding = new int[]{itemView.getPaddingLeft(),itemView.getPaddingTop(),itemView.getPaddingRight(),itemView.getPaddingBottom()};
            ButterKnife.bind(this, itemView);
        }
    }

    private void onItemClick(AiAbilityStyleInfo entity,int position, View view) {
        if(itemClickListener != null){
            // Taps are dropped while no listener is set.
            itemClickListener.onDanceClick(entity,position);
        }
    }

    public void setOnItemClickListener(OnDanceClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnDanceClickListener {
        void onDanceClick(AiAbilityStyleInfo entity,int position);
    }
}
