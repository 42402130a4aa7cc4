/*
 * Builds the about screen on its own and checks that its version line reads 版本 followed by dotted
 * numbers, such as 版本 1.2.3.
 */
package com.android.photo.xjxx.app.about;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About us, opened from the main screen's drawer: the app's name and its version. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void showsTheAppsVersion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class);
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        String shown = ((TextView) a.findViewById(R.id.tv_version)).getText().toString();
        // Passing the shown text as the assertion message puts the actual version line into any
        // failure output.
        assertTrue(shown, shown.matches("版本 \\d+(\\.\\d+)*"));
    }
}
