/*
 * Shows a vertically paged, full-screen list of VrbtItem videos and plays the one on the current
 * page with a TXVodPlayer. The starting list comes from CacheStore and the start index and
 * category from the fragment arguments; when the user nears the end, onPageSelected raises
 * pageIndex and loadVrbtList fetches 20 more items, which appendItems hands to the adapter.
 * Playback starts in transformPage once a page sits at offset 0, after onPageSelected has stopped
 * the previous player. The fields player, videoView, coverImage and currentPosition are shared by
 * the page callbacks, the player event handler and the pause and resume controls.
 */
package com.android.photo.xjxx.app.operator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import app.api.ApiService;
import app.operator.VrbtOrderManager;
import app.support.CacheStore;
import app.support.DeviceInfo;
import app.support.NativeLog;

import com.android.photo.xjxx.adapter.VrbtPlayAdapter;
import com.android.photo.xjxx.api.model.entity.PlayerInfo;
import com.android.photo.xjxx.api.model.entity.VrbtItem;
import com.android.photo.xjxx.api.model.req.QueryVrbtListRingReq;
import com.android.photo.xjxx.api.model.resp.QueryUnicomVrbtListRingResp;
import com.android.photo.xjxx.enums.EnumOperatorType;
import com.efs.sdk.base.core.util.NetworkUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import network.RetrofitManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import refreshapi.RefreshLayoutRef;

import refreshlistener.LoadMoreListener;

import com.jess.arms.di.component.AppComponent;

