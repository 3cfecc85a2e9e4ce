// Stand-in for the app's backend (the maker's sign-in and billing server that CommonNetworkCall talks to):
// a loopback HTTP server answering its POST paths with {"code","message","data"} JSON; users and orders in
// memory. Orders stay PENDING: nothing here pays; only test code may set an Order's payStatus to "PAID".
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class StubServer {
    /** An order; payStatus is "PENDING" until test code sets "PAID" (paidTime 0 = first seen paid). */
    public static class Order {
        public final String orderNo, userName, sku;
        public String paymentData;
        public volatile String payStatus = "PENDING";
        public volatile long paidTime;

        Order(String orderNo, String userName, String sku) {
            this.orderNo = orderNo;
            this.userName = userName;
            this.sku = sku;
        }
    }

    static class User {
        final long userId;
        final String userName, password;

        User(long userId, String userName, String password) {
            this.userId = userId;
            this.userName = userName;
            this.password = password;
        }
    }

    private static final String P = "/webplatform/api";
    private static final String WX_APP_ID = "wx0stub0app0id";
    private static final Gson GSON = new Gson();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong();
    private HttpServer http;

    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.product("adblock_month", "月度会员", "广告拦截 1 个月", "30.00", "15.00", 1, "MONTH");
        s.product("adblock_quarter", "季度会员", "广告拦截 3 个月", "90.00", "40.00", 3, "MONTH");
        s.product("adblock_year", "年度会员", "广告拦截 1 年", "360.00", "128.00", 1, "YEAR");
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start().url());
    }

    private void product(String sku, String name, String desc, String oldPrice, String price, int length, String unit) {
        JsonObject f = new JsonObject();
        f.addProperty("feature", "ADBLOCK");
        f.addProperty("isLimitAmount", false);
        f.addProperty("amount", 0);
        f.addProperty("amountDesc", "");
        f.addProperty("isLimitExpireTime", true);
        f.addProperty("expireLength", length);
        f.addProperty("expireUnit", unit);
        JsonArray features = new JsonArray();
        features.add(f);
        JsonObject p = new JsonObject();
        p.addProperty("sku", sku);
        p.addProperty("name", name);
        p.addProperty("description", desc);
        p.addProperty("oldPrice", new BigDecimal(oldPrice));
        p.addProperty("price", new BigDecimal(price));
        p.add("productFeatures", features);
        products.put(sku, p);
    }

    private void exchange(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            JsonObject body = GSON.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            synchronized (this) {
                answer = handle(ex.getRequestURI().getPath(), body == null ? new JsonObject() : body,
                        tokens.get(ex.getRequestHeaders().getFirst("token")));
            }
        } catch (RuntimeException e) {
            answer = reply(500, "服务器错误: " + e, null);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject handle(String path, JsonObject body, User caller) {
        switch (path) {
            case P + "/deviceuser/newuser":
                return reply(200, "ok", null);
            case P + "/user/register": {
                String name = text(body, "userName");
                if (users.containsKey(name)) return reply(400, "用户已存在", null);
                users.put(name, new User(users.size() + 1, name, text(body, "password")));
                return reply(200, "注册成功", null);
            }
            case P + "/user/register_login":
                if (!users.containsKey(text(body, "userName"))) handle(P + "/user/register", body, caller);
                return login(body);
            case P + "/user/login":
                return login(body);
            case P + "/user/user_features":
                if (caller == null) return reply(400, "未登录", null);
                return reply(200, "ok", features(caller));
            case P + "/config/configs":
                return reply(200, "ok", configs());
            case P + "/product/list": {
                JsonArray list = new JsonArray();
                for (JsonObject p : products.values()) {
                    String feature = p.getAsJsonArray("productFeatures").get(0).getAsJsonObject().get("feature").getAsString();
                    if (feature.equals(text(body, "feature"))) list.add(p);
                }
                return reply(200, "ok", list);
            }
            case P + "/order/confirm_order": {
                if (caller == null) return reply(400, "未登录", null);
                String sku = text(body, "sku");
                JsonObject product = products.get(sku);
                if (product == null) return reply(400, "商品不存在", null);
                Order order = new Order("AD" + System.currentTimeMillis() + sequence.incrementAndGet(), caller.userName, sku);
                order.paymentData = "WXPAY_APP".equals(text(body, "paymentMethod")) ? wxPaymentData(order).toString()
                        : "orderNo=" + order.orderNo + "&sku=" + sku + "&amount=" + product.get("price").getAsBigDecimal().toPlainString();
                orders.put(order.orderNo, order);
                JsonObject vo = new JsonObject();
                vo.addProperty("orderNo", order.orderNo);
                vo.addProperty("paymentData", order.paymentData);
                return reply(200, "ok", vo);
            }
            case P + "/order/order_status": {
                Order order = orders.get(text(body, "orderNo"));
                if (order == null) return reply(400, "订单不存在", null);
                JsonObject vo = new JsonObject();
                vo.addProperty("orderNo", order.orderNo);
                vo.addProperty("payStatus", order.payStatus);
                return reply(200, "ok", vo);
            }
            default:
                return reply(404, "接口不存在: " + path, null);
        }
    }

    private JsonObject login(JsonObject body) {
        User user = users.get(text(body, "userName"));
        if (user == null || !user.password.equals(text(body, "password"))) return reply(400, "用户名或密码错误", null);
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        JsonObject vo = new JsonObject();
        vo.addProperty("userId", user.userId);
        vo.addProperty("userName", user.userName);
        vo.addProperty("token", token);
        vo.add("configs", configs());
        vo.add("userFeatures", features(user));
        return reply(200, "登录成功", vo);
    }

    /** WeChat's APP pay parameters for an order: its prepay id, signed with MD5 over the sorted pairs and a key. */
    private static JsonObject wxPaymentData(Order order) {
        Map<String, String> p = new TreeMap<>();
        p.put("appid", WX_APP_ID);
        p.put("partnerid", "1900000001");
        // In this stub the prepay id is built from the order number. A real WeChat Pay prepay id
        // comes from WeChat Pay's own order API.
        p.put("prepayid", "wx" + order.orderNo);
        p.put("package", "Sign=WXPay");
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) signed.append(e.getKey()).append('=').append(e.getValue()).append('&');
        signed.append("key=stub-merchant-key");
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
            p.put("sign", String.format("%032X", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        JsonObject data = new JsonObject();
        p.forEach(data::addProperty);
        return data;
    }

    private static JsonObject configs() {
        JsonObject c = new JsonObject();
        c.addProperty("ischarge", "true");
        c.addProperty("disableAlipay", "false");
        c.addProperty("wxappId", WX_APP_ID);
        return c;
    }

    /** ADBLOCK until the end of the user's PAID orders, each adding its product's length from its paid time. */
    private JsonArray features(User user) {
        List<Order> paid = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userName.equals(user.userName) && "PAID".equals(o.payStatus)) {
                if (o.paidTime == 0) o.paidTime = System.currentTimeMillis();
                paid.add(o);
            }
        }
        paid.sort((a, b) -> Long.compare(a.paidTime, b.paidTime));
        JsonArray list = new JsonArray();
        if (paid.isEmpty()) return list;
        long expire = 0;
        for (Order o : paid) {
            JsonObject f = products.get(o.sku).getAsJsonArray("productFeatures").get(0).getAsJsonObject();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Math.max(expire, o.paidTime));
            String unit = f.get("expireUnit").getAsString();
            c.add(unit.equals("YEAR") ? Calendar.YEAR : unit.equals("MONTH") ? Calendar.MONTH : Calendar.DAY_OF_MONTH,
                    f.get("expireLength").getAsInt());
            expire = c.getTimeInMillis();
        }
        JsonObject item = new JsonObject();
        item.addProperty("feature", "ADBLOCK");
        item.addProperty("isLimitExpireTime", true);
        item.addProperty("expireTime", expire);
        item.addProperty("isLimitAmount", false);
        item.addProperty("amount", 0);
        list.add(item);
        return list;
    }

    private static String text(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        if (data != null) r.add("data", data);
        return r;
    }
}
