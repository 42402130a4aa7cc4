/*
 * Runs a local HTTP server that records PUT bodies and security-token headers under /bucket/ and
 * answers 403 to anything else, then drives the OssUploader singleton against it. The upload
 * helper initialises the uploader, starts an upload and runs the main looper until an outcome
 * arrives. It fails if any callback ran off the main thread. The tests check the stored bytes, the
 * token, the final progress and the object URL, and that a wrong bucket or a missing file fails.
 */
package support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import callback.UploadListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/** The listener hears progress and the outcome on the main thread, where its screen works. */
@RunWith(RobolectricTestRunner.class)
public class OssUploaderTest {

    private HttpServer server;
    /**
     * These map request path to body and to token header. They are concurrent maps because the
     * server's handler thread writes them.
     */
    private final Map<String, byte[]> stored = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    @Before
    public void startStorage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if ("PUT".equals(exchange.getRequestMethod()) && path.startsWith("/bucket/")) {
                stored.put(path, exchange.getRequestBody().readAllBytes());
                // String.valueOf turns a missing header into "null", since a ConcurrentHashMap
                // refuses null values.
                tokens.put(path, String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token")));
                // Length -1 means a response with no body.
                exchange.sendResponseHeaders(200, -1);
            } else {
                exchange.sendResponseHeaders(403, -1);
            }
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopStorage() {
        server.stop(0);
    }

    private String upload(String endpoint, String bucket, String path, AtomicInteger lastProgress) throws Exception {
        AtomicReference<String> outcome = new AtomicReference<>();
        AtomicBoolean offMain = new AtomicBoolean();
        OssUploader uploader = OssUploader.getInstance();
        // Only the endpoint, bucket and file path vary; in every call the key is u/photo.jpg and
        // the token is token-1.
        uploader.init(endpoint, "id", "secret", "token-1", bucket, "u/photo.jpg");
        uploader.upload(path, new UploadListener() {
            @Override
            public void onSuccess() {
                heard("ok");
            }

            @Override
            public void onFailure() {
                heard("fail");
            }

            @Override
            public void onProgress(int progress) {
                heardOnMain();
                lastProgress.set(progress);
            }

            private void heard(String result) {
                heardOnMain();
                outcome.set(result);
            }

            private void heardOnMain() {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    offMain.set(true);
                }
            }
        });
        // waitUntil idles the main looper between checks, so callbacks posted to it get to run.
        Backend.waitUntil(() -> outcome.get() != null);
        assertFalse("listener called off the main thread", offMain.get());
        return outcome.get();
    }

    @Test
    public void fileIsPutWhereTheUploadInfoPointsWithItsToken() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // Each byte is its index cut to 8 bits, so the 50,000 bytes repeat 0 to 255 and a
        // misplaced chunk would not match.
        byte[] bytes = new byte[50_000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        Files.write(file.toPath(), bytes);
        AtomicInteger progress = new AtomicInteger(-1);
        String endpoint = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        assertEquals("ok", upload(endpoint, "bucket", file.getPath(), progress));
        assertArrayEquals(bytes, stored.get("/bucket/u/photo.jpg"));
        assertEquals("token-1", tokens.get("/bucket/u/photo.jpg"));
        assertEquals(100, progress.get());
        // With the trailing slash, the object URL is the endpoint plus bucket/key.
        assertEquals(endpoint + "bucket/u/photo.jpg", OssUploader.getInstance().getObjectUrl());
    }

    @Test
    public void refusedOrMissingFilesFail() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        String endpoint = "http://127.0.0.1:" + server.getAddress().getPort();
        // Bucket other gets 403 from the server and must end in fail, as must a path with no file
        // behind it.
        assertEquals("fail", upload(endpoint, "other", file.getPath(), new AtomicInteger()));
        assertEquals("fail", upload(endpoint, "bucket", file.getPath() + ".gone", new AtomicInteger()));
    }
}
