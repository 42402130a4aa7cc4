/*
 * Lets the user write or pick a text description and turn it into an image through an ordered, VIP
 * or ad-unlocked AI ability. Intent extras seed the ability id, style id, title and an optional
 * preset style, and the presenter loads style templates into a horizontal list. AI writing help is
 * submitted, then polled on CountdownTimer, and its results appear as selectable suggestions.
 * Pressing produce runs an order flow (notice dialog, OrderNavigator, login, VIP-only notice or
 * reward ad) that ends in submitAiAbilityRequest with the trimmed text and the current styleId,
 * while onDestroy cancels the polling timer.
 */
package com.android.photo.xjxx.app.textphoto;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ClickThrottle;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;

import analytics.ActionLogger;

import com.android.photo.xjxx.adapter.AiDescriptionAdapter;
import com.android.photo.xjxx.adapter.PhotoMakeAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumAIHelpType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.CountdownTimer;
import app.support.GuideLogger;
import app.support.InputMethodHelper;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.PrefsStore;
import app.support.StringHelper;


import app.common.UserSession;

import app.orderflow.OrderNavigator;

import app.textphoto.di.PhotoMakeModule;
import app.textphoto.di.PhotoMakeView;

import reward.RewardAdHelper;

import user.di.UserLoginHelper;

import torbetia.VipFunctionConfig;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;
import event.OrderEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter-facing view whose PhotoMakeView callbacks route loading dismissal and hint updates
 * through runOnUiThread.
 */
public class PhotoMakeActivity extends BaseActivity<PhotoMakePresenter> implements PhotoMakeView {

