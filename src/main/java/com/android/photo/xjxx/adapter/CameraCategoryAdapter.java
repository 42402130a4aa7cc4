/*
 * Shows camera ability categories as a single-select list. The selected item is drawn in bold
 * white with its indicator image visible, and the others in translucent white with the image
 * hidden. Selection lives in each CameraAbilityInfo's select flag: updateSelection clears every
 * flag, sets one, and redraws. A tap notifies the listener, passing this adapter, and only then
 * moves the selection; taps change the selection only while a listener is set.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.CameraAbilityInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import java.util.List;

public class CameraCategoryAdapter extends BaseRecAdapter<CameraAbilityInfo, CameraCategoryAdapter.CameraHolder> {
    private Context context;

    private List<CameraAbilityInfo> abilities;
    private OnCameraCategoryClickListener listener;

    public CameraCategoryAdapter(Context context, List<CameraAbilityInfo> baseItems) {
        super(baseItems, false);
        this.context = context;
        this.abilities = baseItems;
        // The first item starts selected; with an empty or null list nothing is marked, but the
        // adapter still redraws.
        updateSelection(0);
    }

    private void updateSelection(int position) {
        // A position at or past the end leaves every flag as it was, so the old selection stays.
        // The position must not be negative, because get would throw after all flags had been
        // cleared.
        if (abilities != null && abilities.size() > position) {
            for (CameraAbilityInfo model : abilities) {
                model.setSelect(false);
            }
            abilities.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void dispatchClick(CameraAbilityInfo ability, int position, View v) {
        if (listener != null) {
            // The listener runs before the selection moves, so during the callback the previously
            // selected item still carries the flag.
            listener.onItemClick(this, ability, position);
            updateSelection(position);
        }
    }

    @Override
    public List<CameraAbilityInfo> c() {
        return abilities;
    }

    @Override
    public CameraHolder h() {
        View view = e(R.layout.item_camera_category);
        return new CameraHolder(view);
    }

    @Override
    public void j(CameraHolder holder, CameraAbilityInfo model, int position) {
        holder.mTvTitle.setText(model.getName());

        if (model.isSelect()) {
            holder.mTvTitle.setTextColor(context.getResources().getColor(
                    com.kwad.sdk.R.color.white
            ));
            holder.mTvTitle.setTypeface(null, Typeface.BOLD);
            // INVISIBLE keeps the indicator's space in layout, so toggling it does not change the
            // item's size.
            holder.mIvImage.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTitle.setTextColor(context.getResources().getColor(
                    R.color.white_translate_60
            ));
            holder.mTvTitle.setTypeface(null, Typeface.NORMAL);
            holder.mIvImage.setVisibility(View.INVISIBLE);
        }

        holder.contentView.setOnClickListener(
                v -> {
                    dispatchClick(model, position, v);
                });
    }

    /***
     * 设置新的数据源并选中指定位置
     * @param abilities 新数据源
     * @param position 选中位置
     */
    public void setAbilities(List<CameraAbilityInfo> abilities, int position) {
        if (abilities == null) return;
        // Replaces the list by reference. updateSelection then rewrites the new items' flags so
        // that only the item at position is selected, or leaves them untouched if position is out
        // of range.
        this.abilities = abilities;
        updateSelection(position);
    }

    public void setOnItemClickListener(OnCameraCategoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnCameraCategoryClickListener {
        void onItemClick(RecyclerView.Adapter adapter, CameraAbilityInfo ability, int position);
    }

    public class CameraHolder extends BaseRecViewHolder {
        public View contentView;

        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public CameraHolder(View view) {
            super(view);
            this.contentView = view;
            ButterKnife.bind(this, itemView);
        }
    }
}
