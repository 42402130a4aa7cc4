/*
 * Shows the category tabs of an ability list. readArguments takes the category id, source and
 * ability type; initData then either shows the offline layout or asks the presenter to load
 * categories. showCategories fills tabs and sets up the tab strip, which creates one
 * AbilityListFragment per tab through createFragment. The first loaded category and each later
 * page change are logged as tab_click events. The presenter arrives through
 * setupFragmentComponent, and every presenter call checks it for null first.
 */
package com.android.photo.xjxx.app.abilitylist.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import tab.TabFragmentFactory;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.entity.ItabData;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.abilitylist.list.AbilityListFragment;
import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.efs.sdk.base.core.util.NetworkUtil;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;
import app.support.NativeLog;

import contract.AbilityHomeView;
import contract.FragmentModule;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class AbilityHomeListFragment extends BaseFragment<AbilityHomeListPresenter> implements AbilityHomeView, TabFragmentFactory, ViewPager.OnPageChangeListener {

    @BindView(R.id.tab_listView)
    TabHorizontalScrollView mTabListView;

    @BindView(R.id.vp_pager)
    ViewPager mViewPager;

    @BindView(R.id.ll_default)
    LinearLayout mLayoutDefault;

    /**
     * The tab strip receives this list in setTabData; each successful load clears it and refills
     * it.
     */
    List<ItabData> tabs = new ArrayList<>();
    private int categoryId;
    private int fromSource;
    private int abilityType;
    /**
     * Set to the first category after a load and to the page's category on each page change; it is
     * used only for logging.
     */
    private ListTabCategory selectedCategory;


    @Override
    public void onError(Throwable throwable) {
        AbilityHomeView.super.onError(throwable);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ability_home_list, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 无网络时显示默认布局
        if (!NetworkUtil.isConnected(getContext())) {
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.loadCategories(categoryId);
            }
        }
    }

    private void setupTabs() {
        if (mTabListView != null) {
            mTabListView.setTabStripFade(true);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(30);
            // Tabs start at index 0, and passing this as the factory makes the strip call
            // createFragment for each tab.
            mTabListView.setTabData(tabs, 0, mViewPager, getChildFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.hideAllTabs();
            // 展示当前列表的埋点
            if (selectedCategory != null) {
                trackCategoryClick(selectedCategory.getId());
            }
            // A single category still shows its list page, but the strip is hidden because there
            // is nothing to switch between.
            if (tabs.size() <= 1) {
                mTabListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTabSelected(int index) {
    }


    private void trackCategoryClick(int id) {
        ActionLogger.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("tab_click")
                        .buildProperties("tab_type", "show_more_list")
                        .buildProperties("category_id", id));
    }

    @Override
    public void showCategories(List<ListTabCategory> categoryList) {
        // 展示列表
        if (categoryList != null && categoryList.size() > 0) {
            tabs.clear();
            tabs.addAll(categoryList);
            // Index 0 matches the start index given to setTabData, so the logged category is the
            // one on screen.
            selectedCategory = categoryList.get(0); // 加载完了手动埋点第一个
            setupTabs();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.get_category_list_fail));
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Each call builds a new component; the FragmentModule wraps this fragment as the
        // presenter's view.
        AbilityHomeComponent
                .builder()
                .appComponent(appComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_refresh, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Refresh hides the offline layout and reloads without checking connectivity
                // again; a tap on ll_default falls to default and does nothing.
                if (mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.loadCategories(categoryId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void readArguments(Bundle bundle) {
        // A null bundle throws NullPointerException, which is caught, so all three fields stay 0.
        try {
            this.categoryId = bundle.getInt("data_id", 0);
            this.fromSource = bundle.getInt("data_from", 0);
            this.abilityType = bundle.getInt("data_type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public Fragment createFragment(int index, int id, String name, ItabData itabData) {
        // index, name and itabData are ignored; each page gets only the tab id plus this screen's
        // source and ability type.
        return AbilityListFragment.newInstance(id, fromSource, abilityType);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        NativeLog.debug("alex", "onPageSelected" + position);
        // Positions are mapped through the presenter's list, which holds the same categories as
        // tabs after a successful load; with 3 categories, position 3 fails the size check and
        // nothing is logged.
        if (mPresenter != null && position >= 0 && mPresenter.getCategoryList() != null && mPresenter.getCategoryList().size() > position) {
            this.selectedCategory = mPresenter.getCategoryList().get(position);
            trackCategoryClick(selectedCategory.getId());
        }
    }
}
