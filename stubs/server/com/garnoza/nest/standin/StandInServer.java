// Stand-in for the app's server, which cannot be had here. It answers every endpoint the app calls
// (/lmk_interface/<name>/index.php, /Service/Index/<name>, the update file) from a data file it
// loads at start and changes in memory; there is no SMS: a code is printed, and smsCode() tells it.
// Run: StandInServer with -Dstandin.port and -Dstandin.data (README); tests start it in-process.
package com.garnoza.nest.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StandInServer implements HttpHandler {
    public final JSONObject data;
    final Set<String> loggedIn = new HashSet<String>();
    final Map<String, String> smsCodes = new HashMap<String, String>();
    final Map<String, JSONObject> orders = new HashMap<String, JSONObject>();
    final Map<String, JSONObject> pendingOrders = new HashMap<String, JSONObject>();
    final Random random = new Random();
    HttpServer http;
    int serial;

    /** A refused call: its code (1 = refused, 1001 = not logged in) and message. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    StandInServer(JSONObject data) {
        this.data = data;
    }

    public static StandInServer start(int port, String dataFile) throws IOException, JSONException {
        StandInServer server = new StandInServer(new JSONObject(
                new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server);
        server.http.setExecutor(Executors.newFixedThreadPool(4));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(Integer.parseInt(System.getProperty("standin.port", "8089")),
                System.getProperty("standin.data", "stubs/server/standin-data.json"));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone (there is no SMS here). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static Map<String, String> form(String text) throws IOException {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        params.putAll(form(exchange.getRequestURI().getRawQuery()));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        byte[] answer;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/")) {
                answer = image(path);
                // Served as plain bytes: the app reads URL.getContent() as a stream, as it is on a device.
                type = "application/octet-stream";
            } else if (path.endsWith("/update.txt")) {
                answer = ("consumer.android.version=" + data.getJSONObject("update").getInt("version")
                        + "\nconsumer.android.description=" + data.getJSONObject("update").getString("description")
                        + "\nconsumer.path=" + base + "/download/nest.apk\n").getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else if (path.endsWith(".apk")) {
                answer = ("stand-in package, version " + data.getJSONObject("update").getInt("version")).getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
            } else {
                String name = path.replaceFirst("^/(lmk_interface|Service/Index|standin)/", "").replaceFirst("/index\\.php$", "");
                JSONObject envelope = new JSONObject();
                try {
                    Object result;
                    synchronized (this) {
                        result = answer(name, params, base);
                    }
                    envelope.put("code", 0).put("msg", "ok").put("data", result);
                } catch (Refusal refusal) {
                    envelope.put("code", refusal.code).put("msg", refusal.getMessage());
                } catch (RuntimeException e) {
                    envelope.put("code", 1).put("msg", "请求参数错误");
                }
                answer = envelope.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    /** A solid square whose colour follows the image's name. */
    static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.4f, 0.9f);
        Graphics graphics = image.getGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** Copies of a list's records, images made absolute on this server. */
    JSONArray list(String key, String cardId, String base) throws JSONException {
        JSONArray all = data.getJSONArray(key), result = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (cardId == null || cardId.equals(item.optString("card_id"))) {
                result.put(absolute(item, base));
            }
        }
        return result;
    }

    static JSONObject absolute(JSONObject item, String base) throws JSONException {
        JSONObject copy = new JSONObject(item.toString());
        for (String key : new String[] {"logo", "thumbnail", "image_url", "list_image", "article_image", "goods_img"}) {
            if (copy.optString(key).startsWith("/")) {
                copy.put(key, base + copy.getString(key));
            }
        }
        return copy;
    }

    /** The asked page ("page" from 1, "page_size") of a list. */
    static JSONArray page(JSONArray list, Map<String, String> p) throws JSONException {
        int size = Integer.parseInt(p.getOrDefault("page_size", "10"));
        int from = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = Math.max(0, from); i < Math.min(list.length(), from + size); i++) {
            page.put(list.get(i));
        }
        return page;
    }

    static JSONObject keyed(String key, JSONArray list) throws JSONException {
        return new JSONObject().put(key, list);
    }

    JSONObject find(String key, String field, String value) throws JSONException {
        JSONArray all = data.getJSONArray(key);
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).optString(field).equals(value)) {
                return all.getJSONObject(i);
            }
        }
        throw new Refusal(1, "没有找到该记录");
    }

    /** Adds a record in front of a list, newest first. */
    void prepend(String key, JSONObject item) throws JSONException {
        JSONArray all = data.getJSONArray(key), result = new JSONArray().put(item);
        for (int i = 0; i < all.length(); i++) {
            result.put(all.get(i));
        }
        data.put(key, result);
    }

    void remove(String key, JSONObject item) throws JSONException {
        JSONArray all = data.getJSONArray(key);
        for (int i = 0; i < all.length(); i++) {
            if (all.get(i) == item) {
                all.remove(i);
                return;
            }
        }
    }

    /** The logged-in card the call is for. */
    JSONObject card(Map<String, String> p) throws JSONException {
        String cardId = p.get("card_id");
        if (cardId == null || !loggedIn.contains(cardId)) {
            throw new Refusal(1001, "登录已失效，请重新登录");
        }
        return find("cards", "card_id", cardId);
    }

    /** Checks a password sent as MD5; a changed one is kept as MD5 under key + "_md5". */
    static void checkPassword(JSONObject card, String key, String md5) throws JSONException {
        if (!(card.has(key + "_md5") ? card.getString(key + "_md5") : md5(card.getString(key))).equals(md5)) {
            throw new Refusal(1, "密码错误");
        }
    }

    void checkCode(Map<String, String> p) {
        String code = smsCodes.get(p.get("phone"));
        if (code == null || !code.equals(p.get("code"))) {
            throw new Refusal(1, "验证码错误");
        }
        smsCodes.remove(p.get("phone"));
    }

    /** Takes money (fen) from the card's balance. */
    static void pay(JSONObject card, int money) throws JSONException {
        if (card.getInt("balance") < money) {
            throw new Refusal(1, "卡内余额不足");
        }
        card.put("balance", card.getInt("balance") - money);
    }

    String serial(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++serial);
    }

    /** Adds a coupon received by a card to its coupons; the answer names the receipt and the coupon's value. */
    JSONObject receive(JSONObject card, JSONObject coupon, String base) throws JSONException {
        JSONObject mine = absolute(coupon, base).put("card_id", card.getString("card_id")).put("used", 0);
        prepend("my_coupons", mine.put("coupons_id", serial("m")));
        return new JSONObject().put("receive_id", serial).put("value", coupon.getString("value"));
    }

    Object answer(String name, Map<String, String> p, String base) throws JSONException {
        JSONObject card;
        switch (name) {
            case "sendcode": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(p.get("phone"), code);
                System.out.println("SMS to " + p.get("phone") + ": " + code);
                return new JSONObject();
            }
            case "binding":
                checkCode(p);
                find("cards", "phone", p.get("phone"));
                return new JSONObject().put("binding_key", md5(p.get("phone") + random.nextLong()));
            case "login": {
                String who = p.getOrDefault("card_num", "");
                card = who.length() == 11 ? find("cards", "phone", who) : find("cards", "card_num", who);
                checkPassword(card, "password", p.get("password"));
                loggedIn.add(card.getString("card_id"));
                return new JSONObject().put("card_id", card.getString("card_id")).put("card_num", card.getString("card_num"));
            }
            case "resetpwd":
                checkCode(p);
                find("cards", "phone", p.get("phone")).put("password_md5", p.get("password"));
                return new JSONObject();
            case "changepwd":
                card = card(p);
                checkPassword(card, "password", p.get("old_password"));
                card.put("password_md5", p.get("password"));
                return new JSONObject();
            case "personalinfo":
                card = card(p);
                return new JSONObject().put("card_num", card.getString("card_num")).put("phone", card.getString("phone"));
            case "unbding":
                card = card(p);
                checkPassword(card, "password", p.get("password"));
                loggedIn.remove(card.getString("card_id"));
                return new JSONObject();
            case "cardinfo":
                card = card(p);
                return new JSONObject().put("card_num", card.getString("card_num")).put("money", card.getInt("balance"))
                        .put("integrate", card.getInt("points"));
            case "ad":
                return keyed("ad", page(list("ads", null, base), p));
            case "activity":
                return keyed("article", page(list("activities", null, base), p));
            case "quna":
                return keyed("article", page(list("quna", null, base), p));
            case "comclass":
                return keyed("comclass", page(list("categories", null, base), p));
            case "comlistindex":
                return keyed("cominfo", page(list("shops", null, base), p));
            case "comlist": {
                JSONArray shops = list("shops", null, base);
                JSONArray found = new JSONArray();
                for (int i = 0; i < shops.length(); i++) {
                    JSONObject shop = shops.getJSONObject(i);
                    if ((!p.containsKey("class_id") || p.get("class_id").equals(shop.optString("class_id")))
                            && shop.getString("title").contains(p.getOrDefault("keyword", ""))) {
                        found.put(shops.get(i));
                    }
                }
                return keyed("cominfo", page(found, p));
            }
            case "comdetail": {
                JSONObject shop = absolute(find("shops", "id", p.get("id")), base);
                return shop.put("name", shop.getString("title"));
            }
            case "coupons":
                return keyed("coupons", page(list("coupons", null, base), p));
            case "coupondetail":
                return absolute(find("coupons", "coupons_id", p.get("coupons_id")), base);
            case "receivecoupons": {
                card = card(p);
                JSONObject coupon = find("coupons", "coupons_id", p.get("coupons_id"));
                if (coupon.getInt("snap_now") != 1 || coupon.getInt("remaining") <= 0) {
                    throw new Refusal(1, "优惠券已抢光");
                }
                coupon.put("remaining", coupon.getInt("remaining") - 1);
                return receive(card, coupon, base);
            }
            case "try":
                return keyed("coupons", page(list("try_coupons", null, base), p));
            case "tryresult": {
                card = card(p);
                JSONObject coupon = find("try_coupons", "coupons_id", p.get("coupons_id"));
                if (!coupon.getBoolean("win")) {
                    return new JSONObject().put("receive_id", 0);
                }
                return receive(card, coupon, base);
            }
            case "mycoupons":
                return keyed("coupons", page(list("my_coupons", card(p).getString("card_id"), base), p));
            case "mycoupondetail":
                return absolute(find("my_coupons", "coupons_id", p.get("coupons_id")), base);
            case "helplist":
                return page(data.getJSONArray("help"), p);
            case "commodityList":
                return page(list("goods", null, base), p);
            case "commodityDetail":
                return absolute(find("goods", "goods_id", p.get("goods_id")), base);
            case "createOrder": {
                card = card(p);
                JSONObject order = absolute(find("goods", "goods_id", p.get("goods_id")), base);
                order.put("order_id", serial("E")).put("order_time", now()).put("goods_num", "1")
                        .put("total_integral", order.getString("goods_integral")).put("card_id", card.getString("card_id"))
                        .put("user_intetral", String.valueOf(card.getInt("points")));
                orders.put(order.getString("order_id"), order);
                return order;
            }
            case "orderAddress": {
                JSONObject order = orders.get(p.get("order_id"));
                if (order == null) {
                    throw new Refusal(1, "订单不存在");
                }
                return order.put("user", p.get("user")).put("mobile", p.get("mobile")).put("address", p.get("address"));
            }
            case "confirmOrder": {
                card = card(p);
                JSONObject order = orders.get(p.get("order_id"));
                if (order == null || !order.getString("card_id").equals(card.getString("card_id"))) {
                    throw new Refusal(1, "订单不存在");
                }
                int cost = Integer.parseInt(order.getString("total_integral"));
                if (card.getInt("points") < cost) {
                    throw new Refusal(1, "积分不足");
                }
                card.put("points", card.getInt("points") - cost);
                orders.remove(p.get("order_id"));
                prepend("redeems", new JSONObject().put("card_id", card.getString("card_id"))
                        .put("goods_name", order.getString("goods_name")).put("goods_img", order.getString("goods_img"))
                        .put("integral", String.valueOf(cost)).put("time", now()));
                return new JSONObject();
            }
            case "orderList":
                return page(list("redeems", card(p).getString("card_id"), base), p);
            case "yuanbao":
                return new JSONObject().put("amount", String.valueOf(card(p).getInt("ingots")));
            case "rechargeablecard":
                return keyed("rechargecard", page(list("products", null, base), p));
            case "exchangeyuanbao": {
                card = card(p);
                JSONObject product = find("products", "id", p.get("product_id"));
                if (card.getInt("ingots") < product.getInt("num")) {
                    throw new Refusal(1, "元宝不足");
                }
                card.put("ingots", card.getInt("ingots") - product.getInt("num"));
                card.put("balance", card.getInt("balance") + product.getInt("amount"));
                prepend("ingots_exchanges", new JSONObject().put("card_id", card.getString("card_id"))
                        .put("amount", String.valueOf(product.getInt("num"))).put("money", String.valueOf(product.getInt("amount")))
                        .put("exchange_time", now()));
                return new JSONObject();
            }
            case "exchangelist":
                return page(list("ingots_exchanges", card(p).getString("card_id"), base), p);
            case "qr":
                return new JSONObject().put("qr_code", card(p).getString("card_num") + String.format("%08d", random.nextInt(100000000)));
            case "sellertemporderinfo": {
                card = card(p);
                JSONObject order = pendingOrders.get(card.getString("card_id"));
                return order == null ? new JSONObject() : new JSONObject(order.toString()).put("card_money", card.getInt("balance"));
            }
            case "smscode":
                // Only tests and the README call this: the SMS the phone would have got.
                return new JSONObject().put("code", smsCodes.get(p.get("phone")));
            case "pendingorder": {
                // Only tests and the README call this: a merchant asks the card to pay.
                card = find("cards", "card_id", p.get("card_id"));
                JSONObject order = new JSONObject().put("prepaid_id", serial("P")).put("order_num", serial("T"))
                        .put("seller_name", p.get("seller_name")).put("money", Integer.parseInt(p.get("money")))
                        .put("no_pwd_flag", p.getOrDefault("no_pwd_flag", "0")).put("order_time", now());
                pendingOrders.put(card.getString("card_id"), order);
                return order;
            }
            case "sellercardtradingresult": {
                card = card(p);
                JSONObject order = pendingOrders.get(card.getString("card_id"));
                if (order == null || !order.getString("prepaid_id").equals(p.get("prepaid_id"))) {
                    throw new Refusal(1, "订单不存在或已支付");
                }
                if (!"1".equals(order.getString("no_pwd_flag"))) {
                    checkPassword(card, "pay_password", p.get("password"));
                }
                pay(card, order.getInt("money"));
                pendingOrders.remove(card.getString("card_id"));
                prepend("transactions", new JSONObject().put("card_id", card.getString("card_id"))
                        .put("order_id", order.getString("order_num")).put("card_name", card.getString("card_name"))
                        .put("status", "已支付 " + order.getString("seller_name")).put("time", now()).put("cost", order.getInt("money")));
                return new JSONObject();
            }
            case "consume_wx_send":
            case "apppay_wxsend":
                card(p);
                return new JSONObject().put("appid", "stand-in").put("partnerid", "stand-in").put("prepayid", serial("wx"))
                        .put("noncestr", Long.toHexString(random.nextLong())).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                        .put("package", "Sign=WXPay").put("sign", "stand-in");
            case "consume_ali_send":
            case "apppay_alisend": {
                card = card(p);
                JSONObject order = pendingOrders.get(card.getString("card_id"));
                String money = name.equals("apppay_alisend") ? p.get("money") : String.valueOf(order == null ? 0 : order.getInt("money"));
                String number = serial("A");
                return new JSONObject().put("partner", "stand-in").put("seller_id", "stand-in").put("order_id", number)
                        .put("order_num", number).put("subject", name.equals("apppay_alisend") ? "充值" : "消费")
                        .put("body", card.getString("card_num")).put("pay_money", money).put("notify_url", base + "/notify");
            }
            case "transactionlist":
                return page(list("transactions", card(p).getString("card_id"), base), p);
            case "rechargelist":
                return page(list("recharges", card(p).getString("card_id"), base), p);
            case "roomlist":
                return page(list("rooms", card(p).getString("card_id"), base), p);
            case "repairlist":
                return keyed("repair", page(list("repairs", card(p).getString("card_id"), base), p));
            case "repairdetail": {
                JSONObject repair = find("repairs", "repair_id", p.get("repair_id"));
                JSONObject room = find("rooms", "room_id", repair.getString("room_id"));
                if (!repair.getString("card_id").equals(card(p).getString("card_id"))) {
                    throw new Refusal(1, "没有找到该记录");
                }
                return new JSONObject(repair.toString()).put("room_name", room.getString("residential_quarter"))
                        .put("room_num", room.getString("room_num"));
            }
            case "wyrepairs": {
                card = card(p);
                find("rooms", "room_id", p.get("room_id"));
                prepend("repairs", new JSONObject().put("repair_id", serial("rp"))
                        .put("card_id", card.getString("card_id")).put("room_id", p.get("room_id")).put("title", p.get("title"))
                        .put("linkman", p.get("linkman")).put("contact", p.get("contact")).put("description", p.get("description"))
                        .put("repair_type", Integer.parseInt(p.get("repair_type"))).put("state", 1).put("report_time", now())
                        .put("deal_opinion", "").put("deal_time", ""));
                return new JSONObject();
            }
            case "paymentarrear":
                return page(list("bills", card(p).getString("card_id"), base), p);
            case "paymentpay": {
                card = card(p);
                JSONObject bill = find("bills", "id", p.get("arrear_id"));
                pay(card, bill.getInt("amount"));
                remove("bills", bill);
                prepend("payments", new JSONObject(bill.toString()).put("id", serial("y")).put("pay_time", now()));
                return new JSONObject();
            }
            case "paymentlist":
                return page(list("payments", card(p).getString("card_id"), base), p);
            default:
                throw new Refusal(1, "未知接口 " + name);
        }
    }
}
