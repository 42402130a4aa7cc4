/*
 * Shows one editable text field per TemplateObjectInfo, titled by its position, and writes each
 * edit back into its item. Each holder keeps at most one TextWatcher in mWatcher. j detaches that
 * watcher before loading the item's text, then attaches a new one tied to the current item and
 * position. The watcher trims the text, stores it on the item, toggles the clear icon and reports
 * the item to the optional listener. Tapping the clear icon empties the field, and that change
 * flows through the same watcher.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.TemplateObjectInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.NativeLog;

import java.util.List;

public class TemplateTextAdapter extends BaseRecAdapter<TemplateObjectInfo, TemplateTextAdapter.TemplateTextHolder> {

    private Context context;
    private OnTextChangeListener textChangeListener;
    private List<TemplateObjectInfo> items;

    public interface OnTextChangeListener {
        void onTextEdited(TemplateObjectInfo o, int position);
    }

    public TemplateTextAdapter(Context context, List<TemplateObjectInfo> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * Only the field is changed here. The attached watcher then hides the icon, stores empty text
     * on the item and notifies the listener.
     */
    private static void clearText(TemplateTextHolder holder, View v) {
        holder.mEtText.setText("");
    }

    @Override
    public List<TemplateObjectInfo> c() {
        return items;
    }

    @Override
    public TemplateTextHolder h() {
        return new TemplateTextHolder(e(R.layout.item_template_text));
    }

    @Override
    public void j(TemplateTextHolder holder, TemplateObjectInfo t, int position) {
        // The title is a fixed prefix plus a 1-based number, so position 0 shows the prefix
        // followed by 1.
        holder.mTvTitle.setText("文案" + (position + 1));
        // The old watcher must be removed first. Otherwise setText below would fire a watcher
        // still tied to this holder's earlier item, copying this item's text into it and reporting
        // the old position.
        if (holder.mWatcher != null) {
            holder.mEtText.removeTextChangedListener(holder.mWatcher);
        }
        holder.mEtText.setText(t.getText());
        // The icon is set once from the loaded text because no watcher is attached yet. Text made
        // only of spaces counts as empty.
        holder.mIvCancel.setVisibility(TextUtils.isEmpty(holder.mEtText.getText().toString().trim()) ? View.GONE : View.VISIBLE);
        // Every later change to the field ends up here, including text set by clearText.
        holder.mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                NativeLog.debug("dev", " -> afterTextChanged : " + s.toString().trim());
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    holder.mIvCancel.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvCancel.setVisibility(View.GONE);
                }
                // The item gets the trimmed text while the field keeps what was typed. For
                // example, typing "ab " stores "ab".
                t.setText(s.toString().trim());
                if (textChangeListener != null) {
                    textChangeListener.onTextEdited(t, position);
                }
            }
        };
        holder.mEtText.addTextChangedListener(holder.mWatcher);
        holder.mIvCancel.setOnClickListener(v -> clearText(holder, v));
    }

    public void setSelectListener(OnTextChangeListener selectListener) {
        this.textChangeListener = selectListener;
    }

    public class TemplateTextHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.et_text)
        EditText mEtText;

        @BindView(R.id.iv_edit_cancel)
        ImageView mIvCancel;

        /**
         * Holds the watcher currently attached to mEtText so the next bind can detach it. It is
         * null until the first bind.
         */
        TextWatcher mWatcher;

        public TemplateTextHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
