/*
 * Checks a shared preferences store together with a helper whose answers the test expects to
 * follow it. Absent keys give defaults, the "verified" and "is_vip" booleans flip the helper's
 * mode and VIP answers, and a user is stored as an object and read back, including through the
 * helper's uid.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.util.OaidHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsRulesTest {

    private final PrefsStore prefs = PrefsStore.getInstance();

    @Before
    public void openPrefs() {
        prefs.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void reviewFlagDecidesFreeAndChargeModes() {
        OaidHelper helper = OaidHelper.getInstance();
        assertTrue(helper.isChargeMode());
        assertTrue(helper.isReleased());
        assertFalse(helper.isFreeMode());
        prefs.putBoolean("verified", true);
        assertFalse(helper.isChargeMode());
        assertFalse(helper.isReleased());
        assertTrue(helper.isFreeMode());
        assertFalse(helper.isVip());
        prefs.putBoolean("is_vip", true);
        assertTrue(helper.isVip());
    }

    @Test
    public void storedUserIsReadBackAndAnUnreadableOneIsNone() {
        assertNull(prefs.getObject("user", User.class));
        assertEquals("", OaidHelper.getInstance().getUid());
        // Malformed JSON stored under the key must read back as null rather than throw.
        prefs.putString("user", "{broken");
        assertNull(prefs.getObject("user", User.class));
        User user = new User();
        user.setId("u-7");
        prefs.putObject("user", user);
        assertEquals("u-7", ((User) prefs.getObject("user", User.class)).getId());
        assertEquals("u-7", OaidHelper.getInstance().getUid());
        // Storing null removes the key. The lines below show that a missing int reads -1 and a
        // missing string reads an empty string.
        prefs.putObject("user", null);
        assertFalse(prefs.contains("user"));
        assertEquals(-1, prefs.getInt("start_times"));
        assertEquals("", prefs.getString("temp_mobile"));
    }
}
