/*
 * Stores two FAQ tabs in preferences as comma-separated name|type pairs, opens the FAQ screen and
 * idles the main looper so the first page's web view has loaded. The first tab's type is 1, so the
 * loaded URL must hold the faq_v2 path and &type=1&.
 */
package com.android.photo.xjxx.app.question;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.bramerel.xjxx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.support.PrefsStore;

/** The FAQ pages: one tab per stored "name|type" entry, each page the FAQ of its type. */
@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    @Test
    public void theFirstTabLoadsTheFaqOfItsType() {
        // Stored before the activity is built, so the screen finds the tabs when it sets up.
        PrefsStore.getInstance().putString("sp_faq_tabs", "常见问题|1,会员服务|4");
        FaqActivity a = Robolectric.buildActivity(FaqActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FaqFragment page = (FaqFragment) a.getSupportFragmentManager().getFragments().get(0);
        String url = shadowOf((WebView) page.getView().findViewById(R.id.wv_web)).getLastLoadedUrl();
        // The URL is passed as the failure message, so a wrong load shows what was loaded.
        assertTrue(url, url.contains("/client/h5/faq_v2") && url.contains("&type=1&"));
    }
}
