/*
 * Shows one category's items in a two-column grid inside a pull-to-refresh layout, loading them
 * through VrbtListPresenter. initData wires the refresh and load-more callbacks and asks for page
 * 1, then builds the grid and adapter. Results come back through showVrbtList, which renumbers the
 * items and passes them on, and through finishLoading, which ends the spinners. Every network path
 * checks connectivity first and shows the default layout when offline. Tapping an item caches the
 * list and opens VrbtPlayerActivity with the item's index and the category.
 */
package com.android.photo.xjxx.app.operator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.VrbtListAdapter;
import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.efs.sdk.base.core.util.NetworkUtil;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.support.CacheStore;
import app.support.NativeLog;

import contract.IVrbtListView;

import java.util.ArrayList;
import java.util.List;

import refreshapi.RefreshLayoutRef;
import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;


import com.jess.arms.di.component.AppComponent;

public class VrbtListFragment extends BaseFragment<VrbtListPresenter> implements IVrbtListView, RefreshListener, LoadMoreListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.ll_default)
    LinearLayout mLayoutDefault;

    @BindView(R.id.rv_vrbt_list)
    RecyclerView mRvVrbtList;

    private VrbtListAdapter adapter;
    private String category;

    /**
     * Null-checked because presenter results can arrive after unbind has set the view fields to
     * null.
     */
    private void setDefaultLayoutVisibility(int visibility) {
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(visibility);
        }
    }

    private void onItemClick(@NonNull BaseRecAdapter adapter, View view, int position) {
        handleItemClick(adapter, position);
    }

    /**
     * The player receives the list cached under "data_vrbt_list" plus the item's index and the
     * category. The index is the item's position as set in showVrbtList. Any exception, including
     * a failed cast, is printed and the tap is ignored.
     */
    private void handleItemClick(@NonNull BaseRecAdapter adapter, int position) {
        try {
            VrbtItem item = (VrbtItem) adapter.d(position);
            if (item != null) {
                NativeLog.debug("vrbt_list", TAG + " -> handleItemClick -> id: " + item.getVrbt_id() + ", name: " + item.getName());
                List<VrbtItem> list = new ArrayList<>();
                list.addAll(adapter.c());
                CacheStore.getInstance().put("data_vrbt_list", list);
                Intent intent = new Intent(getActivity(), VrbtPlayerActivity.class);
                intent.putExtra("data_index", item.getIndex());
                intent.putExtra("data_category", category);
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The category is handed to the presenter before refresh so that the first request carries it.
     * With no presenter, nothing is requested and the grid stays empty.
     */
    private void initRefresh() {
        try {
            // 添加下拉刷新监听
            mLayoutRefresh.setOnLoadMoreListener(this);
            mLayoutRefresh.setOnRefreshListener(this);
            // 检测网络
            if (NetworkUtil.isConnected(mContext)) {
                setDefaultLayoutVisibility(View.GONE);
                if (mPresenter != null) {
                    mPresenter.setCategory(category);
                    mPresenter.refresh();
                }
            } else {
                setDefaultLayoutVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void initRecycler() {
        try {
            // 1、初始化布局
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvVrbtList.setHasFixedSize(true);
            mRvVrbtList.setLayoutManager(layoutManager);
            mRvVrbtList.setItemViewCacheSize(10);
            // 2、初始化适配器
            adapter = new VrbtListAdapter(new ArrayList<>());
            mRvVrbtList.setAdapter(adapter);
            // 3、item点击监听
            adapter.k((adapter, view, position) -> VrbtListFragment.this.onItemClick(adapter, view, position));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores the category and position in the arguments under "data_category" and "data_position".
     */
    public static VrbtListFragment newInstance(String category, int position) {
        VrbtListFragment fragment = new VrbtListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_category", category);
        bundle.putInt("data_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_vrbt_list, viewGroup, false);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // With a null bundle the category stays null, and the presenter then sends its requests
        // with a null category.
        if (savedInstanceState != null) {
            category = savedInstanceState.getString("data_category");
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requesting before the adapter exists is fine. The request runs asynchronously and its
        // result is delivered on the main thread, so it arrives only after this call has also run
        // initRecycler.
        initRefresh();
        initRecycler();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter; every loading path null-checks it and skips the request when
        // it is absent.
        DaggerVrbtListComponent.builder()
                .appComponent(appComponent)
                .repository(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Always ends both the refresh and the load-more animation. When hasMore is false the footer
     * is also marked as having no more data, so the layout stops triggering load-more.
     */
    @Override
    public void finishLoading(boolean hasMore) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
            if (!hasMore) {
                mLayoutRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {
        // Offline, the pull ends at once through the layout passed in. Online, the presenter
        // fetches its current page, which it advances only after a page reports more data.
        if (!NetworkUtil.isConnected(mContext)) {
            setDefaultLayoutVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            setDefaultLayoutVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.loadData();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {
        // Offline, both animations are stopped so the layout is not left spinning. Online, refresh
        // restarts paging from page 1.
        if (!NetworkUtil.isConnected(mContext)) {
            setDefaultLayoutVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            if (mLayoutRefresh != null) {
                mLayoutRefresh.finishLoadMore();
            }
        } else {
            setDefaultLayoutVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.refresh();
            }
        }
    }

    @Override
    public void showVrbtList(List<VrbtItem> data, int positionStart, int itemCount) {
        try {
            // Indexes are rewritten from 0 across the whole list on every call. For example, when
            // a second page of 20 is appended to 20 items, items get indexes 0 to 39, while
            // positionStart 20 and itemCount 20 are passed on unchanged.
            if (data != null && !data.isEmpty()) {
                for(int i = 0; i< data.size(); ++i) {
                    data.get(i).setIndex(i);
                }
                if (adapter != null) {
                    adapter.m(data, positionStart, itemCount);
                }
            } else {
                // An empty list and a null list both show the default layout; only a non-null list
                // reaches the adapter.
                setDefaultLayoutVisibility(View.VISIBLE);
                // An empty refresh drops the old items, which taps would still reach under the
                // default layout.
                if (adapter != null && data != null) {
                    adapter.m(data, 0, 0);
                }
                // Stops a pending load-more; the refresh end below runs on both branches.
                if (mLayoutRefresh != null) {
                    mLayoutRefresh.finishLoadMore();
                }
            }
            if (mLayoutRefresh != null) {
                mLayoutRefresh.finishRefresh();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Defers to the interface's default handling. The presenter calls finishLoading right
        // after this, which stops the spinners.
        IVrbtListView.super.onError(throwable);
    }

    @Override
    public boolean useDefaultStyle() {
        return false;
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // Online, loading restarts from page 1 and the default layout is hidden first.
        if (NetworkUtil.isConnected(mContext)) {
            setDefaultLayoutVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.refresh();
            }
        }
    }
}
