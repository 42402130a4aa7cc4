/*
 * Downloads one URL to the configured file on a pool thread and reports the outcome to the
 * config's listener. run fetches the response through HugMakeComponent. If the local file matches
 * the Content-MD5 header, it reports success without writing. Otherwise it rewrites the file from
 * the body, reports progress after each read, and checks mp4 URLs with FileHelper.isValidVideo.
 * Every path, including exceptions, cancels the tag in HugMakeComponent and counts down the
 * config's latch if there is one.
 */
package download;

import app.support.FileHelper;
import app.support.NativeCrypto;
import app.support.NativeFileReader;
import app.support.NativeLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import listener.DownloadProgressListener;
import listener.UploadResultListener;

public class DownloadTask implements Runnable {
    private ImageProcessor config;
    private UploadResultListener listener;
    private DownloadProgressListener progressListener;
    /**
     * Body length from the response, used as the total in progress calls; OkHttp gives -1 when the
     * length is unknown.
     */
    private long contentLength;


    public DownloadTask(ImageProcessor config) {
        this.config = config;
        listener=this.config.getListener();
        progressListener = this.config.getProgressListener();
    }

    /**
     * Returns the size of an existing file. Otherwise it creates an empty file and returns 0; it
     * also returns 0 on any error.
     */
    private long ensureFileAndGetLength(File file) {
        try {
            if (file.exists()) {
                return file.length();
            }
            file.createNewFile();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return 0;
    }

    public boolean createDirectories(File file) {
        if (file == null) return false;
        try {
            if (!file.exists()) {
                return file.mkdirs();
            } else {
                return true;
            }
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * Returns false for a null file or a file with no parent directory.
     */
    public boolean createParentDirectories(File file) {
        if (file == null) return false;
        return createDirectories(file.getParentFile());
    }

    public long getContentLength() {
        return contentLength;
    }

    public ImageProcessor getConfig() {
        return config;
    }

    @Override
    public void run() {


        try {
            Request request = new Request.Builder()
                    .url(config.getUrl())
                    .tag(config.getTag())
                    .build();
            Response response = HugMakeComponent.execute(config.getTag(), request);
            if (response.isSuccessful()) {
                // An existing local file is kept only if this header equals the MD5 of its bytes.
                // On a mismatch the file is deleted, and if the delete fails the task ends with
                // onFail.
                String md5Check = response.header("Content-MD5", "");
                NativeLog.debug("alex", "remote file md5: " + md5Check);
                if (FileHelper.exists(config.getFile().getAbsolutePath())) {
                    String md5Real = NativeCrypto.md5(NativeFileReader.readBytes(config.getFile()));
                    NativeLog.debug("alex", "local file md5: " + md5Real);
                    if (md5Check != null && md5Check.equals(md5Real)) {
                        if (listener != null) {
                            listener.onSuccess(this, config.getFile());
                        }
                        return;
                    } else {
                        if (!config.getFile().delete()) {
                            if (listener != null) {
                                listener.onFail(this, AliPayer.ERROR_FAILED, "创建文件出错");
                            }
                            return;
                        }
                    }
                }
                ResponseBody body = response.body();
                contentLength = body.contentLength();
                // Evaluating the second argument runs ensureFileAndGetLength, which creates the
                // target file if it is missing.
                response.header("Content-Range", "bytes=" + ensureFileAndGetLength(config.getFile()) + "-" + contentLength);
                InputStream input = body.byteStream();
                if (createParentDirectories(config.getFile())) {
                    BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(config.getFile(), true));
                    byte[] buffer = new byte[1024 * 10];
                    int length = -1;
                    // Progress counts up from the file's current length. For example, a
                    // 25,000-byte body whose reads fill the 10,240-byte buffer reports 10240,
                    // 20480 and 25000.
                    long total = config.getFile().length();
                    try {
                        while ((length = input.read(buffer)) != -1) {
                            output.write(buffer, 0, length);
                            total += length;
                            if (progressListener != null) {
                                progressListener.onProgress(this, total, contentLength);
                            }
                        }
                    } finally {
                        try {
                            input.close();
                        } finally {
                            output.close();
                        }
                    }
                    // Only URLs containing mp4 in any case get a content check; other downloads
                    // succeed once the stream ends.
                    if (config.getUrl().toLowerCase().contains("mp4")) {
                        if (FileHelper.isValidVideo(config.getFile().getAbsolutePath())) {
                            if (listener != null) {
                                listener.onSuccess(this, config.getFile());
                            }
                        } else {
                            if (listener != null) {
                                listener.onFail(this, AliPayer.ERROR_FAILED, "下载的文件内容出错");
                            }
                        }
                    } else {
                        if (listener != null) {
                            listener.onSuccess(this, config.getFile());
                        }
                    }

                } else {
                    if (listener != null) {
                        listener.onFail(this, AliPayer.ERROR_FAILED, "创建文件夹出错");
                    }
                }
            } else {
                if (listener != null) {
                    listener.onFail(this, AliPayer.ERROR_FAILED, response.toString());
                }
            }
        } catch (Throwable anyErr) {
            anyErr.printStackTrace();
            if (listener != null) {
                listener.onFail(this, AliPayer.ERROR_EXCEPTION, anyErr.getMessage());
            }
        }finally {
            // Also runs after the early returns above, so a thread waiting on the latch is always
            // released.
            HugMakeComponent.cancel(config.getTag());
            if (config.getLatch()!=null){
                config.getLatch().countDown();
            }

        }

    }
}
