/*
 * Saves one remote media file into the app's download directory behind a loading dialog and
 * reports the outcome through a DownloadCallback. requestPermissionAndDownload is the entry point:
 * it makes sure storage permission is held, then startDownload builds the target path, shows the
 * dialog and hands the transfer to DownloadManager with this object as both result and progress
 * listener. onProgress rewrites the dialog text, onSuccess asks the media scanner to index the
 * file and then runs onSaveComplete, and onFail forwards the message. current and total, set
 * through setDownloadProgress, place this file within a batch so that progress and the closing
 * toast span the whole batch.
 */
package app.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import callback.DownloadCallback;

import util.ClickThrottle;

import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.background.ReplaceBackgroundActivity;
import com.android.photo.xjxx.app.hair.detail.HairDetailActivity;
import com.android.photo.xjxx.app.production.detail.ProductionDetailActivity;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.bramerel.xjxx.R;

import app.support.DeviceIdProvider;
import app.support.GuideLogger;
import app.support.NativeFileReader;
import app.support.NativeLog;


import java.io.File;
import java.util.List;
import java.util.UUID;

import download.DownloadManager;

import download.DownloadTask;

import listener.DownloadProgressListener;
import listener.UploadResultListener;

import com.yanzhenjie.permission.AndPermission;

import com.yanzhenjie.permission.runtime.Permission;

public class DownloadHandler implements UploadResultListener, DownloadProgressListener {

    private String url;
    private Activity activity;
    private LoadingDialog loadingDialog;
    /**
     * Both default to 1, a one-file batch: the file is first and last at once, so progress runs 0
     * to 100 and onSaveComplete closes the dialog.
     */
    private int total = 1;
    private int current = 1;

    /**
     * Receives code 1 with the saved path on success and code 2 with the failure message on
     * failure.
     */
    private DownloadCallback<Integer, String> callback;

    /**
     * A null activity makes showLoadingDialog throw, which is caught, so the download still starts
     * but with no dialog.
     */
    public DownloadHandler(Activity activity, String url, DownloadCallback<Integer, String> callback) {
        this.activity = activity;
        this.url = url;
        this.callback = callback;
    }

