/*
 * Shows the paid-only notice twice with one recording callback. A tap on tv_set must reach
 * onConfirm while the session's page size already holds the paid-only scene's code, and a tap on
 * iv_go_close must reach cancel. Both dialogs must end closed.
 */
package com.android.photo.xjxx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.photo.xjxx.enums.EnumWebPayOrderScene;
import com.bramerel.xjxx.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.UserSession;
import callback.ActionCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The paid-only notice: going on re-runs the order flow from the paid-only scene, closing gives up.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlyVipNoticeDialogTest {

    @Test
    public void confirmOrdersFromThePaidOnlySceneAndCloseCancels() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        ActionCallback callback = new ActionCallback() {
            @Override
            public void cancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                // Reading the page size at confirm time, not afterwards, proves the dialog stored
                // the scene code in the session before it called back.
                calls.add("confirm " + UserSession.getInstance().getPageSize());
            }
        };
        OnlyVipNoticeDialog confirm = new OnlyVipNoticeDialog(activity, callback, 3, 30);
        confirm.show();
        // The fl_content area starts hidden when the dialog is shown.
        assertEquals(View.GONE, confirm.findViewById(R.id.fl_content).getVisibility());
        confirm.findViewById(R.id.tv_set).performClick();
        // Idled here as well, or the second dialog's close tap could be dropped by the tap flag
        // that the first tap left shut.
        shadowOf(Looper.getMainLooper()).idle();
        OnlyVipNoticeDialog close = new OnlyVipNoticeDialog(activity, callback, 3, 30);
        close.show();
        close.findViewById(R.id.iv_go_close).performClick();
        // ButterKnife takes taps again (a static flag) only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        // One call each, confirm first, so neither tap fired both callbacks.
        assertEquals(Arrays.asList("confirm " + EnumWebPayOrderScene.仅付费功能弹窗.getCode(), "cancel"), calls);
        assertFalse(confirm.isShowing() || close.isShowing());
    }
}
