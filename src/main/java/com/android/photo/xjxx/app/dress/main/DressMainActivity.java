/*
 * Screen showing a strip of category tabs over a ViewPager of DressListFragment pages. onCreate
 * runs a security check first. initData shows the title and, when online, asks the presenter for
 * categories for dataId. The categories come back through showCategories, which fills tabItems and
 * builds the tabs. Page changes look up the category in the presenter's list and log a tab-click
 * action. Event bus handlers show or hide the free-clothes entry, leave the screen when another
 * tab is requested, and finish it when NativeActivityHelper says not to stay.
 */
package com.android.photo.xjxx.app.dress.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import analytics.ActionLogger;

import security.SecurityChecker;

import app.support.NativeLog;
import app.support.NativeActivityHelper;
import app.support.NativeViewHelper;
import app.support.GuideLogger;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.ItabData;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.dress.list.DressListFragment;
import com.android.photo.xjxx.app.replace.free.FreeClothesActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.efs.sdk.base.core.util.NetworkUtil;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import event.EventMessage;
import event.ScrollVisibilityEvent;
import event.ShowMyTabEvent;

import tab.TabFragmentFactory;

import dressmain.DressMainModule;
import dressmain.DressMainViewContract;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class DressMainActivity extends BaseActivity<DressMainPresenter> implements DressMainViewContract, TabFragmentFactory, ViewPager.OnPageChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;
    private int dataId;
    /**
     * The categories handed to the tab view; filled only by showCategories.
     */
    List<ItabData> tabItems = new ArrayList<>();
    private ListTabCategory selectedCategory;
    @BindView(R.id.tab_listView)
    TabHorizontalScrollView mTabListView;
    @BindView(R.id.vp_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_free_clothes)
    LinearLayout mLlFreeClothes;
    @BindView(R.id.ll_default)
    LinearLayout mLayoutDefault;

    /**
     * Binds tabItems with tab 0 selected, the pager, the fragment manager and this activity as
     * fragment factory. It logs a click for the selected category and hides the strip when there
     * are zero or one tabs.
     */
    private void setupTabs() {
        if(null != mTabListView){
            mTabListView.setTabStripFade(true);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(30);
            mTabListView.setTabData(tabItems, 0, mViewPager, getSupportFragmentManager(), this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.hideAllTabs();
            if(selectedCategory != null) reportTabClick(selectedCategory.getId());
            if(tabItems.size() <= 1) mTabListView.setVisibility(View.GONE);
        }
    }

    private void reportTabClick(int tabId) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type","show_more_list")
                .buildProperties("category_id",tabId));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component and a module that holds this
        // activity as the view, then injects the presenter.
        DaggerDressMainComponent
                .builder()
                .appComponent(appComponent)
                .repositoryModule(new DressMainModule(this))
                .build()
                .inject(this);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // title and dataId come from getIntentData. When offline it shows the default layout and
        // skips the request; the refresh button retries later.
        tvTitle.setText(title);
        if(!NetworkUtil.isConnected(this)){
            mLayoutDefault.setVisibility(View.VISIBLE);
        }else{
            mLayoutDefault.setVisibility(View.GONE);
            if(mPresenter != null) mPresenter.loadTabCategories(dataId);
        }
    }

    public void onTabChanged(int position) {

    }

    @Override
    public void getIntentData(Bundle arguments) {
        // A missing "data_title" leaves title null and a missing "data_id" gives 0, the Bundle
        // defaults. Any exception, such as null arguments, is printed, and the fields keep their
        // defaults.
        try {
            title = arguments.getString("data_title");
            dataId = arguments.getInt("data_id");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Fragment createFragment(int index, int position, String title, ItabData data) {
        // Only the position is passed on; index, title and data are ignored.
        return DressListFragment.newInstance(position);
    }

    @Override
    public void showCategories(List<ListTabCategory> categories) {
        // A non-empty list replaces the tab items and selects the first category. A null or empty
        // list only shows a toast and leaves the existing tabs alone.
        if(categories != null && categories.size() > 0){
            tabItems.clear();
            tabItems.addAll(categories);
            selectedCategory = categories.get(0);
            setupTabs();
        }else {
            GuideLogger.getInstance().showToast(getString(R.string.get_category_list_fail));
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dress_main;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onError(Throwable e) {
        DressMainViewContract.super.onError(e);
    }

    @OnClick({R.id.iv_back, R.id.btn_refresh, R.id.ll_free_clothes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // 重新请求网络
                if(mPresenter != null){
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.loadTabCategories(dataId);
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_free_clothes:
                // Logs the click with fixed ability and style ids, then opens FreeClothesActivity
                // with a style info built from those same ids under the "data" extra.
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "diy_clothes")
                        .buildProperties("ability_id",73)
                        .buildProperties("ability_style_id",961));
                Intent intent = new Intent(DressMainActivity.this, FreeClothesActivity.class);
                AiAbilityStyleInfo freeClothesInfo = new AiAbilityStyleInfo();
                freeClothesInfo.setId(961);
                freeClothesInfo.setAbilityId(73);
                freeClothesInfo.setType(EnumAIAbilityType.AI穿搭.getValue());
                freeClothesInfo.setStyleName(getString(R.string.free_clothes));
                intent.putExtra("data",freeClothesInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        NativeLog.debug("kai", "onPageSelected" + i);
        // Ignores positions outside the presenter's current list. The tabs were built from
        // tabItems, which showCategories filled with the same contents.
        if(mPresenter == null || i < 0 || mPresenter.getTabCategories() == null || mPresenter.getTabCategories().size() <= i) return;
        selectedCategory = mPresenter.getTabCategories().get(i);
        reportTabClick(selectedCategory.getId());
    }
    @Override
    public void onPageScrollStateChanged(int i) {

    }
    /**
     * 根据事件显示或隐藏免费换装入口
     */
    @Subscriber
    public void onEventMainThread(ScrollVisibilityEvent event){
        // Shows the free-clothes entry when the event is visible and hides it otherwise;
        // exceptions are printed rather than thrown.
        if(event == null) return;
        try {
            NativeLog.debug("kai", TAG + " -> ShowVipHintEvent : " );
            if(event.isVisible()){
                NativeViewHelper.showView(this,mLlFreeClothes);
            }else{
                NativeViewHelper.hideView(this,mLlFreeClothes);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Subscriber
    public void onEventMainThread(ShowMyTabEvent event){
        NativeLog.debug("kai", TAG + " -> ShowMyTabEvent");
        if(event != null){
            // Any non-zero tab request closes this screen.
            if(event.getTab() != 0){
                onBackPressed();
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When verification fails, the process is ended with System.exit before the screen is
        // used.
        if(!SecurityChecker.verify(this)){
            System.exit(0);
            finish();
            return;
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage event){
        if(event!=null){
            // Any EventMessage closes the screen unless NativeActivityHelper says it should stay.
            if (!NativeActivityHelper.shouldStay(this)){
                finish();
            }
        }
    }
}
