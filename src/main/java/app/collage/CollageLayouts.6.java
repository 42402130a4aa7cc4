package app.collage;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.RectF;

import com.android.photo.xjxx.api.model.entity.CombineImageItem;

import app.support.NativeBitmapUtil;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

public class CollageLayouts {
    /**
     * All the static fields in this class are computed once, when the class is initialised. A
     * later change in screen width or density is not reflected in them, nor in any layout built
     * from them.
     */
    private static int firstStyleWidth = ScreenMetrics.dpToPx(358.0F);
    private static int firstHeight = ScreenMetrics.dpToPx(478.0F);


    private static int screenWidth = ScreenMetrics.getScreenWidth();
    /**
     * screenHeight is read from getScreenWidth(), the same call as screenWidth. Every template
     * sized by screenWidth and screenHeight therefore fills a square whose side is the screen
     * width. On a 1080 px wide screen, templates 27 to 31 and 82 to 86 tile a 1080 by 1080 area
     * below secondOrigin.
     */
    private static int screenHeight = ScreenMetrics.getScreenWidth();

    private static int wideWidth = ScreenMetrics.getScreenWidth();
    /**
     * The multiply comes before the divide here too, so the result is truncated only once. A 1080
     * px width gives 1080 * 9 / 16 = 607 rather than 607.5. This width-by-9/16 canvas is used by
     * templates 32, 33 and 87 to 91.
     */
    private static int wideHeight = ScreenMetrics.getScreenWidth() * 9 / 16;

    /**
     * Canvas for templates 34, 35 and 92 to 96, placed at narrowOrigin.
     */
    private static int narrowWidth = ScreenMetrics.dpToPx(323.0F);
    private static int narrowHeight = ScreenMetrics.dpToPx(485.0F);


    /**
     * This centres the 358 dp canvas horizontally, so the dp value here must stay equal to the one
     * in firstStyleWidth or the canvas shifts off centre. With a 1080 px screen and a 1074 px
     * canvas, x = 3. If the screen is narrower than the canvas, x turns negative and the first
     * column starts left of the screen edge.
     */
    private static Point primaryOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(358.0F)) / 2, 0);

    /**
     * The square canvas spans the full screen width, so x stays 0 and only the vertical offset is
     * set.
     */
    private static Point secondOrigin = new Point(0, ScreenMetrics.dpToPx(55.0F));

    /**
     * The wide canvas also spans the full width from x 0, starting lower than the square canvas.
     */
    private static Point thirdOrigin = new Point(0, ScreenMetrics.dpToPx(137.0F));;

    /**
     * This is the same centring as primaryOrigin, applied to the 323 dp canvas. The dp value must
     * stay equal to the one in narrowWidth.
     */
    private static Point narrowOrigin = new Point((ScreenMetrics.getScreenWidth() - ScreenMetrics.dpToPx(323.0F)) / 2, 0);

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
}
