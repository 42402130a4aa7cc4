/*
 * Shows a list of AdviceTypeInfo entries as single-choice title chips in a RecyclerView. setData
 * swaps in a new list and records the first entry flagged selected. The click handler attached in
 * onCreateViewHolder moves the selected flag to the clicked item, refreshes the old and new rows,
 * and reports the click to the listener. bind styles each row from its flag. The listener must be
 * set before rows are created, because click handlers are attached only at creation time.
 */
package com.android.photo.xjxx.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AdviceTypeInfo;
import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;

import app.support.NativeLog;

import java.util.List;

public class AdviceTypeAdapter extends RecyclerView.Adapter {
    private List<AdviceTypeInfo> items;
    private LayoutInflater inflater;
    private Activity activity;
    OnItemClickListener listener;
    Context context;
    int selectedPosition;

    public AdviceTypeAdapter(Activity activity, List<AdviceTypeInfo> msgList) {
        this.items = msgList;
        this.activity = activity;
        // The application context, not the activity, supplies the colour resources used in bind.
        context = GlobalApp.getAppContext();
        inflater = LayoutInflater.from(activity);

    }

    /**
     * Returns null only for a null or empty list; an out-of-range position still reaches List.get.
     */
    public AdviceTypeInfo getItem(int position) {
        if (items == null || items.isEmpty()) {
            return null;
        }
        return items.get(position);
    }

    public void setData(List<AdviceTypeInfo> newData) {
        // Null or empty input is ignored, so the previous list and selection stay on screen.
        if (newData == null || newData.isEmpty()) {
            return;
        }
        NativeLog.debug("quentin", "setNewData");
        this.items = newData;
        selectedPosition = 0;
        // Picks the first flagged entry: flags [false, true, true] give selectedPosition 1, and no
        // flags give 0.
        for (int i = 0; i < newData.size(); i++) {
            if (newData.get(i) != null && newData.get(i).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(AdviceTypeInfo item, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AdviceTypeViewHolder) holder).bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new AdviceTypeViewHolder(inflater.inflate(R.layout.item_advice_adapter, parent, false));
        // Holders created while no listener is set get no click handler, even if one is set later.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));
        }
        return holder;
    }

    // Moves the selection to the clicked item and reports it to the listener.
    private void handleItemClick(RecyclerView.ViewHolder holder, View v) {
        AdviceTypeInfo item = getItem(holder.getLayoutPosition());

        // The old selection is cleared before the new one is set, so clicking the already selected
        // row leaves it selected. selectedPosition starts at the first row flagged selected by
        // setData, else at 0, so the first click then clears item 0 whatever its flag was.
        getItem(selectedPosition).setSelected(false);
        item.setSelected(true);
        // Both the new and the previous row are refreshed, so bind repaints their backgrounds from
        // the changed flags.
        notifyItemChanged(holder.getLayoutPosition());
        notifyItemChanged(selectedPosition);
        // Updated only after the old row was notified, since that notification needs the previous
        // index.
        selectedPosition = holder.getLayoutPosition();
        listener.onItemClick(item, holder.getLayoutPosition());
    }

    public class AdviceTypeViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        AdviceTypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        public void bind(AdviceTypeInfo item, int position) {
            // A null entry leaves the view as it was last bound.
            if (item == null) {
                return;
            }
            // Selected rows get the black rounded background with white text; the others get the
            // light rounded background with grey text.
            if (item.isSelected()) {
                titleView.setBackgroundResource(R.drawable.shape_black_radius_16);
                titleView.setTextColor(context.getResources().getColor(com.kwad.sdk.R.color.white));
            } else {
                titleView.setBackgroundResource(R.drawable.shape_f8f8f8_radius_16);
                titleView.setTextColor(context.getResources().getColor(R.color.color_999));
            }

            titleView.setText(item.getName());
        }
    }
}
