/*
 * Shows the style list held in UserSession in a two-column grid and opens DanceProduceActivity for
 * a tapped item. It has no presenter or injection, so the list comes only from the session.
 * Pull-to-refresh and load-more just close their spinners and mark that no more data exists.
 */
package com.android.photo.xjxx.app.dance.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.photo.xjxx.adapter.DanceListAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.UserSession;

import refreshapi.RefreshLayoutRef;
import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;
import com.jess.arms.di.component.AppComponent;


public class NewDanceListWeeklyFragment
        extends BaseFragment
        implements RefreshListener, LoadMoreListener {

    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private DanceListAdapter adapter;

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The adapter starts with whatever list UserSession holds, such as the one
        // DanceListFragment stores when an item is tapped there.
        adapter = new DanceListAdapter(getActivity(), UserSession.getInstance().getStyleList());
        rvVideos.setAdapter(adapter);
        adapter.setItemClickListener((adapter, view, data, position) -> onItemClick(adapter, view, data, position));
    }

    private void onItemClick(DanceListAdapter adapter, View view, AiAbilityStyleInfo data, int position) {
        Intent intent = new Intent(getActivity(), DanceProduceActivity.class);
        intent.putExtra("data", data);
        // data_has_more is always false here, because this screen never pages.
        intent.putExtra("data_has_more", false);
        startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupRecyclerView();
    }

    /**
     * No arguments are read and no component is built, so this fragment never has a presenter.
     */
    @Override
    public void readArguments(Bundle arguments) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayoutRef) {
        llDefault.setVisibility(View.GONE);
        // Nothing is fetched; load-more only ends the spinners and marks the end of the data.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dance_list, container, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayoutRef) {
        // Refresh likewise reloads nothing and leaves the displayed list as it is.
        llDefault.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
