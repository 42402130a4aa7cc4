/*
 * Hosts the AI creation home screen: up to three function cards above category tabs that switch
 * list pages in a ViewPager. initData binds the cards and then asks the presenter for categories
 * and abilities. The presenter answers on the main thread through showCategories and
 * showAbilities. showCategories copies the categories into tabDataList and builds the tabs, with
 * this fragment as the factory for each tab's list page. showAbilities fills the cards by position
 * and wires each card's click to open the maker screen for the ability's type.
 */
package com.android.photo.xjxx.app.aicreate.home;

import aicreatehome.AiCreateHomeView;
import aicreatehome.AiCreateHomeViewModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.AiCreateAbilityInfo;
import com.android.photo.xjxx.api.model.entity.ItabData;
import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.aicreate.list.AiCreateListFragment;
import com.android.photo.xjxx.app.photovideo.VideoMakeActivity;
import com.android.photo.xjxx.app.textphoto.PhotoMakeActivity;
import com.android.photo.xjxx.app.textvideo.TextMakeVideoActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.bramerel.xjxx.R;

import guideview.DensityUtil;
import analytics.ActionLogger;
import tab.TabFragmentFactory;
import app.support.GuideLogger;
import app.support.NativeLog;

import java.util.ArrayList;
import java.util.List;

