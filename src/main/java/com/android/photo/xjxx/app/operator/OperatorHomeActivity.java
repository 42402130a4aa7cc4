/*
 * Builds a tabbed pager from the UserSession custom config "operator_report_second_tab", after
 * onCreate has passed SecurityChecker.verify. initData splits the config into "|"-separated
 * entries, each needing three comma-separated fields: title, operator type and URL. If the type
 * equals the value of EnumOperatorType.联通, the entry opens VrbtCategoryFragment unless the URL
 * starts with "http"; every other entry opens an H5TabFragment on that URL. Titles and fragments
 * are added in step, and each tab's custom view switches colour and size as selection changes.
 */
package com.android.photo.xjxx.app.operator;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.DePagerAdapter;
import com.android.photo.xjxx.enums.EnumOperatorType;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.common.UserSession;
import app.support.NativeIntParser;
import app.support.StringHelper;

import java.util.ArrayList;
import java.util.List;

import np.SecurityChecker;
import com.jess.arms.di.component.AppComponent;

public class OperatorHomeActivity extends BaseActivity {

    @BindView(R.id.tl_top_tab)
    TabLayout mLayoutTopTab;

    @BindView(R.id.vp_pager)
    ViewPager mVpPager;

    private DePagerAdapter pagerAdapter;


    @Override
    protected boolean useDefaultStyle() {
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A failure anywhere stops setup at that point and prints only a stack trace.
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            UserSession session = UserSession.getInstance();
            String tabCofig = session.getCustomConfig("operator_report_second_tab");
            // An unset or empty config returns before any adapter exists, leaving the pager empty.
            if (StringHelper.isEmpty(tabCofig)) {
                return;
            }
            String[] tabInfo = tabCofig.split("\\|");
            for (int j = 0; j < tabInfo.length; j++) {
                // Empty entries are skipped, and so is any entry with fewer than three fields.
                if (StringHelper.isNotEmpty(tabInfo[j])) {
                    // String.split drops trailing empty fields, so "B,t," gives two fields and is
                    // skipped, while "B,t,,x" keeps an empty third field.
                    String[] tabChild = tabInfo[j].split("\\,");
                    if (tabChild.length < 3) {
                        continue;
                    }
                    titles.add(tabChild[0]);
                    // For types that do not match, the third field is passed as the URL whatever
                    // it holds.
                    if (EnumOperatorType.联通.getValue() == NativeIntParser.parseInt(tabChild[1])) {
                        // For a matching type, a third field starting with "http" still opens a
                        // web tab; otherwise VrbtCategoryFragment opens and gets nothing from the
                        // entry.
                        if (StringHelper.isNotEmpty(tabChild[2]) && tabChild[2].startsWith("http")) {
                            fragments.add(H5TabFragment.newInstance(tabChild[2], ""));
                        } else {
                            fragments.add(new VrbtCategoryFragment());
                        }
                    } else {
                        fragments.add(H5TabFragment.newInstance(tabChild[2], ""));
                    }
                }
            }
            pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), titles, fragments);
            mVpPager.setAdapter(pagerAdapter);
            // Keeps up to two pages on each side of the current one alive, so the WebViews of
            // nearby tabs survive swipes.
            mVpPager.setOffscreenPageLimit(2);
            mLayoutTopTab.setupWithViewPager(mVpPager);

            // titles.get(i) is read for each tab, so this relies on the adapter yielding one tab
            // per title.
            for (int i = 0; i < mLayoutTopTab.getTabCount(); i++) {
                // Only tab 0 starts in the selected style, matching the pager's first page.
                View view = createTabView(titles.get(i), i == 0);
                mLayoutTopTab.getTabAt(i).setCustomView(view);
            }
            // The newly selected tab gets color_333 at 17dp and the tab left gets color_999 at
            // 16dp, the same pair createTabView uses.
            mLayoutTopTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab == null) {
                        return;
                    }
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_layout);
                        textView.setTextColor(getResources().getColor(R.color.color_333));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    if (customView != null) {
                        TextView textView = customView.findViewById(R.id.tv_tab_layout);
                        textView.setTextColor(getResources().getColor(R.color.color_999));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {

    }

    /**
     * 创建TabView
     */
    public View createTabView(String tabName, boolean isSelected) {
        // Inflated with a null parent, so layout params come from TabLayout when it attaches the
        // view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.layout_tab_text, null);
        TextView textView = tabView.findViewById(R.id.tv_tab_layout);
        textView.setText(tabName);
        if (isSelected) {
            textView.setTextColor(getResources().getColor(R.color.color_333));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        } else {
            textView.setTextColor(getResources().getColor(R.color.color_999));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        return tabView;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_operator_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The check runs before super.onCreate, so a failing check ends the process before any
        // base-class setup.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            this.finish();
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the iv_back id closes the screen; any other id does nothing.
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        }
    }
}
