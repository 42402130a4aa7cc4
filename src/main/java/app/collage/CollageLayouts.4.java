package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;
import com.android.photo.xjxx.api.model.entity.PictureStyleItem;
import com.bramerel.xjxx.R;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame sizes and origins are static, so they are computed once when the class loads and reflect
 * the screen metrics at that moment.
 */
public class CollageLayouts {

    private static int firstStyleWidth = ScreenMetrics.dpToPx(358.0F);
    private static int firstHeight = ScreenMetrics.dpToPx(478.0F);

    // Square layout: both sides take the screen width.
    private static int screenWidth = ScreenMetrics.getScreenWidth();
    /**
     * Deliberately reads the width, not the height, so this frame stays square on any screen.
     */
    private static int screenHeight = ScreenMetrics.getScreenWidth();

    // 16:9 layout.
    private static int wideWidth = ScreenMetrics.getScreenWidth();
    /**
     * Multiplying before dividing keeps precision; with integer division a 1080 px width gives
     * 9720 / 16 = 607, not 607.5.
     */
    private static int wideHeight = (ScreenMetrics.getScreenWidth()) * 9 / 16;

    private static int narrowWidth = ScreenMetrics.dpToPx(323.0F);
    private static int narrowHeight = ScreenMetrics.dpToPx(485.0F);

