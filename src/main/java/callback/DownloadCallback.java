package callback;

/**
 * Outcome of a media download: a status code and its data (the saved paths, or the error).
 */
public interface DownloadCallback<S, D> {
    void onResult(S status, D[] data);
}
