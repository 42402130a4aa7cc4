// Stand-in for the app's backends, which can't be had (the servers behind app.api.PhotoApi and app.api.ApiService).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's backends, which can't be had: the photo backend behind app.api.PhotoApi
 * (paths under /client and /ad), the ring / order backend behind app.api.ApiService (served under
 * /ring/), the upload endpoint that its upload info names (PUT and GET under /files/) and the plain
 * H5 pages under /client/h5/. A small HTTP server on the JDK's com.sun.net.httpserver with Gson;
 * the catalogue comes from catalog.json beside this file, users and their data live in memory while
 * it runs. Start it with main() (port 8090, the app's server_url, or the first argument), or from a
 * test with start(port) / stop().
 */
public final class StubServer {

    public static final int DEFAULT_PORT = 8090;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    final Catalog catalog;
    final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();

    interface Endpoint {
        JsonElement handle(Call call);
    }

    private StubServer(int port) throws IOException {
        catalog = Catalog.load();
        store = new Store();
        new PhotoBackend(catalog, store).register(routes);
        new RingBackend(catalog, store).register(routes);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        log("listening on http://localhost:" + port + "/");
    }

    /** Starts a fresh server (new users, uploads and tasks); a running one is stopped first. */
    public static synchronized StubServer start(int port) {
        stop();
        try {
            running = new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server can't listen on port " + port, e);
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.executor.shutdownNow();
            running = null;
        }
    }

    /**
     * The code last sent by SMS to this number (for login or carrier ordering), or null: what the
     * user would read from the SMS. The server's log shows it too.
     */
    public static synchronized String smsCode(String mobile) {
        if (running == null) {
            return null;
        }
        synchronized (running.store) {
            return running.store.smsCode(mobile);
        }
    }

    /** For tests only: makes the user of this number paid (VIP), or unpaid again. */
    public static synchronized void setPaid(String mobile, boolean paid) {
        if (running != null) {
            synchronized (running.store) {
                running.store.account(mobile).paid = paid;
            }
        }
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "localhost:" + http.getAddress().getPort());
            if (path.startsWith("/files/")) {
                if ("PUT".equals(method) || "POST".equals(method)) {
                    store.putFile(path, readAll(ex.getRequestBody()));
                    send(ex, 200, "text/plain", new byte[0]);
                } else {
                    byte[] data = store.file(path);
                    send(ex, 200, data != null ? contentType(path) : "image/png", data != null ? data : placeholder(path));
                }
            } else if (path.startsWith("/client/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", h5Page(path.substring(11), ex.getRequestURI().getRawQuery()));
            } else {
                Endpoint endpoint = routes.get(path);
                if (endpoint == null) {
                    log(method + " " + path + " -> 404");
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
                JsonElement parsed = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                JsonElement out;
                synchronized (store) {
                    out = endpoint.handle(new Call(body, base));
                }
                log(method + " " + path);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).replace("{host}", base).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            log("error: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private byte[] h5Page(String name, String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        JsonObject pages = catalog.root.getAsJsonObject("pages");
        String key = "faq_v2".equals(name) && params.containsKey("type") ? "faq_" + params.get("type") : name;
        JsonArray content = pages.has(key) ? pages.getAsJsonArray(key) : pages.getAsJsonArray("default");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(content.get(0).getAsString()).append("</title></head><body><h1>")
                .append(content.get(0).getAsString()).append("</h1>");
        for (int i = 1; i < content.size(); i++) {
            html.append("<p>").append(content.get(i).getAsString()).append("</p>");
        }
        return html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".zip")) return "application/zip";
        return "application/octet-stream";
    }

    /** Art that the catalogue names but nobody uploaded: one solid colour per path; a .zip holds three such images. */
    static byte[] placeholder(String path) throws IOException {
        if (!path.endsWith(".zip")) {
            return png(64, 64, 0x404040 | (path.hashCode() & 0xBFBFBF));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 1; i <= 3; i++) {
                zip.putNextEntry(new ZipEntry(i + ".jpg"));
                zip.write(placeholder(path + "/" + i));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    private static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, i = 0; y < height; y++) {
            raw[i++] = 0;
            for (int x = 0; x < width; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    // ---- JSON helpers shared by the two backends ----

    /** One request: its JSON body and the base URL ("http://host:port") that it reached. */
    static final class Call {
        final JsonObject body;
        final String base;

        Call(JsonObject body, String base) {
            this.body = body;
            this.base = base;
        }

        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        int num(String key) {
            JsonElement e = body.get(key);
            try {
                return e == null || e.isJsonNull() ? 0 : e.getAsInt();
            } catch (RuntimeException notANumber) {
                return 0;
            }
        }

        boolean bool(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonPrimitive() && e.getAsBoolean();
        }
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = envelope(true, "000000", "成功");
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static JsonObject fail(String msg) {
        return envelope(false, "999999", msg);
    }

    static JsonObject envelope(boolean flag, String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("flag", flag);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("now", String.valueOf(System.currentTimeMillis()));
        return o;
    }

    /** A page of items: page_index counts from 1, page_size defaults to 20. */
    static JsonObject page(List<? extends JsonElement> all, Call call) {
        int size = call.num("page_size") > 0 ? call.num("page_size") : 20;
        int index = Math.max(1, call.num("page_index"));
        JsonArray data = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            data.add(all.get(i));
        }
        JsonObject o = ok(data);
        o.addProperty("has_more", index * size < all.size());
        o.addProperty("page_index", index);
        o.addProperty("page_size", size);
        o.addProperty("page_count", (all.size() + size - 1) / size);
        o.addProperty("record_count", all.size());
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
