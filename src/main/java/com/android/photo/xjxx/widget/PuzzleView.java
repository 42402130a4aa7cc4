/*
 * A scrolling strip that lays image files out in a row or a column, with every image fixed to one
 * item size across the strip, and that can join the shown images into one bitmap. setImages
 * replaces the path list and rebuilds one Glide-loaded ImageView per path. Each view gets a
 * DoubleTapListener that reports its index to the registered OnImageClickListener. Item sizes use
 * the rotation degree reported for the file. createPuzzleBitmap reads the children's laid-out
 * sizes and pairs child i with imagePaths entry i, so it depends on layout having run and on both
 * lists keeping the same order.
 */
package com.android.photo.xjxx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.support.NativeBitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PuzzleView extends HorizontalScrollView {
    private LinearLayout container;
    /**
     * Entry i belongs to container child i; refreshImages builds the children in this order, and
     * createPuzzleBitmap relies on that pairing.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Pixel length across the strip: the row height when horizontal, the column width when
     * vertical.
     */
    private int itemSize;
    private Context context;
    private OnImageClickListener listener;

    // 横向滑动的时候，每个item = itemSize * 比例

    private int orientation;
    private int screenWidth;

    public PuzzleView(Context context, int orientation) {
        super(context);
        init(context, orientation);
    }

    /**
     * These package-level accessors let DoubleTapListener and GestureListener reach private state.
     * listenerOf returns null until a listener is set.
     */
    static Context contextOf(PuzzleView view) {
        return view.context;
    }

    static OnImageClickListener listenerOf(PuzzleView view) {
        return view.listener;
    }

    private int[] getImageSize(String path) {
        // 获取原始宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the file's dimensions are decoded into outWidth and outHeight; no pixel memory is
        // allocated for the image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;

        int degree = NativeBitmapUtil.getRotationDegree(path);
        // This is the width-to-height ratio, inverted for 90 or 270 degrees; a 4000x3000 file at
        // 90 degrees gives 0.75.
        float maxLengthFloat = (width * 1f) / height;
        if(degree == 90 || degree == 270){
            maxLengthFloat = (height * 1f) / width;
        }

        // 根据比例计算长宽
        if (orientation == LinearLayout.HORIZONTAL) {
            // With itemSize 900 and ratio 0.75, a row item is 675 wide and 900 high; in a column
            // with itemSize 1080 and ratio 1.5, an item is 1080 wide and 720 high.
            int width2 = (int)(maxLengthFloat * itemSize);
            return new int[]{width2, itemSize}; // 固定高度，调整宽度
        } else {
            int height2 = (int)(itemSize / maxLengthFloat);
            return new int[]{itemSize, height2}; // 固定宽度，调整高度
        }
    }

    private void init(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;


        // 获取屏幕信息
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;

        // 设置默认尺寸
        itemSize = (orientation == LinearLayout.HORIZONTAL) ?
                (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        300, // 默认尺寸
                        metrics
                ) : screenWidth;

        container = new LinearLayout(context);
        container.setOrientation(orientation == LinearLayout.HORIZONTAL ?
                LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // The LinearLayout is this scroll view's only direct child, and every image view goes into
        // it.
        addView(container);
    }

    // 刷新图片
    private void refreshImages() {
        // Clearing first keeps repeated setImages calls from piling up views.
        container.removeAllViews();

        // 数字从0开始
        for (int index=0; index<imagePaths.size(); index++) {
            String path = imagePaths.get(index);
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getImageLayoutParams();
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // 使用Glide加载图片
            Glide.with(context)
                    .load(new File(path))
                    .apply(new RequestOptions().override(getImageSize(path)[0], getImageSize(path)[1]))
                    .into(imageView);

            // 设置双击事件
            imageView.setOnTouchListener(new DoubleTapListener(this, index));
            container.addView(imageView);
        }
    }

    // 动态调整布局参数
    private ViewGroup.LayoutParams getImageLayoutParams() {
        // The length along the strip is WRAP_CONTENT, so each view takes it from the loaded image;
        // the length across is fixed at itemSize.
        if (orientation == LinearLayout.HORIZONTAL) {
            return new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    itemSize
            );
        } else {
            return new LinearLayout.LayoutParams(
                    itemSize,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }

    // 公开方法：设置图片列表
    public void setImages(List<String> paths) {
        // The paths are copied into the view's own list, and the views are rebuilt from that list.
        imagePaths.clear();
        imagePaths.addAll(paths);
        refreshImages();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnImageClickListener {
        void onImageClick(PuzzleView view, int position);
    }

    public Bitmap createPuzzleBitmap() {
        // 这里是创建最终的图片；设置最终的图片宽高
        int finalWidth = 0;
        int finalHeight = 0;

        // The length along the strip is the sum of the children's laid-out sizes, and the length
        // across is itemSize; row children 675, 900 and 1200 wide give 2775 x itemSize.
        if (orientation == LinearLayout.HORIZONTAL) {
            finalHeight = itemSize;
            for (int i = 0; i < container.getChildCount(); i++) {
                finalWidth += container.getChildAt(i).getWidth();
            }
        } else {
            finalWidth = itemSize;
            for (int i = 0; i < container.getChildCount(); i++) {
                finalHeight += container.getChildAt(i).getHeight();
            }
        }
        Bitmap finalBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(finalBitmap);

        // Any failure stops drawing the remaining images, and null is returned instead of the
        // partly drawn bitmap.
        try {
            if (orientation == LinearLayout.HORIZONTAL) {
                int left = 0;
                for (int i = 0; i < container.getChildCount(); i++) {
                    View imageView = container.getChildAt(i);
                    // Each file is decoded again at full size, and the whole bitmap is scaled into
                    // the rectangle its view fills, because the source rect is null.
                    Rect rect = new Rect(left, 0,
                            left + imageView.getMeasuredWidth(),
                            imageView.getMeasuredHeight());

                    Bitmap bitmap = NativeBitmapUtil.loadBitmap(imagePaths.get(i));

                    canvas.drawBitmap(bitmap, null, rect, null);

                    // The next image starts right after this view's laid-out width.
                    left += imageView.getWidth();
                }
            } else {
                int top = 0;
                for (int i = 0; i < container.getChildCount(); i++) {
                    View imageView = container.getChildAt(i);
                    Rect rect = new Rect(0, top,
                            imageView.getMeasuredWidth(),
                            top + imageView.getMeasuredHeight());

                    Bitmap bitmap = NativeBitmapUtil.loadBitmap(imagePaths.get(i));
                    canvas.drawBitmap(bitmap, null, rect, null);
                    top += imageView.getHeight();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finalBitmap.recycle();
            return null;
        }

        return finalBitmap;
    }
}
