/*
 * Shows the image named by the "path" extra in a zoomable crop view with a border overlay, then
 * writes the cropped result as a JPEG and returns its path to the caller. initData reads the path
 * and calls initClipViews, which decodes the file to about 70% of the screen width, corrects its
 * EXIF rotation and adds both views with the same horizontal padding. The confirm button runs
 * confirmAvatar, which saves the clip through saveBitmap and, once the file exists, sets RESULT_OK
 * with the path under "photo". The back button finishes without setting a result.
 */
package com.android.photo.xjxx.app.user.avatar;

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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.android.photo.xjxx.widget.image.ClipImageBorderView;
import com.android.photo.xjxx.widget.image.ClipZoomImageView;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.DeviceIdProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import guard.SecurityChecker;

import com.jess.arms.di.component.AppComponent;

public class UserAvatarActivity extends BaseActivity {
    /**
     * Holds this activity; it is set in initData before initClipViews, which casts it to Activity
     * to read the display metrics.
     */
    private Context context;
    /**
     * Source image path from the "path" extra; if the extra is absent it is null, new File(null)
     * throws inside the try of initClipViews, and the crop view stays empty.
     */
    private String imagePath;
    //头像裁剪控件
    private ClipZoomImageView clipZoomImageView;
    //头像裁剪边框
    private ClipImageBorderView clipBorderView;
    //图像左右的边距
    private int horizontalPadding = 100;


