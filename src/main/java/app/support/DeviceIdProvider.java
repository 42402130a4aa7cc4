package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.util.OaidHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import np.dcc.protect.EntryPoint;

/**
 * The class declares no fields, so each call stands alone.
 */
public class DeviceIdProvider {

    static {
        EntryPoint.stub(46);
    }

    /**
     * Context-taking lookups need a non-null Context. The resId methods take none.
     */
    public static String getDeviceId(Context context) {
        String androidId = getAndroidId(context);
        return androidId.isEmpty() ? getUniqueId(context) : hash(androidId);
    }

    public static String getUniqueId(Context context) {
        String id = PrefsStore.getInstance().getString("unique_device_id");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            PrefsStore.getInstance().putString("unique_device_id", id);
        }
        return id;
    }

    public static String getSerial(Context context) {
        return Build.UNKNOWN;
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOaid(Context context) {
        return OaidHelper.getInstance().getOaid();
    }

    public static String getMacAddress(Context context) {
        // Android hands apps no hardware address; this is the value it reports instead.
        return "02:00:00:00:00:00";
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getResourceString(int resId) {
        return GlobalApp.getAppContext().getString(resId);
    }

    public static String encrypt(String input) {
        return digest("SHA-256", input);
    }

    public static String getStringValue(int resId) {
        return getResourceString(resId);
    }

    public static String hash(String input) {
        return digest("MD5", input);
    }

    private static String digest(String algorithm, String input) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(String.valueOf(input).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's folders. Each getter creates its folder and returns its path. Private files stay
     * under the app's storage; what the user saves goes to the shared Pictures folder.
     */
    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    private static File filesRoot(Context context) {
        File root = context.getExternalFilesDir(null);
        return root != null ? root : context.getFilesDir();
    }

    public static String getCachePath(Context context) {
        return dir(FileHelper.getCacheDir(context), "cache");
    }

    public static String getCachePath(String name) {
        return dir(new File(getCachePath(GlobalApp.getAppContext())), name);
    }

    public static String getTempDir(Context context) {
        return dir(FileHelper.getCacheDir(context), "temp");
    }

    public static String getDownloadDir(Context context) {
        return dir(filesRoot(context), "download");
    }

    public static String getPhotoDir(Context context) {
        return dir(filesRoot(context), "photo");
    }

    public static String getSaveDir(Context context) {
        return dir(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "xjxx");
    }

    public static String getStylePath(int styleId) {
        return dir(new File(filesRoot(GlobalApp.getAppContext()), "style"), String.valueOf(styleId));
    }

    public static String getTemplateDir(int templateId) {
        return dir(new File(filesRoot(GlobalApp.getAppContext()), "template"), String.valueOf(templateId));
    }
}
