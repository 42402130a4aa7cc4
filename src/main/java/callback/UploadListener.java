package callback;

/**
 * Progress (0-100) and outcome of one file upload.
 */
public interface UploadListener {
    void onSuccess();

    void onFailure();

    void onProgress(int progress);
}