    /**
     * 替换裁剪以后的bitmap 并写入指定的文件中
     *
     * @param path     文件路径
     * @param fileName 文件名
     */
    private void saveBitmap(String path, String fileName) {
        // The clip is encoded to JPEG at quality 70 in memory before the file is opened, so errors
        // from clip or compress are not caught below.
        Bitmap bitmap = getClipBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
        byte[] bitmapBytes = baos.toByteArray();
        FileOutputStream fos = null;
        try {
            File _path = new File(path);
            // Missing parent directories are created. A failure while writing is printed and the
            // partial file is removed, so the caller can check whether the file exists.
            if (!_path.exists()) {
                _path.mkdirs();
            }
            File file = new File(_path, fileName);
            fos = new FileOutputStream(file);
            fos.write(bitmapBytes);
        } catch (Exception e) {
            e.printStackTrace();
            new File(path, fileName).delete();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 裁剪拍照的bitmap
     */
    private Bitmap getClipBitmap() {
        return clipZoomImageView.clip();
    }

    private void initClipViews() {
        RelativeLayout container = findViewById(R.id.clip_image_layout);
        // The display width of the window sets the decode width, e.g. 1080 px wide gives 756 px
        // for the image.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        //头像显示的宽度
        int mWidth = (int) (dm.widthPixels * 0.7);
        clipZoomImageView = new ClipZoomImageView(context);
        clipBorderView = new ClipImageBorderView(context);
        // Any decode or EXIF error, including the IllegalArgumentException for a zero width, is
        // printed and the crop view is still added with no image; an OutOfMemoryError is not an
        // Exception and passes through.
        try {
            //头像图片路径
            File file = new File(imagePath);
            String path = file.getAbsolutePath();
            Bitmap src = decodeSampledBitmap(new File(imagePath), mWidth);
            clipZoomImageView.setImageBitmap(fixBitmapRotation(path, src));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both views fill the container, and the border view is added second so it is drawn over
        // the image.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(clipZoomImageView, lp);
        container.addView(clipBorderView, lp);
        //计算padding的px
        horizontalPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, getResources().getDisplayMetrics());
        // horizontalPadding starts as 100 dp and now holds pixels, e.g. 300 px at density 3, so
        // initClipViews must run only once or the value would be converted twice.
        clipZoomImageView.setHorizontalPadding(horizontalPadding);
        clipBorderView.setHorizontalPadding(horizontalPadding);
    }

    /**
     * Reads the EXIF orientation of the file and rotates the bitmap by 90, 180 or 270 degrees to
     * match; any other orientation, including flipped or missing tags, leaves the angle at 0.
     */
    private Bitmap fixBitmapRotation(String path, Bitmap bitmap) throws IOException, OutOfMemoryError {
        ExifInterface exif = new ExifInterface(path);
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        float angle = 0F;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                angle = 90F;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                angle = 180F;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                angle = 270F;
                break;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, (float) bitmap.getWidth(), (float) bitmap.getHeight());
        // createBitmap with filtering applies the rotation and sizes the result to the rotated
        // bounds, so a 90 degree turn of a 756x1008 bitmap yields 1008x756.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source is recycled only when a new bitmap came back; with no rotation createBitmap
        // may return the same instance, which must stay alive.
        if (bitmap != rotatedBitmap) {
            bitmap.recycle();
            bitmap = rotatedBitmap;
        }
        return bitmap;
    }

    /**
     * Scales both sides by scaleRatio with filtering and recycles the input once a new bitmap
     * exists. On an Exception the input is recycled and null is returned; on an Error such as
     * OutOfMemoryError the input is recycled and the error rethrown. Callers must not use the
     * bitmap they passed unless it is the one returned.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleRatio) {
        Bitmap newBitmap;
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleRatio, scaleRatio);
            newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                    true);
            // When no copy was made the input is the result, so it must not be recycled.
            if (newBitmap == bitmap)
                return newBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            if (bitmap != null) {
                bitmap.recycle();
            }
            return null;
        } catch (Error e) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            throw e;
        }
        bitmap.recycle();
        return newBitmap;
    }

    /**
     * Decodes src so that its width ends up equal to viewWidth: a bounds-only pass reads the size,
     * an integer sample size shrinks large images while decoding, and scaleBitmap makes the final
     * adjustment. Example: 3000 px wide with viewWidth 700 gives a ratio of 0.2333, 1/0.2333 =
     * 4.29 becomes inSampleSize 4, the decode is 750 px wide, and scaleBitmap applies 700/750 =
     * 0.9333 to reach 700.
     */
    public static Bitmap decodeSampledBitmap(File src, int viewWidth) {
        if (viewWidth <= 0) {
            throw new IllegalArgumentException("缩放图片的宽高设置不能小于0");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set only outWidth and outHeight are filled and no pixels are
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getPath(), options);
        int width = options.outWidth;
        int height = options.outHeight;
        float scaleRatio = ((float) viewWidth) / ((float) width);
        if (scaleRatio != 0) { // 重新计算宽高
            width = (int) (((float) width) / scaleRatio);
            height = (int) (((float) height) / scaleRatio);
        }
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 进行大图初步的缩减
        if (scaleRatio < 1) {
            // The sample size exceeds 1 only when the image is wider than the view, and the
            // fraction is dropped, so an inverse ratio of 2.7 becomes 2.
            options.inSampleSize = (int) (1 / scaleRatio);
        } else {
            options.inSampleSize = 1;
        }
        options.outHeight = height;
        options.outWidth = width;
        options.inJustDecodeBounds = false;
        options.inDither = false;
        // decodeFile yields null when the file can't be decoded, and that null is returned as is.
        Bitmap bm = BitmapFactory.decodeFile(src.getPath(), options);
        // The decoded bitmap is scaled to the view width when it differs, and scaleBitmap
        // recycles the decoded one.
        if (bm != null && bm.getWidth() != viewWidth) {
            return scaleBitmap(bm, ((float) viewWidth) / ((float) bm.getWidth()));
        }
        return bm;
    }

    //确认头像
    private void confirmAvatar() {
        // mkdir creates only the last directory level; saveBitmap calls mkdirs again for any
        // missing parents.
        String seatPath = DeviceIdProvider.getPhotoDir(this);
        File file = new File(seatPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // The name is the current time down to milliseconds plus .jpg, so two confirms within the
        // same millisecond would write to the same file.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS");
        String fileName = df.format(new Date()) + ".jpg";
        saveBitmap(seatPath, fileName);
        // The path is returned only if saveBitmap managed to write the file.
        if (!new File(seatPath, fileName).exists()) {
            return;
        }
        // When the file is missing, the return above leaves the activity open with no result set;
        // otherwise the caller gets the full path under the "photo" extra with RESULT_OK, and this
        // screen closes.
        Intent intent = new Intent();
        String newPhoto = seatPath + File.separator + fileName;
        intent.putExtra("photo", newPhoto);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both fields must be set here, before initClipViews reads them.
        context = this;
        imagePath = getIntent().getStringExtra("path");
        initClipViews();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_avatar;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Back closes without calling setResult, so the caller receives RESULT_CANCELED; confirm saves
     * the crop and returns it.
     */
    @OnClick({R.id.iv_back, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_sure:
                confirmAvatar();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // When SecurityChecker.check fails, the whole process exits, not just this screen.
        super.onCreate(savedInstanceState);
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            this.finish();
            return;
        }
    }
}
