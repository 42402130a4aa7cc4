package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

// Builds the image items for each collage layout, placing every picture at its computed position and size.
public class CollageLayouts {
    private static int firstStyleWidth = ScreenMetrics.dpToPx(358F);
    private static int firstHeight = ScreenMetrics.dpToPx(478F);
    private static int screenWidth = ScreenMetrics.getScreenWidth();
    private static int screenHeight = ScreenMetrics.getScreenWidth();
    private static int wideWidth = ScreenMetrics.getScreenWidth();
    private static int wideHeight = ScreenMetrics.getScreenWidth() * 9 / 16;
    private static int narrowWidth = ScreenMetrics.dpToPx(323F);
    private static int narrowHeight = ScreenMetrics.dpToPx(485F);
    private static Point primaryOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358F)) / 2, 0);
    private static Point secondOrigin = new Point(0, ScreenMetrics.dpToPx(55F));
    private static Point thirdOrigin = new Point(0, ScreenMetrics.dpToPx(137F));
    private static Point narrowOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323F)) / 2, 0);

    /**
     * Builds all image items for the specified layout style and image list.
     *
     * @param images list of selected image paths
     * @param style layout style id
     * @return created combine image items
     */
    private static List<CombineImageItem> createItems(List<String> images, int style) {

        List<CombineImageItem> items = new ArrayList<>();

        switch (style) {
            case 36:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), firstStyleWidth / 2, firstHeight / 2),
                        new RectF(primaryOrigin.x, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), firstStyleWidth / 2, firstHeight / 2),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 3f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 3f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));

                break;

            case 37:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), firstStyleWidth / 3, firstHeight / 2),
                        new RectF(primaryOrigin.x, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), firstStyleWidth / 3, firstHeight / 2),
                        new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), firstStyleWidth / 3, firstHeight / 2),
                        new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), firstStyleWidth / 2, firstHeight / 2),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), firstStyleWidth / 2, firstHeight / 2),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));

                break;

            case 38:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), firstStyleWidth, firstHeight / 3),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 3f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3f)));

                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 3f,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 3f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;

            case 39:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrigin.x, secondOrigin.y,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));

                break;

            case 40:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrigin.x, secondOrigin.y,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), screenWidth / 3, screenHeight / 2),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f,
                                secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight)));

                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), screenWidth / 3, screenHeight / 2),
                        new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 2f,
                                secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), screenWidth / 3, screenHeight / 2),
                        new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 2f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;

            case 41:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x, secondOrigin.y,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), screenWidth, screenHeight / 3),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 3f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3f)));

                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 3f,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;

            case 42:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), wideWidth / 5, wideHeight),
                        new RectF(thirdOrigin.x, thirdOrigin.y,
                                thirdOrigin.x + wideWidth / 5f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), wideWidth / 5, wideHeight),
                        new RectF(thirdOrigin.x + wideWidth / 5f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth * 2 / 5f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), wideWidth / 5, wideHeight),
                        new RectF(thirdOrigin.x + wideWidth * 2 / 5f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth * 3 / 5f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), wideWidth / 5, wideHeight),
                        new RectF(thirdOrigin.x + wideWidth * 3 / 5f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth * 4 / 5f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), wideWidth / 5, wideHeight),
                        new RectF(thirdOrigin.x + wideWidth * 4 / 5f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;

            case 43:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), wideWidth / 4, wideHeight / 2),
                        new RectF(thirdOrigin.x, thirdOrigin.y,
                                thirdOrigin.x + wideWidth / 4f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), wideWidth / 4, wideHeight / 2),
                        new RectF(thirdOrigin.x + wideWidth / 4f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), wideWidth / 4, wideHeight / 2),
                        new RectF(thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y + wideHeight / 2f)));

                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), wideWidth / 4, wideHeight / 2),
                        new RectF(thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), wideWidth, wideHeight / 2),
                        new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));

                break;

            case 44:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), narrowWidth, narrowHeight / 5),
                        new RectF(narrowOrigin.x, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 5f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), narrowWidth, narrowHeight / 5),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 5f,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 5f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), narrowWidth, narrowHeight / 5),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 5f,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 3 / 5f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), narrowWidth, narrowHeight / 5),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 3 / 5f,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 4 / 5f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), narrowWidth, narrowHeight / 5),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 4 / 5f,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;

            case 45:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), narrowWidth / 2, narrowHeight / 2),
                        new RectF(narrowOrigin.x, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), narrowWidth / 2, narrowHeight / 2),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth, primaryOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 3f,
                                narrowOrigin.x + narrowWidth, primaryOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 3f,
                                narrowOrigin.x + narrowWidth, primaryOrigin.y + narrowHeight)));
                break;

            case 97:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), firstStyleWidth, firstHeight / 5),
                        new RectF(primaryOrigin.x, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 5f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), firstStyleWidth, firstHeight / 5),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 5f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 5f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), firstStyleWidth, firstHeight / 5),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 5f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 3 / 5f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), firstStyleWidth, firstHeight / 5),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 3 / 5f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 4 / 5f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), firstStyleWidth, firstHeight / 5),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 4 / 5f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;

            case 98:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), firstStyleWidth / 4, firstHeight / 2),
                        new RectF(primaryOrigin.x, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth / 4f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), firstStyleWidth / 4, firstHeight / 2),
                        new RectF(primaryOrigin.x + firstStyleWidth / 4f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), firstStyleWidth / 4, firstHeight / 2),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth * 3 / 4f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), firstStyleWidth / 4, firstHeight / 2),
                        new RectF(primaryOrigin.x + firstStyleWidth * 3 / 4f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), firstStyleWidth, firstHeight / 2),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;

            case 99:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), firstStyleWidth / 2, firstHeight / 4),
                        new RectF(primaryOrigin.x, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), firstStyleWidth / 2, firstHeight / 4),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 4f,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), firstStyleWidth / 2, firstHeight / 4),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), firstStyleWidth / 2, firstHeight / 4),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 3 / 4f,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), firstStyleWidth / 2, firstHeight),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;

            case 100:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), firstStyleWidth / 2, firstHeight * 2 / 3),
                        new RectF(primaryOrigin.x, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 3f,
                                primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 3f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), firstStyleWidth / 2, firstHeight / 3),
                        new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 3f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;

            case 101:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), firstStyleWidth * 4 / 5, firstHeight / 4),
                        new RectF(primaryOrigin.x, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth * 4 / 5f, primaryOrigin.y + firstHeight / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), firstStyleWidth / 5, firstHeight * 3 / 4),
                        new RectF(primaryOrigin.x + firstStyleWidth * 4 / 5f, primaryOrigin.y,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 3 / 4f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), firstStyleWidth / 5, firstHeight * 3 / 4),
                        new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 4f,
                                primaryOrigin.x + firstStyleWidth / 5f, primaryOrigin.y + firstHeight)));

                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), firstStyleWidth * 3 / 5, firstHeight / 2),
                        new RectF(primaryOrigin.x + firstStyleWidth / 5f, primaryOrigin.y + firstHeight / 4f,
                                primaryOrigin.x + firstStyleWidth * 4 / 5f, primaryOrigin.y + firstHeight * 3 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), firstStyleWidth * 4 / 5, firstHeight / 4),
                        new RectF(primaryOrigin.x + firstStyleWidth / 5f, primaryOrigin.y + firstHeight * 3 / 4f,
                                primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;

            case 102:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x, secondOrigin.y,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 3f,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), screenWidth, screenHeight / 3),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 3f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;

            case 103:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), screenWidth / 2, screenHeight),
                        new RectF(secondOrigin.x, secondOrigin.y,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), screenWidth / 2, screenHeight / 4),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 4f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), screenWidth / 2, screenHeight / 4),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 4f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), screenWidth / 2, screenHeight / 4),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 3 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), screenWidth / 2, screenHeight / 4),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 3 / 4f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;

            case 104:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), screenWidth * 3 / 4, screenHeight / 4),
                        new RectF(secondOrigin.x, secondOrigin.y,
                                secondOrigin.x + screenWidth * 3 / 4f, secondOrigin.y + screenHeight / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), screenWidth / 4, screenHeight * 3 / 4),
                        new RectF(secondOrigin.x + screenWidth * 3 / 4f, secondOrigin.y,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 3 / 4f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), screenWidth / 4, screenHeight * 3 / 4),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 4f,
                                secondOrigin.x + screenWidth / 4f, secondOrigin.y + screenHeight)));

                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrigin.x + screenWidth / 4f, secondOrigin.y + screenHeight / 4f,
                                secondOrigin.x + screenWidth * 3 / 4f, secondOrigin.y + screenHeight * 3 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), screenWidth * 3 / 4, screenHeight / 4),
                        new RectF(secondOrigin.x + screenWidth / 4f, secondOrigin.y + screenHeight * 3 / 4f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;

            case 105:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), screenWidth / 2, screenHeight * 2 / 3),
                        new RectF(secondOrigin.x, secondOrigin.y,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 3f,
                                secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), screenWidth / 2, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));

                break;

            case 106:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), screenWidth / 3, screenHeight * 2 / 3),
                        new RectF(secondOrigin.x, secondOrigin.y,
                                secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), screenWidth * 2 / 3, screenHeight * 2 / 3),
                        new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), screenWidth / 3, screenHeight / 3),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 3f,
                                secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), screenWidth / 3, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight * 2 / 3f,
                                secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), screenWidth / 3, screenHeight / 3),
                        new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight * 2 / 3f,
                                secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));

                break;

            case 107:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), wideWidth / 2, wideHeight / 2),
                        new RectF(thirdOrigin.x, thirdOrigin.y,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), wideWidth / 2, wideHeight / 2),
                        new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 3f,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 3f,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;

            case 108:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), wideWidth / 2, wideHeight / 4),
                        new RectF(thirdOrigin.x, thirdOrigin.y,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), wideWidth / 2, wideHeight / 4),
                        new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 4f,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), wideWidth / 2, wideHeight / 4),
                        new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), wideWidth / 2, wideHeight / 4),
                        new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 3 / 4f,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), wideWidth / 2, wideHeight),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;

            case 109:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), wideWidth / 3, wideHeight / 2),
                        new RectF(thirdOrigin.x, thirdOrigin.y,
                                thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), wideWidth / 3, wideHeight / 2),
                        new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), wideWidth / 3, wideHeight / 2),
                        new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), wideWidth / 2, wideHeight / 2),
                        new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), wideWidth / 2, wideHeight / 2),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 2f,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;

            case 110:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), wideWidth / 2, wideHeight * 2 / 3),
                        new RectF(thirdOrigin.x, thirdOrigin.y,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 3f,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 3f,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 3f,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;

            case 111:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x, thirdOrigin.y,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), wideWidth, wideHeight / 3),
                        new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3f,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 3f,
                                thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), wideWidth / 2, wideHeight / 3),
                        new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 3f,
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;

            case 112:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), narrowWidth / 2, narrowHeight / 4),
                        new RectF(narrowOrigin.x, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), narrowWidth / 2, narrowHeight / 4),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 4f,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), narrowWidth / 2, narrowHeight / 4),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), narrowWidth / 2, narrowHeight / 4),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 3 / 4f,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), narrowWidth / 2, narrowHeight),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth, primaryOrigin.y + narrowHeight)));
                break;

            case 113:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), narrowWidth, narrowHeight * 3 / 4),
                        new RectF(narrowOrigin.x, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 3 / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), narrowWidth / 4, narrowHeight / 4),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 3 / 4f,
                                narrowOrigin.x + narrowWidth / 4f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), narrowWidth / 4, narrowHeight / 4),
                        new RectF(narrowOrigin.x + narrowWidth / 4f, narrowOrigin.y + narrowHeight * 3 / 4f,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));

                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), narrowWidth / 4, narrowHeight / 4),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 3 / 4f,
                                narrowOrigin.x + narrowWidth * 3 / 4f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), narrowWidth / 4, narrowHeight / 4),
                        new RectF(narrowOrigin.x + narrowWidth * 3 / 4f, narrowOrigin.y + narrowHeight * 3 / 4f,
                                narrowOrigin.x + narrowWidth, primaryOrigin.y + narrowHeight)));
                break;

            case 114:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), narrowWidth, narrowHeight / 3),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 3f,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 3f)));

                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 3f,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 3f,
                                narrowOrigin.x + narrowWidth, primaryOrigin.y + narrowHeight)));
                break;

            case 115:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), narrowWidth / 2, narrowHeight * 2 / 3),
                        new RectF(narrowOrigin.x, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 3f,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 3f)));

                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 3f,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), narrowWidth / 2, narrowHeight / 3),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 3f,
                                narrowOrigin.x + narrowWidth, primaryOrigin.y + narrowHeight)));
                break;

            case 116:

                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), narrowWidth / 3, narrowHeight / 2),
                        new RectF(narrowOrigin.x, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), narrowWidth / 3, narrowHeight / 2),
                        new RectF(narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), narrowWidth / 3, narrowHeight / 2),
                        new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y,
                                narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), narrowWidth / 2, narrowHeight / 2),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f,
                                narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), narrowWidth / 2, narrowHeight / 2),
                        new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 2f,
                                narrowOrigin.x + narrowWidth, primaryOrigin.y + narrowHeight)));
                break;

            default:
                break;
        }

        return items;
    }

}
