/*
 * Robolectric test of the nickname edit screen, opened in nickname mode by its enum code. Saving a
 * name of spaces only shows "请输入昵称" and leaves the screen open. Saving a padded name finishes with
 * RESULT_OK, echoes the mode back and hands back the trimmed name.
 */
package com.android.photo.xjxx.app.user.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.photo.xjxx.enums.EnumUserEditType;
import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Taps;

/** The nickname edit that the profile opens: an empty name is refused, a name goes back trimmed. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoEditActivityTest {

    @Test
    public void refusesAnEmptyNameAndHandsBackATrimmedOne() {
        // The mode is passed as the enum's int code, under "edit_model".
        int nickname = EnumUserEditType.昵称.getCode();
        UserInfoEditActivity a = Robolectric.buildActivity(UserInfoEditActivity.class,
                new Intent().putExtra("edit_model", nickname)).setup().get();
        EditText name = a.findViewById(R.id.et_nick_name);
        // Spaces only count as empty, so the save is refused.
        name.setText("   ");
        Taps.tap(a.findViewById(R.id.tv_save));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // The screen stays open, so the user can type again.
        assertFalse(a.isFinishing());

        // The leading and trailing spaces around "小明" are trimmed before the name is handed back.
        name.setText("  小明 ");
        Taps.tap(a.findViewById(R.id.tv_save));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The mode comes back unchanged with the content, so the caller can tell which field was
        // edited.
        assertEquals(nickname, shadowOf(a).getResultIntent().getIntExtra("edit_model", 0));
        assertEquals("小明", shadowOf(a).getResultIntent().getStringExtra("edit_content"));
    }
}
