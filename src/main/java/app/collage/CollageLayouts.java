package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;
import com.android.photo.xjxx.api.model.entity.PictureStyleItem;
import com.android.photo.xjxx.api.model.entity.PuzzleItem;
import com.bramerel.xjxx.R;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class CollageLayouts {

    /**
     * Static sizes are computed once, when the class is first loaded. A later change in screen
     * width or density is not reflected until the process restarts.
     */
    private static int firstStyleWidth = ScreenMetrics.dpToPx(358.0F);
    private static int firstHeight = ScreenMetrics.dpToPx(478.0F);
    private static int screenWidth = ScreenMetrics.getScreenWidth();
    /**
     * screenHeight is read from the screen width, so every proportion 1 style is square.
     */
    private static int screenHeight = ScreenMetrics.getScreenWidth();
    private static int wideWidth = ScreenMetrics.getScreenWidth();
    /**
     * 16:9 band the full screen width across. Integer arithmetic truncates, so width 1080 gives
     * 1080 * 9 / 16 = 607, not 607.5.
     */
    private static int wideHeight = ScreenMetrics.getScreenWidth() * 9 / 16;
    private static int narrowWidth = ScreenMetrics.dpToPx(323.0F);
    private static int narrowHeight = ScreenMetrics.dpToPx(485.0F);

    /**
     * x offset that centres a 358 dp canvas on the screen. On a 1080 px screen at density 3 this
     * is (1080 - 1074) / 2 = 3. If the screen is narrower than 358 dp the offset goes negative.
     */
    private static Point primaryOrigin = new Point(
            (ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);
    private static Point secondOrigin = new Point(0, ScreenMetrics.dpToPx(55.0F));
    private static Point thirdOrigin = new Point(0, ScreenMetrics.dpToPx(137.0F));
    /**
     * Centres a 323 dp canvas the same way as primaryOrigin.
     */
    private static Point narrowOrigin = new Point(
            (ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323.0F)) / 2, 0);

    /**
     * Lays out nine images: index 0 fills the top half, and indices 1–8 fill a four-column,
     * two-row grid in the bottom half. They go left to right along the upper row, then along the
     * lower row. All rectangles are offset by canvasOrigin.
     */
    public static List<CombineImageItem> nineCellMixedLayout(List<String> images, Point canvasOrigin, int canvasWidth, int canvasHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        int consume = 0;

        // consume is read as the item index before images.get(consume++) advances it, so item i
        // always holds images[i]. The list needs at least nine entries or get() throws, and
        // entries past the ninth are ignored.
        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), canvasWidth, canvasHeight / 2),
                new RectF(canvasOrigin.x, canvasOrigin.y,
                        canvasOrigin.x + canvasWidth,
                        canvasOrigin.y + canvasHeight / 2f)));

        // The first image fills the top half; the rest form a 4x2 grid below it.
        final float topBandHeight = canvasHeight / 2.0f;
        // Despite its name, bottomBandHeight is the y offset where the second grid row starts,
        // three quarters down, not a height. With canvasHeight 1000 the bands are 0–500, 500–750
        // and 750–1000.
        final float bottomBandHeight = canvasHeight * 3 / 4.0f;
        final float firstColumnWidth = canvasWidth / 4.0f;
        final float secondColumnWidth = canvasWidth * 2 / 4.0f;
        final float thirdColumnWidth = canvasWidth * 3 / 4.0f;
        // Decode sizes use int division and rectangle edges use float division, so columns meet
        // with no gap. With canvasWidth 1001 each cell decodes at 250 px wide, but the edges fall
        // at 250.25, 500.5 and 750.75.
        final int gridCellWidth = canvasWidth / 4;
        final int gridCellHeight = canvasHeight / 4;

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x,
                        canvasOrigin.y + topBandHeight,
                        canvasOrigin.x + firstColumnWidth,
                        canvasOrigin.y + bottomBandHeight)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + firstColumnWidth,
                        canvasOrigin.y + topBandHeight,
                        canvasOrigin.x + secondColumnWidth,
                        canvasOrigin.y + bottomBandHeight)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + secondColumnWidth,
                        canvasOrigin.y + topBandHeight,
                        canvasOrigin.x + thirdColumnWidth,
                        canvasOrigin.y + bottomBandHeight)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + thirdColumnWidth,
                        canvasOrigin.y + topBandHeight,
                        canvasOrigin.x + canvasWidth,
                        canvasOrigin.y + bottomBandHeight)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x,
                        canvasOrigin.y + bottomBandHeight,
                        canvasOrigin.x + firstColumnWidth,
                        canvasOrigin.y + canvasHeight)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + firstColumnWidth,
                        canvasOrigin.y + bottomBandHeight,
                        canvasOrigin.x + secondColumnWidth,
                        canvasOrigin.y + canvasHeight)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + secondColumnWidth,
                        canvasOrigin.y + bottomBandHeight,
                        canvasOrigin.x + thirdColumnWidth,
                        canvasOrigin.y + canvasHeight)));

        // The last cell reads consume without advancing it, so the index stops at 8. A tenth cell
        // must restore the ++ on the line before it.
        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + thirdColumnWidth,
                        canvasOrigin.y + bottomBandHeight,
                        canvasOrigin.x + canvasWidth,
                        canvasOrigin.y + canvasHeight)));

        return result;
    }

    /**
     * Lays out nine images in three columns. The outer columns hold four quarter-height cells
     * each, and the middle column holds one full-height cell. Indices run down the left column
     * (0–3), then the middle (4), then down the right column (5–8).
     */
    public static List<CombineImageItem> nineCellColumnLayout(List<String> images, Point canvasOrigin, int canvasWidth, int canvasHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        int consume = 0;

        // Thirds and quarters: with canvasWidth 900 and canvasHeight 1200, columns split at 300
        // and 600 and rows at 300, 600 and 900.
        final int gridCellWidth = canvasWidth / 3;
        final int gridCellHeight = canvasHeight / 4;
        final float column1Right = canvasWidth / 3.0f;
        final float column2Right = canvasWidth * 2 / 3.0f;
        final float row1Bottom = canvasHeight / 4.0f;
        final float row2Bottom = canvasHeight * 2 / 4.0f;
        final float row3Bottom = canvasHeight * 3 / 4.0f;

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x,
                        canvasOrigin.y,
                        canvasOrigin.x + column1Right,
                        canvasOrigin.y + row1Bottom)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x,
                        canvasOrigin.y + row1Bottom,
                        canvasOrigin.x + column1Right,
                        canvasOrigin.y + row2Bottom)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x,
                        canvasOrigin.y + row2Bottom,
                        canvasOrigin.x + column1Right,
                        canvasOrigin.y + row3Bottom)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x,
                        canvasOrigin.y + row3Bottom,
                        canvasOrigin.x + column1Right,
                        canvasOrigin.y + canvasHeight)));

        // The middle cell is decoded at full canvas height to match its full-height rectangle.
        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, canvasHeight),
                new RectF(canvasOrigin.x + column1Right,
                        canvasOrigin.y,
                        canvasOrigin.x + column2Right,
                        canvasOrigin.y + canvasHeight)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + column2Right,
                        canvasOrigin.y,
                        canvasOrigin.x + canvasWidth,
                        canvasOrigin.y + row1Bottom)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + column2Right,
                        canvasOrigin.y + row1Bottom,
                        canvasOrigin.x + canvasWidth,
                        canvasOrigin.y + row2Bottom)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume++), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + column2Right,
                        canvasOrigin.y + row2Bottom,
                        canvasOrigin.x + canvasWidth,
                        canvasOrigin.y + row3Bottom)));

        result.add(new CombineImageItem(consume,
                NativeBitmapUtil.loadScaledBitmap(images.get(consume), gridCellWidth, gridCellHeight),
                new RectF(canvasOrigin.x + column2Right,
                        canvasOrigin.y + row3Bottom,
                        canvasOrigin.x + canvasWidth,
                        canvasOrigin.y + canvasHeight)));

        return result;
    }

    /**
     * Builds one entry per aspect-ratio choice. List position equals the proportion value (0–3)
     * passed to pictureStylesFor, so the two must be reordered together. If photoNumber is outside
     * 2–9, every entry gets an empty style list.
     */
    public static List<PuzzleItem> createPuzzleItems(int photoNumber) {
        List<PuzzleItem> list = new ArrayList<>();
        PuzzleItem firstItem = new PuzzleItem();
        firstItem.setProportion(0);
        firstItem.setSelectImgId(R.drawable.icon_3_4_select);
        firstItem.setNormalImgId(R.drawable.icon_3_4_normal);
        firstItem.setPictureStyleItemList(pictureStylesFor(0, photoNumber));

        PuzzleItem secondItem = new PuzzleItem();
        secondItem.setProportion(1);
        secondItem.setSelectImgId(R.drawable.icon_1_1_select);
        secondItem.setNormalImgId(R.drawable.icon_1_1_normal);
        secondItem.setPictureStyleItemList(pictureStylesFor(1, photoNumber));

        PuzzleItem thirdItem = new PuzzleItem();
        thirdItem.setProportion(2);
        thirdItem.setSelectImgId(R.drawable.icon_16_9_select);
        thirdItem.setNormalImgId(R.drawable.icon_16_9_normal);
        thirdItem.setPictureStyleItemList(pictureStylesFor(2, photoNumber));

        PuzzleItem fourthItem = new PuzzleItem();
        fourthItem.setProportion(3);
        fourthItem.setSelectImgId(R.drawable.icon_2_3_select);
        fourthItem.setNormalImgId(R.drawable.icon_2_3_normal);
        fourthItem.setPictureStyleItemList(pictureStylesFor(3, photoNumber));

        list.add(firstItem);
        list.add(secondItem);
        list.add(thirdItem);
        list.add(fourthItem);

        return list;
    }

    /**
     * Only counts 2 to 9 have styles. Any other count, including zero or a negative number,
     * returns a new empty list rather than null. Proportions outside 0–3 likewise produce an empty
     * list in the per-count builders.
     */
    public static List<PictureStyleItem> pictureStylesFor(int proportion, int pictureQuantity) {
        if (pictureQuantity == 2) return twoPhotoStyles(proportion);
        if (pictureQuantity == 3) return threePhotoStyles(proportion);
        if (pictureQuantity == 4) return createStyleItems4(proportion);
        if (pictureQuantity == 5) return createStyleItems5(proportion);
        if (pictureQuantity == 6) return createStyleGroup6(proportion);
        if (pictureQuantity == 7) return createStyleGroup7(proportion);
        if (pictureQuantity == 8) return createStyleGroup8(proportion);
        if (pictureQuantity == 9) return buildPictureStyles(proportion);
        return new ArrayList<>();
    }

    /**
     * Style ids here run 1–7 and continue from 8 in threePhotoStyles, so an id is unique across
     * photo counts and proportions. A new style must take an unused id.
     */
    private static List<PictureStyleItem> twoPhotoStyles(int proportion) {
        List<PictureStyleItem> list = new ArrayList<>();
        // Proportion 0 canvases are 358 × 478 dp, the size primaryOrigin is centred for.
        if (proportion == 0) {
            PictureStyleItem first = new PictureStyleItem();
            first.setPictureStyle(1);
            first.setSelectImgId(R.drawable.icon_2_3_4_1_select);
            first.setNormalImgId(R.drawable.icon_2_3_4_1_normal);
            first.setWidth(firstStyleWidth);
            first.setHeight(firstHeight);

            PictureStyleItem second = new PictureStyleItem();
            second.setPictureStyle(2);
            second.setSelectImgId(R.drawable.icon_2_3_4_2_select);
            second.setNormalImgId(R.drawable.icon_2_3_4_2_normal);
            second.setWidth(firstStyleWidth);
            second.setHeight(firstHeight);

            list.add(first);
            list.add(second);
        } else if (proportion == 1) {
            PictureStyleItem first = new PictureStyleItem();
            first.setPictureStyle(3);
            first.setSelectImgId(R.drawable.icon_2_1_1_1_select);
            first.setNormalImgId(R.drawable.icon_2_1_1_1_normal);
            first.setWidth(screenWidth);
            first.setHeight(screenHeight);

            PictureStyleItem second = new PictureStyleItem();
            second.setPictureStyle(4);
            second.setSelectImgId(R.drawable.icon_2_1_1_2_select);
            second.setNormalImgId(R.drawable.icon_2_1_1_2_normal);
            second.setWidth(screenWidth);
            second.setHeight(screenHeight);

            list.add(first);
            list.add(second);
        } else if (proportion == 2) {
            PictureStyleItem first = new PictureStyleItem();
            first.setPictureStyle(5);
            first.setSelectImgId(R.drawable.icon_2_16_9_1_select);
            first.setNormalImgId(R.drawable.icon_2_16_9_1_normal);
            first.setWidth(wideWidth);
            first.setHeight(wideHeight);

            list.add(first);
        } else if (proportion == 3) {
            PictureStyleItem first = new PictureStyleItem();
            first.setPictureStyle(6);
            first.setSelectImgId(R.drawable.icon_2_2_3_1_select);
            first.setNormalImgId(R.drawable.icon_2_2_3_1_normal);

            // second is created before first's size is set. The two are separate objects, so the
            // order of these setter calls has no effect.
            PictureStyleItem second = new PictureStyleItem();
            first.setWidth(narrowWidth);
            first.setHeight(narrowHeight);
            second.setPictureStyle(7);
            second.setSelectImgId(R.drawable.icon_2_2_3_2_select);
            second.setNormalImgId(R.drawable.icon_2_2_3_2_normal);
            second.setWidth(narrowWidth);
            second.setHeight(narrowHeight);

            list.add(first);
            list.add(second);
        }

        return list;
    }

    /**
     * Style ids 8–22. Proportions 0 and 1 offer five styles each, proportion 2 offers two and
     * proportion 3 offers three. Each style's canvas size matches the other styles of the same
     * proportion.
     */
    private static List<PictureStyleItem> threePhotoStyles(int proportion) {
        List<PictureStyleItem> list = new ArrayList<>();
        if (proportion == 0) {
            PictureStyleItem first = new PictureStyleItem();
            first.setPictureStyle(8);
            first.setSelectImgId(R.drawable.icon_3_3_4_1_select);
            first.setNormalImgId(R.drawable.icon_3_3_4_1_normal);
            first.setWidth(firstStyleWidth);
            first.setHeight(firstHeight);

            PictureStyleItem second = new PictureStyleItem();
            second.setPictureStyle(9);
            second.setSelectImgId(R.drawable.icon_3_3_4_2_select);
            second.setNormalImgId(R.drawable.icon_3_3_4_2_normal);
            second.setWidth(firstStyleWidth);
            second.setHeight(firstHeight);

            PictureStyleItem third = new PictureStyleItem();
            third.setPictureStyle(10);
            third.setSelectImgId(R.drawable.icon_3_3_4_3_select);
            third.setNormalImgId(R.drawable.icon_3_3_4_3_normal);
            third.setWidth(firstStyleWidth);
            third.setHeight(firstHeight);

            PictureStyleItem fourth = new PictureStyleItem();
            fourth.setPictureStyle(11);
            fourth.setSelectImgId(R.drawable.icon_3_3_4_4_select);
            fourth.setNormalImgId(R.drawable.icon_3_3_4_4_normal);
            fourth.setWidth(firstStyleWidth);
            fourth.setHeight(firstHeight);

            PictureStyleItem fifth = new PictureStyleItem();
            fifth.setPictureStyle(12);
            fifth.setSelectImgId(R.drawable.icon_3_3_4_5_select);
            fifth.setNormalImgId(R.drawable.icon_3_3_4_5_normal);
            fifth.setWidth(firstStyleWidth);
            fifth.setHeight(firstHeight);

            list.add(first);
            list.add(second);
            list.add(third);
            list.add(fourth);
            list.add(fifth);
        } else if (proportion == 1) {
            PictureStyleItem first = new PictureStyleItem();
            first.setPictureStyle(13);
            first.setSelectImgId(R.drawable.icon_3_1_1_1_select);
            first.setNormalImgId(R.drawable.icon_3_1_1_1_normal);
            first.setWidth(screenWidth);
            first.setHeight(screenHeight);

            PictureStyleItem second = new PictureStyleItem();
            second.setPictureStyle(14);
            second.setSelectImgId(R.drawable.icon_3_1_1_2_select);
            second.setNormalImgId(R.drawable.icon_3_1_1_2_normal);
            second.setWidth(screenWidth);
            second.setHeight(screenHeight);

            PictureStyleItem third = new PictureStyleItem();
            third.setPictureStyle(15);
            third.setSelectImgId(R.drawable.icon_3_1_1_3_select);
            third.setNormalImgId(R.drawable.icon_3_1_1_3_normal);
            third.setWidth(screenWidth);
            third.setHeight(screenHeight);

            PictureStyleItem fourth = new PictureStyleItem();
            fourth.setPictureStyle(16);
            fourth.setSelectImgId(R.drawable.icon_3_1_1_4_select);
            fourth.setNormalImgId(R.drawable.icon_3_1_1_4_normal);
            fourth.setWidth(screenWidth);
            fourth.setHeight(screenHeight);

            PictureStyleItem fifth = new PictureStyleItem();
            fifth.setPictureStyle(17);
            fifth.setSelectImgId(R.drawable.icon_3_1_1_5_select);
            fifth.setNormalImgId(R.drawable.icon_3_1_1_5_normal);
            fifth.setWidth(screenWidth);
            fifth.setHeight(screenHeight);

            list.add(first);
            list.add(second);
            list.add(third);
            list.add(fourth);
            list.add(fifth);
        } else if (proportion == 2) {
            PictureStyleItem first = new PictureStyleItem();
            first.setPictureStyle(18);
            first.setSelectImgId(R.drawable.icon_3_16_9_1_select);
            first.setNormalImgId(R.drawable.icon_3_16_9_1_normal);
            first.setWidth(wideWidth);
            first.setHeight(wideHeight);

            PictureStyleItem second = new PictureStyleItem();
            second.setPictureStyle(19);
            second.setSelectImgId(R.drawable.icon_3_16_9_2_select);
            second.setNormalImgId(R.drawable.icon_3_16_9_2_normal);
            second.setWidth(wideWidth);
            second.setHeight(wideHeight);

            list.add(first);
            list.add(second);
        } else if (proportion == 3) {
            PictureStyleItem first = new PictureStyleItem();
            first.setPictureStyle(20);
            first.setSelectImgId(R.drawable.icon_3_2_3_1_select);
            first.setNormalImgId(R.drawable.icon_3_2_3_1_normal);
            first.setWidth(narrowWidth);
            first.setHeight(narrowHeight);

            PictureStyleItem second = new PictureStyleItem();
            second.setPictureStyle(21);
            second.setSelectImgId(R.drawable.icon_3_2_3_2_select);
            second.setNormalImgId(R.drawable.icon_3_2_3_2_normal);
            second.setWidth(narrowWidth);
            second.setHeight(narrowHeight);

            PictureStyleItem third = new PictureStyleItem();
            third.setPictureStyle(22);
            third.setSelectImgId(R.drawable.icon_3_2_3_3_select);
            third.setNormalImgId(R.drawable.icon_3_2_3_3_normal);
            third.setWidth(narrowWidth);
            third.setHeight(narrowHeight);

            list.add(first);
            list.add(second);
            list.add(third);
        }

        return list;
    }

}
