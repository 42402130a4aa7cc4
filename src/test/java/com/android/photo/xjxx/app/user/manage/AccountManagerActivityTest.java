/*
 * Drives the account manager through its two exits, with a session signed in before the screen is
 * built. Signing out goes from the quit button to the confirmation dialog, and must leave the
 * screen finishing with both the stored user and the session's mobile cleared. Cancelling starts
 * the cancel screen for a result. That screen is built from the captured intent and gated first by
 * its checkbox and then by a dialog. Its OK result is handed back by hand, and only then does the
 * manager finish.
 */
package com.android.photo.xjxx.app.user.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.app.user.cancel.AccountCancelActivity;
import com.bramerel.xjxx.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.common.UserSession;
import app.support.PrefsStore;
import testsupport.Backend;
import testsupport.Taps;

/** Account manager, opened from the profile: sign out, and cancel the account (ticked, then confirmed). */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {
    private static final String MOBILE = "13800002222";
    @Rule
    public final Backend backend = new Backend();
    private ActivityController<AccountManagerActivity> manager;

    @Before
    public void open() {
        // The session has to exist before setup, because the phone row is checked right after
        // setup with no wait.
        Backend.signIn(MOBILE);
        manager = Robolectric.buildActivity(AccountManagerActivity.class,
                new Intent().putExtra("data_title", "账号管理")).setup();
    }

    /**
     * Both flows end in a dialog whose sure button does the work, so the newest dialog is always
     * the one that the preceding tap opened.
     */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Taps.tap(dialog.findViewById(R.id.btn_sure));
    }

    @Test
    public void signsOut() {
        AccountManagerActivity a = manager.get();
        assertEquals(MOBILE, ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        Taps.tap(a.findViewById(R.id.btn_quit));
        confirmDialog();

        assertTrue(a.isFinishing());
        assertNull(PrefsStore.getInstance().getObject("user", User.class));
        assertNull(UserSession.getInstance().getMobile());
    }

    @Test
    public void cancelsTheAccountOnlyAfterTheTickAndTheConfirmation() {
        AccountManagerActivity a = manager.get();
        Taps.tap(a.findViewById(R.id.tv_logout));
        // The cancel screen is started for a result, so the manager does not finish at this tap;
        // it waits for that result.
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AccountCancelActivity.class.getName(), started.getComponent().getClassName());

        AccountCancelActivity cancel = Robolectric.buildActivity(AccountCancelActivity.class, started).setup().get();
        assertFalse(cancel.findViewById(R.id.tv_confirm).isEnabled());
        ((CheckBox) cancel.findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(cancel.findViewById(R.id.tv_confirm).isEnabled());
        Taps.tap(cancel.findViewById(R.id.tv_confirm));
        // The confirm tap only opens the dialog, so the screen must still be open until the dialog
        // is confirmed.
        assertFalse(cancel.isFinishing());
        confirmDialog();
        // The cancel request completes asynchronously, so finishing is polled rather than asserted
        // at once.
        Backend.waitUntil(cancel::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
        assertNull(PrefsStore.getInstance().getObject("user", User.class));
        // Robolectric does not route a result between activities built separately, so the OK is
        // delivered to the manager here, and the manager finishes only on receiving it.
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(a.isFinishing());
    }
}
