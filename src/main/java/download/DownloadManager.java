/*
 * Queues HTTP downloads onto a single worker thread and relays their results and progress to the
 * Android main thread. download checks the request, drops it if the same tag and URL is already in
 * taskList, and wraps it in an ImageProcessor and a DownloadTask. It records the caller's
 * listeners in two maps keyed by task and hands the task to the pool that init builds. Each task
 * reports to the shared downloadListener and progressDispatcher, which look up the caller's
 * listeners and post the calls through mainHandler. init must run before download, because
 * download uses threadPool.
 */
package download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.support.FileHelper;
import app.support.NativeLog;
import app.support.StringHelper;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import listener.DownloadProgressListener;
import listener.UploadResultListener;

public class DownloadManager {
    private static DownloadManager instance;

    public static final String TAG="j";

    //工作线程池
    private PayRingService threadPool;

    //当前正在进行的下载任务列表
    private static List<DownloadTask> taskList;

    /**
     * Caller result listeners keyed by task. downloadListener removes an entry before calling it,
     * so each caller listener gets at most one result.
     */
    private Map<DownloadTask, UploadResultListener> listenerMap = new ConcurrentHashMap<>();
    /**
     * Caller progress listeners keyed by task. The entry is removed when the task ends, and
     * progress reported after that is dropped.
     */
    private Map<DownloadTask, DownloadProgressListener> progressMap = new ConcurrentHashMap<>();

    //把下载进度转发到主线程
    private DownloadProgressListener progressDispatcher;

    private final static ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);
        @Override
        public Thread newThread( @NonNull Runnable r) {
            return new Thread(r,"task" + counter.getAndIncrement());
        }


    };

    //等待中的队列
    private final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownloadManager() {
        // One dispatcher shared by every task; it forwards each update to that task's listener in
        // progressMap.
        progressDispatcher = (task, current, total) -> dispatchProgress(task, current, total);
    }

    /**
     * Creates the instance and the static taskList on first use. download locks on taskList, so
     * the list must exist before any download.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        return instance;
    }

    /**
     * Body of the rejection handler. If the executor is still running, it discards the oldest
     * waiting task and submits the rejected one; errors are printed and nothing is retried.
     */
    private static void submitSafely(Runnable task, ThreadPoolExecutor tpe){
        try {
            if (!tpe.isShutdown()) {
                tpe.getQueue().poll();
                tpe.submit(task);
            }
        } catch (Throwable anyErr) {
            anyErr.printStackTrace();
        }
    }

    private static void notifyProgress(DownloadProgressListener listener,DownloadTask task,long current,long total){
        listener.onProgress(task,current,total);
    }

    /**
     * Called on the worker thread for each chunk. If the task has a progress listener, the call is
     * posted to the main thread; otherwise the update is ignored.
     */
    private void dispatchProgress(DownloadTask task,long current,long total){
        DownloadProgressListener listener=progressMap.get(task);
        if (listener!=null){
            mainHandler.post(()->notifyProgress(listener,task,current,total));
        }
    }

    private  static void notifySuccess(UploadResultListener listener,DownloadTask task,File file){
        NativeLog.debug("robin", " -> downloadingListener.onDownloadSuccess");
        listener.onSuccess(task,file);
    }

    private static void notifyFailure(UploadResultListener listener,DownloadTask task,int idx,String cause){
        listener.onFail(task,idx,cause);
    }

    /**
     * Every task reports to this internal listener. Both branches first remove the task from both
     * maps and from taskList, so the same tag and URL can be queued again even before the caller's
     * callback runs on the main thread.
     */
    private UploadResultListener downloadListener = new UploadResultListener() {
        @Override
        public void onSuccess(DownloadTask t, File file) {
            NativeLog.debug("robin", TAG + " -> onDownloadSuccess");
            UploadResultListener listener = listenerMap.remove(t);
            progressMap.remove(t);
            synchronized (taskList) {
                taskList.remove(t);
            }
            if (listener!=null) {
                mainHandler.post(() -> notifySuccess(listener, t, file));
            }
        }

        @Override
        public void onFail(DownloadTask t, int idx, String cause) {
            NativeLog.debug("robin", TAG + " -> onDownloadFail");
            UploadResultListener listener = listenerMap.remove(t);
            progressMap.remove(t);
            synchronized (taskList) {
                taskList.remove(t);
            }
            if (listener!=null) {
                mainHandler.post(() -> notifyFailure(listener, t,idx,cause));
            }

        }
    };

    /**
     * Returns with no callback when url or path is empty, or when a task with the same tag and URL
     * is still listed. The whole body holds the taskList lock, so the running check and the add
     * cannot interleave with another call.
     */
    public void download(String path, String tag, String url,boolean isThumb, UploadResultListener listener, DownloadProgressListener progressListener) {
        synchronized (taskList) {
            if (TextUtils.isEmpty(url)||TextUtils.isEmpty(path)) {
                return;
            }

            if (isTaskRunning(tag,url)) {
                return;
            }

            // A URL without an http or https prefix is treated as a local path. If that file
            // exists, onSuccess is called at once on the calling thread with a null task; if it
            // does not, the method returns with no callback.
            url=url.trim();
            if (!(url.startsWith("http://")||url.startsWith("https://"))){
                if (FileHelper.exists(url)&& listener!=null){
                    listener.onSuccess(null,new File(url));
                }
                return;
            }
            NativeLog.debug("robin", TAG + " -> downloadFile -> url: " + url + " -> path ->" + path);
            NativeLog.debug(TAG + " -> downloadFile -> url: " + url + " -> path ->" + path);
            File file = new File(path);
            ImageProcessor config = new ImageProcessor(tag,url,
                    file,downloadListener,progressDispatcher );
            //创建任务
            DownloadTask task = new DownloadTask(config);

            taskList.add(task);
            //回调监听
            if (listener != null) {
                NativeLog.debug("robin", TAG + " -> mDowndloadingMap.put");
                listenerMap.put(task, listener);
            }
            if (progressListener!=null){
                NativeLog.debug("robin", TAG + " -> mProgressMap.put");
                progressMap.put(task,progressListener);
            }

            //放入线程池
            threadPool.getExecutor().execute(task);
        }
    }


    /**
     * Builds a pool of exactly one thread with an unbounded queue, so downloads run one at a time
     * in submission order. A setup error is only printed.
     */
    public synchronized void init() {
        try {
            RejectedExecutionHandler handler = (task, executor) -> {
                submitSafely(task,executor);
            };
            ThreadPoolExecutor tpe;
            tpe = new ThreadPoolExecutor(1,1, 0L, TimeUnit.MILLISECONDS, workQueue, threadFactory, handler);
            threadPool = new PayRingService.Builder()
                    .setExecutor(tpe)
                    .build();
        } catch (Throwable anyErr) {
            anyErr.printStackTrace();
        }
    }


    /**
     * 任务是否在执行
     * @param tag    任务标签
     * @param url    下载地址
     * @return        true or false
     */
    public boolean isTaskRunning(String tag, String url) {
        // An empty tag is never reported as running, so downloads with an empty tag are not
        // deduplicated. Otherwise both the tag and the URL must match; the same tag with another
        // URL does not count.
        if (StringHelper.isEmpty(tag)) {
            return false;
        }

        for (DownloadTask task : taskList) {
            ImageProcessor config= task.getConfig();
            if (tag.equals(config.getTag())&&url.equals(config.getUrl())) {
                return true;
            }
        }
        return false;
    }

}