    @BindView(R.id.iv_hide_keyboard)
    ImageView mIvHideKeyboard;
    @BindView(R.id.rv_template)
    RecyclerView mRvTemplate;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_ai_help)
    LinearLayout mLlAiHelp;
    @BindView(R.id.tv_ai_help)
    TextView mTvAiHelp;
    @BindView(R.id.tv_ai_description)
    TextView mTvAiDescription;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.ll_produce)
    LinearLayout mLlProduce;
    @BindView(R.id.tv_produce)
    TextView mTvProduce;
    @BindView(R.id.tv_change)
    TextView mTvChange;
    @BindView(R.id.rv_ai_description)
    RecyclerView mRvAiDescription;
    public static final String TAG = PhotoMakeActivity.class.getSimpleName();
    /**
     * Ability id from the data_id extra, sent with the template query, ability requests, click
     * logs, the VIP notice and the waiting screen.
     */
    private int dataId;
    private String title;
    /**
     * Style id from data_style_id, replaced by the id of any template the user taps, so later
     * requests and logs use the latest choice.
     */
    private int styleId;
    /**
     * Rebuilt on each failed order when the function is not VIP-only and a user is stored;
     * reward-ad paths do nothing while it is null.
     */
    private RewardAdHelper actionHelper;

    /**
     * Counts poll replies with code 3 or 5 since the last code 1 reply, which resets it to 0;
     * showRecommendHint uses it modulo 3.
     */
    private int recommendCount;
    /**
     * Optional preset from the "data" extra; its style key pre-fills the description at the end of
     * initData.
     */
    private AiAbilityStyleInfo styleInfo;

    /**
     * Starts empty and is handed to templateAdapter, which receives the presenter's list through
     * replaceData.
     */
    private List<AiAbilityStyleInfo> styleList = new ArrayList<>();
    private PhotoMakeAdapter templateAdapter;
    private AiDescriptionAdapter descriptionAdapter;
    /**
     * At most one dialog is kept; dismissLoading clears it so the next showLoading builds a new
     * one with its own title.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Exit when the integrity check fails
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module passes this activity as the view; mPresenter is still null-checked before
        // every use in this class.
        PhotoMakeComponent.builder()
                .appComponent(appComponent)
                .photoMakeModule(new PhotoMakeModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The layout's own title stays when the extra is missing or empty.
        if (StringHelper.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }
        // Only afterTextChanged acts: it restyles the produce button and relabels the help row
        // from whether any text is present.
        etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, typing "a" turns the button black with white text and the label to
                // ai_help_opt; deleting it back to "" restores the grey style and ai_help_input.
                if (editable.length() > 0) {
                    mTvProduce.setBackgroundResource(R.drawable.shape_black_radius_22);
                    mTvProduce.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                    // Either branch shows the help row and hides the hint text, so callers that
                    // want the hint must change visibility after calling setText.
                    if (mLlAiHelp != null && mTvAiDescription != null) {
                        mLlAiHelp.setVisibility(View.VISIBLE);
                        mTvAiDescription.setVisibility(View.INVISIBLE);
                        mTvAiHelp.setText(getString(R.string.ai_help_opt));
                    }
                } else {
                    mTvProduce.setBackgroundResource(R.drawable.shape_ececef_radius_22);
                    mTvProduce.setTextColor(getResources().getColor(R.color.color_b8bdc6));
                    if (mLlAiHelp != null && mTvAiDescription != null) {
                        mLlAiHelp.setVisibility(View.VISIBLE);
                        mTvAiDescription.setVisibility(View.INVISIBLE);
                        mTvAiHelp.setText(getString(R.string.ai_help_input));
                    }
                }

            }
        });
        // Both adapters must exist before the template reply reaches showStyleList and before the
        // preset text below fires the watcher.
        initDescriptionList();
        initTemplateList();
        if (mPresenter != null) {
            showLoading(getString(R.string.loading));
            // The reply arrives in showStyleList, which dismisses this loading dialog whatever the
            // list holds.
            mPresenter.queryTextToPhotoTemplateList(dataId, 1);
        }
        // The listener runs on every global layout pass and shows or hides the keyboard button.
        mLlProduce.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(this::onKeyboardLayoutChanged);
        if (styleInfo != null && StringHelper.isNotEmpty(styleInfo.getStyleKey())) {
            // Done last so the watcher is attached and the produce button is styled for the preset
            // text.
            etDescription.setText(styleInfo.getStyleKey());
        }
    }


    /**
     * The title only applies when a new dialog is created; a dialog still held is shown again with
     * its old text.
     */
    public void showLoading(String title) {
        try {
            // Nothing is shown once the activity is finishing, and any Throwable from building or
            // showing the dialog is printed and swallowed.
            if (!this.isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, title);
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle bundle) {
        try {
            // 129 and 1744 are the fallback ids used when the extras are absent.
            dataId = getIntent().getIntExtra("data_id", 129);
            styleId = getIntent().getIntExtra("data_style_id", 1744);
            title = getIntent().getStringExtra("data_title");
            // A missing extra leaves styleInfo null; if the cast throws, the fields read before it
            // keep their values.
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAiError(int code, String message, String requestId) {
        // Code 1 opens the waiting screen with the ids, the 文生图 type, a fixed title and the
        // request id; any other code only shows the message as a toast.
        if (code == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data_id", dataId);
            intent.putExtra("data_style_id", styleId);
            intent.putExtra("data_type", EnumAIAbilityType.文生图.getValue());
            intent.putExtra("data_title", getString(R.string.photo_make));
            intent.putExtra("data_request", requestId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(message);
        }

    }

    public void dismissLoadingOnUiThread() {
        try {
            // Lets callbacks dismiss the dialog without running on the UI thread themselves.
            runOnUiThread(this::dismissLoading);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoading() {
        // A dialog that exists but is not showing is kept, so showLoading reuses it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_make;
    }

    @OnClick({R.id.iv_back, R.id.ll_ai_help, R.id.tv_produce, R.id.tv_change, R.id.iv_hide_keyboard})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button, help row, change button, produce button and keyboard button share
            // this handler.
            case R.id.iv_hide_keyboard:
                InputMethodHelper.hideSoftInput(view);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_ai_help:
            // The help row and the change button both request a new round of AI writing help.
            case R.id.tv_change:
                if (etDescription != null && mPresenter != null) {
                    showLoading(getString(R.string.ai_requesting));
                    // Old suggestions are cleared before the request so no stale items stay while
                    // it runs.
                    descriptionAdapter.clearItems();
                    String requestText = etDescription.getText().toString().trim();
                    EnumAIHelpType helpType;
                    // Example: "  " trims to "" and chooses AI帮我写, while "a cat" chooses AI扩写 to
                    // expand the given text.
                    helpType = StringHelper.isNotEmpty(requestText) ? EnumAIHelpType.AI扩写 : EnumAIHelpType.AI帮我写;
                    mPresenter.submitAiHelpRequest(helpType, requestText);

                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "launch_ability")
                            .buildProperties("ability_id", 117)
                            .buildProperties("ability_style_id", styleId)
                            .buildProperties("ext_info", helpType.getValue()));
                    // The change button stays hidden until a code 1 result shows it again in
                    // showTryAiHint.
                    if (mTvChange != null) {
                        mTvChange.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_produce:
                // Whitespace-only input counts as empty and only shows the input notice toast.
                if (etDescription != null && StringHelper.isNotEmpty(etDescription.getText().toString().trim())) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "launch_ability")
                            .buildProperties("ability_id", dataId)
                            .buildProperties("ability_style_id", styleId));

                    showAiNoticeOrStart();
                } else {
                    GuideLogger.getInstance().showToast(getString(R.string.input_text_notice));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling started by startPolling so no more result queries run after the screen
        // closes.
        CountdownTimer.cancel();
    }

    @Override
    public void onError(Throwable ex) {
        PhotoMakeView.super.onError(ex);
    }

    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent != null) {
            try {
                // Only order events from 文生图 are handled, and only while a PhotoMakeActivity is
                // the current activity, so orders from other screens are ignored here.
                if (orderEvent.getOrderFrom() == EnumOrderFrom.文生图.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof PhotoMakeActivity) {
                    if (orderEvent.isSuccess()) {
                        submitAiAbilityRequest();
                    } else {
                        // A failed order falls back as in onOrderResult, but the reward helper
                        // reports to handleEventCallback.
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.文生图.getValue())) {
                            showOnlyVipNotice();
                        } else {
                            if (isLoggedIn()) {
                                actionHelper = new RewardAdHelper(this, this::handleEventCallback);
                                actionHelper.preUnlock();
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void showStyleList(@Nullable List<AiAbilityStyleInfo> list) {
        if (list != null && !list.isEmpty()) {
            NativeLog.debug("dev_trace", TAG + "onImageToVideoTemplateListQueried list size: " + list.size());
            // A null or empty reply keeps the list already in the adapter.
            templateAdapter.replaceData(list);
        }
        // Loading is dismissed for every reply, a null or empty list included.
        dismissLoadingOnUiThread();
    }

    @Override
    public void showAiResultImages(int code, String msg, List<String> images) {
        // Handles each poll reply: code 1 shows the suggestions, 3 or 5 keep polling, anything
        // else ends polling with a toast.
        dismissLoadingOnUiThread();
        if (code == 1) {
            // Polling stops once suggestions arrive, and the counter restarts for the next round.
            CountdownTimer.cancel();
            recommendCount = 0;
            descriptionAdapter.setItems(images);

            runOnUiThread(this::showTryAiHint);

        } else if(code == 3 ||code ==5){
            try {
                recommendCount ++;
                runOnUiThread(this::showRecommendHint);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            GuideLogger.getInstance().showToast(msg);
            CountdownTimer.cancel();
        }
    }

    @Override
    public void showAiResult(int code, String msg, String requestId) {
        // Code 1 carries the request id that is then polled until a result or error arrives.
        dismissLoadingOnUiThread();
        if (code == 1) {
            startPolling(requestId);
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    /**
     * 接收 EventBus 命令
     */
    @Subscriber
    public void onEventMainThread(EventMessage p_event) {
        // Any non-null message closes this screen unless NativeActivityHelper.shouldStay says
        // otherwise.
        if (p_event != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    private void startPolling(String requestId) {
        // Each timer callback queries the description result for the same requestId, until
        // CountdownTimer.cancel runs in showAiResultImages or onDestroy.
        CountdownTimer.start(0L, 1000L, countdown -> requestPrompt(requestId, countdown));
    }

    private void submitAiAbilityRequest() {
        NativeLog.debug("dev_trace", TAG + " -> submitAiAbilityRequest");
        // Uses the trimmed text and the styleId current at call time, which may be a template
        // chosen after the order began.
        if (mPresenter != null && etDescription != null) {
            mPresenter.submitAiAbilityRequest(styleId, dataId, etDescription.getText().toString().trim());
        }
    }

    private void startOrder() {
        // Calls within 1000 ms of the last allowed click are dropped, so a double tap starts one
        // order.
        if (!ClickThrottle.canClick(1000)) return;
        new OrderNavigator(this, EnumOrderFrom.文生图.getValue(), this::onOrderResult).start();
    }

    private void showRewardAd() {
        try {
            NativeLog.debug("dev_trace", TAG + " -> showAdTip");
            NativeLog.debug("dev_trace", TAG + " -> showAdTip");
            // Until sp_has_shown_reward_dialog is true, a RewardAdDialog asks before the ad is
            // shown; otherwise the ad is shown directly.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog dialog = new RewardAdDialog(this, EnumAIAbilityType.文生图.name(), new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (actionHelper != null) {
                            actionHelper.showRewardAd();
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
                if (actionHelper != null) {
                    actionHelper.showRewardAd();
                }
            }
        } catch (Throwable ne) {
            ne.printStackTrace();
        }

    }

    private void showAiNoticeOrStart() {
        // The notice appears only if it was never accepted, the "verified" flag is set and the
        // activity is not finishing; otherwise the order starts at once.
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) && PrefsStore.getInstance().getBoolean("verified") && !this.isFinishing()) {
            AiUseNoticeDialog aiUseNoticeDialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    // Saved only on confirm, so cancelling closes the dialog without ordering and
                    // lets it appear again on the next produce tap.
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    startOrder();
                }

                @Override
                public void onCancel() {

                }
            });
            aiUseNoticeDialog.show();
        } else {
            startOrder();
        }
    }

    private void showOnlyVipNotice() {
        if (!this.isFinishing()) {
            // Confirming restarts the order flow, which again ends in onOrderResult.
            new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    startOrder();
                }

                @Override
                public void cancel() {
                }
            }, dataId, styleId).show();
        }
    }

    private boolean isLoggedIn() {
        // A user object stored under "user" is taken as logged in.
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void onOrderResult(Integer callbackResult) {
        // 直接设置 needs a stored user: without one the login dialog opens and submission waits for
        // onLoginSuccess; 订购成功 submits at once.
        if (callbackResult == EnumOrderResult.直接设置.getValue()) {
            if (PrefsStore.getInstance().getObject("user", User.class) == null) {
                new UserLoginHelper(this, this::onLoginSuccess).show();
            } else {
                submitAiAbilityRequest();
            }
        } else if (callbackResult == EnumOrderResult.订购成功.getValue()) {
            submitAiAbilityRequest();
        } else {
            // Any other result either shows the VIP-only notice or, for a logged-in user, starts
            // the reward-ad unlock; a logged-out user gets neither.
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.文生图.getValue())) {
                showOnlyVipNotice();
            } else {
                if (isLoggedIn()) {
                    actionHelper = new RewardAdHelper(this, this::handleOrderCallback);
                    actionHelper.preUnlock();
                }
            }
        }
    }

    private void onLoginSuccess() {
        submitIfLoggedIn();
    }

    private void submitIfLoggedIn() {
        // Rechecks the stored user after login, so the request is sent only if the user was saved.
        if (isLoggedIn()) {
            submitAiAbilityRequest();
        }
    }


    private void handleOrderCallback(Integer tipCallbackType) {
        // ShowAdTip leads to the reward ad, and HandleClick submits the request; other callback
        // values are ignored.
        if (tipCallbackType == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (tipCallbackType == EnumSetCallBackType.HandleClick.getValue()) {
            submitAiAbilityRequest();
        }
    }

    private void handleEventCallback(Integer tipCallbackType) {
        // Same handling as handleOrderCallback, used for unlocks started from an order event.
        if (tipCallbackType == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (tipCallbackType == EnumSetCallBackType.HandleClick.getValue()) {
            submitAiAbilityRequest();
        }
    }

    private void requestPrompt(String requestId, long countdown) {
        if (mPresenter != null) {
            // Each timer tick asks the presenter for the result of requestId; answers arrive in
            // showAiResultImages.
            mPresenter.queryAiDescriptionResult(requestId);
        }
    }

    private void initTemplateList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        mRvTemplate.setLayoutManager(linearLayoutManager);
        // Fixed size and disabled nested scrolling keep the horizontal strip from resizing or
        // taking scroll events from its parent.
        mRvTemplate.setHasFixedSize(true);
        mRvTemplate.setNestedScrollingEnabled(false);

        // The adapter is built on styleList, so replaceData later fills the list it already holds.
        templateAdapter = new PhotoMakeAdapter(styleList);
        templateAdapter.setOnStyleClickListener(this::onTemplateSelected);
        mRvTemplate.setAdapter(templateAdapter);
    }

    private void initDescriptionList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        mRvAiDescription.setLayoutManager(linearLayoutManager);
        mRvAiDescription.setHasFixedSize(true);
        mRvAiDescription.setNestedScrollingEnabled(false);

        // Starts empty; items come only from showAiResultImages and are cleared on every selection
        // or new help request.
        descriptionAdapter = new AiDescriptionAdapter(new ArrayList<>());
        descriptionAdapter.setOnItemClickListener(this::onDescriptionSelected);
        mRvAiDescription.setAdapter(descriptionAdapter);
    }

    private void onTemplateSelected(AiAbilityStyleInfo item, int position) {
        if (item != null && StringHelper.isNotEmpty(item.getStyleKey())) {
            if (etDescription != null) {
                // styleId changes only when the item has a non-empty style key and the input field
                // exists.
                styleId = item.getId();
                // setText fires the watcher, which shows the help row; the steps below run
                // afterwards to hide it again and show the input_word_perfect hint.
                etDescription.setText(item.getStyleKey());
            }

            if (mLlAiHelp != null && mTvAiDescription != null) {
                mLlAiHelp.setVisibility(View.GONE);
                mTvAiDescription.setVisibility(View.VISIBLE);
                mTvAiDescription.setText(getString(R.string.input_word_perfect));
            }

            if (descriptionAdapter != null) {
                descriptionAdapter.clearItems();
            }
            if (mTvChange != null) {
                mTvChange.setVisibility(View.GONE);
            }
        }
    }

    private void onKeyboardLayoutChanged() {
        Rect r = new Rect();
        mLlProduce.getRootView().getWindowVisibleDisplayFrame(r);
        int heightDiff = mLlProduce.getRootView().getHeight() - r.bottom;
        // Example: with a root height of 2000 px, a visible bottom of 1200 gives 800 > 400 and
        // counts as the keyboard open; a bottom of 1950 gives 50 and counts as closed.
        if (heightDiff > mLlProduce.getRootView().getHeight() * 0.2) {
            mLlProduce.setBackgroundResource(com.kwad.sdk.R.color.white);
            mIvHideKeyboard.setVisibility(View.VISIBLE);
        } else {
            mIvHideKeyboard.setVisibility(View.GONE);
            mLlProduce.setBackgroundResource(R.color.transparent);
        }
    }

    private void onDescriptionSelected(String item, int position) {
        if (etDescription != null) {
            // As in onTemplateSelected, setText runs first so the hint set below replaces the help
            // row the watcher just showed.
            etDescription.setText(item);
        }
        // Clearing after setText removes every suggestion, the tapped one included, once it is
        // copied into the input.
        descriptionAdapter.clearItems();


        if (mLlAiHelp != null && mTvAiDescription != null) {
            mLlAiHelp.setVisibility(View.GONE);
            mTvAiDescription.setVisibility(View.VISIBLE);
            mTvAiDescription.setText(getString(R.string.input_word_perfect));
        }
        if (mTvChange != null) {
            mTvChange.setVisibility(View.GONE);
        }
    }

    private void showTryAiHint() {
        // Shown after suggestions arrive, together with the change button that starts a new help
        // round.
        if (mLlAiHelp != null && mTvAiDescription != null) {
            mLlAiHelp.setVisibility(View.GONE);
            mTvAiDescription.setVisibility(View.VISIBLE);
            mTvAiDescription.setText(getString(R.string.try_use_ai));
        }
        if (mTvChange != null) {
            mTvChange.setVisibility(View.VISIBLE);
        }
    }
    private void showRecommendHint() {
        if (mLlAiHelp != null && mTvAiDescription != null) {
            mLlAiHelp.setVisibility(View.GONE);
            mTvAiDescription.setVisibility(View.VISIBLE);
            // Example: counts 1, 2, 3 and 4 give remainders 1, 2, 0 and 1, showing the first,
            // second, third and then the first recommendation again.
            if(recommendCount % 3 == 1){
                mTvAiDescription.setText(getString(R.string.deepseek_recommend_one));
            }else if(recommendCount % 3 == 2){
                mTvAiDescription.setText(getString(R.string.deepseek_recommend_two));
            }else {
                mTvAiDescription.setText(getString(R.string.deepseek_recommend_three));
            }
        }
    }
}