    /**
     * Centers the 358 dp frame horizontally. At density 3 on a 1080 px screen that is (1080 -
     * 1074) / 2 = 3. A screen narrower than 358 dp makes x negative.
     */
    private static Point primaryOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);
    /**
     * The square and 16:9 frames span the full width, so they start at x = 0 and differ only in
     * their vertical offset.
     */
    private static Point secondOrigin = new Point(0, ScreenMetrics.dpToPx(55.0F));
    private static Point thirdOrigin = new Point(0, ScreenMetrics.dpToPx(137.0F));
    /**
     * Same centering for the 323 dp frame. At density 3 on a 1080 px screen, (1080 - 969) / 2 = 55
     * after integer division.
     */
    private static Point narrowOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323.0F)) / 2, 0);

    /**
     * Values 0 to 3 each pick one frame size for the offered styles; any other value returns an
     * empty list.
     */
    private static List<PictureStyleItem> buildPictureStyles(int imageCount) {

        List<PictureStyleItem> list = new ArrayList<>();
        if (imageCount == 0) {
            // The builder's size is set once and shared by every entry in this branch. Only the
            // style number and the two icon ids are replaced before each build.
            PictureStyleItem.Builder builder = new PictureStyleItem.Builder()
                    .width(firstStyleWidth)
                    .height(firstHeight);
            list.add(builder.pictureStyle(71)
                    .selectImgId(R.drawable.icon_9_3_4_1_select)
                    .normalImgId(R.drawable.icon_9_3_4_1_normal).build());
            list.add(builder.pictureStyle(72)
                    .selectImgId(R.drawable.icon_9_3_4_2_select)
                    .normalImgId(R.drawable.icon_9_3_4_2_normal).build());
            list.add(builder.pictureStyle(177)
                    .selectImgId(R.drawable.icon_9_3_4_3_select)
                    .normalImgId(R.drawable.icon_9_3_4_3_normal).build());
            list.add(builder.pictureStyle(178)
                    .selectImgId(R.drawable.icon_9_3_4_4_select)
                    .normalImgId(R.drawable.icon_9_3_4_4_normal).build());
            list.add(builder.pictureStyle(179)
                    .selectImgId(R.drawable.icon_9_3_4_5_select)
                    .normalImgId(R.drawable.icon_9_3_4_5_normal).build());
            list.add(builder.pictureStyle(180)
                    .selectImgId(R.drawable.icon_9_3_4_6_select)
                    .normalImgId(R.drawable.icon_9_3_4_6_normal).build());
            list.add(builder.pictureStyle(181)
                    .selectImgId(R.drawable.icon_9_3_4_7_select)
                    .normalImgId(R.drawable.icon_9_3_4_7_normal).build());

        } else if (imageCount == 1) {

            PictureStyleItem.Builder builder = new PictureStyleItem.Builder()
                    .width(screenWidth)
                    .height(screenHeight);
            list.add(builder.pictureStyle(73)
                    .selectImgId(R.drawable.icon_9_1_1_1_select)
                    .normalImgId(R.drawable.icon_9_1_1_1_normal).build());
            list.add(builder.pictureStyle(74)
                    .selectImgId(R.drawable.icon_9_1_1_2_select)
                    .normalImgId(R.drawable.icon_9_1_1_2_normal).build());
            list.add(builder.pictureStyle(182)
                    .selectImgId(R.drawable.icon_9_1_1_3_select)
                    .normalImgId(R.drawable.icon_9_1_1_3_normal).build());
            list.add(builder.pictureStyle(183)
                    .selectImgId(R.drawable.icon_9_1_1_4_select)
                    .normalImgId(R.drawable.icon_9_1_1_4_normal).build());
            list.add(builder.pictureStyle(184)
                    .selectImgId(R.drawable.icon_9_1_1_5_select)
                    .normalImgId(R.drawable.icon_9_1_1_5_normal).build());
            list.add(builder.pictureStyle(185)
                    .selectImgId(R.drawable.icon_9_1_1_6_select)
                    .normalImgId(R.drawable.icon_9_1_1_6_normal).build());
            list.add(builder.pictureStyle(186)
                    .selectImgId(R.drawable.icon_9_1_1_7_select)
                    .normalImgId(R.drawable.icon_9_1_1_7_normal).build());


        } else if (imageCount == 2) {

            PictureStyleItem.Builder builder = new PictureStyleItem.Builder()
                    .width(wideWidth)
                    .height(wideHeight);

            list.add(builder.pictureStyle(75)
                    .selectImgId(R.drawable.icon_9_16_9_1_select)
                    .normalImgId(R.drawable.icon_9_16_9_1_normal).build());
            list.add(builder.pictureStyle(187)
                    .selectImgId(R.drawable.icon_9_16_9_2_select)
                    .normalImgId(R.drawable.icon_9_16_9_2_normal).build());
            list.add(builder.pictureStyle(188)
                    .selectImgId(R.drawable.icon_9_16_9_3_select)
                    .normalImgId(R.drawable.icon_9_16_9_3_normal).build());
            list.add(builder.pictureStyle(189)
                    .selectImgId(R.drawable.icon_9_16_9_4_select)
                    .normalImgId(R.drawable.icon_9_16_9_4_normal).build());
            list.add(builder.pictureStyle(190)
                    .selectImgId(R.drawable.icon_9_16_9_5_select)
                    .normalImgId(R.drawable.icon_9_16_9_5_normal).build());
            list.add(builder.pictureStyle(191)
                    .selectImgId(R.drawable.icon_9_16_9_6_select)
                    .normalImgId(R.drawable.icon_9_16_9_6_normal).build());

        } else if (imageCount == 3) {

            PictureStyleItem.Builder builder = new PictureStyleItem.Builder()
                    .width(narrowWidth)
                    .height(narrowHeight);

            list.add(builder.pictureStyle(76)
                    .selectImgId(R.drawable.icon_9_2_3_1_select)
                    .normalImgId(R.drawable.icon_9_2_3_1_normal).build());
            list.add(builder.pictureStyle(192)
                    .selectImgId(R.drawable.icon_9_2_3_2_select)
                    .normalImgId(R.drawable.icon_9_2_3_2_normal).build());
            list.add(builder.pictureStyle(193)
                    .selectImgId(R.drawable.icon_9_2_3_3_select)
                    .normalImgId(R.drawable.icon_9_2_3_3_normal).build());
            list.add(builder.pictureStyle(194)
                    .selectImgId(R.drawable.icon_9_2_3_4_select)
                    .normalImgId(R.drawable.icon_9_2_3_4_normal).build());
            list.add(builder.pictureStyle(195)
                    .selectImgId(R.drawable.icon_9_2_3_5_select)
                    .normalImgId(R.drawable.icon_9_2_3_5_normal).build());
            list.add(builder.pictureStyle(196)
                    .selectImgId(R.drawable.icon_9_2_3_6_select)
                    .normalImgId(R.drawable.icon_9_2_3_6_normal).build());

        }
        return list;
    }

    /**
     * Maps 2 to 9 onto increasing starting offsets. Every other value, including 1, 0 and
     * negatives, falls back to 1, the same as 2.
     */
    public static int getStyleIndexOffset(int styleIndex) {
        int idx;
        if (styleIndex == 2) {
            idx = 1;
        } else if (styleIndex == 3) {
            idx = 8;
        } else if (styleIndex == 4) {
            idx = 23;
        } else if (styleIndex == 5) {
            idx = 36;
        } else if (styleIndex == 6) {
            idx = 46;
        } else if (styleIndex == 7) {
            idx = 55;
        } else if (styleIndex == 8) {
            idx = 63;
        } else if (styleIndex == 9) {
            idx = 71;
        } else {
            idx = 1;
        }
        return idx;
    }

    /**
     * Dispatches on the number of paths. Counts outside 2 to 9 give a new empty list rather than
     * null. A null list throws on size().
     */
    public static List<CombineImageItem> combineImages(List<String> imagePaths, int styleIndex) {

        if (imagePaths.size() == 2) {
            return layoutTwoImages(imagePaths, styleIndex);
        } else if (imagePaths.size() == 3) {
            return buildItems(imagePaths, styleIndex);
        } else if (imagePaths.size() == 4) {
            return buildFourImageItems(imagePaths, styleIndex);
        } else if (imagePaths.size() == 5) {
            return createItems(imagePaths, styleIndex);
        } else if (imagePaths.size() == 6) {
            return buildSixImageItems(imagePaths, styleIndex);
        } else if (imagePaths.size() == 7) {
            return buildSevenImageItems(imagePaths, styleIndex);
        } else if (imagePaths.size() == 8) {
            return createCombineItems(imagePaths, styleIndex);
        } else if (imagePaths.size() == 9) {
            return createNineImageItems(imagePaths, styleIndex);
        }

        return new ArrayList<>();
    }

    /**
     * Lays out exactly the first two paths in one of the fixed frames. Style numbers other than 1
     * to 7 return an empty list. The list must hold at least two entries.
     */
    private static List<CombineImageItem> layoutTwoImages(List<String> list, int i) {

        List<CombineImageItem> imageItems = new ArrayList<>();
        switch (i) {
            // Frame 358 x 478 dp split into top and bottom halves.
            case 1:
                // The bitmap size uses integer halves while the rect uses float halves. With an
                // odd size the bitmap can be half a pixel short of its slot, e.g. 1455 px gives
                // 727 against 727.5.
                imageItems.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(list.get(0), firstStyleWidth, firstHeight / 2),
                        new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + (firstHeight / 2.0F))));
                // The second rect starts exactly where the first ends, so the halves share an edge
                // with no gap or overlap.
                imageItems.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(list.get(1), firstStyleWidth, firstHeight / 2),
                        new RectF(primaryOrigin.x, primaryOrigin.y + (firstHeight / 2.0F), primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Same frame split into left and right halves.
            case 2:
                imageItems.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(list.get(0), firstStyleWidth / 2, firstHeight),
                        new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + (firstStyleWidth / 2.0F), primaryOrigin.y + firstHeight)));
                imageItems.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(list.get(1), firstStyleWidth / 2, firstHeight),
                        new RectF(primaryOrigin.x + (firstStyleWidth / 2.0F), primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Square frame, placed 55 dp down, split top and bottom.
            case 3:
                imageItems.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(list.get(0), screenWidth, screenHeight / 2),
                        new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2.0F)));
                imageItems.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(list.get(1), screenWidth, screenHeight / 2),
                        new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2.0F, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Square frame split left and right.
            case 4:
                imageItems.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(list.get(0), screenWidth / 2, screenHeight),
                        new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight)));
                imageItems.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(list.get(1), screenWidth / 2, screenHeight),
                        new RectF(secondOrigin.x + screenWidth / 2.0F, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // The 16:9 frame, placed 137 dp down, only has a side-by-side split.
            case 5:
                imageItems.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(list.get(0), wideWidth / 2, wideHeight),
                        new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight)));
                imageItems.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(list.get(1), wideWidth / 2, wideHeight),
                        new RectF(thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // The 323 x 485 dp frame split top and bottom. At density 3 its odd 1455 px height
            // loads each half at 727 px.
            case 6:
                imageItems.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(list.get(0), narrowWidth, narrowHeight / 2),
                        new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 2.0F)));
                imageItems.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(list.get(1), narrowWidth, narrowHeight / 2),
                        new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2.0F, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // The 323 dp frame split left and right.
            case 7:
                imageItems.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(list.get(0), narrowWidth / 2, narrowHeight),
                        new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y + narrowHeight)));
                imageItems.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(list.get(1), narrowWidth / 2, narrowHeight),
                        new RectF(narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            default:
                break;
        }
        return imageItems;
    }

}
