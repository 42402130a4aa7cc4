/*
 * Shows one ability category's style list as a paged list with pull-to-refresh and load-more,
 * acting as the view side of AiCreateListPresenter. The ability and category ids travel as
 * arguments, and readArguments copies them into the presenter; initData then builds the list and
 * asks for page one. The presenter calls showAbilityList with the whole accumulated list plus the
 * start and count of the new rows, then setHasMore, which closes the refresh and load-more
 * indicators and marks the end when nothing is left. onError and empty lists show the empty panel
 * instead, and tapping an item opens AiCreateProduceActivity with that item.
 */
package com.android.photo.xjxx.app.aicreate.list;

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
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.AiCreateListAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.aicreate.produce.AiCreateProduceActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.support.NativeLog;

import java.util.ArrayList;
import java.util.List;

import contract.AiCreateListModule;
import contract.RapProducePresenterInjector;

import refreshapi.RefreshLayoutRef;
import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;

import com.jess.arms.di.component.AppComponent;

public class AiCreateListFragment extends BaseFragment<AiCreateListPresenter> implements RapProducePresenterInjector,
        RefreshListener, LoadMoreListener {

    /**
     * Read from the "data_category_id" argument; 0 when that argument is missing.
     */
    private int categoryId;

    private int abilityId;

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

    /**
     * Last value passed to setHasMore; it starts false, so onLoadMore sends nothing until a reply
     * has reported more pages.
     */
    private boolean hasMore;

    private AiCreateListAdapter adapter;

    /**
     * Rebuilt by showAbilityList from each non-empty list it receives, keeping only entries
     * without a feed ad.
     */
    private List<AiAbilityStyleInfo> styleInfos = new ArrayList<>();

    /**
     * These argument keys must match the ones read back in readArguments; both ids fall back to 0 when
     * absent.
     */
    public static AiCreateListFragment newInstance(int abilityId, int categoryId) {
        AiCreateListFragment fragment = new AiCreateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_id", abilityId);
        bundle.putInt("data_category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initView() {

        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);

        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(false);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter starts with no data; rows arrive later through updateData in
        // showAbilityList.
        adapter = new AiCreateListAdapter(getActivity(), null);
        rvVideos.setAdapter(adapter);
        // Item taps go to onItemClick, which uses only the tapped item.
        adapter.setListener(((myAdapter, v, aiAbilityStyleInfo, position) -> {
            onItemClick(myAdapter, v, aiAbilityStyleInfo, position);
        }));
    }

    private void onItemClick(AiCreateListAdapter myAdapter, View v, AiAbilityStyleInfo aiAbilityStyleInfo, int position) {
        // 点击跳转到创作页面
        Intent intent = new Intent(getActivity(), AiCreateProduceActivity.class);
        // The whole item travels as the "data" extra, so AiAbilityStyleInfo has to be Serializable
        // or Parcelable for this putExtra overload to apply.
        intent.putExtra("data", aiAbilityStyleInfo);
        startActivity(intent);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The views must be set up before refreshData, because the reply ends in showAbilityList,
        // which uses the adapter created in initView.
        this.initView();
        // mPresenter comes from the Dagger injection in setupFragmentComponent; without it no
        // first page is requested and the list stays empty.
        if (mPresenter != null) {
            mPresenter.refreshData();

        }
    }

    @Override
    public void readArguments(Bundle bundle) {

        try {

            categoryId = bundle.getInt("data_category_id", 0);
            abilityId = bundle.getInt("data_id", 0);
            // The ids reach the presenter only if it already exists when this runs; otherwise the
            // presenter keeps 0 for both and sends requests with those values.
            if (mPresenter != null) {
                mPresenter.setCategoryId(categoryId);
                mPresenter.setAbilityId(abilityId);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAiCreateListComponent
                .builder()
                .appComponent(appComponent)
                .module(new AiCreateListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        if (refreshLayout != null) {
            // Both indicators are closed because this call follows either a refresh or a
            // load-more; finishLoadMoreWithNoMoreData then marks the end of the list when the
            // reply says nothing further exists.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {

        // The default panel is hidden on every load-more, even when hasMore is false and no
        // request goes out.
        llDefault.setVisibility(View.GONE);

        if (hasMore) {
            if (mPresenter != null) {
                mPresenter.queryAbilityList();
            }
        }

    }

    @Override
    public void showAbilityList(int currPageIndex, List<AiAbilityStyleInfo> resp, int start, int count) {

        try {

            // A null or empty list shows the empty panel and leaves the adapter's rows as they
            // were.
            if (resp != null && !resp.isEmpty()) {

                if (null != llEmpty) {
                    llEmpty.setVisibility(View.GONE);
                }

                // styleInfos is rebuilt from this list alone; entries carrying a feed ad are left
                // out of it, while the adapter still receives the full resp below.
                styleInfos.clear();

                for (AiAbilityStyleInfo styleInfo : resp) {
                    NativeLog.debug("devlog", "AiCreateListFragment styleInfo: " + styleInfo);
                    if ( styleInfo.getTtFeedAd() == null) {

                        // Items of the 文生图 type are flagged as not video; the flag is set on the
                        // same objects that resp holds, so the adapter sees it too.
                        if ( styleInfo.getType() == EnumAIAbilityType.文生图.getValue()) {
                            // 说明不是视频
                            styleInfo.setIsVideo(false);
                        }

                        styleInfos.add(styleInfo);
                    }
                }

                // The adapter gets the full accumulated list with the range of new rows; after a
                // 20-row page 1, a 12-row page 2 arrives with start 20 and count 12.
                adapter.updateData(resp, start, count);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(getString(R.string.empty_content));
            }

            if (null != refreshLayout) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not yet added to the container.
        return inflater.inflate(R.layout.fragment_ai_create_list, container, false);
    }

    @Override
    public void onError(Throwable e) {

        // Any failure, including a reply the presenter rejects as unsuccessful or empty, brings up
        // the empty panel with the shared empty-content text.
        if (null != llEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.empty_content));
        }

        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    @OnClick({R.id.btn_refresh, R.id.ll_default})
    public void onViewClicked(View view) {
        // Only btn_refresh acts; taps on ll_default also reach this method but match no branch.
        if (view.getId() == R.id.btn_refresh) {

            if (mPresenter != null) {
                llDefault.setVisibility(View.GONE);
                mPresenter.refreshData();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {

        // Pull-to-refresh goes through refreshData, which ignores a call within 300 ms of the
        // previous one and otherwise restarts paging at page 1.
        llDefault.setVisibility(View.GONE);

        if (mPresenter != null) {
            mPresenter.refreshData();
        }

    }
}
