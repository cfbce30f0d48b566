/*
 * Stand-in for the app's servers http://service.example and http://app-server.example, which can't
 * be had here. A small HTTP server on the JDK's com.sun.net.httpserver, on loopback. The app's URLs
 * stay as written: a run or test makes it the JVM's HTTP proxy (useAsProxy(), i.e. http.proxyHost/
 * http.proxyPort), so requests arrive with absolute URIs and are routed by host and path. State
 * (users, plans followed, series added, finished videos, tutor numbers, orders, QR codes) lives in
 * memory; content comes from stubs/standin-data.json (or the file named by -Dstandin.data).
 *
 * User: the token the app sends, as header "token" or parameter "token" (either). Users are made
 * by the QR sign-in: weixin/qrCode issues a code, scan(code) (the phone; Java only) confirms it,
 * and weixin/scan/connect answers that code's user, or after scanWait ms (25 s, within the app's
 * 30 s call timeout, so a person at the start command has time to type SCAN) code 408. Billing answers
 * unpaid: only markPaid(orderNo) (Java only) pays an order and extends the user's VIP.
 *
 * Envelope: {"code":0,"msg":"ok","data":<payload>}, HTTP 200. code 0 success; 302 plan add needs
 * forceAdd; 401 not signed in; 400 bad parameter; 404 unknown id; 408 QR not scanned in time;
 * 1 no update. Parameters come as query or form (or JSON object) body. Payloads (data):
 *  S = http://service.example, A = http://app-server.example
 *  S/api/index/modules          {moduleList:[{name,alias,link,imageUrl,tags:[String]}]}
 *  S/api/update (versionCode?)  {apkUrl,versionName,updateMessage}; code 1 when versionCode >= ours
 *  S/api/user/trainplans *      {plan:Plan|absent, seriesList:[Series]}
 *  S/api/trainplans             [Plan]   Plan = {planId,name,thumb,intro}
 *  S/api/trainplan planId       {planId,name,thumb,intro,playLink,details}
 *  S/api/user/trainplan/add *   planId, forceAdd: code 0, or 302 when another plan is followed
 *  S/api/user/trainplan * planId  {planName,startTime,endTime,dayPlanList:[{courseList:
 *                               [{videoName,courseId,duration(s),zipUrl,zipMd5}]}]}; 404 if not followed
 *  S/api/user/video/finish *    type (1 plan course: videoId = courseId; 0 series: videoId = seriesId)
 *  S/api/trainplan/video videoId  {courseId,courseName,actionList:[{actionId,actionName,duration,
 *                               background,actionPeriod,actionCount,actionStartTime}]}
 *  S/api/course courseId        {courseId,name,url,intro,avatar,tips,count,thumb,
 *                               videos:[{videoId,name,url,thumb,duration(s)}]}
 *  S/api/user/course/add * courseId   no data
 *  A/api/courses categoryId(= module id)  {banner:{imageUrl,link}|absent, categories:
 *                               [{categoryId,categoryName,categoryAlias,couses:[Series]}]}
 *                               Series = {courseId,name,count,thumb}
 *  A/api/splash                 {imageUrl}
 *  A/weixin/qrCode              {uniqueCode,url}
 *  A/weixin/scan/connect uniqueCode  User (waits for the scan)
 *  A/api/user *                 User = {userId,name,avatar,type(1 VIP, 0 not),tutorNo,expired,
 *                               planDays,finishedPlan,calories,token,uniqueCode}
 *  A/api/tutor * tutorNo(5 digits)  no data
 *  A/api/settings/about         {text}
 *  A/api/settings/pay           {expired(the user's, or absent),items:[{item,price,originPrice,
 *                               orderItemType,intro}]}
 *  A/api/user/order/create * payType, goods(= orderItemType)  {orderNo,orderId,userId,price,
 *                               codeUrl,callbackUri}
 *  A/api/user/pay/query * orderNo  {status} 0 unpaid, 2 paid
 *  (* = needs the token.) Files on any host, with Content-Length and Range (206): /img/<name>.png
 *  (solid colour PNG), /media/<name>.mp4|.mp3 (placeholders), /zip/<courseId>.zip (<courseId>/time,
 *  a JSON list of TimeLine cues, and the media files it names), /apk/<name>.apk.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public final class StandInServer {

    private static final String S = "service.example";
    private static final String A = "app-server.example";
    private static final long DAY = 86400000L;
    private static final int[] COLOURS = {0xE53935, 0x8E24AA, 0x3949AB, 0x039BE5, 0x00897B,
            0x7CB342, 0xFDD835, 0xFB8C00, 0x6D4C41, 0x546E7A};

    private interface Route {
        JsonElement answer(Call call) throws Failure, InterruptedException;
    }

    private static final class Failure extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class User {
        long id;
        String token;
        String name;
        String tutorNo;
        Long expired;
        Long planId;
        long planStart;
        final Set<Long> series = new LinkedHashSet<>();
        final List<long[]> finished = new ArrayList<>(); // {type, id, time, calories}
    }

    private static final class Order {
        String orderNo;
        long orderId;
        User user;
        JsonObject item;
        int status;
    }

    private final class Call {
        final Map<String, String> params;
        final User user;

        Call(Map<String, String> params, User user) {
            this.params = params;
            this.user = user;
        }

        String text(String name) throws Failure {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new Failure(400, "缺少参数" + name);
            }
            return value;
        }

        long number(String name) throws Failure {
            try {
                return Long.parseLong(text(name));
            } catch (NumberFormatException e) {
                throw new Failure(400, "参数错误" + name);
            }
        }

        User user() throws Failure {
            if (user == null) {
                throw new Failure(401, "请先登录");
            }
            return user;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Long, JsonObject> plans = new HashMap<>();
    private final Map<Long, JsonObject> courses = new HashMap<>();
    private final Map<Long, JsonObject> series = new HashMap<>();
    private final Map<Long, JsonObject> courseModules = new HashMap<>();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> codes = new HashMap<>(); // issued QR codes, user once scanned
    private final Map<String, Order> orders = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** One sequence per JVM: a restarted stand-in reuses no user id (nor the user's database). */
    private static long nextUserId = 10001;
    private long nextOrderId = 1;
    private volatile long scanWait = 25000;

    /** Starts on loopback, port -Dstandin.port (default 0: any free one), data -Dstandin.data. */
    public static StandInServer start() throws IOException {
        return start(Integer.getInteger("standin.port", 0),
                new File(System.getProperty("standin.data", "stubs/standin-data.json")));
    }

    public static StandInServer start(int port, File dataFile) throws IOException {
        StandInServer server = new StandInServer(port, dataFile);
        server.http.start();
        return server;
    }

    private StandInServer(int port, File dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        index("plans", "planId", plans);
        index("courses", "courseId", courses);
        index("series", "courseId", series);
        index("courseModules", "moduleId", courseModules);
        routes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "standin-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Makes this server the JVM's HTTP proxy, which OkHttp and Glide follow. */
    public StandInServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        return this;
    }

    public static void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** How long weixin/scan/connect waits for the scan before it answers code 408. */
    public void setScanWait(long millis) {
        scanWait = millis;
    }

    /** The phone: a new user scans the QR code (its uniqueCode or URL). Returns the user's id. */
    public synchronized long scan(String codeOrUrl) {
        User user = new User();
        user.id = nextUserId++;
        user.token = UUID.randomUUID().toString().replace("-", "");
        user.name = "健身达人" + user.id;
        users.put(user.id, user);
        tokens.put(user.token, user);
        return scan(codeOrUrl, user.id);
    }

    /** The phone: the user with this id scans the QR code again (a later sign-in). */
    public synchronized long scan(String codeOrUrl, long userId) {
        String code = codeOrUrl.substring(codeOrUrl.indexOf('=') + 1);
        User user = users.get(userId);
        if (!codes.containsKey(code) || user == null) {
            throw new IllegalArgumentException("no such QR code or user: " + codeOrUrl + ", " + userId);
        }
        codes.put(code, user);
        notifyAll();
        return userId;
    }

    /** The user joined the plan they follow that many days earlier: only a test's own call. */
    public synchronized void backdatePlan(long userId, int days) {
        users.get(userId).planStart -= days * DAY;
    }

    /** The billing side pays an order: only a test's own call. Extends the user's VIP. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new IllegalArgumentException("no such order: " + orderNo);
        }
        if (order.status != 2) {
            order.status = 2;
            long from = Math.max(System.currentTimeMillis(), order.user.expired == null ? 0 : order.user.expired);
            order.user.expired = from + order.item.get("days").getAsLong() * DAY;
        }
    }

    private void routes() {
        routes.put(S + "/api/index/modules", call -> {
            JsonArray modules = new JsonArray();
            int i = 0;
            for (JsonElement element : data.getAsJsonArray("modules")) {
                JsonObject module = element.getAsJsonObject().deepCopy();
                module.addProperty("imageUrl", media("img", "module-" + i++, "png"));
                modules.add(module);
            }
            JsonObject main = new JsonObject();
            main.add("moduleList", modules);
            return main;
        });
        routes.put(S + "/api/update", call -> {
            JsonObject update = data.getAsJsonObject("update");
            if (call.params.containsKey("versionCode") && call.number("versionCode") >= update.get("versionCode").getAsLong()) {
                throw new Failure(1, "已是最新版本");
            }
            JsonObject answer = pick(update, "versionName", "updateMessage");
            answer.addProperty("apkUrl", "http://" + A + "/apk/fitness-" + update.get("versionName").getAsString() + ".apk");
            return answer;
        });
        routes.put(S + "/api/user/trainplans", call -> {
            User user = call.user();
            JsonObject training = new JsonObject();
            if (user.planId != null) {
                training.add("plan", plan(plans.get(user.planId)));
            }
            JsonArray list = new JsonArray();
            for (long id : user.series) {
                list.add(seriesItem(series.get(id)));
            }
            training.add("seriesList", list);
            return training;
        });
        routes.put(S + "/api/trainplans", call -> {
            JsonArray list = new JsonArray();
            for (JsonElement plan : data.getAsJsonArray("plans")) {
                list.add(plan(plan.getAsJsonObject()));
            }
            return list;
        });
        routes.put(S + "/api/trainplan", call -> {
            JsonObject plan = find(plans, call.number("planId"));
            JsonObject detail = plan(plan);
            detail.addProperty("playLink", media("media", "plan-" + plan.get("planId"), "mp4"));
            detail.add("details", plan.get("details"));
            return detail;
        });
        routes.put(S + "/api/user/trainplan/add", call -> {
            User user = call.user();
            long planId = find(plans, call.number("planId")).get("planId").getAsLong();
            if (user.planId != null && user.planId != planId && !Boolean.parseBoolean(call.params.get("forceAdd"))) {
                throw new Failure(302, "你已参加了其他训练计划，确定要更换吗？");
            }
            if (user.planId == null || user.planId != planId) {
                user.planId = planId;
                user.planStart = System.currentTimeMillis();
            }
            return null;
        });
        routes.put(S + "/api/user/trainplan", call -> {
            User user = call.user();
            JsonObject plan = find(plans, call.number("planId"));
            if (user.planId == null || user.planId != plan.get("planId").getAsLong()) {
                throw new Failure(404, "你还没有参加这个训练计划");
            }
            JsonArray days = new JsonArray();
            for (JsonElement day : plan.getAsJsonArray("days")) {
                JsonArray courseList = new JsonArray();
                for (JsonElement id : day.getAsJsonArray()) {
                    JsonObject course = courses.get(id.getAsLong());
                    JsonObject item = pick(course, "courseId", "duration");
                    item.add("videoName", course.get("courseName"));
                    item.addProperty("zipUrl", "http://" + S + "/zip/" + id + ".zip");
                    item.addProperty("zipMd5", md5(file("/zip/" + id + ".zip")));
                    courseList.add(item);
                }
                JsonObject dayPlan = new JsonObject();
                dayPlan.add("courseList", courseList);
                days.add(dayPlan);
            }
            JsonObject schedule = new JsonObject();
            schedule.add("planName", plan.get("name"));
            schedule.addProperty("startTime", user.planStart);
            schedule.addProperty("endTime", user.planStart + days.size() * DAY);
            schedule.add("dayPlanList", days);
            return schedule;
        });
        routes.put(S + "/api/user/video/finish", call -> {
            User user = call.user();
            long type = call.number("type");
            JsonObject done = find(type == 1 ? courses : series, call.number("videoId"));
            user.finished.add(new long[] {type, call.number("videoId"), System.currentTimeMillis(),
                    done.get("calories").getAsLong()});
            return null;
        });
        routes.put(S + "/api/trainplan/video", call -> {
            JsonObject course = find(courses, call.number("videoId"));
            JsonArray actions = new JsonArray();
            for (JsonElement element : course.getAsJsonArray("actions")) {
                JsonObject action = pick(element.getAsJsonObject(), "actionId", "actionName", "duration",
                        "actionPeriod", "actionCount", "actionStartTime");
                action.addProperty("background", media("img", "action-" + action.get("actionId"), "png"));
                actions.add(action);
            }
            JsonObject video = pick(course, "courseId", "courseName");
            video.add("actionList", actions);
            return video;
        });
        routes.put(S + "/api/course", call -> {
            JsonObject item = find(series, call.number("courseId"));
            String id = item.get("courseId").getAsString();
            JsonObject detail = seriesItem(item);
            detail.add("intro", item.get("intro"));
            detail.add("tips", item.get("tips"));
            detail.addProperty("url", media("media", "series-" + id, "mp4"));
            detail.addProperty("avatar", media("img", "tutor-" + id, "png"));
            JsonArray videos = new JsonArray();
            for (JsonElement element : item.getAsJsonArray("videos")) {
                JsonObject video = pick(element.getAsJsonObject(), "videoId", "name", "duration");
                video.addProperty("url", media("media", "video-" + video.get("videoId"), "mp4"));
                video.addProperty("thumb", media("img", "video-" + video.get("videoId"), "png"));
                videos.add(video);
            }
            detail.add("videos", videos);
            return detail;
        });
        routes.put(S + "/api/user/course/add", call -> {
            User user = call.user();
            user.series.add(find(series, call.number("courseId")).get("courseId").getAsLong());
            return null;
        });
        routes.put(A + "/api/courses", call -> {
            JsonObject module = find(courseModules, call.number("categoryId"));
            JsonObject answer = new JsonObject();
            if (module.has("banner")) {
                JsonObject banner = pick(module.getAsJsonObject("banner"), "link");
                banner.addProperty("imageUrl", media("img", "banner-" + module.get("moduleId"), "png"));
                answer.add("banner", banner);
            }
            JsonArray categories = new JsonArray();
            for (JsonElement element : module.getAsJsonArray("categories")) {
                JsonObject category = pick(element.getAsJsonObject(), "categoryId", "categoryName", "categoryAlias");
                JsonArray list = new JsonArray();
                for (JsonElement id : element.getAsJsonObject().getAsJsonArray("series")) {
                    list.add(seriesItem(series.get(id.getAsLong())));
                }
                category.add("couses", list);
                categories.add(category);
            }
            answer.add("categories", categories);
            return answer;
        });
        routes.put(A + "/api/splash", call -> {
            JsonObject splash = new JsonObject();
            splash.addProperty("imageUrl", media("img", "splash", "png"));
            return splash;
        });
        routes.put(A + "/weixin/qrCode", call -> {
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, null);
            JsonObject qrCode = new JsonObject();
            qrCode.addProperty("uniqueCode", code);
            qrCode.addProperty("url", "http://" + A + "/weixin/login?uniqueCode=" + code);
            return qrCode;
        });
        routes.put(A + "/weixin/scan/connect", call -> {
            String code = call.text("uniqueCode");
            if (!codes.containsKey(code)) {
                throw new Failure(404, "二维码已失效，请刷新");
            }
            long end = System.currentTimeMillis() + scanWait;
            while (codes.get(code) == null) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new Failure(408, "等待扫码超时，请刷新二维码");
                }
                wait(left);
            }
            return user(codes.get(code), code);
        });
        routes.put(A + "/api/user", call -> user(call.user(), null));
        routes.put(A + "/api/tutor", call -> {
            User user = call.user();
            String tutorNo = call.text("tutorNo");
            if (!tutorNo.matches("\\d{5}")) {
                throw new Failure(400, "导师码为5位数字");
            }
            user.tutorNo = tutorNo;
            return null;
        });
        routes.put(A + "/api/settings/about", call -> {
            JsonObject about = new JsonObject();
            about.add("text", data.get("about"));
            return about;
        });
        routes.put(A + "/api/settings/pay", call -> {
            JsonObject info = new JsonObject();
            if (call.user != null && call.user.expired != null) {
                info.addProperty("expired", call.user.expired);
            }
            JsonArray items = new JsonArray();
            for (JsonElement item : data.getAsJsonArray("purchase")) {
                items.add(pick(item.getAsJsonObject(), "item", "price", "originPrice", "orderItemType", "intro"));
            }
            info.add("items", items);
            return info;
        });
        routes.put(A + "/api/user/order/create", call -> {
            Order order = new Order();
            order.user = call.user();
            long payType = call.number("payType");
            long goods = call.number("goods");
            for (JsonElement item : data.getAsJsonArray("purchase")) {
                if (item.getAsJsonObject().get("orderItemType").getAsLong() == goods) {
                    order.item = item.getAsJsonObject();
                }
            }
            if (order.item == null || (payType != 0 && payType != 1)) {
                throw new Failure(404, "没有这个商品或支付方式");
            }
            order.orderId = nextOrderId++;
            order.orderNo = String.format("M%d%04d", System.currentTimeMillis(), order.orderId);
            orders.put(order.orderNo, order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNo", order.orderNo);
            answer.addProperty("orderId", order.orderId);
            answer.addProperty("userId", order.user.id);
            answer.add("price", order.item.get("price"));
            answer.addProperty("codeUrl", "http://" + A + "/pay/" + (payType == 0 ? "wechat" : "alipay")
                    + "?orderNo=" + order.orderNo);
            answer.addProperty("callbackUri", "http://" + A + "/api/user/pay/query?orderNo=" + order.orderNo);
            return answer;
        });
        routes.put(A + "/api/user/pay/query", call -> {
            Order order = orders.get(call.text("orderNo"));
            if (order == null || order.user != call.user()) {
                throw new Failure(404, "没有这个订单");
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", order.status);
            return result;
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            byte[] file = file(path);
            if (file != null) {
                sendFile(exchange, file, path);
                return;
            }
            // A request sent through the proxy carries an absolute URI and so a host. A direct
            // request has none and falls back to the Host header with any port removed. Either way
            // the server answers from its own routes and files, and never forwards the request on
            // as an HTTP proxy would.
            String host = uri.getHost();
            if (host == null) {
                host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            }
            Route route = routes.get(host + path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no such endpoint: " + host + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = params(exchange);
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null) {
                token = params.get("token");
            }
            JsonObject envelope = new JsonObject();
            synchronized (this) {
                try {
                    JsonElement payload = route.answer(new Call(params, tokens.get(token)));
                    envelope.addProperty("code", 0);
                    envelope.addProperty("msg", "ok");
                    envelope.add("data", payload);
                } catch (Failure failure) {
                    envelope.addProperty("code", failure.code);
                    envelope.addProperty("msg", failure.getMessage());
                } catch (InterruptedException stopped) {
                    return;
                }
            }
            send(exchange, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        String text = new String(body.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                params.put(entry.getKey(), entry.getValue().getAsString());
            }
        } else {
            decode(text, params);
        }
        return params;
    }

    private static void decode(String form, Map<String, String> params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** 200 with Content-Length, or 206 for "Range: bytes=n-" / "bytes=n-m". */
    private static void sendFile(HttpExchange exchange, byte[] file, String path) throws IOException {
        String type = path.endsWith(".png") ? "image/png" : path.endsWith(".mp3") ? "audio/mpeg"
                : path.endsWith(".mp4") ? "video/mp4" : path.endsWith(".apk")
                ? "application/vnd.android.package-archive" : "application/zip";
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null || !range.trim().startsWith("bytes=")) {
            send(exchange, 200, type, file);
            return;
        }
        // Only the forms bytes=from-to and bytes=from- are parsed. HTTP also allows the suffix
        // form bytes=-n and comma-separated lists of ranges, which this split does not take apart.
        String[] bounds = range.trim().substring(6).split("-", -1);
        int from = Integer.parseInt(bounds[0].trim());
        int to = bounds[1].trim().isEmpty() ? file.length - 1 : Math.min(Integer.parseInt(bounds[1].trim()), file.length - 1);
        if (from > to) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + file.length);
            send(exchange, 416, "text/plain", new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        byte[] part = new byte[to - from + 1];
        System.arraycopy(file, from, part, 0, part.length);
        send(exchange, 206, type, part);
    }

    /** The served files, made on first use and kept; null for a path that is no file. */
    private byte[] file(String path) {
        if (!path.matches("/(img|media|zip|apk)/[\\w.-]+\\.(png|mp4|mp3|zip|apk)")) {
            return null;
        }
        String name = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
        byte[] file = files.get(path);
        if (file == null) {
            try {
                file = path.endsWith(".png") ? png(name) : path.endsWith(".mp3") ? mp3()
                        : path.endsWith(".mp4") ? mp4() : path.endsWith(".apk") ? apk(name)
                        : name.matches("\\d+") && courses.containsKey(Long.parseLong(name)) ? zip(courses.get(Long.parseLong(name)))
                        : null;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            if (file != null) {
                files.put(path, file);
            }
        }
        return file;
    }

    /** A small solid PNG whose colour follows the name, so different things look different. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, COLOURS[(name.hashCode() & 0x7fffffff) % COLOURS.length]);
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Eight silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono). */
    private static byte[] mp3() {
        byte[] mp3 = new byte[8 * 417];
        for (int frame = 0; frame < mp3.length; frame += 417) {
            mp3[frame] = (byte) 0xFF;
            mp3[frame + 1] = (byte) 0xFB;
            mp3[frame + 2] = (byte) 0x90;
            mp3[frame + 3] = (byte) 0xC4;
        }
        return mp3;
    }

    /** A lone MP4 "ftyp" box: a placeholder, nothing here decodes video. */
    private static byte[] mp4() {
        return new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
    }

    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            entry(zip, "placeholder.txt", ("stand-in APK " + name).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /**
     * A course zip: <courseId>/time (the TimeLine cues: bgm, then for each action i a video cue
     * with index i, its background and its voice, a rest if the action has one, and the end) and
     * the files the cues name.
     */
    private static byte[] zip(JsonObject course) throws IOException {
        String dir = course.get("courseId").getAsString() + "/";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            entry(zip, dir, new byte[0]);
            JsonArray time = new JsonArray();
            time.add(cue(0, "bgm", "bgm.mp3"));
            entry(zip, dir + "bgm.mp3", mp3());
            long at = 0;
            int index = 1;
            for (JsonElement element : course.getAsJsonArray("actions")) {
                JsonObject action = element.getAsJsonObject();
                JsonObject video = cue(at, "video", "a" + index + ".mp4");
                video.addProperty("index", index);
                video.addProperty("id", action.get("actionId").getAsString());
                video.addProperty("background", "a" + index + ".png");
                time.add(video);
                time.add(cue(at, "mp3", "a" + index + ".mp3"));
                entry(zip, dir + "a" + index + ".mp4", mp4());
                entry(zip, dir + "a" + index + ".mp3", mp3());
                entry(zip, dir + "a" + index + ".png", png("action-" + action.get("actionId").getAsString()));
                at += action.get("duration").getAsLong();
                long rest = action.get("rest").getAsLong();
                if (rest > 0) {
                    JsonObject restCue = cue(at, "rest", null);
                    restCue.addProperty("resttime", rest);
                    time.add(restCue);
                    at += rest;
                }
                index++;
            }
            time.add(cue(at, "end", null));
            entry(zip, dir + "time", time.toString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static JsonObject cue(long time, String type, String filename) {
        JsonObject cue = new JsonObject();
        cue.addProperty("time", time);
        cue.addProperty("type", type);
        if (filename != null) {
            cue.addProperty("filename", filename);
        }
        return cue;
    }

    private static void entry(ZipOutputStream zip, String name, byte[] content) throws IOException {
        ZipEntry entry = new ZipEntry(name);
        entry.setTime(1500000000000L);
        zip.putNextEntry(entry);
        zip.write(content);
        zip.closeEntry();
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject user(User user, String uniqueCode) {
        JsonObject json = new JsonObject();
        json.addProperty("userId", user.id);
        json.addProperty("name", user.name);
        json.addProperty("avatar", media("img", "avatar-" + user.id, "png"));
        boolean vip = user.expired != null && user.expired > System.currentTimeMillis();
        json.addProperty("type", vip ? 1 : 0);
        json.addProperty("tutorNo", user.tutorNo);
        json.addProperty("expired", user.expired);
        Set<Long> days = new HashSet<>();
        long calories = 0;
        for (long[] done : user.finished) {
            days.add((done[2] + 8 * 3600000L) / DAY);
            calories += done[3];
        }
        json.addProperty("planDays", days.size());
        json.addProperty("finishedPlan", user.finished.size());
        json.addProperty("calories", calories);
        json.addProperty("token", user.token);
        json.addProperty("uniqueCode", uniqueCode);
        return json;
    }

    private JsonObject plan(JsonObject plan) {
        JsonObject json = pick(plan, "planId", "name", "intro");
        json.addProperty("thumb", media("img", "plan-" + plan.get("planId"), "png"));
        return json;
    }

    private JsonObject seriesItem(JsonObject item) {
        JsonObject json = pick(item, "courseId", "name");
        json.addProperty("count", item.getAsJsonArray("videos").size());
        json.addProperty("thumb", media("img", "series-" + item.get("courseId"), "png"));
        return json;
    }

    private static String media(String kind, String name, String extension) {
        return "http://" + S + "/" + kind + "/" + name + "." + extension;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject json = new JsonObject();
        for (String key : keys) {
            json.add(key, from.get(key));
        }
        return json;
    }

    private static JsonObject find(Map<Long, JsonObject> map, long id) throws Failure {
        JsonObject found = map.get(id);
        if (found == null) {
            throw new Failure(404, "没有找到" + id);
        }
        return found;
    }

    private void index(String list, String key, Map<Long, JsonObject> map) {
        for (JsonElement element : data.getAsJsonArray(list)) {
            map.put(element.getAsJsonObject().get(key).getAsLong(), element.getAsJsonObject());
        }
    }
}
