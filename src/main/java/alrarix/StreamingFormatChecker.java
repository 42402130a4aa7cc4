/*
 * Tracks the arrival times of images whose image.f() is -1 and logs a warning when five arrive
 * within five seconds. The warning is throttled to once per five seconds.
 */
package alrarix;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import rc.i_2;

public class StreamingFormatChecker {
    private static final rc.d_2 logger = new rc.d_2("StreamingFormatChecker", "");
    /**
     * Sliding window of at most five elapsedRealtime stamps, oldest first.
     */
    private final LinkedList<Long> recentFrameTimes = new LinkedList<>();
    private long lastWarningTimeMs = -1L;

    public StreamingFormatChecker() {
    }

    public void checkInputFormat(@NonNull ee.a_2 image) {
        // Other values leave the window untouched, so they neither trigger nor reset the check.
        if (image.f() == -1) {
            long now = SystemClock.elapsedRealtime();
            this.recentFrameTimes.add(now);
            if (this.recentFrameTimes.size() > 5) {
                this.recentFrameTimes.removeFirst();
            }

            // Stamps 0, 100, 200, 300, 400 warn at 400; the next warning cannot come before 5400,
            // however fast frames keep arriving.
            if (this.recentFrameTimes.size() == 5) {
                long fiveFramesElapsed = now - i_2.g(this.recentFrameTimes.peekFirst()).longValue();
                if (fiveFramesElapsed < 5000L && (this.lastWarningTimeMs == -1L || now - this.lastWarningTimeMs >= TimeUnit.SECONDS.toMillis(5L))) {
                    this.lastWarningTimeMs = now;
                    logger.f("StreamingFormatChecker", "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
                }

            }
        }
    }
}
