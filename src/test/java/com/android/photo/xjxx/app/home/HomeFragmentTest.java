/*
 * Exercises the Home tab of the MainActivity that Screens.home() opens, with Screens.closeAll()
 * after each test. The first test walks every ability row except the last adapter item. For each
 * it taps the row's first style and checks, through the AiAbilityStyleInfo passed on, that its
 * ability id opens the mapped screen. Abilities 107, 119 and 140 get extra checks, then More is
 * tapped and its target and data_from are checked. The second test taps each function tile and two
 * banners. The third shows the portrait-matting tile leading an unpaid user to the order screen
 * and a paid one through the picker to the waiting screen.
 */
package com.android.photo.xjxx.app.home;

import static java.util.Map.entry;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.app.videodress.VideoDressActivity;
import com.android.photo.xjxx.app.beauty.BeautyProduceActivity;
import com.android.photo.xjxx.app.camera.main.CameraMainActivity;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.common.CommonProduceActivity;
import com.android.photo.xjxx.app.create.produce.TemplateProduceActivity;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.app.disney.DisneyProduceActivity;
import com.android.photo.xjxx.app.dress.main.DressMainActivity;
import com.android.photo.xjxx.app.emote.dynamic.DynamicEmoteActivity;
import com.android.photo.xjxx.app.emote.EmoteProduceActivity;
import com.android.photo.xjxx.app.hair.auto.HairCheckActivity;
import com.android.photo.xjxx.app.hair.HairProduceActivity;
import com.android.photo.xjxx.app.hug.produce.HugProduceActivity;
import com.android.photo.xjxx.app.importvideo.ImportVideoActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.operator.OperatorHomeActivity;
import com.android.photo.xjxx.app.order.ui.OrderActivity;
import com.android.photo.xjxx.app.photography.detail.PhotographyDetailActivity;
import com.android.photo.xjxx.app.photography.dynamic.PhotographyDynamicActivity;
import com.android.photo.xjxx.app.photovideo.VideoMakeActivity;
import com.android.photo.xjxx.app.rap.RapProduceActivity;
import com.android.photo.xjxx.app.repair.RepairProduceActivity;
import com.android.photo.xjxx.app.replace.free.FreeClothesActivity;
import com.android.photo.xjxx.app.replace.produce.ClothesProduceActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.textphoto.PhotoMakeActivity;
import com.android.photo.xjxx.app.time.TimeProduceActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.app.web.WebViewActivity;
import com.android.photo.xjxx.widget.pager2banner.Banner;
import com.bramerel.xjxx.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.UserSession;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Screens;

