/*
 * Lists image backgrounds as rows of item_img_background, each with a cover, a name and a
 * selection mark that is shown only for entries flagged selected. Selection lives in the
 * ImageBackgroundInfo objects themselves. clearSelection, selectItem and setBackgrounds rewrite
 * those flags or the list and then refresh the whole adapter, and j() reads the flags on each
 * bind. c() returns the backgrounds field, which setBackgrounds can replace. Row taps go to an
 * optional OnBackgroundClickListener.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.ImageBackgroundInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.StringHelper;
import app.support.FrescoLoader;

import java.util.List;

/**
 * 图片背景数据适配器
 * 主要用于图片背景列表排列，列表样式
 */
public class ImgBackgroundAdapter extends BaseRecAdapter<ImageBackgroundInfo,ImgBackgroundAdapter.BackgroundsHolder>{

    private Context context;
    private OnBackgroundClickListener itemClickListener;

    private List<ImageBackgroundInfo> backgrounds;

    public ImgBackgroundAdapter(Context context, List<ImageBackgroundInfo> backgrounds) {
        super(backgrounds,false);
        this.context = context;
        this.backgrounds = backgrounds;
    }

    @Override
    public List<ImageBackgroundInfo> c(){return backgrounds;}

    /**
     * 清除选择状态
     */
    public void clearSelection(){
        // Every entry is unflagged, and the adapter is refreshed even when the list is null or
        // empty.
        if (backgrounds != null && backgrounds.size() > 0){
            for (int i = 0; i < backgrounds.size(); i++){
                ImageBackgroundInfo backgroundInfo = backgrounds.get(i);
                backgroundInfo.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 选择指定索引位置的背景，并更新适配器数据
     * @param position 预选中的索引
     */
    public void selectItem(int position){
        // position must not be negative: a negative value passes this size check, and then
        // get(position) throws. A position past the end leaves all flags as they were but still
        // refreshes. With 3 entries, selectItem(1) unflags all three and flags index 1, while
        // selectItem(3) changes nothing.
        if (backgrounds != null && backgrounds.size() > position){
            for (int i = 0; i < backgrounds.size(); i++){
                ImageBackgroundInfo backgroundInfo = backgrounds.get(i);
                backgroundInfo.setSelected(false);
            }
            ImageBackgroundInfo backgroundInfo = backgrounds.get(position);
            backgroundInfo.setSelected(true);
        }
        notifyDataSetChanged();
    }

    @Override
    public BackgroundsHolder h() {
        View view = e(R.layout.item_img_background);
        return new BackgroundsHolder(view);
    }

    @Override
    public void j(BackgroundsHolder holder, ImageBackgroundInfo entity, int position) {
        // The cover source is chosen in a fixed order: thumbnail URL, then full URL, then a local
        // Uri, and if none of these is set, the bundled custom-background icon.
        if (StringHelper.isNotEmpty(entity.getThumbnailUrl())) {
            FrescoLoader.loadUrl(holder.mIvBackgroundCover,entity.getThumbnailUrl());
        } else if(StringHelper.isNotEmpty(entity.getUrl())){
            FrescoLoader.loadUrl(holder.mIvBackgroundCover,entity.getUrl());
        }else if(entity.getUri()!= null) {
            FrescoLoader.loadUri(holder.mIvBackgroundCover,entity.getUri());
        }else{ //自定义背景封面
            FrescoLoader.loadResource(holder.mIvBackgroundCover,R.drawable.icon_custom_img_background);
        }
        holder.mTvName.setText(entity.getStyleName());
        holder.mIvSelect.setVisibility(entity.isSelected() ? View.VISIBLE : View.GONE);
        // Row 0 gets its own selected mark, and every other row gets back the drawable captured
        // when its holder was created. The reset is needed because holders are reused: a holder
        // that once showed row 0 would otherwise keep the row-0 mark.
        if (position == 0){
            holder.mIvSelect.setImageResource(R.drawable.icon_custom_background_selected);
        } else {
            holder.mIvSelect.setImageDrawable(holder.defaultSelectIcon);
        }
        holder.rootView.setOnClickListener(view -> onItemClick(entity,position,view));
    }

    public class BackgroundsHolder extends BaseRecViewHolder{
        @BindView(R.id.iv_img_background_cover)
        SimpleDraweeView mIvBackgroundCover;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public View rootView;
        Drawable defaultSelectIcon;

        public BackgroundsHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
            // The drawable is read straight after binding, before any bind has changed it, so it
            // holds the layout's own mark.
            defaultSelectIcon = mIvSelect.getDrawable();
        }
    }

    /**
     * A null list is ignored and the old list is kept. A negative selectIndex keeps whatever
     * selected flags the new entries already carry and only refreshes; otherwise selectItem
     * applies the selection and does the refresh itself.
     */
    public void setBackgrounds(List<ImageBackgroundInfo> newData,int selectIndex) {
        if (newData != null) {
            this.backgrounds = newData;
            if (selectIndex >= 0){
                selectItem(selectIndex);
            }else{
                notifyDataSetChanged();
            }
        }
    }

    private void onItemClick(ImageBackgroundInfo entity,int position, View view) {
        // Taps are dropped while no listener is set.
        if(itemClickListener != null){
            itemClickListener.onBackgroundClick(entity,position);
        }
    }

    public void setOnItemClickListener(OnBackgroundClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnBackgroundClickListener {
        void onBackgroundClick(ImageBackgroundInfo entity,int position);
    }
}
