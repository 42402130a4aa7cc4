/*
 * Shows one category of the user's AI productions in a three-column grid with pull-to-refresh and
 * paging, driven by a presenter that reports back through the view interface. readArguments hands
 * the category to the presenter, initData builds the grid and starts the first refresh, and
 * onProductionsLoaded, onError and onLoadMoreFinished update the grid, the empty view and the
 * refresh indicators. While the fragment is resumed or visible, a main-thread handler reruns a
 * one-second scan that redraws the progress of items still generating, and asks for new results
 * once their expected finish time has passed. selectedIndex, set when an item is clicked, is
 * shared by the single-delete dialog and the detail-screen result so both remove the same row,
 * while batch delete and save-to-album act on the items the adapter marks selected.
 */
package com.android.photo.xjxx.app.production.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.download.DownloadHandler;
import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.NativeLog;

import callback.DownloadCallback;

import butterknife.BindView;

import com.android.photo.xjxx.adapter.ProductionListAdapter;
import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.android.photo.xjxx.app.production.detail.ProductionDetailActivity;
import com.android.photo.xjxx.widget.CommonImageDialog;
import com.android.photo.xjxx.widget.FailedReasonDialog;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import refreshapi.RefreshLayoutRef;

import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;

import com.jess.arms.di.component.AppComponent;

import productionlist.IProductionListView;
import productionlist.ProductionListModule;

import event.CancelWaitEvent;

public class ProductionListFragment extends BaseFragment<ProductionListPresenter> implements IProductionListView, RefreshListener, LoadMoreListener {

    /**
     * Request code for the detail screen; onActivityResult matches it, together with RESULT_OK,
     * before removing the opened row.
     */
    private static final int REQUEST_CODE_DETAIL = 259;

