/*
 * Stand-in for the app's backend, which is not ours and can't be had. A small HTTP server on the
 * JDK's own com.sun.net.httpserver, started in-process by tests and by the start command on
 * 127.0.0.1 and a free port. It answers in the app's ApiResponse envelope
 * ({code, message, data, total, sysTime, statistics, others}; code "1" = success) on the path
 * part of whatever host the app used.
 *
 * What it answers comes from what the app sent, kept in memory per shop and per path, or from
 * the start data in stubs/server/seed.json: POST adds with a new id, PUT/PATCH change, DELETE
 * removes, GET lists the page asked for, GET path/{id} returns one. Only the shop, employee and
 * QR logins, captchas, tokens, sync-data, sysTime and the shop account endpoints are computed
 * by special code.
 */
package stubs.server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class BackendServer {

    // ErrorCode values of the app (enums/ErrorCode) that this stand-in answers.
    static final String OK = "1";
    static final String FAIL = "0";
    static final String NOT_LOGIN = "login.000000";
    static final String LOGIN_FAILED = "login.000002";
    static final String TENANT_LOGIN_FAILED = "login.000003";
    static final String TENANT_PASSWORD_FAILED = "login.000009";
    static final String NEW_DEVICE_PASSWORD = "login.100001";
    static final String NO_ACCOUNT = "login.000010";
    static final String NOT_EXIST = "document.000005";
    static final String TENANT_DELETED = "tenant.000003";

    /** sync-data keys the app reads (presenter/SyncDataCallback) and the paths that fill them. */
    static final String[][] SYNC_TABLES = {
            {"Employee", "/api/tenant/employees"},
            {"Dg", "/api/tenant/dgs"},
            {"ProductType", "/api/tenant/product-types"},
            {"ProductPackage", "/api/tenant/product-packages"},
            {"Product", "/api/tenant/products"},
            {"Vip", "/api/tenant/vips"},
            {"Supplier", "/api/tenant/suppliers"},
            {"SzType", "/api/tenant/sz-types"},
            {"BasketType", "/api/tenant/basket-type"},
            {"NoticeOrder", "/api/tenant/notice-orders"},
    };

    /** Paths whose create callback reads the new id as the whole data (EmployeeCreateCallback, ProductPackageAddCallback). */
    static final Set<String> ID_ANSWER = new LinkedHashSet<>(Arrays.asList(
            "/api/tenant/employees", "/api/tenant/product-packages"));

    /** codes/gencode codeType (enums/ModuleType) -> path and code field. */
    static final String[][] CODE_TYPES = {
            {"VIP", "/api/tenant/vips", "vipCode"},
            {"SUPPLIER", "/api/tenant/suppliers", "supplierCode"},
            {"PRODUCT", "/api/tenant/products", "productCode"},
            {"EMPLOYEE", "/api/tenant/employees", "employeeCode"},
            {"DG", "/api/tenant/dgs", "dgCode"},
            {"BASKET_TYPE", "/api/tenant/basket-type", "basketTypeCode"},
            {"SR", "/api/tenant/sz-types", "szTypeCode"},
            {"ZC", "/api/tenant/sz-types", "szTypeCode"},
            {"HYXSZC", "/api/tenant/sz-types", "szTypeCode"},
    };

    /** Query names that steer paging, sorting and searching instead of matching a field. */
    static final Set<String> RESERVED = new LinkedHashSet<>(Arrays.asList(
            "pageIndex", "pageSize", "pt", "pid", "sortType", "sortField", "kw", "keyword", "st", "et",
            "withDefault", "searchDg", "time", "year", "dzType", "size", "toTemp", "module", "lstmp", "deviceCode"));

    /** Numeric fields of the app's SummaryData that a list's statistics sum up. */
    static final String[] SUMMARY_FIELDS = {
            "totalCost", "totalSaleMoney", "incomeMoney", "expenseMoney", "profit", "depositMoney", "profitLoss",
            "syCount", "syMoney", "tyCount", "tyMoney", "dgMoney", "szMoney", "saleCount", "saleWeight", "saleMoney",
            "supplyCount", "supplyWeight", "supplyMoney", "extraCount", "extraMoney", "inventoryCount",
            "inventoryWeight", "inventoryMoney", "payMoney", "basketCount", "basketMoney", "mlMoney", "totalProfit",
            "debtMoney", "payDiscountMoney", "totalMoney", "qkMoney", "totalRealMoney", "totalWeight", "realMoney"};

    static final long CAPTCHA_LIFE_MS = 5 * 60 * 1000L;
    static final long QR_LIFE_MS = 2 * 60 * 1000L;
    static final String DES_PREFIX = "A135266AEA7E17A3";
    static final String DES_KEY = "CHANGEME";

    static final ObjectMapper JSON = new ObjectMapper();
    static final SecureRandom RANDOM = new SecureRandom();
    static final Object LOCK = new Object();

    private static HttpServer server;
    private static ExecutorService executor;
    private static State state;
    private static Path seedPath;

    private BackendServer() {
    }

    // ------------------------------------------------------------------------------------------
    // Start and stop
    // ------------------------------------------------------------------------------------------

    /** Starts on 127.0.0.1 and a free port with stubs/server/seed.json (or ../stubs/server/seed.json). */
    public static synchronized int start() {
        return start(null);
    }

    /** Starts with the given seed file (null = the default place). Returns the port; a running server is kept. */
    public static synchronized int start(Path seed) {
        if (server != null) return port();
        try {
            seedPath = seed != null ? seed : findSeed();
            state = State.load(seedPath);
            HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            s.createContext("/", BackendServer::handle);
            s.start();
            server = s;
            return port();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e, e);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            state = null;
        }
    }

    /** Drops everything kept and reloads the seed, keeping the port. */
    public static void reset() {
        synchronized (LOCK) {
            try {
                state = State.load(seedPath);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static synchronized boolean isRunning() {
        return server != null;
    }

    public static synchronized int port() {
        if (server == null) throw new IllegalStateException("backend stand-in is not running");
        return server.getAddress().getPort();
    }

    /** e.g. http://127.0.0.1:41234 (no trailing slash). */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The code of the last captcha sent to a phone number or e-mail address (what the SMS would carry), or null. */
    public static String lastCaptcha(String target) {
        synchronized (LOCK) {
            for (int i = state.captchas.size() - 1; i >= 0; i--) {
                Captcha c = state.captchas.get(i);
                if (c.target.equals(target)) return c.code;
            }
            return null;
        }
    }

    /** The ticket of the last login QR code handed out, or null. */
    public static String lastQrTicket() {
        synchronized (LOCK) {
            return state.lastTicket;
        }
    }

    /**
     * What the employee's phone does after scanning the login QR code: confirms the ticket for an
     * employee of the shop with that employee's plain password. Also served as POST
     * /api/tenant/qrcode/login/scan {ticket, employeeCode, password}. Returns null or the reason.
     */
    public static String confirmQrLogin(String ticket, String employeeCode, String password) {
        synchronized (LOCK) {
            return state.confirmQr(ticket, employeeCode, password);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        // The app runs in GMT+8 (core/application/App); sysTime is written in the same zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        start(args.length > 0 ? Paths.get(args[0]) : null);
        System.out.println("backend stand-in on " + baseUrl());
        Thread.currentThread().join();
    }

    static Path findSeed() throws IOException {
        for (String p : new String[]{"stubs/server/seed.json", "../stubs/server/seed.json"}) {
            Path path = Paths.get(p);
            if (Files.isRegularFile(path)) return path;
        }
        throw new IOException("seed not found: stubs/server/seed.json (working directory "
                + new File(".").getAbsolutePath() + ")");
    }

    // ------------------------------------------------------------------------------------------
    // HTTP
    // ------------------------------------------------------------------------------------------

    static final class Req {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> headers = new HashMap<>();
        byte[] raw;
        Object body;
        String contentType = "";
        String base;

        String q(String name) {
            String v = query.get(name);
            if (v == null && body instanceof Map) {
                Object b = ((Map<?, ?>) body).get(name);
                v = b == null ? null : str(b);
            }
            return v == null || v.isEmpty() ? null : v;
        }

        Map<String, Object> bodyMap() {
            if (body instanceof Map) return castMap(body);
            return new LinkedHashMap<>();
        }
    }

    static final class Res {
        int status = 200;
        String code = OK;
        String message = "操作成功";
        Object data;
        Long total;
        Map<String, Object> statistics;
        Map<String, Object> others;
        byte[] bytes;
        String bytesType;
    }

    static void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req req = read(ex);
            synchronized (LOCK) {
                if (state == null) throw new IllegalStateException("stopped");
                res = route(req);
            }
        } catch (Exception e) {
            res = fail(FAIL, "服务器异常: " + e);
        }
        byte[] out;
        String type;
        if (res.bytes != null) {
            out = res.bytes;
            type = res.bytesType;
        } else {
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", res.code);
            env.put("message", res.message);
            env.put("data", res.data);
            if (res.total != null) env.put("total", res.total);
            env.put("sysTime", now());
            if (res.statistics != null) env.put("statistics", res.statistics);
            if (res.others != null) env.put("others", res.others);
            out = JSON.writeValueAsBytes(env);
            type = "application/json;charset=UTF-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(res.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String p = ex.getRequestURI().getRawPath();
        p = decode(p).replaceAll("/+", "/");
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        r.path = p;
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        String host = r.headers.getOrDefault("host", "127.0.0.1:" + server.getAddress().getPort());
        r.base = "http://" + host;
        r.contentType = r.headers.getOrDefault("content-type", "");
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            in.transferTo(bos);
            r.raw = bos.toByteArray();
        }
        if (r.raw.length > 0 && !r.contentType.startsWith("multipart/")) {
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            try {
                r.body = JSON.readValue(text, Object.class);
            } catch (IOException notJson) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(text, form);
                r.body = new LinkedHashMap<String, Object>(form);
            }
        }
        return r;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.merge(k, v, (a, b) -> a + "," + b);
        }
    }

    static String decode(String s) {
        // OkHttp leaves a literal '+' in queries, so it is kept as '+', not read as a space.
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------------------------------
    // Routing
    // ------------------------------------------------------------------------------------------

    static Res route(Req r) {
        String p = r.path;
        String m = r.method;
        if (p.startsWith("/files/") && m.equals("GET")) return state.file(p.substring(7));
        if (!p.startsWith("/api/")) {
            Res res = fail(FAIL, "没有这个地址: " + p);
            res.status = 404;
            return res;
        }
        if (p.equals("/api/sysTime")) return ok(now());
        if (p.startsWith("/api/captcha/")) return state.captcha(r);
        if (p.equals("/api/platform/dicts")) return ok(state.dicts.getOrDefault(str(r.q("dictCode")), new ArrayList<>()));
        if (state.globalObjects.containsKey(p) && m.equals("GET")) return ok(state.expand(state.globalObjects.get(p), r.base));
        switch (p) {
            case "/api/tenant/client/login":
            case "/api/tenant/client/switch/password/login":
                return state.passwordLogin(r, p.contains("/switch/"));
            case "/api/tenant/client/captcha/login":
            case "/api/tenant/client/switch/captcha/login":
                return state.captchaLogin(r, p.contains("/switch/"));
            case "/api/tenant/client/switch/login":
                return state.switchLogin(r);
            case "/api/tenant/client/employee/login":
                return state.employeeLogin(r);
            case "/api/tenant/login/qrcode":
                return state.qrCode(r);
            case "/api/tenant/qrcode/login/check":
                return state.qrCheck(r);
            case "/api/tenant/qrcode/login/scan": {
                String why = state.confirmQr(r.q("ticket"), r.q("employeeCode"), r.q("password"));
                return why == null ? ok(null) : fail(LOGIN_FAILED, why);
            }
            case "/api/platform/tenant/reset-password":
                return state.resetPassword(r);
            default:
                break;
        }
        Session s = state.session(r);
        if (s == null) return fail(NOT_LOGIN, "未登录");
        Tenant t = s.tenant;
        if (t.deleted) return fail(TENANT_DELETED, "账号已删除");
        switch (p) {
            case "/api/tenant/logout":
                s.employee = null;
                return ok(null);
            case "/api/check-token":
                return ok(s.token);
            case "/api/tenant/login/token":
                return ok(s.token);
            case "/api/tenant/sync-data":
                return state.syncData(t, r);
            case "/api/tenant/employees/current":
                return s.employee == null ? fail(NOT_LOGIN, "员工未登录") : ok(new LinkedHashMap<>(s.employee));
            case "/api/tenant/group":
                return state.group(s, r);
            case "/api/tenant/upload":
                return state.upload(r);
            case "/api/platform/tenant":
                return state.tenantInfo(t, r);
            case "/api/platform/tenant/config":
                return state.tenantConfig(t, r);
            case "/api/platform/tenant/password":
                return state.changePassword(t, r);
            case "/api/platform/tenant/val-password":
                return eq(t.password(), r.q("password")) ? ok(true) : fail(TENANT_PASSWORD_FAILED, "密码错误");
            case "/api/platform/tenant/binding-phone":
                return state.bind(t, r, "mobilePhone");
            case "/api/platform/tenant/binding-email":
                return state.bind(t, r, "email");
            case "/api/platform/tenant/delete":
                return state.deleteTenant(t, r);
            default:
                break;
        }
        if (p.matches("/api/tenant/employees/[^/]+/permission") && m.equals("GET")) {
            Map<String, Object> e = t.coll("/api/tenant/employees").items.get(p.split("/")[4]);
            if (e == null) return fail(NOT_EXIST, "员工不存在");
            Res res = ok(state.permissionGroups);
            res.others = new LinkedHashMap<>();
            res.others.put("permission", e.get("permission"));
            return res;
        }
        return t.generic(r);
    }

    static Res ok(Object data) {
        Res r = new Res();
        r.data = data;
        return r;
    }

    static Res fail(String code, String message) {
        Res r = new Res();
        r.code = code;
        r.message = message;
        return r;
    }

    // ------------------------------------------------------------------------------------------
    // State: shops, sessions, captchas, QR tickets, uploaded files
    // ------------------------------------------------------------------------------------------

    static final class Captcha {
        String id, target, code, operateType;
        long time;
    }

    static final class Session {
        String token;
        Tenant tenant;
        Map<String, Object> employee;
        String device;
        long loginTime;
    }

    static final class Ticket {
        String ticket;
        Tenant tenant;
        String device;
        long created;
        Map<String, Object> employee;
    }

    static final class State {
        final List<Tenant> tenants = new ArrayList<>();
        Map<String, Object> systemParams = new LinkedHashMap<>();
        long paramsMtime;
        Map<String, Object> globalObjects = new LinkedHashMap<>();
        Map<String, Object> dicts = new LinkedHashMap<>();
        Object permissionGroups = new ArrayList<>();
        final Map<String, Session> sessions = new LinkedHashMap<>();
        Session current;
        final List<Captcha> captchas = new ArrayList<>();
        final Map<String, Ticket> tickets = new LinkedHashMap<>();
        String lastTicket;
        final Map<String, byte[]> files = new LinkedHashMap<>();
        long idSeq = 100000;

        static State load(Path seed) throws IOException {
            State st = new State();
            Map<String, Object> root = castMap(JSON.readValue(Files.readAllBytes(seed), Object.class));
            long now = millis();
            st.systemParams = castMap(root.getOrDefault("systemParams", new LinkedHashMap<>()));
            st.paramsMtime = now;
            st.globalObjects = castMap(root.getOrDefault("objects", new LinkedHashMap<>()));
            st.dicts = castMap(root.getOrDefault("dicts", new LinkedHashMap<>()));
            st.permissionGroups = root.getOrDefault("permissionGroups", new ArrayList<>());
            for (Object o : (List<?>) root.getOrDefault("tenants", new ArrayList<>())) {
                st.tenants.add(Tenant.fromSeed(st, castMap(o), now));
            }
            return st;
        }

        String newId() {
            return String.valueOf(++idSeq);
        }

        Tenant byUsername(String username) {
            for (Tenant t : tenants) if (eq(t.info.get("username"), username)) return t;
            return null;
        }

        Tenant byPhone(String phone) {
            for (Tenant t : tenants) if (eq(t.info.get("mobilePhone"), phone)) return t;
            return null;
        }

        Tenant byId(String id) {
            for (Tenant t : tenants) if (eq(t.info.get("tenantId"), id)) return t;
            return null;
        }

        /** The session named by the "token" header, else the latest login of this device. */
        Session session(Req r) {
            String token = r.headers.get("token");
            if (token != null && !token.isEmpty() && sessions.containsKey(token)) return sessions.get(token);
            return current;
        }

        Session open(Tenant t, String device) {
            Session s = new Session();
            s.token = hex(16);
            s.tenant = t;
            s.device = device;
            s.loginTime = millis();
            sessions.put(s.token, s);
            current = s;
            return s;
        }

        Object expand(Object value, String base) {
            if (value instanceof String) return ((String) value).replace("${base}", base);
            if (value instanceof Map) {
                Map<String, Object> copy = new LinkedHashMap<>();
                castMap(value).forEach((k, v) -> copy.put(k, expand(v, base)));
                return copy;
            }
            return value;
        }

        // ---- captchas ----

        Res captcha(Req r) {
            String kind = r.path.substring("/api/captcha/".length());
            if (kind.equals("validation/user")) {
                Session s = session(r);
                if (s == null) return fail(NOT_LOGIN, "未登录");
                Captcha c = findCaptcha(null, r.q("operateType"), r.q("captcha"), null);
                return c != null ? ok(true) : fail(FAIL, "验证码错误");
            }
            String target = kind.startsWith("email") ? r.q("email") : r.q("mobilePhone");
            if (target == null) return fail(FAIL, kind.startsWith("email") ? "邮箱不能为空" : "手机号不能为空");
            Captcha c = new Captcha();
            c.id = hex(8);
            c.target = target;
            c.code = String.format("%06d", RANDOM.nextInt(1000000));
            c.operateType = r.q("operateType") != null ? r.q("operateType") : kind;
            c.time = millis();
            captchas.add(c);
            System.out.println("[backend stand-in] captcha for " + target + " (" + c.operateType + "): " + c.code);
            return ok(c.id);
        }

        /** An unexpired captcha with this code; null arguments match anything. */
        Captcha findCaptcha(String target, String operateType, String code, String captchaId) {
            long now = millis();
            for (int i = captchas.size() - 1; i >= 0; i--) {
                Captcha c = captchas.get(i);
                if (now - c.time > CAPTCHA_LIFE_MS) continue;
                if (target != null && !c.target.equals(target)) continue;
                if (operateType != null && !c.operateType.equalsIgnoreCase(operateType)) continue;
                if (captchaId != null && !c.id.equals(captchaId)) continue;
                if (c.code.equals(code)) return c;
            }
            return null;
        }

        // ---- shop logins ----

        Map<String, Object> loginAnswer(Tenant t, Session s, String device) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("tenantId", t.info.get("tenantId"));
            d.put("username", t.info.get("username"));
            d.put("tenantName", t.info.get("tenantName"));
            d.put("openId", t.info.get("openId"));
            d.put("deviceCode", t.deviceCode(device));
            d.put("device", device);
            d.put("token", s.token);
            d.put("loginTime", format(s.loginTime));
            return d;
        }

        Res passwordLogin(Req r, boolean linkToCurrent) {
            String username = r.q("username");
            Tenant t = byUsername(username);
            if (t == null) t = byId(username);
            if (t == null || !eq(t.password(), r.q("password"))) return fail(TENANT_PASSWORD_FAILED, "账号或密码错误");
            if (t.deleted) return fail(NO_ACCOUNT, "账号不存在");
            return shopLoggedIn(t, r, linkToCurrent);
        }

        Res shopLoggedIn(Tenant t, Req r, boolean linkToCurrent) {
            Session before = session(r);
            if (linkToCurrent && before != null && before.tenant != t) {
                before.tenant.group.add(t);
                t.group.add(before.tenant);
            }
            String device = r.q("device");
            t.deviceCode(device);
            return ok(loginAnswer(t, open(t, device), device));
        }

        Res captchaLogin(Req r, boolean linkToCurrent) {
            String phone = r.q("mobilePhone");
            Tenant t = byPhone(phone);
            if (t == null || t.deleted) return fail(NO_ACCOUNT, "该手机号没有账号");
            Captcha c = findCaptcha(phone, null, r.q("captcha"), r.q("captchaId"));
            if (c == null) return fail(LOGIN_FAILED, "验证码错误或已过期");
            String device = str(r.q("device"));
            if (!t.devices.containsKey(device)) {
                // A device this shop has not used yet must also give the shop password.
                String password = r.q("password");
                if (password == null) return fail(NEW_DEVICE_PASSWORD, "新设备登录，请输入账号密码");
                if (!eq(t.password(), password)) return fail(TENANT_PASSWORD_FAILED, "密码错误");
            }
            captchas.remove(c);
            return shopLoggedIn(t, r, linkToCurrent);
        }

        Res switchLogin(Req r) {
            Session s = session(r);
            if (s == null) return fail(NOT_LOGIN, "未登录");
            Tenant t = byId(r.q("postTenantId"));
            if (t == null) return fail(NO_ACCOUNT, "账号不存在");
            if (t.deleted) return fail(TENANT_DELETED, "账号已删除");
            if (!s.tenant.group.contains(t)) return fail(LOGIN_FAILED, "该账号未关联，请先登录");
            String device = r.q("device");
            return ok(loginAnswer(t, open(t, device), device));
        }

        Res group(Session s, Req r) {
            if (r.method.equals("DELETE")) {
                Tenant other = byId(r.q("postTenantId"));
                if (other == null || !s.tenant.group.remove(other)) return fail(NOT_EXIST, "没有关联这个账号");
                other.group.remove(s.tenant);
                return ok(null);
            }
            List<Object> list = new ArrayList<>();
            for (Tenant t : s.tenant.group) if (t != s.tenant && !t.deleted) list.add(t.publicInfo());
            Res res = ok(list);
            res.total = (long) list.size();
            return res;
        }

        Res employeeLogin(Req r) {
            Tenant t = byUsername(r.q("username"));
            if (t == null || t.deleted) return fail(NO_ACCOUNT, "没有找到账号");
            if (!eq(t.password(), r.q("password"))) return fail(TENANT_LOGIN_FAILED, "店铺账号密码错误，请用管理员登录");
            Map<String, Object> e = t.employee(r.q("employeeCode"));
            if (e == null || Boolean.FALSE.equals(e.get("enableFlag"))) return fail(LOGIN_FAILED, "员工不存在或已停用");
            if (!eq(e.get("password"), r.q("employeePassword"))) return fail(LOGIN_FAILED, "密码错误");
            String device = r.q("device");
            t.deviceCode(device);
            Session s = open(t, device);
            s.employee = e;
            e.put("lastLoginTime", format(s.loginTime));
            return ok(employeeAnswer(t, s, 1));
        }

        Map<String, Object> employeeAnswer(Tenant t, Session s, int loginState) {
            Map<String, Object> d = loginAnswer(t, s, s.device);
            d.put("employeeId", s.employee.get("id"));
            d.put("employeeCode", s.employee.get("employeeCode"));
            d.put("employeeName", s.employee.get("employeeName"));
            d.put("permission", s.employee.get("permission"));
            d.put("loginState", loginState);
            return d;
        }

        // ---- QR login ----

        Res qrCode(Req r) {
            Tenant t = byUsername(r.q("username"));
            if (t == null || t.deleted) return fail(NO_ACCOUNT, "没有找到账号");
            Ticket k = new Ticket();
            k.ticket = hex(16);
            k.tenant = t;
            k.device = r.q("device");
            k.created = millis();
            tickets.put(k.ticket, k);
            lastTicket = k.ticket;
            int size = 200;
            try {
                size = Math.max(64, Math.min(1024, Integer.parseInt(str(r.q("size")))));
            } catch (NumberFormatException ignored) {
                // keeps 200
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ticket", k.ticket);
            d.put("username", t.info.get("username"));
            d.put("qrcodeType", "LOGIN");
            d.put("tenantType", parseIntOr(r.q("tenantType"), 2));
            d.put("loginState", 3);
            d.put("imageBase64", Base64.getEncoder().encodeToString(Png.ticketImage(k.ticket, size)));
            return ok(d);
        }

        Res qrCheck(Req r) {
            Ticket k = tickets.get(str(r.q("ticket")));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ticket", r.q("ticket"));
            if (k == null || millis() - k.created > QR_LIFE_MS) {
                if (k != null) tickets.remove(k.ticket);
                d.put("loginState", 2);
                return ok(d);
            }
            if (k.tenant.deleted) {
                d.put("loginState", 9);
                return ok(d);
            }
            if (k.employee == null) {
                d.put("loginState", 3);
                return ok(d);
            }
            tickets.remove(k.ticket);
            Session s = open(k.tenant, k.device);
            s.employee = k.employee;
            return ok(employeeAnswer(k.tenant, s, 1));
        }

        String confirmQr(String ticket, String employeeCode, String password) {
            Ticket k = tickets.get(str(ticket));
            if (k == null || millis() - k.created > QR_LIFE_MS) return "二维码已过期";
            Map<String, Object> e = k.tenant.employee(employeeCode);
            if (e == null || Boolean.FALSE.equals(e.get("enableFlag"))) return "员工不存在或已停用";
            if (!eq(e.get("password"), Passwords.encode(str(password)))) return "密码错误";
            k.employee = e;
            return null;
        }

        // ---- shop account ----

        Res resetPassword(Req r) {
            String username = Passwords.desDecrypt(str(r.q("username")));
            Tenant t = byUsername(username);
            if (t == null || t.deleted) return fail(NO_ACCOUNT, "账号不存在");
            String phone = str(t.info.get("mobilePhone"));
            Captcha c = findCaptcha(phone, null, r.q("captcha"), null);
            if (c == null) return fail(FAIL, "验证码错误或已过期");
            String password = r.q("password");
            if (password == null) return fail(FAIL, "密码不能为空");
            captchas.remove(c);
            t.setPassword(password);
            return ok(null);
        }

        Res tenantInfo(Tenant t, Req r) {
            if (r.method.equals("PATCH") || r.method.equals("PUT")) {
                for (Map.Entry<String, Object> e : r.bodyMap().entrySet()) {
                    String k = e.getKey();
                    if (e.getValue() == null || Arrays.asList("tenantId", "username", "password", "openId",
                            "innerId", "createdTime", "expireDate", "mobilePhone", "email").contains(k)) continue;
                    t.info.put(k, e.getValue());
                }
                t.infoMtime = millis();
            }
            return ok(t.publicInfo());
        }

        Res tenantConfig(Tenant t, Req r) {
            if (r.method.equals("PATCH") || r.method.equals("PUT") || r.method.equals("POST")) {
                r.bodyMap().forEach((k, v) -> t.config.put(k, v == null ? null : str(v)));
                t.configMtime = millis();
            }
            return ok(new LinkedHashMap<>(t.config));
        }

        Res changePassword(Tenant t, Req r) {
            if (!eq(t.password(), r.q("oldPassword"))) return fail(TENANT_PASSWORD_FAILED, "原密码错误");
            String np = r.q("newPassword");
            if (np == null) return fail(FAIL, "新密码不能为空");
            t.setPassword(np);
            return ok(null);
        }

        Res bind(Tenant t, Req r, String field) {
            String value = r.q(field);
            if (value == null) return fail(FAIL, "不能为空");
            if (findCaptcha(value, null, r.q("captcha"), null) == null) return fail(FAIL, "验证码错误或已过期");
            t.info.put(field, value);
            t.infoMtime = millis();
            return ok(null);
        }

        Res deleteTenant(Tenant t, Req r) {
            if (!eq(t.password(), r.q("password"))) return fail(TENANT_PASSWORD_FAILED, "密码错误");
            if (findCaptcha(null, "delete", r.q("captcha"), null) == null) return fail(FAIL, "验证码错误或已过期");
            t.deleted = true;
            sessions.values().removeIf(s -> s.tenant == t);
            if (current != null && current.tenant == t) current = null;
            return ok(null);
        }

        // ---- sync ----

        Res syncData(Tenant t, Req r) {
            long since = 0;
            try {
                since = Long.parseLong(str(r.q("lstmp")));
            } catch (NumberFormatException ignored) {
                // no lstmp: everything
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (String[] table : SYNC_TABLES) {
                Coll c = t.colls.get(table[1]);
                if (c == null) continue;
                List<Map<String, Object>> changed = c.changedSince(since);
                if (!changed.isEmpty()) d.put(table[0], changed);
            }
            if (t.infoMtime >= since) d.put("TenantInfo", t.publicInfo());
            if (t.configMtime >= since) d.put("TenantConfig", new LinkedHashMap<>(t.config));
            if (paramsMtime >= since) {
                Map<String, Object> params = new LinkedHashMap<>();
                systemParams.forEach((k, v) -> params.put(k, str(expand(v, r.base))));
                d.put("SystemParam", params);
            }
            return ok(d);
        }

        // ---- files ----

        Res upload(Req r) {
            byte[] content = r.raw;
            String name = "upload.bin";
            String ct = r.contentType;
            int bi = ct.indexOf("boundary=");
            if (ct.startsWith("multipart/") && bi >= 0) {
                String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
                String all = new String(r.raw, StandardCharsets.ISO_8859_1);
                int start = all.indexOf(boundary);
                int headEnd = start < 0 ? -1 : all.indexOf("\r\n\r\n", start);
                int end = headEnd < 0 ? -1 : all.indexOf("\r\n" + boundary, headEnd + 4);
                if (end < 0) return fail(FAIL, "没有文件");
                String head = all.substring(start, headEnd);
                int fn = head.indexOf("filename=\"");
                if (fn >= 0) name = head.substring(fn + 10, head.indexOf('"', fn + 10));
                content = all.substring(headEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
            if (content.length == 0) return fail(FAIL, "没有文件");
            int dot = name.lastIndexOf('.');
            String key = newId() + (dot >= 0 ? name.substring(dot).toLowerCase(Locale.ROOT) : "");
            files.put(key, content);
            return ok(r.base + "/files/" + key);
        }

        Res file(String key) {
            byte[] b = files.get(key);
            Res res = new Res();
            if (b == null) {
                res.status = 404;
                res.bytes = new byte[0];
                res.bytesType = "text/plain";
                return res;
            }
            res.bytes = b;
            res.bytesType = key.endsWith(".png") ? "image/png"
                    : key.endsWith(".jpg") || key.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
            return res;
        }
    }

    // ------------------------------------------------------------------------------------------
    // One shop and what it keeps
    // ------------------------------------------------------------------------------------------

    static final class Coll {
        final LinkedHashMap<String, Map<String, Object>> items = new LinkedHashMap<>();
        final Map<String, Long> mtime = new HashMap<>();
        final LinkedHashMap<String, Map<String, Object>> removed = new LinkedHashMap<>();
        final Map<String, Long> removedTime = new HashMap<>();

        void put(Map<String, Object> item) {
            String id = str(item.get("id"));
            items.put(id, item);
            mtime.put(id, millis());
            removed.remove(id);
            removedTime.remove(id);
        }

        Map<String, Object> remove(String id) {
            Map<String, Object> item = items.remove(id);
            if (item != null) {
                mtime.remove(id);
                Map<String, Object> gone = new LinkedHashMap<>(item);
                gone.put("delFlag", true);
                removed.put(id, gone);
                removedTime.put(id, millis());
            }
            return item;
        }

        List<Map<String, Object>> changedSince(long since) {
            List<Map<String, Object>> out = new ArrayList<>();
            items.forEach((id, item) -> {
                if (mtime.getOrDefault(id, 0L) >= since) out.add(item);
            });
            removed.forEach((id, item) -> {
                if (removedTime.getOrDefault(id, 0L) >= since) out.add(item);
            });
            return out;
        }

        boolean usesPx() {
            for (Map<String, Object> i : items.values()) if (i.get("px") instanceof Number) return true;
            return false;
        }

        List<Map<String, Object>> ordered() {
            List<Map<String, Object>> list = new ArrayList<>(items.values());
            if (usesPx()) list.sort(Comparator.comparingDouble(i -> num(i.get("px"), Double.MAX_VALUE)));
            return list;
        }
    }

    static final class Tenant {
        final State st;
        Map<String, Object> info = new LinkedHashMap<>();
        long infoMtime;
        Map<String, String> config = new LinkedHashMap<>();
        long configMtime;
        final Map<String, Coll> colls = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> objects = new LinkedHashMap<>();
        final Map<String, String> devices = new LinkedHashMap<>();
        final Set<Tenant> group = new LinkedHashSet<>();
        boolean deleted;

        Tenant(State st) {
            this.st = st;
        }

        static Tenant fromSeed(State st, Map<String, Object> seed, long now) {
            Tenant t = new Tenant(st);
            t.info = castMap(seed.getOrDefault("info", new LinkedHashMap<>()));
            t.info.put("password", Passwords.encode(str(t.info.get("password"))));
            t.infoMtime = now;
            castMap(seed.getOrDefault("config", new LinkedHashMap<>())).forEach((k, v) -> t.config.put(k, str(v)));
            t.configMtime = now;
            castMap(seed.getOrDefault("collections", new LinkedHashMap<>())).forEach((path, list) -> {
                Coll c = t.coll(path);
                for (Object o : (List<?>) list) {
                    Map<String, Object> item = castMap(o);
                    if (item.get("password") != null) item.put("password", Passwords.encode(str(item.get("password"))));
                    t.prepareNew(path, c, item);
                    c.put(item);
                }
            });
            // Employee 0000 logs in with the shop password; the app checks one against the other.
            Map<String, Object> admin = t.employee("0000");
            if (admin != null) admin.put("password", t.info.get("password"));
            return t;
        }

        Coll coll(String path) {
            return colls.computeIfAbsent(path, p -> new Coll());
        }

        String password() {
            return str(info.get("password"));
        }

        void setPassword(String encoded) {
            info.put("password", encoded);
            infoMtime = millis();
            Map<String, Object> admin = employee("0000");
            if (admin != null) {
                admin.put("password", encoded);
                coll("/api/tenant/employees").put(admin);
            }
        }

        Map<String, Object> employee(String code) {
            Coll c = colls.get("/api/tenant/employees");
            if (c == null || code == null) return null;
            for (Map<String, Object> e : c.items.values()) if (code.equals(str(e.get("employeeCode")))) return e;
            return null;
        }

        String deviceCode(String device) {
            return devices.computeIfAbsent(str(device), d -> "D" + (devices.size() + 1));
        }

        Map<String, Object> publicInfo() {
            Map<String, Object> m = new LinkedHashMap<>(info);
            m.remove("password");
            return m;
        }

        void prepareNew(String path, Coll c, Map<String, Object> item) {
            item.remove("innerId");
            if (str(item.get("id")).isEmpty()) item.put("id", st.newId());
            long now = millis();
            item.putIfAbsent("createdTime", format(now));
            item.putIfAbsent("createdTimestamp", now);
            if (item.get("delFlag") == null) item.put("delFlag", false);
            if (item.get("px") == null && c.usesPx()) {
                double max = 0;
                for (Map<String, Object> i : c.items.values()) max = Math.max(max, num(i.get("px"), 0));
                item.put("px", (long) max + 1);
            }
        }

        /** Keeps the shop password and employee 0000's password the same. */
        void afterWrite(String path, Map<String, Object> item) {
            if (path.equals("/api/tenant/employees") && "0000".equals(str(item.get("employeeCode")))
                    && item.get("password") != null && !eq(item.get("password"), password())) {
                info.put("password", item.get("password"));
                infoMtime = millis();
            }
        }

        // ---- the generic part: any path keeps what is sent to it ----

        Res generic(Req r) {
            String path = r.path;
            int slash = path.lastIndexOf('/');
            String parent = path.substring(0, slash);
            String last = path.substring(slash + 1);
            String m = r.method;

            if (last.equals("gencode") && m.equals("GET")) return ok(genCode(parent, r.q("codeType")));
            if (last.equals("count") && m.equals("GET")) {
                long n = filtered(colls.get(parent), r).size();
                Res res = ok(n);
                res.total = n;
                return res;
            }
            if (last.equals("move") && m.equals("POST")) return move(parent, r.q("p1"), r.q("p2"));

            // path/{id}
            Coll pc = colls.get(parent);
            if (pc != null && pc.items.containsKey(last)) {
                Map<String, Object> item = pc.items.get(last);
                switch (m) {
                    case "GET":
                        return ok(item);
                    case "DELETE":
                        pc.remove(last);
                        return ok(last);
                    default:
                        return ok(update(parent, pc, item, r.bodyMap()));
                }
            }
            // path/{id}/field of a stored item
            if (m.equals("GET") && slash > 0) {
                int s2 = parent.lastIndexOf('/');
                Coll gc = s2 > 0 ? colls.get(parent.substring(0, s2)) : null;
                Map<String, Object> owner = gc == null ? null : gc.items.get(parent.substring(s2 + 1));
                if (owner != null && owner.containsKey(last)) return ok(owner.get(last));
            }

            switch (m) {
                case "GET":
                    return list(path, r);
                case "POST":
                    return write(path, r, true);
                case "PUT":
                case "PATCH":
                    return write(path, r, false);
                case "DELETE":
                    return delete(path, r);
                default:
                    return fail(FAIL, "不支持的方法 " + m);
            }
        }

        Res list(String path, Req r) {
            Coll c = colls.get(path);
            if ((c == null || c.items.isEmpty()) && objects.containsKey(path)) return ok(objects.get(path));
            if (c == null) {
                // A sub-path nothing was sent to lists its parent path with the query's filters
                // (e.g. /products/dg, /sales/qk); a last segment with a digit is an id not kept.
                String parent = path.substring(0, path.lastIndexOf('/'));
                if (colls.containsKey(parent)) {
                    if (path.substring(parent.length()).matches(".*\\d.*")) return fail(NOT_EXIST, "记录不存在");
                    c = colls.get(parent);
                }
            }
            List<Map<String, Object>> all = filtered(c, r);
            String sortField = r.q("sortField");
            String sortType = r.q("sortType");
            if (sortField != null || sortType != null) {
                String f = sortField != null ? sortField : "createdTimestamp";
                Comparator<Map<String, Object>> cmp = (a, b) -> compare(a.get(f), b.get(f));
                if ("desc".equalsIgnoreCase(sortType)) cmp = cmp.reversed();
                all.sort(cmp);
            }
            long total = all.size();
            Map<String, Object> stats = statistics(all);
            int size = parseIntOr(r.q("pageSize"), Integer.MAX_VALUE);
            int from = 0;
            String pid = r.q("pid");
            String pt = r.q("pt");
            if (pid != null || pt != null) {
                // Keyset paging: the page after the last row the app holds (its id, its time).
                from = all.size();
                boolean desc = "desc".equalsIgnoreCase(sortType);
                for (int i = 0; i < all.size(); i++) {
                    Map<String, Object> it = all.get(i);
                    if (pid != null && pid.equals(str(it.get("id")))) {
                        from = i + 1;
                        break;
                    }
                    if (pid == null) {
                        double ts = num(it.get("createdTimestamp"), 0);
                        double p = num(pt, 0);
                        if (desc ? ts < p : ts > p) {
                            from = i;
                            break;
                        }
                    }
                }
            } else {
                int page = parseIntOr(r.q("pageIndex"), 1);
                if (size != Integer.MAX_VALUE) from = (int) Math.min((long) Math.max(page - 1, 0) * size, all.size());
            }
            int to = (int) Math.min((long) from + size, all.size());
            Res res = ok(new ArrayList<>(all.subList(from, to)));
            res.total = total;
            res.statistics = stats;
            return res;
        }

        List<Map<String, Object>> filtered(Coll c, Req r) {
            List<Map<String, Object>> out = new ArrayList<>();
            if (c == null) return out;
            List<Map<String, Object>> items = c.ordered();
            Set<String> keys = new LinkedHashSet<>();
            for (Map<String, Object> i : items) keys.addAll(i.keySet());
            String kw = r.q("kw") != null ? r.q("kw") : r.q("keyword");
            String st = r.q("st");
            String et = r.q("et");
            next:
            for (Map<String, Object> item : items) {
                for (Map.Entry<String, String> q : r.query.entrySet()) {
                    if (RESERVED.contains(q.getKey()) || q.getValue().isEmpty() || !keys.contains(q.getKey())) continue;
                    String v = text(item.get(q.getKey()));
                    if (!Arrays.asList(q.getValue().split(",")).contains(v)) continue next;
                }
                if (kw != null && !matchesKeyword(item, kw)) continue;
                if (!inRange(item, st, false) || !inRange(item, et, true)) continue;
                out.add(item);
            }
            return out;
        }

        Res write(String path, Req r, boolean post) {
            Object body = r.body;
            if (body instanceof List) {
                List<Object> done = new ArrayList<>();
                for (Object o : (List<?>) body) {
                    if (o instanceof Map) done.add(upsert(path, castMap(o)));
                }
                return ok(done);
            }
            Map<String, Object> b = r.bodyMap();
            String id = str(b.get("id"));
            if (id.isEmpty() && !post && !colls.containsKey(path)) {
                // A settings-like change (e.g. /ph/config) with no id: kept as one object at the path.
                Map<String, Object> o = objects.computeIfAbsent(path, p -> new LinkedHashMap<>());
                o.putAll(b);
                return ok(o);
            }
            if (b.isEmpty() && post) return ok(null);
            boolean existed = !id.isEmpty() && findOwner(path, id) != null;
            Map<String, Object> item = upsert(path, b);
            if (!existed && ID_ANSWER.contains(path)) return ok(item.get("id"));
            return ok(item);
        }

        /** Changes the item with the body's id here or on a parent path (e.g. PATCH /products/price); else adds it here. */
        Map<String, Object> upsert(String path, Map<String, Object> b) {
            String id = str(b.get("id"));
            if (!id.isEmpty()) {
                String owner = findOwner(path, id);
                if (owner != null) {
                    Coll c = colls.get(owner);
                    return update(owner, c, c.items.get(id), b);
                }
            }
            Coll c = coll(path);
            Map<String, Object> item = new LinkedHashMap<>(b);
            prepareNew(path, c, item);
            c.put(item);
            afterWrite(path, item);
            return item;
        }

        Map<String, Object> update(String path, Coll c, Map<String, Object> item, Map<String, Object> b) {
            b.forEach((k, v) -> {
                if (!k.equals("id") && !k.equals("innerId")) item.put(k, v);
            });
            if (item.get("delFlag") == null) item.put("delFlag", false);
            c.put(item);
            afterWrite(path, item);
            return item;
        }

        /** The path (this one or a parent) whose kept items hold this id. */
        String findOwner(String path, String id) {
            for (String p = path; p.lastIndexOf('/') > 0; p = p.substring(0, p.lastIndexOf('/'))) {
                Coll c = colls.get(p);
                if (c != null && c.items.containsKey(id)) return p;
            }
            return null;
        }

        Res delete(String path, Req r) {
            Map<String, Object> b = r.bodyMap();
            List<String> ids = new ArrayList<>();
            if (b.get("id") != null) ids.add(str(b.get("id")));
            Object many = b.get("ids");
            if (many instanceof Collection) for (Object o : (Collection<?>) many) ids.add(str(o));
            else if (many != null) ids.addAll(Arrays.asList(str(many).split(",")));
            if (ids.isEmpty() && r.query.get("id") != null) ids.add(r.query.get("id"));
            if (ids.isEmpty()) {
                if (objects.remove(path) != null) return ok(null);
                return fail(NOT_EXIST, "记录不存在");
            }
            int n = 0;
            for (String id : ids) {
                String owner = findOwner(path, id.trim());
                if (owner != null && colls.get(owner).remove(id.trim()) != null) n++;
            }
            return n > 0 ? ok(n) : fail(NOT_EXIST, "记录不存在");
        }

        Res move(String path, String p1, String p2) {
            Coll c = colls.get(path);
            if (c == null || p1 == null || p2 == null || !c.items.containsKey(p1) || !c.items.containsKey(p2)) {
                return fail(NOT_EXIST, "记录不存在");
            }
            List<Map<String, Object>> order = c.ordered();
            Map<String, Object> moving = c.items.get(p1);
            order.remove(moving);
            int at = order.indexOf(c.items.get(p2));
            order.add(at, moving);
            for (int i = 0; i < order.size(); i++) {
                Map<String, Object> it = order.get(i);
                if (num(it.get("px"), -1) != i + 1) {
                    it.put("px", (long) i + 1);
                    c.put(it);
                }
            }
            return ok(null);
        }

        /** The next free number code: one more than the largest numeric code kept, four digits at least. */
        String genCode(String parent, String codeType) {
            String path = parent;
            String field = null;
            if (codeType != null) {
                for (String[] ct : CODE_TYPES) {
                    if (ct[0].equalsIgnoreCase(codeType)) {
                        path = ct[1];
                        field = ct[2];
                    }
                }
            }
            long max = 0;
            int width = 4;
            Coll c = colls.get(path);
            if (c != null) {
                for (Map<String, Object> i : c.items.values()) {
                    for (Map.Entry<String, Object> e : i.entrySet()) {
                        boolean codeField = field != null ? e.getKey().equals(field)
                                : e.getKey().equals("code") || e.getKey().endsWith("Code");
                        String v = str(e.getValue());
                        if (codeField && v.matches("\\d{1,18}")) {
                            max = Math.max(max, Long.parseLong(v));
                            width = Math.max(width, v.length());
                        }
                    }
                }
            }
            return String.format("%0" + width + "d", max + 1);
        }
    }

    // ------------------------------------------------------------------------------------------
    // Helpers
    // ------------------------------------------------------------------------------------------

    static Map<String, Object> statistics(List<Map<String, Object>> items) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("recordCount", (long) items.size());
        for (String f : SUMMARY_FIELDS) {
            double sum = 0;
            boolean any = false;
            for (Map<String, Object> i : items) {
                if (i.get(f) instanceof Number) {
                    sum += ((Number) i.get(f)).doubleValue();
                    any = true;
                }
            }
            if (any) s.put(f, sum);
        }
        return s;
    }

    static boolean matchesKeyword(Map<String, Object> item, String kw) {
        String k = kw.toLowerCase(Locale.ROOT);
        for (Object v : item.values()) {
            if ((v instanceof String || v instanceof Number) && text(v).toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    /** st/et as a date ("yyyy-MM-dd[ HH:mm:ss]") against createdTime, or as milliseconds against createdTimestamp. */
    static boolean inRange(Map<String, Object> item, String bound, boolean end) {
        if (bound == null || bound.equals("0")) return true;
        if (bound.matches("\\d{12,}")) {
            Object ts = item.get("createdTimestamp");
            if (!(ts instanceof Number)) return true;
            long t = ((Number) ts).longValue();
            long b = Long.parseLong(bound);
            return end ? t <= b : t >= b;
        }
        if (!bound.matches("\\d{4}-\\d{2}-\\d{2}.*")) return true;
        String created = str(item.get("createdTime"));
        if (created.isEmpty()) return true;
        String b = bound.length() == 10 ? bound + (end ? " 23:59:59" : " 00:00:00") : bound;
        return end ? created.compareTo(b) <= 0 : created.compareTo(b) >= 0;
    }

    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return text(a).compareTo(text(b));
    }

    /** A value as the app would send it in a query (1.0 -> "1"). */
    static String text(Object v) {
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
        }
        return str(v);
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static boolean eq(Object a, Object b) {
        return a != null && b != null && str(a).equals(str(b));
    }

    static double num(Object o, double dflt) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? dflt : Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static int parseIntOr(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object o) {
        return (Map<String, Object>) o;
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** The app's date text ("yyyy-MM-dd HH:mm:ss") in the zone the process runs in (the app sets GMT+8). */
    static String format(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getDefault());
        return f.format(new Date(millis));
    }

    static String now() {
        return format(millis());
    }

    /**
     * Wall-clock time. Not System.currentTimeMillis(): under Robolectric, code loaded in the
     * sandbox has that call turned into the paused fake clock.
     */
    static long millis() {
        return Instant.now().toEpochMilli();
    }

    // ------------------------------------------------------------------------------------------
    // Passwords: the app encodes them before sending (util.PasswordEncoder); the seed holds them
    // plain, so seed passwords are encoded with the app's own encoder when it is on the class path.
    // ------------------------------------------------------------------------------------------

    static final class Passwords {
        private static Method encoder;
        private static boolean looked;

        static synchronized String encode(String plain) {
            if (plain == null || plain.isEmpty()) return plain;
            if (!looked) {
                looked = true;
                try {
                    ClassLoader cl = BackendServer.class.getClassLoader();
                    encoder = Class.forName("com.belmero.czb.hd.util.PasswordEncoder", true, cl)
                            .getMethod("encode", String.class);
                } catch (ReflectiveOperationException | LinkageError e) {
                    encoder = null;
                }
            }
            if (encoder == null) return plain;
            try {
                Object out = encoder.invoke(null, plain);
                return out == null ? plain : out.toString();
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                return plain;
            }
        }

        /** Reverses util.DesUtils.encrypt(username, "CHANGEME") as used by the password reset. */
        static String desDecrypt(String value) {
            if (!value.startsWith(DES_PREFIX)) return value;
            try {
                String hex = value.substring(DES_PREFIX.length());
                byte[] data = new byte[hex.length() / 2];
                for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                        .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
                return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
            } catch (Exception e) {
                return value;
            }
        }
    }

    // ------------------------------------------------------------------------------------------
    // The login QR code image: a PNG drawn from the ticket. It only has to show in the app; the
    // employee's side of the scan is confirmQrLogin / POST /api/tenant/qrcode/login/scan.
    // ------------------------------------------------------------------------------------------

    static final class Png {
        static byte[] ticketImage(String ticket, int size) {
            int modules = 25;
            boolean[][] dark = new boolean[modules][modules];
            byte[] bits = ticket.getBytes(StandardCharsets.US_ASCII);
            int n = 0;
            for (int y = 0; y < modules; y++) {
                for (int x = 0; x < modules; x++) {
                    int b = bits[(n / 8) % bits.length] ^ (n * 31);
                    dark[y][x] = ((b >> (n % 8)) & 1) == 1;
                    n++;
                }
            }
            int[][] corners = {{0, 0}, {modules - 7, 0}, {0, modules - 7}};
            for (int[] c : corners) {
                for (int y = 0; y < 7; y++) {
                    for (int x = 0; x < 7; x++) {
                        boolean ring = x == 0 || y == 0 || x == 6 || y == 6;
                        boolean core = x >= 2 && x <= 4 && y >= 2 && y <= 4;
                        dark[c[1] + y][c[0] + x] = ring || core;
                    }
                }
            }
            int cell = Math.max(1, size / (modules + 4));
            int side = cell * (modules + 4);
            byte[] raw = new byte[side * (side + 1)];
            int p = 0;
            for (int y = 0; y < side; y++) {
                raw[p++] = 0;
                for (int x = 0; x < side; x++) {
                    int mx = x / cell - 2;
                    int my = y / cell - 2;
                    boolean on = mx >= 0 && my >= 0 && mx < modules && my < modules && dark[my][mx];
                    raw[p++] = (byte) (on ? 0 : 255);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
                byte[] ihdr = new byte[13];
                putInt(ihdr, 0, side);
                putInt(ihdr, 4, side);
                ihdr[8] = 8;   // bit depth
                ihdr[9] = 0;   // greyscale
                chunk(out, "IHDR", ihdr);
                Deflater d = new Deflater();
                d.setInput(raw);
                d.finish();
                ByteArrayOutputStream z = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                while (!d.finished()) z.write(buf, 0, d.deflate(buf));
                d.end();
                chunk(out, "IDAT", z.toByteArray());
                chunk(out, "IEND", new byte[0]);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }

        static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
            byte[] len = new byte[4];
            putInt(len, 0, data.length);
            out.write(len);
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            out.write(t);
            out.write(data);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            byte[] c = new byte[4];
            putInt(c, 0, (int) crc.getValue());
            out.write(c);
        }

        static void putInt(byte[] b, int at, int v) {
            b[at] = (byte) (v >>> 24);
            b[at + 1] = (byte) (v >>> 16);
            b[at + 2] = (byte) (v >>> 8);
            b[at + 3] = (byte) v;
        }
    }
}
