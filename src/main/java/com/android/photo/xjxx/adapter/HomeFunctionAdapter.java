/*
 * Shows a list of HomeFunctionInfo entries as rows built from item_home_function, each with the
 * entry's name and a Fresco-loaded icon, and passes row taps to an optional ItemClickListener. The
 * same list object goes to the BaseRecAdapter constructor and is kept in functions, which c()
 * returns. h() wraps the view returned by e() in a HomeFunctionHolder, and j() fills that holder
 * for one entry and wires its click. onItemClick forwards the tap only after a listener has been
 * set through setOnItemClickListener.
 */
package com.android.photo.xjxx.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.HomeFunctionInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import app.support.FrescoLoader;

import java.util.List;

/**
 * AI工具数据适配器
 * 主要用于AI工具排列，列表样式
 */
public class HomeFunctionAdapter extends BaseRecAdapter<HomeFunctionInfo, HomeFunctionAdapter.HomeFunctionHolder>{

    private Context context;
    private ItemClickListener itemClickListener;

    private List<HomeFunctionInfo> functions;

    public HomeFunctionAdapter(Context context,List<HomeFunctionInfo> functions) {
        super(functions,false);
        this.context = context;
        this.functions = functions;
    }

    @Override
    public List<HomeFunctionInfo> c(){return functions;}

    @Override
    public HomeFunctionHolder h() {
        View sysCustomView = e(R.layout.item_home_function);
        return new HomeFunctionHolder(sysCustomView);
    }

    @Override
    public void j(HomeFunctionHolder holder, HomeFunctionInfo entity, int position) {
        holder.mTvFunctionName.setText(entity.getName());
        FrescoLoader.loadUrl(holder.mIvFunctionIcon,entity.getIconUrl());

        // The lambda captures the entity and position of this bind, and rebinding the holder
        // replaces the listener, so a tap always reports the entry last bound into the row.
        holder.rootView.setOnClickListener(view -> onItemClick(entity,position,view));
    }

    public class HomeFunctionHolder extends BaseRecViewHolder{
        @BindView(R.id.iv_function_icon)
        SimpleDraweeView mIvFunctionIcon;
        @BindView(R.id.tv_function_name)
        TextView mTvFunctionName;

        public View rootView;
        public HomeFunctionHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // mIvFunctionIcon and mTvFunctionName stay null until this call fills them from the
            // item view, so nothing may touch them before it returns.
            ButterKnife.bind(this, itemView);
        }
    }

    private void onItemClick(HomeFunctionInfo entity,int position, View view) {
        // Taps are dropped while no listener is set.
        if(itemClickListener != null){
            itemClickListener.onItemClick(entity,position);
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(HomeFunctionInfo entity, int position);
    }
}
