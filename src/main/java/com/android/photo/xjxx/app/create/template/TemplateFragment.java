/*
 * Shows a list of templates laid out by HackGridLayoutManager, with pull-to-refresh and load-more,
 * and opens the template production screen when one is tapped. setupFragmentComponent injects the
 * TemplatePresenter and readArguments passes the category id to it. initData builds the
 * RecyclerView around the presenter's template list before asking for the first page. The
 * presenter answers through showTemplates, onError and finishRefresh, which swap between the list
 * and the empty view and stop the refresh layout's spinners, while refresh, load-more and the
 * retry button call back into the presenter.
 */
package com.android.photo.xjxx.app.create.template;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.TemplateAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.TemplateInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.create.produce.TemplateProduceActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.support.NativeLog;

import java.util.List;

import di.TemplateModule;
import di.ITemplateView;

import org.simple.eventbus.EventBus;

import refreshapi.RefreshLayoutRef;
import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;


import analytics.ActionLogger;

import event.ActivityEvent;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class TemplateFragment extends BaseFragment<TemplatePresenter> implements ITemplateView, RefreshListener, LoadMoreListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.cl_root)
    RelativeLayout mClRootView;
    /**
     * Category id sent to the presenter. The value 21 is kept only when no saved state exists,
     * since a saved Bundle without "data" gives 1 instead.
     */
    private int type = 21;
    /**
     * Where the fragment is shown. The default, 1, gets the bottom padding in initData.
     */
    private int dataFrom = 1;
    private TemplateAdapter adapter;

    @Override
    public void readArguments(@androidx.annotation.Nullable Bundle savedInstanceState) {
        // Values come from savedInstanceState, not getArguments(). On a first launch the bundle is
        // null and both fields keep their initial values.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("data", 1);
            dataFrom = savedInstanceState.getInt("data_from", 1);
        }
        // Runs whether or not saved state was read, so the presenter gets type even when it still
        // holds its initial value.
        if (mPresenter != null) {
            mPresenter.setCategoryId(type);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the template component from the app component and a TemplateModule wrapping this
        // fragment as the view, then injects this fragment's fields, which is how mPresenter gets
        // its value.
        TemplateComponent
                .builder()
                .setComponent(appComponent)
                .setModule(new TemplateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_template, container, false);
    }

    @Override
    public void initData(@androidx.annotation.Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // The default view is hidden before the first page is requested.
        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            mPresenter.refresh();
        }
        // Only dataFrom 1, which is also the default, adds the bottom padding built from 50.0F by
        // ArmsUtils.dip2px.
        if (dataFrom == 1) {
            mClRootView.setPadding(0, 0, 0, ArmsUtils.dip2px(GlobalApp.getAppContext(), 50.0F));
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager mgr = new HackGridLayoutManager(getActivity(), 2);
        mgr.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(mgr);
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself when items change.
        rvVideos.setHasFixedSize(true);
        // This fragment serves as both the refresh and the load-more listener, so the two gestures
        // land in onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The adapter is built on mPresenter.getTemplateList() with no null check on mPresenter, so mPresenter must be set
        // before this runs.
        adapter = new TemplateAdapter(getActivity(), mPresenter.getTemplateList());
        rvVideos.setAdapter(adapter);
        // Forwards taps to onItemClick. The lambda's adapter parameter shadows the field of the
        // same name.
        adapter.setListener((adapter, view, data, position) -> onItemClick(adapter, view, data, position));
    }

    /**
     * Logs a page_click with biz_type 4 and the template id, then opens TemplateProduceActivity
     * with a style holding the TemplateInfo under "data". Any exception is printed and the click is dropped.
     */
    private void onItemClick(TemplateAdapter adapter, View view, TemplateInfo data, int position) {
        try {
            NativeLog.debug("robin", TAG + " -> click type : " + data.getType());
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "MainActivity")
                    .buildProperties("click_location", "create_template_new")
                    .buildProperties("biz_id", data.getId())
                    .buildProperties("biz_type", 4));
            Intent intent = new Intent(getActivity(), TemplateProduceActivity.class);
            // TemplateProduceActivity reads a style that carries the template.
            AiAbilityStyleInfo style = new AiAbilityStyleInfo();
            style.setTemplateInfo(data);
            intent.putExtra("data", style);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null, non-empty page hides the empty view and goes to the adapter along with
     * clickCount and isDefault. A null or empty page shows the empty_content text instead. Both
     * spinners are stopped in either case.
     */
    @Override
    public void showTemplates(int startId, List<TemplateInfo> data, int clickCount, int isDefault) {
        if(null != data && !data.isEmpty()){
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            adapter.updateData(data, clickCount, isDefault);
        }else if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.empty_content));
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed load shows the same empty view as an empty page, then stops both spinners.
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.empty_content));
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * r0 calls mPresenter.refresh() and e0 calls mPresenter.loadTemplates(). Both hide llDefault first, even when mPresenter
     * is null.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {
        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {
        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            mPresenter.loadTemplates();
        }
    }

    /**
     * A pageFinished value of false puts the layout into its no-more-data state, so further pulls
     * do not trigger onLoadMore. A value of true only ends the current spinners.
     */
    @Override
    public void finishRefresh(boolean pageFinished) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!pageFinished) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void loadAd(int binder_id) {
        // Posts an ActivityEvent to the default EventBus, tagged with MainActivity's simple name,
        // the binder id and the hosting activity.
        EventBus.getDefault().post(new ActivityEvent(MainActivity.class.getSimpleName(), binder_id, getActivity()));
    }

    @OnClick({R.id.ll_default, R.id.btn_refresh})
    public void onViewClicked(View view) {
        // Both ll_default and btn_refresh are bound to this method, but only btn_refresh acts; a
        // tap on ll_default does nothing.
        int id = view.getId();
        if (id == R.id.btn_refresh) {
            if (mPresenter != null) {
                // The default view is hidden only when a presenter exists to run the refresh.
                llDefault.setVisibility(View.GONE);
                mPresenter.refresh();
            }
        }
    }
}
