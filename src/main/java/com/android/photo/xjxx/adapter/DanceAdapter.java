/*
 * Shows dance styles as tiles with a cover, a name and a mark on the selected item. Selection is a
 * flag on each AiAbilityStyleInfo. setSelection clears every flag, sets the chosen one and
 * redraws; it runs on construction with initPos and after every click. A click reports the item to
 * the listener, if one is set, and then moves the selection even when no listener exists. setData
 * replaces the list with an optional selection, while appendData swaps in a longer list and
 * announces only the new range.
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

public class DanceAdapter extends BaseRecAdapter<AiAbilityStyleInfo, DanceAdapter.DanceHolder> {
    private List<AiAbilityStyleInfo> items;
    private Context context;

    private DanceAdapter.OnDanceClickListener clickListener;

    public interface OnDanceClickListener {
        void onItemClick(AiAbilityStyleInfo data, int position);
    }

    public DanceAdapter(Context context, List<AiAbilityStyleInfo> items, int initPos) {
        super(items, false);
        this.context = context;
        this.items = items;

        // An out-of-range initPos such as -1 keeps the flags the items came with, but the list is
        // still refreshed.
        setSelection(initPos);
    }

    private void onItemClick(AiAbilityStyleInfo data, int position, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(data, position);
        }

        // The listener runs before the flags change, so during its call the previously selected
        // item still carries the flag.
        setSelection(position);
    }

    // Backing list of the adapter
    @Override
    public List<AiAbilityStyleInfo> c() {
        return items;
    }

    public void setSelection(int position) {
        // Negative and too-large positions are both rejected here, so any int is accepted and only
        // refreshes the list when it is out of range.
        if (items != null && position >= 0 && items.size() > position) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);
            }
            items.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    // Creates a holder from the item layout
    @Override
    public DanceAdapter.DanceHolder h() {
        return new DanceAdapter.DanceHolder(e(R.layout.item_dance));
    }

    // Binds one dance style to its holder
    @Override
    public void j(DanceAdapter.DanceHolder holder, AiAbilityStyleInfo data, int position) {

        // The cover URL is tried first and the converted URL is the fallback, which is loaded even
        // if it is empty.
        if (StringHelper.isNotEmpty(data.getCoverUrl())) {
            FrescoLoader.loadUrl(holder.mIvDanceCover, data.getCoverUrl());
        } else {
            FrescoLoader.loadUrl(holder.mIvDanceCover, data.getConvertedUrl());
        }

        holder.mTvName.setText(data.getStyleName());
        // Set on every bind because holders are reused across items.
        holder.mIvSelect.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);

        // The captured position stays current, because every selection change redraws all rows.
        holder.rootView.setOnClickListener(v -> onItemClick(data, position, v));
    }

    public void setData(List<AiAbilityStyleInfo> items, int position) {
        if (items != null) {
            this.items = items;

            // A negative position keeps whatever select flags the new items already carry.
            if (position >= 0)
                setSelection(position);
            else
                notifyDataSetChanged();
        }
    }

    /**
     * items must be the whole list, rows already shown included. For example, 20 shown plus 10
     * loaded means startPosition 20 and size 10, and only rows 20 to 29 are bound anew. A start of
     * 0 redraws everything, and null or empty input is ignored.
     */
    public void appendData(List<AiAbilityStyleInfo> items, int startPosition, int size) {
        if (items != null && !items.isEmpty()) {
            this.items = items;
            if (startPosition > 0) {
                notifyItemRangeInserted(startPosition, size);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void setOnItemClickListener(DanceAdapter.OnDanceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class DanceHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_dance_cover)
        SimpleDraweeView mIvDanceCover;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_name)
        TextView mTvName;

        /**
         * The whole item view, which j uses as the click target.
         */
        public View rootView;

        public DanceHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
