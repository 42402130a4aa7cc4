package app.support;

import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;

/**
 * Numbers read from media.
 */
public class NativeNumberParser {

    private NativeNumberParser() {
    }

    /**
     * The length in whole seconds of the video at that address (a web address or a file), 0 when
     * it can't be read. Blocks while the video's header loads.
     */
    public static int getDuration(String videoUrl) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
                retriever.setDataSource(videoUrl, new HashMap<>());
            } else {
                retriever.setDataSource(videoUrl);
            }
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : (int) (Long.parseLong(millis) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                // Nothing is left to free.
            }
        }
    }
}
