/*
 * Turns shared text into a playable video address and hands it to the caller. isValidLink must run
 * first, because it extracts the link into shareUrl and checks it against the supported platforms.
 * startParse then resolves redirects on an IO thread and loads the result in a WaterMarkWebView on
 * the main thread. The web view calls back into handleSource or handleVideoUrl, where the matched
 * UrlParser or the page itself yields a URL. Results pass through handleVideoUrl2 to the duration
 * check and ResultListener, while parse errors loop back into startParse until retryCount runs
 * out.
 */
package app.importvideo.sharelink;

import android.app.Activity;
import android.text.TextUtils;

import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.app.importvideo.parse.error.ParseError;
import com.android.photo.xjxx.app.importvideo.parse.webview.WaterMarkWebView;
import com.android.photo.xjxx.widget.CommonImageDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.bramerel.xjxx.R;

import app.support.GuideLogger;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import app.support.NativeNumberParser;
import app.support.StringHelper;
import app.support.StringTransform;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import parseerror.ParseListener;

import java.util.Random;

public class VideoImporter implements WaterMarkWebView.VideoSourceListener {

    /**
     * Log tag, also used by VideoUrlParser.
     */
    public static final String TAG = "k";

    //------------- 构造参数 -------------//
    private Activity activity;
    /**
     * 导入视频结果回调
     */
    private ResultListener resultListener;
    //------------- 构造参数 -------------//

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Chosen from shareUrl on each startParse; cleared when the user cancels the loading dialog,
     * so later web view callbacks in handleSource do nothing.
     */
    private UrlParser parser;
    private final PlatformMatcher platformMatcher = new PlatformMatcher();


    /**
     * Created lazily in startParse and destroyed by releaseResources after every result or cancel,
     * so a retry after that builds a fresh view.
     */
    private WaterMarkWebView webView;

    // 这里保存对应url，用于过滤重复回调
    private String videoUrl;
    // 导入时所用的分享路径
    private String shareUrl;

    /**
     * Kept across retries; dismissLoading nulls it so the next showLoading builds a new dialog
     * with its cancel callback.
     */
    private LoadingDialog loadingDialog;

    public VideoImporter(Activity activity, ResultListener resultListener) {
        this.activity = activity;
        this.resultListener = resultListener;
    }

    public void dismissLoading() {
        try {
            // Failure and result paths end here, so resetting the counter here gives the next
            // import its full set of retries.
            retryCount = 0;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Must run before startParse, since it is the only place that sets shareUrl. It returns false
     * with a toast when no link is found or no platform keyword matches.
     */
    public boolean isValidLink(String url) {
        // 获取文本中的url链接
        shareUrl = StringTransform.extractUrl(url);
        if (StringHelper.isEmpty(shareUrl)) {
            GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getString(R.string.not_find_link));
            return false;
        }

        if (platformMatcher != null && !platformMatcher.isSupported(shareUrl)) {
            // 显示不支持无水印将视频导入视图提示
            GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getString(R.string.just_support));
            return false;
        }
        return true;
    }

