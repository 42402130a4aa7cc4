/*
 * Works as a process-wide singleton: init stores the target and credentials, and each later upload
 * reads them at call time to build one OkHttp PUT. A following init therefore does not alter a
 * request already enqueued. The body posts percent steps while streaming, and the callback posts
 * the final 100 and the outcome.
 */
package support;

import java.io.File;
import java.io.IOException;

import android.os.Handler;
import android.os.Looper;

import callback.UploadListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads a file to the object storage that the server's upload info names: init takes that
 * info, upload sends the file as PUT {endpoint}/{bucketName}/{objectName} with the security
 * token in x-oss-security-token. The listener hears progress (0-100) and the outcome on the
 * main thread.
 */
public class OssUploader {

    private static final OssUploader INSTANCE = new OssUploader();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Every listener call made from OkHttp's threads is posted through this main-looper handler.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client = new OkHttpClient();
    private String endpoint;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String bucketName;
    private String objectName;

    private OssUploader() {
    }

    public static OssUploader getInstance() {
        return INSTANCE;
    }

    public void init(String endpoint, String accessKeyId, String accessKeySecret, String securityToken,
                     String bucketName, String objectName) {
        this.endpoint = endpoint;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.bucketName = bucketName;
        this.objectName = objectName;
    }

    /**
     * The address the uploaded file is stored and served at.
     */
    public String getObjectUrl() {
        // Trailing slashes are dropped and https is prepended when no scheme is present. For
        // example, endpoint "host/" with bucket "b" and object "o" gives the https scheme, then
        // host, then "/b/o". A null endpoint becomes an empty base, but upload rejects that case
        // before calling here.
        String base = endpoint == null ? "" : endpoint.replaceAll("/+$", "");
        if (!base.contains("://")) {
            base = "https://" + base;
        }
        return base + "/" + bucketName + "/" + objectName;
    }

    public void upload(String path, UploadListener listener) {
        File file = path == null ? null : new File(path);
        // A missing file, a directory path or an unset target fails at once. In this case
        // onFailure runs on the caller's thread rather than being posted to the main thread.
        if (file == null || !file.isFile() || endpoint == null || bucketName == null || objectName == null) {
            listener.onFailure();
            return;
        }
        Request.Builder request = new Request.Builder().url(getObjectUrl()).put(new ProgressBody(file, listener));
        if (securityToken != null) {
            request.header("x-oss-security-token", securityToken);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(listener::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing frees the connection without reading the body; the status code stays
                // readable after closing.
                response.close();
                MAIN.post(() -> {
                    if (response.isSuccessful()) {
                        // ProgressBody stops short of 100, so 100 is reported only here, just
                        // before success.
                        listener.onProgress(100);
                        listener.onSuccess();
                    } else {
                        listener.onFailure();
                    }
                });
            }
        });
    }

    /**
     * The file's bytes, telling the listener each percent step as they go out.
     */
    private static final class ProgressBody extends RequestBody {

        private final File file;
        private final UploadListener listener;

        ProgressBody(File file, UploadListener listener) {
            this.file = file;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // At least 1, so an empty file divides by 1 instead of zero.
            long total = Math.max(1, file.length());
            long sent = 0;
            int percent = -1;
            try (Source source = Okio.source(file)) {
                long read;
                // Reads up to 8192 bytes straight into the sink's buffer, then flushes so the
                // chunk is sent before the next read.
                while ((read = source.read(sink.buffer(), 8192)) != -1) {
                    sink.flush();
                    sent += read;
                    // Example: a 20000-byte file read in 8192-byte chunks gives 8192*100/20000 =
                    // 40, then 81, then 100, and the check below skips the 100.
                    int now = (int) (sent * 100 / total);
                    // Only changed values below 100 are posted, which leaves 100 to the response
                    // callback.
                    if (now != percent && now < 100) {
                        percent = now;
                        MAIN.post(() -> listener.onProgress(now));
                    }
                }
            }
        }
    }
}
