package app.collage;

import com.android.photo.xjxx.api.model.entity.PictureStyleItem;
import com.bramerel.xjxx.R;
import app.support.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/*
 * Static size constants for the collage layouts and the builders that create
 * the style groups 6, 7 and 8 for a given layout index
 * (0 = 3:4, 1 = 1:1, 2 = 16:9, 3 = 2:3).
 */
public class CollageLayouts {
    /**
     * All sizes are read once, when the class is first loaded, and never recomputed, so later
     * changes in screen size or orientation are not picked up by these layouts.
     */
    private static int firstStyleWidth = ScreenMetrics.dpToPx(358.0f);
    private static int firstHeight = ScreenMetrics.dpToPx(478.0f);
    private static int screenWidth = ScreenMetrics.getScreenWidth();
    /**
     * Height is taken from the screen width on purpose, so the 1:1 layout is a square as wide as
     * the screen.
     */
    private static int screenHeight = ScreenMetrics.getScreenWidth();
    private static int wideWidth = ScreenMetrics.getScreenWidth();
    /**
     * Integer math, multiplying first so less precision is lost; with a 1080 px wide screen this
     * gives 1080 * 9 / 16 = 607, and the 607.5 is truncated.
     */
    private static int wideHeight = (ScreenMetrics.getScreenWidth() * 9) / 16;
    private static int narrowWidth = ScreenMetrics.dpToPx(323.0f);
    private static int narrowHeight = ScreenMetrics.dpToPx(485.0f);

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

}
