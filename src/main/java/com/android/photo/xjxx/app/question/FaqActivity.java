/*
 * Shows help pages as a row of tabs over a ViewPager, with one web-backed FaqFragment per tab.
 * initData reads the tab list from preferences, or falls back to a built-in list, and parses each
 * "name|id" entry into a ListTabCategory. It then hands the list to the tab strip, which asks this
 * activity to create the fragment for each tab. A fragment registers itself through setFragment
 * only while its page counts as resolved, and onBackPressed lets that fragment consume a back
 * press before the activity closes.
 */
package com.android.photo.xjxx.app.question;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import tab.TabFragmentFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.ListTabCategory;
import com.android.photo.xjxx.api.model.entity.ItabData;
import com.android.photo.xjxx.widget.TabHorizontalScrollView;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.NativeActivityHelper;
import app.support.NativeIntParser;
import app.support.PrefsStore;
import app.support.StringHelper;

import java.util.ArrayList;
import java.util.List;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

public class FaqActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabFragmentFactory {

    @BindView(R.id.tab_faq)
    TabHorizontalScrollView mTabListView;

    @BindView(R.id.vp_pager)
    ViewPager mViewPager;


    /**
     * When the check fails the process is ended, so no later setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SecurityChecker.isAllowed(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_faq;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The stored value and the fallback share one format: comma-separated entries, each a tab
        // name and a numeric id joined by a vertical bar.
        String tabNames = PrefsStore.getInstance().getString("sp_faq_tabs");
        if (StringHelper.isEmpty(tabNames)) {
            tabNames = "壁纸|3,来电秀|1,铃声|2,会员服务|4,创作|5";
        }
        String[] tabNameList = tabNames.split(",");
        List<ItabData> tabDatas = new ArrayList<>();
        for (String item : tabNameList) {
            // The bar is wrapped in a character class because a bare "|" in a regular expression
            // means alternation and would split between every character.
            String[] info = item.split("[|]");
            // An entry without a bar yields one part and is skipped; any parts after the second
            // are ignored.
            if (info.length > 1) {
                // For example "铃声|2" splits into {"铃声", "2"} and becomes a tab with id 2 and name
                // 铃声.
                ListTabCategory faqTab = new ListTabCategory(NativeIntParser.parseInt(info[1]), info[0]);
                tabDatas.add(faqTab);
            }
        }
        mTabListView.setTabStripFade(true);
        mTabListView.setTabSize(16);
        mTabListView.setSelectTabSize(16);
        mTabListView.setTabLeftRightPadding(24);
        // Starts on tab 0 and passes this activity as the factory, so each page's fragment comes
        // from createFragment.
        mTabListView.setTabData(tabDatas, 0, mViewPager, getSupportFragmentManager(), this);
        mTabListView.setOnPageChangeListener(this);
        mTabListView.hideAllTabs();
    }

    /**
     * Any non-null message triggers closing; its contents are not examined.
     */
    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (null != eventMessage && !NativeActivityHelper.shouldStay(this)) {
            finish();
        }

    }

    @Override
    public void getIntentData(Bundle bundle) {

    }


    @Override
    public void M0(int message) {
    }

    @Override
    public void onPageSelected(int position) {

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The normal back handling runs when no fragment is registered or the registered fragment's
     * handleBack returns true. Otherwise the fragment has consumed the press.
     */
    @Override
    public void onBackPressed() {
        if (fragment == null || fragment.handleBack()) {
            super.onBackPressed();
        }

    }

    @Override
    public Fragment createFragment(int fragIndex, int tabId, String tabName, ItabData tabData) {
        // Only the tab id is used; it becomes the fragment's data_type argument.
        return FaqFragment.newInstance(tabId);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }


    /**
     * Set through FaqFragment.registerWithActivity: the fragment while its page is resolved, and
     * null otherwise.
     */
    private FaqFragment fragment;

    public void setFragment(FaqFragment fragment) {
        this.fragment = fragment;
    }
}
