/*
 * Follows the login screen's user agreement link into the web view. The intent started by the tap
 * is captured and used to build the web view screen, which must show the agreement title and load
 * a URL on the agreement path.
 */
package com.android.photo.xjxx.app.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.photo.xjxx.app.user.login.UserLoginActivity;
import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Taps;

/** The web view of a URL with a title, as the login screen opens the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        Taps.tap(login.findViewById(R.id.tv_user_agreement));
        Intent intent = shadowOf(login).getNextStartedActivity();

        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(login.getString(R.string.user_agreement), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // Robolectric's WebView shadow records the last URL given to loadUrl, so the check needs
        // no network.
        String loaded = shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("/client/h5/user_agreement"));
    }
}
