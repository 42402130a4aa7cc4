/*
 * Receives a download's percent progress, its content length on success, or an error.
 */
package app.download2;

public interface DownloadCallback {
    void onProgress(int progress); // 0-100
    void onSuccess(long contentLength);
    void onError(Exception error);
}
