/*
 * Fakes the device's media store for tests. photos() writes one solid-colour JPEG per album name
 * into the app cache and records a row for each in the shared static list. It then registers this
 * provider under the media store authority and grants storage read and write permissions. From
 * then on, any query through the content resolver returns those rows, whatever its URI, selection
 * or sort order, while inserts, updates and deletes change nothing.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's photos as the media store lists them (newest first), each a small JPEG of its own
 * colour in an album, with storage access granted.
 */
public final class Gallery extends ContentProvider {
    private static final List<Object[]> ROWS = new ArrayList<>();

    /** Puts photos on the device: album names, one photo each; returns their paths, newest first. */
    public static List<String> photos(String... albums) throws IOException {
        // The list is static and outlives a test, so each call replaces the photos of the call
        // before rather than adding to them.
        ROWS.clear();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < albums.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
            // Each photo gets its own opaque colour: the second one (i = 1) is 0x3355AA * 2 =
            // 0x66AB54, ORed to 0xFF66AB54.
            bitmap.eraseColor(0xFF000000 | (0x3355AA * (i + 1)));
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
            // Photos with the same album name carry the same hash value. The nine values must line
            // up with the projection the caller passes, since MatrixCursor rejects a row of
            // another length.
            ROWS.add(new Object[]{i + 1, file.getName(), file.getPath(), 0, albums[i].hashCode(), albums[i], 0, file.length(), "image/jpeg"});
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return paths;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (Object[] row : ROWS) {
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
