/*
 * Robolectric tests for the Mine tab: the header in each login state, the My works list, and
 * favourites. api() gives the app's own Retrofit service, so tests seed server state before a
 * screen opens and check it afterwards without going through the UI. The works test submits one
 * job, waits until it is done, opens its detail, selects it by long press, saves it into the
 * download folder and deletes it. The favourites test adds one favourite and opens it from the
 * list.
 */
package com.android.photo.xjxx.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.photo.xjxx.adapter.ProductionListAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.android.photo.xjxx.api.model.req.CollectReq;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.cartoon.CartoonProduceActivity;
import com.android.photo.xjxx.app.main.MainActivity;
import com.android.photo.xjxx.app.production.detail.ProductionDetailActivity;
import com.android.photo.xjxx.app.user.login.UserLoginActivity;
import com.android.photo.xjxx.app.user.userinfo.UserInfoActivity;
import com.bramerel.xjxx.R;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.api.PhotoApi;
import app.support.DeviceIdProvider;
import testsupport.Backend;
import testsupport.PhotoJob;
import testsupport.Screens;

/** The Mine tab on the main screen: login state, My works (detail, save, delete) and favourites. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule public final Backend backend = new Backend();

    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    private static PhotoApi api() {
        // The service is obtained from the app's repository manager, so calls made here reach the
        // same backend as the screens.
        return GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
    }

    private static String header(MainActivity main) {
        // The header label shows the login prompt when signed out and the user's name when signed
        // in.
        return ((TextView) main.findViewById(R.id.tv_login_name)).getText().toString();
    }

    @Test
    public void theHeaderShowsTheLoginStateAndLeadsToLoginOrTheProfile() {
        MainActivity out = Screens.mine();
        assertEquals(out.getString(R.string.login), header(out));
        Screens.tap(out.findViewById(R.id.tv_login_name));
        PhotoJob.started(out, UserLoginActivity.class);

        // After sign-in a fresh Mine screen is opened. The expected name is 用户 followed by the
        // last four digits of the signed-in number.
        Backend.signIn("13800000021");
        MainActivity in = Screens.mine();
        assertEquals("用户0021", header(in));
        Screens.tap(in.findViewById(R.id.tv_login_name));
        assertEquals(UserInfoActivity.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFinishedWorkOpensItsDetailAndOnceChosenIsSavedAndDeleted() {
        // One job is submitted before the screen opens, so the works list holds exactly one entry.
        api().submitAiAbility(new SubmitAiAbilityReq(2701, 127, "一只橘猫")).blockingFirst();
        MainActivity main = Screens.mine();
        RecyclerView works = main.findViewById(R.id.rv_productions);
        // The work can appear before it is done, so the wait also requires generate status 1,
        // which this test treats as finished.
        Screens.settleUntil(() -> works.getChildCount() == 1 && ((ProductionListAdapter) works.getAdapter()).getItem(0).getGenerateStatus() == 1);
        AiProductionInfo work = ((ProductionListAdapter) works.getAdapter()).getItem(0);
        Screens.tap(works.getChildAt(0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the work as a Serializable under "data", and the media ids
        // must match.
        assertEquals(work.getMediaId(), ((AiProductionInfo) detail.getSerializableExtra("data")).getMediaId());

        // A long press enters edit mode, which shows the ll_edit bar with cancel, save and delete
        // in that order.
        works.getChildAt(0).performLongClick();
        Screens.settleUntil(() -> main.findViewById(R.id.ll_edit).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(main.getString(R.string.cancel), main.getString(R.string.save), main.getString(R.string.delete)),
                Screens.texts(main.findViewById(R.id.ll_edit)));
        // In edit mode a tap selects the work instead of opening its detail.
        Screens.tap(works.getChildAt(0));
        // Saving writes to external storage, so both storage permissions are granted before the
        // save is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File downloads = new File(DeviceIdProvider.getDownloadDir(main));
        // Files from earlier runs are removed, so the check afterwards counts only this save.
        for (File earlier : downloads.listFiles()) {
            earlier.delete();
        }
        Screens.tap(main.findViewById(R.id.ll_download));
        Screens.settleUntil(() -> main.getString(R.string.save_album_success).equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = downloads.listFiles();
        // Exactly one file was saved, and it is not empty.
        assertTrue(saved.length == 1 && saved[0].length() > 0);

        Screens.tap(main.findViewById(R.id.ll_delete));
        // The deletion is checked on the server: the first page of works (page 1, size 20) must
        // come back empty.
        Screens.settleUntil(() -> api().queryUserAiProduction(new QueryProductionPageReq(1, 20)).blockingFirst().getData().isEmpty());
        // A new Mine screen loads the now empty list and shows its empty state.
        MainActivity again = Screens.mine();
        Screens.settleUntil(() -> again.findViewById(R.id.ll_empty).isShown());
    }

    @Test
    public void favouritesListTheSavedStylesAndOneOpensItsScreen() {
        // One favourite is added through the API. Its second id, 201, is the style id checked at
        // the end.
        api().addAbilityStyleFavorite(new CollectReq(102, 201)).blockingFirst();
        MainActivity main = Screens.mine();
        Screens.tap(main.findViewById(R.id.tv_collect));
        // A one-slot array lets the lambda keep the list it found, because a lambda can only
        // capture effectively final locals.
        RecyclerView[] favourites = new RecyclerView[1];
        // The works and favourites pages share the id rv_productions, so shown() picks the one
        // that is visible.
        Screens.settleUntil(() -> (favourites[0] = (RecyclerView) shown(main.findViewById(R.id.fl_container), R.id.rv_productions)) != null
                && favourites[0].getChildCount() == 1);
        Screens.tap(favourites[0].getChildAt(0));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CartoonProduceActivity.class.getName(), started.getComponent().getClassName());
        // The favourite's style reaches CartoonProduceActivity as the "data" extra, with its id
        // unchanged.
        assertEquals(201, ((AiAbilityStyleInfo) started.getSerializableExtra("data")).getId());
    }

    /** The shown view of that id under a parent (the works and favourites pages use the same ids). */
    private static View shown(View parent, int id) {
        // Depth-first search. isShown is true only when the view and all its ancestors are
        // visible, so the list on a hidden page never matches.
        if (parent.getId() == id && parent.isShown()) {
            return parent;
        }
        // The instanceof check in the loop condition skips the children of leaf views without a
        // separate branch.
        for (int i = 0; parent instanceof ViewGroup && i < ((ViewGroup) parent).getChildCount(); i++) {
            View found = shown(((ViewGroup) parent).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        // A null result makes settleUntil keep waiting until the page with the list is visible.
        return null;
    }
}