/** The Home tab on the main screen: rows of abilities, functions, banners, and portrait matting. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule public final Backend backend = new Backend();

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Consumes the next started intent and asserts its class name. A null intent compares as null
     * against the expected name, so a missing start fails as a mismatch instead of a
     * NullPointerException.
     */
    private static Intent next(Activity main, Class<?> screen) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
        return started;
    }

    /**
     * Styles travel as a Serializable extra under "data"; the cast fails if the extra has another
     * type.
     */
    private static AiAbilityStyleInfo style(Intent intent) {
        return (AiAbilityStyleInfo) intent.getSerializableExtra("data");
    }

    @Test
    public void eachRowsStylesOpenTheirAbilitysScreenAndItsMoreTheList() {
        MainActivity main = Screens.home();
        // Maps each ability id to the screen its style tiles must open; the key set is also the
        // exact set of abilities the row loop must meet.
        Map<Integer, Class<?>> screens = Map.ofEntries(entry(102, CartoonProduceActivity.class), entry(103, EmoteProduceActivity.class),
                entry(106, CommonProduceActivity.class), entry(107, PhotographyDetailActivity.class), entry(119, ImportVideoActivity.class),
                entry(109, RapProduceActivity.class), entry(111, HairProduceActivity.class), entry(114, TemplateProduceActivity.class),
                entry(115, HugProduceActivity.class), entry(116, DynamicEmoteActivity.class), entry(117, PhotographyDynamicActivity.class),
                entry(140, FreeClothesActivity.class), entry(124, ClothesProduceActivity.class), entry(125, DanceProduceActivity.class),
                entry(135, VideoDressActivity.class));
        RecyclerView rows = main.findViewById(R.id.rv_home_list);
        // Waits for more items than mapped abilities: with 15 ids that means at least 16, because
        // the loop leaves out the final adapter item.
        Screens.settleUntil(() -> rows.getAdapter().getItemCount() > screens.size());
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < rows.getAdapter().getItemCount() - 1; i++) {
            // A row off screen has no view holder, so each position is scrolled to and the main
            // looper idled to bind it before it is looked up.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            RecyclerView styles = row.findViewById(R.id.rv_image);
            Screens.tap(styles.getChildAt(0));
            Intent started = shadowOf(main).getNextStartedActivity();
            AiAbilityStyleInfo first = style(started);
            int ability = first.getAbilityId();
            // The style name is the assertion message, so a failure names the style that opened
            // the wrong screen. An unmapped ability makes screens.get return null, and getName
            // then throws.
            assertEquals(first.getStyleName(), screens.get(ability).getName(), started.getComponent().getClassName());
            seen.add(ability);

            if (ability == 107) {
                assertEquals("AI写真", started.getStringExtra("data_title"));
                assertEquals(107, started.getIntExtra("data_id", 0));
            } else if (ability == 119) {
                // the dance row: the import entry (1869) opens the import, another dance its produce with the row's other dances
                Screens.tap(styles.getChildAt(1));
                // The second dance tile is expected to open at page index 2. The style list kept
                // in the session must leave out the import entry 1869.
                Intent dance = next(main, DanceProduceActivity.class);
                assertEquals(2, dance.getIntExtra("data_page_index", 0));
                assertTrue(UserSession.getInstance().getStyleList().stream().noneMatch(s -> s.getId() == 1869));
            } else if (ability == 140) {
                // free dress-up (961) opens its screen; another dress first asks for the photo
                Screens.tap(styles.getChildAt(1));
                // The picker gets data_from 19 and the tapped dress style, id 4001, as its data.
                Intent picker = next(main, LocalPhotoNewSelectActivity.class);
                assertEquals(19, picker.getIntExtra("data_from", 0));
                assertEquals(4001, style(picker).getId());
            }

            Screens.tap(row.findViewById(R.id.tv_more));
            // AI dress-up's row opens its own screen, the others the list (from 2 for a row at location 3)
            Intent more = next(main, ability == 124 ? DressMainActivity.class : AbilityListActivity.class);
            assertEquals(ability, more.getIntExtra("data_id", 0));
            // data_from is read with a default of -1. Ability 106 expects 2, ability 124 expects
            // the extra to be absent and so -1, and every other ability expects 0.
            assertEquals(ability == 106 ? 2 : ability == 124 ? -1 : 0, more.getIntExtra("data_from", -1));
        }
        // Comparing sets checks that every mapped ability had a row; an unmapped one would already
        // have failed at screens.get.
        assertEquals(screens.keySet(), seen);
    }

    @Test
    public void eachFunctionOpensItsScreenAndTheBannersWhatTheyLinkTo() {
        // Camera permission is granted before the screen opens, since one tile leads to
        // CameraMainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Screens.home();
        Map<String, Class<?>> screens = Map.ofEntries(entry("智能美颜", BeautyProduceActivity.class), entry("照片修复", RepairProduceActivity.class),
                entry("迪士尼", DisneyProduceActivity.class), entry("时光相机", TimeProduceActivity.class), entry("发型检测", HairCheckActivity.class),
                entry("AI穿搭", DressMainActivity.class), entry("魔法消除", LocalPhotoNewSelectActivity.class), entry("拼图", LocalPhotoNewSelectActivity.class),
                entry("贴纸", LocalPhotoNewSelectActivity.class), entry("特效相机", CameraMainActivity.class), entry("文生图", PhotoMakeActivity.class),
                entry("图生视频", VideoMakeActivity.class), entry("视频换装", VideoDressActivity.class), entry("漫画风", CartoonProduceActivity.class),
                entry("视频彩铃", OperatorHomeActivity.class), entry("帮助中心", WebViewActivity.class));
        // The tiles are the two standalone functions plus every child of the top grid. Function 1
        // is left out here because the third test covers it.
        List<View> functions = new ArrayList<>(List.of(main.findViewById(R.id.ll_function_2), main.findViewById(R.id.ll_function_3)));
        ViewGroup grid = main.findViewById(R.id.rv_top_function);
        for (int i = 0; i < grid.getChildCount(); i++) {
            functions.add(grid.getChildAt(i));
        }
        Set<String> seen = new HashSet<>();
        for (View function : functions) {
            // A tile's first text is its label and the map key; an unmapped label yields null,
            // which makes next fail.
            String name = Screens.texts(function).get(0);
            Screens.tap(function);
            Intent started = next(main, screens.get(name));
            seen.add(name);
            if (name.equals("拼图")) {
                // One label is expected to open the picker with a limit of 9 images, and another
                // to pass data_id 127.
                assertEquals(9, started.getIntExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 0));
            } else if (name.equals("文生图")) {
                assertEquals(127, started.getIntExtra("data_id", 0));
            }
        }
        assertEquals(screens.keySet(), seen);

        Banner banner = main.findViewById(R.id.banner_home);
        // The Banner wraps a pager whose first child is the RecyclerView holding the pages, so two
        // getChildAt(0) calls reach it.
        RecyclerView banners = (RecyclerView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        Screens.settleUntil(() -> banners.getAdapter().getItemCount() == 3 && banners.getChildCount() > 0);
        Screens.tap(banners.findViewHolderForAdapterPosition(0).itemView);
        Intent portrait = next(main, PhotographyDetailActivity.class);
        assertEquals(701, style(portrait).getId());
        // Jumping to page 2 without animation and then settling until its holder exists makes the
        // third banner tappable.
        banner.setCurrentItem(2, false);
        Screens.settleUntil(() -> banners.findViewHolderForAdapterPosition(2) != null);
        Screens.tap(banners.findViewHolderForAdapterPosition(2).itemView);
        assertTrue(next(main, WebViewActivity.class).getStringExtra("data_url").endsWith("/client/h5/activity"));
    }

    @Test
    public void portraitMattingPastTheGateUploadsThePhotoAndWaitsForTheResult() throws Exception {
        MainActivity unpaid = Screens.home();
        Screens.tap(unpaid.findViewById(R.id.ll_function_1));
        // Before the account is paid, the tile leads to the order screen.
        PhotoJob.started(unpaid, OrderActivity.class);

        // After paidUser a fresh home screen is opened, so the same tile now goes to the photo
        // picker.
        MakeJob.paidUser();
        MainActivity main = Screens.home();
        Screens.tap(main.findViewById(R.id.ll_function_1));
        PhotoJob.pickPhoto(main, PhotoJob.photo("portrait"));
        Intent waiting = PhotoJob.started(main, AiWaitingActivity.class);
        // The waiting screen is expected to get data_id 113, data_type 13 and a non-empty request
        // string.
        assertEquals(113, waiting.getIntExtra("data_id", 0));
        assertEquals(13, waiting.getIntExtra("data_type", 0));
        assertFalse(waiting.getStringExtra("data_request").isEmpty());
    }
}
