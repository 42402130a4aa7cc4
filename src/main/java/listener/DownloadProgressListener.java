package listener;

import download.DownloadTask;

/**
 * Bytes read so far and the total length (-1 when the server sends none) of one DownloadTask.
 */
public interface DownloadProgressListener {
    void onProgress(DownloadTask task, long current, long total);
}
