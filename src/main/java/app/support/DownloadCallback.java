package app.support;

import java.io.File;

import callback.ResultCallback;
import download.DownloadListener;

import np.dcc.protect.EntryPoint;

/**
 * Both references are final and fixed at construction, so every event method works with the same
 * downloader and callback.
 */
class DownloadCallback implements DownloadListener {

    final FileDownloader downloader;
    final ResultCallback callback;

    static {
        EntryPoint.stub(37);
    }

    DownloadCallback(FileDownloader downloader, ResultCallback callback) {
        this.downloader = downloader;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        NativeLog.debug(FileDownloader.getTag(), "download start");
    }

    @Override
    public void onSuccess(File file) {
        if (callback != null) {
            callback.onSuccess(file.getAbsolutePath());
        }
    }

    @Override
    public void onError(Throwable error) {
        NativeLog.error(FileDownloader.getTag(), "download failed", error);
        if (callback != null) {
            callback.onError(error.getMessage());
        }
    }
}
