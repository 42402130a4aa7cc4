// Stand-in for the reporting SDK that the splash starts once the user agrees to the privacy
// policy (not rebuilt): starting it is written to the log; the app's own action log
// (analytics.ActionLogger) keeps the events.
package report;

import android.content.Context;
import android.util.Log;

public class ReportSdk {
    public static void init(Context context) {
        Log.i("ReportSdk", "init " + context.getPackageName());
    }
}