    public void showLoading() {
        try {
            // A dialog can't be shown on a destroyed activity, so nothing is shown then.
            if (NativeActivityHelper.isActivityDestroyed(activity)) {
                return;
            }

            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(activity, GlobalApp.getAppContext().getString(R.string.importing));
                // Cancel path: clearing parser makes a pending handleSource call do nothing, then
                // the web view and any redirect lookup in flight are torn down.
                loadingDialog.setCallback(() -> {
                    parser = null;
                    releaseResources();
                    showCanceledToast();
                });
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    // 重试次数，至少重试三次才会认为提取无水印失败
    private int retryCount = 0;

    /**
     * isOverturn selects the alternate page form in loadUrlInWebView; handleError passes false for
     * the early retries of codes 4 and 5, and true otherwise.
     */
    public void startParse(boolean isOverturn) {
        try {
            showLoading();
            if (webView == null) {
                webView = new WaterMarkWebView(activity);
                // The callback is registered once, when the view is created, and is reused by
                // retries until releaseResources destroys the view.
                webView.setCallback(this);
                webView.setIsEnableJump(false);
            }

            parser = platformMatcher.findParser(shareUrl);
            // Reset so the duplicate filter in handleVideoUrl2 accepts the first URL of this
            // attempt.
            videoUrl = null;

            // Drops any redirect lookup still running from an earlier attempt, so only the newest
            // one reaches loadUrlInWebView.
            disposables.clear();
            disposables.add(
                    Flowable
                            .<String>create(emitter -> resolveRedirect(emitter), BackpressureStrategy.BUFFER)
                            .observeOn(AndroidSchedulers.mainThread()) // 操作UI主要在UI线程
                            .subscribeOn(Schedulers.io())
                            .subscribe(resultUrl -> {
                                // subscribeOn runs resolveRedirect on an IO thread for its network
                                // call, and observeOn brings the result back to the main thread,
                                // where the web view must be used.
                                onHtmlLoaded(isOverturn, resultUrl);
                            }, error -> {
                                // A failed redirect lookup ends the import at once, without using
                                // the retry counter.
                                error.printStackTrace();
                                dismissLoading();
                                showDialog(GlobalApp.getAppContext().getString(R.string.just_support_video));
                            })
            );
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            dismissLoading();
            showDialog(GlobalApp.getAppContext().getString(R.string.just_support_video));
        }
    }

    private void onHtmlLoaded(boolean isOverturn, String resultUrl) throws Exception {
        loadUrlInWebView(isOverturn, resultUrl);
    }

    @Override
    public boolean handleSource(String url) {
        // The result of parse is not passed on; this reports false to the web view in every case.
        if (parser != null) {
            return parser.parse(url, new ParseListener() {
                @Override
                public void onResult(String urlAddress) {
                    NativeLog.debug(TAG, "onHtmlGet -> parseHtml -> success -> url: " + urlAddress);
                    retryCount = 0;
                    // Success resets retries and joins the same path as a URL reported directly by
                    // the web view.
                    handleVideoUrl2(urlAddress);
                }

                @Override
                public void onParseError(ParseError parseError) {
                    if (activity != null) {
                        // Moved to the UI thread because handleError may call startParse, which
                        // touches the web view and the dialog.
                        activity.runOnUiThread(() -> {
                            handleError(parseError);
                        });
                    }
                }

                private void handleError(ParseError error) {
                    try {
                        // Retry budget, counting from 0: while codes 4 or 5 repeat, counts 0, 1
                        // and 2 retry with isOverturn false, count 3 retries with true, and count
                        // 4 fails. For any other error, counts 0 to 3 give four retries with true
                        // before failing.
                        if (error != null && (error.getCode() == 4 || error.getCode() == 5) && retryCount <= 2) {
                            NativeLog.debug(TAG, "提取无水印视频失败重试 -> code: " + error.getCode() + ", msg: " + error.getMessage());
                            retryCount++;
                            startParse(false);
                        } else if (retryCount <= 3) {
                            retryCount++;
                            startParse(true);
                        } else {
                            NativeLog.debug(TAG, "提取无水印视频失败 -> code: " + error.getCode() + ", msg: " + error.getMessage());
                            // Out of retries: free the web view, close the loading dialog and show
                            // the error dialog.
                            releaseResources();
                            dismissLoading();
                            showDialog(GlobalApp.getAppContext().getString(R.string.just_support_video));
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        }
        return false;
    }

    @Override
    public void handleVideoUrl(String url) {
        NativeLog.debug(TAG, "onVideoUrlGet -> url: " + url);
        handleVideoUrl2(url);
    }

    private void releaseResources() {
        try {
            if (activity != null) {
                // The web view is destroyed on the UI thread, so this is posted even when called
                // from a parse callback on another thread.
                activity.runOnUiThread(this::destroyWebView);
            }

            if (disposables != null) {
                disposables.clear();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void handleVideoUrl2(String url) {
        // 每次成功获取到视频url之后，就将资源都释放掉
        releaseResources();

        // Several callbacks can report the same video; only the first one after startParse goes
        // on.
        if (TextUtils.equals(videoUrl, url)) {
            return;
        }

        // Playlist addresses ending in .m3u8 are rejected, matched case-insensitively, with their
        // own message.
        if (url.toLowerCase().contains(".m3u8")) {
            dismissLoading();

            showDialog(GlobalApp.getAppContext().getString(R.string.not_support_video_style));
            return;
        }

        videoUrl = url;
        if (activity != null) {
            // The duration check and the listener call run on the UI thread.
            activity.runOnUiThread(this::checkDurationAndNotify);
        }
    }

    /**
     * 销毁webview
     */
    private void destroyWebView() {
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
                // Nulling the field lets startParse create a new view on the next attempt.
                webView = null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 判断视频是否大于60秒，
     * 如果大于60秒则通知用户，
     * 如果小于等于60秒则回调结果
     */
    private void checkDurationAndNotify() {
        try {
            NativeLog.debug(TAG, "url:" + videoUrl);
            NativeLog.debug(TAG, " -> duration : " + NativeNumberParser.getDuration(videoUrl));
            int duration = NativeNumberParser.getDuration(videoUrl);
            // 60 itself passes and goes to the listener; 61 or more only shows a toast.
            if (duration > 60) {
                GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getString(R.string.video_more_than_60));
            } else {
                if (resultListener != null) {
                    resultListener.onResult(videoUrl, duration);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Loading closes whether the listener was called, the toast was shown or the check
            // threw.
            dismissLoading();
        }
    }

    private static void showCanceledToast() {
        GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getString(R.string.canceled));
    }


    private void resolveRedirect(FlowableEmitter emitter) throws Exception {
        NativeLog.debug(TAG, "shareUrl: " + shareUrl);

        // Runs on the IO thread; an exception here reaches the error consumer in startParse.
        String redirectUrl = StringTransform.getRedirectUrl(shareUrl);
        NativeLog.debug(TAG, "redirectUrl: " + redirectUrl);

        // One value and then completion, so the subscriber in startParse runs once per attempt.
        emitter.onNext(redirectUrl);
        emitter.onComplete(); // 发送结束信号
    }

    // WebView内容解析完成回调
    public interface ResultListener {
        /**
         * Receives the final video URL and the duration from NativeNumberParser; it is called only
         * for durations of 60 or less.
         */
        void onResult(String videoUrl, int duration);
    }

    /**
     * @param isOverturn // 是否反转
     * @param finalUrl   // 最终url
     */
    private void loadUrlInWebView(boolean isOverturn, String finalUrl) {
        try {
            // The alternate form applies only when isOverturn is set and the resolved URL contains
            // the checked host; otherwise finalUrl loads unchanged.
            if (isOverturn && finalUrl.contains("iesdouyin.com")) {
                int start = finalUrl.indexOf("/video/");
                int end = finalUrl.indexOf("?region=CN");
                if (start > -1 && end > -1) {
                    final String douyinUrl = "https://www.douyin.com/video/%s";
                    // Example: for a path ending in /video/123/?region=CN, start + 7 skips the
                    // seven characters of /video/ and end - 1 drops the slash before the query,
                    // giving 123 for the template.
                    finalUrl = String.format(douyinUrl, finalUrl.substring(start + 7, end - 1));

                    String[] douyinUserAgent = {
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36 Edge/18.17763 %d",
                            "Mozilla/5.0 (Windows NT 10.1; Win64; x64) AppleWebKit/536.35 (KHTML, like Gecko) Chrome/64.0.3281.130 Safari/536.35 Edge/18.17762 %d",
                            "Mozilla/5.0 (Windows NT 10.2; Win64; x64) AppleWebKit/535.34 (KHTML, like Gecko) Chrome/64.0.3280.120 Safari/535.34 Edge/18.17761 %d",
                            "Mozilla/5.0 (Windows NT 10.3; Win64; x64) AppleWebKit/534.33 (KHTML, like Gecko) Chrome/64.0.3279.110 Safari/534.33 Edge/18.17760 %d",
                            "Mozilla/5.0 (Windows NT 10.4; Win64; x64) AppleWebKit/533.32 (KHTML, like Gecko) Chrome/64.0.3278.100 Safari/533.32 Edge/18.17759 %d",
                            "Mozilla/5.0 (X11; Ubuntu; Linux x86_64; rv:91.0) Gecko/20100101 Firefox/91.0 %d",
                            "Mozilla/5.0 (X10; Ubuntu; Linux x86_64; rv:90.0) Gecko/20100100 Firefox/90.0 %d",
                            "Mozilla/5.0 (X9; Ubuntu; Linux x86_64; rv:89.0) Gecko/20100090 Firefox/89.0 %d",
                            "Mozilla/5.0 (X8; Ubuntu; Linux x86_64; rv:88.0) Gecko/20100080 Firefox/88.0 %d",
                            "Mozilla/5.0 (X7; Ubuntu; Linux x86_64; rv:87.0) Gecko/20100070 Firefox/87.0 %d"
                    };
                    // nextInt(10) gives 0 to 9, one index for each entry of the ten-element array.
                    int num = new Random().nextInt(10);
                    num = num > 10 ? 0 : num;
                    // The current time in milliseconds fills the %d at the end of the chosen
                    // string, so each load sends a different agent string.
                    String userAgent = String.format(douyinUserAgent[num], System.currentTimeMillis());
                    webView.getSettings().setUserAgentString(userAgent);
                }
            }
            NativeLog.debug(TAG, "finalUrl: " + finalUrl);
            // Loading the page is what later triggers handleSource or handleVideoUrl through the
            // callback set in startParse.
            webView.loadUrl(finalUrl);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            dismissLoading();
            showDialog(GlobalApp.getAppContext().getString(R.string.just_support_video));
        }
    }

    /**
     * Each failure path uses this dialog with the same title; the button handlers only log or do
     * nothing.
     */
    private void showDialog(String msg) {
        // 自定义弹窗使用
        new CommonImageDialog(activity, GlobalApp.getAppContext().getString(R.string.import_unsuccess),
                msg,
                null, activity.getString(R.string.i_know), new CommonImageDialog.ActionListener<String>() {
            @Override
            public void onConfirm() {
                NativeLog.debug("alex", TAG + " -> CommonImageDialog show");
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

}