    /**
     * A null url does nothing at all, and the callback gets no result.
     */
    private void startDownload() {
        try {
            if (url != null) {
                String filePath = null;
                // keep the source extension so the saved file is recognised as video, gif or image
                if (url.endsWith(".mp4")) {
                    filePath = DeviceIdProvider.getDownloadDir(GlobalApp.getAppContext()) + File.separator + NativeFileReader.toFileName(url) + ".mp4";
                } else if (url.endsWith(".gif")) {
                    filePath = DeviceIdProvider.getDownloadDir(GlobalApp.getAppContext()) + File.separator + NativeFileReader.toFileName(url) + ".gif";
                } else {
                    // Any other url gets .jpg, for example one ending in .png or one with a query
                    // string after .mp4, since only endsWith is checked.
                    filePath = DeviceIdProvider.getDownloadDir(GlobalApp.getAppContext()) + File.separator + NativeFileReader.toFileName(url) + ".jpg";
                }
                NativeLog.debug("DownloadHandler -> download : " + filePath);
                NativeLog.debug("robin", "DownloadHandler -> download : " + url);
                showLoadingDialog();
                DownloadManager.getInstance().init();
                // A new random UUID is the task id on every call, so repeated calls never share a
                // task.
                DownloadManager.getInstance().download(filePath, UUID.randomUUID().toString(), url, true, this, this);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onSaveComplete(String filePath) {
        // only the last file of a batch closes the dialog and shows the result
        if (current == total) {
            dismissLoadingDialog();
            // When ClickThrottle.canClick(500) refuses, only the toast is skipped, and the
            // callback below still runs.
            if (ClickThrottle.canClick(500)) {
                // Detail activities toast against the activity, ReplaceBackgroundActivity shows no
                // toast, and every other case uses the application context.
                if (activity != null && (activity instanceof ProductionDetailActivity || activity instanceof HairDetailActivity)) {
                    GuideLogger.getInstance().showToast(activity, activity.getString(R.string.save_album_success));
                } else if (activity != null && activity instanceof ReplaceBackgroundActivity) {
                    //do nth
                } else {
                    GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getString(R.string.save_album_success));
                }
            }
        }
        // Unlike the dialog and toast, the callback fires for every file in the batch, not only
        // the last.
        if (callback != null) {
            callback.onResult(1, new String[]{filePath});
        }
    }

    private void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The granted permission list is ignored, and denial never reaches this method, so it starts
     * nothing.
     */
    private void onPermissionGranted(List result) {
        startDownload();
    }

    /**
     * Sends two scan broadcasts for the same path, one with a file Uri built from a File and one
     * parsed from the raw string; a null context sends none.
     */
    public static void scanMediaFile(Context context, String filePath) {
        if (context != null) {
            try {
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(filePath)));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing until a dialog exists, either created by showLoadingDialog or supplied through
     * setLoadingDialog.
     */
    private void updateProgressText(String content) {
        try {
            if (loadingDialog != null) {
                loadingDialog.setMessage(content);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is created lazily with the save_album text and then reused, so a dialog given
     * through setLoadingDialog is never replaced.
     */
    private void showLoadingDialog() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity, activity.getString(R.string.save_album));
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The scan broadcasts go out before onSaveComplete, so they are sent before the callback
     * learns the path.
     */
    @Override
    public void onSuccess(DownloadTask downloadTask, File file) {
        NativeLog.debug("DownloadHandler -> onDownloadSuccess : " + file.getAbsolutePath());
        NativeLog.debug("robin", "DownloadHandler -> onDownloadSuccess : " + file.getAbsolutePath());
        DownloadHandler.scanMediaFile(activity, file.getAbsolutePath());
        onSaveComplete(file.getAbsolutePath());
    }

    /**
     * The dialog closes on any failure, whatever the file's place in the batch, and the callback
     * is told first.
     */
    @Override
    public void onFail(DownloadTask downloadTask, int i, String message) {
        NativeLog.debug("DownloadHandler -> onDownloadFail : " + message);
        if (callback != null) {
            callback.onResult(2, new String[]{message});
        }
        dismissLoadingDialog();
    }

    @Override
    public void onProgress(DownloadTask downloadTask, long progress, long max) {
        // overall percentage across the whole batch of files
        int percent = (int) ((current - 1 + (float) progress / max) / total * 100);
        // With current 2, total 4 and 50 of 100 bytes, (1 + 0.5) / 4 * 100 = 37.5, cast to 37.
        // Reaching 100 leaves the last text shown. If max is 0, the quotient is not finite: the
        // int cast turns infinity into Integer.MAX_VALUE, which is skipped, and NaN into 0.
        if (percent < 100) {
            // The format string takes only the number, and the percent sign is appended outside
            // it.
            String progressText = String.format(GlobalApp.getAppContext().getString(R.string.save_album_progress), percent) + "%";
            updateProgressText(progressText);
        }
    }

    /**
     * With STORAGE already granted the download starts at once; otherwise the runtime request
     * starts it only through onPermissionGranted.
     */
    public void requestPermissionAndDownload() {
        try {
            if (AndPermission.hasPermissions(activity, Permission.Group.STORAGE)) {
                startDownload();
            } else {
                AndPermission.with(activity).runtime().permission(Permission.Group.STORAGE).onGranted(this::onPermissionGranted).start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Call before requestPermissionAndDownload. current is 1-based and must equal total on the
     * last file, or no file closes the dialog on success.
     */
    public void setDownloadProgress(int current, int total) {
        this.current = current;
        this.total = total;
    }

    /**
     * Replaces the lazily created dialog, so several handlers in one batch can share a single
     * dialog.
     */
    public void setLoadingDialog(@NonNull LoadingDialog dialog) {
        loadingDialog = dialog;
    }

}
