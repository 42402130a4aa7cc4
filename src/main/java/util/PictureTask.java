package util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.support.NativeLog;

/**
 * Writes one captured camera frame to a JPEG file off the main thread, then hands the file's path
 * (null when writing failed) to the listener on the main thread.
 */
public class PictureTask extends AsyncTask<Bitmap, Void, String> {
    public interface OnPictureSavedListener {
        void onSaved(String path);
    }

    private final File file;
    private final OnPictureSavedListener listener;

    public PictureTask(android.content.Context context, File file, OnPictureSavedListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Bitmap... bitmaps) {
        if (bitmaps.length == 0 || bitmaps[0] == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            NativeLog.debug("PictureTask", "save failed: " + e.getMessage());
            return null;
        } finally {
            bitmaps[0].recycle();
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (listener != null) {
            listener.onSaved(path);
        }
    }
}
