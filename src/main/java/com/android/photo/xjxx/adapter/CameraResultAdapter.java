/*
 * Shows camera result abilities as a single-select list. The selected item shows its selected icon
 * with color_4fcdcc text, and the others show their normal icon with color_666 text. Selection
 * state is the selected flag on each model in the inherited mList, which both the selection logic
 * and c() read. A tap notifies any listener and then always moves the selection, whether or not a
 * listener is set.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.CameraResultAbility;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;

import java.util.List;

public class CameraResultAdapter extends BaseRecAdapter<CameraResultAbility, CameraResultAdapter.CameraResultHolder> {
    private Context context;

    private List<CameraResultAbility> abilities;
    private OnCameraResultClickListener listener;

    public CameraResultAdapter(Context context, List<CameraResultAbility> model) {
        super(model, false);
        this.context = context;
        this.abilities = model;
    }

    private void updateSelection(int position) {
        // A position at or past the end leaves the flags unchanged but still triggers a redraw.
        if (mList != null && mList.size() > position) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelected(false);
            }
            mList.get(position).setSelected(true);
        }
        notifyDataSetChanged();
    }

    private void dispatchClick(CameraResultAbility model, int position, View v) {
        if (listener != null) {
            listener.onItemClick(model, position);
        }
        // Runs after the listener has been told, so the listener still sees the old selection
        // flags.
        updateSelection(position);
    }

    @Override
    public List<CameraResultAbility> c() {
        return mList;
    }

    @Override
    public CameraResultHolder h() {
        View view = e(R.layout.item_camera_result);
        return new CameraResultHolder(view);
    }

    @Override
    public void j(CameraResultHolder holder, CameraResultAbility model, int position) {
        holder.mTvName.setText(model.getName());
        if (model.isSelected()) {
            // The icon is reloaded on every bind because which URL is used depends on the selected
            // flag.
            FrescoLoader.loadUrl(holder.mIvCover, model.getSelectedIcon());
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.color_4fcdcc));
        } else {
            FrescoLoader.loadUrl(holder.mIvCover, model.getIcon());
            holder.mTvName.setTextColor(mContext.getResources().getColor(R.color.color_666));
        }

        // The listener captures this bind's model and position, and is replaced each time the
        // holder is rebound.
        holder.contentView.setOnClickListener(
                v -> {
                    dispatchClick(model, position, v);
                });
    }

    public void setOnItemClickListener(OnCameraResultClickListener listener) {
        this.listener = listener;
    }

    public interface OnCameraResultClickListener {
        void onItemClick(CameraResultAbility model, int position);
    }

    public class CameraResultHolder extends BaseRecViewHolder {
        public View contentView;

        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvCover;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public CameraResultHolder(View view) {
            super(view);
            this.contentView = view;
            ButterKnife.bind(this, itemView);
        }
    }
}
