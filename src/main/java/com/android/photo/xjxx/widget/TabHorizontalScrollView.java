/*
 * Combines a sliding tab strip, an underline view and a ViewPager into one tab header whose pages
 * are fragments built on demand by a TabFragmentFactory. Style values are read from XML attributes
 * in the constructor and pushed into the strip each time setTabData installs a new list of
 * ItabData items through setupPager. The inner TabPagerAdapter reads the outer titles, tabIds and
 * tabItems lists and keeps the fragments and savedStates lists indexed by page position. It
 * batches adds and removes into one transaction committed in finishUpdate. Page-change events from
 * the strip are relayed to an optional listener, and TabListAdapter renders the same items as text
 * entries with the current page highlighted.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import tab.TabFragmentFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.photo.xjxx.api.model.entity.ItabData;
import com.android.photo.xjxx.app.GlobalApp;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.bramerel.xjxx.R;

import java.util.ArrayList;
import java.util.List;

import app.support.ScreenMetrics;

public class TabHorizontalScrollView extends LinearLayout implements ViewPager.OnPageChangeListener {
    /**
     * Index of the page selected when setTabData runs; only an id match against currentCategoryId
     * changes it, so otherwise the previous value (0 at first) is kept.
     */
    private int currentItem=0;
    private PagerSlidingTabStrip slidingTab;
    private FragmentManager fragmentManager;
    private RelativeLayout tabContainer;
    private RelativeLayout rlTab;
    private LinearLayout llTab;
    private ImageView showAllTabsIcon;
    private ImageView hideAllTabsIcon;
    private RelativeLayout allTabsLayout;
    private RecyclerView allTabsRecycler;
    private TextView categoryHintView;
    private TabPagerAdapter pagerAdapter;
    private View underline;
    private ViewPager viewPager;
    /**
     * Saved fragment state per page position, written by destroyItem and restoreState; an entry is
     * null when the fragment was not added at removal time.
     */
    private ArrayList<Fragment.SavedState> savedStates = new ArrayList();
    /**
     * Live fragment per page position, null where the page has been destroyed; shared by
     * instantiateItem, destroyItem, saveState and restoreState.
     */
    private List<Fragment> fragments = new ArrayList();
    /**
     * titles, tabItems and tabIds are parallel lists filled from the same ItabData list, so index
     * i in each refers to the same tab.
     */
    private List<String> titles = new ArrayList();
    private List<ItabData> tabItems = new ArrayList();
    private List<Integer> tabIds = new ArrayList<>();

    /**
     * Optional external listener; every ViewPager callback this view receives from the strip is
     * forwarded to it when it is set.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Builds the fragment for each page in getItem and is also handed to the strip in setupPager.
     */
    private TabFragmentFactory tabCallBack;

    /**
     * 字体的大小
     */
    private int  tabTextSize;
    /**
     * Selected-tab text size in pixels, from attributes or setSelectTabSize, reapplied by
     * applyTabStyle.
     */
    private int selectTextSize;

