package app.collage;
import com.android.photo.xjxx.api.model.entity.PictureStyleItem;
import com.bramerel.xjxx.R;
import util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the picture-style choices for a collage of four or five pictures, one group per
 * aspect-ratio chip. Every size here is in pixels and every call makes new items, so a caller may
 * change what it gets back without affecting later calls.
 */
public class CollageLayouts {


    /**
     * 358 x 478 dp is close to 3:4 (358 * 4 / 3 is about 477), the size for chip 0. These statics
     * are read once when the class is initialized, so a later change in screen size or orientation
     * is not picked up.
     */
    private static int firstStyleWidth = ScreenUtils.dp2px(358.0F);
    private static int firstHeight = ScreenUtils.dp2px(478.0F);

    /**
     * Both this and screenHeight hold the screen width, which keeps chip 1 items square: on a 1080
     * px wide screen both are 1080.
     */
    private static int screenWidth = ScreenUtils.getScreenWidth();
    private static int screenHeight = ScreenUtils.getScreenWidth();

    private static int wideWidth = ScreenUtils.getScreenWidth();
    /**
     * Multiply before dividing: in integer math 9 / 16 alone is 0. With 1080 px this gives 1080 *
     * 9 / 16 = 607, the .5 being dropped.
     */
    private static int wideHeight = ScreenUtils.getScreenWidth() * 9 / 16;

    /**
     * 323 x 485 dp is close to 2:3 (323 * 3 / 2 is about 484.5), the size for chip 3.
     */
    private static int narrowWidth = ScreenUtils.dp2px(323.0F);
    private static int narrowHeight = ScreenUtils.dp2px(485.0F);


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

}
