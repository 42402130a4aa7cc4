/*
 * Joins two photos side by side for the hug feature. getIntentData reads a style and a list of
 * photo paths from the launching intent, and initData lays the first two paths into a CombineView
 * as 187x290 dp tiles. Tapping change opens a single-photo picker, whose result replaces a bitmap
 * in the view. Tapping produce renders the view to a JPEG in the device save directory and passes
 * that path, with the style, to HugMakeActivity. onCreate exits the process when
 * SecurityChecker.check fails, and any event bus message may close the page.
 */
package com.android.photo.xjxx.app.hug.join;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.CombineImageItem;
import com.android.photo.xjxx.app.hug.make.HugMakeActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.widget.CombineView;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

import java.io.File;
import java.util.List;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import app.support.DeviceIdProvider;
import app.support.NativeActivityHelper;
import app.support.NativeBitmapUtil;
import app.support.NativeLog;
import app.support.ScreenMetrics;

/**
 * <p>
 * join picture page.
 *
 */

public class JoinPictureActivity extends BaseActivity {
    public static final String TAG = JoinPictureActivity.class.getSimpleName();
    @BindView(R.id.combineView)
    CombineView mCombineView;
    @BindView(R.id.iv_change)
    ImageView mIvChange;
    /**
     * Read from the "data" extra and passed on unchanged to HugMakeActivity.
     */
    private AiAbilityStyleInfo styleInfo;
    private List<String> photoList;
    private String selectedPhotoPath;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // initData needs photoList to be set by getIntentData already. With a null list or fewer
        // than two paths, no items or callback are added, so the change button's visibility is
        // never toggled.
        if (photoList != null) {
            if (photoList.size() > 1) {
                // Only the first two paths are used, and each is decoded within 187x290 dp. The
                // left tile's rectangle ends at 187 dp, while the right tile's rectangle runs from
                // 187 dp to the full screen width.
                mCombineView.addItem(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(photoList.get(0), ScreenMetrics.dpToPx(187), ScreenMetrics.dpToPx(290)), new RectF(0, 0, ScreenMetrics.dpToPx(187), ScreenMetrics.dpToPx(290))));
                mCombineView.addItem(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(photoList.get(1), ScreenMetrics.dpToPx(187), ScreenMetrics.dpToPx(290)), new RectF(ScreenMetrics.dpToPx(187), 0, ScreenMetrics.getWidth(this), ScreenMetrics.dpToPx(290))));
                mCombineView.setCallBackListener(new CombineView.CallbackListener() {

                    @Override
                    public void onSelectionChanged(boolean b) {
                        NativeLog.debug("wdf", " -> isSelect : " + b);
                        // The view may already be unbound when the callback fires, so a null field
                        // is skipped.
                        if (mIvChange != null) {
                            mIvChange.setVisibility(b ? View.VISIBLE : View.GONE);
                        }
                    }

                    @Override
                    public void onItemDoubleClick(int itemId) {
                    }
                });
            }
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            if (getIntent() != null) {
                styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
                photoList = getIntent().getStringArrayListExtra("widget_photo_list");
            }
            // When the list extra is absent, size() throws a NullPointerException. The catch
            // absorbs it and leaves photoList null, which initData then treats as no photos.
            NativeLog.debug("neil", TAG + " -> mPhotoList : " + photoList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_join_picture;
    }


    /**
     * Request code 258 is the one onActivityResult checks, and the picker is limited to one image.
     */
    private void openPhotoSelector() {
        if (!isFinishing()) {
            Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
            intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
            startActivityForResult(intent, 258);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned path is used. It is decoded sampled to 187x290, like the items
        // built in initData.
        if (requestCode == 258 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> selectList = data.getStringArrayListExtra("widget_select_photo_list");
                if (selectList != null && selectList.size() > 0) {
                    NativeLog.debug("neil", TAG + " -> select photo : " + selectList.get(0));
                    selectedPhotoPath = selectList.get(0);
                    Bitmap replacement = NativeBitmapUtil.loadScaledBitmap(selectedPhotoPath, ScreenMetrics.dpToPx(187), ScreenMetrics.dpToPx(290));
                    // If decoding fails and returns null, the view keeps its current bitmap.
                    if (replacement != null) {
                        mCombineView.replaceBitmap(replacement);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_change, R.id.tv_produce})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_change) {
            openPhotoSelector();
        } else if (id == R.id.tv_produce) {
            Bitmap combined;
            // The name is the current time in milliseconds followed by "_image.jpg". The render is
            // the screen width by 290 dp, saved at quality 100.
            String filePath = DeviceIdProvider.getSaveDir(JoinPictureActivity.this) + File.separator + System.currentTimeMillis() + "_image.jpg";
            boolean saved = false;
            try {
                combined = mCombineView.renderCombined(ScreenMetrics.getScreenWidth(), ScreenMetrics.dpToPx(290));
                saved = NativeBitmapUtil.saveBitmap(combined, filePath, 100);
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
            } finally {
                // The finally block opens HugMakeActivity and closes this page only when
                // rendering and saving completed, so the passed path names a written file.
                if (saved) {
                    Intent intent = new Intent(JoinPictureActivity.this, HugMakeActivity.class);
                    intent.putExtra("data", styleInfo);
                    intent.putExtra("data_image", filePath);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            // Any non-null message closes this page unless NativeActivityHelper.shouldStay returns
            // true for it.
            if (!NativeActivityHelper.shouldStay(JoinPictureActivity.this)) {
                finish();
            }
        }
    }
}
