/*
 * Shows a list of AI production entries as RecyclerView rows, all built from the same row layout.
 * The adapter keeps the list it was given and reads it directly when binding; removeItem and
 * updateItems change or replace that list and send the matching RecyclerView notification. Each
 * row holder chooses its overlays from the entry's generate status, loads the cover through
 * FrescoLoader, and routes row, close and status taps to the registered OnProductionItemListener.
 * A bind with the payload "progress" only recomputes the progress ring from the entry's creation
 * and expected finish times and leaves the rest of the row as it is.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.android.photo.xjxx.widget.progress.TextRoundProgress;
import com.facebook.drawee.view.SimpleDraweeView;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;
import app.support.NativeLog;
import app.support.StringHelper;

import java.util.List;

public class ProductionListAdapter extends RecyclerView.Adapter {

    /**
     * The list shared with the caller: removeItem removes from this same object, and updateItems
     * swaps the reference.
     */
    private List<AiProductionInfo> productions;

    private Context context;
    private LayoutInflater inflater;
    /**
     * When true, rows in the last status branch show a checkbox, and a row tap toggles that box
     * instead of reaching the listener; the flag is read only at bind time.
     */
    private boolean selectMode;
    /**
     * Checked once when a holder is created and again on every bind, so setting it after rows
     * exist affects only rows bound afterwards.
     */
    private OnProductionItemListener listener;

    public ProductionListAdapter(Context context, List<AiProductionInfo> data) {
        this.context = context;
        this.productions = data;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Reports the holder's layout position at the moment of the tap, not the position it was bound
     * at; it is installed only when a listener existed as the holder was created.
     */
    private void dispatchItemClick(@NonNull RecyclerView.ViewHolder holder, View v) {
        listener.onItemClick(ProductionListAdapter.this,
                v, getItem(holder.getLayoutPosition()), holder.getLayoutPosition());
    }

    public List<AiProductionInfo> getProductions() {
        return productions;
    }

    public OnProductionItemListener getListener() {
        return listener;
    }

    /**
     * Returns null when the list is missing or empty; any other index goes straight to List.get.
     */
    public AiProductionInfo getItem(int index) {
        if (productions != null && !productions.isEmpty()) {
            return productions.get(index);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (productions != null) {
            return productions.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (productions != null) {
            return 0;
        }

        return super.getItemViewType(position);
    }

    /**
     * Ignores a missing or empty list and positions at or past the end; otherwise it drops the
     * entry from the shared list and animates only that row's removal. Example: with 5 entries,
     * removeItem(5) does nothing and removeItem(4) removes the last row.
     */
    public void removeItem(int position) {
        if (productions == null || productions.isEmpty()) return;
        if (position >= productions.size()) return;
        productions.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Sends no notification, so the caller has to trigger a rebind before visible rows switch
     * mode.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setListener(OnProductionItemListener listener) {
        this.listener = listener;
    }

    /**
     * Null or empty data is ignored and the old list stays. With from above 0 the call is treated
     * as count rows inserted at from; for example, a list grown from 20 to 30 entries is passed as
     * from 20, count 10. With from 0 every row is rebound.
     */
    public void updateItems(List<AiProductionInfo> data, int from, int count) {
        if (data == null || data.isEmpty()) return;
        this.productions = data;
        if (from > 0) {
            notifyItemRangeInserted(from, count);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // An empty payload list falls back to the full bind. A "progress" payload redraws only
        // that row's progress ring, other payload objects are ignored, and a repeated "progress"
        // entry just recomputes the same value.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object obj : payloads) {
                if (obj.equals("progress")) {
                    ((HomeCartoonViewHolder) holder).updateProgress(productions.get(position));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        viewHolder = new HomeCartoonViewHolder(inflater.inflate(R.layout.item_list_production, parent, false));
        // bindData replaces this click listener whenever select mode is on or a listener is
        // registered, so it survives only on rows that bindData leaves alone.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener((v -> dispatchItemClick(viewHolder, v)));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == 0) {
            ((HomeCartoonViewHolder) holder).bindData(productions.get(position), position);
        }
    }

    /**
     * Holds the views of one row and binds an AiProductionInfo to them; ButterKnife.bind in the
     * constructor fills the annotated fields.
     */
    public class HomeCartoonViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvImage;
        @BindView(R.id.rl_mask)
        RelativeLayout mRlMask;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.iv_close)
        ImageView mIvClose;
        @BindView(R.id.iv_failed)
        ImageView mIvFailed;
        @BindView(R.id.iv_type)
        ImageView mIvType;
        @BindView(R.id.trp_progress)
        TextRoundProgress mTrpProgress;
        @BindView(R.id.tv_progress)
        TextView mTvProgress;
        @BindView(R.id.check_box)
        CheckBox mCheckBox;

        /**
         * currentTime and progress keep the results of the last computeProgress call.
         */
        private long currentTime;
        private int progress;

        public HomeCartoonViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, itemView);
        }

        // Percentage of the expected generation time already elapsed, capped at 99
        private int computeProgress(AiProductionInfo production) {
            // The clock is read in whole seconds, so createTime and expectFinishTime are compared
            // as epoch seconds.
            currentTime = System.currentTimeMillis() / 1000;
            float duration = production.getExpectFinishTime() - production.getCreateTime();
            float elapsed = currentTime - production.getCreateTime();
            // Example: created at 1000, expected to finish at 1100, now 1050 gives duration 100,
            // elapsed 50 and progress 50. At 1200 the raw 200 is reported as 99, and before 1000
            // the negative result is raised to 0.
            progress = (int) ((elapsed * 100f) / duration);
            if (progress < 0) progress = 0;
            return progress >= 100 ? 99 : progress;
        }

        /**
         * Goes through the checkbox's own click, so the checked state and its change listener
         * react as if the box itself had been tapped.
         */
        void toggleCheck(View v) {
            mCheckBox.performClick();
        }

        /**
         * Stores the checkbox state on the entry itself, so the selection survives row recycling
         * and is restored by setChecked on the next bind.
         */
        void onSelectedChanged(AiProductionInfo production, CompoundButton buttonView, boolean isChecked) {
            production.setSelected(isChecked);
            NativeLog.debug("kestrel", "is selected: " + production.isSelected());
        }

        void onItemClicked(AiProductionInfo data, int position, View v) {
            getListener().onItemClick(ProductionListAdapter.this, v, data, position);
        }

        /**
         * Returns false, so the long press is reported to the view as not consumed.
         */
        boolean onItemLongClicked(AiProductionInfo data, int position, View v) {
            getListener().onItemLongClick(ProductionListAdapter.this, v, data, position);
            return false;
        }

        void onCloseClicked(AiProductionInfo data, int position, View v) {
            if (listener != null) {
                listener.onCloseClick(data, position);
            }
        }

        /**
         * Forwards only when the entry has an original URL, the same condition under which the
         * failed status text is drawn with a highlighted part.
         */
        void onStatusClicked(AiProductionInfo data, int position, View v) {
            if (listener != null) {
                if (StringHelper.isNotEmpty(data.getOriginalUrl())) {
                    listener.onStatusClick(data, position);
                }
            }
        }

        private void updateProgress(AiProductionInfo production) {
            if (mTrpProgress != null) {
                mTrpProgress.setProgress(computeProgress(production));
            }
        }

        /**
         * Every status branch sets each overlay's visibility because a recycled holder still shows
         * the previous entry's state. Any exception thrown while binding is printed and swallowed,
         * which leaves the row partly updated.
         */
        public void bindData(AiProductionInfo data, int position) {
            try {
                // Hides the checkbox and detaches its listener first, so a recycled row shows no
                // checkbox and cannot write a stale check state into the new entry.
                mCheckBox.setVisibility(View.GONE);
                mCheckBox.setOnCheckedChangeListener(null);
                if (data != null) {
                    // Prefers the coverStand URL and falls back to cover when it is empty.
                    if (StringHelper.isNotEmpty(data.getCoverStand())) {
                        FrescoLoader.loadUrl(mIvImage, (data.getCoverStand()));
                    } else {
                        FrescoLoader.loadUrl(mIvImage, (data.getCover()));
                    }

                    if (data.getGenerateStatus() == 4) {
                        // Status 4: the mask with the queuing text only, and no close button,
                        // failure icon or progress.
                        mRlMask.setVisibility(View.VISIBLE);
                        mIvFailed.setVisibility(View.GONE);
                        mIvClose.setVisibility(View.GONE);
                        mTvStatus.setVisibility(View.VISIBLE);
                        mTvStatus.setText(context.getString(R.string.production_be_queuing));
                        mIvType.setVisibility(View.GONE);
                        mTrpProgress.setVisibility(View.GONE);
                        mTvProgress.setVisibility(View.GONE);

                    } else if (data.getGenerateStatus() == 3) {
                        // Status 3: the mask, failure icon, close button and status text are all
                        // visible.
                        mRlMask.setVisibility(View.VISIBLE);
                        mIvFailed.setVisibility(View.VISIBLE);
                        mIvClose.setVisibility(View.VISIBLE);
                        mTvStatus.setVisibility(View.VISIBLE);


                        // With an original URL, colour and underline are applied to the characters
                        // at indices 5 and 6 (the end index 7 is exclusive). The resource string
                        // therefore needs at least 7 characters, or setSpan throws and the catch
                        // below swallows it.
                        if (StringHelper.isNotEmpty(data.getOriginalUrl())) {
                            String txt = context.getString(R.string.check_production_fail);
                            SpannableString span = new SpannableString(txt);
                            span.setSpan(new ForegroundColorSpan(context
                                            .getResources().getColor(R.color.color_66eded)),
                                    5, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span.setSpan(new UnderlineSpan(), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            mTvStatus.setText(span);
                        } else {
                            mTvStatus.setText(context.getString(R.string.production_fail));
                        }
                        mIvType.setVisibility(View.GONE);
                        mTrpProgress.setVisibility(View.GONE);
                        mTvProgress.setVisibility(View.GONE);

                    } else if (data.getGenerateStatus() == 2) {
                        // Status 2: only the progress ring and the estimated-time text are shown,
                        // and the ring is filled from the current time.
                        mRlMask.setVisibility(View.VISIBLE);
                        mIvFailed.setVisibility(View.GONE);
                        mIvClose.setVisibility(View.GONE);
                        mTvStatus.setVisibility(View.GONE);
                        mIvType.setVisibility(View.GONE);
                        mTrpProgress.setVisibility(View.VISIBLE);
                        mTvProgress.setVisibility(View.VISIBLE);
                        mTvProgress.setText(data.getEstimatedTime());

                        updateProgress(data);

                    } else {
                        // Any other status: no overlays, and the type badge appears only when the
                        // entry's type is 1.
                        mRlMask.setVisibility(View.GONE);
                        mIvFailed.setVisibility(View.GONE);
                        mIvClose.setVisibility(View.GONE);
                        mTvStatus.setVisibility(View.GONE);
                        if (data.getType() == 1) {
                            mIvType.setVisibility(View.VISIBLE);
                        } else {
                            mIvType.setVisibility(View.GONE);
                        }
                        mTrpProgress.setVisibility(View.GONE);
                        mTvProgress.setVisibility(View.GONE);

                        // Only rows in this branch get a checkbox in select mode. The listener is
                        // attached after setChecked, so restoring the saved state does not call
                        // onSelectedChanged.
                        if (selectMode) {
                            mRlMask.setVisibility(View.VISIBLE);
                            mCheckBox.setVisibility(View.VISIBLE);
                            mCheckBox.setOnCheckedChangeListener(null);
                            mCheckBox.setChecked(data.isSelected());
                            mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectedChanged(data, buttonView, isChecked));
                        }
                    }

                    // In select mode a row tap toggles the checkbox. Rows from the other branches
                    // have no checkbox listener, so the tap does not mark their entry. Outside
                    // select mode and without a listener, the row keeps whatever click listener it
                    // already had.
                    if (selectMode) {
                        itemView.setOnClickListener(v -> toggleCheck(v));
                    } else if (getListener() != null) {
                        itemView.setOnClickListener(v -> onItemClicked(data, position, v));
                        itemView.setOnLongClickListener(v -> onItemLongClicked(data, position, v));
                    }
                    // Close and status taps are wired for every status, and each handler checks
                    // the listener itself; the close icon and status text are visible only in some
                    // branches.
                    mIvClose.setOnClickListener(v -> onCloseClicked(data, position, v));
                    mTvStatus.setOnClickListener(v -> onStatusClicked(data, position, v));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Callbacks the host implements. Item clicks and long clicks receive the adapter and the
     * tapped view; close and status clicks receive only the entry and its position.
     */
    public interface OnProductionItemListener {
        void onItemLongClick(ProductionListAdapter adapter, View view, AiProductionInfo data,
                             int position);

        void onItemClick(ProductionListAdapter adapter, View view, AiProductionInfo data, int position);

        void onCloseClick(AiProductionInfo data, int position);

        void onStatusClick(AiProductionInfo data, int position);
    }
}
