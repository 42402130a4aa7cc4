/*
 * Tests importing a dance video from pasted share text. paste() opens the screen with import style
 * 1869, types the text and taps import. pageShows() uses reflection to reach the private
 * mVideoDownloader and its webView, waits until that view has loaded a URL, then calls the script
 * bridge's getSource with the given HTML, as the page would. video() registers a duration for a
 * URL with Robolectric's metadata retriever. Together they check that a 30 s video reaches the
 * crop screen, that a 75 s one is refused, and that text without a supported share link starts
 * nothing.
 */
package com.android.photo.xjxx.app.importvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.webkit.WebView;
import android.widget.EditText;

import com.android.photo.xjxx.app.videocrop.VideoCropActivity;
import com.bramerel.xjxx.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import testsupport.Backend;
import testsupport.MakeJob;
import testsupport.PhotoJob;
import testsupport.Taps;

/**
 * Importing a video from a share text, as the Dance tab's "custom video" opens the screen: the hidden web
 * view's page is read for its video, which goes on to the crop screen when it lasts 60 s or less.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportVideoActivityTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * The server URL comes from resources, so share links and video files are built on it.
     */
    private final String server = RuntimeEnvironment.getApplication().getString(R.string.server_url);
    private ImportVideoActivity screen;

    private void paste(String text) {
        // Each paste opens a new screen instance and overwrites the field, so later checks only
        // see the last one.
        screen = MakeJob.open(ImportVideoActivity.class, new Intent().putExtra("data", PhotoJob.style(1869, 102, 25, "导入视频跳舞")));
        ((EditText) screen.findViewById(R.id.et_video_url)).setText(text);
        Taps.tap(screen.findViewById(R.id.tv_import_btn));
    }

    /** The page the share link leads to, as the web view's script hands it to the app. */
    private void pageShows(String html) throws Exception {
        Field importer = ImportVideoActivity.class.getDeclaredField("mVideoDownloader");
        importer.setAccessible(true);
        // webView is looked up on the declared type of mVideoDownloader, not on its runtime class.
        Field webView = importer.getType().getDeclaredField("webView");
        webView.setAccessible(true);
        // The importer and its web view may not exist right after the tap. A null importer or
        // view, or no loaded URL yet, keeps the wait going. Reflection errors become assertion
        // errors because the lambda cannot throw checked exceptions.
        MakeJob.waitUntil(() -> {
            try {
                Object videoImporter = importer.get(screen);
                WebView view = videoImporter == null ? null : (WebView) webView.get(videoImporter);
                return view != null && shadowOf(view).getLastLoadedUrl() != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // The object registered as java_obj on the web view is fetched from its shadow, and
        // getSource is called with the HTML as the page script would call it.
        Object bridge = shadowOf((WebView) webView.get(importer.get(screen))).getJavascriptInterface("java_obj");
        Method getSource = bridge.getClass().getMethod("getSource", String.class);
        getSource.setAccessible(true);
        getSource.invoke(bridge, html);
    }

    private String video(int seconds) {
        // For 30 this gives server + files/share/30.mp4 with duration metadata 30000 ms, which the
        // crop intent reports back as 30.
        String url = server + "files/share/" + seconds + ".mp4";
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        return url;
    }

    @Test
    public void aShareTextsVideoGoesToTheCropScreen() throws Exception {
        // The share link sits in the middle of the surrounding text, so the screen must pick it
        // out of the text.
        paste("7.43 复制打开抖音，看看【跳舞】 " + server + "share/douyin/7001 你也来试试");
        String url = video(30);
        pageShows("<html><body><video src=\"" + url + "\"></video></body></html>");
        Intent crop = PhotoJob.started(screen, VideoCropActivity.class);
        assertEquals(url, crop.getStringExtra("data_video"));
        assertEquals(30, crop.getIntExtra("data_video_duration", 0));
        assertEquals(1869, ((com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo) crop.getSerializableExtra("data")).getId());
    }

    @Test
    public void aVideoOverSixtySecondsIsRefused() throws Exception {
        paste(server + "share/douyin/7002");
        // 75 s is registered as 75000 ms, over the 60 s limit, so a toast appears and the crop
        // screen is never started.
        pageShows("<html><body><video src=\"" + video(75) + "\"></video></body></html>");
        MakeJob.waitUntil(() -> screen.getString(R.string.video_more_than_60).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void textThatIsNoShareLinkOfASupportedPlatformImportsNothing() {
        paste("");
        // Empty text is refused at once, while the next two cases are polled until their toasts
        // appear.
        assertEquals(screen.getString(R.string.import_video_step_3), ShadowToast.getTextOfLatestToast());
        paste("不是链接");
        MakeJob.waitUntil(() -> screen.getString(R.string.not_find_link).equals(ShadowToast.getTextOfLatestToast()));
        paste("https://video.example.com/v/1");
        MakeJob.waitUntil(() -> screen.getString(R.string.just_support).equals(ShadowToast.getTextOfLatestToast()));
        // Only the last screen is checked here, since each paste replaced the previous one.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
