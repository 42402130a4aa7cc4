/*
 * Shows the signed-in user's card, with name, avatar and status icons read from PrefsStore, above
 * two child tabs: a production list and a collection list. showTab creates each child fragment on
 * first use and afterwards only hides and shows them, keeping the tab label colors in step. The
 * production list's delete callback turns on edit mode and reveals the edit bar, whose cancel,
 * delete and download buttons act on that fragment. exitEditModeIfActive lets the host leave edit
 * mode. User info is reloaded on resume, when the fragment becomes user-visible and after a login
 * completes.
 */
package com.android.photo.xjxx.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.collect.CollectListFragment;
import com.android.photo.xjxx.app.customer.CustomerActivity;
import com.android.photo.xjxx.app.feedback.FeedbackActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.production.list.ProductionListFragment;
import com.android.photo.xjxx.app.question.FaqActivity;
import com.android.photo.xjxx.app.user.userinfo.UserInfoActivity;
import com.android.photo.xjxx.widget.CircleImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;

import app.support.GlideLoader;
import app.support.NativeLog;
import com.android.photo.xjxx.util.OaidHelper;
import app.support.PrefsStore;
import app.support.StringHelper;

import mine.MineModule;
import mine.MineView;

import user.di.UserLoginHelper;

import analytics.ActionLogger;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * 我的
 * 
 */