/**
     * Text color of the tabs
     */
    private int  textColor;
    private int selectedTextColor;

    private int indicatorColor;
    private int tabBackgroundRes;
    /**
     * marginTop, marginLeft and marginBottom are pixel margins written into the ll_tab layout
     * params in initView.
     */
    private int indicatorHeight;
    private int marginTop;
    private int marginLeft;
    private int marginBottom;

    /**
     * Right padding in pixels for the last tab; the strip is told whether to use it through
     * lastItemPaddingRightEnabled.
     */
    private float lastItemPaddingRight;
    private float underlineHeight;
    private int underlineColor;
    private int tabShowOver;

    private boolean shouldExpand;
    private boolean lastItemPaddingRightEnabled;

    /**
     * 是否居中
     */
    private boolean itemGravityCenter;
    private boolean expandEnabled;

    /**
     * Last position reported by onPageSelected.
     */
    private int currentPosition;
    public TabHorizontalScrollView(Context context) {
        this(context, null);
    }

    public TabHorizontalScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The second argument of each TypedArray getter is the fallback used when the attribute is
     * absent, so an unset text color falls back to color_999 and an unset indicator height to 3dp
     * converted by dpToPx.
     */
    public TabHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取TypedArray实例
        TypedArray  mTypedArray = context.obtainStyledAttributes(attrs, com.android.photo.R.styleable.TabView);
        textColor = mTypedArray.getColor(7, getResources().getColor(R.color.color_999));
        selectedTextColor = mTypedArray.getColor(19, getResources().getColor(R.color.color_333));
        tabBackgroundRes = mTypedArray.getResourceId(6, R.color.transparent);
        indicatorColor = mTypedArray.getColor(1, 0);
        indicatorHeight = (int) mTypedArray.getDimension(2, ScreenMetrics.dpToPx(3.0F));
        tabTextSize = (int) mTypedArray.getDimension(21, ScreenMetrics.dpToPx(16.0F));
        selectTextSize = (int) mTypedArray.getDimension(20, ScreenMetrics.dpToPx(16.0F));
        marginTop = (int) mTypedArray.getDimension(17, 0.0F);
        marginLeft = (int) mTypedArray.getDimension(16, 0.0F);
        marginBottom = (int) mTypedArray.getDimension(14, 0.0F);
        lastItemPaddingRight = mTypedArray.getDimension(12, 0.0F);
        underlineHeight = mTypedArray.getDimension(23, 0.0F);
        underlineColor = mTypedArray.getColor(22, getResources().getColor(R.color.transparent));
        tabShowOver = mTypedArray.getInt(5, 0);
        lastItemPaddingRightEnabled = mTypedArray.getBoolean(10, false);
        shouldExpand = mTypedArray.getBoolean(8, false);
        itemGravityCenter = mTypedArray.getBoolean(11, false);
        expandEnabled = mTypedArray.getBoolean(0, false);
        // 回收 mTypedArray
        mTypedArray.recycle();
        // initView must run after the attributes are read because it applies marginTop, marginLeft
        // and marginBottom.
        initView(context);
    }

    /**
     * Inflates the layout with this view as parent and caches the child views; the margins are
     * written into the params object ll_tab already holds, which takes effect at its first layout.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.tab_horizontalview1, this);
        slidingTab = view.findViewById(R.id.tabs);
        tabContainer = view.findViewById(R.id.tab_container);
        underline = findViewById(R.id.underline);
        llTab = findViewById(R.id.ll_tab);
        rlTab = findViewById(R.id.rl_tab);
        showAllTabsIcon = findViewById(R.id.iv_show_all_tabs);
        hideAllTabsIcon = view.findViewById(R.id.icon_hide_all_tabs);
        allTabsLayout = findViewById(R.id.layout_all_tabs);
        allTabsRecycler = findViewById(R.id.rv_all_tabs);
        categoryHintView = findViewById(R.id.tv_all_category_hint);

        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTab.getLayoutParams();
        layoutParams.topMargin = marginTop;
        layoutParams.leftMargin = marginLeft;
        layoutParams.bottomMargin = marginBottom;
    }
    /**
     * 字体的大小
     *
     * @param textSize
     */
    public void setTabSize(int textSize) {
        // The converted size is stored as well as applied, so a later setupPager reapplies the
        // same size instead of the XML value.
        tabTextSize = ScreenMetrics.dpToPx(textSize);
        slidingTab.setTextSize(tabTextSize);
    }
    /**
     * 选中tab的字体大小
     *
     * @param textSize
     */
    public void setSelectTabSize(int textSize) {
        // Stored in selectTextSize for the same reason as setTabSize: applyTabStyle reapplies the
        // field on every setupPager.
        selectTextSize = ScreenMetrics.dpToPx(textSize);
        slidingTab.setSelectTextSize(selectTextSize);
    }


    /**
     * 选中tab的字体样式
     *
     * @param textFontBold
     */

    public void setSelectTypeface(int textFontBold) {
        slidingTab.setSelectTypeface(textFontBold);
    }

    /**
     * margin
     *
     */
    public void setTabMarginRight(int textcolor) {
        ((PagerSlidingTabStrip) getSlidingTab()).setTabMarginRight(textcolor);
    }
    public void setTabBackGround(int bg) {
        // bg is a color resource id, resolved through the application context rather than this
        // view's context.
        llTab.setBackgroundColor(GlobalApp.getAppContext().getResources().getColor(bg));

    }

    public void setTabBackground(int tabBackgroundRes) {
        // Only the view changes; the tabBackgroundRes field keeps the XML value, and applyTabStyle
        // sets that field's value on tabContainer again at the next setupPager.
        tabContainer.setBackgroundResource(tabBackgroundRes);
    }

    public void setTabLeftRightPadding(int padding) {
        slidingTab.setTabPaddingLeftRight(padding);
    }

    public void setCurrentItem(int item) {
        // Selects on the strip only; the currentItem field used by setupPager is not changed.
        slidingTab.setCurrentItem(item);
    }

    /**
     * 分类标题横向滚动显示
     */


    public void setTabData(@Nullable List<ItabData> data, int currentCategoryId, ViewPager containerView,
                           @NonNull FragmentManager fragmentManager, @NonNull TabFragmentFactory callBack) {
        // Returns before storing anything when the manager or factory is null; with null or empty
        // data the pager, factory and manager are stored but the previous tabs and adapter stay in
        // place.
        if (fragmentManager == null || callBack == null) {
            return;
        }
        // Any Throwable raised during setup is caught and printed, so a failure midway leaves the
        // lists and strip partly configured.
        try {
            this.viewPager = containerView;
            this.tabCallBack = callBack;
            this.fragmentManager = fragmentManager;
            if (data == null || data.isEmpty()) return;

            // Only the three parallel lists are cleared here; fragments and savedStates keep their
            // entries from earlier data.
            clearTabData();
            tabItems.addAll(data);
            for (int i = 0; i < data.size(); i++) {
                ItabData bean = data.get(i);
                titles.add(bean.getName());
                tabIds.add(bean.getId());
                // Example: ids 5, 8, 12 with currentCategoryId 8 set currentItem to 1; a negative
                // id or no match leaves currentItem as it was.
                if (currentCategoryId > -1 && currentCategoryId == bean.getId()) {
                    currentItem = i;
                }
            }
            setupPager();
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }


    /**
     * A new adapter is created on every call and set on the pager before the strip is attached to
     * that pager; the stored styles are then applied and the initial tab selected.
     */
    private void setupPager() {
        pagerAdapter = new TabPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        applyLastItemPadding();
        slidingTab.setViewPager(viewPager);
        applyTabStyle();
        slidingTab.setFadeEnabled(false);
        slidingTab.setCurrentItem(currentItem);
        slidingTab.setTabCallBack(tabCallBack);
    }

    private void clearTabData() {
        titles.clear();
        tabItems.clear();
        tabIds.clear();
    }

    /**
     * Removes the 50dp right padding that onPageSelected adds while the all-tabs layout is
     * visible, then hides that layout.
     */
    public void hideAllTabs() {
        slidingTab.setPadding(0, 0, 0, 0);
        allTabsLayout.setVisibility(View.GONE);
    }


    private void applyLastItemPadding() {
        slidingTab.setIsSetLastItemPaddingRight(lastItemPaddingRightEnabled);
        slidingTab.setLastItemPaddingRight((int) lastItemPaddingRight);
    }

    /**
     * Pushes every stored style field into the strip, registers this view for page changes, then
     * replaces the underline view's params and colors the underline and container.
     */
    private void applyTabStyle() {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        slidingTab.setItemGravityCenter(itemGravityCenter);
        slidingTab.setShowOver(tabShowOver);
        slidingTab.setShouldExpand(shouldExpand);
        slidingTab.setDividerColor(0);

        //设置底部长条的高度
        slidingTab.setUnderlineHeight((int) underlineHeight);
        //设置指示器的高度
        slidingTab.setIndicatorHeight(indicatorHeight);

        slidingTab.setTextSize(tabTextSize);
        slidingTab.setSelectTextSize(selectTextSize);
        //设置指示器的颜色
        slidingTab.setIndicatorColor(indicatorColor);
        slidingTab.setSelectedTextColor(selectedTextColor);
        slidingTab.setTextColor(textColor);
        slidingTab.setTabBackground(0);
        slidingTab.setIndicatorPadding(35);
        // The strip reports page changes to this view, which forwards them to pageChangeListener
        // in the overridden callbacks below.
        slidingTab.setOnPageChangeListener(this);

        // New LinearLayout params replace the underline's current ones: full width, with
        // underlineHeight passed through dpToPx for the height.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenMetrics.dpToPx(underlineHeight));
        underline.setLayoutParams(params);

        underline.setBackgroundColor(underlineColor);
        tabContainer.setBackgroundResource(tabBackgroundRes);
    }

    /**
     * 设置Rltab的大小
     */
    public void setTabStripSize(int left, int right) {
        slidingTab.setTabStripSize(left, right);
        // The row height is set to 26dp whatever left and right are, by editing the params object
        // rl_tab already holds.
        rlTab.getLayoutParams().height = ScreenMetrics.dpToPx(26.0F);
    }

    public void setTabStripFade(boolean istrue) {
        slidingTab.setTabStripFade(istrue);

    }

    public void setTabVisibility(int mvisibility) {
        // Guarded because llTab is only assigned once initView has inflated the layout.
        if (llTab != null) llTab.setVisibility(mvisibility);
    }


    @Override
    public void onPageScrollStateChanged(int i) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(i);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(i, v, i1);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Recorded before forwarding; nothing else in this view reads currentPosition.
        currentPosition = position;
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        // While the all-tabs layout is visible, every selection reapplies 50dp of right padding on
        // the strip; hideAllTabs clears it.
        if (allTabsLayout != null && allTabsLayout.getVisibility() == View.VISIBLE) {
            slidingTab.setPadding(0, 0, ScreenMetrics.dpToPx(50.0F), 0);
        }
    }

    /**
     * 设置页面切换的监听
     *
     * @param listener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /**
     * Overrides instantiateItem, destroyItem, saveState and restoreState so that destroyed pages
     * are removed from the fragment manager and their state is kept per position to seed the next
     * instance.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pending transaction opened lazily by instantiateItem or destroyItem and committed in
         * finishUpdate; null when nothing is pending.
         */
        private FragmentTransaction transaction = null;
        private Fragment primaryFragment = null;
        private FragmentManager fragmentManager;

        private TabPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                if (transaction != null) {
                    transaction.commitAllowingStateLoss();
                    transaction = null;
                    fragmentManager.executePendingTransactions();
                }
            } catch (NullPointerException e) {
            }

        }

        @Override

        public int getCount() {
            // The page count follows titles, so it changes only when setTabData refills the lists.
            return titles != null ? titles.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions fall back to id 0, an empty title and a null item instead of
            // throwing.
            int id = (tabIds != null && tabIds.size() > position) ? tabIds.get(position) : 0;
            String category = (titles != null && titles.size() > position) ? (titles.get(position)) : "";
            ItabData item = (tabItems != null && tabItems.size() > position) ? tabItems.get(position) : null;
            Fragment fragment = tabCallBack.createFragment(position, id, category, item);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // If we already have this item instantiated, there is nothing
            // to do. This can happen when we are restoring the entire pager
            // from its saved state, where the fragment manager has already
            // taken care of restoring the fragments we previously had instantiated.
            if (fragments.size() > position) {
                Fragment f = fragments.get(position);
                if (f != null) {
                    return f;
                }
            }

            // Past the cached case, a new fragment is built, seeded with any state saved at this
            // position, hidden until setPrimaryItem picks it, and queued for adding to the
            // container.
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            Fragment fragment = getItem(position);
            // With a null fragment from the factory nothing is added and null is returned, though
            // the transaction may already be open.
            if (fragment == null) return null;
            if (savedStates.size() > position) {
                Fragment.SavedState fss = savedStates.get(position);
                if (fss != null) {
                    fragment.setInitialSavedState(fss);
                }
            }
            // Pads with nulls so set(position) is valid; e.g. size 1 and position 3 adds three
            // nulls, giving size 4.
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);

            fragments.set(position, fragment);
            // The tag is the class simple name, so pages built from the same fragment class share
            // one tag.
            transaction.add(container.getId(), fragment, fragment.getClass().getSimpleName());

            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;

            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }

            while (savedStates.size() <= position) {
                savedStates.add(null);
            }
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            savedStates.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
            fragments.set(position, null);

            transaction.remove(fragment);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches a view when that view is its fragment's root view.
            return ((Fragment) object).getView() == view;
        }

        /**
         * Return the Fragment associated with
         * {@link #setPrimaryItem(ViewGroup, int, Object)}.
         */

        public Fragment getPrimaryFragment() {
            return primaryFragment;
        }

        @Override
        public Parcelable saveState() {
            Bundle state = null;
            try {
                if (savedStates.size() > 0) {
                    state = new Bundle();
                    Fragment.SavedState[] fss = new Fragment.SavedState[savedStates.size()];
                    savedStates.toArray(fss);
                    state.putParcelableArray("states", fss);
                }

                for (int i = 0; i < fragments.size(); i++) {
                    Fragment f = fragments.get(i);
                    if (f != null && f.isAdded()) {
                        if (state == null) {
                            state = new Bundle();
                        }
                        String key = "f" + i;
                        fragmentManager.putFragment(state, key, f);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return state;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // Reads the bundle written by saveState; a key such as f2 is parsed to index 2 and its
            // fragment placed there after padding with nulls. A key starting with f that is not
            // followed by a number throws, and the catch stops the remaining restore.
            if (state == null) return;
            try {
                Bundle bundle = (Bundle) state;
                bundle.setClassLoader(loader);
                Parcelable[] fss = bundle.getParcelableArray("states");
                // Both lists are emptied first, so positions absent from the bundle end up null or
                // missing.
                savedStates.clear();
                fragments.clear();
                if (fss != null) {
                    for (int i = 0; i < fss.length; i++) {
                        savedStates.add((Fragment.SavedState) fss[i]);
                    }
                }
                Iterable<String> keys = bundle.keySet();
                for (String key : keys) {
                    if (key.startsWith("f")) {
                        int index = Integer.parseInt(key.substring(1));
                        Fragment f = fragmentManager.getFragment(bundle, key);
                        if (f != null) {
                            while (fragments.size() <= index) {
                                fragments.add(null);
                            }
                            f.setMenuVisibility(false);
                            fragments.set(index, f);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            Fragment fragment = (Fragment) object;
            if (fragment != primaryFragment) {
                if (primaryFragment != null) {
                    primaryFragment.setMenuVisibility(false);
                    primaryFragment.setUserVisibleHint(false);
                }
                if (fragment != null) {
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                }
                primaryFragment = fragment;
            }
        }
    }
    public Fragment getCurrentFragment() {
        // Null until setTabData has built an adapter through setupPager.
        if (pagerAdapter == null) {
            return null;
        }
        return pagerAdapter.getPrimaryFragment();
    }

    public int getCurrentItem(){
        // Falls back to the currentItem field while setTabData has not yet stored a ViewPager.
        return viewPager != null ? viewPager.getCurrentItem() : this.currentItem;
    }

    public List<Fragment> getFragments() {
        // Returns the adapter's working list itself, so callers see later changes and null slots
        // for destroyed pages.
        return fragments;
    }

    public View getSlidingTab() {
        return slidingTab;
    }


    /**
     * RecyclerView适配器
     */
    public  class TabListAdapter extends BaseRecAdapter<ItabData, TabListAdapter.ItemViewHolder> {
        private int layoutId = R.layout.item_all_tabs_text;

        /**
         * Captured once when the adapter is constructed; it does not follow later page changes.
         */
        private int selectedPosition = getCurrentItem();



        /**
         * @return 自定义的viewholder
         */
         @Override

        public ItemViewHolder h() {
            View view = e(layoutId);
            return new ItemViewHolder(view);
        }

          @Override

        public void j(ItemViewHolder holder, ItabData bean, int position) {
            // The entry at selectedPosition gets the selector background and white text; every
            // other entry gets the f8f8f8 shape and color_999 text.
            int imgBackgroundRes = selectedPosition == position ? R.drawable.bg_item_tab_selector : R.drawable.shape_f8f8f8_radius_18;

            holder.mTvText.setBackgroundResource(imgBackgroundRes);
            //设置text:名称
            holder.mTvText.setText(bean.getName());
            holder.mTvText.setTextColor(GlobalApp.getAppContext().getResources().getColor(selectedPosition == position
                    ? com.kwad.sdk.R.color.white : R.color.color_999));
        }


        /**
         * ButterKnife.bind fills mTvText through the ItemViewHolder_ViewBinding class, which
         * requires a tv_text TextView in itemView.
         */
        public class ItemViewHolder extends BaseRecViewHolder {
             @BindView(R.id.tv_text)
             TextView mTvText;
            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }



}