public class AiCreateHomeFragment extends BaseFragment<AiCreateHomePresenter>
        implements AiCreateHomeView, TabFragmentFactory,
        ViewPager.OnPageChangeListener {

    // ==================== Tab列表 ====================
    @BindView(R.id.tab_list_ai_create)
    TabHorizontalScrollView mTabListView;
    @BindView(R.id.view_pager_ai_create)
    ViewPager mViewPager;

    // ==================== 按钮区功能卡片 ====================
    @BindView(R.id.rl_function_1)
    RelativeLayout mRlFunction1;
    @BindView(R.id.rl_function_2)
    RelativeLayout mRlFunction2;
    @BindView(R.id.rl_function_3)
    RelativeLayout mRlFunction3;
    @BindView(R.id.iv_function_icon_1)
    ImageView mIvFunctionIcon1;
    @BindView(R.id.iv_function_icon_2)
    ImageView mIvFunctionIcon2;
    @BindView(R.id.iv_function_icon_3)
    ImageView mIvFunctionIcon3;
    @BindView(R.id.tv_function_name_1)
    TextView mTvFunctionName1;
    @BindView(R.id.tv_function_name_2)
    TextView mTvFunctionName2;
    @BindView(R.id.tv_function_name_3)
    TextView mTvFunctionName3;
    /**
     * Only the first card has a description view; cards two and three get no tip.
     */
    @BindView(R.id.tv_function_tip_1)
    TextView mTvFunctionTip1;

    /**
     * Filled only by showCategories. onTabSelected indexes into it directly, so positions here
     * match tab positions.
     */
    List<ItabData> tabDataList = new ArrayList<>();

    /**
     * 按钮区功能数据
     */
    List<AiAbilityStyleInfo> abilityStyleList = new ArrayList<AiAbilityStyleInfo>();

    /**
     * 按钮区功能卡片引用列表
     */
    private List<AiCreateFunctionCard> functionCards = new ArrayList<>();

    // ==================== 当前状态 ====================
    private ListTabCategory currentCategory;

    // ==================== 参数 ====================
    private int pageSize = 130;

    /**
     * The arguments Bundle is empty, and nothing here reads it.
     */
    public static AiCreateHomeFragment newInstance() {
        AiCreateHomeFragment fragment = new AiCreateHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_ai_create, container, false);
    }

    /**
     * This must run before the abilities result arrives, because showAbilities fills only as many
     * cards as this list holds. Clearing first means a second call still leaves three cards, not
     * six. Cards two and three get no description view, so setDesc on them does nothing.
     */
    private void bindFunctionCards() {
        functionCards.clear();

        functionCards.add(new AiCreateFunctionCard.Builder()
                .setNameView(mTvFunctionName1)
                .setIconView(mIvFunctionIcon1)
                .setDescView(mTvFunctionTip1)
                .setRootLayout(mRlFunction1)
                .build());

        functionCards.add(new AiCreateFunctionCard.Builder()
                .setNameView(mTvFunctionName2)
                .setIconView(mIvFunctionIcon2)
                .setRootLayout(mRlFunction2)
                .build());

        functionCards.add(new AiCreateFunctionCard.Builder()
                .setNameView(mTvFunctionName3)
                .setIconView(mIvFunctionIcon3)
                .setRootLayout(mRlFunction3)
                .build());
    }

    /**
     * Returns without building tabs when the tab view is not bound or the fragment has no
     * activity, leaving tabDataList filled but not shown.
     */
    private void setupTabs() {
        if (mTabListView == null || getActivity() == null) {
            return;
        }

        // 显示Tab区域
        mTabListView.setVisibility(View.VISIBLE);

        mTabListView.setTabStripFade(true);
        mTabListView.setTabSize(14);
        mTabListView.setSelectTabSize(14);
        mTabListView.setTabLeftRightPadding(DensityUtil.dp2px(mContext, 14.0F));
        mTabListView.setTabStripSize(R.drawable.shape_white_radius_16, R.drawable.shape_66eded_radius_16);
        // This fragment receives the tab and page callbacks; onTabSelected is the only one that
        // does anything.
        mTabListView.setOnPageChangeListener(this);

        mTabListView.hideAllTabs();
        mTabListView.setTabMarginRight(12);

        // 设置Tab数据
        mTabListView.setTabData(
                tabDataList,
                0,
                mViewPager,
                getChildFragmentManager(),
                this
        );
    }

    /**
     * Each tab's page is a list fragment given the shared page size of 130 and the tab's position;
     * the category index, name and tab data are not used.
     */
    @Override
    public Fragment createFragment(int category_index, int position, String name, ItabData itabData) {
        return AiCreateListFragment.newInstance(pageSize, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int selectedpos) {
    }

    /**
     * Logs an ability_enter action carrying the selected category's id. The position indexes
     * tabDataList directly, so it must lie within the list that showCategories built.
     */
    @Override
    public void onTabSelected(int selectedpos) {
        ItabData selectedTab = tabDataList.get(selectedpos);
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("ability_enter").buildProperties("category_id", selectedTab.getId()));
    }

    /**
     * Pairs abilities and cards by index and stops at the shorter list. For example, five
     * abilities fill cards 0 to 2, while one ability fills only card 0 and leaves the others as
     * they were. An empty list returns at once, so the cards keep any earlier content. Each click
     * listener captures its own info, so a card opens the ability it shows.
     */
    @Override
    public void showAbilities(@NonNull List<AiCreateAbilityInfo> response) {
        List<AiCreateAbilityInfo> functionInfoList = response;
        NativeLog.debug("jordan", "functionInfoList: " + new Gson().toJson(functionInfoList));
        if (functionInfoList.isEmpty())
            return;
        for (int i = 0; i < functionInfoList.size() && i < functionCards.size(); i++) {
            AiCreateAbilityInfo info = functionInfoList.get(i);
            AiCreateFunctionCard card = functionCards.get(i);
            card.setName(info.getName());
            card.setDesc(info.getDescText());
            card.setCover(info.getCover());
            card.setOnItemClickListener(view -> onFunctionClick(info, view));
        }
    }

    private void onFunctionClick(AiCreateAbilityInfo info, View view) {
        startAbilityActivity(info);
    }

    /**
     * Chooses the maker screen from the ability's type and passes the ability id and name as the
     * data_id and data_title extras. Types other than the three handled cases open nothing. Any
     * exception thrown while resolving the type or starting the screen is caught and printed, and
     * no screen opens.
     */
    private void startAbilityActivity(AiCreateAbilityInfo ii) {
        try {
            Intent intent = null;
            EnumAIAbilityType type = EnumAIAbilityType.fromValue(ii.getType());
            switch (type) {
                case 文生视频:
                    intent = new Intent(getActivity(), TextMakeVideoActivity.class);
                    intent.putExtra("data_id", ii.getAbilityId());
                    intent.putExtra("data_title", ii.getName());
                    launchIntent(intent);
                    break;

                case 文生图:
                    intent = new Intent(getActivity(), PhotoMakeActivity.class);
                    intent.putExtra("data_id", ii.getAbilityId());
                    intent.putExtra("data_title", ii.getName());
                    launchIntent(intent);
                    break;

                case 图生视频:
                    intent = new Intent(getActivity(), VideoMakeActivity.class);
                    intent.putExtra("data_id", ii.getAbilityId());
                    intent.putExtra("data_title", ii.getName());
                    launchIntent(intent);
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the Dagger component from the app component and a view module wrapping this fragment;
     * inject then sets mPresenter, which initData needs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAiCreateHomeComponent
                .builder()
                .setAppComponent(appComponent)
                .setViewModule(new AiCreateHomeViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable e) {
        AiCreateHomeView.super.onError(e);
    }

    /**
     * A non-empty list replaces tabDataList, makes its first entry the current category and
     * rebuilds the tabs. An empty list keeps the previous tabs and only shows a toast. The
     * presenter also sends an empty list after a false flag or an error.
     */
    @Override
    public void showCategories(@NonNull List<ListTabCategory> response) {
        NativeLog.debug("jordan", "categoryList: " + new Gson().toJson(response));
        List<ListTabCategory> categoryList = response;
        if (categoryList.size() > 0) {
            tabDataList.clear();
            tabDataList.addAll(categoryList);
            currentCategory = categoryList.get(0);
            setupTabs();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.get_category_list_fail));
        }
    }

    /**
     * Public wrapper that starts an activity through the view interface's default launchActivity;
     * the ability click path uses it.
     */
    public void launchIntent(Intent intent) {
        AiCreateHomeView.super.launchActivity(intent);
    }

    /**
     * Both requests are skipped when no presenter was injected, but the cards are bound either
     * way.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 初始化功能卡片引用
        bindFunctionCards();

        // 加载分类Tab数据
        if (mPresenter != null) {
            mPresenter.loadCategories(pageSize);
            mPresenter.loadAbilities();
        }
    }
}
