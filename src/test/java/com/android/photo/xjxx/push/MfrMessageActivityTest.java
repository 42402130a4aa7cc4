/*
 * Checks the push click entry both ways in one test. An intent whose body extra holds a JSON
 * message makes the screen start the splash and finish. An intent with no extra starts nothing and
 * leaves the screen open.
 */
package com.android.photo.xjxx.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.photo.xjxx.app.splash.BzSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push click entry that a vendor channel opens: a message opens the splash; an intent without one does nothing. */
@RunWith(RobolectricTestRunner.class)
public class MfrMessageActivityTest {

    @Test
    public void aClickedMessageOpensTheSplash() {
        // The extra is a JSON string holding a message id and a nested body with the title.
        Intent click = new Intent().putExtra("body", "{\"msg_id\":\"m1\",\"body\":{\"title\":\"新模板上线\"}}");
        MfrMessageActivity a = Robolectric.buildActivity(MfrMessageActivity.class, click).setup().get();
        assertEquals(BzSplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        MfrMessageActivity empty = Robolectric.buildActivity(MfrMessageActivity.class).setup().get();
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertFalse(empty.isFinishing());
    }
}
