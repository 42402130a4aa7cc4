/*
 * Shows three fixed category tabs over a pager, or a default layout with a refresh button when
 * there is no network. initData and the refresh button both check connectivity first. Only when
 * connected do they hide the default layout and call loadTabs, which hands the tab list, the pager
 * and the child fragment manager to the tab view. This fragment is passed as the factory whose
 * createFragment builds each page as a VrbtListFragment for that tab's category.
 */
package com.android.photo.xjxx.app.operator;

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

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.entity.ItabData;
import com.android.photo.xjxx.widget.CustomViewPager;
import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.efs.sdk.base.core.util.NetworkUtil;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class VrbtCategoryFragment extends BaseFragment implements TabFragmentFactory {

    @BindView(R.id.tab_listView)
    TabHorizontalScrollView mViewTabList;

    @BindView(R.id.vp_pager)
    CustomViewPager mViewPager;

    @BindView(R.id.ll_default)
    LinearLayout mLayoutDefault;

    /**
     * Builds the three tabs anew on every call, so a load after a refresh tap passes a fresh list
     * to setTabData.
     */
    private void loadTabs() {
        List<ItabData> tabList = new ArrayList<>(3);
        ListTabCategory tabData1 = new ListTabCategory(1, "\u70ed\u95e8");
        ListTabCategory tabData2 = new ListTabCategory(2, "\u98ce\u666f");
        ListTabCategory tabData3 = new ListTabCategory(3, "\u7f8e\u98df");
        tabList.add(tabData1);
        tabList.add(tabData2);
        tabList.add(tabData3);

        List<ItabData> list = new ArrayList<>();
        list.addAll(tabList);

        mViewTabList.setTabStripFade(true);
        mViewTabList.hideAllTabs();

        mViewTabList.setOnPageChangeListener(setOnPageChangeListener());
        // The child fragment manager is passed because the page fragments live inside this
        // fragment rather than inside the activity.
        mViewTabList.setTabData(list, 1, mViewPager, getChildFragmentManager(), this);
    }

    /**
     * Returns a listener whose callbacks all do nothing; it is still installed on the tab view
     * before setTabData.
     */
    private ViewPager.OnPageChangeListener setOnPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

    @Nullable
    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_vrbt_category, viewGroup, false);
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a connection the tabs are never loaded and only the default layout shows, until
        // a later tap on refresh finds the network up.
        if (NetworkUtil.isConnected(getContext())) {
            mLayoutDefault.setVisibility(View.GONE);
            loadTabs();
        } else {
            mLayoutDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public boolean useDefaultStyle() {
        return false;
    }

    @OnClick(R.id.btn_refresh)
    public void onViewClicked() {
        // While still offline the tap does nothing and the default layout stays visible.
        if (NetworkUtil.isConnected(getContext())) {
            mLayoutDefault.setVisibility(View.GONE);
            loadTabs();
        }
    }

    @Override
    public Fragment createFragment(int position, int id, String category, ItabData tabData) {
        return VrbtListFragment.newInstance(category, position);
    }

    @Override
    public void onTabSelected(int position) {

    }
}
