package download;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import listener.DownloadProgressListener;
import listener.UploadResultListener;

/** One download: its tag, address, target file and the listeners its task reports to. */
public class ImageProcessor {
    private final String tag;
    private final String url;
    private final File file;
    private final UploadResultListener listener;
    private final DownloadProgressListener progressListener;

    public ImageProcessor(String tag, String url, File file, UploadResultListener listener, DownloadProgressListener progressListener) {
        this.tag = tag;
        this.url = url;
        this.file = file;
        this.listener = listener;
        this.progressListener = progressListener;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public UploadResultListener getListener() {
        return listener;
    }

    public DownloadProgressListener getProgressListener() {
        return progressListener;
    }

    /** No caller waits for a download to end, so a download carries no latch. */
    public CountDownLatch getLatch() {
        return null;
    }
}
