/*
 * Runs a text-to-video screen where the user types or picks a description and starts a paid or
 * ad-unlocked generation. Intent extras seed dataId, styleId, the title and an optional preset
 * style; initData wires the text watcher and both lists, then asks the presenter for templates.
 * The produce tap runs a chain of AI notice, then order flow, then login, VIP notice or rewarded
 * ad, and finally submitAiAbilityRequest, which sends the current styleId, dataId and text. Result
 * polling goes through the static CountdownTimer, which result callbacks and onDestroy cancel. The
 * loadingDialog field is shared by showLoading and hideLoading, and recommendIndex rotates the
 * waiting hints.
 */
package com.android.photo.xjxx.app.textvideo;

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

import analytics.ActionLogger;

import com.android.photo.xjxx.adapter.AiDescriptionAdapter;
import com.android.photo.xjxx.adapter.PhotoMakeAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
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

import app.orderflow.OrderNavigator;


import com.jess.arms.integration.AppManager;

import mvp.TextMakeVideoModule;
import mvp.TextMakeVideoViewContract;

import np._u30e;

import user.di.UserLoginHelper;

import torbetia.VipFunctionConfig;

import reward.RewardAdHelper;

import callback.ActionCallback;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;
import event.OrderEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 文生视频页面
 * 
 * 功能说明：
 * - 根据文本描述生成视频
 * - 用户输入 AI 描述词
 * - 支持 AI 帮写功能
 */
public class TextMakeVideoActivity extends BaseActivity<TextMakeVideoPresenter> implements TextMakeVideoViewContract
{
    /**
     * Used as the prefix of this screen's log messages.
     */
    public static final String TAG = "TextMakeVideoActivity";

    // 激励广告辅助对象
    private RewardAdHelper rewardHelper;
    /** 文生视频任务对应的数据 ID，默认使用 127 */
    private int dataId;

    /** 从列表页进入时带入的风格 ID，默认使用 1909 */
    private int styleId;

    /** 从列表页带入的标题 */
    private String title;

    /**
     * Set only when the intent carried a non-empty title; otherwise the layout's own text stays.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    // ==================== AI 相关控件 ====================
    @BindView(R.id.ll_ai_help)
    LinearLayout mLlAiHelp;

    /**
     * Its text is switched by the text watcher between the optimize label (input has text) and the
     * input label (input empty).
     */
    @BindView(R.id.tv_ai_help)
    TextView mTvAiHelp;

    /**
     * Shares one slot with mLlAiHelp: every path that shows this view hides mLlAiHelp, and the
     * text watcher does the reverse by making this view invisible.
     */
    @BindView(R.id.tv_ai_description)
    TextView mTvAiDescription;

    /**
     * Hidden when a request starts and shown again only after a successful AI help result;
     * clicking it reruns the same request as mLlAiHelp.
     */
    @BindView(R.id.tv_change)
    TextView mTvChange;

    /**
     * The text watcher styles it as active or greyed out, but the click handler still checks the
     * text itself.
     */
    @BindView(R.id.tv_produce)
    TextView mTvProduce;

    /**
     * The only source of the prompt text that gets submitted; it is written by description picks,
     * template clicks and the preset style.
     */
    @BindView(R.id.et_description)
    EditText etDescription;

    /**
     * Vertical list of AI-written descriptions; it is emptied on a pick, on a template click and
     * before each new AI help request.
     */
    @BindView(R.id.rv_ai_description)
    RecyclerView mRvAiDescription;

    /**
     * Horizontal template list backed by styleList; onTemplateListQueried replaces its contents.
     */
    @BindView(R.id.rv_template)
    RecyclerView mRvTemplate;

    /**
     * Visible only while updateKeyboardState judges the soft keyboard to be open.
     */
    @BindView(R.id.iv_hide_keyboard)
    ImageView mIvHideKeyboard;

