/*
 * Lets the user turn a list of photo paths into either a template collage (CombineView) or a long
 * stacked picture (PuzzleView), swap single photos, and save the result as a JPEG. getIntentData
 * reads the photos and optional style info, and initData builds the collage items and two
 * horizontal lists, proportions and then styles, whose selections rebuild the collage. The tab and
 * arrangement buttons set viewMode and orientation, which decide which view is shown and which one
 * saveImage renders. Saving goes through OrderNavigator, and its result, a web-pay return or an
 * OrderEvent leads to a direct save, a login prompt, a VIP notice or a reward-ad unlock.
 * photoList, clickedIndex and selectedPictureStyle are shared by the replace and save paths.
 */
package com.android.photo.xjxx.app.puzzle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;

import app.collage.CollageLayouts;

import com.android.photo.xjxx.adapter.PuzzleAdapter;
import com.android.photo.xjxx.adapter.PuzzleSubAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.CombineImageItem;
import com.android.photo.xjxx.api.model.entity.PictureStyleItem;
import com.android.photo.xjxx.api.model.entity.PuzzleItem;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.CancelSaveDialog;
import com.android.photo.xjxx.widget.CombineView;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.PuzzleView;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;


import app.download.DownloadHandler;

import event.EventMessage;
import event.OrderEvent;

import util.ClickThrottle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import user.di.UserLoginHelper;

import np.SecurityChecker;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import app.common.UserSession;

import analytics.ActionLogger;

import app.support.DeviceIdProvider;
import app.support.NativeActivityHelper;
import app.support.NativeBitmapUtil;
import app.support.NativeLog;
import app.support.PrefsStore;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.di.component.AppComponent;

public class PuzzleMakeActivity extends BaseActivity {

