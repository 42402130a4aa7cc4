/*
 * Shows the user's saved favourites in a three-column grid with pull-to-refresh and load-more, and
 * opens a matching production screen when an item is tapped. The presenter injected in
 * setupFragmentComponent does the loading: initData builds the grid and adapter first, then asks
 * for a refresh. Results come back through showFavorites, setRefreshing and onError, which switch
 * between the grid and the empty view and close the refresh indicators. Removing a favourite is a
 * two-step round trip: onUnCollect records the adapter position, and hideLoading later removes
 * that position once the server confirms.
 */
package com.android.photo.xjxx.app.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.photo.xjxx.adapter.CollectListAdapter;
import com.android.photo.xjxx.api.model.entity.FavoriteInfo;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.common.CommonProduceActivity;
import com.android.photo.xjxx.app.create.produce.TemplateProduceActivity;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.app.emote.EmoteProduceActivity;
import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteActivity;
import com.android.photo.xjxx.app.hug.produce.HugProduceActivity;
import com.android.photo.xjxx.app.photography.detail.PhotographyDetailActivity;
import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicActivity;
import com.android.photo.xjxx.app.rap.RapProduceActivity;
import com.android.photo.xjxx.app.replace.produce.ClothesProduceActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import collect.CollectListContractView;
import collect.CollectListModule;

import app.common.UserSession;
import app.support.NativeLog;

import event.RefreshEvent;

import java.util.List;

import org.simple.eventbus.Subscriber;

import refreshapi.RefreshLayoutRef;
import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;
import com.jess.arms.di.component.AppComponent;
import com.android.photo.xjxx.app.splash.SplashCompat;

