package app.collage;

import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

// Fixed dimensions and origins of the collage layouts, and the eight image slots built for a layout code.
public class CollageLayouts {
    /**
     * Size of the area used by 63, 64 and 157–161. All these fields are computed once, when the
     * class is first initialised. ScreenMetrics must already report the right values by then, and
     * later changes to the screen are not picked up.
     */
    private static int firstStyleWidth = ScreenMetrics.dpToPx(358.0F);
    private static int firstHeight = ScreenMetrics.dpToPx(478.0F);

    /**
     * Size of the area used by 65, 66 and 162–166. With secondOrigin.x at 0, this area spans the
     * full screen width.
     */
    private static int screenWidth = ScreenMetrics.getScreenWidth();
    /**
     * This value also comes from the screen width, so that area is a square as wide as the screen.
     * Every slot height in those layouts is a fraction of the screen width.
     */
    private static int screenHeight = ScreenMetrics.getScreenWidth();

    private static int wideWidth = ScreenMetrics.getScreenWidth();
    /**
     * Height is a 16:9 strip of the screen width, used by 67, 68 and 167–171. Integer arithmetic
     * drops the fraction: with a width of 1080, 1080 * 9 / 16 = 9720 / 16 = 607.
     */
    private static int wideHeight = ScreenMetrics.getScreenWidth() * 9 / 16;

    /**
     * Size of the area used by 69, 70 and 172–176.
     */
    private static int narrowWidth = ScreenMetrics.dpToPx(323.0F);
    private static int narrowHeight = ScreenMetrics.dpToPx(485.0F);

    /**
     * The call here matches the one for firstStyleWidth, so the area is centred horizontally. The
     * two arguments must stay equal or the area shifts. For example, a screen width of 1080 and a
     * layout width of 1000 give x = (1080 - 1000) / 2 = 40. Odd differences lose half a pixel to
     * integer division.
     */
    private static Point primaryOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);
    /**
     * The square area starts at the left edge, offset downwards.
     */
    private static Point secondOrigin = new Point(0, ScreenMetrics.dpToPx(55.0F));
    private static Point thirdOrigin = new Point(0, ScreenMetrics.dpToPx(137.0F));
    /**
     * Centres the narrow area the same way primaryOrigin centres the first one. This argument must
     * stay equal to the one for narrowWidth.
     */
    private static Point narrowOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323.0F)) / 2, 0);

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
}
