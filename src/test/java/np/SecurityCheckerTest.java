package np;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecurityCheckerTest {

    @Test
    public void theAppUnderItsOwnIdPassesAndAForeignPackageIsRefused() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(SecurityChecker.verify(app));
        assertTrue(_u30e._̍(app));
        Context foreign = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.repack";
            }
        };
        assertFalse(SecurityChecker.check(foreign));
        assertFalse(security.SecurityChecker.isSafe(foreign));
        assertFalse(guard.SecurityChecker.check(null));
    }
}
