/*
 * Lets the user crop a list of local photos one after another with a fixed crop ratio, then
 * returns the resulting paths to the caller. initData reads the photo list, crop type and ratio
 * from the intent and copies the list into clipResultList. initClipView then builds a zoomable
 * image and a border overlay for the current photo. Next and complete save the current crop as a
 * JPEG and replace that photo's entry in clipResultList; next on the last photo, or complete,
 * finishes with the list under widget_select_clip_list. The back button and back key ask for
 * confirmation and then finish without setting a result.
 */
package com.android.photo.xjxx.app.select.clip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.widget.CancelSaveDialog;
import com.android.photo.xjxx.widget.image.ClipImageBorderView;
import com.android.photo.xjxx.widget.image.ClipZoomImageView;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.NativeLog;
import app.support.DeviceIdProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import np.SecurityChecker;

import com.jess.arms.di.component.AppComponent;

public class LocalPhotoClipActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_complete_clip)
    TextView mTvComplete;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.clip_image_layout)
    RelativeLayout mClipImageLayout;
    @BindView(R.id.tv_before)
    TextView mTvBefore;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    /**
     * Recreated for each photo by initClipView; switchPhoto removes the old instances from the
     * layout first.
     */
    private ClipZoomImageView clipZoomImageView;
    private ClipImageBorderView clipBorderView;

    /**
     * Passed to both crop views; defaults to 3 when the intent has no clip_type.
     */
    private int clipType;

    /**
     * Crop ratio given to both views, read from the aspect_radio extra with 1 as the default.
     */
    private float aspectRatio;

    protected final String logTag = getClass().getSimpleName();
    /**
     * Index of the photo on screen. clipResultList starts as a copy of photoList, so the same
     * index addresses both lists.
     */
    private int currentPosition = 0;
    private String currentPath;
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Returned to the caller; an entry changes only when its crop was actually written to disk.
     */
    private ArrayList<String> clipResultList = new ArrayList<>();
    private Context context;
    /**
     * Horizontal inset in dp, converted to pixels in initClipView for both views.
     */
    private int padding = 16;

    /**
     * Empty: this screen takes no injected dependencies.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this;
        try {

            if (getIntent() != null) {
                photoList = getIntent().getStringArrayListExtra("widget_photo_list");
                clipType = getIntent().getIntExtra("clip_type", 3);
                aspectRatio = getIntent().getFloatExtra("aspect_radio", 1);
                NativeLog.debug("sam", logTag + " -> initData : " + photoList.size());
                if (photoList != null && photoList.size() > 0) {
                    clipResultList.addAll(photoList);
                    currentPath = photoList.get(0);
                }
            }
            mClipImageLayout = (RelativeLayout) findViewById(R.id.clip_image_layout);
            initClipView();
        } catch (Exception e) {
            // Any failure while reading the intent or building the views is only printed.
            e.printStackTrace();
        }
    }

    private void saveClippedPhoto() {
        String dir = DeviceIdProvider.getPhotoDir(LocalPhotoClipActivity.this);
        // Millisecond precision in the name keeps two saves in quick succession from sharing a
        // file name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS");
        Date date = new Date();
        String str = formatter.format(date);
        String filename = str + ".jpg";
        // Takes the bitmap inside the crop frame from the zoom view.
        Bitmap bitmap = clipZoomImageView.clip();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The crop is compressed to JPEG at quality 70 in memory before any file is opened.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] photoBytes = baos.toByteArray();
        FileOutputStream fos = null;
        // Set only after the write succeeds, so a failed write leaves the previous path in
        // clipResultList.
        boolean written = false;
        try {
            File fileDir = new File(dir);
            if (!fileDir.exists()) {
                // Creates any missing parent directories as well.
                fileDir.mkdirs();
            }
            File file = new File(fileDir, filename);
            fos = new FileOutputStream(file);
            fos.write(photoBytes);
            written = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                NativeLog.debug("sam", logTag + " -> clipPhotoToSD : position : " + currentPosition + " path : " + dir + File.separator + filename);
                if (written) {
                    clipResultList.set(currentPosition, dir + File.separator + filename);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The caller receives every path, cropped or original, in the order of the incoming list.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("widget_select_clip_list", clipResultList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initClipView() {
        if (mTvTitle != null) {
            // Example: the second of three photos shows the title followed by (2/3).
            mTvTitle.setText(getString(R.string.clip_photo_title) + "(" + (currentPosition + 1) + "/" + photoList.size() + ")");
        }
        // With one photo there is nothing to step through, so the navigation buttons give way to
        // the complete button.
        if (photoList.size() == 1) {
            mTvBefore.setVisibility(View.GONE);
            mTvNext.setVisibility(View.GONE);
            mTvComplete.setVisibility(View.VISIBLE);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The decode target is 70 percent of the screen width, for example 756 px on a 1080 px
        // wide screen, which bounds the memory used for each photo.
        int widthPixels = (int) (displayMetrics.widthPixels * 0.7);
        clipZoomImageView = new ClipZoomImageView(context, aspectRatio);
        clipBorderView = new ClipImageBorderView(context, aspectRatio);
        try {
            // The photo is decoded down to the target width first, so the EXIF rotation works on
            // the small bitmap. A decode or rotation failure is caught and leaves the view without
            // an image.
            clipZoomImageView.setImageBitmap(rotateBitmapByExif(new File(currentPath).getAbsolutePath(), decodeSampledBitmap(new File(currentPath), widthPixels)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The border view is added second so it is drawn above the image.
        mClipImageLayout.addView(clipZoomImageView, lp);
        mClipImageLayout.addView(clipBorderView, lp);
        // Example: 16 dp at a density of 3.0 gives 48 px.
        int horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding, getResources().getDisplayMetrics());
        clipZoomImageView.setHorizontalPadding(horizontalPadding);
        clipZoomImageView.setType(clipType);

        clipBorderView.setHorizontalPadding(horizontalPadding);
        clipBorderView.setType(clipType);
    }

    /**
     * Moves one photo forward or back, updates the button states for the new index, and rebuilds
     * the crop views from scratch.
     */
    private void switchPhoto(boolean isDirNext) {
        try {
            if (isDirNext) {
                currentPosition++;
            } else {
                currentPosition--;
            }
            NativeLog.debug("sam", logTag + " -> reInitLayout : position : " + currentPosition);
            // At the first photo the before button is dimmed and disabled, which keeps the UI from
            // moving the index below 0.
            if (currentPosition <= 0) {
                mTvBefore.setBackgroundResource(R.drawable.shape_60_66eded_radius_20_solid_black_60);
                mTvBefore.setTextColor(getResources().getColor(R.color.color_66eded_60));
                mTvBefore.setEnabled(false);
            } else {
                mTvBefore.setBackgroundResource(R.drawable.shape_66eded_radius_20_solid_black_60);
                mTvBefore.setTextColor(getResources().getColor(R.color.color_66eded));
                mTvBefore.setEnabled(true);
            }
            // On the last photo the next button reads complete, matching onViewClicked, which
            // finishes there instead of advancing.
            if (currentPosition >= photoList.size() - 1) {
                mTvNext.setText(getString(R.string.complete));
            } else {
                mTvNext.setText(getString(R.string.next));
            }
            currentPath = photoList.get(currentPosition);
            if (mClipImageLayout != null) {
                // Removes the previous image and border; without this step initClipView would
                // stack the new views over the old ones.
                mClipImageLayout.removeAllViews();
            }
            initClipView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_clip;
    }

    @Override
    public void onBackPressed() {
        // Only the dialog's confirm callback finishes; no result is set, so the caller gets no
        // crop list.
        CancelSaveDialog dialog = new CancelSaveDialog(this, getString(R.string.not_save_notice), () -> {
            finish();
        });
        dialog.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_before, R.id.tv_complete_clip, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CancelSaveDialog dialog = new CancelSaveDialog(this, getString(R.string.not_save_notice), () -> {
                    finish();
                });
                dialog.show();
                break;
            case R.id.tv_before:
                switchPhoto(false);
                break;
            case R.id.tv_next:
                // The current crop is saved before moving on, so each photo left through next is
                // written; going back with before does not save.
                saveClippedPhoto();
                if (currentPosition >= photoList.size() - 1) {// 最后一张 -> 完成
                    finishWithResult();
                } else {
                    switchPhoto(true);
                }
                break;
            case R.id.tv_complete_clip:
                saveClippedPhoto();
                finishWithResult();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check fails, the process is terminated with status 0.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    /**
     * Reads the EXIF orientation and rotates by 90, 180 or 270 degrees; any other value, including
     * flips and a missing tag, leaves the rotation at 0.
     */
    private Bitmap rotateBitmapByExif(String picPath, Bitmap bitmap) throws IOException, OutOfMemoryError {
        ExifInterface exifInterface = new ExifInterface(picPath);
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED);
        float rotateDegree = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotateDegree = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotateDegree = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotateDegree = 270;
                break;
            default:
                break;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateDegree, bitmap.getWidth(), bitmap.getHeight());
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        // With zero rotation, createBitmap may hand back the same object, so the input is recycled
        // only when a new bitmap was made.
        if (bitmap != rotatedBitmap) {
            bitmap.recycle();
            return rotatedBitmap;
        }
        return bitmap;
    }

    /**
     * Scales both axes by ratio and takes ownership of origin. Origin is recycled whenever a
     * different bitmap is returned or scaling fails, so callers must use only the return value; an
     * Exception gives null.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        Bitmap newBM = null;
        try {
            int width = origin.getWidth();
            int height = origin.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio);
            newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
            // createBitmap returned the source itself, so it must not be recycled.
            if (newBM == origin) {
                return newBM;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (origin != null) {
                origin.recycle();
            }
            return null;
        } catch (Throwable t) {
            // Errors such as OutOfMemoryError still free the source before they are rethrown.
            if (origin != null) {
                origin.recycle();
            }
            throw t;
        }
        origin.recycle();
        return newBM;
    }

    /**
     * Decodes a file so the result is reqWidth pixels wide. A bounds-only pass reads the size, a
     * subsampled decode keeps memory down, and a final scale sets the exact width. Returns null if
     * the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmap(File pathName, int reqWidth) {
        if (reqWidth <= 0) {
            throw new IllegalArgumentException("缩放图片的宽高设置不能小于0");
        }
        Bitmap bm;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName.getPath(), options);
        int w = options.outWidth;
        int h = options.outHeight;

        int outWidth = w, outHeight = h;
        float ratio = (float) reqWidth / (float) w;

        if (ratio != 0) {
            outWidth = (int) ((float) w / ratio);
            outHeight = (int) ((float) h / ratio);
        }

        options.inPreferredConfig = Bitmap.Config.RGB_565;// 16位
        options.inPurgeable = true;// 同时设置才会有效
        options.inInputShareable = true;// 当系统内存不够时候图片自动被回收
        // A ratio below 1 decodes with subsampling, and the scaling below brings it to reqWidth.
        if (ratio < 1) {
            // Example: a 4000 px wide photo with reqWidth 756 gives 5, which the decoder rounds
            // down to the power of two 4. That yields a 1000 px wide bitmap before it is scaled to
            // 756.
            options.inSampleSize = w / reqWidth;
        } else {
            // Images already narrower than reqWidth are decoded at full size and then scaled up.
            options.inSampleSize = 1;
        }
        // 设置缩放规则
        options.outHeight = outHeight;
        options.outWidth = outWidth;
        options.inJustDecodeBounds = false;// 是否只解码图片边距，此操作返回的bitmap为空
        options.inDither = false;
        bm = BitmapFactory.decodeFile(pathName.getPath(), options);
        if (bm != null) {
            // The decoded bitmap is scaled to reqWidth wide here, and it is recycled when a new
            // bitmap comes back.
            if (ratio != 1.0f) {
                bm = scaleBitmap(bm, (float) reqWidth / (float) bm.getWidth());
            }
        }
        return bm;
    }
}
