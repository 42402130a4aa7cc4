// Stand-in for the app's backends, which can't be had (the servers behind app.api.PhotoApi and app.api.ApiService).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backends' stand-in (see StubServer): what it keeps in memory while it runs. Users
 * (by mobile number, or by device before login) with their profile, saved faces, favourites,
 * works and feedback; uploaded files; AI tasks; issued SMS codes.
 */
final class Store {

    /** An AI task is done this long after it was submitted. */
    static final long TASK_MILLIS = 1500;

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> mediaUrls = new HashMap<>();
    final Map<String, Task> tasks = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1;

    static final class Account {
        final int id;
        final String mobile;
        String nickName;
        String avatar;
        String birthday = "";
        String description = "";
        int gender;
        boolean paid;
        final List<JsonObject> faces = new ArrayList<>();
        final Map<Integer, JsonObject> favorites = new LinkedHashMap<>();
        final List<Task> works = new ArrayList<>();
        final List<JsonObject> feedback = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        String ring = "";

        Account(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.nickName = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + id;
            this.avatar = Catalog.art("avatar", "default");
        }

        int favoriteOf(int styleId) {
            for (Map.Entry<Integer, JsonObject> e : favorites.entrySet()) {
                if (Catalog.num(e.getValue(), "styleId") == styleId) {
                    return e.getKey();
                }
            }
            return 0;
        }
    }

    /** One AI request: its input and the time it was made. */
    static final class Task {
        String requestId;
        Account owner;
        JsonObject ability;
        int styleId;
        String text = "";
        String helpId = "";
        final List<String> inputs = new ArrayList<>();
        boolean video;
        boolean inputIsVideo;
        boolean seen;
        long createdMillis;

        boolean done() {
            return System.currentTimeMillis() - createdMillis >= TASK_MILLIS;
        }

        String input() {
            return inputs.isEmpty() ? null : inputs.get(0);
        }

        String cover() {
            return input() != null && !inputIsVideo ? input() : Catalog.art("result", requestId);
        }

        String videoUrl() {
            return input() != null ? input() : "{host}/files/result/" + requestId + ".mp4";
        }
    }

    /** The user of a request: its mobile number once logged in, else its device. */
    Account account(StubServer.Call call) {
        String mobile = call.str("mobile");
        if (!mobile.isEmpty()) {
            return account(mobile);
        }
        for (String key : new String[]{"udid", "oaid", "device_id", "imei", "android_id"}) {
            if (!call.str(key).isEmpty()) {
                return account("device:" + call.str(key));
            }
        }
        return account("device:unknown");
    }

    Account account(String key) {
        return accounts.computeIfAbsent(key, k -> new Account(nextId++, k.startsWith("device:") ? "" : k));
    }

    Account existing(String mobile) {
        return accounts.get(mobile);
    }

    void remove(Account account) {
        accounts.values().remove(account);
    }

    int nextId() {
        return nextId++;
    }

    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        StubServer.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    String smsCode(String mobile) {
        return codes.get(mobile);
    }

    /** True once: an issued code is used up when it matches. */
    boolean checkCode(String mobile, String code) {
        if (code != null && !code.isEmpty() && code.equals(codes.get(mobile))) {
            codes.remove(mobile);
            return true;
        }
        return false;
    }

    /** A new upload slot: the media id and the URL path that the app PUTs the file to. */
    String newMedia(String extension) {
        String mediaId = "m" + nextId++;
        mediaUrls.put(mediaId, "{host}/files/upload/" + mediaId + extension);
        return mediaId;
    }

    /** The URL of a media id whose file has been uploaded (or of a URL sent in its place), else null. */
    String mediaUrl(String mediaId) {
        if (mediaId == null || mediaId.isEmpty()) {
            return null;
        }
        String url = mediaId.startsWith("http") ? mediaId : mediaUrls.get(mediaId);
        return url != null && (!url.startsWith("{host}") || files.containsKey(url.substring(6))) ? url : null;
    }

    void putFile(String path, byte[] data) {
        files.put(path, data);
    }

    byte[] file(String path) {
        return files.get(path);
    }
}