public class VrbtPlayFragment extends BaseFragment implements ViewPager2.PageTransformer, LoadMoreListener {
    public static final String TAG = "VrbtPlayFragment";
    @BindView(R.id.srl_main)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.vp_player_list)
    ViewPager2 mViewPagerPlayers;
    @BindView(R.id.ll_default)
    FrameLayout mLayoutDefault;
    @BindView(R.id.tv_error_hint)
    TextView mTvErrorHint;
    /**
     * Index of the page shown; starts from the data_index argument and is then kept up to date by
     * onPageSelected.
     */
    private int currentPosition;
    /**
     * Comes from getItemAt, so it is null while the list is empty.
     */
    private VrbtItem currentItem;
    private List<VrbtItem> vrbtItems;
    private VrbtPlayAdapter adapter;
    /**
     * The player, video view and cover of the settled page, captured in transformPage and
     * onPageSelected; pause, resume and event handling act on whatever these hold.
     */
    private TXVodPlayer player;
    private TXCloudVideoView videoView;
    private SimpleDraweeView coverImage;

    private String category;
    /**
     * Page number for the next request, starting at 1; a value of 1 makes appendItems replace the
     * list instead of extending it.
     */
    private int pageIndex = 1;
    /**
     * Size of vrbtItems after the last update; onPageSelected compares the position with it to
     * decide when to prefetch.
     */
    private int totalCount;
    /**
     * Set true in initPager, then taken from each non-empty successful response; false stops any
     * further prefetch.
     */
    private boolean hasMore;
    /**
     * True while a prefetch request started by a page selection is pending.
     */
    private boolean isLoadingPage;

    public static VrbtPlayFragment newInstance() {
        return new VrbtPlayFragment();
    }

    @Override
    public void readArguments(Bundle bundle) {
        if (bundle != null) {
            // Missing keys give 0 and null, so without arguments the first page is shown and
            // category is null.
            currentPosition = bundle.getInt("data_index");
            category = bundle.getString("data_category");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            Window window = getActivity().getWindow();
            // Turns on hardware acceleration for the host activity's whole window, not just this
            // fragment's views.
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        return inflater.inflate(R.layout.fragment_vrbt_play, container, false);
    }

    /**
     * Only page selection is forwarded to the fragment; the scroll callbacks add nothing to the
     * defaults.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            VrbtPlayFragment.this.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
        }
    };

    /**
     * Called from onDestroyView: unregisters the page callback, has the adapter destroy all its
     * players, then empties the item list.
     */
    private void releaseResources() {
        try {
            if ((mViewPagerPlayers != null) && (pageChangeCallback != null)) {
                //注销页面监听
                mViewPagerPlayers.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            if (adapter != null) {
                adapter.destroyAll();
            }
            if (vrbtItems != null) {
                vrbtItems.clear();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void goBack() {
        try {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Decides from the player's state, not the icon: a playing video is paused and the pause icon
     * shown, otherwise the icon is hidden and playback resumed; nothing happens before a player is
     * captured.
     */
    private void togglePause(View view) {
        try {
            ImageView ivPause = view.findViewById(R.id.iv_pause);
            if (player != null) {
                if (player.isPlaying()) {
                    ivPause.setVisibility(View.VISIBLE);
                    pausePlayer();
                } else {
                    ivPause.setVisibility(View.GONE);
                    resumePlayer();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void openItem(VrbtItem item) {
        // Starts the order flow for the item whose set button was pressed on its page.
        new VrbtOrderManager(getActivity(), item).startVrbtOrder();
    }

    //播放事件通知
    private void onPlayerEvent(int event) {
        // Events 2003 and 2004 hide the cover image; 2013 hides the default layout and resumes the
        // video view; every other event is ignored.
        switch (event) {
            case 2003:
            case 2004:
                NativeLog.debug("telecom_vrbt", TAG + " -> event: " + event);
                if (coverImage != null) {
                    coverImage.setVisibility(View.INVISIBLE);
                }
                break;
            case 2013:
                NativeLog.debug("telecom_vrbt", TAG + " -> event: " + event);
                hideDefaultLayout();
                if (videoView != null) {
                    videoView.onResume();
                }
                break;
            default:
                break;
        }
    }

    //显示默认布局
    private void showDefaultLayout() {
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        }
    }

    //隐藏默认布局
    private void hideDefaultLayout() {
        if (mLayoutDefault != null) {
            if (mLayoutDefault.getVisibility() == View.VISIBLE) {
                mLayoutDefault.setVisibility(View.GONE);
            }
        }
    }

    private void initRefresh() {
        try {
            // Pull-to-refresh starts enabled, and onPageSelected later allows it only on page 0;
            // this fragment itself is the load-more listener.
            mLayoutRefresh.setEnableRefresh(true);
            mLayoutRefresh.setOnLoadMoreListener(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /* 初始化数据 */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRefresh();
        initPager();
    }

    //初始化 ViewPager2
    private void initPager() {
        try {
            // If nothing is cached, vrbtItems.size() below throws at the latest, and the catch
            // leaves totalCount 0 and hasMore false, so no prefetch ever runs.
            vrbtItems = (List<VrbtItem>) CacheStore.getInstance().get("data_vrbt_list");
            currentItem = getItemAt(currentPosition);
            // Events from every page's player go to onPlayerEvent, which acts on the current cover
            // and video view whichever player raised them.
            adapter = new VrbtPlayAdapter(getActivity(), vrbtItems, new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                    onPlayerEvent(event);
                }

                @Override
                public void onNetStatus(TXVodPlayer player, Bundle status) {

                }
            });
            adapter.setListener(new VrbtPlayAdapter.VrbtPlayListener() {
                @Override
                public void onBack() {
                    goBack();
                }

                @Override
                public void onItemClick(VrbtPlayAdapter adapter, View view, VrbtItem item) {
                    togglePause(view);
                }

                @Override
                public void onSetVrbt(VrbtItem item) {
                    openItem(item);
                }
            });
            adapter.setHasStableIds(true);
            mViewPagerPlayers.setAdapter(adapter);
            // Keeps one page on each side of the current one built, so a neighbour is ready before
            // the swipe ends.
            mViewPagerPlayers.setOffscreenPageLimit(1);
            mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
            mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
            mViewPagerPlayers.setPageTransformer(this);
            // Position 0 is the pager's default, so only a later start index needs a jump; false
            // skips the scroll animation.
            if (currentPosition > 0) {
                mViewPagerPlayers.setCurrentItem(currentPosition, false);
            }
            totalCount = vrbtItems.size();
            hasMore = true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Re-attaches the same adapter and jumps back to currentPosition without animation;
     * loadVrbtList calls it once the first page arrives.
     */
    public void refreshAdapter() {
        try {
            mViewPagerPlayers.setAdapter(adapter);
            mViewPagerPlayers.setCurrentItem(currentPosition, false);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Requests page pageIndex with 20 items for EnumOperatorType.联通 and the current category. The
     * call runs on the io scheduler and the result is handled on the main thread, where onNext
     * updates views. Errors are printed, and a failed prefetch steps the page index back.
     */
    public void loadVrbtList() {
        // pageIndex is read when this runs, so onPageSelected must raise it before calling.
        QueryVrbtListRingReq req = new QueryVrbtListRingReq(EnumOperatorType.联通.getValue(), pageIndex, 20, category);
        RetrofitManager.getInstance()
                .create(ApiService.class)
                .queryVrbtListRing(req)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryUnicomVrbtListRingResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(QueryUnicomVrbtListRingResp resp) {
                        try {
                            // An unsuccessful flag or an empty list leaves the items and hasMore
                            // unchanged; a failed prefetch steps the page index back.
                            if (resp == null || !resp.isFlag()) {
                                if (isLoadingPage) {
                                    pageIndex--;
                                }
                                return;
                            }
                            if (resp.getList() == null || resp.getList().isEmpty()) {
                                return;
                            }
                            appendItems(resp.getList());
                            hasMore = resp.has_more();
                            // Only page 1 re-attaches the adapter, because appendItems just built
                            // a fresh list for it.
                            if (pageIndex == 1) {
                                refreshAdapter();
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        // Only a prefetch rolls back its page number; onComplete never follows
                        // onError, so the loading flag is cleared here too.
                        if (isLoadingPage) {
                            pageIndex--;
                            isLoadingPage = false;
                        }
                        if (mLayoutRefresh != null) {
                            mLayoutRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clears the prefetch flag, letting onPageSelected start the next one.
                        isLoadingPage = false;
                        if (mLayoutRefresh != null) {
                            mLayoutRefresh.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent component) {
    }

    /**
     * Adds a received page to the list: with 20 items held and 20 received for page 2, oldCount is
     * 20, newCount 20 and totalCount 40; page 1 starts from a new empty list instead.
     */
    public void appendItems(List<VrbtItem> list) {
        try {
            if (pageIndex == 1) {
                vrbtItems = new ArrayList<>();
            }
            int oldCount = vrbtItems.size();
            vrbtItems.addAll(list);
            totalCount = vrbtItems.size();
            // Indexes are set by place within this page only: on page 2 the items at list
            // positions 20 to 39 get indexes 0 to 19.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setIndex(i);
            }
            int newCount = vrbtItems.size() - oldCount;
            // If the pager has no adapter, it is attached and currentPosition restored before the
            // adapter learns of the new range.
            if ((mViewPagerPlayers != null) && (mViewPagerPlayers.getAdapter() == null)) {
                mViewPagerPlayers.setAdapter(adapter);
                mViewPagerPlayers.setCurrentItem(currentPosition, false);
            }
            if (adapter != null) {
                adapter.updateItems(vrbtItems, oldCount, newCount);
            }
            // currentItem is refreshed here only for the first page; on other pages onPageSelected
            // keeps it current.
            if (currentPosition == 0) {
                currentItem = getItemAt(currentPosition);
            }
            // Ends both the refresh and the load-more indicator, whichever one started the
            // request.
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    /**
     * Updates currentItem and currentPosition, stops the old player, takes the new page's player
     * and may start a prefetch; with an empty list currentItem is null, the log call throws and
     * the catch skips the rest.
     */
    public void onPageSelected(int position) {
        try {
            currentItem = getItemAt(position);
            NativeLog.debug("telecom_vrbt", TAG + " -> onPageSelected -> videoName: " + currentItem.getName() + ", vrbtId: " + currentItem.getVrbt_id() + ", position: " + position);
            mLayoutRefresh.setEnableRefresh(position == 0);
            currentPosition = position;
            if (player != null) {
                //停止视频
                NativeLog.debug("telecom_vrbt", TAG + " -> onPageSelected-> mTXVodPlayer.stopPlay");
                // Stopped before player is replaced, so the previous page's video does not keep
                // playing.
                player.stopPlay(true);
            }
            PlayerInfo info = adapter.findPlayer(currentPosition);
            if (info != null) {
                player = info.txVodPlayer;
            }
            // Prefetch starts on one of the last two pages when no request is pending: with 20
            // items, selecting position 18 (18 >= 20 - 2) raises pageIndex from 1 to 2 and loads;
            // position 0 never triggers it.
            if (currentPosition > 0 && currentPosition >= totalCount - 2 && hasMore && !isLoadingPage) {
                isLoadingPage = true;
                pageIndex++;
                loadVrbtList();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Positions past the end fall back to item 0, so a stale start index still yields an item;
     * negative positions are not caught and throw.
     */
    private VrbtItem getItemAt(int position) {
        if ((vrbtItems == null) || vrbtItems.isEmpty()) {
            return null;
        }
        int index = position >= vrbtItems.size() ? 0 : position;
        return this.vrbtItems.get(index);
    }

    /**
     * Pauses the video view first, then the player; either step is skipped until it has been
     * captured.
     */
    public void pausePlayer() {
        try {
            if (videoView != null) {
                videoView.onPause();
            }
            if (player != null) {
                //暂停视频
                player.pause();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Unlike pausePlayer this has no catch of its own; both callers shown, togglePause and
     * transformPage, wrap it in one.
     */
    public void resumePlayer() {
        if (videoView != null) {
            videoView.onResume();
        }
        if (player != null) {
            //恢复播放
            player.resume();
        }
    }

    /**
     * Reads the player field when it runs and starts only if it still is info.txVodPlayer, so
     * nothing starts if the page changed during the delay.
     */
    private void startPlaying(PlayerInfo info) {
        if (player != null && player == info.txVodPlayer) {
            player.setAutoPlay(true);
            player.startPlay(info.playURL);
            NativeLog.debug("telecom_vrbt", TAG + " -> transformPage -> mTXVodPlayer.startPlay");
            info.isPreparingPlay = false;
        }
    }

    /**
     * Only loads while the first page is shown; on any other page it just ends the loading state.
     * Without a network connection it shows the default layout and ends the loading state at once.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {
        try {
            if (currentPosition != 0) {
                refreshLayout.finishLoadMore();
                return;
            }
            /* 网络异常处理布局 */
            if (!NetworkUtil.isConnected(mContext)) {
                showDefaultLayout();
                refreshLayout.finishLoadMore();
                return;
            }
            // Restores the adapter if the pager has none, before the request whose results
            // appendItems adds.
            if ((mViewPagerPlayers != null) && (mViewPagerPlayers.getAdapter() == null)) {
                mViewPagerPlayers.setAdapter(adapter);
            }
            hideDefaultLayout();
            //请求数据
            loadVrbtList();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Only a page settled exactly at offset 0 is handled; pages that are mid-swipe or off
        // screen return at once.
        if (position != 0F) {
            return;
        }
        try {
            coverImage = page.findViewById(R.id.iv_cover);
            //播放器容器
            RelativeLayout layoutContainer = page.findViewById(R.id.fl_player_container);
            if (layoutContainer == null) {
                return;
            }
            coverImage = page.findViewById(R.id.iv_cover);
            // The player view must be the container's first child; any other view leaves playback
            // untouched.
            View view = layoutContainer.getChildAt(0);
            if (view instanceof TXCloudVideoView) {
                videoView = ((TXCloudVideoView) view);
                //执行播放
                PlayerInfo info = adapter.findPlayer(currentPosition);
                if (info != null) {
                    player = info.txVodPlayer;
                    // A player with no playable duration that is not already preparing gets a
                    // fresh start; otherwise it is resumed.
                    if ((player.getPlayableDuration() <= 0F) && (!info.isPreparingPlay)) {
                        long delayMillis = 0L;
                        // Devices flagged by DeviceInfo wait 1500 ms, and startPlaying then checks
                        // that the player still belongs to this page.
                        if (DeviceInfo.needsPlayDelay()) {
                            delayMillis = 1500L;
                        }
                        videoView.postDelayed(() -> startPlaying(info), delayMillis);
                    } else {
                        //重置参数
                        info.isPreparingPlay = false;
                        //恢复视频
                        resumePlayer();
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
