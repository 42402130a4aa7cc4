/*
 * Home screen of the dance feature: a horizontal "new this week" list above category tabs, where
 * each tab's page is a DanceListFragment in a ViewPager. setupFragmentComponent injects the
 * presenter. initData then asks the presenter for the weekly abilities and the categories, and the
 * presenter answers through showAbilityStyles and showCategories. An empty list in either callback
 * means failure and shows a toast instead. The search, custom-video and more buttons open other
 * activities. The more button and weekly item clicks first put the loaded weekly list into
 * UserSession.
 */
package com.android.photo.xjxx.app.dance.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import analytics.ActionLogger;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.NewDanceWeeklyAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ItabData;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.app.dance.list.DanceListFragment;
import com.android.photo.xjxx.app.importvideo.ImportVideoActivity;
import com.android.photo.xjxx.app.search.SearchActivity;
import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;

import app.common.UserSession;

import dancehome.DanceHomeModule;
import dancehome.DanceHomeView;

import guideview.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import tab.TabFragmentFactory;

import app.support.GuideLogger;
import com.jess.arms.di.component.AppComponent;

public class DanceHomeFragment extends BaseFragment<DanceHomePresenter> implements DanceHomeView,TabFragmentFactory, ViewPager.OnPageChangeListener{

    @BindView(R.id.mine_coordinator)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rv_week_new)
    RecyclerView mRvNewDanceWeekly;
    @BindView(R.id.tab_list)
    TabHorizontalScrollView mTabListView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * The same list object is given to the tab view in initTabs. showCategories refills it in
     * place, and onTabSelected indexes into it by tab position.
     */
    List<ItabData> tabDataList = new ArrayList<>();
    private ListTabCategory selectedCategory;
    /**
     * Holds the latest weekly list. It starts empty, so pressing "more" before a load finishes
     * puts an empty list into UserSession.
     */
    List<AiAbilityStyleInfo> weeklyAbilityList = new ArrayList<>();

    public static DanceHomeFragment newInstance() {
        DanceHomeFragment fragment = new DanceHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns without doing anything if the views are not yet bound or the fragment is detached.
     * The tabs are then lost until showCategories runs again. Text size 14 is used for both normal
     * and selected tabs, and the 14dp side padding is converted to pixels.
     */
    private void initTabs() {
        if (mTabListView == null || getActivity() == null) {
            return;
        }
        mTabListView.setTabStripFade(true);
        mTabListView.setTabSize(14);
        mTabListView.setSelectTabSize(14);
        mTabListView.setTabLeftRightPadding(DensityUtil.dp2px(mContext, 14.0F));
        mTabListView.setTabStripSize(R.drawable.shape_f7f8fc_radius_16, R.drawable.shape_66eded_radius_16);
        mTabListView.setOnPageChangeListener(this);
        mTabListView.hideAllTabs();
        mTabListView.setTabMarginRight(12);
        // Starts on index 0. Passing this as the factory makes the tab view call createFragment
        // for each tab's page.
        mTabListView.setTabData(tabDataList, 0, mViewPager, getChildFragmentManager(), this);
    }

    /**
     * The list is stored before the null check. Click handlers and the "more" button therefore see
     * the newest data even when the RecyclerView is not bound. Each call creates a new layout
     * manager and adapter.
     */
    private void setupWeeklyList(@NonNull List<AiAbilityStyleInfo> abilities) {
        weeklyAbilityList = abilities;
        if (mRvNewDanceWeekly == null) {
            return;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRvNewDanceWeekly.setLayoutManager(layoutManager);
        mRvNewDanceWeekly.setNestedScrollingEnabled(false);
        mRvNewDanceWeekly.setHasFixedSize(true);

        NewDanceWeeklyAdapter adapter = new NewDanceWeeklyAdapter(getContext(), abilities);
        adapter.setOnItemClickListener((data, pos) -> onWeeklyItemClick(data, pos));
        mRvNewDanceWeekly.setAdapter(adapter);
    }

    /**
     * The whole weekly list goes through UserSession, while only the clicked item goes in the
     * intent. data_has_more false tells the next screen there is no further page.
     */
    private void onWeeklyItemClick(AiAbilityStyleInfo info, int position) {
        UserSession.getInstance().setStyleList(weeklyAbilityList);
        Intent intent = new Intent(getActivity(), DanceProduceActivity.class);
        intent.putExtra("data", info);
        intent.putExtra("data_has_more", false);
        startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If injection did not happen, mPresenter is null and neither request is sent, so the
        // screen stays empty. The category query is sent with id 119.
        if (mPresenter != null) {
            mPresenter.loadWeeklyAbilities();
            mPresenter.loadTabCategories(119);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onTabSelected(int position) {
        // position must be a valid index into tabDataList, or get throws
        // IndexOutOfBoundsException.
        ItabData itabData = tabDataList.get(position);
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("category_id",itabData.getId()));
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public Fragment createFragment(int type, int res, String title, ItabData nodeData) {
        DanceListFragment fragment = DanceListFragment.newInstance(res);
        return fragment;
    }

    @Override
    public void showAbilityStyles(@NonNull List<AiAbilityStyleInfo> abilities) {
        // The presenter sends an empty list on a network error or a bad response, so this branch
        // is the failure path. The weekly list already shown is left as it was.
        if (abilities.isEmpty()) {
            GuideLogger.getInstance().showToast(getString(R.string.loading_failed));
        } else {
            setupWeeklyList(abilities);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Creates a new component on each call. The module wraps this fragment as the
        // DanceHomeView, and injectFragment sets mPresenter.
        DanceHomeComponentImpl.builder().setAppComponent(appComponent).setDanceHomeModule(new DanceHomeModule(this)).build().injectFragment(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_home_dance, container, false);
    }

    @Override
    public void showCategories(@NonNull List<ListTabCategory> list) {
        // A non-empty list replaces tabDataList's contents in place, so the list object handed to
        // setTabData stays the same. On an empty list the old tabs remain and only a toast shows.
        if (list.size() > 0) {
            tabDataList.clear();
            tabDataList.addAll(list);
            selectedCategory = list.get(0);
            initTabs();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.get_category_list_fail));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Delegates to the default onError in DanceHomeView, with no extra handling here.
        DanceHomeView.super.onError(throwable);
    }

    @OnClick({R.id.rl_search, R.id.rl_custom_video, R.id.iv_more})
    public void onClick(View view) {
        // Dispatches on the clicked view's id. An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.rl_search:
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "image_dance_search"));
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("from_type", 1);
                startActivity(intent);
                break;
            case R.id.rl_custom_video:
                intent = new Intent(getActivity(), ImportVideoActivity.class);
                // The custom-video flow gets a style object with fixed ability, id and type
                // values, not one taken from the loaded lists.
                AiAbilityStyleInfo aiAbilityStyleInfo = new AiAbilityStyleInfo();
                aiAbilityStyleInfo.setAbilityId(102);
                aiAbilityStyleInfo.setId(1869);
                aiAbilityStyleInfo.setType(25);
                intent.putExtra("data", aiAbilityStyleInfo);
                startActivity(intent);
                break;
            case R.id.iv_more:
                // Like a weekly item click, this passes the list through UserSession. Only the
                // title and a source code of 3 go in the intent.
                UserSession.getInstance().setStyleList(weeklyAbilityList);
                Intent intent1 = new Intent(getActivity(), AbilityListActivity.class);
                intent1.putExtra("data_title", getString(R.string.update_weekly));
                intent1.putExtra("data_from", 3);
                startActivity(intent1);
                break;
        }
    }
}
