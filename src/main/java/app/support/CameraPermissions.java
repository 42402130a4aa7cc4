package app.support;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.bramerel.xjxx.R;

import java.util.List;

import np.dcc.protect.EntryPoint;

/**
 * The single instance is created in the static block right after the stub call, so it exists
 * before any caller can reach getInstance.
 */
public class CameraPermissions {

    private static CameraPermissions instance;

    static {
        EntryPoint.stub(61);
        instance = new CameraPermissions();
    }

    public static native CameraPermissions getInstance();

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

    public native void openCamera(Activity activity, int missingPermissions);

    public native void startCameraIntent(Activity activity, int requestCode);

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

    public native void openCameraFragment(Activity activity, Fragment fragment, int missingPermissions);

    public native void startCameraIntentFragment(Activity activity, Fragment fragment, int requestCode);

    public native Uri createImageUri(Activity activity);

    public native String createImagePath(Activity activity);

}
