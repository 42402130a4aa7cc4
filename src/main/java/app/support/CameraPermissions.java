package app.support;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import androidx.fragment.app.Fragment;

import com.bramerel.xjxx.R;

import java.io.File;
import java.util.List;

import np.dcc.protect.EntryPoint;

import com.yanzhenjie.permission.AndPermission;

/**
 * The single instance is created in the static block right after the stub call, so it exists
 * before any caller can reach getInstance.
 */
public class CameraPermissions {

    private static CameraPermissions instance;
    /**
     * Where the last camera shot was asked to be written.
     */
    private String photoPath;

    static {
        EntryPoint.stub(61);
        instance = new CameraPermissions();
    }

    public static CameraPermissions getInstance() {
        return instance;
    }

    /**
     * This and requestCameraPermissionAlt end in the same R.string.camera_permission toast, so
     * changing that string changes both.
     */
    public static void requestCameraPermission(Activity activity, List<String> permissions) {
        showCameraPermission(activity, permissions);
    }

    public static void requestCameraPermissionAlt(Activity activity, List<String> permissions) {
        showCameraPermissionAlt(activity, permissions);
    }

    /**
     * Static wrapper with an explicit receiver: a null self throws NullPointerException before any
     * camera work starts.
     */
    public static void requestCameraForResult(CameraPermissions self, Activity activity, int requestCode, List<String> permissions) {
        self.requestCameraPermissionWithCode(activity, requestCode, permissions);
    }

    /**
     * The requestCode is handed on unchanged, together with the fragment.
     */
    public static void requestCameraWithFragment(CameraPermissions self, Activity activity, Fragment fragment, int requestCode, List<String> permissions) {
        self.requestCameraPermissionFragment(activity, fragment, requestCode, permissions);
    }

    public void openCamera(Activity activity, int missingPermissions) {
        if (AndPermission.hasPermissions(activity, Manifest.permission.CAMERA)) {
            startCameraIntent(activity, missingPermissions);
            return;
        }
        AndPermission.with(activity).runtime().permission(Manifest.permission.CAMERA)
            .onGranted(permissions -> requestCameraForResult(this, activity, missingPermissions, permissions))
            .onDenied(permissions -> requestCameraPermission(activity, permissions))
            .start();
    }

    public void startCameraIntent(Activity activity, int requestCode) {
        Uri uri = createImageUri(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    private void requestCameraPermissionWithCode(Activity activity, int requestCode, List<String> permissions) {
        startCameraIntent(activity, requestCode);
    }

    private static void showCameraPermission(Activity activity, List<String> permissions) {
        // The activity must be non-null, since getString is called on it here.
        GuideLogger.getInstance().showToast(activity.getString(R.string.camera_permission));
    }

    private static void showCameraPermissionAlt(Activity activity, List<String> permissions) {
        GuideLogger.getInstance().showToast(activity.getString(R.string.camera_permission));
    }

    private void requestCameraPermissionFragment(Activity activity, Fragment fragment, int requestCode, List<String> permissions) {
        startCameraIntentFragment(activity, fragment, requestCode);
    }

    public void openCameraFragment(Activity activity, Fragment fragment, int missingPermissions) {
        if (AndPermission.hasPermissions(activity, Manifest.permission.CAMERA)) {
            startCameraIntentFragment(activity, fragment, missingPermissions);
            return;
        }
        AndPermission.with(activity).runtime().permission(Manifest.permission.CAMERA)
            .onGranted(permissions -> requestCameraWithFragment(this, activity, fragment, missingPermissions, permissions))
            .onDenied(permissions -> requestCameraPermissionAlt(activity, permissions))
            .start();
    }

    public void startCameraIntentFragment(Activity activity, Fragment fragment, int requestCode) {
        Uri uri = createImageUri(activity);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, requestCode);
    }

    public Uri createImageUri(Activity activity) {
        File file = new File(createImagePath(activity));
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }

    public String createImagePath(Activity activity) {
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "camera");
        dir.mkdirs();
        photoPath = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        return photoPath;
    }


    /**
     * The file of the last shot that the camera was started for, read in onActivityResult.
     */
    public String getPhotoPath(Activity activity) {
        return photoPath;
    }
}