    /**
     * Besides holding the produce button, its root view is what updateKeyboardState measures to
     * detect the keyboard.
     */
    @BindView(R.id.ll_produce)
    LinearLayout mLlProduce;

    // ==================== AI 描述相关数据 ====================
    /** AI 描述适配器 */
    private AiDescriptionAdapter descriptionAdapter;

    /** 风格模板列表适配器 */
    private PhotoMakeAdapter styleAdapter;
    /** 模板列表数据源 */
    private List<AiAbilityStyleInfo> styleList = new ArrayList<>();

    /** 模板风格信息（用于从外部传递模板） */
    private AiAbilityStyleInfo styleInfo;
    /** 推荐索引（用于轮换推荐词） */
    private int recommendIndex;
    /** Loading 对话框 */
    private LoadingDialog loadingDialog;

    /**
     * Login is judged only by whether a stored "user" object can be read from PrefsStore;
     * onOrderResult makes the same check inline.
     */
    private boolean isLoggedIn()
    {
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void initDescriptionList()
    {
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvAiDescription.setLayoutManager(layoutManager);
        mRvAiDescription.setHasFixedSize(true);
        mRvAiDescription.setNestedScrollingEnabled(false);
        // Starts empty and is filled only by a successful onAiHelpResult.
        descriptionAdapter = new AiDescriptionAdapter(new ArrayList<>());
        descriptionAdapter.setOnItemClickListener((description, position) -> {
            onDescriptionPicked(description, position);
        });
        mRvAiDescription.setAdapter(descriptionAdapter);
    }

    /**
     * 初始化风格模板横向列表，并绑定点击事件
     */
    private void initTemplateList()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvTemplate.setLayoutManager(layoutManager);
        mRvTemplate.setHasFixedSize(true);
        mRvTemplate.setNestedScrollingEnabled(false);
        // The adapter starts on styleList; later data arrives through replaceData in
        // onTemplateListQueried.
        styleAdapter = new PhotoMakeAdapter(styleList);
        styleAdapter.setOnStyleClickListener((item, index) -> {
            onTemplateClicked(item, index);
        });
        mRvTemplate.setAdapter(styleAdapter);
    }

