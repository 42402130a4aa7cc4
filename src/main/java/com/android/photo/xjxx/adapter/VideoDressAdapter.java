/*
 * Lists dress styles as image rows and forwards row taps to an optional OnDressClickListener. j
 * picks the image to show from the entry's URLs and loads it with GlideLoader, while setStyles
 * replaces the contents and redraws. The adapter keeps its own reference to the list given at
 * construction, and c returns whatever list styles currently refers to.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.GlideLoader;
import app.support.StringHelper;

import java.util.List;

public class VideoDressAdapter extends BaseRecAdapter<AiAbilityStyleInfo, VideoDressAdapter.DressStyleHolder> {

    private List<AiAbilityStyleInfo> styles;
    private Context context;

    public VideoDressAdapter(Context context, List<AiAbilityStyleInfo> styles) {
        super(styles, false);
        this.context = context;
        this.styles = styles;
    }
    @Override
    public List<AiAbilityStyleInfo> c() {
        return styles;
    }

    @Override
    public DressStyleHolder h() {
        return new DressStyleHolder(e(R.layout.item_video_dress_style));
    }

    @Override
    public void j(DressStyleHolder dressStyleHolder, AiAbilityStyleInfo aiAbilityStyleInfo, int i) {
        // The cover URL wins. The converted URL is used only when the cover is empty, and the
        // image is cleared when both are empty.
        if (StringHelper.isNotEmpty(aiAbilityStyleInfo.getCoverUrl())){
            GlideLoader.load(dressStyleHolder.mIvDress,aiAbilityStyleInfo.getCoverUrl());
        } else if (StringHelper.isNotEmpty(aiAbilityStyleInfo.getConvertedUrl())){
            GlideLoader.load(dressStyleHolder.mIvDress,aiAbilityStyleInfo.getConvertedUrl());
        } else {
            dressStyleHolder.mIvDress.setImageDrawable(null);
        }

        // The tap reports the position i that was captured at bind time.
        dressStyleHolder.rootView.setOnClickListener(v -> {
            onItemClick(aiAbilityStyleInfo,i,v);
        });

    }

    public void setStyles(List<AiAbilityStyleInfo> suitStyles) {
        // When a different list is passed, the held list object is refilled in place, so the
        // caller that handed it to the constructor sees the new entries too. The reference is
        // reassigned only when no list is held or the same list comes back. For example, with
        // three entries held and two passed in, the held list ends up with exactly those two.
        if(this.styles!=null && this.styles!=suitStyles){
            this.styles.clear();
            this.styles.addAll(suitStyles);
        }else {
            this.styles = suitStyles;
        }
        notifyDataSetChanged();
    }

    public interface OnDressClickListener {
        void onItemClick(AiAbilityStyleInfo aiAbilityStyleInfo, int position);
    }

    private OnDressClickListener clickListener;

    private void onItemClick(AiAbilityStyleInfo aiAbilityStyleInfo, int i, View view) {
        // Without a registered listener, taps are ignored.
        if(clickListener!=null){
            clickListener.onItemClick(aiAbilityStyleInfo,i);
        }
    }

    public void setOnItemClickListener(OnDressClickListener clickListener){
        this.clickListener = clickListener;
    }

    public class DressStyleHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_dress_photo)
        ImageView mIvDress;

        public View rootView;
        public DressStyleHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }
}
