/*
 * Shows a paged two-column grid of dress styles for one category and runs the flow from tapping a
 * style to picking a photo. The presenter answers through showAbilityStyles, setLoadingVisible,
 * showErrorMessage, showUploadInfo and dismissLoading. The refresh layout's pull and load-more
 * gestures call onRefresh and onLoadMore. A "make same" tap stores the style in selectedStyle,
 * then passes through the notice dialog and the order check, and ends in the photo picker once the
 * order succeeds or a reward ad is granted. The orderFrom value set in showOrderDialog links later
 * OrderEvent and web pay results back to this screen.
 */
package com.android.photo.xjxx.app.dress.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.DressListAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.dress.main.DressMainActivity;
import com.android.photo.xjxx.app.replace.produce.ClothesProduceActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseFragment;
import com.bramerel.xjxx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import analytics.ActionLogger;

import app.common.UserSession;
import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.support.AppExecutors;
import app.support.CameraPermissions;
import app.support.FileDownloader;
import app.support.GuideLogger;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import com.jess.arms.di.component.AppComponent;

import dresslist.DressListModule;
import dresslist.DressListView;

import event.OrderEvent;
import event.ScrollVisibilityEvent;



import refreshapi.RefreshLayoutRef;

import refreshlistener.LoadMoreListener;
import refreshlistener.RefreshListener;

import reward.RewardAdHelper;

import user.di.UserLoginHelper;

import util.ClickThrottle;

import torbetia.VipFunctionConfig;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import com.jess.arms.integration.EventBusManager;

public class DressListFragment extends BaseFragment<DressListPresenter> implements DressListView, RefreshListener, LoadMoreListener {
    private DressListAdapter adapter;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Stays 0 until showOrderDialog sets it. onEventMainThread drops any OrderEvent from another
     * origin, and the value is also passed to the VIP and web pay checks.
     */
    private int orderFrom;
    /**
     * Category id from the arguments, or 0 when the key is absent; it is also passed to the
     * VIP-only dialog.
     */
    private int dataId;
    /**
     * Holds the last value given to setLoadingVisible. onLoadMore asks for another page only while
     * this is true, so it is false until the first page reports.
     */
    private boolean hasMore;
    /**
     * Style from the last "make same" tap. The waiting-screen intent, the picker launch, the
     * upload submit and the VIP dialog all read it.
     */
    private AiAbilityStyleInfo selectedStyle;
    /**
     * Path of the photo picked or taken in onActivityResult; the downloader's result replaces it
     * when that call succeeds.
     */
    private String imagePath;
    private List<AiAbilityStyleInfo> styleList = new ArrayList<>();
    /**
     * showLoading creates it when needed, and dismissLoading2 sets it back to null, so the next
     * upload builds a fresh dialog.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Vertical delta of the previous scroll callback, compared with the new one to spot a change
     * of direction.
     */
    private int scrollDy;
    /**
     * Reward-ad helper created after a failed order; showAdTip calls showRewardAd on it, and it
     * stays null until an order fails.
     */
    private RewardAdHelper statusDialog;

    /**
     * The category id is stored under "data_id" and read back in readArguments.
     */
    public static DressListFragment newInstance(int categoryId) {
        DressListFragment fragment = new DressListFragment();
        Bundle args = new Bundle();
        args.putInt("data_id", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dress_list, container, false);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module that holds this fragment as its
        // view, then injects into this fragment.
        DaggerDressListComponent.builder()
                .appComponent(appComponent)
                .obdeTroModule(new DressListModule(this))
                .build()
                .inject(this);
    }

