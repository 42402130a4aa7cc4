// Stand-in for the app's backends, which can't be had (the servers behind app.api.PhotoApi and app.api.ApiService).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Catalog.num;
import static server.Catalog.str;
import static server.StubServer.array;
import static server.StubServer.fail;
import static server.StubServer.ok;
import static server.StubServer.page;

/**
 * Part of the backends' stand-in (see StubServer): the photo backend of app.api.PhotoApi, one
 * endpoint per path, answering in the shapes of the app's req / resp / entity models.
 */
final class PhotoBackend {

    private final Catalog catalog;
    private final Store store;

    PhotoBackend(Catalog catalog, Store store) {
        this.catalog = catalog;
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> r) {
        String image = "/client/image/", ai = "/client/ai/", user = "/client/user/", common = "/client/common/";
        r.put(image + "query_home_enter_list", c -> ok(linked(c, "homeEnters")));
        r.put(image + "query_banner_list", c -> ok(linked(c, "banners")));
        r.put(image + "query_ai_ability_list", this::homeAbilities);
        r.put(image + "query_create_tab_ability_list", this::homeAbilities);
        r.put(image + "query_ai_camera_ability_list", this::cameraAbilities);
        r.put(image + "query_camera_result_ability_list", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : catalog.list("cameraResultAbilities")) {
                JsonObject v = e.getAsJsonObject().deepCopy();
                v.addProperty("icon", Catalog.art("camera", num(v, "styleId")));
                v.addProperty("selectedIcon", Catalog.art("camera", num(v, "styleId") + "_on"));
                out.add(v);
            }
            return ok(out);
        });
        r.put(image + "query_ai_ability_style_list", c -> page(styleViews(c, stylesOfAbilityOrCategory(c.num("aiAbilityId"))), c));
        r.put(image + "query_ai_ability_category_style_list", this::categoryStyles);
        r.put(image + "query_ai_result_category_style_list", this::categoryStyles);
        r.put(image + "query_ai_ability_category_list", c -> ok(array(catalog.categoriesOf(c.num("aiAbilityId")))));
        r.put(image + "query_ai_result_category_list", c -> ok(array(catalog.categoriesOf(c.num("aiAbilityId")))));
        r.put(image + "query_ai_create_tab_ability_list", c -> ok(withArt(catalog.list("aiCreateTab"), "cover", "create", "abilityId")));
        r.put(image + "query_sticker_category_list", c -> ok(catalog.list("stickerCategories")));
        r.put(image + "query_sticker_category_style_list", this::stickers);
        r.put(image + "query_portrait_recommend_list", this::portraits);
        r.put(image + "query_ability_pop", this::abilityPop);
        r.put(image + "query_hair_detect_style", c -> {
            JsonObject byGender = catalog.root.getAsJsonObject("hairDetectStyle");
            String gender = String.valueOf(c.num("gender"));
            return ok(byGender.has(gender) ? byGender.get(gender) : byGender.entrySet().iterator().next().getValue());
        });
        r.put(image + "query_dance_face_template_list", this::danceFaceTemplates);
        r.put(image + "query_image_to_video_template_list", this::imageToVideoTemplates);
        r.put(image + "query_image_dance_guide_style", c -> ok(styleView(c, catalog.styles.get(catalog.root.get("danceGuideStyle").getAsInt()))));
        r.put(image + "query_new_dance_list", c -> ok(array(styleViews(c, styles(catalog.list("newDance"))))));
        r.put(image + "query_click_data", c -> ok(null));
        r.put(image + "by_create_columns_id", this::templates);
        r.put(image + "hot_keyword_search", this::hotKeywords);
        r.put(image + "hot_ability_search", c -> ok(array(styleViews(c, styles(catalog.list("hotStyles"))))));
        r.put(image + "search", this::search);

        r.put(ai + "submit_matting_request", this::submitMatting);
        r.put(ai + "submit_ai_ability_request", this::submit);
        r.put(ai + "query_matting_result", this::mattingResult);
        r.put(ai + "resume_ai_ability_request", this::resume);
        r.put(ai + "query_ai_ability_result", this::result);
        r.put(ai + "query_ai_ability_available", this::available);

        r.put(user + "add_my_ability_style_favorite", this::addFavorite);
        r.put(user + "delete_ability_style_favorite", c -> {
            store.account(c).favorites.remove(c.num("favoriteId"));
            return ok(null);
        });
        r.put(user + "query_user_ability_style_favorites", this::favorites);
        r.put(user + "query_user_face_resposity", c -> ok(array(store.account(c).faces)));
        r.put(user + "delete_user_face", c -> {
            store.account(c).faces.removeIf(f -> num(f, "id") == c.num("id"));
            return ok(null);
        });
        r.put(user + "query_new_product", this::newProduct);
        r.put(user + "query_user_ai_production", this::productions);
        r.put(user + "batch_delete_user_production", this::deleteProductions);
        r.put(user + "ability_result_feedback", c -> {
            store.account(c).feedback.add(c.body);
            return ok(null);
        });
        r.put(user + "create_upload_image", c -> ok(uploadInfo(".jpg")));
        r.put(user + "create_upload_video", c -> ok(uploadInfo(".mp4")));
        r.put(user + "create_upload_image_list", c -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < Math.max(1, c.num("count")); i++) {
                list.add(uploadInfo(".jpg"));
            }
            return ok(list);
        });
        r.put(user + "save_advice", this::saveAdvice);
        r.put(user + "query_advice_type_list", c -> ok(catalog.list("adviceTypes")));
        r.put(user + "query_user_info", this::userInfo);
        r.put(user + "cancel_account_new", c -> {
            store.remove(store.account(c));
            return ok(null);
        });
        r.put(user + "edit_avatar", c -> edit(c, "avatar"));
        r.put(user + "edit_nick_name", c -> edit(c, "nick_name"));
        r.put(user + "edit_birthday", c -> edit(c, "birthday"));
        r.put(user + "edit_description", c -> edit(c, "description"));
        r.put(user + "edit_gender", c -> edit(c, "gender"));

        r.put(common + "query_config_info", this::appConfig);
        r.put(common + "query_ab_config", c -> ok(catalog.list("abConfig")));
        r.put(common + "query_client_switch_status", c -> {
            JsonObject data = new JsonObject();
            data.add("clientSwitchStatusDTOList", configList(catalog.root.getAsJsonObject("switches")));
            return ok(data);
        });
        r.put(common + "report_device_token", c -> ok(null));
        r.put("/ad/config/getOne", this::adConfig);
    }

    // ---- catalogue ----

    private JsonObject styleView(StubServer.Call c, JsonObject style) {
        return catalog.styleView(style, store.account(c).favoriteOf(num(style, "id")));
    }

    private List<JsonObject> styleViews(StubServer.Call c, List<JsonObject> styles) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : styles) {
            out.add(styleView(c, s));
        }
        return out;
    }

    private List<JsonObject> styles(JsonArray ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : ids) {
            out.add(catalog.styles.get(id.getAsInt()));
        }
        return out;
    }

    /** Styles of an ability; callers that hold a category id in its place get that category's. */
    private List<JsonObject> stylesOfAbilityOrCategory(int id) {
        List<JsonObject> styles = catalog.stylesOf(id);
        return styles.isEmpty() ? catalog.stylesIn(id) : styles;
    }

    private JsonElement categoryStyles(StubServer.Call c) {
        int categoryId = c.num("categoryId");
        List<JsonObject> styles = catalog.categories.containsKey(categoryId)
                ? catalog.stylesIn(categoryId) : stylesOfAbilityOrCategory(categoryId > 0 ? categoryId : c.num("abilityId"));
        return page(styleViews(c, styles), c);
    }

    /** Home entries and banners, each with the style it links to. */
    private JsonArray linked(StubServer.Call c, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.list(list)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            if (item.has("imageUrl")) {
                item.add("coverWebp", item.get("imageUrl"));
            }
            JsonObject style = catalog.styles.get(num(item, "abilityStyleId"));
            if (style != null) {
                item.add("abilityStyleInfo", styleView(c, style));
            }
            out.add(item);
        }
        return out;
    }

    private JsonArray withArt(JsonArray items, String field, String kind, String idField) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty(field, Catalog.art(kind, num(item, idField)));
            out.add(item);
        }
        return out;
    }

    private JsonElement homeAbilities(StubServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : catalog.abilities.values()) {
            if (!a.has("home") || a.get("home").getAsBoolean()) {
                List<JsonObject> styles = catalog.stylesOf(num(a, "id"));
                out.add(catalog.abilityView(a, styleViews(c, styles.subList(0, Math.min(6, styles.size())))));
            }
        }
        return ok(array(out));
    }

    private JsonElement cameraAbilities(StubServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.list("cameraAbilities")) {
            JsonObject ability = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.add("id", ability.get("id"));
            v.add("name", ability.get("name"));
            v.add("descText", ability.get("descText"));
            JsonArray styles = new JsonArray();
            for (JsonElement s : ability.getAsJsonArray("styles")) {
                JsonObject style = s.getAsJsonObject().deepCopy();
                style.add("cameraAbilityId", ability.get("id"));
                style.addProperty("thumbnail", Catalog.art("camera", num(style, "id")));
                styles.add(style);
            }
            v.add("styleList", styles);
            out.add(v);
        }
        return page(out, c);
    }

    private JsonElement stickers(StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.list("stickers")) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "categoryId") == c.num("categoryId")) {
                JsonObject v = new JsonObject();
                v.addProperty("type", 1);
                v.addProperty("thumbnail", Catalog.art("sticker", num(s, "id")));
                v.addProperty("originalUrl", Catalog.art("sticker", num(s, "id")));
                v.addProperty("width", 200);
                v.addProperty("length", 200);
                out.add(v);
            }
        }
        return ok(out);
    }

    private JsonElement portraits(StubServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.list("portraitRecommend")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.addProperty("cover", Catalog.art("portrait", num(v, "abilityId")));
            out.add(v);
        }
        return page(out, c);
    }

    private JsonElement abilityPop(StubServer.Call c) {
        JsonObject pop = catalog.root.getAsJsonObject("abilityPop").deepCopy();
        pop.add("coverWebp", pop.get("cover"));
        pop.add("styleInfo", styleView(c, catalog.styles.get(num(pop, "styleId"))));
        return ok(pop);
    }

    private JsonElement danceFaceTemplates(StubServer.Call c) {
        JsonObject lists = catalog.root.getAsJsonObject("danceFaceTemplates");
        JsonObject data = new JsonObject();
        for (String gender : new String[]{"female", "male"}) {
            JsonArray out = new JsonArray();
            for (JsonElement id : lists.getAsJsonArray(gender)) {
                JsonObject t = new JsonObject();
                t.addProperty("styleId", id.getAsInt());
                t.addProperty("aiAbilityId", num(catalog.ability(8), "id"));
                t.addProperty("coverUrl", Catalog.art("face", id.getAsInt()));
                out.add(t);
            }
            data.add(gender + "TemplateList", out);
        }
        return ok(data);
    }

    private JsonElement imageToVideoTemplates(StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject s : styles(catalog.list("imageToVideoTemplates"))) {
            JsonObject t = new JsonObject();
            t.add("abilityId", s.get("abilityId"));
            t.addProperty("styleId", num(s, "id"));
            t.addProperty("resourceId", num(s, "id"));
            t.addProperty("style", str(s, "styleKey"));
            t.addProperty("styleName", str(s, "styleName"));
            t.addProperty("coverUrl", Catalog.art("style", num(s, "id")));
            t.addProperty("coverWebp", Catalog.art("style", num(s, "id")));
            out.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("templateList", out);
        return ok(data);
    }

    private JsonElement templates(StubServer.Call c) {
        JsonObject columns = catalog.root.getAsJsonObject("templateColumns");
        String column = String.valueOf(c.num("createColumnsId"));
        List<JsonObject> out = new ArrayList<>();
        if (columns.has(column)) {
            for (JsonObject s : styles(columns.getAsJsonArray(column))) {
                out.add(s.getAsJsonObject("templateInfo"));
            }
        }
        return page(out, c);
    }

    private JsonElement hotKeywords(StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement word : catalog.list("hotKeywords")) {
            JsonObject k = new JsonObject();
            k.add("keyword", word);
            out.add(k);
        }
        return ok(out);
    }

    /** Styles whose name, description, ability or category holds the keyword, of one ability type if given. */
    private JsonElement search(StubServer.Call c) {
        String keyword = c.str("keyword").trim();
        int type = c.num("abilityType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : catalog.styles.values()) {
            JsonObject ability = catalog.abilities.get(num(s, "abilityId"));
            JsonObject category = catalog.categories.get(num(s, "categoryId"));
            String text = str(s, "styleName") + " " + str(s, "styleDesc") + " " + str(ability, "name")
                    + " " + (category != null ? str(category, "categoryName") : "");
            if ((type == 0 || num(ability, "type") == type) && text.contains(keyword)) {
                found.add(styleView(c, s));
            }
        }
        return page(found, c);
    }

    // ---- AI tasks ----

    private JsonObject uploadInfo(String extension) {
        String mediaId = store.newMedia(extension);
        String objectName = "upload/" + mediaId + extension;
        JsonObject info = new JsonObject();
        info.addProperty("mediaId", mediaId);
        info.addProperty("endpoint", "{host}");
        info.addProperty("bucketName", "files");
        info.addProperty("objectName", objectName);
        info.addProperty("videoObjectName", objectName);
        info.addProperty("uploadAddress", "{host}/files/" + objectName);
        info.addProperty("accessKeyId", "stub");
        info.addProperty("accessKeySecret", "stub");
        info.addProperty("securityToken", mediaId);
        info.addProperty("uploadAuth", mediaId);
        return info;
    }

    private static JsonObject submitted(int status, String msg, String requestId) {
        JsonObject d = new JsonObject();
        d.addProperty("status", status);
        d.addProperty("return_msg", msg);
        d.addProperty("requestId", requestId);
        return ok(d);
    }

    /** The ability a submit names: by its style, else its ability id, else its type. */
    private JsonObject abilityOf(StubServer.Call c) {
        int type = c.num("ai_ability_type");
        JsonObject style = catalog.styles.get(c.num("style_id"));
        JsonObject ability = style != null ? catalog.abilities.get(num(style, "abilityId")) : null;
        if (ability == null || type > 0 && num(ability, "type") != type) {
            ability = catalog.abilities.get(c.num("ai_ability_id"));
        }
        if (ability == null || type > 0 && num(ability, "type") != type) {
            ability = catalog.ability(type > 0 ? type : c.num("ai_ability_id"));
        }
        return ability;
    }

    private Store.Task newTask(StubServer.Call c, Store.Account account, JsonObject ability) {
        Store.Task t = new Store.Task();
        t.requestId = "r" + store.nextId();
        t.owner = account;
        t.ability = ability;
        t.createdMillis = System.currentTimeMillis();
        store.tasks.put(t.requestId, t);
        return t;
    }

    private JsonElement submit(StubServer.Call c) {
        Store.Account account = store.account(c);
        JsonObject ability = abilityOf(c);
        if (ability == null) {
            return submitted(0, "该功能暂不可用", "");
        }
        int type = num(ability, "type");
        boolean textJob = type == 27 || type == 28 || type == 29;
        String input = store.mediaUrl(c.str("media_id"));
        if (textJob ? type != 28 && c.str("style").trim().isEmpty() : input == null) {
            return submitted(0, textJob ? "请输入描述内容" : "请先上传图片", "");
        }
        Store.Task t = newTask(c, account, ability);
        t.styleId = c.num("style_id");
        t.text = c.str("style");
        t.helpId = String.valueOf(c.num("ai_ability_id"));
        t.video = catalog.isVideo(ability);
        if (input != null) {
            t.inputs.add(input);
            t.inputIsVideo = input.endsWith(".mp4");
            if (!t.inputIsVideo && account.faces.stream().noneMatch(f -> str(f, "mediaId").equals(c.str("media_id")))) {
                JsonObject face = new JsonObject();
                face.addProperty("id", store.nextId());
                face.addProperty("mediaId", c.str("media_id"));
                face.addProperty("originalUrl", input);
                face.addProperty("cover", input);
                account.faces.add(0, face);
            }
        }
        if (type != 28) {
            account.works.add(0, t);
        }
        return submitted(1, "提交成功", t.requestId);
    }

    private JsonElement submitMatting(StubServer.Call c) {
        List<String> inputs = new ArrayList<>();
        if (c.body.has("mediaList") && c.body.get("mediaList").isJsonArray()) {
            for (JsonElement m : c.body.getAsJsonArray("mediaList")) {
                inputs.add(store.mediaUrl(m.getAsString()));
            }
        } else if (store.mediaUrl(c.str("media_id")) != null) {
            inputs.add(store.mediaUrl(c.str("media_id")));
        }
        if (inputs.isEmpty() || inputs.contains(null)) {
            return submitted(0, "请先上传图片", "");
        }
        Store.Task t = newTask(c, store.account(c), catalog.ability(13));
        t.inputs.addAll(inputs);
        t.text = c.str("style");
        return submitted(1, "提交成功", t.requestId);
    }

    private JsonElement resume(StubServer.Call c) {
        Store.Task t = store.tasks.get(c.str("request_id"));
        if (t == null) {
            return submitted(0, "任务不存在", "");
        }
        t.styleId = c.num("style_id");
        return submitted(1, "提交成功", t.requestId);
    }

    private JsonElement mattingResult(StubServer.Call c) {
        Store.Task t = store.tasks.get(c.str("requestId"));
        if (t == null) {
            return fail("任务不存在");
        }
        JsonObject d = progress(t);
        if (t.done() && !t.inputs.stream().allMatch(this::isPicture)) {
            d.addProperty("status", 2);
            d.addProperty("msg", "抠图失败，请换一张照片");
        } else if (t.done()) {
            d.addProperty("url", t.input());
            JsonArray urls = new JsonArray();
            t.inputs.forEach(urls::add);
            d.add("urlList", urls);
        }
        return ok(d);
    }

    /** Whether an uploaded file is a JPEG or PNG picture, which is all that matting can work on. */
    private boolean isPicture(String url) {
        byte[] data = url.startsWith("{host}") ? store.file(url.substring(6)) : null;
        return data == null || data.length > 3 && (data[0] == (byte) 0xFF && data[1] == (byte) 0xD8
                || data[0] == (byte) 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G');
    }

    /** Status 3 with a progress text while running, 1 once done. */
    private static JsonObject progress(Store.Task t) {
        JsonObject d = new JsonObject();
        boolean done = t.done();
        d.addProperty("status", done ? 1 : 3);
        d.addProperty("msg", done ? "制作完成" : "制作中");
        d.addProperty("progress", done ? "100%" : "50%");
        return d;
    }

    private JsonElement result(StubServer.Call c) {
        Store.Task t = store.tasks.get(c.str("requestId"));
        if (t == null) {
            return fail("任务不存在");
        }
        JsonObject d = progress(t);
        if (t.video) {
            // A video job's result query only tells that it is being made (status 3); the video
            // itself is found in the user's works.
            d.addProperty("status", 3);
        }
        d.addProperty("watermark", !t.owner.paid);
        if (t.done()) {
            d.addProperty("url", t.input() != null ? t.input() : t.cover());
            d.addProperty("coverUrl", t.cover());
            if (t.video) {
                d.addProperty("videoUrl", t.videoUrl());
            }
            if (num(t.ability, "type") == 28) {
                JsonObject suffixes = catalog.root.getAsJsonObject("promptSuffixes");
                JsonArray list = suffixes.has(t.helpId) ? suffixes.getAsJsonArray(t.helpId)
                        : suffixes.entrySet().iterator().next().getValue().getAsJsonArray();
                JsonArray prompts = new JsonArray();
                list.forEach(s -> prompts.add((t.text + s.getAsString()).replaceFirst("^，", "")));
                d.add("promptList", prompts);
            }
        }
        return ok(d);
    }

    /** A video job of an ability can't start while the user's last one of it is still being made. */
    private JsonElement available(StubServer.Call c) {
        JsonObject ability = abilityOf(c);
        if (ability == null) {
            return submitted(0, "该功能暂不可用", "");
        }
        for (Store.Task t : store.account(c).works) {
            if (t.ability == ability && t.video && !t.done()) {
                return submitted(3, "您有作品正在生成中，可在“我的作品”中查看", t.requestId);
            }
        }
        return submitted(1, "可以制作", "");
    }

    // ---- user data ----

    private JsonElement addFavorite(StubServer.Call c) {
        Store.Account account = store.account(c);
        int favoriteId = account.favoriteOf(c.num("styleId"));
        if (favoriteId == 0) {
            favoriteId = store.nextId();
            JsonObject f = new JsonObject();
            f.addProperty("abilityId", c.num("abilityId"));
            f.addProperty("styleId", c.num("styleId"));
            f.addProperty("videoMediaId", c.str("videoMediaId"));
            account.favorites.put(favoriteId, f);
        }
        JsonObject d = new JsonObject();
        d.addProperty("favoriteId", favoriteId);
        return ok(d);
    }

    private JsonElement favorites(StubServer.Call c) {
        Store.Account account = store.account(c);
        List<JsonObject> out = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(account.favorites.keySet());
        for (int i = ids.size() - 1; i >= 0; i--) {
            JsonObject f = account.favorites.get(ids.get(i));
            JsonObject style = catalog.styles.get(num(f, "styleId"));
            JsonObject ability = catalog.abilities.get(num(f, "abilityId"));
            if (style == null) {
                continue;
            }
            JsonObject v = new JsonObject();
            v.add("abilityId", style.get("abilityId"));
            JsonObject styleView = catalog.styleView(style, ids.get(i));
            v.add("abilityStyleDTO", styleView);
            v.add("abilityType", styleView.get("type"));
            v.add("cover", styleView.get("coverUrl"));
            v.addProperty("type", catalog.isVideo(ability != null ? ability : catalog.abilities.get(num(style, "abilityId"))) ? 1 : 0);
            out.add(v);
        }
        return page(out, c);
    }

    private JsonElement newProduct(StubServer.Call c) {
        boolean hasNew = false;
        for (Store.Task t : store.account(c).works) {
            hasNew |= t.done() && !t.seen;
        }
        JsonObject d = new JsonObject();
        d.addProperty("hasNew", hasNew);
        return ok(d);
    }

    /** The user's works, newest first; a done work counts as seen once listed. */
    private JsonElement productions(StubServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (Store.Task t : store.account(c).works) {
            boolean done = t.done();
            t.seen |= done;
            JsonObject w = new JsonObject();
            w.addProperty("mediaId", t.requestId);
            w.addProperty("cover", t.cover());
            w.addProperty("coverStand", t.cover());
            w.addProperty("originalUrl", t.input());
            w.addProperty("showType", 1);
            w.addProperty("productionType", num(t.ability, "type"));
            w.addProperty("type", t.video ? 1 : 0);
            if (t.video) {
                w.addProperty("videoUrl", t.videoUrl());
            }
            w.addProperty("errorMessage", "");
            w.addProperty("createTime", t.createdMillis / 1000);
            w.addProperty("expectFinishTime", (t.createdMillis + Store.TASK_MILLIS) / 1000 + 1);
            w.addProperty("estimatedTime", "预计几秒后完成");
            w.addProperty("generateStatus", done ? 1 : 2);
            w.addProperty("abilityId", num(t.ability, "id"));
            w.addProperty("abilityStyleId", t.styleId);
            w.addProperty("watermark", !t.owner.paid);
            out.add(w);
        }
        return page(out, c);
    }

    private JsonElement deleteProductions(StubServer.Call c) {
        List<String> ids = new ArrayList<>();
        if (c.body.has("media_ids") && c.body.get("media_ids").isJsonArray()) {
            c.body.getAsJsonArray("media_ids").forEach(e -> ids.add(e.getAsString()));
        }
        store.account(c).works.removeIf(t -> ids.contains(t.requestId));
        return ok(null);
    }

    private JsonElement saveAdvice(StubServer.Call c) {
        if (c.str("content").trim().isEmpty()) {
            return fail("请填写反馈内容");
        }
        store.account(c).feedback.add(c.body);
        return ok(null);
    }

    private JsonElement userInfo(StubServer.Call c) {
        Store.Account a = store.existing(c.str("mobile"));
        if (a == null) {
            return fail("用户未登录");
        }
        return ok(userInfo(a));
    }

    static JsonObject userInfo(Store.Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("show_id", 100000 + a.id);
        u.addProperty("mobile", a.mobile);
        u.addProperty("nick_name", a.nickName);
        u.addProperty("avatar", a.avatar);
        u.addProperty("gender", a.gender);
        u.addProperty("birthday", a.birthday);
        u.addProperty("description", a.description);
        return u;
    }

    /** A profile edit: the field that the path names, from the request. */
    private JsonElement edit(StubServer.Call c, String field) {
        Store.Account a = store.existing(c.str("mobile"));
        if (a == null) {
            return fail("用户未登录");
        }
        if ("gender".equals(field)) {
            a.gender = c.num("gender");
        } else if (c.str(field).trim().isEmpty()) {
            return fail("内容不能为空");
        } else if ("avatar".equals(field)) {
            a.avatar = store.mediaUrl(c.str("avatar")) != null ? store.mediaUrl(c.str("avatar")) : c.str("avatar");
        } else if ("nick_name".equals(field)) {
            a.nickName = c.str(field);
        } else if ("birthday".equals(field)) {
            a.birthday = c.str(field);
        } else {
            a.description = c.str(field);
        }
        return ok(userInfo(a));
    }

    // ---- configs ----

    private JsonElement appConfig(StubServer.Call c) {
        JsonObject config = catalog.root.getAsJsonObject("appConfig").deepCopy();
        config.addProperty("uid", String.valueOf(store.account(c).id));
        return ok(config);
    }

    static JsonArray configList(JsonObject values) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("config_key", e.getKey());
            item.add("config_value", e.getValue());
            out.add(item);
        }
        return out;
    }

    private JsonElement adConfig(StubServer.Call c) {
        for (JsonElement e : catalog.list("adConfig")) {
            if (num(e.getAsJsonObject(), "positionId") == c.num("positionId")) {
                return ok(e);
            }
        }
        return fail("广告位不存在");
    }
}