    @BindView(R.id.container1)
    FrameLayout container1;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tv_heng)
    TextView mTvHeng;
    @BindView(R.id.tv_shu)
    TextView mTvShu;

    private int orientation = 1;//1为竖向，0为横向
    private int viewMode=1;//1为组合模式，2为拼图模式
    @BindView(R.id.tv_picture)
    TextView mTvPicture;
    @BindView(R.id.tv_template)
    TextView mTvTemplate;
    @BindView(R.id.tv_select_tip)
    TextView mTvSelectTip;
    @BindView(R.id.rl_template)
    RelativeLayout mRlTemplate;
    @BindView(R.id.rl_long_picture)
    RelativeLayout mRlLongPicture;

    @BindView(R.id.combineView)
    CombineView mCombineView;

    /**
     * Proportion entries from CollageLayouts.createPuzzleItems, each carrying its own style list;
     * pictureStyleItems is the list shown in the style RecyclerView and is cleared and refilled in
     * place rather than replaced.
     */
    private List<PuzzleItem> puzzleItems = new ArrayList<>();
    private List<PictureStyleItem> pictureStyleItems = new ArrayList<>();
    /**
     * Style used when saving in template mode; it starts as the first style of the first
     * proportion and changes only in onStyleSelected.
     */
    private PictureStyleItem selectedPictureStyle;
    /**
     * Layout items currently handed to mCombineView, rebuilt whenever a style is picked.
     */
    private List<CombineImageItem> combineImageItems = new ArrayList<>();
    private PuzzleAdapter puzzleAdapter;
    private PuzzleSubAdapter puzzleSubAdapter;
    /**
     * Built anew by rebuildPuzzleView on each switch to long-picture mode or change of
     * arrangement; it stays null until then, which is why saveImage checks it.
     */
    private PuzzleView puzzleView;
    @BindView(R.id.rv_picture_proportion)
    RecyclerView mRvPictureProPortion;
    @BindView(R.id.rv_picture_style)
    RecyclerView mRvPictureStyle;
    /**
     * Index into photoList of the photo the user last tapped or double-clicked; onActivityResult
     * replaces the entry at this index.
     */
    private int clickedIndex;
    public static final String TAG = PuzzleMakeActivity.class.getSimpleName();
    /**
     * Paths from the "widget_select_photo_list" extra; replacePhoto changes this list in place, so
     * both views and saveImage see the new path.
     */
    private List<String> photoList;
    protected LoadingDialog loadingDialog;
    /**
     * Optional; when the "data" extra is missing it stays null and no action logs are sent.
     */
    private AiAbilityStyleInfo styleInfo;
    /**
     * Reward-ad helper made when the user must unlock saving by watching an ad; showRewardAdDialog
     * does nothing with the ad when it is null.
     */
    private RewardAdHelper pendingTask;

    /**
     * No dependency injection is set up for this screen, so the method is left empty.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent component) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        try {
            // The select tip stays visible until the user has double-clicked once;
            // compareAndShowAdTip stores that flag.
            boolean hasDoubleClick = PrefsStore.getInstance()
                    .getBoolean("sp_has_double_click", false);
            mTvSelectTip.setVisibility(hasDoubleClick ? View.GONE : View.VISIBLE);

            // With a null or empty list nothing is set up, so both adapters stay null and the
            // views stay empty.
            if (photoList != null && photoList.size() > 0) {
                combineImageItems.clear();
                // The first collage uses the style index offset for the photo count instead of a
                // style taken from the lists.
                combineImageItems.addAll(CollageLayouts.combineImages(photoList, CollageLayouts.getStyleIndexOffset(photoList.size())));
                mCombineView.setItems(combineImageItems,photoList);
                mCombineView.setCallBackListener(new CombineView.CallbackListener() {
                    @Override
                    public void onItemDoubleClick(int position) {
                        // The position is kept so that the photo picked in the next screen
                        // replaces this tile.
                        clickedIndex = position;
                        compareAndShowAdTip();
                    }

                    @Override
                    public void onSelectionChanged(boolean hasSelected) {
                    }
                });

                puzzleItems.clear();
                puzzleItems.addAll(CollageLayouts.createPuzzleItems(photoList.size()));
                pictureStyleItems.clear();
                // Relies on createPuzzleItems returning at least one item with at least one style;
                // otherwise get(0) throws, the catch below swallows it and the lists are never set
                // up.
                pictureStyleItems.addAll(puzzleItems.get(0).getPictureStyleItemList());
                selectedPictureStyle = pictureStyleItems.get(0);
                setupProportionList();
                setupStyleList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a "resource_set" log only when styleInfo is present; in this class it is only called
     * after a successful save, with status 1 and an empty reason.
     */
    public void logSaveResult(int setStatus,String failureReason){
        if (styleInfo!=null){
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                    .buildProperties("ability_id", styleInfo.getAbilityId())
                    .buildProperties("ability_style_id", styleInfo.getId())
                    .buildProperties("set_type", "download_local")
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", failureReason));

        }
    }

    /**
     * One LoadingDialog is reused until dismissLoadingDialog drops it; nothing is shown once the
     * activity is finishing.
     */
    public void showLoadingDialog() {
        try {
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, getString(R.string.saving));
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            if (getIntent()!=null){
                // Both extras may be absent, leaving styleInfo or photoList null.
                styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
                photoList = getIntent().getStringArrayListExtra("widget_select_photo_list");
            }
            // When photoList is null, size() throws here and the catch swallows it; initData then
            // skips all setup.
            NativeLog.debug( "jdoe",TAG + " -> mPhotoList : "+photoList.size());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 is the request code compareAndShowAdTip passes; only the first returned path is used
        // because that picker is asked for a single image.
        if (requestCode== 258&&resultCode==RESULT_OK&&data!=null){
            ArrayList<String> selectPhotoResult = data.getStringArrayListExtra("widget_select_photo_list");
            if (selectPhotoResult!=null&&selectPhotoResult.size()>0){
                NativeLog.debug( "jdoe",TAG + " -> select photo : "+selectPhotoResult.get(0));
                replacePhoto(clickedIndex,selectPhotoResult.get(0));
            }
        } else if (requestCode == 261) {
            // 网页支付返回，查询支付结果
            String orderNo = UserSession.getInstance().getOrderNo();
            // For request code 261 the order number stored in UserSession is queried, and
            // handlePayResult turns the outcome into an OrderEvent that onEventMainThread handles.
            new WebPayManager(orderNo, EnumOrderFrom.拼图.getValue(), this, payState -> handlePayResult(payState)).startLoadingThenQuery();
        }
    }

    /**
     * In template mode only the changed tile is reloaded, while in long-picture mode the whole
     * list is handed to PuzzleView again; an out-of-range position throws inside set and the catch
     * leaves both views unchanged.
     */
    private void replacePhoto(int position,String photo) {
        try {
            photoList.set(position, photo);
            if (viewMode==1){
                mCombineView.reloadItemBitmap(photo, position);
            }else{
                puzzleView.setImages(photoList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_puzzle_make;
    }


    @OnClick({R.id.iv_back,R.id.tv_picture,R.id.tv_template,R.id.tv_shu,R.id.tv_heng,R.id.tv_save})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            onBackPressed();
        } else if (i == R.id.tv_picture) {
            // Switching to long-picture mode builds a fresh PuzzleView with the current
            // orientation and hides the collage.
            viewMode=2;
            mTvTemplate.setBackgroundResource(0);
            mTvTemplate.setTextColor(getResources().getColor(R.color.color_5f6179));
            mTvPicture.setBackgroundResource(R.drawable.shape_black_radius_16);
            mTvPicture.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
            mRlTemplate.setVisibility(View.GONE);
            mRlLongPicture.setVisibility(View.VISIBLE);

            rebuildPuzzleView();
            mCombineView.setVisibility(View.GONE);

        } else if (i == R.id.tv_template) {//选择组合模式
            // Going back to template mode removes the PuzzleView from both containers but keeps
            // the puzzleView field; saveImage ignores it while viewMode is 1.
            viewMode=1;
            mTvTemplate.setBackgroundResource(R.drawable.shape_black_radius_16);
            mTvTemplate.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
            mTvPicture.setBackgroundResource(0);
            mTvPicture.setTextColor(getResources().getColor(R.color.color_5f6179));
            mRlTemplate.setVisibility(View.VISIBLE);
            mRlLongPicture.setVisibility(View.GONE);

            // 清除等比模式视图
            if (container != null) container.removeAllViews();
            if (container1 != null) container1.removeAllViews();
            mCombineView.setVisibility(View.VISIBLE);
        } else if (i == R.id.tv_shu) {
            // 切换为竖图排列，重建 PuzzleView（在 container1）
            mTvShu.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_shu_picture_select), null, null);
            mTvHeng.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_heng_picture_normal), null, null);
            // Each change of arrangement discards the old PuzzleView and builds a new one, so the
            // images are set again from photoList.
            orientation = 1;
            rebuildPuzzleView();
        } else if (i == R.id.tv_heng) {
            // 切换为横图排列，重建 PuzzleView（在 container）
            mTvShu.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_shu_picture_normal), null, null);
            mTvHeng.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_heng_picture_select), null, null);
            orientation = 0;
            rebuildPuzzleView();
        } else if (i == R.id.tv_save) {
            // biz_id carries the current viewMode, 1 or 2, so the log tells which mode was saved.
            if (styleInfo!=null){
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "download_local")
                        .buildProperties("biz_id", viewMode)
                        .buildProperties("biz_type",10)
                        .buildProperties("ability_id", styleInfo.getAbilityId())
                        .buildProperties("ability_style_id", styleInfo.getId()));
            }
            // The save button never writes a file itself; the order flow decides whether saving
            // may go ahead.
            startOrder();
        }
    }

    /**
     * 打开本地相册选择一张图片，用于替换当前点击的图片
     */
    private void compareAndShowAdTip() {
        // Storing the flag keeps the select tip hidden on later visits, because initData reads the
        // same key.
        PrefsStore.getInstance().putBoolean("sp_has_double_click", true);
        mTvSelectTip.setVisibility(View.GONE);
        if (!this.isFinishing()) {
            Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, 258);
        }
    }

    /**
     * 立即支付，调用订单模块
     */
    private void startOrder() {
        // Taps that ClickThrottle rejects are dropped, so quick repeated taps do not start several
        // order flows.
        if (!ClickThrottle.canClick(1000)) return;
        // The order flow's result arrives in onOrderResult.
        OrderNavigator orderNavigator = new OrderNavigator(this, EnumOrderFrom.拼图.getValue(), claimState -> PuzzleMakeActivity.this.onOrderResult(claimState));
        orderNavigator
                .start();
    }

    /**
     * 展示VIP强制下单界面
     */
    private void showVipNotice() {
        // Confirming starts the order flow again; cancelling does nothing.
        OnlyVipNoticeDialog onlyVipNoticeDialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
            @Override
            public void cancel() {

            }

            @Override
            public void onConfirm() {
                startOrder();
            }
        }, styleInfo.getAbilityId(),styleInfo.getId());
        onlyVipNoticeDialog.show();
    }

    /**
     * 展示广告弹窗
     */
    private void showRewardAdDialog() {
        try {
            NativeLog.debug( "jdoe",TAG + " -> showAdTip");
            NativeLog.debug("jdoe", TAG + " -> showAdTip");

            // While the "sp_has_shown_reward_dialog" flag is false, an explanatory RewardAdDialog
            // is shown first and the ad plays only on confirm; once the flag is true the ad is
            // shown directly.
            if (!PrefsStore.getInstance()
                    .getBoolean("sp_has_shown_reward_dialog")){
                String label = EnumAIAbilityType.拼图.getLabel();
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, label, new ActionCallback() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onConfirm() {

                        if (pendingTask!=null){
                            pendingTask.showRewardAd();
                        }
                    }
                });

                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            }else{
                if (pendingTask!=null){
                    pendingTask.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void setupProportionList() {
        // Proportions scroll horizontally in one row; setHasFixedSize lets the list skip
        // remeasuring itself when the adapter content changes.
        mRvPictureProPortion.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRvPictureProPortion.setHasFixedSize(true);
        mRvPictureProPortion.setNestedScrollingEnabled(false);
        puzzleAdapter = new PuzzleAdapter(this, puzzleItems);
        puzzleAdapter.setListener(((adapter, item, pos) -> onProportionSelected(adapter, item, pos)));
        mRvPictureProPortion.setAdapter(puzzleAdapter);
    }


    private void setupStyleList() {
        mRvPictureStyle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRvPictureStyle.setHasFixedSize(true);
        mRvPictureStyle.setNestedScrollingEnabled(false);
        puzzleSubAdapter = new PuzzleSubAdapter(this, pictureStyleItems);
        puzzleSubAdapter.setListener(((adapter, item, pos) -> onStyleSelected(adapter, item, pos)));
        mRvPictureStyle.setAdapter(puzzleSubAdapter);
    }


    /**
     * Refills the style row with the styles of the tapped proportion and passes -1 so that no
     * style is marked; the collage changes only when a style is then picked.
     */
    private void onProportionSelected(RecyclerView.Adapter adapter, PuzzleItem item, int position) {
        if (puzzleItems != null && puzzleItems.size() > position) {
            pictureStyleItems.clear();
            if (puzzleItems.get(position).getPictureStyleItemList() != null) {
                pictureStyleItems.addAll(puzzleItems.get(position).getPictureStyleItemList());
                puzzleSubAdapter.setItems(pictureStyleItems, -1); //刷新数据
            }
        }
    }


    /**
     * Picking a style clears the selected flag everywhere and rebuilds the collage items for the
     * new style from the current photoList.
     */
    private void onStyleSelected(RecyclerView.Adapter adapter, PictureStyleItem item, int position) {
        selectedPictureStyle = item;
        clearPictureStyleSelection();
        combineImageItems.clear();
        combineImageItems.addAll(CollageLayouts.combineImages(photoList,item.getPictureStyle()));

        if (mCombineView != null) mCombineView.setItems(combineImageItems,photoList);

    }

    /**
     * Unsets the selected flag on every style of every proportion, not just the ones in the
     * visible row.
     */
    private void clearPictureStyleSelection() {
        if (puzzleItems.size() > 0) {
            for (PuzzleItem puzzleItem : puzzleItems) {
                for (PictureStyleItem pictureStyleItem : puzzleItem.getPictureStyleItemList()) {
                    pictureStyleItem.setSelected(false);
                }
            }
        }
    }

    /**
     * 重建 PuzzleView 并应用到当前容器，方向随 orientation 发生变化
     */
    private void rebuildPuzzleView() {
        try {
            // Both containers are emptied so that only one PuzzleView exists: orientation 1 places
            // it in container1, and 0 places it in container.
            container.removeAllViews();
            container1.removeAllViews();
            puzzleView = new PuzzleView(PuzzleMakeActivity.this, orientation);
            if (orientation == 1) {
                container1.addView(puzzleView);
            } else {
                container.addView(puzzleView);
            }
            // Taps in the long picture use the same replace path as double-clicks in the collage.
            puzzleView.setOnImageClickListener((v, index) -> onPuzzleImageClick(v, index));
            // 应用图片
            refreshPuzzleImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPuzzleImageClick(PuzzleView target, int imageCount) {
        clickedIndex = imageCount;
        compareAndShowAdTip();
    }

    /**
     * Nothing is set when photoList is null or empty, leaving the new PuzzleView blank.
     */
    private void refreshPuzzleImages() {
        if (photoList != null && photoList.size() > 0) {
            puzzleView.setImages(photoList);
        }
    }

    /**
     * The field is cleared only when the dialog was showing; a dialog that is not showing is kept
     * for reuse.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * runOnUiThread runs the dismissal at once on the UI thread and posts it from any other
     * thread.
     */
    public void dismissLoadingDialogOnUi() {
        try {
            runOnUiThread(() -> dismissLoadingDialog());
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void saveImage() {
        showLoadingDialog();
        // The name is the save directory, the current time in milliseconds and "_image.jpg", so
        // each save writes a new file.
        String fileName = DeviceIdProvider.getSaveDir(this) + File.separator + System.currentTimeMillis() + "_image.jpg";
        boolean saved = false;
        try {
            if (viewMode==1){
                if (mCombineView != null && selectedPictureStyle != null) {
                    // Template mode renders a new bitmap at the selected style's width and height,
                    // shifted by that style's offset, and saves it at quality 100.
                    saved = NativeBitmapUtil.saveBitmap(mCombineView.renderWithOffset(
                                    CollageLayouts.combineImages(photoList, selectedPictureStyle.getPictureStyle()),
                                    selectedPictureStyle.getWidth(),
                                    selectedPictureStyle.getHeight(),
                                    CollageLayouts.getOffset(selectedPictureStyle.getPictureStyle()).x,
                                    CollageLayouts.getOffset(selectedPictureStyle.getPictureStyle()).y),
                            fileName,
                            100);
                }
            }else{
                if (puzzleView != null) {
                    // Long-picture mode saves the bitmap built by PuzzleView, also at quality 100.
                    saved = NativeBitmapUtil.saveBitmap(puzzleView.createPuzzleBitmap(), fileName, 100);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block always dismisses the dialog. Only when the file was written does
            // it scan the path, log status 1, return RESULT_OK and finish.
            dismissLoadingDialogOnUi();
            if (saved) {
                DownloadHandler.scanMediaFile(PuzzleMakeActivity.this, fileName);
                logSaveResult(1,"");
                setResult(RESULT_OK, new Intent());
                PuzzleMakeActivity.this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens a confirmation dialog whose confirm action finishes the screen; the default
        // back handling runs only when the activity is already finishing.
        if (!this.isFinishing()) {
            CancelSaveDialog cancelSaveDialog = new CancelSaveDialog(this, getString(R.string.puzzle_save_notice), this::finish);
            cancelSaveDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (puzzleView != null) {
                // Glide requests tied to the PuzzleView are cleared before the reference is
                // dropped.
                Glide.with(this)
                        .clear(puzzleView);
                puzzleView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 订单支付返回
     */
    private static void handlePayResult(Integer payState) {
        // 支付回调
        if (payState == EnumWebPayStatus.取消.getCode() || payState == EnumWebPayStatus.强制签约.getCode()) {
        } else {
            // Cancelled and forced-signing states post nothing; any other state posts a successful
            // OrderEvent for the puzzle source, which onEventMainThread turns into a save.
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.拼图.getValue()));
        }
    }

    /**
     * A direct-set result saves at once when a user is stored, or first shows a login helper whose
     * success saves; a purchase success saves; otherwise the VIP notice appears when the puzzle
     * function is VIP-gated, and a logged-in user is offered a reward-ad unlock, while a
     * logged-out user gets nothing.
     */
    private void onOrderResult( Integer claimState) {
        if (claimState == EnumOrderResult.直接设置.getValue()) {
            if (PrefsStore.getInstance()
                    .getObject("user", User.class) == null) {
                UserLoginHelper loginHelper = new UserLoginHelper(this, () -> PuzzleMakeActivity.this.onLoginSuccess());
                loginHelper.show();
            } else {
                saveImage();
            }
        } else if (claimState == EnumOrderResult.订购成功.getValue()) {
            saveImage();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.拼图.getValue())) {
            showVipNotice();
        } else {
            if (isLoggedIn()) {
                // preUnlock reports back through onSaveCallback: ShowAdTip leads to the ad dialog,
                // and HandleClick saves straight away.
                pendingTask = new RewardAdHelper(this, result -> onSaveCallback(result));
                pendingTask.preUnlock();
            }
        }

    }

    private void onLoginSuccess() {
        saveWhenLoggedIn();
    }

    /**
     * The stored user is checked again before saving, so a login callback without a stored user
     * saves nothing.
     */
    private void saveWhenLoggedIn() {
        if (isLoggedIn()) {
            saveImage();
        }
    }

    /**
     * Login state is just whether a "user" object is stored in PrefsStore.
     */
    private boolean isLoggedIn() {
        return PrefsStore.getInstance()
                .getObject("user", User.class) != null;
    }

    /**
     * Values other than ShowAdTip and HandleClick are ignored.
     */
    private void onSaveCallback(Integer state) {
        if (state == EnumSetCallBackType.ShowAdTip.getValue())
            showRewardAdDialog();
        else if (state == EnumSetCallBackType.HandleClick.getValue())
            saveImage();
    }


    /**
     * 展示广告弹窗或直接保存
     */
    private void onRewardCallback(Integer state) {
        // Same mapping as onSaveCallback, used for helpers created in the OrderEvent path.
        if (state == EnumSetCallBackType.ShowAdTip.getValue())
            showRewardAdDialog();
        else if (state == EnumSetCallBackType.HandleClick.getValue())
            saveImage();
    }


    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent != null) {
            try {
                // Acts only on events for the puzzle source and only while UserSession reports a
                // PuzzleMakeActivity as the current activity.
                if (orderEvent.getOrderFrom()==EnumOrderFrom.拼图.getValue()&&
                        UserSession.getInstance()
                        .getCurrentActivity() != null &&
                        UserSession.getInstance()
                        .getCurrentActivity() instanceof PuzzleMakeActivity) {
                    // A failed order takes the same fallback as onOrderResult: a VIP notice, or a
                    // reward-ad unlock for a logged-in user.
                    if (orderEvent.isSuccess())
                        saveImage();
                    else {
                        if (VipFunctionConfig.getInstance()
                                .isFunctionEnabled(EnumOrderFrom.拼图.getValue())) {
                            showVipNotice();
                        } else {
                            if (isLoggedIn()) {
                                pendingTask = new RewardAdHelper(this, result -> onRewardCallback(result));
                                pendingTask.preUnlock();
                            }
                        }
                    }

                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage messageEvent) {
        if (messageEvent != null) {
            // Any EventMessage finishes this screen unless NativeActivityHelper.shouldStay returns
            // true for it.
            if (!NativeActivityHelper.shouldStay(PuzzleMakeActivity.this)) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When SecurityChecker.check fails, the process exits before any further setup runs.
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
        }
    }


}
