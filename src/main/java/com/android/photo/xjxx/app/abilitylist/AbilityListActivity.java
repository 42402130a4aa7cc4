/*
 * Hosts an ability list screen. getIntentData copies the title, type, id and source out of the
 * launch extras, and initData then uses them: it sets the title, shows the search bar for only two
 * ability types, and places one of three fragments in R.id.fragment_container. initData depends on
 * getIntentData having run first, since it reads only the fields that method fills. The search bar
 * logs a click event and opens SearchActivity, and two event-bus subscribers can close the screen.
 */
package com.android.photo.xjxx.app.abilitylist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.abilitylist.home.AbilityHomeListFragment;
import com.android.photo.xjxx.app.abilitylist.list.AbilityListFragment;
import com.android.photo.xjxx.app.dance.list.NewDanceListWeeklyFragment;
import com.android.photo.xjxx.app.search.SearchActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.NativeActivityHelper;
import app.support.NativeLog;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;
import event.ShowMyTabEvent;

public class AbilityListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;

    /**
     * Read from "data_type" with default 0; it decides whether the search bar is shown and is
     * passed on to the click log and to SearchActivity.
     */
    private int abilityType;
    private String abilityTitle;
    /**
     * Read from "data_from": 2 picks AbilityListFragment, 3 picks NewDanceListWeeklyFragment, and
     * any other value, including the default 0, picks AbilityHomeListFragment.
     */
    private int fromSource;
    /**
     * Used here only as a property of the search click log.
     */
    private int abilityId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(abilityTitle);
        // Only the 照片跳舞 and 手势舞 ability types get the search bar; every other type hides it with
        // GONE, so it takes no layout space.
        if (abilityType == EnumAIAbilityType.照片跳舞.getValue() || abilityType == EnumAIAbilityType.手势舞.getValue()) {
            mRlSearch.setVisibility(View.VISIBLE);
        } else {
            mRlSearch.setVisibility(View.GONE);
        }
        Fragment fragment = null;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 根据来源选择切换
        if (fromSource == 2) {
            fragment = new AbilityListFragment();
            // Each branch hands the fragment the whole launch extras bundle, so the fragment reads
            // the same keys itself; AbilityHomeListFragment.readArguments, for example, reads
            // "data_id", "data_from" and "data_type".
            fragment.setArguments(getIntent().getExtras());
            fragmentTransaction.replace(R.id.fragment_container, fragment);
        } else if (fromSource == 3) {
            fragment = new NewDanceListWeeklyFragment();
            fragment.setArguments(getIntent().getExtras());
            fragmentTransaction.replace(R.id.fragment_container, fragment);
        } else {
            fragment = new AbilityHomeListFragment();
            fragment.setArguments(getIntent().getExtras());
            fragmentTransaction.replace(R.id.fragment_container, fragment);
        }

        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that the transaction may not be restored with that state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void getIntentData(Bundle bundle) {
        // A null bundle throws NullPointerException on the first read, which is caught, so the
        // fields keep null and 0 and initData falls back to the home list fragment.
        try {
            this.abilityTitle = bundle.getString("data_title");
            this.abilityType = bundle.getInt("data_type", 0);
            this.abilityId = bundle.getInt("data_id", 0);
            this.fromSource = bundle.getInt("data_from", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ability_list;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscriber
    public void onEventMainThread(ShowMyTabEvent showMyTabEvent) {
        NativeLog.debug("alex", this.getClass().getSimpleName() + " -> ShowMyTabEvent");
        // A null event or tab 0 is ignored; any other tab closes this screen through
        // onBackPressed.
        if (showMyTabEvent == null
                || showMyTabEvent.getTab() == 0) {
            return;
        }
        this.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.onBackPressed();
                break;
            case R.id.rl_search:
                // The click is logged before the search screen starts, with tab_type
                // "style_search" plus the current ability type and id.
                ActionLogger.getInstance()
                        .saveUserActionLog(new UserActionLogSaveReq("tab_click")
                                .buildProperties("tab_type", "style_search")
                                .buildProperties("ability_type", abilityType)
                                .buildProperties("ability_id", abilityId));
                Intent intent = new Intent(this, SearchActivity.class);
                // SearchActivity receives only the ability type, under its own key
                // "tt_ability_type"; the title and id are not passed.
                intent.putExtra("tt_ability_type", abilityType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When SecurityChecker.verify returns false, the process exits instead of showing the
        // screen.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage message) {

        if (message == null) {
            return;
        }
        // The message content is not inspected; any non-null EventMessage makes the screen ask
        // NativeActivityHelper.shouldStay and finish if that returns false.
        if (!NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }
}
