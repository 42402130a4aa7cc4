/*
 * Shows HotKeywordInfo entries as rows of item_hot_keyword, putting each keyword into the row's
 * tv_content view. Taps are passed to the OnKeywordClickListener given at construction.
 * setKeywords changes the contents and calls notifyDataSetChanged, and getItemCount reads the same
 * field, so the row count follows the current list.
 */
package com.android.photo.xjxx.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.HotKeywordInfo;
import com.bramerel.xjxx.R;

import java.util.List;

/**
 * 搜索建议数据适配器
 */
public class HotKeywordAdapter extends RecyclerView.Adapter<HotKeywordAdapter.ViewHolder> {

    private List<HotKeywordInfo> keywords;

    private OnKeywordClickListener listener;

    public HotKeywordAdapter(@NonNull List<HotKeywordInfo> keywords,OnKeywordClickListener listener){
        this.keywords = keywords;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_keyword,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HotKeywordInfo keywordInfo = keywords.get(position);
        holder.keywordView.setText(keywordInfo.getKeyword());
        holder.itemView.setOnClickListener(v -> onItemClick(keywordInfo,position,v));
    }

    public void setKeywords(@NonNull List<HotKeywordInfo> keywords) {
        // When a list is already held and a different object is passed, the held list is cleared
        // and refilled, so its object identity is kept. The identity check matters: if the same
        // object were passed, clear() would empty it before addAll copied anything. For example,
        // setKeywords(keywords) with the held list would otherwise leave zero rows.
        if (this.keywords != null && this.keywords != keywords) {
            this.keywords.clear();
            this.keywords.addAll(keywords);
        } else {
            this.keywords = keywords;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing, although the constructor's
        // @NonNull expects a list.
        return keywords != null ? keywords.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView keywordView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            keywordView = itemView.findViewById(R.id.tv_content);
        }
    }

    private void onItemClick(HotKeywordInfo entity,int position, View view) {
        if(listener != null){
            // The listener may be null, and then taps do nothing.
            listener.onKeywordClick(entity,position);
        }
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(HotKeywordInfo entity, int position);
    }
}
