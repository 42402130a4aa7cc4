/*
 * Shows a paged two-column grid of dance styles for one style id, with pull-to-refresh and
 * load-more, and opens DanceBrowserActivity when an item is tapped. setupFragmentComponent injects
 * a DanceListPresenter, readArguments passes the id to it, and initData sets up the grid and asks
 * for the first page. The presenter then calls back into the DanceListView methods here with
 * items, the has-more flag, ad requests or errors. The fragment keeps the flag and the non-ad
 * items so that a tapped item can be handed on with the current paging state.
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
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.DanceListAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.dance.browser.DanceBrowserActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.UserSession;

import dance.inject.DanceListModule;
import dance.inject.DanceListView;

import event.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import refreshapi.RefreshLayoutRef;
import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;
import com.jess.arms.di.component.AppComponent;


public class DanceListFragment
        extends BaseFragment<DanceListPresenter>
        implements DanceListView, RefreshListener, LoadMoreListener {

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
    /**
     * Holds the last has-more flag from the presenter; it gates load-more requests and is
     * forwarded to the browser screen.
     */
    private boolean hasMore;

    private int dataId;

    /**
     * Holds the loaded entries without ad slots, which are handed to UserSession when an item is
     * tapped.
     */
    private List<AiAbilityStyleInfo> items = new ArrayList<>();

    /**
     * The id is stored under "data_id" and read back in readArguments, which falls back to 0 when the key is
     * absent.
     */
    public static DanceListFragment newInstance(int dataId) {
        DanceListFragment fragment = new DanceListFragment();
        Bundle args = new Bundle();
        args.putInt("data_id", dataId);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(false);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        adapter = new DanceListAdapter(getActivity(), null);
        rvVideos.setAdapter(adapter);
        // Before the browser opens, the current non-ad list is stored in UserSession, and the page
        // index, style id and has-more flag go along as extras. data_from is 1 when the item's
        // type equals the value of the EnumAIAbilityType constant compared here, otherwise 0.
        adapter.setItemClickListener((adapter, view, data, position) -> {
            UserSession.getInstance().setStyleList(items);
            Intent intent = new Intent(getActivity(), DanceBrowserActivity.class);
            intent.putExtra("data", data);
            if (mPresenter != null) {
                intent.putExtra("data_page_index", mPresenter.getCurrentPageIndex());
            }
            intent.putExtra("data_id", dataId);
            intent.putExtra("data_has_more", hasMore);
            intent.putExtra("data_from", data.getType() == EnumAIAbilityType.照片跳舞.getValue() ? 1 : 0);
            startActivity(intent);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The views must exist before refresh, because the presenter's callbacks write to the
        // adapter and the refresh layout.
        setupRecyclerView();

        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        try {
            // The id reaches the presenter only if injection has already run. Exceptions, such as
            // from a null bundle, are printed and leave dataId unchanged.
            dataId = arguments.getInt("data_id", 0);
            if(mPresenter != null)
                mPresenter.setStyleId(dataId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // A new component is built on each call, with this fragment given to the module as the
        // view.
        DaggerDanceListComponent.builder()
                .appComponent(appComponent)
                .module(new DanceListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showProgress(boolean hasMore) {
        // Both spinners are closed on every call; when there are no more pages, the layout is also
        // told that no more data exists.
        this.hasMore = hasMore;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayoutRef) {
        llDefault.setVisibility(View.GONE);
        // When hasMore is false, no request is sent.
        if (hasMore) {
            if (mPresenter != null) {
                mPresenter.loadAbilities();
            }
        }
    }

    @Override
    public void showAbilityList(int pageIndex, List<AiAbilityStyleInfo> items, int start, int count) {
        try {
            if (items != null && !items.isEmpty()) {
                if (llEmpty != null) {
                    llEmpty.setVisibility(View.GONE);
                }

                // this.items is rebuilt from scratch each time, and entries with a feed ad
                // attached are skipped. For example, a 25-entry list with 5 ads leaves 20 entries
                // here.
                this.items.clear();
                boolean isNotAd;
                for (AiAbilityStyleInfo info : items) {
                    isNotAd = info.getTtFeedAd() == null;
                    if (isNotAd) {
                        this.items.add(info);
                    }
                }
                // The adapter gets the full list, ads included, plus the start and count of the
                // newly added range computed by the presenter.
                adapter.updateItems(items, start, count);
            } else {
                // Null or empty input shows the empty view with the empty_content text.
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(getString(R.string.empty_content));
            }

            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dance_list, container, false);
    }

    @Override
    public void loadAd(int enumAdShowType) {
        // Posts an ActivityEvent on the default EventBus, addressed by MainActivity's simple name
        // and carrying the ad type and the host activity.
        EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(), enumAdShowType, getActivity()));
    }

    @Override
    public void onError(Throwable e) {
        // An error shows the same empty view as an empty result and stops both spinners.
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.empty_content));
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {
        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            mPresenter.refresh();
        }

    }

    @OnClick({R.id.ll_default, R.id.btn_refresh})
    public void onViewClicked(View v) {
        int id = v.getId();
        // Clicks on ll_default are routed here too, but only btn_refresh acts, and it hides the
        // default view before refreshing.
        if (id == R.id.btn_refresh) {
            if (mPresenter != null) {
                llDefault.setVisibility(View.GONE);
                mPresenter.refresh();
            }
        }
    }
}
