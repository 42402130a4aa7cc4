package com.android.photo.xjxx.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.about.AboutUsActivity;
import com.android.photo.xjxx.app.abilitylist.AbilityListActivity;
import com.android.photo.xjxx.app.aicreate.produce.AiCreateProduceActivity;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.production.detail.TelriNixActivity;
import com.android.photo.xjxx.app.textphoto.PhotoMakeActivity;
import com.bramerel.xjxx.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.api.PhotoApi;
import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule public final Backend backend = new Backend();

    /** As the splash opens the main screen. */
    private static MainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screens.settleUntil(() -> Screens.texts(content(main)).contains("人像抠图"));
        return main;
    }

    private static View content(MainActivity main) {
        return main.findViewById(R.id.fl_main_content);
    }

    private static Intent next(MainActivity main, Class<?> screen) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void theTabsShowTheirPagesAndBackGoesHomeBeforeLeaving() {
        MainActivity main = open();
        Screens.tap(main.findViewById(R.id.tv_mine));
        Screens.settleUntil(() -> Screens.texts(content(main)).contains(main.getString(R.string.my_production)));
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Screens.settleUntil(() -> Screens.texts(content(main)).contains("人像抠图"));

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aHomeRowsStyleOpensItsAbilitysScreenAndItsMoreOpensTheAbilitysList() {
        MainActivity main = open();
        RecyclerView rows = main.findViewById(R.id.rv_home_list);
        Screens.settleUntil(() -> Screens.texts(rows).contains("日漫风"));
        RecyclerView styles = rows.getChildAt(0).findViewById(R.id.rv_image);
        Screens.tap(styles.getChildAt(0));
        assertEquals("日漫风", ((AiAbilityStyleInfo) next(main, CartoonProduceActivity.class).getSerializableExtra("data")).getStyleName());

        Screens.tap(rows.getChildAt(0).findViewById(R.id.tv_more));
        Intent list = next(main, AbilityListActivity.class);
        assertEquals(102, list.getIntExtra("data_id", 0));
    }

    @Test
    public void myWorksListsAFinishedWorkThatOpensItsDetailAndTheDrawerLeadsToAboutUs() {
        PhotoApi api = GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
        api.submitAiAbility(new SubmitAiAbilityReq(2701, 127, "一只橘猫")).blockingFirst();
        MainActivity main = open();
        Screens.tap(main.findViewById(R.id.tv_mine));
        RecyclerView works = main.findViewById(R.id.rv_productions);
        Screens.settleUntil(() -> works.getChildCount() == 1 && ((com.android.photo.xjxx.adapter.ProductionListAdapter) works.getAdapter()).getItem(0).getGenerateStatus() == 1);
        Screens.tap(works.getChildAt(0));
        next(main, TelriNixActivity.class);

        Screens.tap(main.findViewById(R.id.iv_setting));
        Screens.tap(main.findViewById(R.id.ll_about_us));
        next(main, AboutUsActivity.class);
    }

    @Test
    public void theAiCreateTabOffersItsMakersAndTheStylesOfEachCategory() {
        MainActivity main = open();
        Screens.tap(main.findViewById(R.id.tv_ai_create));
        Screens.settleUntil(() -> Screens.texts(content(main)).contains("文生图"));
        Screens.tap(main.findViewById(R.id.rl_function_1));
        next(main, PhotoMakeActivity.class);

        RecyclerView styles = main.findViewById(R.id.view_pager_ai_create).findViewById(R.id.rv_videos);
        Screens.settleUntil(() -> styles.getChildCount() > 0);
        Screens.tap(styles.getChildAt(0));
        next(main, AiCreateProduceActivity.class);
    }
}
