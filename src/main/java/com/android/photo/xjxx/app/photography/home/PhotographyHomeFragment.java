/*
 * Shows the recommended portraits as a two-column grid with pull-to-refresh and load-more, and
 * forwards those gestures, the retry button and the teen-mode event to the presenter. The
 * presenter calls back through the HomeView methods: showPortraits hands the adapter a range of
 * new rows, finishLoading stops the indicators and marks the end of data, and onError shows the
 * empty panel. Tapping a row logs an action and opens the detail screen with the item's title and
 * id. initData needs the injected presenter, so setupFragmentComponent must already have run.
 */
package com.android.photo.xjxx.app.photography.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.PhotographyAdapter;
import com.android.photo.xjxx.api.model.entity.AbilityPortraitInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.photography.detail.PhotographyDetailActivity;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import analytics.ActionLogger;

import com.jess.arms.di.component.AppComponent;

import event.ActivityEvent;
import event.TeenModeChangedEvent;

import app.support.NativeLog;

import photographyhome.HomeView;
import photographyhome.PresentationModule;

import refreshapi.RefreshLayoutRef;

import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;

import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 写真首页推荐列表
 */
public class PhotographyHomeFragment extends BaseFragment<PhotographyHomePresenter> implements HomeView, RefreshListener, LoadMoreListener {
    /*数据来源*/
    private int dataFrom = 1;

    /**
     * These fields are filled by the generated view binding and set back to null when it unbinds,
     * which is why several view callbacks check them for null.
     */
    @BindView(R.id.cl_root)
    RelativeLayout mClRootView;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private PhotographyAdapter adapter;

    public PhotographyHomeFragment() {
    }

    /**
     * The type is stored in the arguments under data_from, which readArguments reads back; a value
     * of 1 adds bottom padding in initData.
     */
    public static PhotographyHomeFragment newInstance(int type) {
        PhotographyHomeFragment fragment = new PhotographyHomeFragment();
        Bundle args = new Bundle();
        args.putInt("data_from", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        HackGridLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvRecommend.setLayoutManager(gridLayoutManager);
        rvRecommend.setHasFixedSize(true);
        // 启用刷新
        refreshLayout.setOnRefreshListener(this);
        // 启用加载更多
        refreshLayout.setOnLoadMoreListener(this);

        // The adapter is built over the list the presenter returns at this moment. Later pages
        // arrive through updateItems with a start index and count rather than by rebuilding the
        // adapter.
        this.adapter = new PhotographyAdapter(getActivity(), mPresenter.getRecommendList());
        rvRecommend.setAdapter(adapter);

        rvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
        });
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void openDetail(AbilityPortraitInfo info) {
        if (null != info) {
            try {
                NativeLog.debug("dev", TAG + " -> click type : " + info.getTitle());
                //事件上报，行为日志
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter")
                        .buildProperties("ability_id", info.getAbilityId())
                        .buildProperties("ability_style_id", 0));
                Intent intent = new Intent(getActivity(), PhotographyDetailActivity.class);
                intent.putExtra("data_title", info.getTitle());
                intent.putExtra("data_id", info.getAbilityId());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onItemClick(PhotographyAdapter adapter, View view, AbilityPortraitInfo item, int position) {
        openDetail(item);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before refreshData, because the presenter's result callback calls
        // showPortraits, which uses it.
        setupRecyclerView();
        llDefault.setVisibility(View.GONE);
        if (null != mPresenter) {
            mPresenter.refreshData();
        }

        // Only the default source 1 reserves 50 dp at the bottom, converted to pixels for the
        // current screen density.
        if (dataFrom == 1) {
            /*数据来源为1时底部留50*/
            mClRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getAppContext(), 50.0F));
        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        // With no arguments, or with no data_from key, the field keeps its default of 1.
        if (arguments != null) {
            this.dataFrom = arguments.getInt("data_from", 1);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a fresh component on each call and injects the presenter into mPresenter; build
        // throws if either module is missing.
        PhotographyHomeComponent.builder()
                .setAppComponent(appComponent)
                .setPresentationModule(new PresentationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void finishLoading(boolean hasMore) {
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // When the presenter reports no more pages, the footer is switched to its no-more-data
            // state in addition to ending the load.
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {
        llDefault.setVisibility(View.GONE);
        if (null != mPresenter) {
            // loadPortraits fetches currPageIndex, which the presenter advances only after a page
            // reports that more data exists.
            mPresenter.loadPortraits();
        }
    }

    @Override
    public void showPortraits(int currPageIndex, List<AbilityPortraitInfo> portraits, int start, int count) {
        // A null or empty page shows the empty panel and leaves the adapter untouched.
        if (portraits == null || portraits.isEmpty()) {
            if (null != llEmpty) {
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(getString(R.string.empty_content));
            }
        } else {
            if (null != llEmpty) {
                llEmpty.setVisibility(View.GONE);
            }
            // start and count come from the presenter: start is the list size before the page was
            // appended, and count includes any ad rows inserted with it.
            adapter.updateItems(portraits, start, count);
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photography_home, container, false);
    }

    @Override
    public void loadAd(int adType) {
        // Posts an ActivityEvent on the default event bus, addressed by the MainActivity class
        // name and carrying the ad type and this fragment's activity.
        EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(), adType, getActivity()));
    }

    @Override
    public void onError(Throwable error) {
        // Failures, including a response the presenter rejects, show the same empty panel as an
        // empty page and stop both loading indicators.
        if (null != llEmpty) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.empty_content));
        }
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Subscriber
    public void onEventMainThread(TeenModeChangedEvent event) {
        // A teen-mode change restarts the list from page 1.
        if (null != event && null != mPresenter) {
            NativeLog.debug("dev", TAG + " -> TeenModeRefreshEvent");
            mPresenter.refreshData();
        }
    }

    @OnClick({R.id.btn_refresh, R.id.ll_default})
    public void onViewClicked(View view) {
        // Only btn_refresh has a case here; a click on ll_default reaches this method through the
        // binding but does nothing.
        switch (view.getId()) {
            case R.id.btn_refresh:
                if (null != mPresenter) {
                    llDefault.setVisibility(View.GONE);
                    mPresenter.refreshData();
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {
        // Pull-to-refresh resets paging to page 1 in the presenter, whose first page replaces the
        // list instead of appending to it.
        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            mPresenter.refreshData();
        }
    }
}
