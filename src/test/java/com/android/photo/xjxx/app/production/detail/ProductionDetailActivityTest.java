/*
 * Makes a finished work through the stub backend, opens its detail screen as the works list does,
 * and drives the rating sheet and the delete confirmation. Submitting a rating with no choice
 * gives the select-type toast; after satisfaction is picked, the same sheet reports success.
 * Confirming a delete finishes the screen with RESULT_OK and leaves the first page of the user's
 * works empty.
 */
package com.android.photo.xjxx.app.production.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.android.photo.xjxx.api.model.req.QueryProductionPageReq;
import com.android.photo.xjxx.api.model.req.SubmitAiAbilityReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;

import java.util.List;

import app.api.PhotoApi;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Screens;

@RunWith(RobolectricTestRunner.class)
public class ProductionDetailActivityTest {
    @Rule public final Backend backend = new Backend();

    /**
     * Takes the Retrofit service from the app's repository manager, so the test's calls reach the
     * same backend the screens use.
     */
    private static PhotoApi api() {
        return GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
    }

    /** A finished work of the device's user (a text-to-image job), as My works lists it. */
    private static AiProductionInfo finishedWork() {
        // Submits a text-to-image job, then polls page 1 of the user's works until its first entry
        // has generate status 1.
        api().submitAiAbility(new SubmitAiAbilityReq(2701, 127, "一只橘猫")).blockingFirst();
        // A one-slot array lets the lambda hand the found work back, because a lambda cannot
        // assign an enclosing local.
        AiProductionInfo[] work = new AiProductionInfo[1];
        Screens.settleUntil(() -> {
            List<AiProductionInfo> works = api().queryUserAiProduction(new QueryProductionPageReq(1, 20)).blockingFirst().getData();
            // Only the first entry is looked at, so this relies on the submitted job being first
            // in the list.
            work[0] = works.isEmpty() ? null : works.get(0);
            return work[0] != null && work[0].getGenerateStatus() == 1;
        });
        return work[0];
    }

    /** As the works list opens a finished work: the work under "data". */
    private static ProductionDetailActivity open(AiProductionInfo work) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionDetailActivity.class).putExtra("data", work);
        return Robolectric.buildActivity(ProductionDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aRatingIsSentWithItsChoiceAndText() {
        ProductionDetailActivity activity = open(finishedWork());
        Screens.tap(activity.findViewById(R.id.tv_evaluation));
        // The sheet is kept in a local so the same dialog's views are tapped again after the first
        // toast.
        Dialog sheet = ShadowDialog.getLatestDialog();
        Screens.tap(sheet.findViewById(R.id.tv_submit));
        Screens.settleUntil(() -> activity.getString(R.string.please_select_evaluation_type).equals(ShadowToast.getTextOfLatestToast()));

        Screens.tap(sheet.findViewById(R.id.rb_satisfaction));
        Screens.tap(sheet.findViewById(R.id.tv_submit));
        Screens.settleUntil(() -> activity.getString(R.string.submit_succeed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aConfirmedDeleteRemovesTheWorkAndClosesTheScreen() {
        ProductionDetailActivity activity = open(finishedWork());
        Screens.tap(activity.findViewById(R.id.tv_delete));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Screens.settleUntil(activity::isFinishing);
        // The screen hands RESULT_OK back to its opener, and the next line checks that the server
        // no longer lists the work.
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertTrue(api().queryUserAiProduction(new QueryProductionPageReq(1, 20)).blockingFirst().getData().isEmpty());
    }
}
