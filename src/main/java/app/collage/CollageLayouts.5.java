package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/*
 * Sets up the collage's size and origin values and builds the image cells
 * of the three-image layout styles.
 */
public class CollageLayouts {

    /**
     * These static fields are computed once, when the class loads. A later change in screen size
     * or orientation is not picked up.
     */
    private static int styleFirstWidth = ScreenMetrics.dpToPx(358.0F);
    private static int styleFirstHeight = ScreenMetrics.dpToPx(478.0F);
    private static int screenWidth = ScreenMetrics.getScreenWidth();
    private static int screenHeight = ScreenMetrics.getScreenWidth();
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

}
