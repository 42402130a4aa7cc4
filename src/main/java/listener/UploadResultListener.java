package listener;

import java.io.File;

import download.DownloadTask;

/**
 * Outcome of one DownloadTask: the saved file, or an error code and message.
 */
public interface UploadResultListener {
    void onSuccess(DownloadTask task, File file);

    void onFail(DownloadTask task, int code, String message);
}
