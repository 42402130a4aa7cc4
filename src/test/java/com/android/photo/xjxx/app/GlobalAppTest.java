/*
 * Runs the real application under Robolectric and starts a JDK HttpServer on the host and port
 * taken from the server_url string resource, so the app's Retrofit clients reach it unchanged.
 * Each handler serves a fixed body for one path. answer records the last exchange and its request
 * body so tests can inspect what the client sent. Tests cover the application singletons and
 * Fresco start-up, a signed photo API call through the repository manager, a ring API call through
 * RetrofitManager, and the messages logged for a 500 reply and for an unparseable body. The server
 * is created before every test and stopped after it, so the port is free for the next one.
 */
package com.android.photo.xjxx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.android.photo.xjxx.api.model.req.BaseReq;
import com.android.photo.xjxx.api.model.req.BaseRingReq;
import com.android.photo.xjxx.api.model.resp.HomeFunctionResp;
import com.android.photo.xjxx.api.model.resp.QueryConfigInfoRingResp;
import com.bramerel.xjxx.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.api.ApiService;
import app.api.PhotoApi;
import app.common.ErrorHandlingSubscriber;
import network.RetrofitManager;

/**
 * The application starts with its component, and both backends are reached through the app's own
 * network set-up on the configured server address, where a small HTTP server stands.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalAppTest {
    private HttpServer server;
    /**
     * last and lastBody are written by answer on the server's handler thread and read by the tests
     * once a blocking call has returned. The 500 handler never sets them.
     */
    private HttpExchange last;
    private String lastBody;

    @Before
    public void startServer() throws IOException {
        Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        // Binding to exactly the host and port from the resource makes the app's configured base
        // URL land on this server. A backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/client/image/query_home_enter_list", exchange -> answer(exchange,
                "{\"flag\":true,\"code\":\"0\",\"data\":[{\"id\":7,\"name\":\"相机\",\"iconUrl\":\"http://x/i.png\"}]}"));
        // A 500 status with no body (length -1) drives the client's HTTP error path, which
        // failedRequestsEndInHttpErrorHandlersMessages checks.
        server.createContext("/client/image/query_banner_list", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        // Here data is a bare string. The test expects this body to fail to parse into the
        // response model and to log the parse error message.
        server.createContext("/client/image/query_ai_ability_list", exchange -> answer(exchange, "{\"flag\":true,\"data\":\"x\"}"));
        server.createContext("/ring/config/query_config_info", exchange -> answer(exchange,
                "{\"flag\":true,\"mobile_number\":\"10086\"}"));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String json) throws IOException {
        last = exchange;
        // The request body is read in full before the reply goes out, which also lets tests assert
        // on the JSON the client posted.
        try (InputStream in = exchange.getRequestBody(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            in.transferTo(out);
            lastBody = out.toString(StandardCharsets.UTF_8.name());
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The Content-Length is the UTF-8 byte count, not the character count, because each
        // Chinese character in the bodies takes several bytes.
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    @Test
    public void appStartsWithFrescoAndItsComponent() {
        assertSame(RuntimeEnvironment.getApplication(), GlobalApp.getInstance());
        assertSame(GlobalApp.getInstance(), GlobalApp.getAppContext());
        assertTrue(Fresco.hasBeenInitialized());
        assertSame(GlobalApp.getInstance(), GlobalApp.getInstance().getAppComponent().application());
    }

    @Test
    public void photoApiCallIsSignedAndParsed() {
        // blockingFirst waits for the first emission, so by the time it returns the handler has
        // run and last and lastBody are set.
        HomeFunctionResp resp = GlobalApp.getInstance().getAppComponent().repositoryManager()
                .obtainRetrofitService(PhotoApi.class).queryHomeEnterList(new BaseReq()).blockingFirst();

        assertTrue(resp.isFlag());
        assertEquals("相机", resp.getData().get(0).getName());
        assertEquals("http://x/i.png", resp.getData().get(0).getIconUrl());
        assertEquals("POST", last.getRequestMethod());
        assertTrue(lastBody.contains("\"osid\":\"Android\""));
        // RequestHeaderInterceptor: the time key and the sign go out as query parameters and headers.
        Uri sent = Uri.parse(last.getRequestURI().toString());
        // t must be exactly six digits. The same t, and the same sign, must appear both in the
        // query and as headers.
        assertTrue(sent.getQueryParameter("t").matches("\\d{6}"));
        assertEquals(sent.getQueryParameter("t"), last.getRequestHeaders().getFirst("t"));
        assertEquals(sent.getQueryParameter("sign"), last.getRequestHeaders().getFirst("sign"));
        // The expected User-Agent comes from a separate interceptor built on the app context, so
        // this holds only if getUserAgent yields the same string for any instance.
        assertEquals(new app.common.RequestHeaderInterceptor(GlobalApp.getAppContext()).getUserAgent(),
                last.getRequestHeaders().getFirst("User-Agent"));
    }

    @Test
    public void ringApiCallGoesUnderRing() {
        QueryConfigInfoRingResp resp = RetrofitManager.getInstance().create(ApiService.class)
                .queryConfigInfo(new BaseRingReq()).blockingFirst();

        assertTrue(resp.isFlag());
        assertEquals("10086", resp.getMobile_number());
        assertEquals("/ring/config/query_config_info", last.getRequestURI().getPath());
    }

    @Test
    public void failedRequestsEndInHttpErrorHandlersMessages() {
        PhotoApi api = GlobalApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(PhotoApi.class);
        ErrorHandlingSubscriber<Object> subscriber =
                new ErrorHandlingSubscriber<>(GlobalApp.getInstance().getAppComponent().rxErrorHandler());

        // The checks below read Robolectric's log buffer for the xjxx tag rather than the
        // subscriber's state. They therefore rely on the error handler logging each failure with
        // that tag and the HttpErrorHandler prefix.
        api.queryBannerList(new BaseReq()).subscribe(subscriber);
        api.queryAiAbilityList(new BaseReq()).subscribe(subscriber);

        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("xjxx")) {
            messages.add(item.msg);
        }
        assertTrue(messages.contains("HttpErrorHandler -> 服务器发生错误"));
        assertTrue(messages.contains("HttpErrorHandler -> 数据解析错误"));
    }
}
