/*
 * Process-wide singleton that starts a download of an http or https URL into a directory through
 * DownloadManager. It relays the outcome to a DownloadCallback as percent progress, success with
 * content length, or an error. init() runs DownloadInitializer, and download() also calls
 * DownloadManager's init before each request.
 */
package app.download2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.FileHelper;
import app.support.NativeLog;


import java.io.File;
import java.util.UUID;

import download.DownloadInitializer;
import download.DownloadManager;
import download.DownloadTask;

import listener.DownloadProgressListener;
import listener.UploadResultListener;

public class Downloader {
    public static final String TAG = "c";

    /**
     * The instance is created when getInstance() first touches Holder, and JVM class
     * initialisation makes that happen once.
     */
    private static class Holder {
        private static Downloader INSTANCE = new Downloader();

        static Downloader get() {
            return INSTANCE;
        }
    }

    public static Downloader getInstance() {
        return Holder.get();
    }

    private Downloader() {
        // singleton, use getInstance()
    }

    public void init() {
        DownloadInitializer.init();
    }

    private static void reportProgress(final DownloadCallback callback,
                                       @NonNull DownloadTask task,
                                       long downloadLen,
                                       long contentLength) {
        // if downloadLen or contentLength is minus number, do not notify progress
        if (downloadLen < 0 || contentLength < 0) {
            return;
        }
        try {
            // Progress is computed in whole percent and truncated. For example, 512 of 2048 bytes
            // gives 512*100/2048 = 25.
            int progress = contentLength > 0 ? (int) (downloadLen * 100 / contentLength) : 0;
            if (callback != null) {
                callback.onProgress(progress);
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.onError(new Exception("下载失败"));
            }
            e.printStackTrace();
        }
    }

    /**
     * Returns false with no callback when url or dirPath is empty. Returns false after onError for
     * a URL without an http or https scheme or one containing storage/emulated/. Otherwise it
     * returns true once the request is handed off, and results arrive later through callback.
     */
    public boolean download(String url, String dirPath, final DownloadCallback callback) {
        NativeLog.debug("robin", TAG + " -> joinTask -> url -> " + url + " -> path ->" + dirPath);
        NativeLog.debug(TAG + " -> joinTask -> url -> " + url + " -> path ->" + dirPath);
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dirPath)) {
            return false;
        }

        // The directory is created before the URL checks, so it exists even when the URL is then
        // rejected.
        FileHelper.mkdirs(dirPath);
        // The URL is trimmed before the scheme check, so surrounding whitespace does not cause a
        // rejection.
        url = url.trim();
        if ((!url.startsWith("http://") && !url.startsWith("https://"))) {
            if (callback != null) {
                callback.onError(new Exception("下载失败"));
            }
            return false;
        }
        if (url.contains("storage/emulated/")) {
            if (callback != null) {
                callback.onError(new Exception("下载失败"));
            }
            return false;
        }
        UploadResultListener listener = new UploadResultListener() {
            @Override
            public void onSuccess(@Nullable DownloadTask task, @Nullable File file) {
                NativeLog.debug("robin", TAG + " -> joinTask onDownloadSuccess");
                if (callback != null) {
                    NativeLog.debug("robin", TAG + " -> joinTask onDownloadSuccess 1");
                    // A null task reports a length of 0.
                    callback.onSuccess(task != null ? task.getContentLength() : 0L);
                }
            }

            @Override
            public void onFail(@NonNull DownloadTask task, int resultCode, @NonNull String errMsg) {
                if (callback != null) {
                    callback.onError(new Exception(errMsg));
                }
            }
        };
        DownloadProgressListener downloadListener = (task, readBytes, contentLength) -> reportProgress(callback, task, readBytes, contentLength);

        DownloadManager.getInstance().init();
        DownloadManager.getInstance().download(dirPath, UUID.randomUUID().toString(),
                url, false,
                listener, downloadListener
        );
        return true;
    }
}
