/*
 * Makes sure a resource bundle for a URL is unpacked into a directory, then calls the OaidListener
 * with an empty result. startDownloadOrJump treats an existing "json" entry as already unpacked
 * and reports after 200 ms. Otherwise it shows a loading dialog and either unzips a zip already on
 * disk or downloads one, with this object as both result and progress listener. After a successful
 * unzip the dialog is dismissed, the listener is called and the zip is deleted; a failed unzip
 * deletes the zip and retries the download once.
 */
package app.download2;

import android.app.Activity;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.AppExecutors;
import app.support.FileHelper;
import app.support.NativeFileReader;
import app.support.NativeLog;
import app.support.StringHelper;

import callback.OaidListener;

import com.android.photo.xjxx.widget.LoadingDialog;

import download.DownloadManager;
import download.DownloadTask;

import listener.DownloadProgressListener;
import listener.UploadResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ResourceDownloadTask implements UploadResultListener, DownloadProgressListener {
    public static final String TAG = "j";
    private LoadingDialog dialog;
    private Activity activity;
    private String dirPath;
    private String url;

    private OaidListener<String> callback;
    private String progressText;
    /**
     * Allows a single retry, because retryDownload clears it before restarting.
     */
    private boolean needsDownload = true;


    public ResourceDownloadTask(Activity activity, OaidListener<String> callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Used on the already-unpacked path, where no dialog was shown.
     */
    private void onJumpReady() {
        if (callback != null) {
            callback.onResult("");
        }
    }

    private void unzipAndContinue(String filePath, String dirPath) {
        unzip(filePath, dirPath);
    }

    private void onDownloadedFile(File file) {
        unzip(file.getAbsolutePath(), dirPath);
    }

    /**
     * The callback fires before the zip is deleted; the extracted files stay in dirPath.
     */
    private void onUnzipFinished(String filePath) {
        dismissDialog();
        if (callback != null) {
            callback.onResult("");
        }
        FileHelper.delete(filePath);
    }

    /**
     * After the one retry, further unzip failures only dismiss the dialog and stop.
     */
    private void retryDownload(String dirPath) {
        dismissDialog();
        if (needsDownload) {
            needsDownload = false;
            startDownloadOrJump(url, dirPath);
        }
    }

    private void updateDialogMessage(String message) {
        try {
            if (dialog != null) {
                dialog.setMessage(message);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(@Nullable DownloadTask task, @Nullable File file) {
        // Unzipping runs through AppExecutors.execute rather than on the listener's calling
        // thread.
        AppExecutors.execute(() -> onDownloadedFile(file));
    }

    @Override
    public void onFail(@NonNull DownloadTask task, int i, @NonNull String s) {
        // Only the dialog is dismissed, on the main thread; the callback is not called on failure.
        AppExecutors.runOnMain(this::dismissDialog);
    }

    @Override
    public void onProgress(@Nullable DownloadTask task, long downloadLen, long contentLen) {
        float f = ((float) downloadLen);
        // For example, 300 of 1200 bytes gives 300 / 1200 * 100 = 25.0, which is cast to 25;
        // values of 100 or more leave the message unchanged.
        int downloadProgress = (int) (f / ((float) contentLen) * 100);
        if (downloadProgress < 100) {
            progressText = String.format("资源下载中%d", downloadProgress) + "%";
            updateDialogMessage(progressText);
        }
    }

    private void showDialog() {
        try {
            dialog = new LoadingDialog(activity, "资源下载中...");
            dialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts each entry under dirPath through a 1 MiB buffer and, on success, schedules
     * onUnzipFinished after 20 ms. Any exception deletes the zip and schedules retryDownload after
     * 100 ms. Empty arguments return with no callback.
     */
    private void unzip(final String filePath, String dirPath) {
        try {
            if (StringHelper.isEmpty(filePath) || StringHelper.isEmpty(dirPath)) {
                return;
            }
            long startTime = SystemClock.elapsedRealtime();

            ZipFile zipFile = new ZipFile(filePath);
            Enumeration<? extends ZipEntry> entryEnumeration = zipFile.entries();
            ZipEntry zipEntry;
            try {
                while (entryEnumeration.hasMoreElements()) {
                    zipEntry = entryEnumeration.nextElement();
                    // skip entries that point outside the target directory
                    NativeLog.debug("robin", "name -> " + zipEntry.getName());
                    if (zipEntry.getName().contains("../")) {
                        continue;
                    }

                    // The target is dirPath joined with the entry name, so the folder structure
                    // inside the zip is kept.
                    File file = new File(dirPath, zipEntry.getName());
                    if (zipEntry.isDirectory()) {//检测类型是目录
                        if (!file.exists()) {//新建目录
                            file.mkdirs();
                        }
                    } else {
                        // create file
                        file.getParentFile().mkdirs();
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        // start to unzip and write to file
                        try (ReadableByteChannel readChannel = Channels.newChannel(zipFile.getInputStream(zipEntry));
                             FileOutputStream outputStream = new FileOutputStream(file)) {
                            FileChannel writeChannel = outputStream.getChannel();
                            ByteBuffer byteBuffer = ByteBuffer.allocate(1024 * 1024);
                            // flip switches the buffer from filling to draining and clear resets
                            // it; without them the next read would find no space.
                            while (readChannel.read(byteBuffer) != -1) {
                                byteBuffer.flip();
                                writeChannel.write(byteBuffer);
                                byteBuffer.clear();
                            }
                        }
                    }
                }
            } finally {
                // Closing and the timing log run in finally, so the zip is closed even when an
                // entry fails.
                zipFile.close();
                long endTime = SystemClock.elapsedRealtime();
                NativeLog.debug(TAG, "unZipFile -> timeSpan: " + (endTime - startTime) + "ms");
            }
            AppExecutors.runDelayed(() -> onUnzipFinished(filePath), 20);

        } catch (Throwable e) {
            e.printStackTrace();
            FileHelper.delete(filePath);
            AppExecutors.runDelayed(() -> retryDownload(dirPath), 100);
        }
    }

    /**
     * url and dirPath are kept in fields because the retry path reuses them; an empty url returns
     * without any action or callback.
     */
    public void startDownloadOrJump(String url, String dirPath) {
        if (StringHelper.isNotEmpty(url)) {
            this.url = url;
        } else {
            return;
        }
        if (!FileHelper.exists(dirPath)) {
            FileHelper.mkdirs(dirPath);
        }
        this.dirPath = dirPath;
        NativeLog.debug("robin", " -> downloadOrJump : " + dirPath);
        // A json entry in dirPath marks the bundle as already unpacked.
        if (FileHelper.exists(dirPath + File.separator + "json")) {
            NativeLog.debug("robin", " -> downloadOrJump : jump");
            AppExecutors.runDelayed(this::onJumpReady, 200);
        } else {
            showDialog();
            // The zip path is derived from the URL through NativeFileReader.toFileName, so a zip
            // already at that path is unzipped instead of downloaded again.
            String file = dirPath + File.separator + NativeFileReader.toFileName(url) + ".zip";
            if (FileHelper.exists(file)) {
                // start to unzip
                AppExecutors.runOnMain(() -> unzipAndContinue(file, dirPath));
            } else {
                // start to download
                DownloadManager.getInstance().init();
                // Progress and results return to this object's onProgress, onSuccess and onFail.
                DownloadManager.getInstance().download(file, StringHelper.generateId(), url, false, this, this);
            }
        }
    }
}
