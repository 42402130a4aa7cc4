package analytics;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.GlobalApp;
import com.google.gson.Gson;

import app.api.PhotoApi;
import app.support.NativeLog;

import callback.UploadListener;

import io.reactivex.schedulers.Schedulers;

import support.OssUploader;

/**
 * The app's record of what the user does: each UserActionLogSaveReq (event path, properties,
 * time) is written to the log as JSON under the tag "action_log". Also uploads the user's own
 * pictures and hands back where they are stored.
 */
public class ActionLogger {

    private static final String TAG = "action_log";
    private static final ActionLogger INSTANCE = new ActionLogger();
    private final Gson gson = new Gson();

    private ActionLogger() {
    }

    public static ActionLogger getInstance() {
        return INSTANCE;
    }

    public void saveUserActionLog(UserActionLogSaveReq req) {
        if (req != null) {
            NativeLog.info(TAG, gson.toJson(req));
        }
    }

    /**
     * Uploads the file to where the photo backend's upload info points; the callback gets the
     * stored file's address, on the network thread. A failure is logged and the callback isn't
     * called.
     */
    public void upload(String path, UrlCallback callback) {
        PhotoApi api = GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
        api.createUploadImage(new BaseReq())
            .subscribeOn(Schedulers.io())
            .subscribe(resp -> {
                UploadInfo info = resp.getData();
                if (!resp.isFlag() || info == null) {
                    NativeLog.error(TAG, "upload info refused: " + resp.getMsg());
                    return;
                }
                OssUploader uploader = OssUploader.getInstance();
                uploader.init(info.getEndpoint(), info.getAccessKeyId(), info.getAccessKeySecret(),
                    info.getSecurityToken(), info.getBucketName(), info.getObjectName());
                String url = uploader.getObjectUrl();
                uploader.upload(path, new UploadListener() {
                    @Override
                    public void onSuccess() {
                        callback.onUploaded(url);
                    }

                    @Override
                    public void onFailure() {
                        NativeLog.error(TAG, "upload failed: " + path);
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                });
            }, e -> NativeLog.error(TAG, "upload info failed", e));
    }

    public interface UrlCallback {

        void onUploaded(String url);
    }
}