public class CollectListFragment extends BaseFragment<CollectListPresenter>
        implements CollectListContractView, RefreshListener, LoadMoreListener {

    @BindView(R.id.rv_productions)
    RecyclerView rvVideos;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created in initView with no data; the presenter's accumulated list is passed in later
     * through showFavorites.
     */
    private CollectListAdapter adapter;
    /**
     * Adapter position of the last item whose favourite was cancelled, read by updateEmptyView;
     * stays -1 until the first cancellation.
     */
    private int selectedPosition = -1;
    /**
     * Last has-more flag reported by the presenter; loadMoreData sends no request while it is
     * false.
     */
    private boolean hasMore;
    /**
     * Arguments are an empty Bundle, and readArguments ignores them, so every instance starts the
     * same way.
     */
    public static CollectListFragment newInstance() {
        CollectListFragment fragment = new CollectListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_list, container, false);
        return view;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a fresh component on each call and injects mPresenter, so each injected fragment
        // gets its own presenter.
        DaggerCollectListComponent.builder()
                .appComponent(appComponent)
                .collectListModule(new CollectListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The grid and adapter must exist before refresh, because the response callbacks write
        // into them.
        initView();
        I0();
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public void setRefreshing(boolean hasMore) {
        // Keeps the flag for loadMoreData, and stops both the refresh and load-more animations
        // whatever the result; when nothing is left, the footer is switched to its no-more-data
        // state.
        this.hasMore = hasMore;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * The presenter calls this only after a cancel-favourite request succeeds, so it completes the
     * removal begun in onUnCollect.
     */
    @Override
    public void hideLoading() {
        updateEmptyView();
    }

    private void initView() {
        // Three columns per row, set through a LinearLayoutManager-typed reference.
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new CollectListAdapter(getActivity(), null);
        rvVideos.setAdapter(adapter);
        // Picks the target activity from the item's ability type, and every branch passes the
        // style DTO under "data"; types that match no branch open CommonProduceActivity.
        adapter.setClickListener(new CollectListAdapter.OnFavoriteClickListener() {
            @Override
            public void onItemClick(CollectListAdapter adapter, View view, FavoriteInfo item, int position) {
                NativeLog.debug("jdoe", TAG + " OnItemClickListener ->  " + item.getAbilityType());
                if (item.getAbilityType() == EnumAIAbilityType.漫画风.getValue()) {
                    Intent intent = new Intent(getActivity(), CartoonProduceActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                } else if (item.getAbilityType() == EnumAIAbilityType.AI表情包.getValue()) {
                    Intent intent = new Intent(getActivity(), EmoteProduceActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                } else if (item.getAbilityType() == EnumAIAbilityType.AI写真.getValue()) {
                    // The detail screen also gets the style name as its title and the ability id.
                    Intent intent = new Intent(getActivity(), PhotographyDetailActivity.class);
                    intent.putExtra("data_title", item.getAbilityStyleDTO().getStyleName());
                    intent.putExtra("data_id", item.getAbilityId());
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                } else if (item.getAbilityType() == EnumAIAbilityType.照片跳舞.getValue()
                        ||item.getAbilityType() == EnumAIAbilityType.手势舞.getValue()
                ) {
                    // Clears the shared style list in UserSession, then starts the dance screen at
                    // page 1 with has-more set to true.
                    UserSession.getInstance().setStyleList(null);
                    Intent intent = new Intent(getActivity(), DanceProduceActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    intent.putExtra("data_page_index", 1);
                    intent.putExtra("data_has_more", true);
                    startActivity(intent);
                } else if (item.getAbilityType() == EnumAIAbilityType.照片说唱.getValue()) {
                    Intent intent = new Intent(getActivity(), RapProduceActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                } else if (item.getAbilityType() == EnumAIAbilityType.创作模版.getValue()) {
                    Intent intent = new Intent(getActivity(), TemplateProduceActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                } else if (item.getAbilityType() == EnumAIAbilityType.AI拥抱.getValue()) {
                    Intent intent = new Intent(getActivity(), HugProduceActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                } else if (item.getAbilityType() == EnumAIAbilityType.AI动态表情包.getValue()) {
                    Intent intent = new Intent(getActivity(), DynamicEmoteActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                } else if (item.getAbilityType() == EnumAIAbilityType.动态写真.getValue()) {
                    Intent intent = new Intent(getActivity(), PhotographyDynamicActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                } else if (item.getAbilityType() == EnumAIAbilityType.AI穿搭.getValue()) {
                    Intent intent = new Intent(getActivity(), ClothesProduceActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CommonProduceActivity.class);
                    intent.putExtra("data", item.getAbilityStyleDTO());
                    startActivity(intent);
                }
            }

            // Only stores the position and sends the request; the item stays in the grid until the
            // presenter reports success through hideLoading.
            @Override
            public void onUnCollect(FavoriteInfo item, int position) {
                selectedPosition = position;
                if (mPresenter != null) {
                    mPresenter.cancelFavorite(item.getAbilityStyleDTO().getFavoriteId());
                }
            }
        });
    }

    /**
     * Load-more is ignored once the last response reported no further pages; a refresh resets
     * this.
     */
    private void loadMoreData() {
        NativeLog.debug("jdoe", TAG + " -> loadMoreData");
        if (mPresenter != null) {
            if (hasMore) {
                mPresenter.loadNextPage();
            }
        }
    }

    /**
     * list is the presenter's whole accumulated list, and positionStart/itemCount give the newly
     * appended range. For example, a second page of 5 after 20 items arrives as (list of 25, 20,
     * 5).
     */
    @Override
    public void showFavorites(int currPageIndex, List<FavoriteInfo> list, int positionStart, int itemCount) {
        w0();
        if (list != null && !list.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            rvVideos.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setData(list, positionStart, itemCount);
            }
        } else {
            // The presenter only calls this with a non-empty list, so this branch is reached only
            // by other callers.
            llEmpty.setVisibility(View.VISIBLE);
            rvVideos.setVisibility(View.GONE);
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Presenter failures and empty or unsuccessful responses both land here, replacing the grid
     * with the empty view.
     */
    @Override
    public void onError(Throwable t) {
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            rvVideos.setVisibility(View.GONE);
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        w0();
    }

    /**
     * A RefreshEvent posted on the event bus reloads from page 1, subject to the presenter's 300
     * ms guard against repeated refreshes.
     */
    @Subscriber
    public void onEventMainThread(RefreshEvent event) {
        if (null != mPresenter) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutRef ref) {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef ref) {
        if (mPresenter != null) {
            loadMoreData();
        }
    }

    // Removes the un-collected item and shows the empty view once the list is empty
    private void updateEmptyView() {
        // Uses the position recorded in onUnCollect; when the last remaining item is removed the
        // count drops to 0 and the empty view is shown.
        if (adapter != null) {
            adapter.removeItem(selectedPosition);
            if (adapter.getItemCount() <= 0) {
                if (llEmpty != null) {
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Called once from initData; w0 is the same call, made after each result or error.
     */
    public void I0() {
        SplashCompat.trackPage(this);
    }

    public void w0() {
        SplashCompat.trackPage(this);
    }
}
