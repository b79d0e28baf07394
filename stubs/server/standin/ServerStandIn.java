package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Server stand-in for the app's backend, which can't be had. It answers, on this machine, the hosts
 * that the app's Constant and ApiService name: the JVM setting jdk.net.hosts.file (stubs/server/hosts)
 * maps them to 127.0.0.1, and it listens on port 80 for http and 443 for https, with the certificate
 * target/standin.p12 that the app's JVM trusts. Its state is kept in memory, seeded from
 * stubs/server/seed.json. Every API call must carry the token and sign that the app's ParamInterceptor
 * adds. SMS is a sign-in service: the codes it "sends" are printed.
 *
 * Start it alone with {@code main}, or in the JVM of the app under test with {@link #start()}.
 */
public final class ServerStandIn {

    /** How a reply's envelope reads: the app's YYResponse, ADAResponse, and the code-0 responses. */
    enum Style {
        YY, ADA, ROWS, ZERO, UPLOAD, PROXY;

        @SuppressWarnings("unchecked")
        Map<String, Object> ok(Object data) {
            switch (this) {
                case YY: return map("result", data, "state", 0, "total", data instanceof Collection ? ((Collection<?>) data).size() : 0, "desc", "ok");
                case ADA: return map("code", 200, "msg", "ok", "data", data);
                case UPLOAD: return map("code", 1, "msg", "ok", "data", data);
                case ROWS: return map("code", 200, "msg", "ok", "rows", data, "total", ((Collection<?>) data).size());
                case PROXY: return (Map<String, Object>) data;
                default: return map("code", 0, "msg", "ok", "data", data);
            }
        }

        Map<String, Object> error(String message) {
            switch (this) {
                case YY: return map("state", 1, "total", 0, "desc", message);
                case PROXY: return map("State", 1, "msg", message, "state", 1, "desc", message);
                case ADA:
                case ROWS:
                case UPLOAD: return map("code", 500, "msg", message);
                default: return map("code", 1, "msg", message);
            }
        }
    }

    /** A refused call: its message goes back in the endpoint's envelope. */
    static final class Refused extends Exception {
        Refused(String message) {
            super(message);
        }
    }

    /** One call: its query, its JSON body (or multipart fields), its raw bytes and the signed-in user, if any. */
    static final class Call {
        final Map<String, String> query;
        final JsonObject body;
        final byte[] raw;
        final String contentType;
        final Map<String, Object> user;

        Call(Map<String, String> query, JsonObject body, byte[] raw, String contentType, Map<String, Object> user) {
            this.query = query;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
            this.user = user;
        }

        String string(String key) {
            return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
        }
    }

    interface Handler {
        Object handle(Call call) throws Refused;
    }

    private static final class Endpoint {
        final Style style;
        final boolean signedIn;
        final Handler handler;

        Endpoint(Style style, boolean signedIn, Handler handler) {
            this.style = style;
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private static final Gson GSON = new Gson();
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static ServerStandIn running;

    final JsonObject seed;
    private final String appSign;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The codes sent, by phone: code and time sent. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> codeTimes = new ConcurrentHashMap<>();
    /** The users, by phone, and the phone of each token. */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** The app version that queryVersion names: the seed's, until a caller publishes another. */
    public final Map<String, Object> version;
    /** The files uploaded, by the path they are served at. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private ServerStandIn(JsonObject seed) throws IOException {
        this.seed = seed;
        this.appSign = seed.get("appSign").getAsString();
        version = new ConcurrentHashMap<>(GSON.fromJson(seed.get("version"), Map.class));
        endpoints.put("/app/login/sendVerificationCode", new Endpoint(Style.ADA, false, this::sendCode));
        endpoints.put("/app/login/verificationCodeLogin", new Endpoint(Style.ZERO, false, this::login));
        endpoints.put("/User/UpdateHead", new Endpoint(Style.YY, true, call -> call.user.put("img", required(call, "Head"))));
        endpoints.put("/User/Update", new Endpoint(Style.YY, true, call -> call.user.put("nickname", required(call, "Nickname"))));
        endpoints.put("/User/CancelUser", new Endpoint(Style.YY, true, this::cancelUser));
        endpoints.put("/wallet/balance", new Endpoint(Style.YY, true, call -> map("balancemoney", call.user.get("balancemoney"))));
        endpoints.put("/minio/upload", new Endpoint(Style.UPLOAD, true, this::upload));
        endpoints.put("/park/GetRangePark", new Endpoint(Style.YY, false, this::rangeParks));
        endpoints.put("/park/getSinglePark", new Endpoint(Style.YY, false, call -> find("parks", "parkCode", call.string("parkCode"))));
        endpoints.put("/miniprogram/charge/getChargeStationList", new Endpoint(Style.ROWS, false, this::rangeStations));
        endpoints.put("/miniprogram/charge/getChargeStationInfo", new Endpoint(Style.ADA, false,
                call -> find("stations", "id", call.query.getOrDefault("parkId", ""))));
        endpoints.put("/miniprogram/charge/getChargeStationTotal", new Endpoint(Style.ADA, false,
                call -> map("stationNum", seed.getAsJsonArray("stations").size())));
        endpoints.put("/app/ad/list", new Endpoint(Style.ZERO, false, this::ads));
        endpoints.put("/app/system/queryVersion", new Endpoint(Style.ZERO, false, call -> version));
        endpoints.put("/Proxy/Do", new Endpoint(Style.PROXY, false, this::proxy));
        endpoints.put("/orders/getmonthlyfeeorderno", new Endpoint(Style.YY, true, this::monthlyOrder));
        endpoints.put("/Car/GetCarsV2", new Endpoint(Style.YY, true,
                call -> map("owners", call.user.get("bindcars"), "shares", call.user.get("sharecars"))));
        endpoints.put("/car/parkingstatus", new Endpoint(Style.YY, true, this::parkedPlates));
        endpoints.put("/Car/RegeditCar", new Endpoint(Style.YY, true, this::bindPlate));
        endpoints.put("/Car/DelCarno", new Endpoint(Style.YY, true, this::unbindPlate));
        endpoints.put("/payment/getProStop", new Endpoint(Style.YY, false, call -> stop(required(call, "carno"))));
        endpoints.put("/orders/getProStopOrderNo", new Endpoint(Style.YY, true, this::stopOrder));
        endpoints.put("/orders/getorderlogsv2", new Endpoint(Style.YY, true, this::orderLogs));
        endpoints.put("/dedu/queryDeduDetail", new Endpoint(Style.YY, false, call -> map("deductionmoney", 0, "deductions", java.util.List.of())));
        endpoints.put("/couponv2/couponscanpay", new Endpoint(Style.YY, true, call -> java.util.List.of()));
        Path served = Path.of("stubs/server/files");
        try (var paths = Files.walk(served)) {
            for (Path file : (Iterable<Path>) paths.filter(Files::isRegularFile)::iterator) {
                files.put("/" + served.relativize(file).toString().replace('\\', '/'), Files.readAllBytes(file));
            }
        }
        for (var pass : seed.getAsJsonArray("passes")) {
            passes.add(new ConcurrentHashMap<>(GSON.fromJson(pass, Map.class)));
        }
        for (var element : seed.getAsJsonArray("users")) {
            Map<String, Object> user = newUser(element.getAsJsonObject().get("mobile").getAsString());
            element.getAsJsonObject().entrySet().forEach(e -> user.put(e.getKey(), GSON.fromJson(e.getValue(), Object.class)));
            users.put((String) user.get("mobile"), user);
            for (var history : seed.getAsJsonArray("history")) {
                JsonObject h = history.getAsJsonObject();
                if (h.get("mobile").getAsString().equals(user.get("mobile"))) {
                    for (int i = h.get("count").getAsInt(); i > 0; i--) {
                        orders(user).add(map("orderno", String.format("2026%02d%02d%06d", h.get("month").getAsInt(), i, h.get("purpose").getAsInt() * 1000 + i),
                                "carno", h.get("carno").getAsString(), "parkcode", h.get("parkcode").getAsString(), "parkname", h.get("parkname").getAsString(),
                                "ordertime", String.format("2026-%02d-%02d 18:00:00", h.get("month").getAsInt(), i), "ordermoney", h.get("money").getAsDouble(),
                                "totalmoney", h.get("money").getAsDouble(), "purpose", h.get("purpose").getAsInt(), "status", 1));
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[server stand-in] listening on 127.0.0.1:80 and :443");
    }

    /** Starts the stand-in once in this JVM and returns it. */
    public static synchronized ServerStandIn start() {
        if (running == null) {
            try {
                ServerStandIn standIn = new ServerStandIn(JsonParser.parseString(
                        Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject());
                HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls()));
                for (HttpServer server : new HttpServer[] {http, https}) {
                    server.createContext("/", standIn::serve);
                    server.setExecutor(Executors.newCachedThreadPool());
                    server.start();
                }
                running = standIn;
            } catch (Exception e) {
                throw new IllegalStateException("server stand-in did not start (ports 80 and 443 free? target/standin.p12 built?)", e);
            }
        }
        return running;
    }

    private static SSLContext tls() throws Exception {
        char[] password = "standin".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/standin.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        Endpoint endpoint = endpoints.get(path);
        if (path.equals(URI.create((String) version.get("url")).getPath())) {
            byte[] apk = apk();
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
            return;
        }
        if (files.containsKey(path)) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, files.get(path).length);
            exchange.getResponseBody().write(files.get(path));
            exchange.close();
            return;
        }
        if (endpoint == null) {
            String page = page(path, query);
            send(exchange, page == null ? 404 : 200, "text/html", page == null ? "<h1>404</h1>" : page);
            return;
        }
        Map<String, Object> reply;
        try {
            String text = new String(raw, StandardCharsets.UTF_8);
            // A GET has no body and is signed as "{}"; a POST is signed over its body, empty or not.
            Map<String, Object> user = signedUser(path, query, exchange.getRequestMethod().equals("GET") ? "{}" : text);
            if (endpoint.signedIn && user == null) {
                throw new Refused("请先登录");
            }
            JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            reply = endpoint.style.ok(endpoint.handler.handle(new Call(query, body, raw, type, user)));
        } catch (Refused refused) {
            reply = endpoint.style.error(refused.getMessage());
        }
        send(exchange, 200, "application/json", GSON.toJson(reply));
    }

    /**
     * Checks the token and the sign: md5 of the body (or "{}") and the user's private key, or the
     * app's key when nobody is signed in and on /Proxy/Do.
     */
    private Map<String, Object> signedUser(String path, Map<String, String> query, String content) throws Refused {
        String token = query.getOrDefault("token", "");
        Map<String, Object> user = null;
        if (!token.isEmpty()) {
            String phone = tokens.get(token);
            if (phone == null) {
                throw new Refused("登录已失效，请重新登录");
            }
            user = users.get(phone);
        }
        String key = user == null || path.equals("/Proxy/Do") ? appSign : (String) user.get("privatekey");
        if (!md5(content + key).equals(query.get("sign"))) {
            throw new Refused("签名错误");
        }
        return user;
    }

    private Object sendCode(Call call) throws Refused {
        String phone = call.string("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeTimes.put(phone, System.currentTimeMillis());
        System.out.println("[server stand-in] SMS code for " + phone + ": " + code);
        return null;
    }

    private Object login(Call call) throws Refused {
        String phone = call.string("phone");
        String code = codes.get(phone);
        if (code == null || !code.equals(call.string("code"))
                || System.currentTimeMillis() - codeTimes.get(phone) > CODE_LIFETIME_MS) {
            throw new Refused("验证码错误");
        }
        codes.remove(phone);
        Map<String, Object> user = users.computeIfAbsent(phone, this::newUser);
        tokens.values().remove(phone);
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        user.put("privatekey", UUID.randomUUID().toString().replace("-", ""));
        tokens.put(token, phone);
        return user;
    }

    private static String required(Call call, String key) throws Refused {
        if (call.string(key).isBlank()) {
            throw new Refused(key + " 不能为空");
        }
        return call.string(key);
    }

    /** Removes the signed-in user, whom the app names by its private key. */
    private Object cancelUser(Call call) throws Refused {
        if (!call.user.get("privatekey").equals(call.string("UserId"))) {
            throw new Refused("用户不存在");
        }
        users.remove((String) call.user.get("mobile"));
        tokens.values().remove(call.user.get("mobile"));
        return null;
    }

    /** Keeps the multipart "file" part under its "name" field and returns the url it is served at. */
    private Object upload(Call call) throws Refused {
        String boundary = call.contentType == null ? "" : call.contentType.replaceAll(".*boundary=", "");
        Map<String, String> fields = new HashMap<>();
        for (String part : new String(call.raw, StandardCharsets.ISO_8859_1).split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            var name = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"").matcher(part);
            if (head >= 0 && name.find() && part.endsWith("\r\n")) {
                fields.put(name.group(1), part.substring(head + 4, part.length() - 2));
            }
        }
        if (!fields.containsKey("file") || fields.getOrDefault("name", "").isBlank()) {
            throw new Refused("缺少文件");
        }
        String path = "/minio/" + fields.get("name");
        files.put(path, fields.get("file").getBytes(StandardCharsets.ISO_8859_1));
        return "https://files.parking-service.example" + path;
    }

    /** The seed's item of this kind whose key has this value. */
    private Map<String, Object> find(String kind, String key, String value) throws Refused {
        for (var element : seed.getAsJsonArray(kind)) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return GSON.fromJson(element, Map.class);
            }
        }
        throw new Refused("未找到编号 " + value);
    }

    /** The seed's items of this kind within the radius of a position, nearest first, with their distance in metres. */
    private java.util.List<Map<String, Object>> nearby(String kind, double lat, double lng, double radius,
            java.util.function.Predicate<Map<String, Object>> filter, int page, int pageSize) {
        java.util.List<Map<String, Object>> found = new java.util.ArrayList<>();
        for (var element : seed.getAsJsonArray(kind)) {
            Map<String, Object> item = GSON.fromJson(element, Map.class);
            double distance = metres(lat, lng, Double.parseDouble(item.get("latitude").toString()),
                    Double.parseDouble(item.get("longitude").toString()));
            if (distance <= radius && filter.test(item)) {
                item.put("distance", distance);
                found.add(item);
            }
        }
        found.sort(java.util.Comparator.comparingDouble(item -> (Double) item.get("distance")));
        int from = Math.min(found.size(), Math.max(0, page - 1) * pageSize);
        return found.subList(from, Math.min(found.size(), from + pageSize));
    }

    private Object rangeParks(Call call) {
        double lat = Double.parseDouble(call.query.get("lat"));
        double lng = Double.parseDouble(call.query.get("lng"));
        boolean selfRun = call.body.has("isEboPark") && call.body.get("isEboPark").getAsBoolean();
        var parks = nearby("parks", lat, lng, call.body.get("radius").getAsDouble(),
                park -> !selfRun || Boolean.TRUE.equals(park.get("eboPark")),
                call.body.get("page").getAsInt(), call.body.get("pageSize").getAsInt());
        return map("latitude", lat, "longitude", lng, "parkInfos", parks, "radius", call.body.get("radius").getAsDouble(),
                "total", parks.size());
    }

    private Object rangeStations(Call call) {
        var stations = nearby("stations", Double.parseDouble(call.query.get("latitude")),
                Double.parseDouble(call.query.get("longitude")), Double.MAX_VALUE, station -> true,
                Integer.parseInt(call.query.get("page")), Integer.parseInt(call.query.get("pageSize")));
        stations.forEach(station -> station.put("distance", String.format("%.0f", (Double) station.get("distance"))));
        return stations;
    }

    /** The monthly applications, by id: reviewed by {@link #review}. */
    public final Map<String, Map<String, Object>> applications = new ConcurrentHashMap<>();
    /** The monthly passes bought, each for one plate. */
    public final java.util.List<Map<String, Object>> passes = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The renewals asked for (Type 117), waiting for their payment. */
    public final java.util.List<Map<String, Object>> renewals = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Approves (status 1) or rejects (status 2) an application, as the park's staff would. */
    public void review(String applyId, boolean approve) {
        applications.get(applyId).put("applyStatus", approve ? 1 : 2);
    }

    /**
     * The calls made through Proxy/Do: its JsonData names the inner call's Type and holds its own
     * JsonData. 102 answers in the YY envelope, the monthly types in State/Result.
     * 102: the codes of the parks that take payment in the app.
     * 110: the parks with monthly places whose name holds parkName; 111: a park's monthly rules;
     * 112: the applications and 115 the passes of the plates in carLicense; 113: a new application;
     * 117: a renewal to be paid.
     */
    private Object proxy(Call call) throws Refused {
        JsonObject inner = JsonParser.parseString(required(call, "JsonData")).getAsJsonObject();
        int type = inner.get("Type").getAsInt();
        Map<String, Object> data = inner.has("JsonData") ? GSON.fromJson(inner.get("JsonData").getAsString(), Map.class) : Map.of();
        Object result;
        switch (type) {
            case 102: {
                java.util.List<String> codes = new java.util.ArrayList<>();
                for (var park : seed.getAsJsonArray("parks")) {
                    if (park.getAsJsonObject().has("payInApp") && park.getAsJsonObject().get("payInApp").getAsBoolean()) {
                        codes.add(park.getAsJsonObject().get("parkCode").getAsString());
                    }
                }
                return Style.YY.ok(codes);
            }
            case 110: {
                java.util.List<Object> parks = new java.util.ArrayList<>();
                for (var element : seed.getAsJsonArray("parks")) {
                    JsonObject park = element.getAsJsonObject();
                    if (park.has("rules") && park.get("parkName").getAsString().contains(String.valueOf(data.getOrDefault("parkName", "")))) {
                        parks.add(map("address", park.get("parkAddr").getAsString(), "lat", park.get("latitude").getAsDouble(),
                                "lon", park.get("longitude").getAsDouble(), "monthlyPlaces", park.get("monthlyPlaces").getAsInt(),
                                "parkCode", park.get("parkCode").getAsString(), "parkinglotFormat", 1,
                                "parkinglotId", park.get("parkCode").getAsString(), "parkinglotName", park.get("parkName").getAsString()));
                    }
                }
                result = parks;
                break;
            }
            case 111:
                result = find("parks", "parkCode", String.valueOf(data.get("parkinglotId"))).getOrDefault("rules", java.util.List.of());
                break;
            case 112:
            case 115: {
                java.util.List<String> plates = java.util.Arrays.asList(String.valueOf(data.getOrDefault("carLicense", "")).split(","));
                java.util.List<Map<String, Object>> found = new java.util.ArrayList<>();
                for (Map<String, Object> item : type == 112 ? applications.values() : passes) {
                    if (plates.contains(String.valueOf(item.get("carLicense")))) found.add(item);
                }
                result = found;
                break;
            }
            case 113: {
                for (String key : new String[] {"carLicense", "ownerName", "phone", "ruleId", "parkinglotId"}) {
                    if (data.get(key) == null || String.valueOf(data.get(key)).isBlank()) throw new Refused(key + " 不能为空");
                }
                Map<String, Object> application = new ConcurrentHashMap<>(data);
                String applyId = UUID.randomUUID().toString().replace("-", "");
                application.putAll(map("applyId", applyId, "applyStatus", 0, "parkCode", data.get("parkinglotId"),
                        "applyDate", java.time.OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"))));
                applications.put(applyId, application);
                result = applyId;
                break;
            }
            case 117:
                renewals.add(new ConcurrentHashMap<>(data));
                result = null;
                break;
            default:
                throw new Refused("不支持的类型 " + type);
        }
        return map("State", 0, "Result", result, "msg", "ok");
    }

    /** Creates the signed-in user's unpaid order for a monthly renewal and returns its WeChat pay request. */
    private synchronized Object monthlyOrder(Call call) throws Refused {
        String plate = required(call, "carNo");
        String orderNo = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", new java.util.Date(), random.nextInt(10_000));
        double money = Double.parseDouble(required(call, "totalmoney"));
        orders(call.user).add(0, map("orderno", orderNo, "carno", plate, "parkcode", call.string("parkcode"), "ordertime",
                java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "ordermoney", money, "totalmoney", money, "purpose", 3, "status", 0));
        return map("description", call.string("orderDesc"), "orderno", orderNo, "ordermoney", money,
                "weixinfastpaysuccess", false, "extre", payRequest(orderNo));
    }

    /** The apk of the published version: a package whose one entry names that version. */
    private byte[] apk() throws IOException {
        var bytes = new java.io.ByteArrayOutputStream();
        try (var zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("version.json"));
            zip.write(GSON.toJson(version).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The seed's ads shown at the asked position. */
    private Object ads(Call call) {
        java.util.List<Object> ads = new java.util.ArrayList<>();
        for (var element : seed.getAsJsonArray("ads")) {
            if (element.getAsJsonObject().get("position").getAsString().equals(call.query.get("position"))) {
                ads.add(GSON.fromJson(element, Map.class));
            }
        }
        return ads;
    }

    /** Binds a plate of 7 or 8 characters to the signed-in user; a plate binds to one user only. */
    private synchronized Object bindPlate(Call call) throws Refused {
        String plate = required(call, "Carno");
        if (!plate.matches("\\p{IsHan}[A-Z][A-Z0-9]{5,6}")) {
            throw new Refused("车牌号格式不正确");
        }
        for (Map<String, Object> user : users.values()) {
            for (Object car : (Collection<?>) user.get("bindcars")) {
                if (plate.equals(((Map<?, ?>) car).get("carno"))) {
                    throw new Refused("车牌 " + plate + " 已被绑定");
                }
            }
        }
        @SuppressWarnings("unchecked")
        Collection<Object> cars = (Collection<Object>) call.user.get("bindcars");
        cars.add(map("carno", plate, "isverified", 0));
        call.user.put("isbindcar", 1);
        return null;
    }

    private synchronized Object unbindPlate(Call call) throws Refused {
        String plate = required(call, "carno");
        Collection<?> cars = (Collection<?>) call.user.get("bindcars");
        if (!cars.removeIf(car -> plate.equals(((Map<?, ?>) car).get("carno")))) {
            throw new Refused("未绑定车牌 " + plate);
        }
        call.user.put("isbindcar", cars.isEmpty() ? 0 : 1);
        return null;
    }

    /**
     * Creates the signed-in user's unpaid order for a plate's stop at the fee the stand-in works out,
     * and returns the WeChat pay request for it.
     */
    private synchronized Object stopOrder(Call call) throws Refused {
        Map<String, Object> stop = stop(required(call, "carno"));
        String orderNo = String.format("%tY%<tm%<td%<tH%<tM%<tS%04d", new java.util.Date(), random.nextInt(10_000));
        Map<String, Object> order = map("orderno", orderNo, "carno", stop.get("vehicleno"), "parkcode", stop.get("parkcode"),
                "parkname", stop.get("parkname"), "entertime", stop.get("entertime"), "ordertime", stop.get("exittime"),
                "ordermoney", stop.get("totalmoney"), "totalmoney", stop.get("totalmoney"), "purpose", 0, "status", 0);
        orders(call.user).add(0, order);
        return map("orderno", orderNo, "ordermoney", order.get("ordermoney"), "weixinfastpaysuccess", false, "extre", payRequest(orderNo));
    }

    /** The WeChat pay request for an order, signed with the app's key. */
    private Map<String, Object> payRequest(String orderNo) {
        Map<String, Object> pay = new java.util.TreeMap<>(map("appid", "wx0000000000000000", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "package", "Sign=WXPay", "partnerid", "1900000001", "prepayid", "wx" + orderNo,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
        StringBuilder signed = new StringBuilder();
        pay.forEach((key, value) -> signed.append(key).append('=').append(value).append('&'));
        String sign = md5(signed + "key=" + appSign).toUpperCase();
        return map("appId", pay.get("appid"), "nonceStr", pay.get("noncestr"), "package", pay.get("package"), "partnerid", pay.get("partnerid"),
                "prepayid", pay.get("prepayid"), "timeStamp", pay.get("timestamp"), "signType", "MD5", "paySign", sign);
    }

    /** The signed-in user's orders of a type, newest first, after the order named by startOrderNo. */
    private Object orderLogs(Call call) {
        int type = call.body.get("type").getAsInt();
        String start = call.string("startOrderNo");
        java.util.List<Map<String, Object>> page = new java.util.ArrayList<>();
        boolean after = start.isEmpty();
        for (Map<String, Object> order : orders(call.user)) {
            if (((Number) order.get("purpose")).intValue() != type) continue;
            if (after && page.size() < call.body.get("take").getAsInt()) page.add(order);
            after |= order.get("orderno").equals(start);
        }
        return page;
    }

    /** The user's orders, newest first: the seed's history, then those created here. */
    @SuppressWarnings("unchecked")
    private java.util.List<Map<String, Object>> orders(Map<String, Object> user) {
        return (java.util.List<Map<String, Object>>) user.computeIfAbsent("orders", key -> new java.util.ArrayList<>());
    }

    /** The signed-in user's plates that have a stop in progress. */
    private Object parkedPlates(Call call) {
        java.util.List<String> plates = new java.util.ArrayList<>();
        for (Object car : (Collection<?>) call.user.get("bindcars")) {
            String plate = (String) ((Map<?, ?>) car).get("carno");
            for (var element : seed.getAsJsonArray("stops")) {
                if (element.getAsJsonObject().get("vehicleno").getAsString().equals(plate)) {
                    plates.add(plate);
                }
            }
        }
        return plates;
    }

    /**
     * The stop in progress for a plate, with its fee up to now: nothing within the park's free
     * minutes, else the start price for the first hour and the hourly price for each hour begun
     * after it, at most the day's cap for each day begun.
     */
    Map<String, Object> stop(String plate) throws Refused {
        Map<String, Object> stop;
        try {
            stop = find("stops", "vehicleno", plate);
        } catch (Refused none) {
            throw new Refused("车辆 " + plate + " 无在场记录");
        }
        Map<String, Object> park = find("parks", "parkCode", (String) stop.get("parkcode"));
        long minutes = ((Number) stop.remove("enteredMinutesAgo")).longValue();
        long hours = (minutes + 59) / 60;
        double dayCap = ((Number) park.get("dayCap")).doubleValue();
        double fee = minutes <= ((Number) park.get("freeMinutes")).longValue() ? 0
                : hours / 24 * dayCap + (hours % 24 == 0 ? 0 : Math.min(dayCap, ((Number) park.get("startPrice")).doubleValue()
                        + (hours % 24 - 1) * ((Number) park.get("hourPrice")).doubleValue()));
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        stop.putAll(map("parkname", park.get("parkName"), "entertime", format.format(now.minusMinutes(minutes)),
                "exittime", format.format(now), "freeexittime", format.format(now.plusMinutes(((Number) park.get("freeMinutes")).longValue())),
                "alltime", minutes, "moneytime", minutes, "freeminutes", park.get("freeMinutes"), "money", fee, "totalmoney", fee,
                "deductionmoney", 0, "carinimgid", "https://files.parking-service.example/entry/car.png"));
        return stop;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> newUser(String phone) {
        Map<String, Object> user = new ConcurrentHashMap<>(map(
                "alipayappletuserid", "", "driverlicence", "", "email", "", "img", "", "isbindcar", 0,
                "mobile", phone, "nickname", "用户" + phone.substring(7), "realname", "", "sex", "",
                "tel", phone, "username", phone, "weixinappletopenid", "", "weixinunionid", "",
                "balancemoney", 0.0));
        for (String list : new String[] {"bindcars", "sharecars", "wxbindcars"}) {
            user.put(list, new java.util.ArrayList<>());
        }
        return user;
    }

    /** The web pages: the protocols, and the news pages built from the seed's articles. */
    private String page(String path, Map<String, String> query) {
        JsonObject pages = seed.getAsJsonObject("pages");
        if (pages.has(path)) {
            return pages.get(path).getAsString();
        }
        if (!path.startsWith("/center/h5/news")) {
            return null;
        }
        String type = path.substring("/center/h5/news".length());
        StringBuilder html = new StringBuilder("<html><body>");
        for (var element : seed.getAsJsonArray("news")) {
            JsonObject article = element.getAsJsonObject();
            String id = article.get("id").getAsString();
            if (type.equals("/details") && id.equals(query.get("id"))) {
                return html.append("<h1>").append(article.get("title").getAsString()).append("</h1><p>")
                        .append(article.get("text").getAsString()).append("</p></body></html>").toString();
            }
            if (type.isEmpty() || type.equals("/" + article.get("type").getAsString())) {
                html.append("<p><a href=\"/center/h5/news/details?id=").append(id).append("\">")
                        .append(article.get("title").getAsString()).append("</a></p>");
            }
        }
        if (type.equals("/details")) {
            return null;
        }
        if (type.isEmpty()) {
            html.append("<p><a href=\"/center/h5/news/type\">热门资讯</a> <a href=\"/center/h5/news/traffic\">交通新闻</a></p>")
                    .append("<button onclick=\"android.goToBrowser('资讯详情', location.origin + '/center/h5/news/details?id=1')\">")
                    .append("头条</button>");
        }
        return html.append("</body></html>").toString();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
