package app.collage;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;
import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;
import com.android.photo.xjxx.api.model.entity.CombineImageItem;
import com.android.photo.xjxx.api.model.entity.PictureStyleItem;
import com.android.photo.xjxx.api.model.entity.PuzzleItem;
import com.bramerel.xjxx.R;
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

    /**
     * Builds the picture-style choices for a collage of four or five pictures, one group per
     * aspect-ratio chip. Every size here is in pixels and every call makes new items, so a caller may
     * change what it gets back without affecting later calls.
     */
    // Layouts for four pictures; 0: 3:4, 1: 1:1, 2: 16:9, 3: 2:3
    private static List<PictureStyleItem> createStyleItems4(int chipCount) {
        // Any chipCount other than 0 to 3 falls through every branch and returns this empty list,
        // never null.
        List<PictureStyleItem> list = new ArrayList<>();
        if (chipCount == 0) {
            PictureStyleItem item1 = new PictureStyleItem();
            // Style ids for four pictures are 23 to 35 and 77 to 96, each used once and none
            // shared with the five-picture ids (36 to 45 and 97 to 116). A new layout needs an id
            // that is not yet taken.
            item1.setPictureStyle(23);
            item1.setSelectImgId(R.drawable.icon_4_3_4_1_select);
            item1.setNormalImgId(R.drawable.icon_4_3_4_1_normal);
            // Every item under one chip gets the same size; the size follows the chip, not the
            // single layout.
            item1.setWidth(firstStyleWidth);
            item1.setHeight(firstHeight);

            PictureStyleItem item2 = new PictureStyleItem();
            item2.setPictureStyle(24);
            item2.setSelectImgId(R.drawable.icon_4_3_4_2_select);
            item2.setNormalImgId(R.drawable.icon_4_3_4_2_normal);
            item2.setWidth(firstStyleWidth);
            item2.setHeight(firstHeight);

            PictureStyleItem item3 = new PictureStyleItem();
            item3.setPictureStyle(25);
            item3.setSelectImgId(R.drawable.icon_4_3_4_3_select);
            item3.setNormalImgId(R.drawable.icon_4_3_4_3_normal);
            item3.setWidth(firstStyleWidth);
            item3.setHeight(firstHeight);

            PictureStyleItem item4 = new PictureStyleItem();
            item4.setPictureStyle(26);
            item4.setSelectImgId(R.drawable.icon_4_3_4_4_select);
            item4.setNormalImgId(R.drawable.icon_4_3_4_4_normal);
            item4.setWidth(firstStyleWidth);
            item4.setHeight(firstHeight);

            PictureStyleItem item5 = new PictureStyleItem();
            item5.setPictureStyle(77);
            item5.setSelectImgId(R.drawable.icon_4_3_4_5_select);
            item5.setNormalImgId(R.drawable.icon_4_3_4_5_normal);
            item5.setWidth(firstStyleWidth);
            item5.setHeight(firstHeight);

            PictureStyleItem item6 = new PictureStyleItem();
            item6.setPictureStyle(78);
            item6.setSelectImgId(R.drawable.icon_4_3_4_6_select);
            item6.setNormalImgId(R.drawable.icon_4_3_4_6_normal);
            item6.setWidth(firstStyleWidth);
            item6.setHeight(firstHeight);

            PictureStyleItem item7 = new PictureStyleItem();
            item7.setPictureStyle(79);
            item7.setSelectImgId(R.drawable.icon_4_3_4_7_select);
            item7.setNormalImgId(R.drawable.icon_4_3_4_7_normal);
            item7.setWidth(firstStyleWidth);
            item7.setHeight(firstHeight);

            PictureStyleItem item8 = new PictureStyleItem();
            item8.setPictureStyle(80);
            item8.setSelectImgId(R.drawable.icon_4_3_4_8_select);
            item8.setNormalImgId(R.drawable.icon_4_3_4_8_normal);
            item8.setWidth(firstStyleWidth);
            item8.setHeight(firstHeight);

            PictureStyleItem item9 = new PictureStyleItem();
            item9.setPictureStyle(81);
            item9.setSelectImgId(R.drawable.icon_4_3_4_9_select);
            item9.setNormalImgId(R.drawable.icon_4_3_4_9_normal);
            item9.setWidth(firstStyleWidth);
            item9.setHeight(firstHeight);

            // Add order is the order of the list, and each icon name ends in its position (_1 to
            // _9), so a new item goes in both here and in its drawable name.
            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
            list.add(item8);
            list.add(item9);
        } else if (chipCount == 1) {

            // Chip 1 uses the square size from screenWidth and screenHeight.
            PictureStyleItem item1 = new PictureStyleItem();
            item1.setPictureStyle(27);
            item1.setSelectImgId(R.drawable.icon_4_1_1_1_select);
            item1.setNormalImgId(R.drawable.icon_4_1_1_1_normal);
            item1.setWidth(screenWidth);
            item1.setHeight(screenHeight);

            PictureStyleItem item2 = new PictureStyleItem();
            item2.setPictureStyle(28);
            item2.setSelectImgId(R.drawable.icon_4_1_1_2_select);
            item2.setNormalImgId(R.drawable.icon_4_1_1_2_normal);
            item2.setWidth(screenWidth);
            item2.setHeight(screenHeight);

            PictureStyleItem item3 = new PictureStyleItem();
            item3.setPictureStyle(29);
            item3.setSelectImgId(R.drawable.icon_4_1_1_3_select);
            item3.setNormalImgId(R.drawable.icon_4_1_1_3_normal);
            item3.setWidth(screenWidth);
            item3.setHeight(screenHeight);

            PictureStyleItem item4 = new PictureStyleItem();
            item4.setPictureStyle(30);
            item4.setSelectImgId(R.drawable.icon_4_1_1_4_select);
            item4.setNormalImgId(R.drawable.icon_4_1_1_4_normal);
            item4.setWidth(screenWidth);
            item4.setHeight(screenHeight);

            PictureStyleItem item5 = new PictureStyleItem();
            item5.setPictureStyle(31);
            item5.setSelectImgId(R.drawable.icon_4_1_1_5_select);
            item5.setNormalImgId(R.drawable.icon_4_1_1_5_normal);
            item5.setWidth(screenWidth);
            item5.setHeight(screenHeight);

            PictureStyleItem item6 = new PictureStyleItem();
            item6.setPictureStyle(82);
            item6.setSelectImgId(R.drawable.icon_4_1_1_6_select);
            item6.setNormalImgId(R.drawable.icon_4_1_1_6_normal);
            item6.setWidth(screenWidth);
            item6.setHeight(screenHeight);

            PictureStyleItem item7 = new PictureStyleItem();
            item7.setPictureStyle(83);
            item7.setSelectImgId(R.drawable.icon_4_1_1_7_select);
            item7.setNormalImgId(R.drawable.icon_4_1_1_7_normal);
            item7.setWidth(screenWidth);
            item7.setHeight(screenHeight);

            PictureStyleItem item8 = new PictureStyleItem();
            item8.setPictureStyle(84);
            item8.setSelectImgId(R.drawable.icon_4_1_1_8_select);
            item8.setNormalImgId(R.drawable.icon_4_1_1_8_normal);
            item8.setWidth(screenWidth);
            item8.setHeight(screenHeight);

            PictureStyleItem item9 = new PictureStyleItem();
            item9.setPictureStyle(85);
            item9.setSelectImgId(R.drawable.icon_4_1_1_9_select);
            item9.setNormalImgId(R.drawable.icon_4_1_1_9_normal);
            item9.setWidth(screenWidth);
            item9.setHeight(screenHeight);

            PictureStyleItem item10 = new PictureStyleItem();
            item10.setPictureStyle(86);
            item10.setSelectImgId(R.drawable.icon_4_1_1_10_select);
            item10.setNormalImgId(R.drawable.icon_4_1_1_10_normal);
            item10.setWidth(screenWidth);
            item10.setHeight(screenHeight);

            // This chip offers ten layouts while chip 0 offers nine; the count per chip is free,
            // and nothing here checks it.
            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
            list.add(item8);
            list.add(item9);
            list.add(item10);
        } else if (chipCount == 2) {

            // Chip 2 uses the full screen width with a height of width * 9 / 16.
            PictureStyleItem item1 = new PictureStyleItem();
            item1.setPictureStyle(32);
            item1.setSelectImgId(R.drawable.icon_4_16_9_1_select);
            item1.setNormalImgId(R.drawable.icon_4_16_9_1_normal);
            item1.setWidth(wideWidth);
            item1.setHeight(wideHeight);

            PictureStyleItem item2 = new PictureStyleItem();
            item2.setPictureStyle(33);
            item2.setSelectImgId(R.drawable.icon_4_16_9_2_select);
            item2.setNormalImgId(R.drawable.icon_4_16_9_2_normal);
            item2.setWidth(wideWidth);
            item2.setHeight(wideHeight);

            PictureStyleItem item3 = new PictureStyleItem();
            item3.setPictureStyle(87);
            item3.setSelectImgId(R.drawable.icon_4_16_9_3_select);
            item3.setNormalImgId(R.drawable.icon_4_16_9_3_normal);
            item3.setWidth(wideWidth);
            item3.setHeight(wideHeight);

            PictureStyleItem item4 = new PictureStyleItem();
            item4.setPictureStyle(88);
            item4.setSelectImgId(R.drawable.icon_4_16_9_4_select);
            item4.setNormalImgId(R.drawable.icon_4_16_9_4_normal);
            item4.setWidth(wideWidth);
            item4.setHeight(wideHeight);

            PictureStyleItem item5 = new PictureStyleItem();
            item5.setPictureStyle(89);
            item5.setSelectImgId(R.drawable.icon_4_16_9_5_select);
            item5.setNormalImgId(R.drawable.icon_4_16_9_5_normal);
            item5.setWidth(wideWidth);
            item5.setHeight(wideHeight);

            PictureStyleItem item6 = new PictureStyleItem();
            item6.setPictureStyle(90);
            item6.setSelectImgId(R.drawable.icon_4_16_9_6_select);
            item6.setNormalImgId(R.drawable.icon_4_16_9_6_normal);
            item6.setWidth(wideWidth);
            item6.setHeight(wideHeight);

            PictureStyleItem item7 = new PictureStyleItem();
            item7.setPictureStyle(91);
            item7.setSelectImgId(R.drawable.icon_4_16_9_7_select);
            item7.setNormalImgId(R.drawable.icon_4_16_9_7_normal);
            item7.setWidth(wideWidth);
            item7.setHeight(wideHeight);

            // Seven layouts; icon suffix _1 to _7 matches list position.
            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
        } else if (chipCount == 3) {

            // Chip 3 uses the fixed dp size near 2:3, which does not follow the screen width.
            PictureStyleItem item1 = new PictureStyleItem();
            item1.setPictureStyle(34);
            item1.setSelectImgId(R.drawable.icon_4_2_3_1_select);
            item1.setNormalImgId(R.drawable.icon_4_2_3_1_normal);
            item1.setWidth(narrowWidth);
            item1.setHeight(narrowHeight);

            PictureStyleItem item2 = new PictureStyleItem();
            item2.setPictureStyle(35);
            item2.setSelectImgId(R.drawable.icon_4_2_3_2_select);
            item2.setNormalImgId(R.drawable.icon_4_2_3_2_normal);
            item2.setWidth(narrowWidth);
            item2.setHeight(narrowHeight);

            PictureStyleItem item3 = new PictureStyleItem();
            item3.setPictureStyle(92);
            item3.setSelectImgId(R.drawable.icon_4_2_3_3_select);
            item3.setNormalImgId(R.drawable.icon_4_2_3_3_normal);
            item3.setWidth(narrowWidth);
            item3.setHeight(narrowHeight);

            PictureStyleItem item4 = new PictureStyleItem();
            item4.setPictureStyle(93);
            item4.setSelectImgId(R.drawable.icon_4_2_3_4_select);
            item4.setNormalImgId(R.drawable.icon_4_2_3_4_normal);
            item4.setWidth(narrowWidth);
            item4.setHeight(narrowHeight);

            PictureStyleItem item5 = new PictureStyleItem();
            item5.setPictureStyle(94);
            item5.setSelectImgId(R.drawable.icon_4_2_3_5_select);
            item5.setNormalImgId(R.drawable.icon_4_2_3_5_normal);
            item5.setWidth(narrowWidth);
            item5.setHeight(narrowHeight);

            PictureStyleItem item6 = new PictureStyleItem();
            item6.setPictureStyle(95);
            item6.setSelectImgId(R.drawable.icon_4_2_3_6_select);
            item6.setNormalImgId(R.drawable.icon_4_2_3_6_normal);
            item6.setWidth(narrowWidth);
            item6.setHeight(narrowHeight);

            PictureStyleItem item7 = new PictureStyleItem();
            item7.setPictureStyle(96);
            item7.setSelectImgId(R.drawable.icon_4_2_3_7_select);
            item7.setNormalImgId(R.drawable.icon_4_2_3_7_normal);
            item7.setWidth(narrowWidth);
            item7.setHeight(narrowHeight);

            // Seven layouts; icon suffix _1 to _7 matches list position.
            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
        }
        // Holds 9, 10, 7 or 7 items for chips 0 to 3, or none for any other value.
        return list;
    }

    // Layouts for five pictures; 0: 3:4, 1: 1:1, 2: 16:9, 3: 2:3
    private static List<PictureStyleItem> createStyleItems5(int chipCount) {
        // Same chip rules as the four-picture method: any chipCount other than 0 to 3 gives an
        // empty list, never null.
        List<PictureStyleItem> list = new ArrayList<>();
        if (chipCount == 0) {
            PictureStyleItem item1 = new PictureStyleItem();
            // Style ids for five pictures are 36 to 45 and 97 to 116, each used once and none
            // shared with the four-picture ids.
            item1.setPictureStyle(36);
            item1.setSelectImgId(R.drawable.icon_5_3_4_1_select);
            item1.setNormalImgId(R.drawable.icon_5_3_4_1_normal);
            // Chip 0 items all share the fixed size near 3:4.
            item1.setWidth(firstStyleWidth);
            item1.setHeight(firstHeight);

            PictureStyleItem item2 = new PictureStyleItem();
            item2.setPictureStyle(37);
            item2.setSelectImgId(R.drawable.icon_5_3_4_2_select);
            item2.setNormalImgId(R.drawable.icon_5_3_4_2_normal);
            item2.setWidth(firstStyleWidth);
            item2.setHeight(firstHeight);

            PictureStyleItem item3 = new PictureStyleItem();
            item3.setPictureStyle(38);
            item3.setSelectImgId(R.drawable.icon_5_3_4_3_select);
            item3.setNormalImgId(R.drawable.icon_5_3_4_3_normal);
            item3.setWidth(firstStyleWidth);
            item3.setHeight(firstHeight);

            PictureStyleItem item4 = new PictureStyleItem();
            item4.setPictureStyle(97);
            item4.setSelectImgId(R.drawable.icon_5_3_4_4_select);
            item4.setNormalImgId(R.drawable.icon_5_3_4_4_normal);
            item4.setWidth(firstStyleWidth);
            item4.setHeight(firstHeight);

            PictureStyleItem item5 = new PictureStyleItem();
            item5.setPictureStyle(98);
            item5.setSelectImgId(R.drawable.icon_5_3_4_5_select);
            item5.setNormalImgId(R.drawable.icon_5_3_4_5_normal);
            item5.setWidth(firstStyleWidth);
            item5.setHeight(firstHeight);

            PictureStyleItem item6 = new PictureStyleItem();
            item6.setPictureStyle(99);
            item6.setSelectImgId(R.drawable.icon_5_3_4_6_select);
            item6.setNormalImgId(R.drawable.icon_5_3_4_6_normal);
            item6.setWidth(firstStyleWidth);
            item6.setHeight(firstHeight);

            PictureStyleItem item7 = new PictureStyleItem();
            item7.setPictureStyle(100);
            item7.setSelectImgId(R.drawable.icon_5_3_4_7_select);
            item7.setNormalImgId(R.drawable.icon_5_3_4_7_normal);
            item7.setWidth(firstStyleWidth);
            item7.setHeight(firstHeight);

            PictureStyleItem item8 = new PictureStyleItem();
            item8.setPictureStyle(101);
            item8.setSelectImgId(R.drawable.icon_5_3_4_8_select);
            item8.setNormalImgId(R.drawable.icon_5_3_4_8_normal);
            item8.setWidth(firstStyleWidth);
            item8.setHeight(firstHeight);

            // Eight layouts here, one fewer than chip 0 of the four-picture method; icon suffix _1
            // to _8 matches list position.
            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
            list.add(item8);

        } else if (chipCount == 1) {

            // Chip 1 items are square, since screenWidth and screenHeight are both the screen
            // width.
            PictureStyleItem item1 = new PictureStyleItem();
            item1.setPictureStyle(39);
            item1.setSelectImgId(R.drawable.icon_5_1_1_1_select);
            item1.setNormalImgId(R.drawable.icon_5_1_1_1_normal);
            item1.setWidth(screenWidth);
            item1.setHeight(screenHeight);

            PictureStyleItem item2 = new PictureStyleItem();
            item2.setPictureStyle(40);
            item2.setSelectImgId(R.drawable.icon_5_1_1_2_select);
            item2.setNormalImgId(R.drawable.icon_5_1_1_2_normal);
            item2.setWidth(screenWidth);
            item2.setHeight(screenHeight);

            PictureStyleItem item3 = new PictureStyleItem();
            item3.setPictureStyle(41);
            item3.setSelectImgId(R.drawable.icon_5_1_1_3_select);
            item3.setNormalImgId(R.drawable.icon_5_1_1_3_normal);
            item3.setWidth(screenWidth);
            item3.setHeight(screenHeight);

            PictureStyleItem item4 = new PictureStyleItem();
            item4.setPictureStyle(102);
            item4.setSelectImgId(R.drawable.icon_5_1_1_4_select);
            item4.setNormalImgId(R.drawable.icon_5_1_1_4_normal);
            item4.setWidth(screenWidth);
            item4.setHeight(screenHeight);

            PictureStyleItem item5 = new PictureStyleItem();
            item5.setPictureStyle(103);
            item5.setSelectImgId(R.drawable.icon_5_1_1_5_select);
            item5.setNormalImgId(R.drawable.icon_5_1_1_5_normal);
            item5.setWidth(screenWidth);
            item5.setHeight(screenHeight);

            PictureStyleItem item6 = new PictureStyleItem();
            item6.setPictureStyle(104);
            item6.setSelectImgId(R.drawable.icon_5_1_1_6_select);
            item6.setNormalImgId(R.drawable.icon_5_1_1_6_normal);
            item6.setWidth(screenWidth);
            item6.setHeight(screenHeight);

            PictureStyleItem item7 = new PictureStyleItem();
            item7.setPictureStyle(105);
            item7.setSelectImgId(R.drawable.icon_5_1_1_7_select);
            item7.setNormalImgId(R.drawable.icon_5_1_1_7_normal);
            item7.setWidth(screenWidth);
            item7.setHeight(screenHeight);

            PictureStyleItem item8 = new PictureStyleItem();
            item8.setPictureStyle(106);
            item8.setSelectImgId(R.drawable.icon_5_1_1_8_select);
            item8.setNormalImgId(R.drawable.icon_5_1_1_8_normal);
            item8.setWidth(screenWidth);
            item8.setHeight(screenHeight);

            // Eight layouts; icon suffix _1 to _8 matches list position.
            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
            list.add(item8);

        } else if (chipCount == 2) {

            // Chip 2 items use the full screen width and a height of width * 9 / 16.
            PictureStyleItem item1 = new PictureStyleItem();
            item1.setPictureStyle(42);
            item1.setSelectImgId(R.drawable.icon_5_16_9_1_select);
            item1.setNormalImgId(R.drawable.icon_5_16_9_1_normal);
            item1.setWidth(wideWidth);
            item1.setHeight(wideHeight);

            PictureStyleItem item2 = new PictureStyleItem();
            item2.setPictureStyle(43);
            item2.setSelectImgId(R.drawable.icon_5_16_9_2_select);
            item2.setNormalImgId(R.drawable.icon_5_16_9_2_normal);
            item2.setWidth(wideWidth);
            item2.setHeight(wideHeight);

            PictureStyleItem item3 = new PictureStyleItem();
            item3.setPictureStyle(107);
            item3.setSelectImgId(R.drawable.icon_5_16_9_3_select);
            item3.setNormalImgId(R.drawable.icon_5_16_9_3_normal);
            item3.setWidth(wideWidth);
            item3.setHeight(wideHeight);

            PictureStyleItem item4 = new PictureStyleItem();
            item4.setPictureStyle(108);
            item4.setSelectImgId(R.drawable.icon_5_16_9_4_select);
            item4.setNormalImgId(R.drawable.icon_5_16_9_4_normal);
            item4.setWidth(wideWidth);
            item4.setHeight(wideHeight);

            PictureStyleItem item5 = new PictureStyleItem();
            item5.setPictureStyle(109);
            item5.setSelectImgId(R.drawable.icon_5_16_9_5_select);
            item5.setNormalImgId(R.drawable.icon_5_16_9_5_normal);
            item5.setWidth(wideWidth);
            item5.setHeight(wideHeight);

            PictureStyleItem item6 = new PictureStyleItem();
            item6.setPictureStyle(110);
            item6.setSelectImgId(R.drawable.icon_5_16_9_6_select);
            item6.setNormalImgId(R.drawable.icon_5_16_9_6_normal);
            item6.setWidth(wideWidth);
            item6.setHeight(wideHeight);

            PictureStyleItem item7 = new PictureStyleItem();
            item7.setPictureStyle(111);
            item7.setSelectImgId(R.drawable.icon_5_16_9_7_select);
            item7.setNormalImgId(R.drawable.icon_5_16_9_7_normal);
            item7.setWidth(wideWidth);
            item7.setHeight(wideHeight);

            // Seven layouts; icon suffix _1 to _7 matches list position.
            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
        } else if (chipCount == 3) {

            // Chip 3 items use the fixed dp size near 2:3, which does not follow the screen width.
            PictureStyleItem item1 = new PictureStyleItem();
            item1.setPictureStyle(44);
            item1.setSelectImgId(R.drawable.icon_5_2_3_1_select);
            item1.setNormalImgId(R.drawable.icon_5_2_3_1_normal);
            item1.setWidth(narrowWidth);
            item1.setHeight(narrowHeight);

            PictureStyleItem item2 = new PictureStyleItem();
            item2.setPictureStyle(45);
            item2.setSelectImgId(R.drawable.icon_5_2_3_2_select);
            item2.setNormalImgId(R.drawable.icon_5_2_3_2_normal);
            item2.setWidth(narrowWidth);
            item2.setHeight(narrowHeight);

            PictureStyleItem item3 = new PictureStyleItem();
            item3.setPictureStyle(112);
            item3.setSelectImgId(R.drawable.icon_5_2_3_3_select);
            item3.setNormalImgId(R.drawable.icon_5_2_3_3_normal);
            item3.setWidth(narrowWidth);
            item3.setHeight(narrowHeight);

            PictureStyleItem item4 = new PictureStyleItem();
            item4.setPictureStyle(113);
            item4.setSelectImgId(R.drawable.icon_5_2_3_4_select);
            item4.setNormalImgId(R.drawable.icon_5_2_3_4_normal);
            item4.setWidth(narrowWidth);
            item4.setHeight(narrowHeight);

            PictureStyleItem item5 = new PictureStyleItem();
            item5.setPictureStyle(114);
            item5.setSelectImgId(R.drawable.icon_5_2_3_5_select);
            item5.setNormalImgId(R.drawable.icon_5_2_3_5_normal);
            item5.setWidth(narrowWidth);
            item5.setHeight(narrowHeight);

            PictureStyleItem item6 = new PictureStyleItem();
            item6.setPictureStyle(115);
            item6.setSelectImgId(R.drawable.icon_5_2_3_6_select);
            item6.setNormalImgId(R.drawable.icon_5_2_3_6_normal);
            item6.setWidth(narrowWidth);
            item6.setHeight(narrowHeight);

            PictureStyleItem item7 = new PictureStyleItem();
            item7.setPictureStyle(116);
            item7.setSelectImgId(R.drawable.icon_5_2_3_7_select);
            item7.setNormalImgId(R.drawable.icon_5_2_3_7_normal);
            item7.setWidth(narrowWidth);
            item7.setHeight(narrowHeight);

            // Seven layouts; icon suffix _1 to _7 matches list position.
            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
        }
        // Holds 8, 8, 7 or 7 items for chips 0 to 3, or none for any other value.
        return list;
    }

    /**
     * Builds the style items of group 6 for layout index cur; any cur outside 0..3 falls through
     * every branch and yields an empty list, never null.
     */
    private static List<PictureStyleItem> createStyleGroup6(int cur) {
        List<PictureStyleItem> list = new ArrayList<>();

        if (cur == 0) {
            // One builder serves the whole branch: width and height are set once here, while each
            // item below sets its own style id and both icons before build.
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(firstStyleWidth)
                    .height(firstHeight);

            // Group 6 at 3:4 starts with three low style ids (46 to 48), then continues at 117.
            // The selected and normal icons for each item must carry the same suffix as each
            // other.
            list.add(builder.pictureStyle(46).selectImgId(R.drawable.icon_6_3_4_1_select).normalImgId(R.drawable.icon_6_3_4_1_normal).build());
            list.add(builder.pictureStyle(47).selectImgId(R.drawable.icon_6_3_4_2_select).normalImgId(R.drawable.icon_6_3_4_2_normal).build());
            list.add(builder.pictureStyle(48).selectImgId(R.drawable.icon_6_3_4_3_select).normalImgId(R.drawable.icon_6_3_4_3_normal).build());
            // This branch holds eight items, one more than every other branch of groups 6, 7 and
            // 8, so callers must not assume a fixed count per branch.
            list.add(builder.pictureStyle(117).selectImgId(R.drawable.icon_6_3_4_4_select).normalImgId(R.drawable.icon_6_3_4_4_normal).build());
            list.add(builder.pictureStyle(118).selectImgId(R.drawable.icon_6_3_4_5_select).normalImgId(R.drawable.icon_6_3_4_5_normal).build());
            list.add(builder.pictureStyle(119).selectImgId(R.drawable.icon_6_3_4_6_select).normalImgId(R.drawable.icon_6_3_4_6_normal).build());
            list.add(builder.pictureStyle(120).selectImgId(R.drawable.icon_6_3_4_7_select).normalImgId(R.drawable.icon_6_3_4_7_normal).build());
            list.add(builder.pictureStyle(121).selectImgId(R.drawable.icon_6_3_4_8_select).normalImgId(R.drawable.icon_6_3_4_8_normal).build());
        } else if (cur == 1) {
            // Same pattern as the 3:4 branch, sized with the square width and height.
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(screenWidth)
                    .height(screenHeight);

            // Group 6 at 1:1 uses style ids 49 and 50, then continues at 122.
            list.add(builder.pictureStyle(49).selectImgId(R.drawable.icon_6_1_1_1_select).normalImgId(R.drawable.icon_6_1_1_1_normal).build());
            list.add(builder.pictureStyle(50).selectImgId(R.drawable.icon_6_1_1_2_select).normalImgId(R.drawable.icon_6_1_1_2_normal).build());
            list.add(builder.pictureStyle(122).selectImgId(R.drawable.icon_6_1_1_3_select).normalImgId(R.drawable.icon_6_1_1_3_normal).build());
            list.add(builder.pictureStyle(123).selectImgId(R.drawable.icon_6_1_1_4_select).normalImgId(R.drawable.icon_6_1_1_4_normal).build());
            list.add(builder.pictureStyle(124).selectImgId(R.drawable.icon_6_1_1_5_select).normalImgId(R.drawable.icon_6_1_1_5_normal).build());
            list.add(builder.pictureStyle(125).selectImgId(R.drawable.icon_6_1_1_6_select).normalImgId(R.drawable.icon_6_1_1_6_normal).build());
            list.add(builder.pictureStyle(126).selectImgId(R.drawable.icon_6_1_1_7_select).normalImgId(R.drawable.icon_6_1_1_7_normal).build());
        } else if (cur == 2) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(wideWidth)
                    .height(wideHeight);

            // Group 6 at 16:9 uses style ids 51 and 52, then continues at 127.
            list.add(builder.pictureStyle(51).selectImgId(R.drawable.icon_6_16_9_1_select).normalImgId(R.drawable.icon_6_16_9_1_normal).build());
            list.add(builder.pictureStyle(52).selectImgId(R.drawable.icon_6_16_9_2_select).normalImgId(R.drawable.icon_6_16_9_2_normal).build());
            list.add(builder.pictureStyle(127).selectImgId(R.drawable.icon_6_16_9_3_select).normalImgId(R.drawable.icon_6_16_9_3_normal).build());
            list.add(builder.pictureStyle(128).selectImgId(R.drawable.icon_6_16_9_4_select).normalImgId(R.drawable.icon_6_16_9_4_normal).build());
            list.add(builder.pictureStyle(129).selectImgId(R.drawable.icon_6_16_9_5_select).normalImgId(R.drawable.icon_6_16_9_5_normal).build());
            list.add(builder.pictureStyle(130).selectImgId(R.drawable.icon_6_16_9_6_select).normalImgId(R.drawable.icon_6_16_9_6_normal).build());
            list.add(builder.pictureStyle(131).selectImgId(R.drawable.icon_6_16_9_7_select).normalImgId(R.drawable.icon_6_16_9_7_normal).build());
        } else if (cur == 3) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(narrowWidth)
                    .height(narrowHeight);

            // Group 6 at 2:3 uses style ids 53 and 54, then continues at 132.
            list.add(builder.pictureStyle(53).selectImgId(R.drawable.icon_6_2_3_1_select).normalImgId(R.drawable.icon_6_2_3_1_normal).build());
            list.add(builder.pictureStyle(54).selectImgId(R.drawable.icon_6_2_3_2_select).normalImgId(R.drawable.icon_6_2_3_2_normal).build());
            list.add(builder.pictureStyle(132).selectImgId(R.drawable.icon_6_2_3_3_select).normalImgId(R.drawable.icon_6_2_3_3_normal).build());
            list.add(builder.pictureStyle(133).selectImgId(R.drawable.icon_6_2_3_4_select).normalImgId(R.drawable.icon_6_2_3_4_normal).build());
            list.add(builder.pictureStyle(134).selectImgId(R.drawable.icon_6_2_3_5_select).normalImgId(R.drawable.icon_6_2_3_5_normal).build());
            list.add(builder.pictureStyle(135).selectImgId(R.drawable.icon_6_2_3_6_select).normalImgId(R.drawable.icon_6_2_3_6_normal).build());
            list.add(builder.pictureStyle(136).selectImgId(R.drawable.icon_6_2_3_7_select).normalImgId(R.drawable.icon_6_2_3_7_normal).build());
        }
        return list;
    }

    /**
     * Builds the style items of group 7 for layout index cur, with seven items per layout; any cur
     * outside 0..3 yields an empty list.
     */
    private static List<PictureStyleItem> createStyleGroup7(int cur) {
        List<PictureStyleItem> list = new ArrayList<>();

        if (cur == 0) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(firstStyleWidth)
                    .height(firstHeight);

            // Each branch opens with two consecutive low style ids (55 and 56 here) and then moves
            // to a block of five in the higher range (137 to 141 here).
            list.add(builder.pictureStyle(55).selectImgId(R.drawable.icon_7_3_4_1_select).normalImgId(R.drawable.icon_7_3_4_1_normal).build());
            list.add(builder.pictureStyle(56).selectImgId(R.drawable.icon_7_3_4_2_select).normalImgId(R.drawable.icon_7_3_4_2_normal).build());
            list.add(builder.pictureStyle(137).selectImgId(R.drawable.icon_7_3_4_3_select).normalImgId(R.drawable.icon_7_3_4_3_normal).build());
            list.add(builder.pictureStyle(138).selectImgId(R.drawable.icon_7_3_4_4_select).normalImgId(R.drawable.icon_7_3_4_4_normal).build());
            list.add(builder.pictureStyle(139).selectImgId(R.drawable.icon_7_3_4_5_select).normalImgId(R.drawable.icon_7_3_4_5_normal).build());
            list.add(builder.pictureStyle(140).selectImgId(R.drawable.icon_7_3_4_6_select).normalImgId(R.drawable.icon_7_3_4_6_normal).build());
            list.add(builder.pictureStyle(141).selectImgId(R.drawable.icon_7_3_4_7_select).normalImgId(R.drawable.icon_7_3_4_7_normal).build());
        } else if (cur == 1) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(screenWidth)
                    .height(screenHeight);

            // Group 7 at 1:1 uses style ids 57 and 58, then 142 to 146.
            list.add(builder.pictureStyle(57).selectImgId(R.drawable.icon_7_1_1_1_select).normalImgId(R.drawable.icon_7_1_1_1_normal).build());
            list.add(builder.pictureStyle(58).selectImgId(R.drawable.icon_7_1_1_2_select).normalImgId(R.drawable.icon_7_1_1_2_normal).build());
            list.add(builder.pictureStyle(142).selectImgId(R.drawable.icon_7_1_1_3_select).normalImgId(R.drawable.icon_7_1_1_3_normal).build());
            list.add(builder.pictureStyle(143).selectImgId(R.drawable.icon_7_1_1_4_select).normalImgId(R.drawable.icon_7_1_1_4_normal).build());
            list.add(builder.pictureStyle(144).selectImgId(R.drawable.icon_7_1_1_5_select).normalImgId(R.drawable.icon_7_1_1_5_normal).build());
            list.add(builder.pictureStyle(145).selectImgId(R.drawable.icon_7_1_1_6_select).normalImgId(R.drawable.icon_7_1_1_6_normal).build());
            list.add(builder.pictureStyle(146).selectImgId(R.drawable.icon_7_1_1_7_select).normalImgId(R.drawable.icon_7_1_1_7_normal).build());
        } else if (cur == 2) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(wideWidth)
                    .height(wideHeight);

            // Group 7 at 16:9 uses style ids 59 and 60, then 147 to 151.
            list.add(builder.pictureStyle(59).selectImgId(R.drawable.icon_7_16_9_1_select).normalImgId(R.drawable.icon_7_16_9_1_normal).build());
            list.add(builder.pictureStyle(60).selectImgId(R.drawable.icon_7_16_9_2_select).normalImgId(R.drawable.icon_7_16_9_2_normal).build());
            list.add(builder.pictureStyle(147).selectImgId(R.drawable.icon_7_16_9_3_select).normalImgId(R.drawable.icon_7_16_9_3_normal).build());
            list.add(builder.pictureStyle(148).selectImgId(R.drawable.icon_7_16_9_4_select).normalImgId(R.drawable.icon_7_16_9_4_normal).build());
            list.add(builder.pictureStyle(149).selectImgId(R.drawable.icon_7_16_9_5_select).normalImgId(R.drawable.icon_7_16_9_5_normal).build());
            list.add(builder.pictureStyle(150).selectImgId(R.drawable.icon_7_16_9_6_select).normalImgId(R.drawable.icon_7_16_9_6_normal).build());
            list.add(builder.pictureStyle(151).selectImgId(R.drawable.icon_7_16_9_7_select).normalImgId(R.drawable.icon_7_16_9_7_normal).build());
        } else if (cur == 3) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(narrowWidth)
                    .height(narrowHeight);

            // Group 7 at 2:3 uses style ids 61 and 62, then 152 to 156.
            list.add(builder.pictureStyle(61).selectImgId(R.drawable.icon_7_2_3_1_select).normalImgId(R.drawable.icon_7_2_3_1_normal).build());
            list.add(builder.pictureStyle(62).selectImgId(R.drawable.icon_7_2_3_2_select).normalImgId(R.drawable.icon_7_2_3_2_normal).build());
            list.add(builder.pictureStyle(152).selectImgId(R.drawable.icon_7_2_3_3_select).normalImgId(R.drawable.icon_7_2_3_3_normal).build());
            list.add(builder.pictureStyle(153).selectImgId(R.drawable.icon_7_2_3_4_select).normalImgId(R.drawable.icon_7_2_3_4_normal).build());
            list.add(builder.pictureStyle(154).selectImgId(R.drawable.icon_7_2_3_5_select).normalImgId(R.drawable.icon_7_2_3_5_normal).build());
            list.add(builder.pictureStyle(155).selectImgId(R.drawable.icon_7_2_3_6_select).normalImgId(R.drawable.icon_7_2_3_6_normal).build());
            list.add(builder.pictureStyle(156).selectImgId(R.drawable.icon_7_2_3_7_select).normalImgId(R.drawable.icon_7_2_3_7_normal).build());
        }
        return list;
    }

    /**
     * Builds the style items of group 8 for layout index cur, with seven items per layout; any cur
     * outside 0..3 yields an empty list.
     */
    private static List<PictureStyleItem> createStyleGroup8(int cur) {
        List<PictureStyleItem> list = new ArrayList<>();

        if (cur == 0) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(firstStyleWidth)
                    .height(firstHeight);

            // The higher ids pick up at 157, right after the last id of group 7, so the three
            // groups share one unbroken run, from 117 through 176.
            list.add(builder.pictureStyle(63).selectImgId(R.drawable.icon_8_3_4_1_select).normalImgId(R.drawable.icon_8_3_4_1_normal).build());
            list.add(builder.pictureStyle(64).selectImgId(R.drawable.icon_8_3_4_2_select).normalImgId(R.drawable.icon_8_3_4_2_normal).build());
            list.add(builder.pictureStyle(157).selectImgId(R.drawable.icon_8_3_4_3_select).normalImgId(R.drawable.icon_8_3_4_3_normal).build());
            list.add(builder.pictureStyle(158).selectImgId(R.drawable.icon_8_3_4_4_select).normalImgId(R.drawable.icon_8_3_4_4_normal).build());
            list.add(builder.pictureStyle(159).selectImgId(R.drawable.icon_8_3_4_5_select).normalImgId(R.drawable.icon_8_3_4_5_normal).build());
            list.add(builder.pictureStyle(160).selectImgId(R.drawable.icon_8_3_4_6_select).normalImgId(R.drawable.icon_8_3_4_6_normal).build());
            list.add(builder.pictureStyle(161).selectImgId(R.drawable.icon_8_3_4_7_select).normalImgId(R.drawable.icon_8_3_4_7_normal).build());
        } else if (cur == 1) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(screenWidth)
                    .height(screenHeight);

            // Group 8 at 1:1 uses style ids 65 and 66, then 162 to 166.
            list.add(builder.pictureStyle(65).selectImgId(R.drawable.icon_8_1_1_1_select).normalImgId(R.drawable.icon_8_1_1_1_normal).build());
            list.add(builder.pictureStyle(66).selectImgId(R.drawable.icon_8_1_1_2_select).normalImgId(R.drawable.icon_8_1_1_2_normal).build());
            list.add(builder.pictureStyle(162).selectImgId(R.drawable.icon_8_1_1_3_select).normalImgId(R.drawable.icon_8_1_1_3_normal).build());
            list.add(builder.pictureStyle(163).selectImgId(R.drawable.icon_8_1_1_4_select).normalImgId(R.drawable.icon_8_1_1_4_normal).build());
            list.add(builder.pictureStyle(164).selectImgId(R.drawable.icon_8_1_1_5_select).normalImgId(R.drawable.icon_8_1_1_5_normal).build());
            list.add(builder.pictureStyle(165).selectImgId(R.drawable.icon_8_1_1_6_select).normalImgId(R.drawable.icon_8_1_1_6_normal).build());
            list.add(builder.pictureStyle(166).selectImgId(R.drawable.icon_8_1_1_7_select).normalImgId(R.drawable.icon_8_1_1_7_normal).build());
        } else if (cur == 2) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(wideWidth)
                    .height(wideHeight);

            // Group 8 at 16:9 uses style ids 67 and 68, then 167 to 171.
            list.add(builder.pictureStyle(67).selectImgId(R.drawable.icon_8_16_9_1_select).normalImgId(R.drawable.icon_8_16_9_1_normal).build());
            list.add(builder.pictureStyle(68).selectImgId(R.drawable.icon_8_16_9_2_select).normalImgId(R.drawable.icon_8_16_9_2_normal).build());
            list.add(builder.pictureStyle(167).selectImgId(R.drawable.icon_8_16_9_3_select).normalImgId(R.drawable.icon_8_16_9_3_normal).build());
            list.add(builder.pictureStyle(168).selectImgId(R.drawable.icon_8_16_9_4_select).normalImgId(R.drawable.icon_8_16_9_4_normal).build());
            list.add(builder.pictureStyle(169).selectImgId(R.drawable.icon_8_16_9_5_select).normalImgId(R.drawable.icon_8_16_9_5_normal).build());
            list.add(builder.pictureStyle(170).selectImgId(R.drawable.icon_8_16_9_6_select).normalImgId(R.drawable.icon_8_16_9_6_normal).build());
            list.add(builder.pictureStyle(171).selectImgId(R.drawable.icon_8_16_9_7_select).normalImgId(R.drawable.icon_8_16_9_7_normal).build());
        } else if (cur == 3) {
            PictureStyleItem.Builder builder = new PictureStyleItem
                    .Builder()
                    .width(narrowWidth)
                    .height(narrowHeight);

            // Group 8 at 2:3 uses style ids 69 and 70, then 172 to 176; these are the last ids of
            // that run.
            list.add(builder.pictureStyle(69).selectImgId(R.drawable.icon_8_2_3_1_select).normalImgId(R.drawable.icon_8_2_3_1_normal).build());
            list.add(builder.pictureStyle(70).selectImgId(R.drawable.icon_8_2_3_2_select).normalImgId(R.drawable.icon_8_2_3_2_normal).build());
            list.add(builder.pictureStyle(172).selectImgId(R.drawable.icon_8_2_3_3_select).normalImgId(R.drawable.icon_8_2_3_3_normal).build());
            list.add(builder.pictureStyle(173).selectImgId(R.drawable.icon_8_2_3_4_select).normalImgId(R.drawable.icon_8_2_3_4_normal).build());
            list.add(builder.pictureStyle(174).selectImgId(R.drawable.icon_8_2_3_5_select).normalImgId(R.drawable.icon_8_2_3_5_normal).build());
            list.add(builder.pictureStyle(175).selectImgId(R.drawable.icon_8_2_3_6_select).normalImgId(R.drawable.icon_8_2_3_6_normal).build());
            list.add(builder.pictureStyle(176).selectImgId(R.drawable.icon_8_2_3_7_select).normalImgId(R.drawable.icon_8_2_3_7_normal).build());
        }
        return list;
    }

    /**
     * Frame sizes and origins are static, so they are computed once when the class loads and reflect
     * the screen metrics at that moment.
     */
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
     * Top-left corner of the frame that a style's cells are laid out in, from the proportion that
     * offers the style; a style that no proportion offers starts at 0, 0.
     */
    public static Point getOffset(int pictureStyle) {
        Point[] origins = {primaryOrigin, secondOrigin, thirdOrigin, narrowOrigin};
        for (int count = 2; count <= 9; count++) {
            for (int proportion = 0; proportion < origins.length; proportion++) {
                for (PictureStyleItem item : pictureStylesFor(proportion, count)) {
                    if (item.getPictureStyle() == pictureStyle) return origins[proportion];
                }
            }
        }
        return new Point(0, 0);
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
            return buildItems2(imagePaths, styleIndex);
        } else if (imagePaths.size() == 5) {
            return createItems(imagePaths, styleIndex);
        } else if (imagePaths.size() == 6) {
            return buildLayoutItems(imagePaths, styleIndex);
        } else if (imagePaths.size() == 7) {
            return buildItems4(imagePaths, styleIndex);
        } else if (imagePaths.size() == 8) {
            return createCombineItems(imagePaths, styleIndex);
        } else if (imagePaths.size() == 9) {
            return createItems2(imagePaths, styleIndex);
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

    /**
     * These static fields are computed once, when the class loads. A later change in screen size
     * or orientation is not picked up.
     */
    private static int styleFirstWidth = ScreenMetrics.dpToPx(358.0F);
    private static int styleFirstHeight = ScreenMetrics.dpToPx(478.0F);
    private static int screenWidths = ScreenMetrics.getScreenWidth();
    /**
     * This is a 16:9 band. Multiplying before dividing keeps the fraction until the end: 1080 * 9
     * / 16 = 607, where 1080 / 16 * 9 would give 603.
     */
    private static int screenHeights = ScreenMetrics.getScreenWidth() * 9 / 16;
    private static int secondWidth = ScreenMetrics.dpToPx(323.0F);
    private static int secondHeight = ScreenMetrics.dpToPx(485.0F);
    /**
     * Centres the styleFirstWidth-wide frame horizontally. For example, a screen of 1080 px and a
     * frame of 1074 px give x = 3. An odd difference is floored, and a frame wider than the screen
     * gives a negative x.
     */
    private static Point firstOrg = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);
    private static Point secondOrg = new Point(0, ScreenMetrics.dpToPx(55.0F));
    private static Point thirdOrg = new Point(0, ScreenMetrics.dpToPx(137.0F));
    /**
     * Centres the secondWidth-wide frame the same way as firstOrg.
     */
    private static Point sixthOrg = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323.0F)) / 2, 0);

    /**
     * Builds the three cells of a collage style. Cell i takes urls.get(i) and is added as item i,
     * so list order, item index and url index always match. Only the first three urls are read,
     * and fewer than three throws IndexOutOfBoundsException, except for a style with no case. Each
     * decode call is passed the integer width and height of its cell.
     */
    private static List<CombineImageItem> buildItems(List<String> urls, int style) {
        List<CombineImageItem> items = new ArrayList<>();

        switch (style) {
            // The rectangles split the frame with float division, but the decode sizes use int
            // division. With a height of 1000, the rows end at 333.33, 666.67 and 1000, and each
            // bitmap is requested 333 px high. Neighbouring cells share the same edge expression,
            // so the cells tile with no gap or overlap.
            case 8: // 3张纵向分割
                items.add(new CombineImageItem(
                        0,
                        NativeBitmapUtil.loadScaledBitmap(urls.get(0), styleFirstWidth, styleFirstHeight / 3),
                        new RectF(firstOrg.x,
                                firstOrg.y,
                                firstOrg.x + styleFirstWidth,
                                firstOrg.y + styleFirstHeight / 3f)));

                items.add(new CombineImageItem(
                        1,
                        NativeBitmapUtil.loadScaledBitmap(urls.get(1), styleFirstWidth, styleFirstHeight / 3),
                        new RectF(firstOrg.x,
                                firstOrg.y + styleFirstHeight / 3f,
                                firstOrg.x + styleFirstWidth,
                                firstOrg.y + styleFirstHeight * 2f / 3f)));

                items.add(new CombineImageItem(
                        2,
                        NativeBitmapUtil.loadScaledBitmap(urls.get(2), styleFirstWidth, styleFirstHeight / 3),
                        new RectF(firstOrg.x,
                                firstOrg.y + styleFirstHeight * 2f / 3f,
                                firstOrg.x + styleFirstWidth,
                                firstOrg.y + styleFirstHeight)));
                break;
            // The left half is full height, and the right half is split into top and bottom
            // quarters.
            case 9: // 3张混合分割
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), styleFirstWidth / 2, styleFirstHeight),
                        new RectF(firstOrg.x, firstOrg.y, firstOrg.x + styleFirstWidth / 2f, firstOrg.y + styleFirstHeight)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), styleFirstWidth / 2, styleFirstHeight / 2),
                        new RectF(firstOrg.x + styleFirstWidth / 2f, firstOrg.y, firstOrg.x + styleFirstWidth, firstOrg.y + styleFirstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), styleFirstWidth / 2, styleFirstHeight / 2),
                        new RectF(firstOrg.x + styleFirstWidth / 2f, firstOrg.y + styleFirstHeight / 2f, firstOrg.x + styleFirstWidth, firstOrg.y + styleFirstHeight)));
                break;
            // This mirrors style 9: two stacked quarters on the left and one full-height half on
            // the right.
            case 10: // 3张混合分割
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), styleFirstWidth / 2, styleFirstHeight / 2),
                        new RectF(firstOrg.x, firstOrg.y, firstOrg.x + styleFirstWidth / 2f, firstOrg.y + styleFirstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), styleFirstWidth / 2, styleFirstHeight / 2),
                        new RectF(firstOrg.x, firstOrg.y + styleFirstHeight / 2f, firstOrg.x + styleFirstWidth / 2f, firstOrg.y + styleFirstHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), styleFirstWidth / 2, styleFirstHeight),
                        new RectF(firstOrg.x + styleFirstWidth / 2f, firstOrg.y, firstOrg.x + styleFirstWidth, firstOrg.y + styleFirstHeight)));
                break;
            // A full-width top half sits over two bottom quarters.
            case 11: // 3张混合分割
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), styleFirstWidth, styleFirstHeight / 2),
                        new RectF(firstOrg.x, firstOrg.y, firstOrg.x + styleFirstWidth, firstOrg.y + styleFirstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), styleFirstWidth / 2, styleFirstHeight / 2),
                        new RectF(firstOrg.x, firstOrg.y + styleFirstHeight / 2f, firstOrg.x + styleFirstWidth / 2f, firstOrg.y + styleFirstHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), styleFirstWidth / 2, styleFirstHeight / 2),
                        new RectF(firstOrg.x + styleFirstWidth / 2f, firstOrg.y + styleFirstHeight / 2f, firstOrg.x + styleFirstWidth, firstOrg.y + styleFirstHeight)));
                break;
            // Three full-height columns, each a third of the frame width, with edges at 1/3 and
            // 2/3.
            case 12: // 3张横向分割
                items.add(new CombineImageItem(
                        0,
                        NativeBitmapUtil.loadScaledBitmap(urls.get(0), styleFirstWidth / 3, styleFirstHeight),
                        new RectF(firstOrg.x,
                                firstOrg.y,
                                firstOrg.x + styleFirstWidth / 3f,
                                firstOrg.y + styleFirstHeight)));
                items.add(new CombineImageItem(1,
                        NativeBitmapUtil.loadScaledBitmap(urls.get(1), styleFirstWidth / 3, styleFirstHeight),
                        new RectF(firstOrg.x + styleFirstWidth / 3f, firstOrg.y,
                                firstOrg.x + styleFirstWidth * 2f / 3f, firstOrg.y + styleFirstHeight)));
                items.add(new CombineImageItem(2,
                        NativeBitmapUtil.loadScaledBitmap(urls.get(2), styleFirstWidth / 3, styleFirstHeight),
                        new RectF(firstOrg.x + styleFirstWidth * 2f / 3f,
                                firstOrg.y,
                                firstOrg.x + styleFirstWidth,
                                firstOrg.y + styleFirstHeight)));
                break;

            // Styles 13 to 17 repeat the arrangements of styles 8 to 12 in order. They use the
            // screenWidth by screenHeight frame placed at secondOrg, which is flush left and 55 dp
            // down, instead of the centred styleFirst frame.
            case 13:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), screenWidth, screenHeight / 3),
                        new RectF(secondOrg.x, secondOrg.y, secondOrg.x + screenWidth, secondOrg.y + screenHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), screenWidth, screenHeight / 3),
                        new RectF(secondOrg.x, secondOrg.y + screenHeight / 3f, secondOrg.x + screenWidth, secondOrg.y + screenHeight * 2f / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), screenWidth, screenHeight / 3),
                        new RectF(secondOrg.x, secondOrg.y + screenHeight * 2f / 3f, secondOrg.x + screenWidth, secondOrg.y + screenHeight)));
                break;
            // This is the arrangement of style 9 on the screen-sized frame.
            case 14:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), screenWidth / 2, screenHeight),
                        new RectF(secondOrg.x, secondOrg.y, secondOrg.x + screenWidth / 2f, secondOrg.y + screenHeight)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrg.x + screenWidth / 2f, secondOrg.y, secondOrg.x + screenWidth, secondOrg.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrg.x + screenWidth / 2f, secondOrg.y + screenHeight / 2f, secondOrg.x + screenWidth, secondOrg.y + screenHeight)));
                break;
            // This is the arrangement of style 10 on the screen-sized frame.
            case 15:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrg.x, secondOrg.y, secondOrg.x + screenWidth / 2f, secondOrg.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrg.x, secondOrg.y + screenHeight / 2f, secondOrg.x + screenWidth / 2f, secondOrg.y + screenHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), screenWidth / 2, screenHeight),
                        new RectF(secondOrg.x + screenWidth / 2f, secondOrg.y, secondOrg.x + screenWidth, secondOrg.y + screenHeight)));
                break;
            // This is the arrangement of style 11 on the screen-sized frame.
            case 16:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), screenWidth, screenHeight / 2),
                        new RectF(secondOrg.x, secondOrg.y, secondOrg.x + screenWidth, secondOrg.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrg.x, secondOrg.y + screenHeight / 2f, secondOrg.x + screenWidth / 2f, secondOrg.y + screenHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), screenWidth / 2, screenHeight / 2),
                        new RectF(secondOrg.x + screenWidth / 2f, secondOrg.y + screenHeight / 2f, secondOrg.x + screenWidth, secondOrg.y + screenHeight)));
                break;
            // This is the arrangement of style 12 on the screen-sized frame.
            case 17:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), screenWidth / 3, screenHeight),
                        new RectF(secondOrg.x, secondOrg.y, secondOrg.x + screenWidth / 3f, secondOrg.y + screenHeight)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), screenWidth / 3, screenHeight),
                        new RectF(secondOrg.x + screenWidth / 3f, secondOrg.y, secondOrg.x + screenWidth * 2f / 3f, secondOrg.y + screenHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), screenWidth / 3, screenHeight),
                        new RectF(secondOrg.x + screenWidth * 2f / 3f, secondOrg.y, secondOrg.x + screenWidth, secondOrg.y + screenHeight)));
                break;

            // Styles 18 and 19 use the 16:9 band at thirdOrg, which is flush left and 137 dp down.
            // Style 18 is three columns, like style 12.
            case 18:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), screenWidths / 3, screenHeights),
                        new RectF(thirdOrg.x, thirdOrg.y, thirdOrg.x + screenWidths / 3f, thirdOrg.y + screenHeights)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), screenWidths / 3, screenHeights),
                        new RectF(thirdOrg.x + screenWidths / 3f, thirdOrg.y, thirdOrg.x + screenWidths * 2f / 3f, thirdOrg.y + screenHeights)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), screenWidths / 3, screenHeights),
                        new RectF(thirdOrg.x + screenWidths * 2f / 3f, thirdOrg.y, thirdOrg.x + screenWidths, thirdOrg.y + screenHeights)));
                break;
            // This is the arrangement of style 9 on the 16:9 band.
            case 19:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), screenWidths / 2, screenHeights),
                        new RectF(thirdOrg.x, thirdOrg.y, thirdOrg.x + screenWidths / 2f, thirdOrg.y + screenHeights)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), screenWidths / 2, screenHeights / 2),
                        new RectF(thirdOrg.x + screenWidths / 2f, thirdOrg.y, thirdOrg.x + screenWidths, thirdOrg.y + screenHeights / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), screenWidths / 2, screenHeights / 2),
                        new RectF(thirdOrg.x + screenWidths / 2f, thirdOrg.y + screenHeights / 2f, thirdOrg.x + screenWidths, thirdOrg.y + screenHeights)));
                break;

            // Styles 20 to 22 use the secondWidth by secondHeight frame, centred by sixthOrg.
            // Style 20 is three rows, like style 8.
            case 20:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), secondWidth, secondHeight / 3),
                        new RectF(sixthOrg.x, sixthOrg.y, sixthOrg.x + secondWidth, sixthOrg.y + secondHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), secondWidth, secondHeight / 3),
                        new RectF(sixthOrg.x, sixthOrg.y + secondHeight / 3f, sixthOrg.x + secondWidth, sixthOrg.y + secondHeight * 2f / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), secondWidth, secondHeight / 3),
                        new RectF(sixthOrg.x, sixthOrg.y + secondHeight * 2f / 3f, sixthOrg.x + secondWidth, sixthOrg.y + secondHeight)));
                break;
            // This is the arrangement of style 9 on the secondWidth frame.
            case 21:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), secondWidth / 2, secondHeight),
                        new RectF(sixthOrg.x, sixthOrg.y, sixthOrg.x + secondWidth / 2f, sixthOrg.y + secondHeight)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), secondWidth / 2, secondHeight / 2),
                        new RectF(sixthOrg.x + secondWidth / 2f, sixthOrg.y, sixthOrg.x + secondWidth, sixthOrg.y + secondHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), secondWidth / 2, secondHeight / 2),
                        new RectF(sixthOrg.x + secondWidth / 2f, sixthOrg.y + secondHeight / 2f, sixthOrg.x + secondWidth, sixthOrg.y + secondHeight)));
                break;
            // This is the arrangement of style 11 on the secondWidth frame.
            case 22:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(urls.get(0), secondWidth, secondHeight / 2),
                        new RectF(sixthOrg.x, sixthOrg.y, sixthOrg.x + secondWidth, sixthOrg.y + secondHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(urls.get(1), secondWidth / 2, secondHeight / 2),
                        new RectF(sixthOrg.x, sixthOrg.y + secondHeight / 2f, sixthOrg.x + secondWidth / 2f, sixthOrg.y + secondHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(urls.get(2), secondWidth / 2, secondHeight / 2),
                        new RectF(sixthOrg.x + secondWidth / 2f, sixthOrg.y + secondHeight / 2f, sixthOrg.x + secondWidth, sixthOrg.y + secondHeight)));
                break;
            // Any other style returns an empty list, without reading urls or decoding anything.
            default:
                break;
        }

        // The list is newly built on every call, so the caller may change it.
        return items;
    }

    /**
     * 根据模板编号生成四张图片的布局
     *
     * @param imgPaths
     * @param templateID
     */
    private static List<CombineImageItem> buildItems2(List<String> imgPaths, int templateID) {
        // Every handled template reads imgPaths.get(0) through get(3), so the list must hold at
        // least four entries. With fewer, get throws IndexOutOfBoundsException before the list is
        // returned. Entries past index 3 are ignored. Item i always uses imgPaths.get(i), and the
        // first CombineImageItem argument equals the item's position in the returned list. Each
        // case returns its own list, so cases never fall through and their order in the switch has
        // no effect.
        List<CombineImageItem> items = new ArrayList<>();
        switch (templateID) {
            case 23: {
                // Bitmap sizes use integer division while the rectangles below use float division.
                // A loaded bitmap can therefore be up to a pixel smaller than its slot. With
                // firstHeight 1433, each bitmap here is requested 358 px tall, but each slot is
                // 358.25 px.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), firstStyleWidth, firstHeight / 4);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), firstStyleWidth, firstHeight / 4);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), firstStyleWidth, firstHeight / 4);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), firstStyleWidth, firstHeight / 4);

                // Four full-width strips, each a quarter of firstHeight, stacked top to bottom.
                // Each strip's top equals the previous strip's bottom, so there is no gap or
                // overlap.
                items.add(new CombineImageItem(0, bmp0, new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight / 4f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 4f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight * 2 / 4f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 4f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 3 / 4f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight)));

                return items;
            }
            case 24: {
                // Template 24: image 0 fills the left half at full height, and images 1 to 3 stack
                // in thirds in the right half.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), firstStyleWidth / 2, firstHeight);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), firstStyleWidth / 2, firstHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), firstStyleWidth / 2, firstHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), firstStyleWidth / 2, firstHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight)));
                return items;
            }
            case 25: {

                // Template 25: two half-height rows with staggered splits. The top row is one
                // third then two thirds; the bottom row is two thirds then one third. The bitmap
                // widths follow the same split, so bmp1 and bmp2 get the wider size.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), firstStyleWidth / 3, firstHeight / 2);
                // The multiply comes before the divide, so truncation happens only once. With
                // firstStyleWidth 1073, 1073 * 2 / 3 gives 715, while 1073 / 3 * 2 would give 714.
                // Keep this order so the bitmap width stays as close as possible to the float slot
                // width of 715.33.
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), firstStyleWidth * 2 / 3, firstHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), firstStyleWidth * 2 / 3, firstHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), firstStyleWidth / 3, firstHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 3f,
                        primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth * 2 / 3f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight)));

                return items;
            }
            case 26: {

                // Template 26: a two by two grid of equal quarters of the first canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), firstStyleWidth / 2, firstHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), firstStyleWidth / 2, firstHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), firstStyleWidth / 2, firstHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), firstStyleWidth / 2, firstHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2f,
                        primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y / 2f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 2f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight)));

                return items;
            }
            case 27: {
                // Template 27: four full-width strips on the square canvas, offset down by
                // secondOrigin.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth, screenHeight / 4);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth, screenHeight / 4);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth, screenHeight / 4);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth, screenHeight / 4);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight / 4f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 4f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight * 2 / 4f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 4f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 3 / 4f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));

                return items;
            }
            case 28: {
                // Template 28: the arrangement of template 24 on the square canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth / 2, screenHeight);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth / 2, screenHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth / 2, screenHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth / 2, screenHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));
                return items;
            }
            case 29: {
                // Template 29: a two by two grid of equal quarters on the square canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth / 2, screenHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth / 2, screenHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth / 2, screenHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth / 2, screenHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2f,
                        secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 2f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));
                return items;

            }
            case 30: {
                // Template 30: the staggered rows of template 25 on the square canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth / 3, screenHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth * 2 / 3, screenHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth * 2 / 3, screenHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth / 3, screenHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 3f,
                        secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth * 2 / 3f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));
                return items;
            }
            case 31: {
                // Template 31: four full-height columns, each a quarter of the screen width.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth / 4, screenHeight);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth / 4, screenHeight);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth / 4, screenHeight);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth / 4, screenHeight);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 4f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x + screenWidth / 4f, secondOrigin.y, secondOrigin.x + screenWidth / 2f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth * 3 / 4f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x + screenWidth * 3 / 4f, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));
                return items;
            }
            case 32: {
                // Template 32: four full-height columns on the wide canvas, placed at thirdOrigin.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), wideWidth / 4, wideHeight);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), wideWidth / 4, wideHeight);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), wideWidth / 4, wideHeight);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), wideWidth / 4, wideHeight);

                items.add(new CombineImageItem(0, bmp0, new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 4f,
                        thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(thirdOrigin.x + wideWidth / 4f, thirdOrigin.y, thirdOrigin.x + wideWidth / 2f,
                        thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(2, bmp2, new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y, thirdOrigin.x + wideWidth * 3 / 4f,
                        thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight)));
                return items;
            }
            case 33: {
                // Template 33: three equal columns fill the top half, and image 3 spans the whole
                // bottom half. That is why bmp3 alone is loaded at the full wideWidth.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), wideWidth / 3, wideHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), wideWidth / 3, wideHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), wideWidth / 3, wideHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), wideWidth, wideHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 3f,
                        thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 3f,
                        thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight)));
                return items;
            }

            case 34: {
                // Template 34: four full-width strips on the narrow canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), narrowWidth, narrowHeight / 4);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), narrowWidth, narrowHeight / 4);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), narrowWidth, narrowHeight / 4);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), narrowWidth, narrowHeight / 4);

                items.add(new CombineImageItem(0, bmp0, new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth,
                        narrowOrigin.y + narrowHeight / 4f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 4f, narrowOrigin.x + narrowWidth,
                        narrowOrigin.y + narrowHeight * 2 / 4f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 4f, narrowOrigin.x + narrowWidth,
                        narrowOrigin.y + narrowHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 3 / 4f, narrowOrigin.x + narrowWidth,
                        narrowOrigin.y + narrowHeight)));
                return items;
            }

            case 35: {

                // Template 35: the arrangement of template 24 on the narrow canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), narrowWidth / 2, narrowHeight);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), narrowWidth / 2, narrowHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), narrowWidth / 2, narrowHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), narrowWidth / 2, narrowHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 2f,
                        narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y, narrowOrigin.x + narrowWidth,
                        narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth,
                        primaryOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 3f, narrowOrigin.x + narrowWidth,
                        primaryOrigin.y + narrowHeight)));
                return items;
            }

            case 77: {
                // Template 77: four full-height columns, each a quarter of firstStyleWidth.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), firstStyleWidth / 4, firstHeight);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), firstStyleWidth / 4, firstHeight);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), firstStyleWidth / 4, firstHeight);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), firstStyleWidth / 4, firstHeight);

                items.add(new CombineImageItem(0, bmp0, new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 4f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(primaryOrigin.x + firstStyleWidth / 4f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(2, bmp2, new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 3 / 4f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(primaryOrigin.x + firstStyleWidth * 3 / 4f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight)));
                return items;
            }

            case 78: {

                // Template 78: image 0 fills the top half, and images 1 to 3 split the bottom half
                // into thirds.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), firstStyleWidth, firstHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), firstStyleWidth / 3, firstHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), firstStyleWidth / 3, firstHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), firstStyleWidth / 3, firstHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 3f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(2, bmp2, new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth * 2 / 3f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight)));

                return items;
            }

            case 79: {
                // Template 79: image 0 fills the top half. In the bottom half, images 1 and 2
                // stack in the left column, each a quarter of the height, and image 3 fills the
                // right column. For that reason bmp3 is loaded at half height rather than a
                // quarter.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), firstStyleWidth, firstHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), firstStyleWidth / 2, firstHeight / 4);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), firstStyleWidth / 2, firstHeight / 4);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), firstStyleWidth / 2, firstHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 2f,
                        primaryOrigin.y + firstHeight * 3 / 4f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 3 / 4f, primaryOrigin.x + firstStyleWidth / 2f,
                        primaryOrigin.y + firstHeight)));
                // Image 3 starts at the half-height line, so it sits beside both images 1 and 2
                // rather than below them.
                items.add(new CombineImageItem(3, bmp3, new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight)));

                return items;
            }

            case 80: {
                // Template 80: three rows of one third height. Only the middle row is split, into
                // two halves; the top and bottom rows each hold a single full-width image.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), firstStyleWidth, firstHeight / 3);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), firstStyleWidth / 2, firstHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), firstStyleWidth / 2, firstHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), firstStyleWidth, firstHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth / 2f,
                        primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight)));

                return items;
            }

            case 81: {
                // Template 81: image 0 is a full-height left column one third wide. Image 1 takes
                // the upper two thirds of the remaining area, and images 2 and 3 share its bottom
                // third.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), firstStyleWidth / 3, firstHeight);
                // The bitmap height uses the same multiply-then-divide as the 2/3 line in the
                // rectangles below, which keeps image 1's bitmap in step with its slot.
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), firstStyleWidth * 2 / 3, firstHeight * 2 / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), firstStyleWidth / 3, firstHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), firstStyleWidth / 3, firstHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 3f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth * 2 / 3f,
                        primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight)));

                return items;
            }

            case 82: {

                // Template 82: the arrangement of template 79 on the square canvas, with bmp3
                // likewise loaded at half height.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth, screenHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth / 2, screenHeight / 4);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth / 2, screenHeight / 4);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth / 2, screenHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 2f,
                        secondOrigin.y + screenHeight * 3 / 4f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 3 / 4f, secondOrigin.x + screenWidth / 2f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));

                return items;
            }

            case 83: {
                // Template 83: image 0 fills the left half. In the right half, image 1 takes the
                // upper two thirds, and images 2 and 3 split the lower third, each a quarter of
                // the full width.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth / 2, screenHeight);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth / 2, screenHeight * 2 / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth / 4, screenHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth / 4, screenHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth * 3 / 4f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x + screenWidth * 3 / 4f, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));

                return items;
            }

            case 84: {
                // Template 84: the arrangement of template 78 on the square canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth, screenHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth / 3, screenHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth / 3, screenHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth / 3, screenHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 3f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth * 2 / 3f,
                        secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));

                return items;

            }

            case 86: {

                // Template 86: two halves fill the top third, and images 2 and 3 follow as
                // full-width rows. It sits before 85 in the switch, which has no effect since
                // every case returns.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth / 2, screenHeight / 3);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth / 2, screenHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth, screenHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth, screenHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2f,
                        secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));

                return items;
            }

            case 85: {

                // Template 85: the arrangement of template 80 on the square canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), screenWidth, screenHeight / 3);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), screenWidth / 2, screenHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), screenWidth / 2, screenHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), screenWidth, screenHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth / 2f,
                        secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth,
                        secondOrigin.y + screenHeight)));

                return items;
            }
            case 87: {
                // Template 87: a two by two grid of equal quarters on the wide canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), wideWidth / 2, wideHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), wideWidth / 2, wideHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), wideWidth / 2, wideHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), wideWidth / 2, wideHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 2f,
                        thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth / 2f,
                        thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight)));
                return items;
            }
            case 88: {
                // Template 88: the arrangement of template 24 on the wide canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), wideWidth / 2, wideHeight);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), wideWidth / 2, wideHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), wideWidth / 2, wideHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), wideWidth / 2, wideHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 2f,
                        thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight)));
                return items;
            }
            case 89: {
                // Template 89: the arrangement of template 86 on the wide canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), wideWidth / 2, wideHeight / 3);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), wideWidth / 2, wideHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), wideWidth, wideHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), wideWidth, wideHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 2f,
                        thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight)));
                return items;
            }
            case 90: {
                // Template 90: three columns. The outer two run the full height, and the middle
                // column holds images 1 and 2 stacked in halves. Items are listed as left column,
                // middle top, middle bottom, right column, so bmp3 is the right full-height
                // column.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), wideWidth / 3, wideHeight);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), wideWidth / 3, wideHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), wideWidth / 3, wideHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), wideWidth / 3, wideHeight);

                items.add(new CombineImageItem(0, bmp0, new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 3f,
                        thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(1, bmp1, new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 3f,
                        thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth * 2 / 3f,
                        thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight)));
                return items;

            }
            case 91: {
                // Template 91: the staggered rows of template 25 on the wide canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), wideWidth / 3, wideHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), wideWidth * 2 / 3, wideHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), wideWidth * 2 / 3, wideHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), wideWidth / 3, wideHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 3f,
                        thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth * 2 / 3f,
                        thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth,
                        thirdOrigin.y + wideHeight)));
                return items;
            }
            case 92: {
                // Template 92: a two by two grid of equal quarters on the narrow canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), narrowWidth / 2, narrowHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), narrowWidth / 2, narrowHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), narrowWidth / 2, narrowHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), narrowWidth / 2, narrowHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 2f,
                        narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y, narrowOrigin.x + narrowWidth,
                        narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth / 2f,
                        primaryOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth,
                        primaryOrigin.y + narrowHeight)));
                return items;
            }
            case 93: {
                // Template 93: the staggered rows of template 25 on the narrow canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), narrowWidth / 3, narrowHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), narrowWidth * 2 / 3, narrowHeight / 2);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), narrowWidth * 2 / 3, narrowHeight / 2);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), narrowWidth / 3, narrowHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 3f,
                        narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth,
                        narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth * 2 / 3f,
                        primaryOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth,
                        primaryOrigin.y + narrowHeight)));
                return items;
            }
            case 94: {
                // Template 94: the arrangement of template 79 on the narrow canvas, with bmp3
                // loaded at half height.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), narrowWidth, narrowHeight / 2);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), narrowWidth / 2, narrowHeight / 4);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), narrowWidth / 2, narrowHeight / 4);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), narrowWidth / 2, narrowHeight / 2);

                items.add(new CombineImageItem(0, bmp0, new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth,
                        narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth / 2f,
                        narrowOrigin.y + narrowHeight * 3 / 4f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 3 / 4f, narrowOrigin.x + narrowWidth / 2f,
                        primaryOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(3, bmp3, new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth,
                        primaryOrigin.y + narrowHeight)));
                return items;
            }
            case 95: {
                // Template 95: the arrangement of template 80 on the narrow canvas.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), narrowWidth, narrowHeight / 3);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), narrowWidth / 2, narrowHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), narrowWidth / 2, narrowHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), narrowWidth, narrowHeight / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth,
                        narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth / 2f,
                        narrowOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth,
                        primaryOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 3f, narrowOrigin.x + narrowWidth,
                        primaryOrigin.y + narrowHeight)));
                return items;
            }
            case 96: {
                // Template 96: three equal cells run across the top third, and image 3 spans the
                // lower two thirds at full width. bmp3 is therefore loaded at narrowWidth by
                // narrowHeight * 2 / 3.
                Bitmap bmp0 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(0), narrowWidth / 3, narrowHeight / 3);
                Bitmap bmp1 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(1), narrowWidth / 3, narrowHeight / 3);
                Bitmap bmp2 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(2), narrowWidth / 3, narrowHeight / 3);
                Bitmap bmp3 = NativeBitmapUtil.loadScaledBitmap(imgPaths.get(3), narrowWidth, narrowHeight * 2 / 3);

                items.add(new CombineImageItem(0, bmp0, new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 3f,
                        narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(1, bmp1, new RectF(narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 3f,
                        narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(2, bmp2, new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth,
                        primaryOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(3, bmp3, new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth,
                        primaryOrigin.y + narrowHeight)));
                return items;
            }

        }

        // This is reached only when templateID matches no case. The caller then gets an empty
        // list, and no bitmap has been loaded.
        return items;
    }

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
                                thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3f)));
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

    /**
     * Maps a layout id to six photo cells laid out inside one of four fixed boxes. Each constant's
     * value equals the number in its name, and that value is what the switch compares against.
     */
    public static final int LAYOUT_46 = 46;
    public static final int LAYOUT_47 = 47;
    public static final int LAYOUT_48 = 48;
    public static final int LAYOUT_49 = 49;
    public static final int LAYOUT_50 = 50;
    public static final int LAYOUT_51 = 51;
    public static final int LAYOUT_52 = 52;
    public static final int LAYOUT_53 = 53;
    public static final int LAYOUT_54 = 54;
    public static final int LAYOUT_117 = 117;
    public static final int LAYOUT_118 = 118;
    public static final int LAYOUT_119 = 119;
    public static final int LAYOUT_120 = 120;
    public static final int LAYOUT_121 = 121;
    public static final int LAYOUT_122 = 122;
    public static final int LAYOUT_123 = 123;
    public static final int LAYOUT_124 = 124;
    public static final int LAYOUT_125 = 125;
    public static final int LAYOUT_126 = 126;
    public static final int LAYOUT_127 = 127;
    public static final int LAYOUT_128 = 128;
    public static final int LAYOUT_129 = 129;
    public static final int LAYOUT_130 = 130;
    public static final int LAYOUT_131 = 131;
    public static final int LAYOUT_132 = 132;
    public static final int LAYOUT_133 = 133;
    public static final int LAYOUT_134 = 134;
    public static final int LAYOUT_135 = 135;
    public static final int LAYOUT_136 = 136;

    /**
     * Builds the six cells of one collage layout. Each cell pairs a bitmap decoded for that cell
     * with the rectangle it fills. Every case reads paths 0 through 5, so the list must hold at
     * least six entries or paths.get throws IndexOutOfBoundsException. Entries past index 5 are
     * ignored. A path that appears twice is decoded once for each cell that uses it.
     */
    private static List<CombineImageItem> buildLayoutItems(List<String> paths, int layoutId) {
        List<CombineImageItem> items = new ArrayList<>();

        // The layout id picks the outer box and how it is split. An id that matches no case falls
        // through without a default, so nothing is decoded and an empty list is returned. Within
        // each case, items are added in index order, so a cell's position in the list always
        // equals its index and the path it was read from.
        switch (layoutId) {
            // Left column holds two cells of half height. Right column holds four cells of quarter
            // height. Both columns are half the box width.
            case LAYOUT_46:
                // The decode size and the placement are computed differently. The bitmap target
                // uses int division, while the RectF uses float division (/ 2f), so a decoded
                // image can be up to one pixel smaller than its cell. For a height of 1434 px,
                // firstHeight / 4 is 358 but the cell spans 358.5. The float edges keep
                // neighbouring cells flush, because each shared edge uses the same expression in
                // both cells. For example, the bottom of cell 2 and the top of cell 3 are both
                // firstHeight / 4f, so there is no seam or overlap. Keep that pairing when editing
                // any case.
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 2, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 2, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 4f)));
                // Writing firstHeight * 2 / 4f multiplies the ints first and divides once in
                // float, so the edge is exact. Writing firstHeight / 4 * 2 would truncate before
                // scaling: 1434 gives 716 instead of 717.
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 4f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 4f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 3 / 4f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 3 / 4f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Three columns by two rows, each cell a third wide and half high. Cells 0 to 2 fill
            // the top row and 3 to 5 the bottom.
            case LAYOUT_47:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Two columns by three rows, filled left to right and then downward.
            case LAYOUT_48:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Same two-by-three grid as layout 48, but in the box at secondOrigin.
            case LAYOUT_49:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Three columns by two rows in the box at secondOrigin, filled row by row.
            case LAYOUT_50:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Three columns by two rows in the 16:9 box at thirdOrigin.
            case LAYOUT_51:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 3, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Top row holds four cells, each a quarter of the width. Bottom row holds two cells,
            // each half the width.
            case LAYOUT_52:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 4f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 4f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y, thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                // The bottom cells are twice as wide as the top ones, so their decode width is
                // wideWidth / 2 rather than / 4.
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 2, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 2, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Two columns by three rows in the narrow box.
            case LAYOUT_53:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 3f, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 3f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Same split as layout 46, applied to the narrow box. Two half-height cells sit on the
            // left and four quarter-height cells on the right.
            case LAYOUT_54:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 2, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 2, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 4f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 4f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 2 / 4f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 3 / 4f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight * 3 / 4f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Three cells of one third fill the top row. Cell 3 is a large square block, two
            // thirds wide and high, at the bottom left. Cells 4 and 5 stack in the right column
            // beside it.
            case LAYOUT_117:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3f)));
                // The decode size multiplies before dividing, which keeps the full two thirds. For
                // a width of 1001, 1001 * 2 / 3 is 667, whereas 1001 / 3 * 2 would be 666.
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth * 2 / 3, firstHeight * 2 / 3), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Top half has a wide cell (two thirds) on the left and two quarter-height cells on
            // the right. The bottom half mirrors this: two quarter-height cells on the left and
            // the wide cell on the right.
            case LAYOUT_118:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth * 2 / 3, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 3, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 4f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 3, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3f, primaryOrigin.y + firstHeight / 4f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 3, firstHeight / 4), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight * 3 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 3, firstHeight / 4), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 3 / 4f, primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth * 2 / 3, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 3f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Five equal columns fill the top half. A single full-width cell fills the bottom
            // half.
            case LAYOUT_119:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 5f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 5f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 2 / 5f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 5f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 3 / 5f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 3 / 5f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth * 4 / 5f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 5, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 4 / 5f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                // This cell is decoded at the full box width, five times the width of each top
                // cell.
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Two half-width cells fill the top half. Four quarter-width cells fill the bottom
            // half.
            case LAYOUT_120:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth / 2, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth / 2, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth / 4, firstHeight / 2), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 4f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth / 4, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 4f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth / 4, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth / 2f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth * 3 / 4f, primaryOrigin.y + firstHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth / 4, firstHeight / 2), new RectF(primaryOrigin.x + firstStyleWidth * 3 / 4f, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Six full-width strips, each one sixth of the height, stacked from top to bottom.
            case LAYOUT_121:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 6f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 6f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 3f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 5 / 6f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), firstStyleWidth, firstHeight / 6), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 5 / 6f, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Same arrangement as layout 117, in the box at secondOrigin. Three small cells sit on
            // top, a two-thirds block at the bottom left, and two small cells at the right.
            case LAYOUT_122:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth * 2 / 3, screenHeight * 2 / 3), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 3f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight * 2 / 3f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Left column holds four quarter-height strips in cells 0 to 3. Right column holds two
            // half-height cells in 4 and 5.
            case LAYOUT_123:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 4f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 3 / 4f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 2, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 2, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Four quarter-width cells fill the top half. Two half-width cells fill the bottom
            // half.
            case LAYOUT_124:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth / 4, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 4f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 4, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 4f, secondOrigin.y, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 4, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y, secondOrigin.x + screenWidth * 3 / 4f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 4, screenHeight / 2), new RectF(secondOrigin.x + screenWidth * 3 / 4f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 2, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth / 2, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 2f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Same arrangement as layout 118, in the box at secondOrigin. The wide two-thirds
            // cells sit at top left and bottom right.
            case LAYOUT_125:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth * 2 / 3, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth / 3, screenHeight / 4), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 4f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth / 3, screenHeight / 4), new RectF(secondOrigin.x + screenWidth * 2 / 3f, secondOrigin.y + screenHeight / 4f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth / 3, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight * 3 / 4f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth / 3, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 3 / 4f, secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth * 2 / 3, screenHeight / 2), new RectF(secondOrigin.x + screenWidth / 3f, secondOrigin.y + screenHeight / 2f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Six full-width strips in the box at secondOrigin, each one sixth of its height.
            case LAYOUT_126:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 6f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 6f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 3 / 6f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 3 / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 4 / 6f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 4 / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 5 / 6f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), screenWidth, screenHeight / 6), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 5 / 6f, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Two columns by three rows in the 16:9 box.
            case LAYOUT_127:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Same arrangement as layout 117, in the 16:9 box.
            case LAYOUT_128:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 3f, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth * 2 / 3, wideHeight * 2 / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3f, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Left column holds four quarter-height strips. Right column holds two half-height
            // cells.
            case LAYOUT_129:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 4f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 4f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 2 / 4f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 4f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight * 3 / 4f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 3 / 4f, thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 2, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth / 2, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 2f, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Five equal columns fill the top half of the 16:9 box. A full-width cell fills the
            // bottom half.
            case LAYOUT_130:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 5f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 5f, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 5f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 2 / 5f, thirdOrigin.y, thirdOrigin.x + wideWidth * 3 / 5f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 3 / 5f, thirdOrigin.y, thirdOrigin.x + wideWidth * 4 / 5f, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 5, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 4 / 5f, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Three rows, each a third of the height. A full-width cell sits on top, four
            // quarter-width cells in the middle, and a full-width cell at the bottom.
            case LAYOUT_131:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), wideWidth, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), wideWidth / 4, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth / 4f, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), wideWidth / 4, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 4f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), wideWidth / 4, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 4f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), wideWidth / 4, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 3 / 4f, thirdOrigin.y + wideHeight / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), wideWidth, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 3f, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Same arrangement as layout 117, in the narrow box.
            case LAYOUT_132:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 3f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth * 2 / 3, narrowHeight * 2 / 3), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 3f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 3f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight * 2 / 3f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Three columns by two rows in the narrow box.
            case LAYOUT_133:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 3f, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 2 / 3f, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Four quarter-width cells fill the top half of the narrow box. Two half-width cells
            // fill the bottom half.
            case LAYOUT_134:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 4, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 4f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 4, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 4f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 4f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 4, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 2 / 4f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 3 / 4f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 4, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 3 / 4f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 2, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth / 2, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 2f, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Five equal columns fill the top half of the narrow box. A full-width cell fills the
            // bottom half.
            case LAYOUT_135:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 5f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth / 5f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 5f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 2 / 5f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 3 / 5f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 3 / 5f, narrowOrigin.y, narrowOrigin.x + narrowWidth * 4 / 5f, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth / 5, narrowHeight / 2), new RectF(narrowOrigin.x + narrowWidth * 4 / 5f, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 2f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Six full-width strips in the narrow box, each one sixth of its height.
            case LAYOUT_136:
                items.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(paths.get(0), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 6f)));
                items.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(paths.get(1), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 6f)));
                items.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(paths.get(2), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 3 / 6f)));
                items.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(paths.get(3), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 3 / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 4 / 6f)));
                items.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(paths.get(4), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 4 / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 5 / 6f)));
                items.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(paths.get(5), narrowWidth, narrowHeight / 6), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 5 / 6f, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
        }

        // The list is empty when the id matched no case. Otherwise it holds exactly six items,
        // indexed 0 to 5.
        return items;
    }

    /**
     * 拼图排版
     */
    // frame sizes of the four canvas shapes
    private static int rect1W = ScreenMetrics.dpToPx(358.0F);
    /**
     * All sizes and origins are computed once, when the class is first loaded, from the
     * ScreenMetrics values at that moment. A later change in screen width does not move or resize
     * the frames.
     */
    private static int rect1H = ScreenMetrics.dpToPx(478.0F);

    /**
     * The second frame is a square whose side is the full screen width.
     */
    private static int rect2W = ScreenMetrics.getScreenWidth();
    private static int rect2H = ScreenMetrics.getScreenWidth();

    private static int rect3W = ScreenMetrics.getScreenWidth();
    /**
     * Multiplying before dividing truncates the 16:9 height only once: 1080 * 9 / 16 = 9720 / 16 =
     * 607. Dividing first would give 1080 / 16 * 9 = 67 * 9 = 603.
     */
    private static int rect3H = ScreenMetrics.getScreenWidth() *9/16;

    private static int rect4W = ScreenMetrics.dpToPx(323.0F);
    private static int rect4H = ScreenMetrics.dpToPx(485.0F);

    // top-left corners of the four frames
    private static Point pOrigin1 = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);
    /**
     * The second and third frames start at x 0 and span the whole screen width, so only their
     * vertical offset differs.
     */
    private static Point pOrigin2 = new Point(0, ScreenMetrics.dpToPx(55.0F));
    private static Point pOrigin3 = new Point(0, ScreenMetrics.dpToPx(137.0F));
    /**
     * Like the first origin, this x repeats the frame width literal instead of reading the
     * matching size field, and it centres the frame horizontally. With a screen width of 1080 and
     * a frame width of 1000, the left edge is (1080 - 1000) / 2 = 40. If the width changes in one
     * place but not the other, the frame is no longer centred.
     */
    private static Point pOrigin4 = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323.0F)) / 2, 0);

    /**
     * Builds the seven cells of one collage for the layout number `key`, placing each cell inside
     * one of the four frames defined above. Every hand-written case reads paths 0 to 6, so a list
     * with fewer than seven entries throws IndexOutOfBoundsException partway through, and any
     * paths past the seventh are ignored. Each item's index equals the position of the path it was
     * decoded from, and items are added to the list in that same order.
     */
    private static List<CombineImageItem> buildItems4(List<String> paths, int key) {
        List<CombineImageItem> result = new ArrayList<>();
        // t and r are reused for every cell. Each CombineImageItem is built from their current
        // values, so it must be created before the next decode reassigns them.
        Bitmap t;
        RectF r;

        switch (key) {
            case 56://两种colum
                 // Decode sizes use int division, but cell rectangles use float division. A bitmap
                 // can therefore come out up to a pixel smaller than its cell: with rect1W = 1000,
                 // a third is 333 for decoding but 333.33 in the rectangle. In this case the left
                 // half holds four quarter-height rows and the right half holds three third-height
                 // rows.
                 t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect1W / 2,
                        rect1H / 4);
                r = new RectF(pOrigin1.x, pOrigin1.y, pOrigin1.x + rect1W / 2f, pOrigin1.y
                        + rect1H / 4f);

                CombineImageItem item1_1 = new CombineImageItem(0, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect1W / 2,
                        rect1H / 4);

                r = new RectF(pOrigin1.x, pOrigin1.y + rect1H / 4f, pOrigin1.x + rect1W / 2f,
                        pOrigin1.y + rect1H / 2f);

                CombineImageItem item1_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect1W / 2,
                        rect1H / 4);

                // rect1H * 3 is multiplied as an int before the float division, so the edge is
                // exact: 1000 * 3 / 4f = 750.0.
                r = new RectF(pOrigin1.x, pOrigin1.y + rect1H / 2f, pOrigin1.x + rect1W / 2f,
                        pOrigin1.y + rect1H * 3 / 4f);

                CombineImageItem item1_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect1W / 2,
                        rect1H / 4);

                r = new RectF(pOrigin1.x, pOrigin1.y + rect1H * 3 / 4f, pOrigin1.x + rect1W / 2f,
                        pOrigin1.y + rect1H);

                CombineImageItem item1_4 = new CombineImageItem(3, t, r);

                // The right column switches to thirds, so its row borders do not line up with the
                // quarter-height rows on the left.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect1W / 2,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W / 2f, pOrigin1.y, pOrigin1.x + rect1W, pOrigin1.y
                        + rect1H / 3f);

                CombineImageItem item1_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect1W / 2,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W / 2f, pOrigin1.y + rect1H / 3f, pOrigin1.x
                        + rect1W, pOrigin1.y + rect1H * 2 / 3f);

                CombineImageItem item1_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect1W / 2,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W / 2f, pOrigin1.y + rect1H * 2 / 3f, pOrigin1.x
                        + rect1W, pOrigin1.y + rect1H);

                CombineImageItem item1_7 = new CombineImageItem(6, t, r);
                result.add(item1_1);
                result.add(item1_2);
                result.add(item1_3);
                result.add(item1_4);
                result.add(item1_5);
                result.add(item1_6);
                result.add(item1_7);
                break;

            case 55://三种colum
                 // Cells 0 to 3 form two columns, each split into two half-height rows. Cells 4 to
                 // 6 stack in the last third of the width, each a third of the height.
                 t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect1W / 3,
                        rect1H / 2);
                r = new RectF(pOrigin1.x, pOrigin1.y, pOrigin1.x + rect1W / 3f, pOrigin1.y
                        + rect1H / 2f);
                CombineImageItem item3_1 = new CombineImageItem(0, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect1W / 3,
                        rect1H / 2);
                r = new RectF(pOrigin1.x, pOrigin1.y + rect1H / 2f, pOrigin1.x + rect1W / 3f,
                        pOrigin1.y + rect1H);
                CombineImageItem item3_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect1W / 3,
                        rect1H / 2);
                r = new RectF(pOrigin1.x + rect1W / 3f, pOrigin1.y, pOrigin1.x + rect1W * 2 / 3f,
                        pOrigin1.y + rect1H / 2f);
                CombineImageItem item3_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect1W / 3,
                        rect1H / 2);
                r = new RectF(pOrigin1.x + rect1W / 3f, pOrigin1.y + rect1H / 2f, pOrigin1.x
                        + rect1W * 2 / 3f, pOrigin1.y + rect1H);
                CombineImageItem item3_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect1W / 3,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W * 2 / 3f, pOrigin1.y, pOrigin1.x + rect1W,
                        pOrigin1.y + rect1H / 3f);
                CombineImageItem item3_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect1W / 3,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W * 2 / 3f, pOrigin1.y + rect1H / 3f, pOrigin1.x
                        + rect1W, pOrigin1.y + rect1H * 2 / 3f);
                CombineImageItem item3_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect1W / 3,
                        rect1H / 3);
                r = new RectF(pOrigin1.x + rect1W * 2 / 3f, pOrigin1.y + rect1H * 2 / 3f, pOrigin1.x
                        + rect1W, pOrigin1.y + rect1H);
                CombineImageItem item3_7 = new CombineImageItem(6, t, r);

                result.add(item3_1);
                result.add(item3_2);
                result.add(item3_3);
                result.add(item3_4);
                result.add(item3_5);
                result.add(item3_6);
                result.add(item3_7);

                break;

            case 57://两种colum
                 // Same arrangement as key 56, but in the second frame, which is square and full
                 // width.
                 t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect2W / 2,
                        rect2H / 4);
                r = new RectF(pOrigin2.x, pOrigin2.y, pOrigin2.x + rect2W / 2f, pOrigin2.y
                        + rect2H / 4f);
                CombineImageItem item2_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect2W / 2,
                        rect2H / 4);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H / 4f, pOrigin2.x + rect2W / 2f,
                        pOrigin2.y + rect2H / 2f);
                CombineImageItem item2_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect2W / 2,
                        rect2H / 4);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H / 2f, pOrigin2.x + rect2W / 2f,
                        pOrigin2.y + rect2H * 3 / 4f);
                CombineImageItem item2_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect2W / 2,
                        rect2H / 4);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H * 3 / 4f, pOrigin2.x + rect2W / 2f,
                        pOrigin2.y + rect2H);
                CombineImageItem item2_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect2W / 2,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W / 2f, pOrigin2.y, pOrigin2.x + rect2W, pOrigin2.y
                        + rect2H / 3f);
                CombineImageItem item2_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect2W / 2,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W / 2f, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W, pOrigin2.y + rect2H * 2/3f);
                CombineImageItem item2_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect2W / 2, rect2H/3);
                r = new RectF(pOrigin2.x + rect2W/2f, pOrigin2.y + rect2H*2/3f, pOrigin2.x + rect2W,
                        pOrigin2.y + rect2H);
                CombineImageItem item2_7 = new CombineImageItem(6, t, r);

                result.add(item2_1);
                result.add(item2_2);
                result.add(item2_3);
                result.add(item2_4);
                result.add(item2_5);
                result.add(item2_6);
                result.add(item2_7);
                break;

            case 58://三种colum
                 // Same arrangement as key 55, but in the second frame.
                 t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect2W / 3,
                        rect2H / 2);
                r = new RectF(pOrigin2.x, pOrigin2.y, pOrigin2.x + rect2W / 3f, pOrigin2.y
                        + rect2H / 2f);
                CombineImageItem item4_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect2W / 3,
                        rect2H / 2);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H / 2f, pOrigin2.x + rect2W / 3f,
                        pOrigin2.y + rect2H);
                CombineImageItem item4_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect2W / 3,
                        rect2H / 2);
                r = new RectF(pOrigin2.x + rect2W / 3f, pOrigin2.y, pOrigin2.x + rect2W * 2/3f,
                        pOrigin2.y + rect2H / 2f);
                CombineImageItem item4_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect2W / 3,
                        rect2H / 2);
                r = new RectF(pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H / 2f, pOrigin2.x
                        + rect2W * 2/3f, pOrigin2.y + rect2H);
                CombineImageItem item4_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect2W / 3,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y, pOrigin2.x + rect2W, pOrigin2.y
                        + rect2H / 3f);
                CombineImageItem item4_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect2W / 3,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W, pOrigin2.y
                        + rect2H * 2/3f);
                CombineImageItem item4_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect2W / 3,
                        rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2/3f, pOrigin2.y + rect2H*2/3f, pOrigin2.x + rect2W,
                        pOrigin2.y + rect2H);
                CombineImageItem item4_7 = new CombineImageItem(6, t, r);
                result.add(item4_1);
                result.add(item4_2);
                result.add(item4_3);
                result.add(item4_4);
                result.add(item4_5);
                result.add(item4_6);
                result.add(item4_7);

                break;

            case 59://59 horizontal
                // The top row holds three cells a third wide. Below it are two rows of two
                // half-width cells, all rows a third of the frame height.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect3W / 3, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y, pOrigin3.x + rect3W / 3f, pOrigin3.y + rect3H / 3f);
                CombineImageItem item59_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect3W / 3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 3f, pOrigin3.y, pOrigin3.x + rect3W * 2 / 3f, pOrigin3.y + rect3H / 3f);
                CombineImageItem item59_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect3W / 3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 2 / 3f, pOrigin3.y, pOrigin3.x + rect3W, pOrigin3.y + rect3H / 3f);
                CombineImageItem item59_3 = new CombineImageItem(2, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect3W / 2, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y + rect3H * 1 / 3f, pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H * 2 / 3f);
                CombineImageItem item59_4 = new CombineImageItem(3, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect3W / 2, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H * 1 / 3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H * 2 / 3f);
                CombineImageItem item59_5 = new CombineImageItem(4, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect3W / 2, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y + rect3H * 2 / 3f, pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H);
                CombineImageItem item59_6 = new CombineImageItem(5, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect3W / 2, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H * 2 / 3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H);
                CombineImageItem item59_7 = new CombineImageItem(6, t, r);

                result.add(item59_1);
                result.add(item59_2);
                result.add(item59_3);
                result.add(item59_4);
                result.add(item59_5);
                result.add(item59_6);
                result.add(item59_7);

                break;

            case 60://60 horizontal
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y, pOrigin3.x + rect3W /3f, pOrigin3.y + rect3H/3f);
                CombineImageItem item60_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W/3f, pOrigin3.y,
                        pOrigin3.x + rect3W *2/3f, pOrigin3.y + rect3H/3f);
                CombineImageItem item60_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 2 /3f, pOrigin3.y,
                        pOrigin3.x + rect3W , pOrigin3.y + rect3H/3f);
                CombineImageItem item60_3 = new CombineImageItem(2, t, r);
                // The middle row is a single cell spanning the full frame width, so it is decoded
                // at rect3W instead of a third.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect3W, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y + rect3H /3f,
                        pOrigin3.x + rect3W , pOrigin3.y + rect3H * 2/3f);
                CombineImageItem item60_4 = new CombineImageItem(3, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x, pOrigin3.y + rect3H * 2/3f, pOrigin3.x + rect3W /3f, pOrigin3.y + rect3H );
                CombineImageItem item60_5 = new CombineImageItem(4, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W /3f, pOrigin3.y + rect3H * 2/3f, pOrigin3.x + rect3W * 2/3f, pOrigin3.y + rect3H);
                CombineImageItem item60_6 = new CombineImageItem(5, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect3W /3, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 2/3f, pOrigin3.y + rect3H * 2/3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H);
                CombineImageItem item60_7 = new CombineImageItem(6, t, r);

                result.add(item60_1);
                result.add(item60_2);
                result.add(item60_3);
                result.add(item60_4);
                result.add(item60_5);
                result.add(item60_6);
                result.add(item60_7);
                break;

            case 61://三种colum
                // Same arrangement as key 55, but in the fourth frame.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect4W / 3, rect4H / 2);
                r = new RectF(pOrigin4.x, pOrigin4.y, pOrigin4.x + rect4W / 3f, pOrigin4.y + rect4H / 2f);
                CombineImageItem item61_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect4W / 3, rect4H / 2);
                r = new RectF(pOrigin4.x, pOrigin4.y + rect4H / 2f, pOrigin4.x + rect4W / 3f, pOrigin4.y + rect4H);
                CombineImageItem item61_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect4W / 3, rect4H / 2);
                r = new RectF(pOrigin4.x + rect4W / 3f, pOrigin4.y, pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y + rect4H / 2f);
                CombineImageItem item61_3 = new CombineImageItem(2, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect4W / 3, rect4H / 2);
                r = new RectF(pOrigin4.x + rect4W / 3f, pOrigin4.y + rect4H / 2f, pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y + rect4H);
                CombineImageItem item61_4 = new CombineImageItem(3, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect4W / 3, rect4H / 3);
                r = new RectF(pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y, pOrigin4.x + rect4W, pOrigin4.y + rect4H / 3f);
                CombineImageItem item61_5 = new CombineImageItem(4, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect4W / 3, rect4H / 3);
                r = new RectF(pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y + rect4H / 3f, pOrigin4.x + rect4W, pOrigin4.y + rect4H * 2 / 3f);
                CombineImageItem item61_6 = new CombineImageItem(5, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect4W / 3, rect4H / 3);
                r = new RectF(pOrigin4.x + rect4W * 2 / 3f, pOrigin4.y + rect4H * 2 / 3f, pOrigin4.x + rect4W, pOrigin4.y + rect4H);
                CombineImageItem item61_7 = new CombineImageItem(6, t, r);
                result.add(item61_1);
                result.add(item61_2);
                result.add(item61_3);
                result.add(item61_4);
                result.add(item61_5);
                result.add(item61_6);
                result.add(item61_7);
                break;

            case 62:
                // This mirrors key 56: the left half has three third-height rows and the right
                // half has four quarter-height rows.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect4W / 2, rect4H / 3);
                r = new RectF(pOrigin4.x, pOrigin4.y, pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H / 3f);
                CombineImageItem item62_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect4W / 2, rect4H / 3);
                r = new RectF(pOrigin4.x, pOrigin4.y + rect4H / 3f, pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H * 2 / 3f);
                CombineImageItem item62_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect4W / 2,  rect4H / 3);
                r = new RectF(pOrigin4.x, pOrigin4.y + rect4H * 2 / 3f, pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H);
                CombineImageItem item62_3 = new CombineImageItem(2, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect4W / 2, rect4H / 4);
                r = new RectF(pOrigin4.x +rect4W/2f, pOrigin4.y, pOrigin4.x + rect4W, pOrigin4.y + rect4H / 4f);
                CombineImageItem item62_4 = new CombineImageItem(3, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect4W / 2, rect4H / 4);
                r = new RectF(pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H / 4f, pOrigin4.x + rect4W, pOrigin4.y + rect4H / 2f);
                CombineImageItem item62_5 = new CombineImageItem(4, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect4W / 2, rect4H / 4);
                r = new RectF(pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H / 2f, pOrigin4.x + rect4W, pOrigin4.y + rect4H * 3 / 4f);
                CombineImageItem item62_6 = new CombineImageItem(5, t, r);

                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect4W / 2, rect4H / 4);
                r = new RectF(pOrigin4.x + rect4W / 2f, pOrigin4.y + rect4H * 3 /4f, pOrigin4.x + rect4W, pOrigin4.y + rect4H);
                CombineImageItem item62_7 = new CombineImageItem(6, t, r);

                result.add(item62_1);
                result.add(item62_2);
                result.add(item62_3);
                result.add(item62_4);
                result.add(item62_5);
                result.add(item62_6);
                result.add(item62_7);
                break;

            // shared layouts applied to a given frame
            case 137:
                // These keys hand only a frame origin and size to a shared layout, and the
                // returned list replaces the empty one. 142 to 144 reuse the layouts of 139, 141
                // and 140 in the second frame. This switch is the only place that ties keys to
                // helpers and frames.
                result = splitQuarterLayout(paths, pOrigin1, rect1W, rect1H);
                break;
            case 138:
                result = splitThirdLayout(paths, pOrigin1, rect1W, rect1H);
                break;
            case 139:
                result = gridThirdLayout(paths, pOrigin1, rect1W, rect1H);
                break;
            case 140:
                result = mixedQuarterLayout(paths, pOrigin1, rect1W, rect1H);
                break;
            case 141:
                result = topHalfLayout(paths, pOrigin1, rect1W, rect1H);
                break;
            case 142:
                result = gridThirdLayout(paths, pOrigin2, rect2W, rect2H);
                break;
            case 143:
                result = topHalfLayout(paths, pOrigin2, rect2W, rect2H);
                break;
            case 144:
                result = mixedQuarterLayout(paths, pOrigin2, rect2W, rect2H);
                break;
            case 145:
                result = thirdsMixedLayout(paths, pOrigin2, rect2W, rect2H);
                break;

            case 146://三行, 首尾两格宽
                // The first and last rows each pair a cell two thirds wide with one a third wide,
                // on opposite sides, and the middle row holds three equal cells. The wide cells
                // decode at rect2W * 2 / 3, which is multiplied before it is truncated.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect2W * 2 / 3, rect2H / 3);
                r = new RectF(pOrigin2.x, pOrigin2.y, pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y + rect2H / 3f);
                CombineImageItem item146_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y, pOrigin2.x + rect2W, pOrigin2.y + rect2H / 3f);
                CombineImageItem item146_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H * 2 / 3f);
                CombineImageItem item146_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y + rect2H * 2 / 3f);
                CombineImageItem item146_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W * 2 / 3f, pOrigin2.y + rect2H / 3f, pOrigin2.x + rect2W, pOrigin2.y + rect2H * 2 / 3f);
                CombineImageItem item146_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect2W / 3, rect2H / 3);
                r = new RectF(pOrigin2.x, pOrigin2.y + rect2H * 2 / 3f, pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H);
                CombineImageItem item146_6 = new CombineImageItem(5, t, r);
                // The wide cell of the bottom row starts at one third of the width, so it sits to
                // the right of cell 5.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect2W * 2 / 3, rect2H / 3);
                r = new RectF(pOrigin2.x + rect2W / 3f, pOrigin2.y + rect2H * 2 / 3f, pOrigin2.x + rect2W, pOrigin2.y + rect2H);
                CombineImageItem item146_7 = new CombineImageItem(6, t, r);

                result.add(item146_1);
                result.add(item146_2);
                result.add(item146_3);
                result.add(item146_4);
                result.add(item146_5);
                result.add(item146_6);
                result.add(item146_7);
                break;

            case 147:
                result = splitQuarterLayout(paths, pOrigin3, rect3W, rect3H);
                break;
            case 148:
                result = mixedQuarterLayout(paths, pOrigin3, rect3W, rect3H);
                break;
            case 149:
                result = topHalfLayout(paths, pOrigin3, rect3W, rect3H);
                break;

            case 150://左半一格, 右半两列三行
                // Cell 0 fills the left half at full frame height. The other six fill the right
                // half as two quarter-width columns by three third-height rows.
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(0), rect3W / 2, rect3H);
                r = new RectF(pOrigin3.x, pOrigin3.y, pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H);
                CombineImageItem item150_1 = new CombineImageItem(0, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(1), rect3W / 4, rect3H / 3);
                // Columns on the right start at one half and three quarters of the frame width.
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y, pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H / 3f);
                CombineImageItem item150_2 = new CombineImageItem(1, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(2), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y, pOrigin3.x + rect3W, pOrigin3.y + rect3H / 3f);
                CombineImageItem item150_3 = new CombineImageItem(2, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(3), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H / 3f, pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H * 2 / 3f);
                CombineImageItem item150_4 = new CombineImageItem(3, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(4), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H / 3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H * 2 / 3f);
                CombineImageItem item150_5 = new CombineImageItem(4, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(5), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W / 2f, pOrigin3.y + rect3H * 2 / 3f, pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H);
                CombineImageItem item150_6 = new CombineImageItem(5, t, r);
                t = NativeBitmapUtil.loadScaledBitmap(paths.get(6), rect3W / 4, rect3H / 3);
                r = new RectF(pOrigin3.x + rect3W * 3 / 4f, pOrigin3.y + rect3H * 2 / 3f, pOrigin3.x + rect3W, pOrigin3.y + rect3H);
                CombineImageItem item150_7 = new CombineImageItem(6, t, r);

                result.add(item150_1);
                result.add(item150_2);
                result.add(item150_3);
                result.add(item150_4);
                result.add(item150_5);
                result.add(item150_6);
                result.add(item150_7);
                break;

            case 151:
                result = thirdsMixedLayout(paths, pOrigin3, rect3W, rect3H);
                break;
            case 152:
                result = splitQuarterLayout(paths, pOrigin4, rect4W, rect4H);
                break;
            case 153:
                result = splitThirdLayout(paths, pOrigin4, rect4W, rect4H);
                break;
            case 154:
                result = gridThirdLayout(paths, pOrigin4, rect4W, rect4H);
                break;
            case 155:
                result = mixedQuarterLayout(paths, pOrigin4, rect4W, rect4H);
                break;
            case 156:
                result = topHalfLayout(paths, pOrigin4, rect4W, rect4H);
                break;

        }

        // For a key with no case, this is still the empty list created at the start.
        return result;
    }

    /**
     * Builds the seven-cell collage layouts. Every method reads images 0 to 6, so the list must hold
     * at least seven paths or get() throws. Item index i always pairs images.get(i) with its cell. The
     * decode size uses integer division while the cell uses float division, so a decoded bitmap can be
     * up to a pixel smaller than its cell. For example, width 1000 decodes 333 wide for a cell
     * spanning 333.33.
     */
    /**
     * These values are computed once, when the class is first loaded. A later change in screen
     * width or density is not picked up.
     */
    private static int collageHeight = ScreenMetrics.dpToPx(485.0F);
    // Horizontally centered origin for a 358dp wide collage.
    private static Point wideOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);
    private static Point upperOrigin = new Point(0, ScreenMetrics.dpToPx(55.0F));
    private static Point lowerOrigin = new Point(0, ScreenMetrics.dpToPx(137.0F));

    /**
     * The top half is four equal columns (items 0 to 3) and the bottom half is three equal columns
     * (items 4 to 6). With width 1000 and height 970, the top cells are 250 wide and the bottom
     * ones 333.33 wide, all decoded 485 high.
     */
    public static List<CombineImageItem> splitQuarterLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList<>();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 4, height / 2), new RectF(point.x, point.y, (float) point.x + ((float) width / 4f), (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 4, height / 2), new RectF((float) point.x + ((float) width / 4f), (float) point.y, (float) point.x + ((float) (width * 2) / 4f), (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 4, height / 2), new RectF((float) point.x + ((float) (width * 2) / 4f), (float) point.y, (float) point.x + ((float) (width * 3) / 4f), (float) point.y + ((float) height / 2f))));
        // The last cell in a row ends at point.x + width rather than at a summed fraction, so the
        // row always meets the right edge exactly.
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width / 4, height / 2), new RectF((float) point.x + ((float) (width * 3) / 4f), (float) point.y, point.x + width, (float) point.y + ((float) height / 2f))));
        // The bottom row splits into thirds, not quarters, so its decode width is width / 3.
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 3, height / 2), new RectF(point.x, (float) point.y + ((float) height / 2f), (float) point.x + ((float) width / 3f), point.y + height)));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 3, height / 2), new RectF((float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 2f), (float) point.x + ((float) (width * 2) / 3f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 3, height / 2), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 2f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * One row of three thirds (items 0 to 2) sits over two rows of two halves (items 3 and 4, then
     * 5 and 6). Each row is a third of the height.
     */
    public static List<CombineImageItem> splitThirdLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList<>();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 3, height / 3), new RectF(point.x, point.y, (float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 3, height / 3), new RectF((float) point.x + ((float) width / 3f), point.y, (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), point.y, point.x + width, (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width / 2, height / 3), new RectF(point.x, (float) point.y + ((float) height / 3f), (float) point.x + ((float) width / 2f), (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 2, height / 3), new RectF((float) point.x + ((float) width / 2f), (float) point.y + ((float) height / 3f), point.x + width, (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 2, height / 3), new RectF(point.x, (float) point.y + ((float) (height * 2) / 3f), (float) point.x + ((float) width / 2f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 2, height / 3), new RectF((float) point.x + ((float) width / 2f), (float) point.y + ((float) (height * 2) / 3f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * This is a 3x3 grid whose middle row is a single full-width cell (item 3), giving 3 + 1 + 3
     * cells.
     */
    public static List<CombineImageItem> gridThirdLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList<>();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 3, height / 3), new RectF(point.x, point.y, (float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 3, height / 3), new RectF((float) point.x + ((float) width / 3f), point.y, (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), point.y, point.x + width, (float) point.y + ((float) height / 3f))));
        // This cell spans the full width, so it is decoded at width rather than width / 3.
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width, height / 3), new RectF(point.x, (float) point.y + ((float) height / 3f), point.x + width, (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 3, height / 3), new RectF(point.x, (float) point.y + ((float) (height * 2) / 3f), (float) point.x + ((float) width / 3f), point.y + height)));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 3, height / 3), new RectF((float) point.x + ((float) width / 3f), (float) point.y + ((float) (height * 2) / 3f), (float) point.x + ((float) (width * 2) / 3f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 2) / 3f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * Items are placed by column, not by row. Items 0 and 1 fill the left quarter-width column top
     * and bottom. Items 2 to 4 stack in the centre half-width column at heights of 1/4, 1/2 and
     * 1/4. Items 5 and 6 fill the right quarter-width column.
     */
    public static List<CombineImageItem> mixedQuarterLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList<>();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 4, height / 2), new RectF(point.x, point.y, (float) point.x + ((float) width / 4f), (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 4, height / 2), new RectF(point.x, (float) point.y + ((float) height / 2f), (float) point.x + ((float) width / 4f), point.y + height)));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 2, height / 4), new RectF((float) point.x + ((float) width / 4f), point.y, (float) point.x + ((float) (width * 3) / 4f), (float) point.y + ((float) height / 4f))));
        // The centre cell runs from height / 4 to 3 * height / 4, so it is decoded at half the
        // height.
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width / 2, height / 2), new RectF((float) point.x + ((float) width / 4f), (float) point.y + ((float) height / 4f), (float) point.x + ((float) (width * 3) / 4f), (float) point.y + ((float) (height * 3) / 4f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 2, height / 4), new RectF((float) point.x + ((float) width / 4f), (float) point.y + ((float) (height * 3) / 4f), (float) point.x + ((float) (width * 3) / 4f), point.y + height)));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 4, height / 2), new RectF((float) point.x + ((float) (width * 3) / 4f), point.y, point.x + width, (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 4, height / 2), new RectF((float) point.x + ((float) (width * 3) / 4f), (float) point.y + ((float) height / 2f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * One full-width cell covers the top half (item 0). Two rows of three cells, each a quarter of
     * the height, follow (items 1 to 3, then 4 to 6).
     */
    public static List<CombineImageItem> topHalfLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width, height / 2), new RectF((float) point.x, (float) point.y, point.x + width, (float) point.y + ((float) height / 2f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 3, height / 4), new RectF((float) point.x, (float) point.y + ((float) height / 2f), (float) point.x + ((float) width / 3f), (float) point.y + ((float) (height * 3) / 4f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 3, height / 4), new RectF((float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 2f), (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 3) / 4f))));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), width / 3, height / 4), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 2f), point.x + width, (float) point.y + ((float) (height * 3) / 4f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 3, height / 4), new RectF((float) point.x, (float) point.y + ((float) (height * 3) / 4f), (float) point.x + ((float) width / 3f), point.y + height)));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), width / 3, height / 4), new RectF((float) point.x + ((float) width / 3f), (float) point.y + ((float) (height * 3) / 4f), (float) point.x + ((float) (width * 2) / 3f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 3, height / 4), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 3) / 4f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * The top row has three equal thirds. The middle and bottom rows each pair a two-thirds-wide
     * cell (items 3 and 5) with a one-third cell on the right (items 4 and 6).
     */
    public static List<CombineImageItem> thirdsMixedLayout(List<String> images, Point point, int width, int height) {
        List<CombineImageItem> list = new ArrayList();
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(images.get(0), width / 3, height / 3), new RectF((float) point.x, (float) point.y, (float) point.x + ((float) width / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(images.get(1), width / 3, height / 3), new RectF((float) point.x + ((float) width / 3f), (float) point.y, (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 3f))));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(images.get(2), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y, point.x + width, (float) point.y + ((float) height / 3f))));
        // The width is multiplied before dividing, so the two-thirds width is not rounded twice.
        // Width 1000 gives 666, where (width / 3) * 2 would give 666 too but could lose a pixel
        // for other widths.
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(images.get(3), (width * 2) / 3, height / 3), new RectF((float) point.x, (float) point.y + ((float) height / 3f), (float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(images.get(4), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) height / 3f), point.x + width, (float) point.y + ((float) (height * 2) / 3f))));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(images.get(5), (width * 2) / 3, height / 3), new RectF((float) point.x, (float) point.y + ((float) (height * 2) / 3f), (float) point.x + ((float) (width * 2) / 3f), point.y + height)));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(images.get(6), width / 3, height / 3), new RectF((float) point.x + ((float) (width * 2) / 3f), (float) point.y + ((float) (height * 2) / 3f), point.x + width, point.y + height)));
        return list;
    }

    /**
     * Builds the image slots for a layout code. Each inline case reads imagePaths indices 0 to 7,
     * so the list needs at least eight entries. With fewer, List.get throws
     * IndexOutOfBoundsException, and entries past index 7 are not read by these cases. Slot number
     * i always takes imagePaths[i]. Each bitmap is decoded to the integer size of its slot, while
     * the RectF keeps the fractional edges. With a width of 1000, a third decodes at 1000 / 3 =
     * 333 px but spans 333.33 px, and the second edge sits at 1000 * 2 / 3.0F = 666.67. The rects
     * therefore tile the area exactly, while a bitmap can be up to a pixel short of its rect.
     */
    private static List<CombineImageItem> createCombineItems(List<String> imagePaths, int styleId) {
        // Codes not matched by either switch return this list empty. imagePaths is not read for
        // them, so even a null list gets through there.
        List<CombineImageItem> combineList = new ArrayList<>();
        // Codes 63–70 are built inline here, and 157–176 are handled in the nested switch under
        // default. Every case fills the whole area of its group with no gaps or overlaps.
        switch (styleId) {
            // Three rows of equal height: two half-width slots (0, 1), then two rows of three
            // third-width slots (2–4, 5–7).
            case 63:
                combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y + firstHeight / 3.0F)));
                combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), firstStyleWidth / 2, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 3.0F)));
                combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 3.0F, primaryOrigin.x + firstStyleWidth / 3.0F, primaryOrigin.y + firstHeight * 2 / 3.0F)));
                combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 3.0F, primaryOrigin.y + firstHeight / 3.0F, primaryOrigin.x + firstStyleWidth * 2 / 3.0F, primaryOrigin.y + firstHeight * 2 / 3.0F)));
                combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3.0F, primaryOrigin.y + firstHeight / 3.0F, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 3.0F)));
                combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 2 / 3.0F, primaryOrigin.x + firstStyleWidth / 3.0F, primaryOrigin.y + firstHeight)));
                combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth / 3.0F, primaryOrigin.y + firstHeight * 2 / 3.0F, primaryOrigin.x + firstStyleWidth * 2 / 3.0F, primaryOrigin.y + firstHeight)));
                combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), firstStyleWidth / 3, firstHeight / 3), new RectF(primaryOrigin.x + firstStyleWidth * 2 / 3.0F, primaryOrigin.y + firstHeight * 2 / 3.0F, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Two columns by four rows, numbered down each column. Slots 0–3 fill the left half
            // top to bottom, and 4–7 fill the right half.
            case 64:
                combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x, primaryOrigin.y, primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y + firstHeight / 4.0F)));
                combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 4.0F, primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y + firstHeight / 2.0F)));
                combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight / 2.0F, primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y + firstHeight * 3 / 4.0F)));
                combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x, primaryOrigin.y + firstHeight * 3 / 4.0F, primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y + firstHeight)));
                combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight / 4.0F)));
                combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y + firstHeight / 4.0F, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 2 / 4.0F)));
                combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y + firstHeight * 2 / 4.0F, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight * 3 / 4.0F)));
                combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), firstStyleWidth / 2, firstHeight / 4), new RectF(primaryOrigin.x + firstStyleWidth / 2.0F, primaryOrigin.y + firstHeight * 3 / 4.0F, primaryOrigin.x + firstStyleWidth, primaryOrigin.y + firstHeight)));
                break;
            // Same column-by-column 2 x 4 grid as 64, but on the square area at secondOrigin.
            case 65:
                combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight / 4.0F)));
                combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 4.0F, secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight / 2.0F)));
                combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2.0F, secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight * 3 / 4.0F)));
                combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 3 / 4.0F, secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight)));
                combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x + screenWidth / 2.0F, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 4.0F)));
                combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight / 4.0F, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 4.0F)));
                combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight * 2 / 4.0F, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 3 / 4.0F)));
                combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), screenWidth / 2, screenHeight / 4), new RectF(secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight * 3 / 4.0F, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Three rows of equal height: three thirds (0–2), two halves (3, 4), then three thirds
            // (5–7).
            case 66:
                combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth / 3.0F, secondOrigin.y + screenHeight / 3.0F)));
                combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 3.0F, secondOrigin.y, secondOrigin.x + screenWidth * 2 / 3.0F, secondOrigin.y + screenHeight / 3.0F)));
                combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth * 2 / 3.0F, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 3.0F)));
                combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 3.0F, secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight * 2 / 3.0F)));
                combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), screenWidth / 2, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 2.0F, secondOrigin.y + screenHeight / 3.0F, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 3.0F)));
                combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x, secondOrigin.y + screenHeight * 2 / 3.0F, secondOrigin.x + screenWidth / 3.0F, secondOrigin.y + screenHeight)));
                combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth / 3.0F, secondOrigin.y + screenHeight * 2 / 3.0F, secondOrigin.x + screenWidth * 2 / 3.0F, secondOrigin.y + screenHeight)));
                combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), screenWidth / 3, screenHeight / 3), new RectF(secondOrigin.x + screenWidth * 2 / 3.0F, secondOrigin.y + screenHeight * 2 / 3.0F, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                break;
            // Same 3-2-3 row pattern as 66, applied to the 16:9 strip at thirdOrigin.
            case 67:
                combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 3.0F, thirdOrigin.y + wideHeight / 3.0F)));
                combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 3.0F, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y + wideHeight / 3.0F)));
                combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3.0F)));
                combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3.0F, thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight * 2 / 3.0F)));
                combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), wideWidth / 2, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight / 3.0F, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3.0F)));
                combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 3.0F, thirdOrigin.x + wideWidth / 3.0F, thirdOrigin.y + wideHeight)));
                combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 3.0F, thirdOrigin.y + wideHeight * 2 / 3.0F, thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y + wideHeight)));
                combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y + wideHeight * 2 / 3.0F, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Four columns by two rows, numbered across each row. Slots 0–3 form the top row and
            // 4–7 the bottom row.
            case 68:
                combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 4.0F, thirdOrigin.y + wideHeight / 2.0F)));
                combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 4.0F, thirdOrigin.y, thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight / 2.0F)));
                combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y, thirdOrigin.x + wideWidth * 3 / 4.0F, thirdOrigin.y + wideHeight / 2.0F)));
                combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 3 / 4.0F, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2.0F)));
                combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2.0F, thirdOrigin.x + wideWidth / 4.0F, thirdOrigin.y + wideHeight)));
                combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 4.0F, thirdOrigin.y + wideHeight / 2.0F, thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight)));
                combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight / 2.0F, thirdOrigin.x + wideWidth * 3 / 4.0F, thirdOrigin.y + wideHeight)));
                combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), wideWidth / 4, wideHeight / 2), new RectF(thirdOrigin.x + wideWidth * 3 / 4.0F, thirdOrigin.y + wideHeight / 2.0F, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                break;
            // Three columns of equal width, numbered down each column. The left column holds two
            // half-height slots (0, 1), and the middle (2–4) and right (5–7) columns hold three
            // third-height slots each.
            case 69:
                combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 3.0F, narrowOrigin.y + narrowHeight / 2.0F)));
                combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), narrowWidth / 3, narrowHeight / 2), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2.0F, narrowOrigin.x + narrowWidth / 3.0F, narrowOrigin.y + narrowHeight)));
                combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 3.0F, narrowOrigin.y, narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y + narrowHeight / 3.0F)));
                combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 3.0F, narrowOrigin.y + narrowHeight / 3.0F, narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y + narrowHeight * 2 / 3.0F)));
                combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 3.0F, narrowOrigin.y + narrowHeight * 2 / 3.0F, narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y + narrowHeight)));
                combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 3.0F)));
                combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y + narrowHeight / 3.0F, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 3.0F)));
                combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y + narrowHeight * 2 / 3.0F, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // Same column-by-column 2 x 4 grid as 64, on the narrow area.
            case 70:
                combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y + narrowHeight / 4.0F)));
                combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 4.0F, narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y + narrowHeight / 2.0F)));
                combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 2.0F, narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y + narrowHeight * 3 / 4.0F)));
                combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 3 / 4.0F, narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y + narrowHeight)));
                combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 4.0F)));
                combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y + narrowHeight / 4.0F, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 4.0F)));
                combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y + narrowHeight * 2 / 4.0F, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 3 / 4.0F)));
                combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), narrowWidth / 2, narrowHeight / 4), new RectF(narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y + narrowHeight * 3 / 4.0F, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                break;
            // The codes below form a second range. Some of them use shared builders that take the
            // area's origin and size.
            default:
                switch (styleId) {
                    case 157:
                        // For delegated codes, the returned list replaces the empty one created
                        // above. The method then returns whatever that builder produced, including
                        // its slot count and how it handles imagePaths.
                        combineList = createFourByTwoCollage(imagePaths, primaryOrigin, firstStyleWidth, firstHeight);
                        break;
                    case 158:
                        combineList = createThirdsMixedCollage(imagePaths, primaryOrigin, firstStyleWidth, firstHeight);
                        break;
                    case 159:
                        combineList = createQuarterMixedCollage(imagePaths, primaryOrigin, firstStyleWidth, firstHeight);
                        break;
                    case 160:
                        combineList = createFifthsMixedCollage(imagePaths, primaryOrigin, firstStyleWidth, firstHeight);
                        break;
                    case 161:
                        combineList = createThreeByThreeCollage(imagePaths, primaryOrigin, firstStyleWidth, firstHeight);
                        break;
                    case 162:
                        combineList = createFourByTwoCollage(imagePaths, secondOrigin, screenWidth, screenHeight);
                        break;
                    case 163:
                        combineList = createThirdsMixedCollage(imagePaths, secondOrigin, screenWidth, screenHeight);
                        break;
                    case 164:
                        combineList = createQuarterMixedCollage(imagePaths, secondOrigin, screenWidth, screenHeight);
                        break;
                    case 165:
                        combineList = createFifthsMixedCollage(imagePaths, secondOrigin, screenWidth, screenHeight);
                        break;
                    // Columns of 2/5, 2/5 and 1/5 of the width, which add up to the full width.
                    // Slots 0, 1 stack in halves in the first column, 2, 3 in the second, and 4–7
                    // in quarters down the narrow last column. Decoded widths truncate: with a
                    // width of 1080, 1080 * 2 / 5 = 432 and 1080 / 5 = 216.
                    case 166:
                        combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), screenWidth * 2 / 5, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y, secondOrigin.x + screenWidth * 2 / 5.0F, secondOrigin.y + screenHeight / 2.0F)));
                        combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), screenWidth * 2 / 5, screenHeight / 2), new RectF(secondOrigin.x, secondOrigin.y + screenHeight / 2.0F, secondOrigin.x + screenWidth * 2 / 5.0F, secondOrigin.y + screenHeight)));
                        combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), screenWidth * 2 / 5, screenHeight / 2), new RectF(secondOrigin.x + screenWidth * 2 / 5.0F, secondOrigin.y, secondOrigin.x + screenWidth * 4 / 5.0F, secondOrigin.y + screenHeight / 2.0F)));
                        combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), screenWidth * 2 / 5, screenHeight / 2), new RectF(secondOrigin.x + screenWidth * 2 / 5.0F, secondOrigin.y + screenHeight / 2.0F, secondOrigin.x + screenWidth * 4 / 5.0F, secondOrigin.y + screenHeight)));
                        combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), screenWidth / 5, screenHeight / 4), new RectF(secondOrigin.x + screenWidth * 4 / 5.0F, secondOrigin.y, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight / 4.0F)));
                        combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), screenWidth / 5, screenHeight / 4), new RectF(secondOrigin.x + screenWidth * 4 / 5.0F, secondOrigin.y + screenHeight / 4.0F, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 2 / 4.0F)));
                        combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), screenWidth / 5, screenHeight / 4), new RectF(secondOrigin.x + screenWidth * 4 / 5.0F, secondOrigin.y + screenHeight * 2 / 4.0F, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight * 3 / 4.0F)));
                        combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), screenWidth / 5, screenHeight / 4), new RectF(secondOrigin.x + screenWidth * 4 / 5.0F, secondOrigin.y + screenHeight * 3 / 4.0F, secondOrigin.x + screenWidth, secondOrigin.y + screenHeight)));
                        break;
                    // Two columns by four rows, but numbered across each row: slots 0, 1 are the
                    // top row and 6, 7 the bottom. This slot order differs from the
                    // column-by-column grids of 64, 65 and 70, even though the shape is the same.
                    case 167:
                        combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight / 4.0F)));
                        combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 4.0F)));
                        combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 4.0F, thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight / 2.0F)));
                        combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight / 4.0F, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 2.0F)));
                        combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 2.0F, thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight * 3 / 4.0F)));
                        combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight / 2.0F, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 3 / 4.0F)));
                        combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 3 / 4.0F, thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight)));
                        combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), wideWidth / 2, wideHeight / 4), new RectF(thirdOrigin.x + wideWidth / 2.0F, thirdOrigin.y + wideHeight * 3 / 4.0F, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                        break;
                    case 168:
                        combineList = createThirdsMixedCollage(imagePaths, thirdOrigin, wideWidth, wideHeight);
                        break;
                    case 169:
                        combineList = createQuarterMixedCollage(imagePaths, thirdOrigin, wideWidth, wideHeight);
                        break;
                    case 170:
                        combineList = createFifthsMixedCollage(imagePaths, thirdOrigin, wideWidth, wideHeight);
                        break;
                    // Three rows of thirds. The middle row pairs a two-thirds slot (3) with a
                    // one-third slot (4), and the top and bottom rows hold three thirds each.
                    case 171:
                        combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y, thirdOrigin.x + wideWidth / 3.0F, thirdOrigin.y + wideHeight / 3.0F)));
                        combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 3.0F, thirdOrigin.y, thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y + wideHeight / 3.0F)));
                        combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight / 3.0F)));
                        combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), wideWidth * 2 / 3, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight / 3.0F, thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y + wideHeight * 2 / 3.0F)));
                        combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y + wideHeight / 3.0F, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight * 2 / 3.0F)));
                        combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x, thirdOrigin.y + wideHeight * 2 / 3.0F, thirdOrigin.x + wideWidth / 3.0F, thirdOrigin.y + wideHeight)));
                        combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth / 3.0F, thirdOrigin.y + wideHeight * 2 / 3.0F, thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y + wideHeight)));
                        combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), wideWidth / 3, wideHeight / 3), new RectF(thirdOrigin.x + wideWidth * 2 / 3.0F, thirdOrigin.y + wideHeight * 2 / 3.0F, thirdOrigin.x + wideWidth, thirdOrigin.y + wideHeight)));
                        break;
                    case 172:
                        combineList = createFourByTwoCollage(imagePaths, narrowOrigin, narrowWidth, narrowHeight);
                        break;
                    // Three rows of thirds: two half-width slots (0, 1), then three thirds (2–4)
                    // and three thirds (5–7). This is the 63 pattern on the narrow area.
                    case 173:
                        combineList.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y, narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y + narrowHeight / 3.0F)));
                        combineList.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), narrowWidth / 2, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 2.0F, narrowOrigin.y, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight / 3.0F)));
                        combineList.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight / 3.0F, narrowOrigin.x + narrowWidth / 3.0F, narrowOrigin.y + narrowHeight * 2 / 3.0F)));
                        combineList.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 3.0F, narrowOrigin.y + narrowHeight / 3.0F, narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y + narrowHeight * 2 / 3.0F)));
                        combineList.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y + narrowHeight / 3.0F, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight * 2 / 3.0F)));
                        combineList.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x, narrowOrigin.y + narrowHeight * 2 / 3.0F, narrowOrigin.x + narrowWidth / 3.0F, narrowOrigin.y + narrowHeight)));
                        combineList.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth / 3.0F, narrowOrigin.y + narrowHeight * 2 / 3.0F, narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y + narrowHeight)));
                        combineList.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), narrowWidth / 3, narrowHeight / 3), new RectF(narrowOrigin.x + narrowWidth * 2 / 3.0F, narrowOrigin.y + narrowHeight * 2 / 3.0F, narrowOrigin.x + narrowWidth, narrowOrigin.y + narrowHeight)));
                        break;
                    case 174:
                        combineList = createQuarterMixedCollage(imagePaths, narrowOrigin, narrowWidth, narrowHeight);
                        break;
                    case 175:
                        combineList = createFifthsMixedCollage(imagePaths, narrowOrigin, narrowWidth, narrowHeight);
                        break;
                    case 176:
                        combineList = createThreeByThreeCollage(imagePaths, narrowOrigin, narrowWidth, narrowHeight);
                        break;
                }
        }
        // For inline cases this is a new list filled on every call. For delegated cases it is the
        // builder's own list.
        return combineList;
    }

    /**
     * Each factory reads exactly paths 0 to 7 and returns eight items in that order. A list shorter
     * than eight throws IndexOutOfBoundsException, and any paths after the eighth are ignored.
     * basePoint only shifts the rectangles; decode sizes depend on totalWidth and totalHeight alone.
     */
    /**
     * Lays out two rows of four equal cells, top row first, left to right; item index equals path
     * index.
     */
    public static List<CombineImageItem> createFourByTwoCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        // Decode sizes use integer division but rectangles use float division, so a bitmap can be
        // up to a pixel smaller than its cell. For example, a width of 1001 gives 250 for decoding
        // against a 250.25-wide rectangle.
        int cellWidth = totalWidth / 4;
        int cellHeight = totalHeight / 2;
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), cellWidth, cellHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 4f, basePoint.y + totalHeight / 2f)));
        // totalWidth * 2 is multiplied as an int before the float division: 1001 * 2 = 2002, and
        // 2002 / 4f = 500.5. Very large widths would overflow the int product first.
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth / 4f, basePoint.y, basePoint.x + totalWidth * 2 / 4f, basePoint.y + totalHeight / 2f)));
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth * 2 / 4f, basePoint.y, basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight / 2f)));
        // The last column ends at basePoint.x + totalWidth instead of a computed fraction, so the
        // right edge lands exactly on the area's edge. Neighbouring cells share the same edge
        // expression, leaving no gaps or overlaps.
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth * 3 / 4f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 2f)));
        // The second row starts at totalHeight / 2f, the same value that ends the first row.
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), cellWidth, cellHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth / 4f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth / 4f, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth * 2 / 4f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth * 2 / 4f, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), cellWidth, cellHeight),
                new RectF(basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth, basePoint.y + totalHeight)));
        return result;
    }

    /**
     * Items go column by column: two half-height cells on the left, then three third-height cells
     * in the middle column, then three in the right column.
     */
    public static List<CombineImageItem> createThirdsMixedCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        // halfHeight is only used to size the two left-column decodes; the rectangles recompute
        // the half in float.
        int halfHeight = totalHeight / 2;
        int thirdWidth = totalWidth / 3;
        int thirdHeight = totalHeight / 3;

        // Left column: 2 large images stacked vertically
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), thirdWidth, halfHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight / 2f)));
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), thirdWidth, halfHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight)));

        // Middle and right columns: 3 images stacked in each
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight)));

        return result;
    }

    /**
     * The top row is one third of the height and holds four cells. Below it, two rows of two
     * half-width cells fill the remaining two thirds.
     */
    public static List<CombineImageItem> createQuarterMixedCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        // Every cell in this layout is one third of the height tall, so thirdHeight is shared by
        // all eight decodes.
        int quarterWidth = totalWidth / 4;
        int thirdHeight = totalHeight / 3;
        int halfWidth = totalWidth / 2;

        // Top: 4 quarter-width images
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), quarterWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 4f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), quarterWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 4f, basePoint.y, basePoint.x + totalWidth * 2 / 4f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), quarterWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 4f, basePoint.y, basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), quarterWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 3 / 4f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 3f)));

        // Bottom: 4 half-width images
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), halfWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), halfWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), halfWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), halfWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight)));

        return result;
    }

    /**
     * The left half stacks 2/5, 2/5 and then a 1/5 row split into quarters. The right half
     * reverses this: a 1/5 quarter row on top, then two 2/5 cells. Each column sums to the full
     * height.
     */
    public static List<CombineImageItem> createFifthsMixedCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        int halfWidth = totalWidth / 2;
        // The product is taken before the int division: 1001 * 2 / 5 = 400, while the matching
        // rectangle is 400.4 tall.
        int twoFifthsHeight = totalHeight * 2 / 5;
        int quarterWidth = totalWidth / 4;
        int fifthHeight = totalHeight / 5;

        // Top-left: 2 stacked images
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), halfWidth, twoFifthsHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 2 / 5f)));
        // This cell ends at 4/5 of the height, where the quarter-width row below begins.
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), halfWidth, twoFifthsHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight * 2 / 5f, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 4 / 5f)));

        // Bottom-left: 2 quarter-width images
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), quarterWidth, fifthHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight * 4 / 5f, basePoint.x + totalWidth / 4f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), quarterWidth, fifthHeight),
                new RectF(basePoint.x + totalWidth / 4f, basePoint.y + totalHeight * 4 / 5f, basePoint.x + totalWidth / 2f, basePoint.y + totalHeight)));

        // Right half: 2 quarter-width images on top, then 2 stacked images
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), quarterWidth, fifthHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y, basePoint.x + totalWidth * 3 / 4f, basePoint.y + totalHeight / 5f)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), quarterWidth, fifthHeight),
                new RectF(basePoint.x + totalWidth * 3 / 4f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 5f)));
        // This cell starts at 1/5 of the height, directly under the two quarter-width cells at
        // indices 4 and 5.
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), halfWidth, twoFifthsHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y + totalHeight / 5f, basePoint.x + totalWidth, basePoint.y + totalHeight * 3 / 5f)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), halfWidth, twoFifthsHeight),
                new RectF(basePoint.x + totalWidth / 2f, basePoint.y + totalHeight * 3 / 5f, basePoint.x + totalWidth, basePoint.y + totalHeight)));

        return result;
    }

    /**
     * Places eight images, not nine: three in each outer column and two in the middle, ordered
     * left column, middle column, right column.
     */
    public static List<CombineImageItem> createThreeByThreeCollage(
            List<String> paths, Point basePoint, int totalWidth, int totalHeight) {
        List<CombineImageItem> result = new ArrayList<>();
        int thirdWidth = totalWidth / 3;
        int thirdHeight = totalHeight / 3;
        int halfHeight = totalHeight / 2;

        // Outer columns of 3 images each, middle column of 2
        result.add(new CombineImageItem(0,
                NativeBitmapUtil.loadScaledBitmap(paths.get(0), thirdWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(1,
                NativeBitmapUtil.loadScaledBitmap(paths.get(1), thirdWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(2,
                NativeBitmapUtil.loadScaledBitmap(paths.get(2), thirdWidth, thirdHeight),
                new RectF(basePoint.x, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth / 3f, basePoint.y + totalHeight)));
        // The middle cells are half the height, so their boundary at totalHeight / 2f does not
        // line up with the thirds used in the outer columns.
        result.add(new CombineImageItem(3,
                NativeBitmapUtil.loadScaledBitmap(paths.get(3), thirdWidth, halfHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight / 2f)));
        result.add(new CombineImageItem(4,
                NativeBitmapUtil.loadScaledBitmap(paths.get(4), thirdWidth, halfHeight),
                new RectF(basePoint.x + totalWidth / 3f, basePoint.y + totalHeight / 2f, basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight)));
        result.add(new CombineImageItem(5,
                NativeBitmapUtil.loadScaledBitmap(paths.get(5), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y, basePoint.x + totalWidth, basePoint.y + totalHeight / 3f)));
        result.add(new CombineImageItem(6,
                NativeBitmapUtil.loadScaledBitmap(paths.get(6), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight * 2 / 3f)));
        result.add(new CombineImageItem(7,
                NativeBitmapUtil.loadScaledBitmap(paths.get(7), thirdWidth, thirdHeight),
                new RectF(basePoint.x + totalWidth * 2 / 3f, basePoint.y + totalHeight * 2 / 3f, basePoint.x + totalWidth, basePoint.y + totalHeight)));

        return result;
    }

    /**
     * Builds CombineImageItem lists for the collage layouts.
     */
    /**
     * Returns one CombineImageItem per cell for the given layout code. Codes 71 to 76 are built
     * here and read paths.get(0) through paths.get(8), so the list must hold at least nine paths
     * or List.get throws IndexOutOfBoundsException. Paths past the ninth are ignored. Codes 177 to
     * 196 are passed to a composer with one of the four panels, and any other code yields an empty
     * list. Each item's first argument equals the index of the path it was loaded from.
     */
    public static List<CombineImageItem> createItems2(List<String> paths, int layoutType) {
        List<CombineImageItem> list = new ArrayList<>();
        // Nine-photo grids laid out directly on each canvas shape.
        switch (layoutType){
            // Layout 71 is a 3 by 3 grid of equal cells on the centred primary panel, filled row
            // by row, left to right.
            case 71: {
                // The decode size uses integer division but the rectangle uses float division, so
                // cells meet without gaps even when the panel size is not a multiple of three. For
                // a panel 1000 wide, the bitmap is asked for 333 pixels while the rectangle spans
                // 333.33, and the next cell starts exactly at that edge.
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y,
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight / 3F
                )));

                // Boundaries are written as width * k / 3F. The int product is formed first and
                // only then divided as a float. That keeps 2/3 of 1000 at 666.67 rather than 666.
                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y,
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight / 3F
                )));

                // The right-hand column ends at the origin plus the full width, not at a sum of
                // float thirds, so the last column reaches the panel edge exactly.
                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y + firstHeight / 3F,
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight / 3F,
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight / 3F,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y + firstHeight * 2 / 3F,
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 3F,
                        primaryOrigin.y + firstHeight * 2 / 3F,
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        firstStyleWidth / 3,
                        firstHeight / 3
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 2 / 3F,
                        primaryOrigin.y + firstHeight * 2 / 3F,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight
                )));
                // Without this break, execution would fall into case 72 and append nine more items
                // to the same list.
                break;

            }
            // Layout 72 puts one cell across the full width and the top half of the primary panel.
            // Below it are two rows of four cells, each a quarter of the panel wide and a quarter
            // high.
            case 72: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        firstStyleWidth / 2,
                        firstHeight / 2
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y,
                        primaryOrigin.x + firstStyleWidth,
                        primaryOrigin.y + firstHeight / 2F
                )));

                // The lower rows split the height at 1/2, 3/4 and the full height. The columns
                // split the width at 1/4, 1/2, 3/4 and the full width.
                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y + firstHeight / 2F,
                        primaryOrigin.x + firstStyleWidth / 4F,
                        primaryOrigin.y + firstHeight * 3 / 4F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 4F,
                        primaryOrigin.y + firstHeight / 2F,
                        primaryOrigin.x +firstStyleWidth / 2F,
                        primaryOrigin.y + firstHeight * 3 / 4F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth / 2F,
                        primaryOrigin.y + firstHeight / 2F,
                        primaryOrigin.x +firstStyleWidth * 3 / 4F,
                        primaryOrigin.y + firstHeight * 3 / 4F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 3 / 4F,
                        primaryOrigin.y + firstHeight / 2F,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight * 3 / 4F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x,
                        primaryOrigin.y + firstHeight * 3 / 4F,
                        primaryOrigin.x + firstStyleWidth / 4F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x + firstStyleWidth / 4F,
                        primaryOrigin.y + firstHeight * 3 / 4F,
                        primaryOrigin.x +firstStyleWidth / 2F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth / 2F,
                        primaryOrigin.y + firstHeight * 3 / 4F,
                        primaryOrigin.x +firstStyleWidth * 3 / 4F,
                        primaryOrigin.y + firstHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        firstStyleWidth / 4,
                        firstHeight / 4
                ), new RectF(
                        primaryOrigin.x +firstStyleWidth * 3 / 4F,
                        primaryOrigin.y + firstHeight * 3 / 4F,
                        primaryOrigin.x +firstStyleWidth,
                        primaryOrigin.y + firstHeight
                )));
                break;
            }
            // Layout 73 is a 3 by 3 grid on the square panel, which starts at secondOrigin and is
            // as tall as it is wide.
            case 73: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y,
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y,
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x + screenWidth / 3F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        screenWidth / 3,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x +screenWidth * 2 / 3F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight
                )));
                break;
            }
            // Layout 74 on the square panel has two stacked cells on each side, 0 and 1 on the
            // left and 3 and 4 on the right. Between them sits a large centre cell 2 that is half
            // the width and two thirds of the height. Cells 5 to 8 form a bottom row of four
            // quarter-width cells in the last third. List order therefore differs from reading
            // order: index 2 is the centre, not the top right. On a 1080 screen the side columns
            // span 0 to 270 and 810 to 1080, and the centre spans 270 to 810.
            case 74: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        screenWidth / 4,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y,
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        screenWidth / 4,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        screenWidth / 2,
                        screenHeight / 2
                ), new RectF(
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y,
                        secondOrigin.x +screenWidth * 3 / 4F,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        screenWidth / 4,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x + screenWidth * 3 / 4F,
                        secondOrigin.y,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        screenWidth / 4,
                        screenHeight / 3
                ), new RectF(
                        secondOrigin.x +screenWidth * 3 / 4F,
                        secondOrigin.y + screenHeight / 3F,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight * 2 / 3F
                )));

                // The bottom row starts at two thirds of the panel height and ends at its full
                // height, in four columns at quarter widths.
                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        screenWidth / 4,
                        screenHeight / 4
                ), new RectF(
                        secondOrigin.x,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        screenWidth / 4,
                        screenHeight / 4
                ), new RectF(
                        secondOrigin.x + screenWidth / 4F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth / 2F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        screenWidth / 4,
                        screenHeight / 4
                ), new RectF(
                        secondOrigin.x +screenWidth / 2F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth * 3 / 4F,
                        secondOrigin.y + screenHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        screenWidth / 4,
                        screenHeight / 4
                ), new RectF(
                        secondOrigin.x +screenWidth * 3 / 4F,
                        secondOrigin.y + screenHeight * 2 / 3F,
                        secondOrigin.x +screenWidth,
                        secondOrigin.y + screenHeight
                )));
                break;
            }
            // Layout 75 is a 3 by 3 grid on the 16:9 wide panel at thirdOrigin. With a 1080
            // screen, each rectangle is 360 wide and about 202.3 high.
            case 75: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x,
                        thirdOrigin.y,
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight / 3F
                )));

                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y,
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight / 3F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y,
                        thirdOrigin.x +wideWidth,
                        thirdOrigin.y + wideHeight / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x,
                        thirdOrigin.y + wideHeight / 3F,
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight / 3F,
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight / 3F,
                        thirdOrigin.x +wideWidth,
                        thirdOrigin.y + wideHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x,
                        thirdOrigin.y + wideHeight * 2 / 3F,
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x + wideWidth / 3F,
                        thirdOrigin.y + wideHeight * 2 / 3F,
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        wideWidth / 3,
                        wideHeight / 3
                ), new RectF(
                        thirdOrigin.x +wideWidth * 2 / 3F,
                        thirdOrigin.y + wideHeight * 2 / 3F,
                        thirdOrigin.x +wideWidth,
                        thirdOrigin.y + wideHeight
                )));
                break;
            }
            // Layout 76 is a 3 by 3 grid on the narrow panel, which narrowOrigin centres
            // horizontally.
            case 76: {
                list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(0),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x,
                        narrowOrigin.y,
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight / 3F
                )));

                list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(1),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y,
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight / 3F
                )));

                list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(2),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y,
                        narrowOrigin.x +narrowWidth,
                        narrowOrigin.y + narrowHeight / 3F
                )));

                list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(3),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x,
                        narrowOrigin.y + narrowHeight / 3F,
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(4),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight / 3F,
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(5),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight / 3F,
                        narrowOrigin.x +narrowWidth,
                        narrowOrigin.y + narrowHeight * 2 / 3F
                )));

                list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(6),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x,
                        narrowOrigin.y + narrowHeight * 2 / 3F,
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight
                )));

                list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(7),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x + narrowWidth / 3F,
                        narrowOrigin.y + narrowHeight * 2 / 3F,
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight
                )));

                list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(
                        paths.get(8),
                        narrowWidth / 3,
                        narrowHeight / 3
                ), new RectF(
                        narrowOrigin.x +narrowWidth * 2 / 3F,
                        narrowOrigin.y + narrowHeight * 2 / 3F,
                        narrowOrigin.x +narrowWidth,
                        narrowOrigin.y + narrowHeight
                )));
                break;
            }
            // Codes other than 71 to 76 leave the list empty here, and the second switch handles
            // them.
            default:
                break;
        }
        // Other layouts delegate to the shared composers with the matching panel.
        switch (layoutType){
            // The code ranges of the two switches do not overlap, so at most one of them fills the
            // result. Codes 177 to 181 use the primary panel.
            case 177:
                list = createSplitLayoutOne(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            case 178:
                list = createSplitLayoutThree(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            case 179:
                list = createSplitLayoutFour(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            case 180:
                list = createSplitLayoutFive(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            case 181:
                list = createSplitLayoutSix(paths,primaryOrigin,firstStyleWidth,firstHeight);
                break;
            // Codes 182 to 186 use the square panel below secondOrigin.
            case 182:
                list = createSplitLayoutTwo(paths,secondOrigin,screenWidth, screenHeight);
                break;
            case 183:
                list = createSplitLayoutThree(paths,secondOrigin,screenWidth, screenHeight);
                break;
            case 184:
                list = createSplitLayoutFour(paths,secondOrigin,screenWidth, screenHeight);
                break;
            case 185:
                list = createSplitLayoutFive(paths,secondOrigin,screenWidth, screenHeight);
                break;
            case 186:
                list = nineCellMixedLayout(paths,secondOrigin,screenWidth,screenHeight);
                break;
            // Codes 187 to 191 use the 16:9 wide panel below thirdOrigin.
            case 187:
                list = createSplitLayoutTwo(paths,thirdOrigin,wideWidth, wideHeight);
                break;
            case 188:
                list = createSplitLayoutFive(paths,thirdOrigin,wideWidth, wideHeight);
                break;
            case 189:
                list = nineCellMixedLayout(paths,thirdOrigin,wideWidth,wideHeight);
                break;
            case 190:
                list = nineCellColumnLayout(paths,thirdOrigin,wideWidth,wideHeight);
                break;
            case 191:
                list = createSplitLayoutSix(paths,thirdOrigin,wideWidth,wideHeight);
                break;
            // Codes 192 to 196 use the narrow centred panel.
            case 192:
                list = createSplitLayoutTwo(paths,narrowOrigin,narrowWidth, narrowHeight);
                break;
            case 193:
                list = createSplitLayoutThree(paths,narrowOrigin,narrowWidth, narrowHeight);
                break;
            case 194:
                list = createSplitLayoutFour(paths,narrowOrigin,narrowWidth, narrowHeight);
                break;
            case 195:
                list = createSplitLayoutSix(paths,narrowOrigin,narrowWidth, narrowHeight);
                break;
            case 196:
                list = nineCellMixedLayout(paths,narrowOrigin,narrowWidth,narrowHeight);
                break;
            // Any other code keeps the list from the first switch: nine items for 71 to 76,
            // otherwise an empty list.
            default:
                break;
        }
        // The result is either the list built above or the one a composer returned. The two are
        // never merged.
        return list;

    }

    /**
     * Every factory here splits a totalWidth by totalHeight area, whose top-left corner is point, into
     * nine cells that tile it with no gaps or overlaps. Item i always takes imagePaths.get(i). Rect
     * edges use float division, so neighbouring cells share exactly the same edge. Decode sizes use
     * int division and can be up to one pixel smaller than their rect: a width of 1000 gives a
     * third-width cell 333.33 wide, decoded at 333.
     */
    /**
     * Three columns with widths of 1/4, 1/2 and 1/4. Each side column holds three equal cells, and
     * the middle column is split 1/6, 2/3 and 1/6. For example, a 1200x900 area gives 300x300 side
     * cells, and middle cells of 600x150, 600x600 and 600x150. imagePaths must hold at least nine
     * entries, or get throws IndexOutOfBoundsException and no list is returned. Entries after the
     * ninth are ignored. All nine bitmaps are loaded before the method returns.
     */
    public static List<CombineImageItem> createSplitLayoutOne(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一列
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 4F,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight
        )));

        //第二列
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 2, totalHeight / 6), new RectF(
                point.x + totalWidth / 4F,
                point.y,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 6F
        )));
        // This cell runs from 1/6 to 5/6 of the height, so it is two thirds tall, which matches
        // the decode height of totalHeight * 2 / 3.
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 2, totalHeight * 2 / 3), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight / 6F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 5 / 6F
        )));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 2, totalHeight / 6), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight * 5 / 6F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight
        )));

        //第三列
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 3F,
                point.x + totalWidth,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        // The list is ordered by index from 0 to 8, so position i matches both the item index and
        // imagePaths.get(i).
        return list;
    }

    /**
     * The same outer columns as layout one, but the middle column is split 1/4, 1/2 and 1/4. For
     * example, a 1200x800 area gives middle cells of 600x200, 600x400 and 600x200. It needs at
     * least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutTwo(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一列
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 4F,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight
        )));

        //第二列
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 2, totalHeight / 4), new RectF(
                point.x + totalWidth / 4F,
                point.y,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 2, totalHeight / 2), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight / 4F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 3 / 4F
        )));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 2, totalHeight / 4), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight
        )));

        //第三列
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 3F,
                point.x + totalWidth,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        return list;
    }

    /**
     * Three rows, each a third of the height, holding two, three and four cells from top to
     * bottom. For example, a 1200x900 area gives cells of 600x300, then 400x300, then 300x300. It
     * needs at least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutThree(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一行
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 2, totalHeight / 3), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 2F,
                point.y + totalHeight / 3F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 2, totalHeight / 3), new RectF(
                point.x + totalWidth / 2F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 3F
        )));

        //第二行
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 3, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight / 3F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 3, totalHeight / 3), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight / 3F,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 2 / 3F
        )));
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 3, totalHeight / 3), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight / 3F,
                point.x + totalWidth,
                point.y + totalHeight * 2 / 3F
        )));

        //第三行
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 4, totalHeight / 3), new RectF(
                point.x,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth / 4F,
                point.y + totalHeight
        )));
        // totalWidth * 2 / 4F gives the same edge as totalWidth / 2F. The multiply runs in int
        // before the float division, so the result keeps its fractional part.
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 4, totalHeight / 3), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 2 / 3F,
                point.x + totalWidth,
                point.y + totalHeight
        )));

        return list;
    }

    /**
     * A top row of four quarter-wide cells, a full-width band over the middle half of the height,
     * and a bottom row of four cells. For example, an 800x800 area gives 200x200 cells in the
     * outer rows and an 800x400 band. It needs at least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutFour(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一行
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 4, totalHeight / 4), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 4F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth / 4F,
                point.y,
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 4F,
                point.y,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 4F
        )));

        //第二行
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth, totalHeight / 2), new RectF(
                point.x,
                point.y + totalHeight / 4F,
                point.x + totalWidth,
                point.y + totalHeight * 3 / 4F
        )));

        //第三行
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 4, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth / 4F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 4F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 4, totalHeight / 4), new RectF(
                point.x + totalWidth * 3 / 4F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        return list;
    }

    /**
     * Four rows, each a quarter of the height, holding one, three, three and two cells. For
     * example, a 900x800 area gives a 900x200 top band, 300x200 cells in the two middle rows, and
     * 450x200 cells at the bottom. It needs at least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutFive(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //第一行
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth, totalHeight / 4), new RectF(
                point.x,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 4F
        )));

        //第二行
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 2 / 4F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight / 4F,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 2 / 4F
        )));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight / 4F,
                point.x + totalWidth,
                point.y + totalHeight * 2 / 4F
        )));

        //第三行
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 2 / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 3 / 4F
        )));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight * 2 / 4F,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 3 / 4F
        )));
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 2 / 4F,
                point.x + totalWidth,
                point.y + totalHeight * 3 / 4F
        )));

        //第四行
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 2, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth / 2F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 2, totalHeight / 4), new RectF(
                point.x + totalWidth / 2F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        return list;
    }

    /**
     * A left column of four cells, each 1/3 wide and 1/4 high. The right two thirds hold two cells
     * on top, one cell spanning 2/3 by 1/2 in the middle, and two cells at the bottom. For
     * example, a 900x800 area gives 300x200 small cells and a 600x400 middle cell. Like the other
     * layouts, it needs at least nine paths.
     */
    public static List<CombineImageItem> createSplitLayoutSix(List<String> imagePaths, Point point, int totalWidth, int totalHeight) {
        List<CombineImageItem> list = new ArrayList<>();
        //左侧一列
        list.add(new CombineImageItem(0, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(0), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y,
                point.x + totalWidth / 3F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(1, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(1), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 2 / 4F
        )));
        list.add(new CombineImageItem(2, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(2), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 2 / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight * 3 / 4F
        )));
        list.add(new CombineImageItem(3, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(3), totalWidth / 3, totalHeight / 4), new RectF(
                point.x,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth / 3F,
                point.y + totalHeight
        )));

        //右侧第一行
        list.add(new CombineImageItem(4, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(4), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth / 3F,
                point.y,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight / 4F
        )));
        list.add(new CombineImageItem(5, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(5), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y,
                point.x + totalWidth,
                point.y + totalHeight / 4F
        )));

        //右侧中间
        list.add(new CombineImageItem(6, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(6), totalWidth * 2 / 3, totalHeight / 2), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight / 4F,
                point.x + totalWidth,
                point.y + totalHeight * 3 / 4F
        )));

        //右侧最后一行
        list.add(new CombineImageItem(7, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(7), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth / 3F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight
        )));
        list.add(new CombineImageItem(8, NativeBitmapUtil.loadScaledBitmap(imagePaths.get(8), totalWidth / 3, totalHeight / 4), new RectF(
                point.x + totalWidth * 2 / 3F,
                point.y + totalHeight * 3 / 4F,
                point.x + totalWidth,
                point.y + totalHeight
        )));
        return list;
    }
}
