/*
 * Shows AiAbilityStyleInfo styles as a list in which each row displays one of two cover views,
 * depending on the item's selected flag. The caller's list goes to the base adapter and is also
 * kept here as the list c() returns, so rows read whatever that list holds. Binding picks the
 * cover image and highlights the selected row with a stroked background. It also adds extra bottom
 * spacing to the last row and forwards clicks to a listener registered through
 * setOnStyleClickListener.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;
import app.support.StringHelper;

import guideview.DensityUtil;

import java.util.List;

public class DressActionAdapter extends BaseRecAdapter<AiAbilityStyleInfo, DressActionAdapter.DressStyleHolder> {
    private Context context;
    private List<AiAbilityStyleInfo> styles;

    public DressActionAdapter(Context context, List<AiAbilityStyleInfo> styles) {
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
        return new DressStyleHolder(e(R.layout.item_video_dress_action));
    }

    @Override
    public void j(DressStyleHolder holder, AiAbilityStyleInfo model, int position) {
        // Only one of the two cover views is visible at a time, and a recycled row can arrive in
        // either state, so each branch sets both visibilities and the background explicitly.
        if (model.isSelect()) {
            holder.mRlDress.setBackgroundResource(R.drawable.shape_66eded_radius_10_stroke_2);
            // Covers are tried in order: webp, then cover URL, then converted URL. If all three
            // are empty nothing loads, and the view's earlier image is cleared.
            if (StringHelper.isNotEmpty(model.getCoverWebp())) {
                FrescoLoader.loadWebp(holder.mIvDressSelected, model.getCoverWebp());
            } else if (StringHelper.isNotEmpty(model.getCoverUrl())) {
                FrescoLoader.loadUrl(holder.mIvDressSelected, model.getCoverUrl());
            } else if (StringHelper.isNotEmpty(model.getConvertedUrl())) {
                FrescoLoader.loadUrl(holder.mIvDressSelected, model.getConvertedUrl());
            } else {
                holder.mIvDressSelected.setImageURI((String) null);
            }
            holder.mIvDressSelected.setVisibility(View.VISIBLE);
            holder.mIvDress.setVisibility(View.GONE);
        } else {
            // Clearing the background removes the selection stroke that a recycled row may still
            // carry.
            holder.mRlDress.setBackground(null);
            if (StringHelper.isNotEmpty(model.getCoverWebp())) {
                FrescoLoader.loadWebp(holder.mIvDress, model.getCoverWebp());
            } else if (StringHelper.isNotEmpty(model.getCoverUrl())) {
                FrescoLoader.loadUrl(holder.mIvDress, model.getCoverUrl());
            } else if (StringHelper.isNotEmpty(model.getConvertedUrl())) {
                FrescoLoader.loadUrl(holder.mIvDress, model.getConvertedUrl());
            } else {
                holder.mIvDress.setImageURI((String) null);
            }
            holder.mIvDressSelected.setVisibility(View.GONE);
            holder.mIvDress.setVisibility(View.VISIBLE);
        }
        // The listener receives the position captured when this row was bound.
        holder.rootView.setOnClickListener(view -> onStyleClick(model, position, view));
        // Only the last row gets a 16 dp bottom gap, with its other sides set to zero; for
        // example, with 5 styles only position 4 matches. Every other position restores the
        // padding recorded from the layout, which undoes the gap when a holder that showed the
        // last row is reused.
        if (position == styles.size() - 1) {
            holder.rootView.setPadding(0, 0, 0, DensityUtil.dp2px(mContext, 16.0F));
        } else {
            holder.rootView.setPadding(holder.defaultPadding[0], holder.defaultPadding[1],
                    holder.defaultPadding[2], holder.defaultPadding[3]);
        }
    }

    private void onStyleClick(AiAbilityStyleInfo style, int position, View view) {
        // Clicks that happen before a listener is set are ignored.
        if (listener != null) {
            listener.onStyleSelected(style, position);
        }
    }

    public class DressStyleHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_dress_photo)
        SimpleDraweeView mIvDress;
        @BindView(R.id.iv_dress_photo_selected)
        SimpleDraweeView mIvDressSelected;
        @BindView(R.id.rl_dress_photo)
        RelativeLayout mRlDress;

        public View rootView;
        /**
         * Holds the padding the inflated item view had at creation, in left, top, right, bottom
         * order, so binding can restore it after the last-row override.
         */
        private final int[] defaultPadding;

        public DressStyleHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.defaultPadding = new int[] {itemView.getPaddingLeft(), itemView.getPaddingTop(),
                    itemView.getPaddingRight(), itemView.getPaddingBottom()};
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnStyleClickListener(OnStyleClickListener onStyleClickListener) {
        this.listener = onStyleClickListener;
    }

    private OnStyleClickListener listener;

    public interface OnStyleClickListener {
        void onStyleSelected(AiAbilityStyleInfo style, int position);
    }
}