public class MineFragment extends BaseFragment<MinePresenter> implements MineView {
    public static final String TAG = "MineFragment";
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.iv_edit_info)
    ImageView mIvEditUserInfo;
    @BindView(R.id.iv_user_status)
    ImageView mIvUserStatus;
    @BindView(R.id.tv_login_name)
    TextView mTvLoginName;
    @BindView(R.id.tv_production)
    TextView mTvProduction;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.iv_top_bg)
    ImageView mIvTopBg;

    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;

    /**
     * Index 0 holds the production list and index 1 the collection list. A slot stays null until
     * that tab is first shown.
     */
    private Fragment[] tabFragments = new Fragment[2];
    /**
     * -1 means no tab has been shown yet, so showTab then skips the hide step.
     */
    private int currentTab = -1;
    private TextView[] tabTextViews;
    private ProductionListFragment productionFragment;
    /**
     * Set by the production list's delete callback and cleared by cancel or exitEditModeIfActive.
     * It survives tab switches, so returning to tab 0 restores the edit bar.
     */
    private boolean editMode;

    private void refreshUserInfo() {
        loadUserInfo();
    }

    /**
     * 切换tab显示
     *
     * @param index
     */
    private void showTab(int index) {
        try {
            // Reselecting the current tab returns before any transaction is opened, so no
            // duplicate log entry or commit occurs.
            if (currentTab == index) {
                return;
            }
            FragmentTransaction fragmentTransaction = this.getChildFragmentManager().beginTransaction();
            if (currentTab != -1) {
                Fragment currentFragment = tabFragments[currentTab];
                if (currentFragment != null) {
                    fragmentTransaction.hide(currentFragment);
                }
            }

            // An index outside 0..1 throws ArrayIndexOutOfBoundsException here; the catch below
            // swallows it and leaves currentTab unchanged.
            Fragment fragment = tabFragments[index];
            if (fragment == null) {
                if (index == 0) {
                    productionFragment = ProductionListFragment.newInstance(5);
                    productionFragment.setDeleteCallback(new ProductionListFragment.DeleteCallback() {
                        @Override
                        public void onConfirm() {
                            llEdit.setVisibility(View.VISIBLE);
                            editMode = true;
                        }
                    });
                    fragment = productionFragment;
                    tabFragments[index] = fragment;
                } else if (index == 1) {
                    fragment = CollectListFragment.newInstance();
                    tabFragments[index] = fragment;
                }
                // The tag "tab" plus the index, for example "tab1", names the child in the child
                // fragment manager. Later visits take the show branch instead of adding it again.
                fragmentTransaction.add(R.id.fl_container, fragment, "tab" + index);
            } else {
                fragmentTransaction.show(fragment);
            }
            if (index == 0) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home"));
                if (llEdit != null) {
                    // The edit bar belongs only to the production tab, so tab 1 always hides it
                    // while tab 0 restores whatever editMode says.
                    llEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
                }
            } else if (index == 1) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "portrait"));
                if (llEdit != null) {
                    llEdit.setVisibility(View.GONE);
                }
            }
            currentTab = index;
            updateTabColors(index);
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTabColors(int index) {
        for (int i = 0; i < tabTextViews.length; i++) {
            // For index 1, the production label turns color_999 and the collect label black. This
            // relies on tabTextViews being ordered by tab index.
            tabTextViews[i].setTextColor(getResources().getColor(i == index ? R.color.black : R.color.color_999));
        }
    }

    /**
     * 跳转用户信息
     */
    private void openUserInfo() {
        // Opens the profile screen only when a "user" object is stored; otherwise the click does
        // nothing.
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        if (user != null)
            startActivity(new Intent(getActivity(), UserInfoActivity.class));
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * 加载登录和用户信息
     */
    private void loadUserInfo() {
        try {
            NativeLog.debug("neil", TAG + " -> initUserInfo");
            // The card is drawn from the "user_info" entry, while the login decision in
            // onViewClicked reads the separate "user" entry.
            UserInfo userInfo = (UserInfo) PrefsStore.getInstance().getObject("user_info", UserInfo.class);
            if (userInfo != null) {
                if (mTvLoginName != null)
                    mTvLoginName.setText(StringHelper.isNotEmpty(userInfo.getNick_name()) ? userInfo.getNick_name() : getString(R.string.app_name));
                if (mIvAvatar != null && StringHelper.isNotEmpty(userInfo.getAvatar()))
                    GlideLoader.load(mIvAvatar, userInfo.getAvatar());
                if (OaidHelper.getInstance().isVip()) {
                    if (mIvUserStatus != null)
                        mIvUserStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_vip));
                } else {
                    if (mIvUserStatus != null)
                        mIvUserStatus.setImageDrawable(getResources().getDrawable(R.drawable.icon_mine_vip_normal));//non-vip
                }
                // The status and edit icons are shown only when OaidHelper reports isReleased;
                // otherwise both are hidden.
                boolean reviewing = true;
                if (OaidHelper.getInstance().isReleased()) {
                    reviewing = false;
                }
                NativeLog.debug("neil", TAG + " -> reviewing : " + reviewing);
                mIvUserStatus.setVisibility(reviewing ? View.GONE : View.VISIBLE);
                mIvEditUserInfo.setVisibility(reviewing ? View.GONE : View.VISIBLE);
            } else {
                if (mTvLoginName != null)
                    mTvLoginName.setText(getString(R.string.login));
                if (mIvAvatar != null)
                    mIvAvatar.setImageDrawable(getResources().getDrawable(R.drawable.icon_avatar_default));
                mIvUserStatus.setVisibility(View.GONE);
                mIvEditUserInfo.setVisibility(View.GONE);
                // Without stored user info the app bar is expanded again so the login prompt is in
                // view.
                appBarLayout.setExpanded(true);
            }
        } catch (Throwable e) {
            // Any failure while drawing the card is caught and printed, leaving the views partly
            // updated.
            e.printStackTrace();
        }
    }

    // 初始化视图：监听折叠、设置tab并显示第一个
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            updateTopBg(appBarLayout1, verticalOffset);
        });
        // The array order must match the tab indices used by showTab and updateTabColors.
        tabTextViews = new TextView[]{mTvProduction, mTvCollect};
        showTab(0);
    }

    public void launchIntent(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * Returns true only when edit mode was on; it then hides the bar and clears the production
     * list's selection.
     */
    public boolean exitEditModeIfActive() {
        if (editMode) {
            if (llEdit != null) {
                llEdit.setVisibility(View.GONE);
                editMode = false;
            }
            if (productionFragment != null) {
                productionFragment.clearSelection();
            }
            return true;
        }
        return false;
    }

    // 注入依赖
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Mine component from the app component and a MineModule over this view, then
        // injects the presenter.
        MineComponentImpl
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    // 创建布局
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onError(Throwable t) {
        MineView.super.onError(t);
    }

    private void updateTopBg(AppBarLayout appBarLayout, int verticalOffset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        if (mIvTopBg != null) {
            // verticalOffset equals -scrollRange only when the bar is fully collapsed. With a
            // range of 300, an offset of -300 clears the image with resource 0, while -100 shows
            // bg_mine_top.
            if (verticalOffset == -scrollRange) {
                mIvTopBg.setImageResource(0);
            } else {
                mIvTopBg.setImageResource(R.drawable.bg_mine_top);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    @OnClick({R.id.iv_avatar, R.id.iv_setting, R.id.tv_faq, R.id.tv_feedback,
            R.id.tv_customer_service, R.id.iv_edit_info, R.id.tv_login_name,
            R.id.ll_cancel, R.id.ll_download, R.id.ll_delete, R.id.tv_production, R.id.tv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
            case R.id.tv_login_name:
                // Without a stored "user", a login dialog opens whose completion callback redraws
                // the card; otherwise the profile screen opens.
                User user = (User) PrefsStore.getInstance().getObject("user", User.class);
                if (user == null) {
                    new UserLoginHelper(getActivity(), () -> refreshUserInfo()).show();
                } else {
                    openUserInfo();
                }
                break;
            case R.id.iv_edit_info://编辑用户信息，也可点击头像
                openUserInfo();
                break;
            case R.id.iv_setting://设置
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).updateAccountView();
                }
                break;
            case R.id.ll_cancel:
                if (llEdit != null) {
                    llEdit.setVisibility(View.GONE);
                    // Mirrors exitEditModeIfActive, but as a click it returns nothing.
                    editMode = false;
                }
                if (productionFragment != null) {
                    productionFragment.clearSelection();
                }
                break;
            case R.id.ll_delete:
                if (productionFragment != null) {
                    productionFragment.startDelete();
                }
                break;
            case R.id.ll_download:
                if (productionFragment != null) {
                    productionFragment.saveSelectedToAlbum();
                }
                break;
            case R.id.tv_production:
                showTab(0);
                break;
            case R.id.tv_collect:
                showTab(1);
                break;

            case R.id.tv_feedback:  //反馈
                Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                // The feedback screen receives its title through the "data_title" extra.
                intent.putExtra("data_title", getString(R.string.feedback));
                launchIntent(intent);
                break;
            case R.id.tv_customer_service://客服
                launchIntent(new Intent(getActivity(), CustomerActivity.class));
                break;
            case R.id.tv_faq:
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "normal_question"));
                launchIntent(new Intent(getActivity(), FaqActivity.class));
                break;
        }

    }

    protected boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // Reads the hint back from the base class and reloads the card whenever the fragment
            // turns visible.
            userVisible = getUserVisibleHint();
            NativeLog.debug("neil", TAG + " -> getUserVisibleHint: " + userVisible);
            if (userVisible) {
                loadUserInfo();
            }
            // Passes the visibility hint down only when the current tab holds the production list;
            // the collection list is not notified.
            if (currentTab != -1) {
                Fragment f = tabFragments[currentTab];
                if (f != null && f instanceof ProductionListFragment) {
                    ProductionListFragment productionListFragment = (ProductionListFragment) f;
                    if (productionListFragment != null) {
                        productionListFragment.setUserVisibleHint(isVisibleToUser);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
