// Stand-in for the app's backends, which can't be had (the servers behind app.api.PhotoApi and app.api.ApiService).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Catalog.num;
import static server.Catalog.str;
import static server.StubServer.envelope;
import static server.StubServer.fail;
import static server.StubServer.ok;

/**
 * Part of the backends' stand-in (see StubServer): the ring / order backend of app.api.ApiService
 * under /ring/ (configs, SMS login, users, carrier ordering, web pay, video ring-tones). Its replies
 * are flat BaseRingResp objects. Sign-in accepts the code it sent; ordering and paying answer
 * unpaid, and only a test (StubServer.setPaid) makes a user paid.
 */
final class RingBackend {

    private static final String UNPAID = "话费订购暂不可用，请选择其他支付方式";
    /** The carrier's refusal; "999999" would tell the app not to offer web pay either. */
    private static final String CARRIER_FAILED = "100001";

    private final Catalog catalog;
    private final Store store;

    RingBackend(Catalog catalog, Store store) {
        this.catalog = catalog;
        this.store = store;
    }

    void register(Map<String, StubServer.Endpoint> r) {
        String ring = "/ring/";
        r.put(ring + "config/query_config_info", c -> {
            JsonObject o = ok(null);
            catalog.root.getAsJsonObject("ringConfig").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            o.addProperty("operator_type", operatorType(c.str("mobile")));
            return o;
        });
        r.put(ring + "config/query_custom_config", c -> {
            JsonObject o = ok(null);
            o.add("clientCustomConfigs", PhotoBackend.configList(catalog.root.getAsJsonObject("customConfigs")));
            return o;
        });
        r.put(ring + "user/query_user_info_by_id", this::userReply);
        r.put(ring + "user/query_user_info", this::userReply);
        r.put(ring + "user/send_login_code", this::sendCode);
        r.put(ring + "user/login", c -> {
            if (!store.checkCode(c.str("mobile"), c.str("verify_code"))) {
                return envelope(false, "200001", "验证码错误");
            }
            JsonObject o = ok(null);
            o.add("user", user(store.account(c.str("mobile"))));
            return o;
        });
        r.put(ring + "user/find_mobile", c -> fail("无法获取本机号码，请使用验证码登录"));
        r.put(ring + "order/send_biz_sms", this::sendCode);
        r.put(ring + "order/send_biz_sms_for_tone", c -> {
            JsonObject o = sendCode(c);
            if (o.get("flag").getAsBoolean()) {
                o.addProperty("order_no", String.valueOf(newOrder(store.account(c.str("mobile")), "tone", 0)));
            }
            return o;
        });
        r.put(ring + "order/verify_open", this::verifyOpen);
        r.put(ring + "order/verify_open_for_tone", this::verifyOpen);
        r.put(ring + "order/open_set_ring", c -> {
            // The number may go on to the carrier's SMS check; only a paid number comes back as
            // already subscribed (with its user).
            JsonObject o = ok(null);
            Store.Account a = store.existing(c.str("mobile"));
            if (a != null && a.paid) {
                o.add("user", user(a));
            }
            o.addProperty("operator_type", operatorType(c.str("mobile")));
            return o;
        });
        r.put(ring + "order/notify_telecom_result", c -> record(c, c.num("order_no"), c.str("err_code"), c.str("err_msg")));
        r.put(ring + "order/update_order_status", c -> record(c, c.num("order_id"), c.str("return_code"), c.str("return_desc")));
        r.put(ring + "webpay/query_enable_web_pay", c -> catalog.root.getAsJsonObject("ringConfig").get("enable_webpay").getAsBoolean()
                ? ok(null) : fail("暂不支持在线支付"));
        r.put(ring + "webpay/create_ali_order", c -> createOrder(c, "ali"));
        r.put(ring + "webpay/create_ali_rec_order", c -> createOrder(c, "ali"));
        r.put(ring + "webpay/create_contract_order", c -> createOrder(c, "ali"));
        r.put(ring + "webpay/create_wx_order", c -> createOrder(c, "wx"));
        r.put(ring + "webpay/query_user_contract", c -> fail("未签约"));
        r.put(ring + "vrbt/query_vrbt_list", this::vrbtList);
        r.put(ring + "vrbt/open_unicom_vrbt_ring", c -> {
            Store.Account a = store.existing(c.str("mobile"));
            if (a == null || operatorType(a.mobile) != 2) {
                return fail("视频彩铃仅支持联通用户");
            }
            JsonObject o = ok(null);
            o.addProperty("has_ordered", a.paid);
            o.addProperty("confirm_url", "{host}/client/h5/vrbt?mobile=" + a.mobile + "&resource_id=" + c.str("resource_id"));
            return o;
        });
        r.put(ring + "vrbt/set_unicom_vrbt_ring", c -> {
            Store.Account a = store.existing(c.str("mobile"));
            if (a == null || !a.paid) {
                return fail("请先开通视频彩铃");
            }
            a.ring = c.str("resource_id");
            return ok(null);
        });
    }

    /** 1 China Mobile, 2 China Unicom, 3 China Telecom, by the number's prefix; 0 without a number. */
    static int operatorType(String mobile) {
        if (mobile == null || mobile.length() < 3) {
            return 0;
        }
        String p = mobile.substring(0, 3);
        if ("130 131 132 145 155 156 166 175 176 185 186".contains(p)) {
            return 2;
        }
        if ("133 149 153 173 177 180 181 189 191 199".contains(p)) {
            return 3;
        }
        return 1;
    }