    /**
     * 安全地关闭文生视频 Loading 弹框
     */
    private void dismissLoading()
    {
        // The field is cleared only after a dismiss, so the next showLoading builds a fresh dialog
        // with its own message.
        if (loadingDialog != null && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 用户从列表中选择一个 AI 描述
     */
    private void onDescriptionPicked(String description, int position)
    {
        // setText fires the text watcher, which shows mLlAiHelp again; the block below must run
        // after it to replace that with the "perfect" hint.
        if (etDescription != null) etDescription.setText(description);
        // Emptying the list after a pick leaves only the chosen text in the input.
        descriptionAdapter.clearItems();
        if (mLlAiHelp != null && mTvAiDescription != null)
        {
            mLlAiHelp.setVisibility(View.GONE);
            mTvAiDescription.setVisibility(View.VISIBLE);
            mTvAiDescription.setText(getString(R.string.input_word_perfect));
        }
        if (mTvChange != null) mTvChange.setVisibility(View.GONE);
    }

    /**
     * 根据当前键盘状态调整界面
     */
    private void updateKeyboardState()
    {
        // Fills r with the part of the window not covered by system UI; the gap between the root
        // view's height and r.bottom is taken as the keyboard height.
        Rect r = new Rect();
        mLlProduce.getRootView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mLlProduce.getRootView().getHeight();
        int keyboardHeight = screenHeight - r.bottom;

        // A gap above 20% of the height counts as an open keyboard. For example, with a root
        // height of 2400 and r.bottom at 1500, the gap of 900 exceeds 480; with only a navigation
        // bar, r.bottom of 2270 leaves 130, which does not.
        if (keyboardHeight > screenHeight * 0.2)
        {
            mLlProduce.setBackgroundResource(com.kwad.sdk.R.color.white);
            mIvHideKeyboard.setVisibility(View.VISIBLE);
        }
        else
        {
            mIvHideKeyboard.setVisibility(View.GONE);
            mLlProduce.setBackgroundResource(R.color.transparent);
        }
    }

    /**
     * A null item, or one with an empty style key, is ignored entirely, and styleId keeps its old
     * value. Otherwise the item's id becomes the styleId used by later submissions and logs.
     */
    private void onTemplateClicked(AiAbilityStyleInfo data, int position)
    {
        if (data == null) return;
        if (!StringHelper.isNotEmpty(data.getStyleKey())) return;
        if (etDescription != null)
        {
            this.styleId = data.getId();
            // This fires the text watcher, so the visibility changes below must come after it to
            // win.
            etDescription.setText(data.getStyleKey());
        }
        if (mLlAiHelp != null && mTvAiDescription != null)
        {
            mLlAiHelp.setVisibility(View.GONE);
            mTvAiDescription.setVisibility(View.VISIBLE);
            mTvAiDescription.setText(getString(R.string.input_word_perfect));
        }
        if (descriptionAdapter != null)
        {
            descriptionAdapter.clearItems();
        }
        if (mTvChange != null)
        {
            mTvChange.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        // Builds the component with a module bound to this view and injects mPresenter; initData
        // and the click handler guard against mPresenter still being null.
        TextMakeVideoComponent.createBuilder()
                .appComponent(appComponent)
                .module(new TextMakeVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        // The returned layout id is what the base class inflates for this screen.
        return R.layout.activity_text_make_video;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // title stays null unless getIntentData read a data_title extra.
        if (StringHelper.isNotEmpty(title))
        {
            mTvTitle.setText(title);
        }
        // Only afterTextChanged does work. Any change, including a setText from code, restyles the
        // produce button and brings back the AI help row with a label that depends on whether the
        // text is empty.
        etDescription.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s)
            {
                if (s.length() > 0)
                {
                    mTvProduce.setBackgroundResource(R.drawable.shape_black_radius_22);
                    mTvProduce.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                    if (mLlAiHelp != null && mTvAiDescription != null)
                    {
                        mLlAiHelp.setVisibility(View.VISIBLE);
                        mTvAiDescription.setVisibility(View.INVISIBLE);
                        mTvAiHelp.setText(getString(R.string.ai_help_opt));
                    }
                }
                else
                {
                    mTvProduce.setBackgroundResource(R.drawable.shape_ececef_radius_22);
                    mTvProduce.setTextColor(getResources().getColor(R.color.color_b8bdc6));
                    if (mLlAiHelp != null && mTvAiDescription != null)
                    {
                        mLlAiHelp.setVisibility(View.VISIBLE);
                        mTvAiDescription.setVisibility(View.INVISIBLE);
                        mTvAiHelp.setText(getString(R.string.ai_help_input));
                    }
                }
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        initDescriptionList();
        initTemplateList();
        if (mPresenter != null)
        {
            // The loading dialog opened here is closed by onTemplateListQueried on both success
            // and failure.
            showLoading(getString(R.string.loading));
            mPresenter.queryTemplateList(dataId, 1);
        }
        // Runs on every global layout pass, so the keyboard state is re-measured whenever the
        // window resizes.
        mLlProduce.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(this::updateKeyboardState);
        // The preset is applied after the watcher is attached, so the produce button turns active.
        // Unlike a template click, it does not change styleId.
        if (styleInfo != null && StringHelper.isNotEmpty(styleInfo.getStyleKey()))
        {
            etDescription.setText(styleInfo.getStyleKey());
        }
    }

    /**
     * 显示文生视频加载 Loading 弹框
     */
    public void showLoading(String message)
    {
        try
        {
            // Nothing is shown on a finishing activity. The message is used only when a new dialog
            // is created; a dialog still held keeps its first text.
            if (!this.isFinishing())
            {
                if (loadingDialog == null)
                {
                    loadingDialog = new LoadingDialog(this, message);
                }
                loadingDialog.show();
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 处理提交失败
     */
    @Override
    public void onProduceFailed(int status, String msg)
    {
        // Status 3 stops polling and shows the making tip with the current ids. Status 5 changes
        // nothing, so the timer keeps polling. Any other status hides loading, shows msg as a
        // toast and stops polling.
        if (status == 3) {
            hideLoading();
            CountdownTimer.cancel();
            GuideLogger.getInstance().showMakingTip(this, getString(R.string.make_1_min), this.dataId, this.styleId);

        } else if (status == 5) {
            //继续请求
        } else {
            hideLoading();
            GuideLogger.getInstance().showToast(msg);
            CountdownTimer.cancel();
        }
    }

    @Override
    public void getIntentData(Bundle bundle)
    {
        try {

            // Missing extras fall back to these defaults. If a later read throws, the fields
            // already read keep their new values and the rest keep what they held before.
            dataId = getIntent().getIntExtra("data_id", 127);
            styleId = getIntent().getIntExtra("data_style_id", 1909);
            title = getIntent().getStringExtra("data_title");
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");

        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * 文生视频 AI 提示词查询回调
     */
    @Override
    public void onDescriptionQueried(int code, String msg, String data)
    {
        // On code 1 the returned data becomes the prompt that every timer tick resubmits under the
        // text-to-video type; other codes only show msg and leave any loading dialog open.
        if (code == 1) {
            startCountdown(data, EnumAIAbilityType.文生视频.getValue()); //文生视频
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    public void hideLoading()
    {
        try
        {
            // runOnUiThread lets callbacks from any thread close the dialog; on the UI thread it
            // runs at once.
            runOnUiThread(() -> {
                dismissLoading();
            });
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_change,
            R.id.ll_ai_help, R.id.tv_produce, R.id.iv_hide_keyboard})
    public void onClick(View view)
    {
        // tv_change and ll_ai_help fall through to one branch, so "change" simply reruns the AI
        // help request.
        switch (view.getId())
        {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_hide_keyboard:
                // Once the keyboard closes, the layout listener hides this icon again.
                InputMethodHelper.hideSoftInput(view);
                break;
            case R.id.tv_change:
            case R.id.ll_ai_help:
                // Without a presenter the tap does nothing at all, not even show the loading
                // dialog.
                if (etDescription != null && mPresenter != null)
                {
                    showLoading(getString(R.string.ai_requesting));
                    descriptionAdapter.clearItems();
                    String text = etDescription.getText().toString().trim();

                    // 根据文本框内容决定接口入参：空内容走 AI 帮我写，有内容走 AI 扩写
                    EnumAIHelpType aiHelpType = StringHelper.isNotEmpty(text)
                            ? EnumAIHelpType.AI扩写
                            : EnumAIHelpType.AI帮我写;

                    // 调用 AI 帮写接口
                    mPresenter.submitAiHelpRequest(aiHelpType, text);

                    // 记录用户行为日志
                    ActionLogger.getInstance().saveUserActionLog(
                            new UserActionLogSaveReq("page_click")
                                    .buildProperties("click_location", "launch_ability")
                                    .buildProperties("ability_id", 117)
                                    .buildProperties("ability_style_id", styleId)
                                    .buildProperties("ext_info", aiHelpType.getValue())
                    );

                    // Stays hidden until a successful onAiHelpResult shows it again via
                    // showTryAiHint.
                    if (mTvChange != null)
                    {
                        mTvChange.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.tv_produce:
                // The text is trimmed first, so input made only of whitespace gets the "input
                // text" toast instead of starting the flow.
                if (etDescription != null && StringHelper.isNotEmpty(etDescription.getText().toString().trim()))
                {
                    // 记录用户行为日志：点击生成按钮
                    ActionLogger.getInstance().saveUserActionLog(
                            new UserActionLogSaveReq("page_click")
                                    .buildProperties("click_location", "launch_ability")
                                    .buildProperties("ability_id", dataId)
                                    .buildProperties("ability_style_id", styleId)
                    );
                    
                    // 检查是否需要弹出 AI 功能说明弹窗
                    showAiNoticeOrStart();
                }
                else
                {
                    GuideLogger.getInstance().showToast(getString(R.string.input_text_notice));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Cancelling here stops timer ticks from calling the presenter after the screen is gone.
        CountdownTimer.cancel();
    }

    @Override
    public void onError(Throwable throwable)
    {
        // Passes errors on to the contract's default handling unchanged.
        TextMakeVideoViewContract.super.onError(throwable);
    }

    /**
     * 处理订单事件（支付成功/失败）
     * 
     * @param event 订单事件对象，包含订单来源和是否成功的标识
     *              - getOrderFrom: 订单来源 ID
     *              - isSuccess: 订单是否完成并支付
     */
    @Subscriber
    public void onEventMainThread(OrderEvent event)
    {
        // A null event is dropped before any field is read.
        if (event == null)
        {
            return;
        }
        
        try
        {
            int orderFrom = event.getOrderFrom();
            // Only events whose order source is text-to-video are handled, and only while a
            // TextMakeVideoActivity is the current activity. Success submits at once; failure
            // takes the same VIP-or-ad branch as onOrderResult, but ad results come back through
            // onEventCallback.
            if (orderFrom == EnumOrderFrom.文生视频.getValue() && AppManager.getAppManager().getCurrentActivity() != null
                    && AppManager.getAppManager().getCurrentActivity() instanceof TextMakeVideoActivity)
            {
                if (event.isSuccess())
                {
                    // 订单完成并支付，开始生成
                    submitAiAbilityRequest();
                }
                else
                {
                    // 仅限 VIP 使用时弹出 VIP 说明
                    if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.文生视频.getValue()))
                    {
                        showVipNotice();
                    }
                    else if(isLoggedIn())
                    {
                        // 预加载激励广告
                        rewardHelper = new RewardAdHelper(this, (value) -> onEventCallback(value));
                        // Each failed order replaces rewardHelper with a new helper, whose
                        // ShowAdTip or HandleClick results then go to onEventCallback.
                        rewardHelper.preUnlock();
                    }
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 收到消息时检查页面是否仍然存活，否则关闭页面
     */
    @Subscriber
    public void onEventMainThread(EventMessage message)
    {
        if (message != null)
        {
            // Any non-null message triggers the check, and the screen closes whenever
            // NativeActivityHelper.shouldStay returns false.
            if (!NativeActivityHelper.shouldStay(this))
            {
                // 关闭页面
                finish();
            }
        }
    }



    /**
     * 文生视频模板列表查询回调
     */
    @Override
    public void onTemplateListQueried(@Nullable List<AiAbilityStyleInfo> list)
    {
        // Both branches hide loading; a null or empty list shows the load-failed toast and leaves
        // the adapter's current items in place.
        if (list != null && !list.isEmpty())
        {
            NativeLog.info("jdoe", TAG + "onImageToVideoTemplateListQueried list size: " + list.size());
            styleAdapter.replaceData(list);
            hideLoading();
        }
        else
        {
            GuideLogger.getInstance().showToast(getString(R.string.loading_failed));
            hideLoading();
        }
    }

    /**
     * AI 帮写结果回调
     * 成功时展示描述列表，状态 3 或 5 时轮换显示推荐提示
     * 
     * @param status 状态码，1-成功
     * @param msg 消息内容
     * @param result AI 返回的描述结果（数组）
     */
    @Override
    public void onAiHelpResult(int status, String msg, List<String> result)
    {
        // Loading is hidden for every status, including the pending ones that keep the timer
        // running.
        hideLoading();
        // Status 1 stops polling, resets the hint rotation and fills the description list.
        // Statuses 3 and 5 advance the rotation and leave the timer running. Any other status
        // shows msg and stops polling.
        if (status == 1) {
            CountdownTimer.cancel();
            recommendIndex = 0;
            descriptionAdapter.setItems(result);
            runOnUiThread(() -> showTryAiHint());
        } else if (status == 5 || status == 3) {
            try {
                // Successive pending results give 1, 2, 3, 4, which showRecommendHint maps to
                // hints one, two, three and then one again.
                recommendIndex ++;
                runOnUiThread(() -> showRecommendHint());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            GuideLogger.getInstance().showToast(msg);
            CountdownTimer.cancel();
        }
    }

    /**
     * AI 描述返回后显示“试用 AI”提示和换一换按钮
     */
    private void showTryAiHint()
    {
        // Replaces the AI help row with the "try AI" text and reveals the change button, so the
        // user can request a new batch.
        if (mLlAiHelp != null && mTvAiDescription != null)
        {
            mLlAiHelp.setVisibility(View.GONE);
            mTvAiDescription.setVisibility(View.VISIBLE);
            mTvAiDescription.setText(getString(R.string.try_use_ai));
        }
        if (mTvChange != null)
        {
            mTvChange.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按推荐索引轮换显示三条推荐提示
     */
    private void showRecommendHint()
    {
        if (mLlAiHelp != null && mTvAiDescription != null)
        {
            mLlAiHelp.setVisibility(View.GONE);
            mTvAiDescription.setVisibility(View.VISIBLE);
            // Remainder 1 picks hint one and remainder 2 picks hint two. Every other remainder,
            // including the 0 reached on each third pending result, picks hint three.
            if (recommendIndex % 3 == 1)
            {
                mTvAiDescription.setText(getString(R.string.deepseek_recommend_one));
            }
            else if (recommendIndex % 3 == 2)
            {
                mTvAiDescription.setText(getString(R.string.deepseek_recommend_two));
            }
            else
            {
                mTvAiDescription.setText(getString(R.string.deepseek_recommend_three));
            }
        }
    }

    /**
     * AI 提示词结果回调
     */
    @Override
    public void onAiPromptResult(int status, String msg, String result)
    {
        // On status 1 the result string becomes the prompt that each timer tick resubmits under
        // the AI prompt type; other statuses only show msg.
        hideLoading();
        if (status == 1)
        {
            startCountdown(result, EnumAIAbilityType.AI提示词.getValue());
        }
        else
        {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    /**
     * 激励广告回调，根据回调类型执行不同操作
     * 
     * @param value 回调类型，对应 EnumSetCallBackType 的值
     */
    private void onEventCallback(Integer value)
    {
        // ShowAdTip leads to the ad explanation or the ad itself, and HandleClick submits the
        // generation; any other value is ignored.
        if (value == EnumSetCallBackType.ShowAdTip.getValue())
        {
            showAdTip();
        }
        else if (value == EnumSetCallBackType.HandleClick.getValue())
        {
            submitAiAbilityRequest();
        }
    }

    /**
     * 处理登录成功后的回调
     */
    private void onLoginSuccess()
    {
        // Delegates to retryAfterLogin, which checks the stored user again before submitting.
        retryAfterLogin();
    }

    /**
     * 显示VIP功能说明弹窗，确认后启动订单流程
     */
    private void showVipNotice()
    {
        // Skipped while the activity is finishing. Confirming starts the order flow again,
        // cancelling does nothing, and dataId and styleId are handed to the dialog.
        if (!this.isFinishing())
        {
            // 创建VIP功能说明弹窗
            OnlyVipNoticeDialog noticeDialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm()
                {
                    startOrder();
                }

                @Override
                public void cancel()
                {
                }
            }, dataId, styleId);
            noticeDialog.show();
        }
    }

    /**
     * 显示广告提示
     * 
     * 功能说明：
     * - 首次显示时弹出广告说明对话框，确认后播放激励广告
     * - 已显示过则直接播放激励广告
     */
    private void showAdTip()
    {
        try
        {
            NativeLog.info("jdoe", TAG + " -> showAdTip");
            NativeLog.info("jdoe", TAG + " -> showAdTip");
            // This method only reads the flag; while it stays false, every call shows the
            // explanation dialog before the ad.
            if (PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog") == false)
            {
                // 首次显示对话框
                RewardAdDialog adDialog = new RewardAdDialog(this, EnumAIAbilityType.文生视频.name(), new ActionCallback() {
                    @Override
                    public void onConfirm()
                    {
                        // 点击确认时播放广告
                        if (rewardHelper != null)
                        {
                            rewardHelper.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel()
                    {
                        //取消查看广告
                    }
                });
                if (!adDialog.isShowing())
                {
                    adDialog.show();
                }
            } else {
                //用户查看过广告说明，直接播放广告即可
                if (rewardHelper != null)
                {
                    rewardHelper.showRewardAd();
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 显示 AI 功能说明弹窗或直接启动订单流程
     * 首次使用 AI 功能时会弹窗显示说明，后续直接启动订单流程
     * 
     * 功能说明：
     * - 检查是否已显示过弹窗（根据 sp_has_shown_use_ai_notice_dialog 判断）
     * - 如果未显示过，检查是否已验证（根据 verified 判断）
     * - 如果已验证且未显示过，弹出功能说明对话框
     * - 如果用户点击确定，记录已显示并启动订单流程
     * - 否则直接启动订单流程
     */
    private void showAiNoticeOrStart()
    {
    	// 判断是否已显示过此弹窗
    	if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false)
    			&& PrefsStore.getInstance().getBoolean("verified") && !this.isFinishing())
    	{
			// 未显示过且已验证，弹出功能说明对话框
			AiUseNoticeDialog noticeDialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {

				// The flag is saved before the order starts, so after one confirm later produce
				// taps go straight to startOrder.
				@Override
				public void onConfirm()
				{
					// 点击确定，记录已显示状态并启动订单流程
					PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
					startOrder();
				}

				// Cancelling leaves the flag false, so the next produce tap shows the dialog again
				// and no order starts this time.
				@Override
				public void onCancel()
				{
					// 点击取消，不执行任何操作
				}
			});
			// The dialog appears only when the notice was never confirmed, "verified" is true and
			// the activity is not finishing; every other case goes straight to startOrder.
			noticeDialog.show();
		}
        else
        {
			// 已经显示过，或未验证，直接启动订单流程
			startOrder();
		}
    }
    
    /**
     * 通过 [OrderNavigator] 开始订单流程。
     * 使用 EnumOrderFrom.文生视频 的值作为 orderFrom。
     */
    private void startOrder()
    {
    	// 防重复点击：1000ms 内只处理第一次操作
    	if (!ClickThrottle.canClick(1000))
    	{
    		// A throttled tap is dropped with no feedback.
    		return;
    	}
    	
		// The order flow reports its outcome code to onOrderResult.
		new OrderNavigator(this, EnumOrderFrom.文生视频.getValue(), value -> onOrderResult(value)).start();
	}
    
    /**
     * 处理订单流程返回的结果
     * 
     * 逻辑说明：
     * 1. 直接设置时，未登录先登录，已登录直接提交
     * 2. 订购成功时直接提交
     * 3. 其他情况下，仅限 VIP 时弹出 VIP 说明，否则已登录用户预加载激励广告
     * 
     * @param value 订单流程结果代码，对应 EnumOrderResult 的值
     */
    private void onOrderResult(Integer value)
    {
    	// "Direct set" logs the user in first when no stored user exists; "order success" submits
    	// at once; any other code falls back to the VIP notice or the rewarded ad.
    	if (value == EnumOrderResult.直接设置.getValue()) {
            if (PrefsStore.getInstance().getObject("user", User.class) == null) {
				// After a login, onLoginSuccess checks the stored user again and then submits.
				new UserLoginHelper(this, () -> {
					onLoginSuccess();
				}).show();

			} else {
				//已登录，直接开始生成
				submitAiAbilityRequest();
			}
        } else if(value == EnumOrderResult.订购成功.getValue()) {
    		//直接开始生成
			submitAiAbilityRequest();
		} else {
            // 仅限 VIP 使用时弹出 VIP 说明
    		if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.文生视频.getValue()))
            {
                // Chosen when VipFunctionConfig enables the text-to-video source; the ad path is
                // then skipped even for logged-in users.
                showVipNotice();
            }
            else if(isLoggedIn())
            {
                // 预加载激励广告
                rewardHelper = new RewardAdHelper(this, (value0) -> onOrderCallback(value0));
                // The helper created here reports to onOrderCallback, which dispatches the same
                // way as onEventCallback.
                rewardHelper.preUnlock();
            }
		}
	}
    
    /**
     * 订单流程中的激励广告回调处理
     * 处理广告显示和提交数据的操作
     * 
     * @param value 回调类型，对应 EnumSetCallBackType 的值
     */
    private void onOrderCallback(Integer value)
    {
        // ShowAdTip goes to the ad explanation or the ad, and HandleClick submits; other values
        // are ignored.
        if (value == EnumSetCallBackType.ShowAdTip.getValue())
        {
            // 显示广告
            showAdTip();
        }
        else if (value == EnumSetCallBackType.HandleClick.getValue())
        {
            // 提交数据
            submitAiAbilityRequest();
        }
    }
    
    /**
     * 启动定时器，触发时提交提示词查询。
     * 
     * @param prompt 提示词
     * @param styleId AI 能力类型 ID
     */
    private void startCountdown(String prompt, int styleId)
    {
        // Every tick resubmits the same prompt and type until a result callback or onDestroy calls
        // CountdownTimer.cancel(). The styleId here is the parameter holding an AI ability type
        // value, not the field sent with produce requests.
        CountdownTimer.start(0L, 1000L, (millisUntilFinished) -> onCountdownTick(prompt, styleId, millisUntilFinished));
    }

    /**
     * 使用当前输入内容提交 AI 能力请求
     */
    private void submitAiAbilityRequest()
    {
    	// Logs each submission attempt, including ones the null checks below then skip.
    	NativeLog.info("jdoe", TAG + " -> submitAiAbilityRequest");
    	// 直接提交数据请求
    	if (mPresenter != null && etDescription != null)
    	{
    		// The text is read and trimmed at submit time, so edits made while an order, login or
    		// ad was pending are what gets sent, together with the current styleId and dataId.
    		mPresenter.submitAiAbilityRequest(styleId, dataId, etDescription.getText().toString().trim());
    	}
    }

    /**
     * 定时器触发时提交提示词查询
     * 
     * @param prompt 提示词
     * @param styleId AI 能力类型 ID
     */
    private void onCountdownTick(String prompt, int styleId, long millisUntilFinished)
    {
        // millisUntilFinished goes unused; each tick just repeats the same query while a presenter
        // exists.
        if (mPresenter != null)
        {
            mPresenter.queryAiDescriptionResult(prompt, styleId);
        }
    }
    
    /**
     * 登录成功后，已登录则继续生成流程
     */
    private void retryAfterLogin()
    {
        // 检查用户是否已登录
        if (isLoggedIn())
        {
            // 继续生成流程
            submitAiAbilityRequest();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The base class setup runs first, before the check below.
        super.onCreate(savedInstanceState);
        // 校验未通过时退出应用
        if (!_u30e._̍(this))
        {
            // A failed check ends the whole process, not just this screen.
            System.exit(0);
            finish();
            return;
        }
    }

}