    /**
     * Shows the empty panel with the empty-content text and stops both the refresh and load-more
     * spinners, so the list does not stay in a loading state.
     */
    public void onError(Throwable e) {
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(getString(R.string.empty_content));
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views and listeners are set up before the first refresh because the presenter's
        // callbacks write into the adapter and the refresh layout.
        initViews();
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    /**
     * For code 1 this opens the waiting screen with selectedStyle's ability id, style id, type and
     * title, plus sessionId under "data_request", so selectedStyle must be set. Any other code
     * only shows the message as a toast.
     */
    @Override
    public void showErrorMessage(int code, String message, String sessionId) {
        if (code == 1) {
            Intent intent = new Intent(getActivity(), AiWaitingActivity.class);
            intent.putExtra("data_id", selectedStyle.getAbilityId());
            intent.putExtra("data_style_id", selectedStyle.getId());
            intent.putExtra("data_type", selectedStyle.getType());
            intent.putExtra("data_title", selectedStyle.getStyleName());
            intent.putExtra("data_request", sessionId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(message);
        }
    }

    /**
     * Asks the presenter to load upload info; the upload itself starts in showUploadInfo.
     */
    private void submitAiImg() {
        NativeLog.debug("orla", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.loadUploadInfo();
        }
    }

    @Override
    public void readArguments(Bundle arguments) {
        // If the arguments bundle is null, the catch absorbs the failure and dataId stays 0. The
        // presenter only learns the category if it already exists when this runs.
        try {
            dataId = arguments.getInt("data_id", 0);
            if (mPresenter != null) {
                mPresenter.setCategoryId(dataId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A user counts as logged in when a User object can be read from the prefs under "user".
     */
    private boolean isLoggedIn() {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    private void initViews() {
        LinearLayoutManager gridLayout = new HackGridLayoutManager(getActivity(), 2);
        gridLayout.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(gridLayout);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The adapter starts with no data; showAbilityStyles fills it through updateData.
        adapter = new DressListAdapter(getActivity(), null);
        rvVideos.setAdapter(adapter);
        // An item tap opens the produce screen with that item. A make-same tap logs the click with
        // the ability and style ids, then starts the order flow.
        adapter.setListener(new DressListAdapter.OnDressActionListener() {
            @Override
            public void onItemClick(DressListAdapter adapter, View view,
                                    AiAbilityStyleInfo data, int position) {
                Intent intent = new Intent(getActivity(), ClothesProduceActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
            }

            @Override
            public void onMakeSameClick(AiAbilityStyleInfo data, int position) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "launch_ability")
                        .buildProperties("ability_id", data.getAbilityId())
                        .buildProperties("ability_style_id", data.getId()));
                // Stored before the checks because every later step, down to goToSelectPhoto,
                // reads the style from this field.
                selectedStyle = data;
                checkAiNoticeDialog();
            }
        });

        // Post a visibility event whenever the scroll direction changes
        rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Posts only when the direction changes. Example: with deltas 5, 8, -3 starting
                // from 0, the 5 posts false, the 8 posts nothing and the -3 posts true. A zero
                // delta is stored too, so the next move in either direction posts again.
                if (dy > 0 && scrollDy <= 0) {
                    EventBusManager.getInstance().post(new ScrollVisibilityEvent(false));
                } else if (dy < 0 && scrollDy >= 0) {
                    EventBusManager.getInstance().post(new ScrollVisibilityEvent(true));
                }
                scrollDy = dy;
            }
        });
    }

    /**
     * Moves the dismissal onto the UI thread so upload listeners can call it from any thread. The
     * catch covers getActivity() returning null after the fragment detaches.
     */
    public void hideLoading() {
        try {
            getActivity().runOnUiThread(() -> dismissLoading2());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Also clears the field so showLoading builds a new dialog; a dialog that is not showing is
     * left untouched.
     */
    private void dismissLoading2() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Stops both spinners. When no pages remain, the footer is put into the no-more-data state so
     * that load-more stops firing.
     */
    @Override
    public void setLoadingVisible(boolean hasMore) {
        this.hasMore = hasMore;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayoutRef refreshLayout) {
        llDefault.setVisibility(View.GONE);
        if (hasMore) {
            if (mPresenter != null) {
                mPresenter.loadAbilityList();
            }
        }
    }

    /**
     * The 取消 and 强制签约 statuses end the flow silently. Every other status posts a successful
     * OrderEvent for orderFrom, which onEventMainThread turns into the photo picker.
     */
    private void onPayResult(Integer event) {
        if (event == EnumWebPayStatus.取消.getCode() || event == EnumWebPayStatus.强制签约.getCode()) {
            return;
        }
        EventBusManager.getInstance().post(new OrderEvent(true, orderFrom));
    }

    /**
     * ShowAdTip opens the ad tip, HandleClick opens the picker, and any other value is ignored.
     */
    private void onRewardResult(Integer result) {
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            goToSelectPhoto();
        }
    }

    private void onLoginSuccess() {
        onLoginResult();
    }

    /**
     * Same mapping as onRewardResult; this one serves helpers created from onOrderResult.
     */
    private void onRewardStatus(Integer result) {
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            goToSelectPhoto();
        }
    }

    /**
     * Handles the OrderNavigator result. 直接设置 opens the picker, asking for login first when no
     * user is stored, and 订购成功 opens it directly. Any other value shows the VIP-only notice when
     * VipFunctionConfig enables orderFrom, or otherwise offers a logged-in user a reward-ad
     * unlock.
     */
    private void onOrderResult(Integer result) {
        if (result == EnumOrderResult.直接设置.getValue()) {
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                // After login, onLoginResult checks the stored user again before opening the
                // picker.
                new UserLoginHelper(getActivity(), () -> onLoginSuccess()).show();
            } else {
                goToSelectPhoto();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            goToSelectPhoto();
        } else {
            if (VipFunctionConfig.getInstance().isFunctionEnabled(orderFrom)) {
                showOnlyVipNotice();
            } else {
                if (isLoggedIn()) {
                    // Kept in statusDialog so that showAdTip can later call showRewardAd on the
                    // same helper.
                    statusDialog = new RewardAdHelper(getActivity(), (r) -> onRewardStatus(r));
                    statusDialog.preUnlock();
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayoutRef refreshLayout) {
        // Hides the error panel and asks the presenter to refresh the list.
        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            mPresenter.refresh();
        }
    }

    /**
     * Acts only on events whose orderFrom matches this fragment's, and only while
     * DressMainActivity is the current activity, so events from other screens are ignored. Success
     * opens the picker after 50 ms. Failure offers the same choice as onOrderResult: the VIP
     * notice or a reward ad.
     */
    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        try {
            if (event == null || event.getOrderFrom() != orderFrom) {
                return;
            }

            Activity current = UserSession.getInstance().getCurrentActivity();
            if (current == null || !(current instanceof DressMainActivity)) {
                return;
            }
            if (event.isSuccess()) {
                AppExecutors.runDelayed(() -> goToSelectPhoto(), 50L);
            } else {
                if (VipFunctionConfig.getInstance().isFunctionEnabled(orderFrom)) {
                    showOnlyVipNotice();
                } else {
                    if (isLoggedIn()) {
                        statusDialog = new RewardAdHelper(getActivity(), (r) -> onRewardResult(r));
                        statusDialog.preUnlock();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Configures OssUploader with the returned endpoint, keys, token, bucket and object name, then
     * uploads imagePath. Success submits the media id with selectedStyle to the presenter; failure
     * shows a toast and closes the dialog. Nothing happens when imagePath is empty.
     */
    @Override
    public void showUploadInfo(UploadInfo info) {
        NativeLog.debug("orla", TAG + " -> getImageAuthSuccess : " + info.getObjectName());
        if (StringHelper.isNotEmpty(imagePath)) {
            OssUploader.getInstance().init(info.getEndpoint(), info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken(), info.getBucketName(), info.getObjectName());
            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("orla", TAG + " -> onSuccess : ");
                        // Closes the upload dialog first; the submit then needs both a presenter
                        // and a selected style.
                        hideLoading();
                        if (mPresenter != null && selectedStyle != null) {
                            mPresenter.submitImg(info.getMediaId(), selectedStyle.getId(), selectedStyle.getAbilityId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoading();
                }

                @Override
                public void onProgress(int progress) {
                    // Only values from 1 to 100 update the message. For example, 42 shows the
                    // uploading text followed by "42%".
                    if (progress > 0 && progress <= 100) {
                        try {
                            // The dialog text is changed on the UI thread; the catch covers a
                            // detached fragment.
                            getActivity().runOnUiThread(() -> {
                                updateProgress(progress);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void updateProgress(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }
            });
        }
    }

    @Override
    public void dismissLoading() {
        // Shows the request-error toast and closes the upload dialog.
        NativeLog.debug("orla", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 258 with an OK result, the first path from "widget_select_photo_list" is
        // used. For 262 with an OK result, the camera photo path is used, since that result
        // carries no list. Both paths go through uploadSelectedImage. Request 261 starts a web pay
        // status query whatever the result code, and the answer goes to onPayResult.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> selectList = data.getStringArrayListExtra("widget_select_photo_list");
            if (selectList != null && selectList.size() > 0) {
                NativeLog.debug("orla", TAG + " -> select photo : " + selectList.get(0));
                imagePath = selectList.get(0);
                uploadSelectedImage();
            }
        } else if (requestCode == 262 && resultCode == Activity.RESULT_OK) {
            imagePath = CameraPermissions.getInstance().getPhotoPath(getActivity());
            uploadSelectedImage();
        } else if (requestCode == 261) {
            String source = UserSession.getInstance().getTitle();
            // The title held by UserSession is passed as the pay source.
            WebPayManager payManager = new WebPayManager(source, orderFrom, getActivity(), (r) -> onPayResult(r));
            payManager.startLoadingThenQuery();
        }
    }

    /**
     * Opens the picker only if a user is now stored, so a cancelled login ends the flow.
     */
    private void onLoginResult() {
        if (!isLoggedIn()) {
            return;
        }
        goToSelectPhoto();
    }

    private void showOrderDialog() {
        // Drops calls that ClickThrottle.canClick(1000) rejects, so repeated taps do not open
        // several order flows.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        // Fixes orderFrom to 魔法换装 before OrderNavigator starts, so later OrderEvents and pay
        // results for that origin reach this fragment.
        orderFrom = EnumOrderFrom.魔法换装.getValue();
        OrderNavigator rm = new OrderNavigator(getActivity(), orderFrom, (r) -> onOrderResult(r));
        rm.start();
    }

    private void goToSelectPhoto() {
        // Returns silently when the activity is gone or finishing, or when no style has been
        // chosen.
        if (getActivity() == null || getActivity().isFinishing() || selectedStyle == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), LocalPhotoNewSelectActivity.class);
        intent.putExtra("data_from", EnumAIAbilityType.AI穿搭.getValue());
        intent.putExtra("data", selectedStyle);
        // One photo only; for AI穿搭 the picker uploads and submits it and opens the waiting screen.
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivity(intent);
    }

    private void uploadSelectedImage() {
        // Shows the dialog, then passes imagePath through FileDownloader. On success the returned
        // path replaces imagePath; on error the original path is kept, so submitAiImg runs either
        // way.
        showLoading();
        FileDownloader.getInstance().download(getActivity(), imagePath, new ResultCallback<String>() {

            @Override
            public void onSuccess(String data) {
                imagePath = data;
                submitAiImg();
            }

            @Override
            public void onError(String message) {
                submitAiImg();
            }
        });
    }

    private void showAdTip() {
        try {
            NativeLog.debug("orla", TAG + " -> showAdTip");
            NativeLog.debug("orla", TAG + " -> showAdTip");
            // The explanation dialog appears only while "sp_has_shown_reward_dialog" is false, and
            // confirming it plays the ad. When the flag is set, the ad plays at once. Both routes
            // need statusDialog from a failed order.
            if (getActivity() != null && !PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String title = EnumAIAbilityType.AI穿搭.getLabel();
                RewardAdDialog dialog = new RewardAdDialog(getActivity(), title, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (statusDialog != null) {
                            statusDialog.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (statusDialog != null) {
                    statusDialog.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAbilityStyles(int nextStart, List<AiAbilityStyleInfo> list, int nextIndex, int punctuation) {
        try {
            // A null or empty list shows the empty panel and leaves the adapter unchanged.
            // Otherwise styleList is rebuilt from the entries without a feed ad, while the adapter
            // receives the full list with nextIndex and punctuation. Both spinners stop in either
            // case.
            if (list == null || list.isEmpty()) {
                llEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(getString(R.string.empty_content));
            } else {
                if (llEmpty != null) {
                    llEmpty.setVisibility(View.GONE);
                }
                styleList.clear();
                for (AiAbilityStyleInfo info : list) {
                    if (info.getTtFeedAd() == null) {
                        styleList.add(info);
                    }
                }
                adapter.updateData(list, nextIndex, punctuation);
            }
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the activity is gone or finishing. It reuses an existing dialog and builds
     * one, titled with the upload text, only when the field is null.
     */
    public void showLoading() {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(), getString(R.string.upload));
            }
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void checkAiNoticeDialog() {
        // The notice appears only when it has not been accepted before, the "verified" flag is set
        // and an activity exists. In every other case the order flow starts directly. Confirming
        // stores the flag, so the notice is shown once; cancelling ends the flow.
        boolean hasShowNoticeDialog = PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        boolean verified = PrefsStore.getInstance().getBoolean("verified");
        if (hasShowNoticeDialog || !verified || getActivity() == null) {
            showOrderDialog();
        } else {
            AiUseNoticeDialog dialog = new AiUseNoticeDialog(getActivity(), new AiUseNoticeDialog.Callback<String>() {

                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    showOrderDialog();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        }
    }

    /**
     * Confirming reopens the order flow. The dialog receives dataId and the selected style's id,
     * so selectedStyle must be set.
     */
    private void showOnlyVipNotice() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(getActivity(), new ActionCallback() {
            @Override
            public void onConfirm() {
                showOrderDialog();
            }

            @Override
            public void cancel() {

            }
        }, dataId, selectedStyle.getId());
        dialog.show();
    }

    /**
     * Bound to both ll_default and btn_refresh, but only btn_refresh hides the panel and
     * refreshes; a tap on ll_default does nothing.
     */
    @OnClick({R.id.ll_default, R.id.btn_refresh})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_refresh) {
            if (mPresenter != null) {
                llDefault.setVisibility(View.GONE);
                mPresenter.refresh();
            }
        }
    }
}