    private JsonObject user(Store.Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(a.id));
        u.addProperty("mobile", a.mobile);
        u.addProperty("nick_name", a.nickName);
        u.addProperty("avatar", a.avatar);
        u.addProperty("region_name", "");
        u.addProperty("vip_user", a.paid);
        u.addProperty("web_vip_user", false);
        u.addProperty("vrbt_vip_user", a.paid);
        u.addProperty("mobile_vrbt_vip_user", a.paid && operatorType(a.mobile) == 1);
        u.addProperty("operator_type", operatorType(a.mobile));
        u.addProperty("channel_configed_product", true);
        u.addProperty("support_sub", true);
        u.addProperty("need_verify_code", true);
        u.addProperty("fee_info", str(catalog.root.getAsJsonObject("ringConfig"), "vip_fee_info"));
        return u;
    }

    private JsonElement userReply(StubServer.Call c) {
        Store.Account a = store.existing(c.str("mobile"));
        if (a == null) {
            return fail("用户不存在，请先登录");
        }
        JsonObject o = ok(null);
        o.add("user", user(a));
        return o;
    }

    private JsonObject sendCode(StubServer.Call c) {
        String mobile = c.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("请输入正确的手机号");
        }
        store.issueCode(mobile);
        JsonObject o = ok(null);
        o.addProperty("msg", "验证码已发送");
        o.addProperty("operator_type", operatorType(mobile));
        return o;
    }

    /**
     * A wrong code may be tried again (code 200001); a right one signs the number in and is
     * answered as a carrier failure (CARRIER_FAILED), after which the app may turn to web pay.
     */
    private JsonElement verifyOpen(StubServer.Call c) {
        if (!store.checkCode(c.str("mobile"), c.str("verify_code"))) {
            return envelope(false, "200001", "验证码错误");
        }
        JsonObject o = envelope(false, CARRIER_FAILED, UNPAID);
        o.add("user", user(store.account(c.str("mobile"))));
        return o;
    }

    private int newOrder(Store.Account a, String channel, int productId) {
        int id = store.nextId();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("channel", channel);
        order.addProperty("charge_product_id", productId);
        order.addProperty("status", "unpaid");
        a.orders.add(order);
        return id;
    }

    private JsonElement record(StubServer.Call c, int orderId, String code, String desc) {
        Store.Account a = store.existing(c.str("mobile"));
        if (a != null) {
            for (JsonObject order : a.orders) {
                if (num(order, "order_id") == orderId) {
                    order.addProperty("return_code", code);
                    order.addProperty("return_desc", desc);
                }
            }
        }
        return ok(null);
    }

    /** An unpaid order for the product; the body is what the pay SDK gets. */
    private JsonElement createOrder(StubServer.Call c, String channel) {
        Store.Account a = store.existing(c.str("mobile"));
        if (a == null) {
            return fail("请先登录");
        }
        JsonObject product = null;
        for (JsonElement e : catalog.list("products")) {
            if (product == null || num(e.getAsJsonObject(), "charge_product_id") == c.num("charge_product_id")) {
                product = e.getAsJsonObject();
            }
        }
        int id = newOrder(a, channel, num(product, "charge_product_id"));
        JsonObject body = new JsonObject();
        body.addProperty("body", "{\"orderId\":" + id + "}");
        body.addProperty("subject", str(product, "meal_name"));
        body.addProperty("total_amount", str(product, "cur_fee"));
        body.addProperty("out_trade_no", String.valueOf(id));
        JsonObject o = ok(null);
        o.add("charge_product_id", product.get("charge_product_id"));
        try {
            if ("wx".equals(channel)) {
                body.addProperty("orderId", id);
                body.addProperty("prepayid", "wx" + id);
                body.addProperty("package", "Sign=WXPay");
                o.addProperty("wx_body", body.toString());
            } else {
                o.addProperty("ali_body", "app_id=stub&method=alipay.trade.app.pay&biz_content="
                        + URLEncoder.encode(body.toString(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    private JsonElement vrbtList(StubServer.Call c) {
        String category = c.str("category_name");
        List<JsonObject> items = new ArrayList<>();
        JsonArray groups = catalog.list("vrbt");
        for (int g = 0; g < groups.size(); g++) {
            JsonObject group = groups.get(g).getAsJsonObject();
            JsonArray names = group.getAsJsonArray("items");
            for (int i = 0; i < names.size(); i++) {
                if (category.isEmpty() || category.equals(str(group, "category"))) {
                    String id = "v" + ((g + 1) * 100 + i + 1);
                    JsonObject v = new JsonObject();
                    v.addProperty("index", items.size());
                    v.addProperty("resource_id", id);
                    v.addProperty("vrbt_id", id);
                    v.add("name", names.get(i));
                    v.addProperty("tag_id", str(group, "category"));
                    v.addProperty("tone_url", "{host}/files/vrbt/" + id + ".mp4");
                    v.addProperty("image_url", Catalog.art("vrbt", id));
                    v.addProperty("operator_type", 2);
                    items.add(v);
                }
            }
        }
        JsonObject page = StubServer.page(items, c);
        JsonObject o = envelope(true, "000000", "成功");
        o.add("list", page.get("data"));
        for (String key : new String[]{"has_more", "page_count", "record_count"}) {
            o.add(key, page.get(key));
        }
        return o;
    }
}
