/*
 * Exercises density conversion, sampled bitmap decoding and the downloader that prepares a path
 * for use. Tests run at xxhdpi with a paused main looper, so callbacks the downloader posts to the
 * main thread only run when prepare idles it. Prepare then returns whatever the callback
 * delivered, with "error" standing for onError.
 */
package app.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.android.photo.xjxx.app.GlobalApp;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import callback.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = GlobalApp.class, qualifiers = "xxhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class ScreenAndFilesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sizesConvertAtTheScreenDensity() {
        // xxhdpi is density 3, so 10dp gives 30px. For 1.5dp the result is 4.5, and the expected 5
        // shows it is rounded rather than truncated; 30px gives back 10dp.
        assertEquals(30, ScreenMetrics.dpToPx(10f));
        assertEquals(5, ScreenMetrics.dpToPx(1.5f));
        assertEquals(10, ScreenMetrics.pxToDp(30f));
    }

    private File photo(int width, int height) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        // Writes a blank bitmap of the given size to a new temp file as a JPEG at quality 90.
        NativeBitmapUtil.saveBitmap(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), file.getPath(), 90);
        return file;
    }

    @Test
    public void photosDecodeAtTheSmallestReductionThatCoversTheCell() throws Exception {
        File file = photo(800, 600);
        // An 800x600 photo for a 200x150 cell decodes at a quarter, exactly the cell. For 300x300
        // a quarter (200x150) would fall short, so half (400x300) is expected.
        Bitmap quarter = NativeBitmapUtil.loadScaledBitmap(file.getPath(), 200, 150);
        assertEquals(200, quarter.getWidth());
        Bitmap half = NativeBitmapUtil.loadScaledBitmap(file.getPath(), 300, 300);
        assertEquals(400, half.getWidth());
        assertEquals(300, half.getHeight());
        // A path with no file behind it counts as invalid.
        assertTrue(NativeBitmapUtil.isInvalidImage(file.getPath() + ".gone"));
    }

    private String prepare(String path) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        FileDownloader.getInstance().download(context, path, new ResultCallback<String>() {
            @Override
            public void onSuccess(String local) {
                result.set(local);
            }

            @Override
            public void onError(String message) {
                result.set("error");
            }
        });
        // Polls up to 200 rounds of 20 ms, about four seconds, idling the main looper each time so
        // posted callbacks can run. A null result after that means neither callback fired.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void uploadsGetALargePhotoScaledDownAndAWebFileFetched() throws Exception {
        // A 2400x1200 photo is expected back scaled to 1920x960, keeping its 2:1 shape. Decoding
        // bounds only reads the size without loading pixels.
        String local = prepare(photo(2400, 1200).getPath());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(local, bounds);
        assertEquals(1920, bounds.outWidth);
        assertEquals(960, bounds.outHeight);
        assertEquals("error", prepare("/nowhere/photo.jpg"));

        byte[] body = "image bytes".getBytes();
        // Port 0 lets the system choose a free port, which getAddress reads back for the URL. The
        // finally block stops the server even when an assertion fails.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.jpg", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String fetched = prepare("http://127.0.0.1:" + server.getAddress().getPort() + "/p.jpg");
            assertArrayEquals(body, Files.readAllBytes(new File(fetched).toPath()));
        } finally {
            server.stop(0);
        }
    }
}
