/*
 * Runs ResourceDownloadTask against the test backend in three cases. A fresh folder gets the zip
 * downloaded, unpacked and removed. A folder already holding a json folder is reported done
 * without a fetch. A zip already in place, under the name derived from its URL, is unpacked even
 * though it has no directory entries. Each task reports through the results list, which the helper
 * polls.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bramerel.xjxx.R;

import app.support.NativeFileReader;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Backend;

/** The resource download: a zip fetched through the download queue and unpacked; resources already there. */
@RunWith(RobolectricTestRunner.class)
public class ResourceDownloadTaskTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * A real activity supplies the files directory and the server URL string resource.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<String> results = new ArrayList<>();

    /**
     * Each poll idles the main looper by 50 ms, so callbacks and short delays posted by the task
     * get to run before the results list is checked.
     */
    private void waitForResult() {
        Backend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return !results.isEmpty();
        });
    }

    @Test
    public void downloadsAndUnpacksTheZip() {
        File dir = new File(activity.getFilesDir(), "template_1");
        new ResourceDownloadTask(activity, results::add)
                .startDownloadOrJump(activity.getString(R.string.server_url) + "files/template/1.zip", dir.getPath());
        waitForResult();
        String[] files = dir.list();
        // Three entries are expected from the backend's zip, and none of them is the archive, so
        // the zip is deleted after unpacking.
        assertEquals(3, files.length);
        for (String name : files) {
            assertFalse(name.endsWith(".zip"));
        }
    }

    @Test
    public void unpackedResourcesAreNotFetchedAgain() throws Exception {
        File dir = new File(activity.getFilesDir(), "template_2");
        // An existing json folder makes the task treat the resources as already present.
        assertTrue(new File(dir, "json").mkdirs());
        new ResourceDownloadTask(activity, results::add).startDownloadOrJump(activity.getString(R.string.server_url) + "files/template/2.zip", dir.getPath());
        waitForResult();
        // Only the json folder remains, so nothing was downloaded or unpacked.
        assertEquals(1, dir.list().length);
    }

    @Test
    public void aZipWithoutFolderEntriesUnpacksIntoItsFolders() throws Exception {
        File dir = new File(activity.getFilesDir(), "template_3");
        assertTrue(dir.mkdirs());
        String url = activity.getString(R.string.server_url) + "files/template/3.zip";
        // The zip is written under the file name the task derives from the URL, so the task finds
        // it already in place.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir, NativeFileReader.toFileName(url) + ".zip")))) {
            // The zip has only a file entry and no img/ directory entry, so unpacking has to
            // create the parent folder itself.
            zip.putNextEntry(new ZipEntry("img/a.png"));
            zip.write(new byte[]{1, 2, 3});
        }
        new ResourceDownloadTask(activity, results::add).startDownloadOrJump(url, dir.getPath());
        waitForResult();
        // Three bytes were written, and the unpacked file must hold the same three.
        assertEquals(3, new File(dir, "img/a.png").length());
    }
}
