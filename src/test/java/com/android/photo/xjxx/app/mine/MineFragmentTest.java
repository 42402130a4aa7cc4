package com.android.photo.xjxx.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.main.MainActivity;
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
public class MineFragmentTest {
    @Rule public final Backend backend = new Backend();

    private static PhotoApi api() {
        return GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
    }

    /** The Mine tab of the main screen, as the splash opens it. */
    private static MainActivity mine() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Screens.tap(main.findViewById(R.id.tv_mine));
        return main;
    }

    @Test
    public void favouritesListTheSavedStylesAndOneOpensItsScreen() {
        api().addAbilityStyleFavorite(new CollectReq(102, 201)).blockingFirst();
        MainActivity main = mine();
        Screens.tap(main.findViewById(R.id.tv_collect));
        RecyclerView[] favourites = new RecyclerView[1];
        Screens.settleUntil(() -> {
            favourites[0] = (RecyclerView) findShown(main.findViewById(R.id.fl_container), R.id.rv_productions);
            return favourites[0] != null && favourites[0].getChildCount() == 1;
        });
        Screens.tap(favourites[0].getChildAt(0));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CartoonProduceActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aWorkChosenInEditModeIsDeleted() {
        api().submitAiAbility(new SubmitAiAbilityReq(2701, 127, "一只橘猫")).blockingFirst();
        MainActivity main = mine();
        RecyclerView works = main.findViewById(R.id.rv_productions);
        Screens.settleUntil(() -> works.getChildCount() == 1);
        works.getChildAt(0).performLongClick();
        Screens.settleUntil(() -> main.findViewById(R.id.ll_edit).getVisibility() == View.VISIBLE);
        Screens.tap(works.getChildAt(0));
        Screens.tap(main.findViewById(R.id.ll_delete));
        Screens.settleUntil(() -> api().queryUserAiProduction(new QueryProductionPageReq(1, 20)).blockingFirst().getData().isEmpty());
        Screens.settleUntil(() -> main.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertTrue(works.getAdapter().getItemCount() == 0);
    }

    /** The shown view of that id under a parent (the works and favourites pages use the same ids). */
    private static View findShown(View parent, int id) {
        if (parent.getId() == id && parent.isShown()) {
            return parent;
        }
        if (parent instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) parent).getChildCount(); i++) {
                View found = findShown(((android.view.ViewGroup) parent).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
