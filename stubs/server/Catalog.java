// Stand-in for the app's backends, which can't be had (the servers behind app.api.PhotoApi and app.api.ApiService).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backends' stand-in (see StubServer): the catalogue of catalog.json (abilities,
 * categories, styles, home entries, configs ...), read from stubs/server/ under the working
 * directory (the project root) or from the class path, and turned into the app's model shapes.
 * Art that the file doesn't name comes from {host}/files/..., which StubServer draws.
 */
final class Catalog {

    final JsonObject root;
    final Map<Integer, JsonObject> abilities = new LinkedHashMap<>();
    final Map<Integer, JsonObject> styles = new LinkedHashMap<>();
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();

    private Catalog(JsonObject root) {
        this.root = root;
        index("abilities", "id", abilities);
        index("styles", "id", styles);
        index("categories", "categoryId", categories);
    }

    static Catalog load() throws IOException {
        File file = new File("stubs/server/catalog.json");
        try (InputStream in = file.isFile() ? new FileInputStream(file) : Catalog.class.getResourceAsStream("catalog.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Catalog(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    private void index(String list, String key, Map<Integer, JsonObject> into) {
        for (JsonElement e : root.getAsJsonArray(list)) {
            into.put(e.getAsJsonObject().get(key).getAsInt(), e.getAsJsonObject());
        }
    }

    JsonArray list(String name) {
        return root.getAsJsonArray(name);
    }

    static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** The ability with this id, else the first one of this type (callers send either), else null. */
    JsonObject ability(int idOrType) {
        if (abilities.containsKey(idOrType)) {
            return abilities.get(idOrType);
        }
        for (JsonObject a : abilities.values()) {
            if (num(a, "type") == idOrType) {
                return a;
            }
        }
        return null;
    }

    boolean isVideo(JsonObject ability) {
        return ability != null && ability.has("video") && ability.get("video").getAsBoolean();
    }

    List<JsonObject> stylesOf(int abilityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : styles.values()) {
            if (num(s, "abilityId") == abilityId) {
                out.add(s);
            }
        }
        return out;
    }

    List<JsonObject> stylesIn(int categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : styles.values()) {
            if (num(s, "categoryId") == categoryId) {
                out.add(s);
            }
        }
        return out;
    }

    /**
     * ListTabCategory items of an ability (given by id or type), or of the ability it shares them
     * with; one without categories has a single one holding all its styles, under the ability's id.
     */
    List<JsonObject> categoriesOf(int abilityIdOrType) {
        JsonObject ability = ability(abilityIdOrType);
        int owner = ability == null ? 0 : ability.has("categoriesOf") ? num(ability, "categoriesOf") : num(ability, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            if (num(c, "abilityId") == owner) {
                JsonObject item = new JsonObject();
                item.addProperty("categoryId", num(c, "categoryId"));
                item.addProperty("categoryName", str(c, "categoryName"));
                out.add(item);
            }
        }
        if (out.isEmpty() && ability != null) {
            JsonObject all = new JsonObject();
            all.addProperty("categoryId", num(ability, "id"));
            all.addProperty("categoryName", "全部");
            out.add(all);
        }
        return out;
    }

    static String art(String kind, Object id) {
        return "{host}/files/" + kind + "/" + id + ".png";
    }

    /** AiAbilityStyleInfo of a style; favoriteId is the user's favourite of it, or 0. */
    JsonObject styleView(JsonObject style, int favoriteId) {
        JsonObject v = style.deepCopy();
        int id = num(style, "id");
        JsonObject ability = abilities.get(num(style, "abilityId"));
        String cover = style.has("coverUrl") ? str(style, "coverUrl") : art("style", id);
        v.addProperty("type", ability != null ? num(ability, "type") : 0);
        v.addProperty("coverUrl", cover);
        v.addProperty("coverWebp", cover);
        v.addProperty("thumbnail", cover);
        v.addProperty("originalUrl", art("style", id + "_before"));
        v.addProperty("convertedUrl", cover);
        v.addProperty("isVideo", isVideo(ability));
        if (isVideo(ability)) {
            v.addProperty("videoUrl", "{host}/files/style/" + id + ".mp4");
        }
        if (style.has("authorName")) {
            v.addProperty("avatar", art("author", id));
        }
        v.addProperty("favoriteId", favoriteId);
        return v;
    }

    /** AiAbilityInfo of an ability with its first styles. */
    JsonObject abilityView(JsonObject ability, List<JsonObject> styleViews) {
        JsonObject v = new JsonObject();
        for (String key : new String[]{"id", "type", "name", "descText", "showType"}) {
            v.add(key, ability.get(key));
        }
        v.addProperty("location", ability.has("location") ? num(ability, "location") : 1);
        v.add("styleList", StubServer.array(styleViews));
        return v;
    }
}
