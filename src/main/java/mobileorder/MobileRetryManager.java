/*
 * Shows a retry dialog on a timer while the operator flow waits on the page. show stores the
 * activity, replaces the dialog and starts a single Timer that first fires after 15 s and then
 * every 5 s. Each tick posts message 1 to a Handler bound to the thread that called show, where
 * handleMessage runs checkAndShowRetry. stop dismisses the dialog and cancels the timer, and
 * MobileOrderHandler calls it from many of its closing paths.
 */
package mobileorder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import app.support.NativeLog;

import com.android.photo.xjxx.app.order.operator.mobile.MobileRetryDialog;

import java.util.Timer;
import java.util.TimerTask;
import app.support.NativeActivityHelper;

public class MobileRetryManager implements Handler.Callback {
    public static final String TAG = "i";
    //上次显示时间
    private long lastShowTime;
    //重试间隔
    private int retryIntervalMs = 10 * 1000;

    private boolean stopped;
    private boolean initialized;

    private Timer timer;
    private TimerTask timerTask;
    private Handler handler;
    private Activity activity;
    private MobileRetryDialog retryDialog;

    private MobileRetryManager() {

    }
    //单例类
    private static class SingletonHolder {
        private static MobileRetryManager INSTANCE = new MobileRetryManager();

        static MobileRetryManager getInstance() {
            return INSTANCE;
        }
    }

    public static MobileRetryManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private void startTimers() {
        // initialized makes repeated show calls reuse the running timer instead of adding another.
        if (!initialized) {
            initialized = true;
            stopped = false;
            handler = new Handler(this);
            timer = new Timer();
            timer.schedule(timerTask = new RetryTask(), 15*1000, 5 * 1000);
        }
    }

    /**
     * 销毁计时器
     */
    private void stopTimers() {
        try {
            // The flags and handler are cleared first, so a tick already in progress returns early
            // or finds no handler to post to.
            initialized = false;
            stopped = true;
            handler = null;
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            activity = null;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void dismissRetryDialog() {
        try {
            if (retryDialog != null && retryDialog.isShowing()) {
                retryDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void show(Activity act) {
        activity = act;
        dismissRetryDialog();
        retryDialog = new MobileRetryDialog(activity);
        startTimers();
    }

    public void stop() {
        dismissRetryDialog();
        retryDialog = null;
        stopTimers();
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (NativeActivityHelper.isActivityDestroyed(activity)) return false;
        switch (msg.what) {
            case 1:
                checkAndShowRetry();
                break;
        }
        return false;
    }

    /**
     * 检测当前是否可以显示运营商重试框
     */
    public void checkAndShowRetry() {
        try {
            // 运营商页面打开了
            if (MobileOrderHandler.getInstance().isPageVisible()) return;
            // stopped is tested before retryDialog, so after stop has nulled the dialog this line
            // returns instead of touching it.
            if (stopped || retryDialog.isShowing() || activity.isFinishing()) return;
            // Example: if the dialog is shown at 15 s, the tick at 20 s is skipped (5,000 <
            // 10,000). At 25 s it may show again if the dialog has been closed.
            if (System.currentTimeMillis() - lastShowTime < retryIntervalMs) return;
            // 关闭等待动画
            MobileOrderHandler.getInstance().handleFuncAction("hide_progress");
            lastShowTime = System.currentTimeMillis();
            retryDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private class RetryTask extends TimerTask {
        @Override
        public void run() {
            try {
                // Runs on the Timer thread, so it only posts a message; the dialog work happens on
                // the handler's thread.
                if (!initialized || stopped) return;
                NativeLog.debug("xjxx", TAG + " -> retry timer -> inited: " + initialized + ", stopped: " + stopped);
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