    @BindView(R.id.cl_root)
    ConstraintLayout mClRootView;
    @BindView(R.id.rv_productions)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private ProductionListAdapter adapter;
    /**
     * Category read from the "data_type" argument and passed to the presenter.
     */
    private int dataType;
    /**
     * Set only by onLoadMoreFinished; it starts false, so loadMoreData requests nothing until the
     * presenter reports that more pages exist.
     */
    private boolean hasMore;
    private boolean userVisible;
    // 局部刷新索引
    private int selectedIndex = -1;
    /**
     * Supplied by the host through setDeleteCallback; while it is null, a long press does not
     * enter select mode.
     */
    private DeleteCallback deleteCallback;
    /**
     * Bound to the main looper so updateTask and the work posted from the background delete run on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself 1000 ms after each scan, so it repeats every second until onPause or a hidden
     * state removes it from the handler.
     */
    private Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            // 扫描所有Item
            updateVisibleItems();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Stores the category in the arguments bundle under "data_type", the key readArguments reads
     * back, so the value is kept when the framework recreates the fragment.
     */
    public static ProductionListFragment newInstance(int dataType) {
        ProductionListFragment fragment = new ProductionListFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("data_type", dataType);
        fragment.setArguments(mBundle);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_production_list, container, false);
    }

    /**
     * Must run before the first refresh, because the presenter callbacks write into the adapter
     * and refreshLayout created here; the adapter starts with no data and is filled through
     * updateItems.
     */
    private void initView() {
        HackGridLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ProductionListAdapter(getActivity(), null);
        rvVideos.setAdapter(adapter);
        adapter.setListener(new ProductionListAdapter.OnProductionItemListener() {
            @Override
            public void onItemLongClick(ProductionListAdapter adapter, View view, AiProductionInfo production, int position) {
                if (deleteCallback != null) {
                    adapter.setSelectMode(true);
                    adapter.notifyDataSetChanged();
                    deleteCallback.onConfirm();
                }
            }

            @Override
            public void onItemClick(ProductionListAdapter adapter, View view, AiProductionInfo production, int position) {
                NativeLog.debug("orin", TAG + " OnItemClickListener -> " + " " + production.getProductionType());
                // The position is recorded even for items that are not opened; only items with
                // generate status 1 open the detail screen.
                selectedIndex = position;
                if (production.getGenerateStatus() == 1) {
                    Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
                    intent.putExtra("data", production);
                    startActivityForResult(intent, REQUEST_CODE_DETAIL);
                }
            }

            @Override
            public void onCloseClick(AiProductionInfo production, int position) {
                // Kept so that refreshEmptyState removes this row once deletion is confirmed.
                selectedIndex = position;
                CommonImageDialog dialog = new CommonImageDialog(getActivity(), getString(R.string.delete_production_tip),
                        "", getString(R.string.cancel), getString(R.string.sure), new CommonImageDialog.ActionListener<String>() {
                    @Override
                    public void onConfirm() {
                        // The row is removed locally right after the request is sent, without
                        // waiting for the presenter to report a result.
                        if (mPresenter != null) {
                            mPresenter.deleteProduction(production.getMediaId());
                        }
                        refreshEmptyState();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                dialog.show();
            }

            @Override
            public void onStatusClick(AiProductionInfo production, int position) {
                if (getActivity() != null) {
                    // Shows the item's error message together with its original URL.
                    FailedReasonDialog dialog = new FailedReasonDialog(getActivity(), production.getErrorMessage(), production.getOriginalUrl());
                    dialog.show();
                }
            }
        });
    }

    /**
     * Removes the row at selectedIndex and shows the empty view once no items remain;
     * selectedIndex is not reset afterwards.
     */
    private void refreshEmptyState() {
        if (adapter != null) {
            adapter.removeItem(selectedIndex);
            if (adapter.getItemCount() <= 0) {
                if (llEmpty != null) {
                    llEmpty.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The loading indicator shown here is hidden again by onProductionsLoaded or onError.
     */
    private void initAndLoad() {
        initView();
        showLoading();
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initAndLoad();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injector with a module bound to this fragment as the view, and injects
        // mPresenter.
        DaggerProductionListComponent
                .builder()
                .appComponent(appComponent)
                .module(new ProductionListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onProductionsLoaded(int total, List<AiProductionInfo> data, int nextPage, int pageSize) {
        hideLoading();
        if (data != null && !data.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            rvVideos.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.updateItems(data, nextPage, pageSize);
            }
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rvVideos.setVisibility(View.GONE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            rvVideos.setVisibility(View.GONE);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }

    @Override
    public void readArguments(Bundle data) {
        // If the presenter is not yet injected at this point, the category stays only in dataType.
        dataType = data.getInt("data_type");
        if (mPresenter != null) {
            mPresenter.setCategory(dataType);
        }
    }

    @Subscriber
    public void onEventMainThread(CancelWaitEvent event) {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NativeLog.debug("orin", TAG + " -> onPause");
        // Stops the once-per-second scan while the fragment is not in the foreground.
        handler.removeCallbacks(updateTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeLog.debug("orin", TAG + " -> onResume");
        handler.post(updateTask);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {
        if (mPresenter != null) {
            loadMoreData();
        }
    }

    private void loadMoreData() {
        NativeLog.debug("orin", TAG + " -> loadMoreData");
        if (mPresenter != null && hasMore) {
            mPresenter.loadProductions();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        NativeLog.debug("orin", TAG + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            if (mPresenter != null) {
                mPresenter.refresh();
            }
            handler.post(updateTask);
        } else {
            handler.removeCallbacks(updateTask);
        }
    }

    /**
     * 加载更多完成
     */
    @Override
    public void onLoadMoreFinished(boolean hasMore) {
        // Ends both indicators, and when no page remains, switches the footer to its no-more-data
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

    @Override
    public void Q(boolean isVisible) {
        if (isVisible) {
            if (mPresenter != null) {
                mPresenter.refresh();
            }
        }
    }

    @Override
    public void G() {

    }

    /**
     * Leaves multi-select and redraws every row so the selection state disappears.
     */
    public void clearSelection() {
        adapter.setSelectMode(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除选中项
     */
    public void startDelete() {
        showLoadingDialog(getString(R.string.deleting));
        AppExecutors.execute(() -> deleteSelectedItems());
    }

    private void deleteSelectedItems() {
        // Every early return and the exception path dismiss the dialog through postDismissLoading,
        // which posts to the main thread; the success path dismisses it in onDeleteFinished.
        try {
            List<AiProductionInfo> productions = adapter.getProductions();
            if (productions == null) {
                postDismissLoading();
                return;
            }

            List<String> selectProductionIds = new ArrayList<>();
            List<AiProductionInfo> selectProductionList = new ArrayList<>();
            for (AiProductionInfo info : productions) {
                if (info.isSelected()) {
                    selectProductionIds.add(info.getMediaId());
                    selectProductionList.add(info);
                }
            }

            // Both lists are filled together, so either one being empty means nothing was
            // selected.
            if (selectProductionIds.isEmpty() || selectProductionList.isEmpty()) {
                postDismissLoading();
                return;
            }

            if (mPresenter != null) {
                // Sends all selected ids at once, then reloads the list from the presenter.
                mPresenter.deleteProductions(selectProductionIds);
                mPresenter.refresh();
            }

            if (adapter != null) {
                // This runs off the main thread, so the list is changed and the adapter notified
                // through the main-thread handler.
                handler.post(() -> {
                    // Drops the selected objects from the list that getProductions returned, then
                    // notifyDataSetChanged redraws the grid.
                    productions.removeAll(selectProductionList);
                    onDeleteFinished();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            postDismissLoading();
        }
    }

    private void onDeleteFinished() {
        adapter.notifyDataSetChanged();
        postDismissLoading();
    }

    public void setDeleteCallback(DeleteCallback callback) {
        deleteCallback = callback;
    }

    /**
     * Saves nothing when no item is selected; otherwise it downloads the selected items one after
     * another, starting at index 0, with a single LoadingDialog shared by all downloads.
     */
    public void saveSelectedToAlbum() {
        try {
            List<AiProductionInfo> productions = adapter.getProductions();
            if (productions == null) {
                return;
            }

            List<AiProductionInfo> selectList = new ArrayList<>();
            for (AiProductionInfo info : productions) {
                if (info.isSelected()) {
                    selectList.add(info);
                }
            }

            if (selectList.isEmpty()) {
                return;
            }
            LoadingDialog loadingDialog = new LoadingDialog(getActivity(), getString(R.string.save_album));
            downloadSequentially(selectList, 0, loadingDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载作品视频或封面
     */
    private void downloadMedia(AiProductionInfo production, int progress, int totalProgress, LoadingDialog loadingDialog, DownloadCallback<Integer, String> callback) {
        try {
            NativeLog.debug("talia", TAG + " -> download curNum: " + progress + ", totalNum: " + totalProgress);
            NativeLog.debug(TAG + " -> download");
            if (production != null && production.getType() == 1 && !TextUtils.isEmpty(production.getVideoUrl())) {
                DownloadHandler downloadHandler = new DownloadHandler(getActivity(),
                        production.getVideoUrl(), callback);
                // Progress is the item's 1-based position, and the total is the list size: the
                // third of five selected items passes 3 and 5.
                downloadHandler.setDownloadProgress(progress, totalProgress);
                downloadHandler.setLoadingDialog(loadingDialog);
                downloadHandler.requestPermissionAndDownload();
            } else if (production != null && !TextUtils.isEmpty(production.getCover())) {
                DownloadHandler downloadHandler = new DownloadHandler(getActivity(),
                        production.getCover(), callback);
                downloadHandler.setDownloadProgress(progress, totalProgress);
                downloadHandler.setLoadingDialog(loadingDialog);
                downloadHandler.requestPermissionAndDownload();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The next item's download starts only from the completion callback of the current one.
     */
    private void downloadSequentially(List<AiProductionInfo> productions, int index, LoadingDialog loadingDialog) {
        downloadMedia(productions.get(index), index + 1, productions.size(), loadingDialog,
                (finishedCount, localPath) ->
                        onDownloadFinished(index, productions, loadingDialog, finishedCount, localPath));
    }

    private void onDownloadFinished(int index, List<AiProductionInfo> productions, LoadingDialog loadingDialog,
                                    Integer finishedCount, String[] localPath) {
        // A finishedCount of 1 moves on to the next item: with three items, index 2 fails 2 < 2,
        // so the chain ends there. Any other value shows the save-failed toast and stops the
        // chain.
        if (finishedCount.equals(1)) {
            if (index < productions.size() - 1) {
                downloadSequentially(productions, index + 1, loadingDialog);
            }
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.save_failed));
        }
    }

    /**
     * Dialog used by batch delete; created lazily, reused while it exists, and set to null once
     * dismissed.
     */
    protected LoadingDialog loadingDialog;

    public void showLoadingDialog(String str) {
        try {
            // The text applies only when a new dialog is created, so an existing dialog keeps its
            // earlier text.
            if (!this.isRemoving()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(getActivity(), str);
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call from the background delete thread, because the dismissal is posted to the
     * main-thread handler.
     */
    public void postDismissLoading() {
        try {
            if (!this.isRemoving()) {
                handler.post(() -> {
                    dismissLoadingDialog();
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoadingDialog() {
        // Clearing the field lets the next showLoadingDialog create a fresh dialog with its own
        // text.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the detail screen removes the row at the index recorded by
        // onItemClick.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == android.app.Activity.RESULT_OK) {
            // 执行定点刷新逻辑
            if (selectedIndex >= 0) {
                refreshEmptyState();
            }
        }
    }

    /**
     * 扫描生成中的作品项，到期则查询新作品，否则刷新进度
     */
    private void updateVisibleItems() {
        NativeLog.debug("kmv", TAG + " -> updateVisibleItems");
        if (adapter != null
                && adapter.getProductions() != null && adapter.getProductions().size() > 0) {
            long currentTimestamp = System.currentTimeMillis() / 1000;
            for (int i = 0; i < adapter.getItemCount(); i++) {
                AiProductionInfo info = adapter.getProductions().get(i);
                if (info.getGenerateStatus() == 2) {
                    if (info.getExpectFinishTime() - currentTimestamp <= 0 && mPresenter != null) {
                        mPresenter.queryNewProduct();
                    } else {
                        adapter.notifyItemChanged(i, "progress");
                    }
                }
            }
        }
    }

    /**
     * Tells the host that a long press has switched the list into multi-select mode.
     */
    public interface DeleteCallback {
        void onConfirm();
    }
}
