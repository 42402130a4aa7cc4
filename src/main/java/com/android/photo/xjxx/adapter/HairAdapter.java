/*
 * Turns a list of AiAbilityInfo entries into rows that show each entry's name, styled by its
 * selected flag. It builds on BaseRecAdapter: c hands over the list, h creates a HairHolder for
 * item_hair, and j fills a holder for one entry. The context field is written by HairHolder's
 * constructor, so j can read it only after a holder has been created.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiAbilityInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import java.util.List;

public class HairAdapter extends BaseRecAdapter<AiAbilityInfo,HairAdapter.HairHolder> {

    private List<AiAbilityInfo> items;
    private Context context;

    public HairAdapter() {
    }

    public HairAdapter(List<AiAbilityInfo> items) {
        this.items = items;
    }

    @Override
    public List<AiAbilityInfo> c() {
        return items;
    }

    @Override
    public HairHolder h() {
        return new HairHolder(e(R.layout.item_hair));
    }

    @Override
    public void j(HairHolder hairHolder, AiAbilityInfo aiAbilityInfo, int i) {
        hairHolder.mTvTitle.setText(aiAbilityInfo.getName());
        // Both branches set the color and the typeface, so a recycled row never keeps the styling
        // of the entry it showed before.
        if(aiAbilityInfo.isSelect()){
            hairHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.color_4fcdcc));
            hairHolder.mTvTitle.setTypeface(null, Typeface.BOLD);
        }else {
            hairHolder.mTvTitle.setTextColor(context.getResources().getColor(R.color.color_333));
            hairHolder.mTvTitle.setTypeface(null, Typeface.NORMAL);
        }

        hairHolder.rootView.setOnClickListener(v -> {
            onItemClick(aiAbilityInfo,i,v);
        });
    }

    private void onItemClick(AiAbilityInfo aiAbilityInfo, int i, View view) {

    }


    public class HairHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvTitle;

        public View rootView;
        public HairHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Every new holder overwrites the adapter's shared context with its own item view's
            // context.
            context = itemView.getContext();
            ButterKnife.bind(this,itemView);
        }
    }
}
