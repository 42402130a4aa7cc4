package download;

import java.io.File;

/**
 * Events of one file download: it starts, then ends with the file or with an error.
 */
public interface DownloadListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable error);
}
