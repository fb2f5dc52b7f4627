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
 * QR logins, captchas, tokens, sync-data, sysTime, the shop account endpoints, the customer
 * balances (customer documents, voiding, balance at a time, the statement's debts, the payments by pay type) and the cashier's (what a sales,
 * held or distribution document carries beside what was sent, the held order a sale cashes out, distribution orders picked, revised and voided, the guides' commission,
 * the sales overview per employee, a customer's purchases this month and year) and the purchases'
 * (what a purchase or supplier document carries beside what was sent, the supplier balance and the
 * stock it moves, voiding, the balance at a time, the statement, the supplier list's next page by
 * px, recent suppliers and carriers, the receiving summary per product) and the sales documents'
 * (the sales list's totals, a document as it stands now, whether one may still be changed, the
 * sales per product, the customer expense records, the sales statistics page) and the baskets' (what a customer's or supplier's
 * basket document carries beside what was sent, the balance it moves, voiding, the deposits or the
 * returns, the totals per basket type) and the staff screens' (who and where a shift was, the
 * operation log of each change an employee made, the employees' WeChat bindings, referrals) are
 * computed by special code. Each change that an app device (a request with its login token) made
 * to a synced type is pushed to the shop's devices over MQTT, as the sync would carry it.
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

    /** What the platform's admin does when publishing: the object a GET on a platform path (e.g. /api/platform/upgrade) returns from now on. */
    public static void publish(String path, Map<String, Object> value) {
        synchronized (LOCK) {
            state.globalObjects.put(path, value);
        }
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
     * employee of the shop with that employee's plain password. Returns null or the reason.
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
        String ip;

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
                long since = millis();
                state.pushed.clear();
                res = route(req);
                state.logOperation(req, res);
                state.pushChanges(req, res, since);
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
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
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
        if (!p.startsWith("/api/") && !p.equals("/web/sale-overview")) {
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
                // whether the login token the app holds still stands: it must send a valid one
                return State.token(r) == null ? fail(NOT_LOGIN, "未登录") : ok(s.token);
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
        Res staff = t.staff(s, r);
        if (staff != null) return staff;
        Res saleDocs = t.saleDocs(r);
        if (saleDocs != null) return saleDocs;
        Res cashier = t.cashier(s, r);
        if (cashier != null) return cashier;
        Res account = t.customerAccount(r);
        if (account != null) return account;
        Res stock = t.stock(s, r);
        if (stock != null) return stock;
        Res supplier = t.supplierAccount(s, r);
        if (supplier != null) return supplier;
        Res baskets = t.baskets(s, r);
        if (baskets != null) return baskets;
        Res incomeExpense = t.incomeExpense(s, r);
        if (incomeExpense != null) return incomeExpense;
        if (p.equals(Tenant.NOTICES) && m.equals("GET") && r.q("readFlag") == null) return t.readNotices(r);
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
        /** Every permission key of the app (enums/Permission), as an employee's permission list. */
        String permissions = "";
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
            st.permissions = str(root.get("permissions"));
            for (Object o : (List<?>) root.getOrDefault("tenants", new ArrayList<>())) {
                Tenant t = Tenant.fromSeed(st, castMap(o), now);
                // each running stand-in has topics of its own on the shared broker
                if (t.info.get("openId") != null) t.info.put("openId", t.info.get("openId") + "-" + ProcessHandle.current().pid());
                st.tenants.add(t);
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

        /**
         * The session of the login token that the request carries (the "token" header, which the app
         * sends once an employee login gave it one; on a web page the query's t); a token that names no
         * login names none. A request without a token (the app's before an employee login: shop login,
         * captcha, first sync; the shop's other clients) is served as the latest login.
         */
        Session session(Req r) {
            String token = token(r);
            return token == null ? current : sessions.get(token);
        }

        static String token(Req r) {
            String token = r.headers.get("token");
            if ((token == null || token.isEmpty()) && r.path.startsWith("/web/")) token = r.query.get("t");
            return token == null || token.isEmpty() ? null : token;
        }

        /**
         * A switch to another shop made from a login with a token: that token serves the new shop
         * from then on (the app keeps its token across the switch), as the same employee code there.
         */
        void switchToken(Req r, Tenant t) {
            Session s = token(r) == null ? null : sessions.get(token(r));
            if (s == null || s.tenant == t) return;
            s.tenant = t;
            if (s.employee != null) s.employee = t.employee(str(s.employee.get("employeeCode")));
        }

        /** The synced types (SYNC_TABLES keys) that the request's own code already pushed. */
        final Set<String> pushed = new LinkedHashSet<>();

        /**
         * Each change that a device of the shop made (a request with its login token) to a synced
         * type goes to the shop's devices on their MQTT topic (util/DataSyncHandler), as the sync
         * would carry it: what was added or changed, and what was removed with delFlag. Online orders
         * (NoticeOrder), which the shop's customers send, are left to the sync.
         */
        void pushChanges(Req r, Res res, long since) {
            if (r.method.equals("GET") || !OK.equals(res.code) || token(r) == null || sessions.get(token(r)) == null) return;
            Tenant t = sessions.get(token(r)).tenant;
            for (String[] table : SYNC_TABLES) {
                Coll c = t.colls.get(table[1]);
                if (c == null || pushed.contains(table[0]) || table[0].equals("NoticeOrder")) continue;
                List<Map<String, Object>> changed = c.changedSince(since);
                if (!changed.isEmpty()) t.pushToDevices(table[0], changed);
            }
        }

        static final String OPERATION_LOGS = "/api/tenant/operation-logs";

        /**
         * 操作日志: each change (POST, PUT, PATCH, DELETE) that the server accepted from a session
         * with a logged-in employee adds a line to /operation-logs: who (employee code and name),
         * what (新增/修改/删除, the path's module, the name or id sent), from which device and IP.
         * Reads, logins, logout, sync, uploads and the log itself are not logged.
         */
        void logOperation(Req r, Res res) {
            if (state == null || r.method.equals("GET") || !OK.equals(res.code) || res.bytes != null) return;
            String p = r.path;
            boolean tenantPath = p.startsWith("/api/tenant/") || p.startsWith("/api/platform/tenant");
            if (!tenantPath || p.startsWith("/api/tenant/client/") || p.contains("login") || p.contains("qrcode")
                    || p.equals("/api/tenant/logout") || p.equals("/api/tenant/sync-data") || p.equals("/api/tenant/upload")
                    || p.equals(OPERATION_LOGS)) return;
            Session s = session(r);
            if (s == null || s.employee == null || s.tenant.deleted) return;
            String op = r.method.equals("POST") ? "新增" : r.method.equals("DELETE") ? "删除" : "修改";
            String[] parts = p.split("/");
            String module = parts.length > 3 ? parts[3] : p;
            if (module.equals("tenant") && parts.length > 4) module = parts[4];
            Object body = r.body instanceof List && !((List<?>) r.body).isEmpty() ? ((List<?>) r.body).get(0) : r.body;
            String what = "";
            if (body instanceof Map) {
                for (Map.Entry<String, Object> e : castMap(body).entrySet()) {
                    if (e.getKey().endsWith("Name") && e.getValue() != null) {
                        what = str(e.getValue());
                        break;
                    }
                }
                if (what.isEmpty()) what = str(castMap(body).get("id"));
            }
            if (what.isEmpty() && parts.length > 4) what = parts[parts.length - 1];
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("employeeCode", s.employee.get("employeeCode"));
            line.put("employeeName", s.employee.get("employeeName"));
            line.put("operateType", op);
            line.put("module", module);
            line.put("description", op + " " + module + (what.isEmpty() ? "" : ": " + what));
            line.put("optDevice", s.device);
            line.put("optIp", r.ip);
            Tenant t = s.tenant;
            Coll logs = t.coll(OPERATION_LOGS);
            t.prepareNew(OPERATION_LOGS, logs, line);
            logs.put(line);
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
            if (linkToCurrent) switchToken(r, t);
            return ok(loginAnswer(t, open(t, device), device));
        }

        Res captchaLogin(Req r, boolean linkToCurrent) {
            String phone = r.q("mobilePhone");
            Tenant t = byPhone(phone);
            if (t == null || t.deleted) return fail(NO_ACCOUNT, "该手机号没有账号");
            Captcha c = findCaptcha(phone, null, r.q("captcha"), r.q("captchaId"));
            if (c == null) return fail(LOGIN_FAILED, "验证码错误或已过期");
            String device = str(r.q("device"));
            if (!linkToCurrent && !t.devices.containsKey(device)) {
                // A device this shop has not used yet must also give the shop password (not when a
                // logged-in shop adds it as a linked account: the switch dialog asks for no password).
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
            switchToken(r, t);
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
            // the forgotten-password screen sends the shop's phone number as the user name
            Tenant t = byUsername(username) != null ? byUsername(username) : byPhone(username);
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

        // ---- the cashier: who rang a sale up, the sales overview, a customer's purchase counts ----

        /**
         * The cashier's computed answers, or null to leave the request to the others. A new sale
         * records the logged-in employee's id as createdUser when the app sent none, and a sale
         * that cashes out a held order (gdId) removes that order from /gd.
         * GET /sales/xsgl?createdUser= totals today's documents of that employee (of all without
         * it): sales (XS) by pay mode (xj, wzf, zfb, ylk), with the sales to customers (hyXsSl, to
         * xsHysl different customers) and to the walk-in customer 0000 (fhyXsSl), the customer
         * income/expense lines of the sales (sz), settlements (HYJS, HYXDJS: js received, jsml
         * discount, jsdt received, jsHysl customers) and the income (sr) and expense (zc)
         * documents. GET /employees/basic/xsgl lists the employees. GET /vips/{id}/month is the
         * customer with its sales this month (monthBoughtTimes) and this year (yearBoughtTimes).
         */
        /** The documents with product lines: sales and returns, held orders, distribution orders, guides' orders. */
        static final Set<String> DOCUMENTS = new LinkedHashSet<>(Arrays.asList(
                "/api/tenant/sales", "/api/tenant/gd", "/api/tenant/ph", "/api/tenant/ph/kd", "/api/tenant/dg"));

        /**
         * Fills what the backend keeps beside what a document's sender wrote, leaving every field
         * the app sent as it is: the employee (createdUser, employeeCode, employeeName), the
         * customer's and the guide's code and name, each product line's product name and code
         * and its money (price × net weight for weight sales, × count otherwise, × split count for
         * split lines; basket, extra fee and tare per line), and the totals of the lines, the
         * customer income/expense lines and the payments (credit, SZ, counts as owed, qkMoney).
         */
        void fillDocument(Session s, Map<String, Object> doc) {
            putEmployee(s, doc);
            Map<String, Object> vip = doc.get("vipId") == null ? null : coll(VIPS).items.get(str(doc.get("vipId")));
            if (vip != null) {
                doc.putIfAbsent("vipCode", vip.get("vipCode"));
                doc.putIfAbsent("vipName", vip.get("vipName"));
            }
            Map<String, Object> dg = doc.get("dgId") == null ? null : coll("/api/tenant/dgs").items.get(str(doc.get("dgId")));
            if (dg != null) {
                doc.putIfAbsent("dgCode", dg.get("dgCode"));
                doc.putIfAbsent("dgName", dg.get("dgName"));
            }
            if (!(doc.get("productList") instanceof List)) return;
            // a return's money counts below zero, as its counts and payments do (the app sends its lines' money unsigned)
            boolean isReturn = str(doc.get("documentType")).replace("FJ", "").equals("XT");
            java.util.function.DoubleUnaryOperator signed = v -> isReturn ? -Math.abs(v) : v;
            Map<String, Double> t = new LinkedHashMap<>();
            for (String k : new String[]{"totalCount", "totalWeight", "unpackTotalCount", "unpackTotalWeight", "saleMoney",
                    "unpackSaleMoney", "basketTotalCount", "basketTotalMoney", "extraTotalCount", "extraTotalMoney",
                    "peelTotalCount", "peelTotalWeight", "peelTotalWeight2"}) t.put(k, 0.0);
            Coll products = coll("/api/tenant/products");
            for (Object o : (List<?>) doc.get("productList")) {
                if (!(o instanceof Map)) continue;
                Map<String, Object> line = castMap(o);
                String productId = str(line.get("productId")).split("-")[0];
                Map<String, Object> product = products.items.get(productId);
                if (product != null) {
                    line.putIfAbsent("productName", product.get("productName"));
                    line.putIfAbsent("productCode", product.get("productCode"));
                    line.putIfAbsent("saleMode", product.get("saleMode"));
                }
                double price = num(line.get("productPrice"), 0);
                boolean split = Boolean.TRUE.equals(line.get("unpackFlag"));
                // the app sends the flag only for split lines; a plain line is stored as not split
                line.putIfAbsent("unpackFlag", false);
                if (split) {
                    double n = num(line.get("unpackCount"), 0);
                    // unpackMode 22 splits by piece, 21 by weight (ProductUnitType)
                    t.merge(num(line.get("unpackMode"), 22) == 21 ? "unpackTotalWeight" : "unpackTotalCount", n, Double::sum);
                    line.putIfAbsent("saleMoney", round2(price * n));
                    t.merge("unpackSaleMoney", signed.applyAsDouble(num(line.get("saleMoney"), 0)), Double::sum);
                } else {
                    double count = num(line.get("productCount"), 0);
                    double weight = num(line.get("productWeight"), 0);
                    t.merge("totalCount", count, Double::sum);
                    t.merge("totalWeight", weight, Double::sum);
                    // saleMode 1 sells by weight (ProductKind.WEIGHT), otherwise by piece
                    line.putIfAbsent("saleMoney", round2(price * (num(line.get("saleMode"), 2) == 1 ? weight : count)));
                    if (Boolean.TRUE.equals(line.get("basketFlag"))) {
                        line.putIfAbsent("basketMoney", round2(num(line.get("basketCount"), 0) * num(line.get("unitBasketPrice"), 0)));
                        t.merge("basketTotalCount", num(line.get("basketCount"), 0), Double::sum);
                        t.merge("basketTotalMoney", signed.applyAsDouble(num(line.get("basketMoney"), 0)), Double::sum);
                    }
                    if (Boolean.TRUE.equals(line.get("extraFlag"))) {
                        line.putIfAbsent("extraMoney", round2(num(line.get("extraCount"), 0) * num(line.get("extraPrice"), 0)));
                        t.merge("extraTotalCount", num(line.get("extraCount"), 0), Double::sum);
                        t.merge("extraTotalMoney", signed.applyAsDouble(num(line.get("extraMoney"), 0)), Double::sum);
                    }
                    if (Boolean.TRUE.equals(line.get("peelFlag"))) {
                        line.putIfAbsent("peelWeight", round2(num(line.get("peelCount"), 0) * num(line.get("unitPeelWeight"), 0)));
                        t.merge("peelTotalCount", num(line.get("peelCount"), 0), Double::sum);
                        t.merge("peelTotalWeight", num(line.get("peelWeight"), 0), Double::sum);
                    }
                    if (Boolean.TRUE.equals(line.get("peelFlag2"))) t.merge("peelTotalWeight2", num(line.get("peelWeight2"), 0), Double::sum);
                }
                if (!split) t.merge("saleMoney", signed.applyAsDouble(num(line.get("saleMoney"), 0)), Double::sum);
            }
            double sz = 0;
            if (doc.get("szList") instanceof List) {
                for (Object o : (List<?>) doc.get("szList")) if (o instanceof Map) sz += num(((Map<?, ?>) o).get("szMoney"), 0);
            }
            double received = 0;
            double owed = 0;
            if (doc.get("payList") instanceof List) {
                for (Object o : (List<?>) doc.get("payList")) {
                    if (!(o instanceof Map)) continue;
                    double money = num(((Map<?, ?>) o).get("money"), 0);
                    if ("SZ".equals(str(((Map<?, ?>) o).get("payMode")))) owed += money;
                    else received += money;
                }
            }
            t.put("saleMoney", t.get("saleMoney") + t.get("unpackSaleMoney"));
            t.forEach((k, v) -> doc.putIfAbsent(k, round2(v)));
            double total = num(doc.get("saleMoney"), 0) + num(doc.get("basketTotalMoney"), 0)
                    + num(doc.get("extraTotalMoney"), 0) + sz;
            doc.putIfAbsent("totalSaleMoney", doc.get("saleMoney"));
            doc.putIfAbsent("szTotalMoney", round2(sz));
            doc.putIfAbsent("totalMoney", round2(total));
            doc.putIfAbsent("realMoney", round2(total - num(doc.get("mlMoney"), 0)));
            // the document's whole amount, as the sales lists and the detail show it
            doc.putIfAbsent("totalRealMoney", doc.get("realMoney"));
            if (doc.get("payList") instanceof List) {
                doc.putIfAbsent("receivedMoney", round2(received));
                doc.putIfAbsent("qkMoney", round2(owed));
            }
        }

        /**
         * Takes the picked values (count, weight, split count, price; fields ending in 2) of each line
         * sent onto the order's line with the same id, and computes the picked money (price × weight
         * for weight sales, × count otherwise, × split count for split lines) and totals; the order
         * waits at the counter (state 1), with the picker and the time it was picked.
         */
        void pick(Session s, Map<String, Object> doc, Map<String, Object> b) {
            Map<String, Map<String, Object>> sent = new HashMap<>();
            if (b.get("productList") instanceof List) {
                for (Object o : (List<?>) b.get("productList")) if (o instanceof Map) sent.put(str(castMap(o).get("id")), castMap(o));
            }
            double count = 0, weight = 0, unpackCount = 0, unpackWeight = 0, money = 0;
            for (Object o : doc.get("productList") instanceof List ? (List<?>) doc.get("productList") : new ArrayList<>()) {
                Map<String, Object> line = castMap(o);
                Map<String, Object> p = sent.getOrDefault(str(line.get("id")), new HashMap<>());
                for (String k : new String[]{"productCount2", "productWeight2", "unpackCount2", "productPrice2"}) {
                    if (p.get(k) != null) line.put(k, p.get(k));
                }
                double price = num(line.get("productPrice2"), 0);
                if (Boolean.TRUE.equals(line.get("unpackFlag"))) {
                    double n = num(line.get("unpackCount2"), 0);
                    if (num(line.get("unpackMode"), 22) == 21) unpackWeight += n;
                    else unpackCount += n;
                    line.put("saleMoney2", round2(price * n));
                } else {
                    count += num(line.get("productCount2"), 0);
                    weight += num(line.get("productWeight2"), 0);
                    line.put("saleMoney2", round2(price * num(line.get(num(line.get("saleMode"), 2) == 1 ? "productWeight2" : "productCount2"), 0)));
                }
                money += num(line.get("saleMoney2"), 0);
            }
            doc.put("totalCount2", round2(count));
            doc.put("totalWeight2", round2(weight));
            doc.put("unpackTotalCount2", round2(unpackCount));
            doc.put("unpackTotalWeight2", round2(unpackWeight));
            doc.put("saleMoney2", round2(money));
            doc.put("description2", b.get("description2"));
            doc.put("state", 1);
            doc.put("createdTime2", format(millis()));
            if (s.employee != null) {
                doc.put("createdUser2", s.employee.get("id"));
                doc.put("employeeName2", s.employee.get("employeeName"));
            }
        }

        static double round2(double v) {
            return Math.round(v * 100) / 100.0;
        }

        Res cashier(Session s, Req r) {
            String path = r.path;
            String m = r.method;
            if (DOCUMENTS.contains(path) && !m.equals("GET") && !m.equals("DELETE") && r.body instanceof Map) {
                // a revised document keeps its type (the app's revise sends none)
                Map<String, Object> was = r.bodyMap().get("id") == null ? null : coll(path).items.get(str(r.bodyMap().get("id")));
                if (was != null) r.bodyMap().putIfAbsent("documentType", was.get("documentType"));
                // a guide's order cashed out (dgOrderId) is a sale of the order's guide
                Map<String, Object> dgOrder = coll("/api/tenant/dg").items.get(str(r.bodyMap().get("dgOrderId")));
                if (dgOrder != null && str(r.bodyMap().get("dgId")).isEmpty()) r.bodyMap().put("dgId", dgOrder.get("dgId"));
                fillDocument(s, castMap(r.body));
            }
            if (path.equals(SALES) && m.equals("POST") && r.body instanceof Map) {
                Map<String, Object> sale = castMap(r.body);
                if (str(sale.get("createdUser")).isEmpty() && s.employee != null) {
                    sale.put("createdUser", s.employee.get("id"));
                }
                // A held order cashed out (gdId) leaves the held orders.
                if (!str(sale.get("gdId")).isEmpty()) coll("/api/tenant/gd").remove(str(sale.get("gdId")));
                // A guide's order cashed out (dgOrderId) stays listed, as cashed out (state 2).
                Coll dgOrders = colls.get("/api/tenant/dg");
                Map<String, Object> dgOrder = dgOrders == null ? null : dgOrders.items.get(str(sale.get("dgOrderId")));
                if (dgOrder != null) dgOrder.put("state", 2);
                // So does a picked distribution document (phId).
                Map<String, Object> phDoc = colls.get("/api/tenant/ph") == null ? null : colls.get("/api/tenant/ph").items.get(str(sale.get("phId")));
                if (phDoc != null) phDoc.put("state", 2);
                return null;
            }
            // A held order voided (DELETE of its id with the reason) leaves the list, answered as voided.
            if (path.equals("/api/tenant/gd") && m.equals("DELETE") && colls.get(path) != null
                    && colls.get(path).items.containsKey(str(r.bodyMap().getOrDefault("id", r.q("id"))))) {
                Map<String, Object> doc = colls.get(path).remove(str(r.bodyMap().getOrDefault("id", r.q("id"))));
                doc.put("state", 0);
                doc.put("rejectedTime", format(millis()));
                doc.put("rejectedDescription", r.bodyMap().get("description"));
                return ok(doc);
            }
            // A guide's order (导购单据, sent by the guide's mini program) starts waiting at the
            // counter (state 1).
            if (path.equals("/api/tenant/dg") && m.equals("POST") && r.body instanceof Map) {
                castMap(r.body).putIfAbsent("state", 1);
            }
            // A new or revised order waiting to be picked: each line keeps or gets its id and, as the price to pick at, the price ordered.
            if (path.equals("/api/tenant/ph/kd") && (m.equals("POST") || m.equals("PUT")) && r.body instanceof Map && castMap(r.body).get("productList") instanceof List) {
                for (Object o : (List<?>) castMap(r.body).get("productList")) {
                    if (!(o instanceof Map)) continue;
                    castMap(o).putIfAbsent("id", st.newId());
                    castMap(o).putIfAbsent("productPrice2", castMap(o).get("productPrice"));
                }
            }
            // Picking (配货) an order waiting to be picked: its id with the picked lines moves it to the picked documents.
            Coll waiting = colls.get("/api/tenant/ph/kd");
            if (path.equals("/api/tenant/ph") && m.equals("POST") && r.body instanceof Map && waiting != null
                    && waiting.items.containsKey(str(castMap(r.body).get("id")))) {
                Map<String, Object> doc = waiting.remove(str(castMap(r.body).get("id")));
                pick(s, doc, castMap(r.body));
                coll(path).put(doc);
                return ok(doc);
            }
            // A line voided while picking (DELETE /ph/temp/single: the order's id and the line's): the order keeps the others.
            Map<String, Object> picking = waiting == null ? null : waiting.items.get(str(r.bodyMap().get("id")));
            if (path.equals("/api/tenant/ph/temp/single") && m.equals("DELETE") && picking != null && picking.get("productList") instanceof List) {
                Set<String> gone = new LinkedHashSet<>();
                if (r.bodyMap().get("productList") instanceof List) {
                    for (Object o : (List<?>) r.bodyMap().get("productList")) if (o instanceof Map) gone.add(str(castMap(o).get("id")));
                }
                ((List<?>) picking.get("productList")).removeIf(o -> o instanceof Map && gone.contains(str(castMap(o).get("id"))));
                for (String k : new String[]{"totalCount", "totalWeight", "unpackTotalCount", "unpackTotalWeight", "saleMoney", "unpackSaleMoney",
                        "totalSaleMoney", "totalMoney", "realMoney", "totalRealMoney"}) picking.remove(k);
                fillDocument(s, picking);
                waiting.put(picking);
                return ok(picking);
            }
            // An order waiting to be picked voided (DELETE of its id with the reason): it leaves the list, answered as voided.
            Object kdId = r.bodyMap().getOrDefault("id", r.q("id"));
            if (path.equals("/api/tenant/ph/kd") && m.equals("DELETE") && waiting != null && waiting.items.containsKey(str(kdId))) {
                Map<String, Object> doc = waiting.remove(str(kdId));
                doc.put("state", 0);
                doc.put("rejectedTime", format(millis()));
                doc.put("rejectedDescription", r.bodyMap().get("description"));
                return ok(doc);
            }
            // A picked document revised (PUT, its lines picked anew) or voided (POST of its id with the reason).
            Map<String, Object> picked = path.equals("/api/tenant/ph") && r.body instanceof Map && colls.get(path) != null
                    ? colls.get(path).items.get(str(castMap(r.body).get("id"))) : null;
            if (picked != null && m.equals("PUT")) {
                // the lines the revision no longer sends are dropped
                Set<String> kept = new LinkedHashSet<>();
                if (castMap(r.body).get("productList") instanceof List) {
                    for (Object o : (List<?>) castMap(r.body).get("productList")) if (o instanceof Map) kept.add(str(castMap(o).get("id")));
                }
                if (picked.get("productList") instanceof List) ((List<?>) picked.get("productList")).removeIf(o -> o instanceof Map && !kept.contains(str(castMap(o).get("id"))));
                pick(s, picked, castMap(r.body));
                picked.put("modifiedTime", format(millis()));
                coll(path).put(picked);
                return ok(picked);
            }
            if (picked != null && m.equals("POST") && !(castMap(r.body).get("productList") instanceof List)) {
                picked.put("state", 0);
                picked.put("rejectedTime", format(millis()));
                picked.put("rejectedDescription", castMap(r.body).get("description"));
                if (s.employee != null) picked.put("rejectedEmployeeName", s.employee.get("employeeName"));
                coll(path).put(picked);
                return ok(picked);
            }
            // The products as the guides' commission lists them: each says whether guides may order it (enableDg, off unless set).
            if (path.equals("/api/tenant/products/dg") && m.equals("GET") && colls.get("/api/tenant/products") != null) {
                for (Map<String, Object> product : colls.get("/api/tenant/products").items.values()) product.putIfAbsent("enableDg", false);
            }
            // The guides' commission (业绩): each line of the sales rung up with a guide (dgId), with the
            // product's commission: per piece (dgType 1) or per weight unit (2) of the line, or a
            // percentage (3) of its money. One page: the next (pt) is empty.
            if (path.equals("/api/tenant/dg/wm/yj") && m.equals("GET")) {
                List<Map<String, Object>> out = new ArrayList<>();
                double count = 0, weight = 0, money = 0, commission = 0;
                for (Map<String, Object> sale : r.q("pt") == null ? filtered(coll(SALES), r) : new ArrayList<Map<String, Object>>()) {
                    if (str(sale.get("dgId")).isEmpty() || !(sale.get("productList") instanceof List)) continue;
                    Map<String, Object> row = new LinkedHashMap<>(sale);
                    List<Object> lines = new ArrayList<>();
                    for (Object o : (List<?>) sale.get("productList")) {
                        Map<String, Object> line = new LinkedHashMap<>(castMap(o));
                        Map<String, Object> product = coll("/api/tenant/products").items.getOrDefault(str(line.get("productId")), new HashMap<>());
                        int type = (int) num(product.get("dgType"), 0);
                        double c = num(line.get("productCount"), 0), w = num(line.get("productWeight"), 0), lineMoney = num(line.get("saleMoney"), 0);
                        double dgMoney = round2(type == 1 ? c * num(product.get("dgPackagePrice"), 0) : type == 2 ? w * num(product.get("dgWeightPrice"), 0)
                                : type == 3 ? lineMoney * num(product.get("dgMoneyRatio"), 0) / 100 : 0);
                        line.put("dgType", type);
                        line.put("dgMoney", dgMoney);
                        line.put("realMoney", lineMoney);
                        count += c;
                        weight += w;
                        money += lineMoney;
                        commission += dgMoney;
                        lines.add(line);
                    }
                    row.put("productList", lines);
                    out.add(row);
                }
                out.sort((a, b) -> compare(b.get("createdTimestamp"), a.get("createdTimestamp")));
                Res res = ok(out);
                res.statistics = statistics(out);
                res.statistics.put("saleCount", round2(count));
                res.statistics.put("saleWeight", round2(weight));
                res.statistics.put("realMoney", round2(money));
                res.statistics.put("dgMoney", round2(commission));
                return res;
            }
            // A picked document as it stands now.
            if (path.matches("/api/tenant/ph/[^/]+/u") && m.equals("GET")) {
                Map<String, Object> doc = coll("/api/tenant/ph").items.get(path.split("/")[4]);
                return doc == null ? fail(NOT_EXIST, "该单据不存在") : ok(doc);
            }
            // A new guide's order or order waiting to be picked gets its document number (DG/PH, day, sequence).
            if ((path.equals("/api/tenant/dg") || path.equals("/api/tenant/ph/kd")) && m.equals("POST") && r.body instanceof Map) {
                castMap(r.body).putIfAbsent("saleCode", docCode(path.endsWith("dg") ? "DG" : "PH", path));
                return null;
            }
            // The held-order list's totals: pieces and weight of the orders the list shows.
            if (path.equals("/api/tenant/gd") && m.equals("GET")) {
                Res res = generic(r);
                if (OK.equals(res.code) && res.statistics != null) {
                    List<Map<String, Object>> held = filtered(coll("/api/tenant/gd"), r);
                    res.statistics.put("saleCount", round2(sumOf(held, "totalCount")));
                    res.statistics.put("saleWeight", round2(sumOf(held, "totalWeight")));
                }
                return res;
            }
            // The guides' orders' and the waiting distribution orders' list totals: pieces (件数)
            // and weight of the orders the list shows.
            if ((path.equals("/api/tenant/dg") || path.equals("/api/tenant/ph/kd") || path.equals("/api/tenant/ph")) && m.equals("GET")) {
                Res res = generic(r);
                // the picked documents count what was picked (the fields ending in 2)
                String two = path.equals("/api/tenant/ph") ? "2" : "";
                if (OK.equals(res.code) && res.statistics != null) {
                    double count = 0, weight = 0, money = 0;
                    for (Map<String, Object> doc : filtered(coll(path), r)) {
                        count += num(doc.get("totalCount" + two), 0);
                        weight += num(doc.get("totalWeight" + two), 0);
                        money += num(doc.get("saleMoney" + two), 0);
                    }
                    if (!two.isEmpty()) res.statistics.put("saleMoney", round2(money));
                    res.statistics.put("totalCount", Math.round(count));
                    res.statistics.put("saleCount", round2(count));
                    res.statistics.put("saleWeight", round2(weight));
                }
                return res;
            }
            if (path.equals("/api/tenant/employees/basic/xsgl") && m.equals("GET")) {
                return ok(coll("/api/tenant/employees").ordered());
            }
            if (path.matches(VIPS + "/[^/]+/month") && m.equals("GET")) {
                String vipId = path.split("/")[4];
                Map<String, Object> vip = coll(VIPS).items.get(vipId);
                if (vip == null) return fail(NOT_EXIST, "客户不存在");
                java.util.Calendar now = java.util.Calendar.getInstance();
                int month = 0;
                int year = 0;
                for (Map<String, Object> sale : coll(SALES).items.values()) {
                    if (!"XS".equals(str(sale.get("documentType"))) || !vipId.equals(str(sale.get("vipId")))) continue;
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    c.setTimeInMillis(docTime(sale));
                    if (c.get(java.util.Calendar.YEAR) != now.get(java.util.Calendar.YEAR)) continue;
                    year++;
                    if (c.get(java.util.Calendar.MONTH) == now.get(java.util.Calendar.MONTH)) month++;
                }
                Map<String, Object> out = new LinkedHashMap<>(vip);
                out.put("monthBoughtTimes", month);
                out.put("yearBoughtTimes", year);
                return ok(out);
            }
            if (path.equals(SALES + "/xsgl") && m.equals("GET")) {
                String user = r.q("createdUser");
                long from = startOfToday();
                Map<String, Double> money = new LinkedHashMap<>();
                for (String k : new String[]{"xj", "wzf", "zfb", "ylk", "js", "jsml", "jsdt", "sz", "sr", "zc"}) money.put(k, 0.0);
                int hyXsSl = 0;
                int fhyXsSl = 0;
                Set<String> saleVips = new LinkedHashSet<>();
                Set<String> settleVips = new LinkedHashSet<>();
                Coll vips = coll(VIPS);
                for (Map<String, Object> sale : coll(SALES).items.values()) {
                    if (docTime(sale) < from || (user != null && !user.equals(str(sale.get("createdUser"))))) continue;
                    if (Boolean.TRUE.equals(sale.get("delFlag")) || num(sale.get("state"), 0) < 0) continue;
                    String type = str(sale.get("documentType"));
                    String vipId = str(sale.get("vipId"));
                    Map<String, Object> vip = vips.items.get(vipId);
                    boolean walkIn = vip == null || "0000".equals(str(vip.get("vipCode")));
                    if (type.equals("XS")) {
                        if (walkIn) {
                            fhyXsSl++;
                        } else {
                            hyXsSl++;
                            saleVips.add(vipId);
                        }
                        if (sale.get("payList") instanceof List) {
                            for (Object o : (List<?>) sale.get("payList")) {
                                if (!(o instanceof Map)) continue;
                                String key = str(((Map<?, ?>) o).get("payMode")).toLowerCase(Locale.ROOT);
                                if (money.containsKey(key)) money.put(key, money.get(key) + num(((Map<?, ?>) o).get("money"), 0));
                            }
                        }
                        if (sale.get("szList") instanceof List) {
                            for (Object o : (List<?>) sale.get("szList")) {
                                if (o instanceof Map) money.put("sz", money.get("sz") + num(((Map<?, ?>) o).get("szMoney"), 0));
                            }
                        }
                    } else if (type.equals("HYJS") || type.equals("HYXDJS")) {
                        money.put("js", money.get("js") + num(sale.get("receivedMoney"), 0));
                        money.put("jsdt", money.get("jsdt") + num(sale.get("receivedMoney"), 0));
                        money.put("jsml", money.get("jsml") + num(sale.get("payDiscountMoney"), 0));
                        settleVips.add(vipId);
                    }
                }
                for (Map<String, Object> doc : coll("/api/tenant/sz-orders").items.values()) {
                    if (docTime(doc) < from || (user != null && !user.equals(str(doc.get("createdUser"))))) continue;
                    String type = str(doc.get("documentType"));
                    if (type.equals("SR")) money.put("sr", money.get("sr") + num(doc.get("payMoney"), 0));
                    if (type.equals("ZC")) money.put("zc", money.get("zc") + num(doc.get("payMoney"), 0));
                }
                Map<String, Object> out = new LinkedHashMap<>();
                money.forEach((k, v) -> out.put(k, round2(v)));
                out.put("hyXsSl", hyXsSl);
                out.put("fhyXsSl", fhyXsSl);
                out.put("xsHysl", saleVips.size());
                out.put("jsHysl", settleVips.size());
                return ok(out);
            }
            return null;
        }

        // ---- the sales documents: browse, detail, per-product summary, customer expenses ----

        /**
         * The sales documents part's computed answers, or null to leave the request to the others.
         * A new sale is kept valid (state 1) when the app sent no state, and gets a document number
         * (saleCode: type, day, sequence), its pay modes (payModes), each plain line's unpackFlag
         * false and each line's realMoney (its saleMoney) when the app sent none; a PUT (a revised
         * sale) gets its modifiedTime and the pay modes of the payments sent. GET /sales (but not a
         * settlement's documents, payId) and /sales/opt list as the generic store does, with the
         * statistics of the kept documents the list shows:
         * counts, weights and money of sales and returns, their rounding (mlMoney), extra fees,
         * customer expenses (szMoney), baskets lent (sy) and taken back (ty), debts paid (qkMoney)
         * and the sum of them (totalRealMoney = real + sy - ty + sz + extra + qk). GET /sales/{id}/u
         * is the document as it stands now. GET /sales/discounts totals the listed sales' rounding off (payDiscountMoney). GET /docs/{type}/{ids}/check/{state} refuses a document
         * (sale, purchase or basket document) that is voided or not kept. GET /products/sales sums the kept sales lines per product in the range
         * (st, et; vipId, productTypeId); GET /products/{id}/sales lists the kept sales that carry
         * the product, each with only its lines. GET /vip/sz lists the kept sales that carry
         * customer expense lines (szList), newest first, paged by the last row's time (pt).
         * GET /web/sale-overview is the sales statistics page the app shows in a WebView.
         */
        Res saleDocs(Req r) {
            String path = r.path;
            String m = r.method;
            if (path.equals(SALES) && m.equals("PUT") && r.body instanceof Map) {
                // a revised sale: when it was changed, and the pay modes of its new payments
                Map<String, Object> doc = castMap(r.body);
                doc.put("modifiedTime", now());
                if (doc.get("payList") instanceof List) doc.put("payModes", payModes(doc));
                return null;
            }
            if (path.equals(SALES) && m.equals("POST") && r.body instanceof Map) {
                Map<String, Object> doc = castMap(r.body);
                doc.putIfAbsent("state", 1);
                // the document number and the pay modes the backend gives a new sale
                doc.putIfAbsent("saleCode", docCode(str(doc.get("documentType")), SALES));
                if (doc.get("payList") instanceof List) doc.putIfAbsent("payModes", payModes(doc));
                // a plain line is stored as not split (the app sends the flag only for split lines)
                for (Map<String, Object> line : lines(doc)) {
                    line.putIfAbsent("unpackFlag", false);
                    if (line.get("saleMoney") != null) line.putIfAbsent("realMoney", line.get("saleMoney"));
                }
                return null;
            }
            if (!m.equals("GET")) return null;
            if ((path.equals(SALES) && r.q("payId") == null) || path.equals(SALES + "/opt")) {
                for (Map<String, Object> sale : coll(SALES).items.values()) sale.putIfAbsent("state", 1);
                Res res = generic(r);
                if (OK.equals(res.code)) {
                    Map<String, Object> stats = res.statistics == null ? new LinkedHashMap<>() : res.statistics;
                    stats.putAll(saleStatistics(filtered(coll(SALES), r)));
                    res.statistics = stats;
                }
                return res;
            }
            if (path.equals(SALES + "/discounts")) {
                // the sales discounts list: its 折让 totals the rounding off (mlMoney) that its rows show
                Res res = generic(r);
                if (OK.equals(res.code) && res.statistics != null) res.statistics.put("payDiscountMoney", round2(sumOf(filtered(coll(SALES), r), "mlMoney")));
                return res;
            }
            if (path.matches(SALES + "/[^/]+/u")) {
                Map<String, Object> sale = coll(SALES).items.get(path.split("/")[4]);
                return sale == null ? fail(NOT_EXIST, "单据不存在") : ok(sale);
            }
            if (path.matches("/api/tenant/docs/[^/]+/[^/]+/check/[^/]+")) {
                // each id sent (one, or several joined by commas) among the kept documents of every type
                for (String id : path.split("/")[5].split(",")) {
                    Map<String, Object> doc = null;
                    for (String docs : new String[]{SALES, SUPPLIES, BASKETS, SUPPLY_BASKETS}) {
                        if (doc == null) doc = coll(docs).items.get(id.trim());
                    }
                    if (doc == null) return fail(NOT_EXIST, "单据不存在");
                    if (num(doc.get("state"), 1) == 0) return fail(FAIL, "单据已反结");
                }
                return ok(true);
            }
            if (path.equals("/api/tenant/products/sales")) return productSales(r);
            if (path.matches("/api/tenant/products/[^/]+/sales")) return salesOfProduct(path.split("/")[4], r);
            if (path.equals("/api/tenant/vip/sz")) return customerExpenses(r);
            if (path.equals("/web/sale-overview")) return saleOverviewPage(r);
            return null;
        }

        /** GET /web/sale-overview?t=&st=&et=: the sales statistics page, the kept sales in the range per employee. */
        Res saleOverviewPage(Req r) {
            Map<String, List<Map<String, Object>>> byEmployee = new LinkedHashMap<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> sale : keptSales(r)) {
                if (!isSaleOrReturn(sale)) continue;
                all.add(sale);
                byEmployee.computeIfAbsent(str(sale.get("employeeName")), k -> new ArrayList<>()).add(sale);
            }
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>销售概览</title></head><body>")
                    .append("<h3>销售概览</h3><p>").append(str(r.q("st"))).append(" ~ ").append(str(r.q("et"))).append("</p><table>")
                    .append("<tr><th>职员</th><th>单数</th><th>件数</th><th>重量</th><th>金额</th></tr>");
            byEmployee.put("合计", all);
            for (Map.Entry<String, List<Map<String, Object>>> e : byEmployee.entrySet()) {
                Map<String, Object> t = saleStatistics(e.getValue());
                html.append("<tr><td>").append(e.getKey()).append("</td><td>").append(t.get("recordCount"))
                        .append("</td><td>").append(t.get("saleCount")).append("</td><td>").append(t.get("saleWeight"))
                        .append("</td><td>").append(t.get("realMoney")).append("</td></tr>");
            }
            Res res = new Res();
            res.bytes = html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
            res.bytesType = "text/html;charset=UTF-8";
            return res;
        }

        /** The pay modes of a document's payments, comma-separated, as the lists show them. */
        static String payModes(Map<String, Object> doc) {
            List<String> modes = new ArrayList<>();
            for (Object o : (List<?>) doc.get("payList")) if (o instanceof Map) modes.add(str(((Map<?, ?>) o).get("payMode")));
            return String.join(",", modes);
        }

        /** The sales and returns kept (not voided) in the range st..et, newest first. */
        List<Map<String, Object>> keptSales(Req r) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> sale : coll(SALES).ordered()) {
                if (num(sale.get("state"), 1) == 0) continue;
                if (!inRange(sale, r.q("st"), false) || !inRange(sale, r.q("et"), true)) continue;
                out.add(sale);
            }
            out.sort((a, b) -> Long.compare(docTime(b), docTime(a)));
            return out;
        }

        static boolean isSaleOrReturn(Map<String, Object> sale) {
            return str(sale.get("documentType")).matches("X[ST](FJ)?");
        }

        static Map<String, Object> saleStatistics(List<Map<String, Object>> sales) {
            Map<String, Double> t = new LinkedHashMap<>();
            for (String k : new String[]{"saleCount", "unpackSaleCount", "saleWeight", "unpackSaleWeight", "saleMoney",
                    "realMoney", "mlMoney", "extraMoney", "szMoney", "syCount", "syMoney", "tyCount", "tyMoney", "qkMoney"}) {
                t.put(k, 0.0);
            }
            for (Map<String, Object> s : sales) {
                String type = str(s.get("documentType")).replace("FJ", "");
                if (type.equals("XS") || type.equals("XT")) {
                    t.merge("saleCount", num(s.get("totalCount"), 0), Double::sum);
                    t.merge("unpackSaleCount", num(s.get("unpackTotalCount"), 0), Double::sum);
                    t.merge("saleWeight", num(s.get("totalWeight"), 0), Double::sum);
                    t.merge("unpackSaleWeight", num(s.get("unpackTotalWeight"), 0), Double::sum);
                    t.merge("saleMoney", num(s.get("saleMoney"), 0), Double::sum);
                    t.merge("realMoney", num(s.get("realMoney"), 0), Double::sum);
                    t.merge("mlMoney", num(s.get("mlMoney"), 0), Double::sum);
                    t.merge("extraMoney", num(s.get("extraTotalMoney"), 0), Double::sum);
                    t.merge("szMoney", num(s.get("szTotalMoney"), 0), Double::sum);
                    if (type.equals("XS")) {
                        t.merge("syCount", num(s.get("productBasketCount"), num(s.get("basketTotalCount"), 0)), Double::sum);
                        t.merge("syMoney", num(s.get("productBasketMoney"), num(s.get("basketTotalMoney"), 0)), Double::sum);
                        t.merge("tyCount", -num(s.get("backBasketCount"), 0), Double::sum);
                        t.merge("tyMoney", -num(s.get("backBasketMoney"), 0), Double::sum);
                    }
                } else if (type.equals("SY")) {
                    t.merge("syCount", Math.abs(num(s.get("totalCount"), 0)), Double::sum);
                    t.merge("syMoney", Math.abs(num(s.get("realMoney"), num(s.get("totalMoney"), 0))), Double::sum);
                } else if (type.equals("TY")) {
                    t.merge("tyCount", Math.abs(num(s.get("totalCount"), 0)), Double::sum);
                    t.merge("tyMoney", Math.abs(num(s.get("realMoney"), num(s.get("totalMoney"), 0))), Double::sum);
                } else if (type.equals("HYQK")) {
                    t.merge("qkMoney", num(s.get("realMoney"), 0), Double::sum);
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("recordCount", (long) sales.size());
            t.forEach((k, v) -> out.put(k, round2(v)));
            out.put("totalRealMoney", round2(t.get("realMoney") + t.get("syMoney") - t.get("tyMoney") + t.get("szMoney")
                    + t.get("extraMoney") + t.get("qkMoney")));
            return out;
        }

        /** The sales lines of a kept sale or return, each with the product's base id (a split line's id ends in -unpack). */
        static List<Map<String, Object>> lines(Map<String, Object> sale) {
            return isSaleOrReturn(sale) ? saleLines(sale) : new ArrayList<>();
        }

        static String baseProductId(Map<String, Object> line) {
            return str(line.get("productId")).split("-")[0];
        }

        /** The lines' count, weight and money summed into the given map under the summary's names. */
        static void addLine(Map<String, Double> t, Map<String, Object> line) {
            if (Boolean.TRUE.equals(line.get("unpackFlag"))) {
                // unpackMode 21 splits by weight, 22 by piece (ProductUnitType)
                t.merge(num(line.get("unpackMode"), 22) == 21 ? "unpackSaleWeight" : "unpackSaleCount", num(line.get("unpackCount"), 0), Double::sum);
            } else {
                t.merge("saleCount", num(line.get("productCount"), 0), Double::sum);
                t.merge("saleWeight", num(line.get("productWeight"), 0), Double::sum);
            }
            double money = num(line.get("saleMoney"), 0);
            t.merge("saleMoney", money, Double::sum);
            t.merge("realMoney", num(line.get("realMoney"), money), Double::sum);
            t.merge("mlMoney", num(line.get("mlMoney"), 0), Double::sum);
        }

        static Map<String, Object> rounded(Map<String, Double> t, long records) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("recordCount", records);
            t.forEach((k, v) -> out.put(k, round2(v)));
            return out;
        }

        /** GET /products/sales: one row per product sold in the range, with the totals of all rows. */
        Res productSales(Req r) {
            String vipId = r.q("vipId");
            String typeId = r.q("productTypeId");
            Coll products = coll("/api/tenant/products");
            Map<String, Map<String, Double>> sums = new LinkedHashMap<>();
            Map<String, Map<String, Object>> firstLine = new LinkedHashMap<>();
            Map<String, Double> all = new LinkedHashMap<>();
            for (Map<String, Object> sale : keptSales(r)) {
                if (vipId != null && !vipId.isEmpty() && !vipId.equals(str(sale.get("vipId")))) continue;
                for (Map<String, Object> line : lines(sale)) {
                    String id = baseProductId(line);
                    Map<String, Object> product = products.items.get(id);
                    if (typeId != null && !typeId.isEmpty() && (product == null || !typeId.equals(str(product.get("productTypeId"))))) continue;
                    addLine(sums.computeIfAbsent(id, k -> new LinkedHashMap<>()), line);
                    addLine(all, line);
                    firstLine.putIfAbsent(id, line);
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, Double>> e : sums.entrySet()) {
                String id = e.getKey();
                Map<String, Double> t = e.getValue();
                Map<String, Object> product = products.items.get(id);
                Map<String, Object> named = product != null ? product : firstLine.get(id);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", id);
                row.put("productCode", named.get("productCode"));
                row.put("productName", named.get("productName"));
                if (product != null) {
                    for (String k : new String[]{"productTypeName", "imageUrl", "inventoryCount", "inventoryWeight"}) {
                        if (product.get(k) != null) row.put(k, product.get(k));
                    }
                }
                row.put("totalCount", round2(t.getOrDefault("saleCount", 0.0)));
                row.put("unpackTotalCount", round2(t.getOrDefault("unpackSaleCount", 0.0)));
                row.put("totalWeight", round2(t.getOrDefault("saleWeight", 0.0)));
                row.put("unpackTotalWeight", round2(t.getOrDefault("unpackSaleWeight", 0.0)));
                row.put("totalSaleMoney", round2(t.getOrDefault("saleMoney", 0.0)));
                row.put("totalRealMoney", round2(t.getOrDefault("realMoney", 0.0)));
                row.put("mlMoney", round2(t.getOrDefault("mlMoney", 0.0)));
                rows.add(row);
            }
            Res res = pageOf(rows, r);
            res.statistics = rounded(all, rows.size());
            return res;
        }

        /** GET /products/{id}/sales: the kept sales carrying the product, each with only its lines, newest first. */
        Res salesOfProduct(String productId, Req r) {
            List<Map<String, Object>> docs = new ArrayList<>();
            Map<String, Double> all = new LinkedHashMap<>();
            for (Map<String, Object> sale : keptSales(r)) {
                List<Object> own = new ArrayList<>();
                for (Map<String, Object> line : lines(sale)) {
                    if (!productId.equals(baseProductId(line))) continue;
                    own.add(line);
                    addLine(all, line);
                }
                if (own.isEmpty()) continue;
                Map<String, Object> doc = new LinkedHashMap<>(sale);
                doc.put("productList", own);
                doc.remove("basketItemList");
                doc.remove("szList");
                docs.add(doc);
            }
            Res res = pageOf(docs, r);
            res.statistics = rounded(all, docs.size());
            return res;
        }

        /** GET /vip/sz: one record per kept sale with customer expense lines, paged by the last row's time. */
        Res customerExpenses(Req r) {
            String user = r.q("createdUser");
            String state = r.q("state");
            String kw = r.q("kw");
            String pt = r.q("pt");
            List<Map<String, Object>> records = new ArrayList<>();
            double money = 0;
            for (Map<String, Object> sale : coll(SALES).ordered()) {
                if (!(sale.get("szList") instanceof List) || ((List<?>) sale.get("szList")).isEmpty()) continue;
                if (state != null && !state.isEmpty() && !Arrays.asList(state.split(",")).contains(text(num(sale.get("state"), 1)))) continue;
                if (user != null && !user.isEmpty() && !user.equals(str(sale.get("createdUser")))) continue;
                if (!inRange(sale, r.q("st"), false) || !inRange(sale, r.q("et"), true)) continue;
                if (kw != null && !kw.isEmpty() && !matchesKeyword(sale, kw)) continue;
                Map<String, Object> rec = new LinkedHashMap<>();
                for (String k : new String[]{"createdTime", "createdTimestamp", "recordedTime", "payModes", "vipId", "vipName",
                        "vipCode", "createdUser", "employeeCode", "employeeName", "state", "description"}) {
                    if (sale.get(k) != null) rec.put(k, sale.get(k));
                }
                rec.put("id", sale.get("id"));
                rec.put("saleId", sale.get("id"));
                rec.put("szCode", sale.get("saleCode"));
                rec.put("documentType", "HYXSZC");
                rec.put("szList", sale.get("szList"));
                double total = 0;
                for (Object o : (List<?>) sale.get("szList")) if (o instanceof Map) total += num(((Map<?, ?>) o).get("szMoney"), 0);
                rec.put("totalMoney", round2(total));
                rec.putIfAbsent("createdTimestamp", docTime(sale));
                records.add(rec);
            }
            records.sort((a, b) -> Double.compare(num(b.get("createdTimestamp"), 0), num(a.get("createdTimestamp"), 0)));
            long count = records.size();
            for (Map<String, Object> rec : records) money += num(rec.get("totalMoney"), 0);
            if (pt != null && !pt.isEmpty()) {
                double last = num(pt, 0);
                records.removeIf(rec -> num(rec.get("createdTimestamp"), 0) >= last);
            }
            int size = parseIntOr(r.q("pageSize"), Integer.MAX_VALUE);
            Res res = ok(new ArrayList<>(records.subList(0, Math.min(size, records.size()))));
            res.total = count;
            res.statistics = new LinkedHashMap<>();
            res.statistics.put("recordCount", count);
            res.statistics.put("totalMoney", round2(money));
            return res;
        }

        // ---- customer accounts: customer documents move the customer's balance ----

        static final String SALES = "/api/tenant/sales";
        static final String VIPS = "/api/tenant/vips";
        static final String WECHATS = "/api/tenant-wechat";
        static final String VIP_WECHATS = "/api/tenant/r-vip-wechats";

        /**
         * How much a customer document moves the customer's accountBalance (below zero = owed):
         * settlements (HYJS, HYXDJS) pay the debt off with the money received plus the discount,
         * a recharge (HYCZ) adds what was paid, a refund (HYTK) takes out what was paid back, a
         * historical debt (HYQK) adds its amount as debt. Other documents leave it alone.
         */
        static double customerDelta(Map<String, Object> sale) {
            switch (str(sale.get("documentType"))) {
                case "XS":
                    // A sale puts what was paid on credit (SZ) or from the prepaid balance (YE) on the account.
                    return -paid(sale, "SZ", "YE");
                case "XT":
                    return paid(sale, "SZ", "YE");
                case "HYJS":
                case "HYXDJS":
                    return num(sale.get("receivedMoney"), 0) + num(sale.get("payDiscountMoney"), 0);
                case "HYCZ":
                    return num(sale.get("receivedMoney"), 0);
                case "HYTK":
                    return -num(sale.get("receivedMoney"), 0);
                case "HYQK":
                    return -num(sale.get("realMoney"), 0);
                default:
                    return 0;
            }
        }

        /** The money of the document's payList entries in these pay modes. */
        static double paid(Map<String, Object> sale, String... modes) {
            double sum = 0;
            if (sale.get("payList") instanceof List) {
                for (Object o : (List<?>) sale.get("payList")) {
                    if (o instanceof Map && Arrays.asList(modes).contains(str(((Map<?, ?>) o).get("payMode")))) {
                        sum += num(((Map<?, ?>) o).get("money"), 0);
                    }
                }
            }
            return sum;
        }

        /**
         * A customer statement page (GET /sales/dz...): each listed document gets what it added to
         * the debt (plusMoney), what it paid off (minusMoney) and the balance after it (balanceAfter),
         * from the customer's documents in time order; the statistics carry the range asked for, the
         * answer's others the customer's balance (accountBalance) and that at the range's end (timeAccountBalance).
         */
        Res statement(Req r) {
            r.path = SALES + "/dz";
            Res res = generic(r);
            Object vipId = r.q("vipId");
            Coll vips = colls.get(VIPS);
            Map<String, Object> vip = vips == null || vipId == null ? null : vips.items.get(str(vipId));
            if (!OK.equals(res.code) || vip == null || !(res.data instanceof List)) return res;
            double owed = statementRows(res, r, ownDocs(false, vipId), num(vip.get("accountBalance"), 0), false);
            if (res.statistics != null) {
                Map<String, Object> others = new LinkedHashMap<>();
                others.put("accountBalance", vip.get("accountBalance"));
                // the balance at the range's end (the statement's 欠款)
                others.put("timeAccountBalance", balanceAt(vip, false, r.q("et")));
                res.others = others;
                res.statistics.put("qkMoney", round2(owed));
                // the pieces and weights of the range's documents (0 for documents without lines)
                for (String k : new String[]{"saleCount", "unpackSaleCount", "saleWeight", "unpackSaleWeight"}) {
                    res.statistics.putIfAbsent(k, 0.0);
                }
            }
            return res;
        }

        /**
         * The customers' bills (GET /vips/dz, and /vips/dz/today for those with documents today):
         * the customers, each with what today's documents moved its balance by (dayBalance) and
         * whether there were any (includeDayBalance).
         */
        Res customerBills(Req r) {
            long from = startOfToday();
            Map<String, Double> today = new LinkedHashMap<>();
            Coll sales = colls.get(SALES);
            if (sales != null) {
                for (Map<String, Object> d : sales.items.values()) {
                    if (d.get("vipId") == null || num(d.get("state"), 1) == 0 || docTime(d) < from) continue;
                    today.merge(str(d.get("vipId")), customerDelta(d), Double::sum);
                }
            }
            if (r.path.endsWith("/today")) r.query.put("id", today.isEmpty() ? "-" : String.join(",", today.keySet()));
            r.path = VIPS;
            Res res = customerAccount(r);
            if (!OK.equals(res.code) || !(res.data instanceof List)) return res;
            List<Object> rows = new ArrayList<>();
            for (Object o : (List<?>) res.data) {
                Map<String, Object> row = new LinkedHashMap<>(castMap(o));
                Double moved = today.get(str(row.get("id")));
                row.put("includeDayBalance", moved != null);
                row.put("dayBalance", moved == null ? 0.0 : round2(moved));
                rows.add(row);
            }
            res.data = rows;
            return res;
        }

        /**
         * The customers' payments by pay type (GET /vips/pay?st=&et=&kw=): one row per customer with
         * kept documents in the range, each pay type's money and document count (xj, wzf, zfb, ylk,
         * ye, sz, fsz); kw matches the customer's name, code or pinyin.
         */
        Res customerPayments(Req r) {
            long st = timeOf(r.q("st"), Long.MIN_VALUE);
            long et = timeOf(r.q("et"), Long.MAX_VALUE);
            String kw = r.q("kw") == null ? "" : r.q("kw");
            Coll sales = colls.get(SALES);
            Coll vips = colls.get(VIPS);
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            if (sales != null && vips != null) {
                for (Map<String, Object> d : sales.items.values()) {
                    Map<String, Object> vip = d.get("vipId") == null ? null : vips.items.get(str(d.get("vipId")));
                    if (vip == null || num(d.get("state"), 1) == 0 || docTime(d) < st || docTime(d) > et) continue;
                    if (!kw.isEmpty() && !(str(vip.get("vipName")) + " " + str(vip.get("vipCode")) + " " + str(vip.get("pinYin"))).contains(kw)) continue;
                    Map<String, Object> row = rows.computeIfAbsent(str(vip.get("id")), k -> {
                        Map<String, Object> x = new LinkedHashMap<>();
                        x.put("vipId", vip.get("id"));
                        x.put("vipCode", vip.get("vipCode"));
                        x.put("vipName", vip.get("vipName"));
                        for (String t : new String[]{"xj", "wzf", "zfb", "ylk", "ye", "sz", "fsz"}) {
                            Map<String, Object> stat = new LinkedHashMap<>();
                            stat.put("payMode", t.toUpperCase(Locale.ROOT));
                            stat.put("money", 0.0);
                            stat.put("orderCount", 0);
                            x.put(t, stat);
                        }
                        return x;
                    });
                    for (String t : new String[]{"xj", "wzf", "zfb", "ylk", "ye", "sz", "fsz"}) {
                        double money = paid(d, t.toUpperCase(Locale.ROOT));
                        if (money == 0) continue;
                        Map<String, Object> stat = castMap(row.get(t));
                        stat.put("money", round2(num(stat.get("money"), 0) + money));
                        stat.put("orderCount", (int) num(stat.get("orderCount"), 0) + 1);
                    }
                }
            }
            return ok(new ArrayList<>(rows.values()));
        }

        /**
         * The customer's (supplier's) kept documents of the range (st, et) that put money on its account
         * or took it back (a return on credit) and that the kept settlements have not paid off (paidOff).
         */
        List<Object> unpaid(boolean supplier, Object ownerId, Object st, Object et) {
            long start = timeOf(st, Long.MIN_VALUE);
            long end = timeOf(et, Long.MAX_VALUE);
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> docs = ownDocs(supplier, ownerId);
            Map<String, Double> paid = paidOff(docs, supplier, new HashMap<>());
            for (Map<String, Object> d : docs) {
                if (round2(onCredit(d, supplier) - paid.getOrDefault(str(d.get("id")), 0.0)) != 0
                        && docTime(d) >= start && docTime(d) <= end) {
                    out.add(new LinkedHashMap<>(d));
                }
            }
            return out;
        }

        /**
         * What the kept settlements among the customer's (supplier's) kept documents, in time order,
         * paid off of each document's credit (onCredit), by id: a settlement of chosen documents
         * (HYXDJS, GSXDJS) pays those of its list whole, a plain settlement (HYJS, GSJS) the oldest
         * debts still open. payers gets, by document id, the ids of the settlements that paid it.
         */
        static Map<String, Double> paidOff(List<Map<String, Object>> docs, boolean supplier, Map<String, Set<String>> payers) {
            String chosen = supplier ? "GSXDJS" : "HYXDJS";
            String plain = supplier ? "GSJS" : "HYJS";
            String list = supplier ? "supplyList" : "saleList";
            Map<String, Map<String, Object>> byId = new HashMap<>();
            for (Map<String, Object> d : docs) byId.put(str(d.get("id")), d);
            Map<String, Double> paid = new HashMap<>();
            for (Map<String, Object> d : docs) {
                if (!chosen.equals(str(d.get("documentType"))) || !(d.get(list) instanceof List)) continue;
                for (Object o : (List<?>) d.get(list)) {
                    Map<String, Object> debt = o instanceof Map ? byId.get(str(((Map<?, ?>) o).get("id"))) : null;
                    if (debt == null) continue;
                    paid.put(str(debt.get("id")), onCredit(debt, supplier));
                    payers.computeIfAbsent(str(debt.get("id")), k -> new LinkedHashSet<>()).add(str(d.get("id")));
                }
            }
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> d : docs) {
                String id = str(d.get("id"));
                if (onCredit(d, supplier) > 0 && !paid.containsKey(id)) open.add(d);
                if (!plain.equals(str(d.get("documentType")))) continue;
                double amount = -debt(d, supplier);
                for (Map<String, Object> debt : open) {
                    String debtId = str(debt.get("id"));
                    double left = round2(onCredit(debt, supplier) - paid.getOrDefault(debtId, 0.0));
                    if (amount <= 0) break;
                    if (left <= 0) continue;
                    paid.merge(debtId, Math.min(left, amount), Double::sum);
                    payers.computeIfAbsent(debtId, k -> new LinkedHashSet<>()).add(id);
                    amount = round2(amount - Math.min(left, amount));
                }
            }
            return paid;
        }

        /**
         * What a document put on credit (debt), below zero for a return on credit; 0 for the
         * settlement documents (HYJS, HYXDJS, HYCZ, HYTK, GSJS, GSXDJS, GSYF, GSTK), which pay it off.
         */
        static double onCredit(Map<String, Object> doc, boolean supplier) {
            return str(doc.get("documentType")).matches("HY(JS|XDJS|CZ|TK)|GS(JS|XDJS|YF|TK)") ? 0 : debt(doc, supplier);
        }

        static String ownerField(boolean supplier) {
            return supplier ? "supplierId" : "vipId";
        }

        /** What a document moves its customer's (customerDelta) or supplier's (supplierDelta) accountBalance by. */
        static double delta(Map<String, Object> doc, boolean supplier) {
            return supplier ? supplierDelta(doc) : customerDelta(doc);
        }

        /** What a document adds to what the customer owes or what is owed to the supplier (below zero: pays off). */
        static double debt(Map<String, Object> doc, boolean supplier) {
            return supplier ? supplierDelta(doc) : -customerDelta(doc);
        }

        /** The customer's (supplier's) kept documents, in time order. */
        List<Map<String, Object>> ownDocs(boolean supplier, Object ownerId) {
            List<Map<String, Object>> docs = new ArrayList<>();
            Coll c = colls.get(supplier ? SUPPLIES : SALES);
            if (c != null) {
                for (Map<String, Object> d : c.items.values()) {
                    if (eq(d.get(ownerField(supplier)), ownerId) && num(d.get("state"), 1) != 0) docs.add(d);
                }
            }
            docs.sort(Comparator.comparingLong(Tenant::docTime));
            return docs;
        }

        /** The customer's (supplier's) balance at that time (null: now), the kept documents after it taken back. */
        double balanceAt(Map<String, Object> owner, boolean supplier, Object time) {
            double balance = num(owner.get("accountBalance"), 0);
            long until = timeOf(time, Long.MAX_VALUE);
            for (Map<String, Object> d : ownDocs(supplier, owner.get("id"))) if (docTime(d) > until) balance -= delta(d, supplier);
            return round2(balance);
        }

        /**
         * A statement page (res, a page of the kept documents) of the customer (supplier) with this
         * balance now and these kept documents in time order: each row gets what it added to the debt
         * (plusMoney), what it paid off (minusMoney), the balance after it (balanceAfter), what it put
         * on credit (qkMoney, below zero for a return on credit), what the settlements paid off of that (qkPaidMoney, paidOff) and what
         * is still owed on it (actualQkMoney); the statistics get the range asked for. Returns what is still owed on the range's documents not paid, returns taken off.
         */
        double statementRows(Res res, Req r, List<Map<String, Object>> docs, double balance, boolean supplier) {
            // Walk back from the current balance to the balance before the first document.
            for (Map<String, Object> d : docs) balance -= delta(d, supplier);
            Map<String, Double> after = new HashMap<>();
            for (Map<String, Object> d : docs) {
                balance += delta(d, supplier);
                after.put(str(d.get("id")), round2(balance));
            }
            Map<String, Double> paid = paidOff(docs, supplier, new HashMap<>());
            long st = timeOf(r.q("st"), Long.MIN_VALUE);
            long et = timeOf(r.q("et"), Long.MAX_VALUE);
            double owed = 0;
            for (Map<String, Object> d : docs) {
                if (docTime(d) >= st && docTime(d) <= et) owed += onCredit(d, supplier) - paid.getOrDefault(str(d.get("id")), 0.0);
            }
            List<Object> rows = new ArrayList<>();
            for (Object o : (List<?>) res.data) {
                Map<String, Object> row = new LinkedHashMap<>(castMap(o));
                double debt = debt(row, supplier);
                row.put("plusMoney", debt > 0 ? debt : null);
                row.put("minusMoney", debt < 0 ? -debt : null);
                row.put("balanceAfter", after.get(str(row.get("id"))));
                double credit = onCredit(row, supplier);
                row.putIfAbsent("qkMoney", credit);
                row.put("qkPaidMoney", round2(paid.getOrDefault(str(row.get("id")), 0.0)));
                // what is still owed on a document that put money on credit (or took it back)
                if (credit != 0) row.put("actualQkMoney", round2(num(row.get("qkMoney"), 0) - num(row.get("qkPaidMoney"), 0)));
                rows.add(row);
            }
            res.data = rows;
            if (res.statistics != null) {
                if (r.q("st") != null) res.statistics.put("startTime", r.q("st"));
                if (r.q("et") != null) res.statistics.put("endTime", r.q("et"));
            }
            return owed;
        }

        /** Adds delta to the customer's (supplier's) balance; the new balance, or null without one. */
        Double moveBalance(boolean supplier, Object ownerId, double delta) {
            Coll owners = colls.get(supplier ? SUPPLIERS : VIPS);
            Map<String, Object> owner = owners == null || ownerId == null ? null : owners.items.get(str(ownerId));
            if (owner == null) return null;
            double balance = round2(num(owner.get("accountBalance"), 0) + delta);
            owner.put("accountBalance", balance);
            if (!supplier) owner.put("lastBalanceTime", now());
            // A supplier that was settled once gets the settle-by-document screen from then on.
            else if (delta < 0) owner.put("didBalanceClear", true);
            owners.put(owner);
            return balance;
        }

        /** The answer with the balance a document moved (others.accountBalance), when it moved one. */
        static Res withBalance(Res res, Double balance) {
            if (balance != null) {
                res.others = new LinkedHashMap<>();
                res.others.put("accountBalance", balance);
            }
            return res;
        }

        /** The id a DELETE names: the body's id, else the query's. */
        static String idOf(Req r) {
            Map<String, Object> b = r.bodyMap();
            return b.get("id") != null ? str(b.get("id")) : r.query.get("id");
        }

        /** Marks a kept document voided (state 0): when, the reason sent (description) and, given a session, by whom. */
        static void reject(Coll c, Map<String, Object> doc, Req r, Session s) {
            doc.put("state", 0);
            doc.put("rejectedTime", now());
            Object why = r.bodyMap().get("description");
            if (why != null) doc.put("rejectedDescription", why);
            if (s != null && s.employee != null) {
                doc.put("rejectedEmployeeCode", s.employee.get("employeeCode"));
                doc.put("rejectedEmployeeName", s.employee.get("employeeName"));
            }
            c.put(doc);
        }

        /** The session's employee as the document's creator (createdUser, employeeCode, employeeName) unless sent. */
        static void putEmployee(Session s, Map<String, Object> doc) {
            if (s.employee == null) return;
            doc.putIfAbsent("createdUser", s.employee.get("id"));
            doc.putIfAbsent("employeeCode", s.employee.get("employeeCode"));
            doc.putIfAbsent("employeeName", s.employee.get("employeeName"));
        }

        /** A new document's number: the prefix, the day (yyyyMMdd) and one more than the documents kept at the path. */
        String docCode(String prefix, String path) {
            return prefix + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date())
                    + String.format(Locale.ROOT, "%04d", coll(path).items.size() + 1);
        }

        /** Today 0:00 in millis. */
        static long startOfToday() {
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(java.util.Calendar.HOUR_OF_DAY, 0);
            day.set(java.util.Calendar.MINUTE, 0);
            day.set(java.util.Calendar.SECOND, 0);
            day.set(java.util.Calendar.MILLISECOND, 0);
            return day.getTimeInMillis();
        }

        // ---- supplier accounts: purchase and supplier documents move the supplier's balance ----

        static final String SUPPLIES = "/api/tenant/supplies";
        static final String SUPPLIERS = "/api/tenant/suppliers";

        /**
         * How much a supplier document moves the supplier's accountBalance (above zero = owed to the
         * supplier): a purchase (JH) or a return (JT, sent with negative money) adds what was put on
         * credit (SZ); a settlement (GSJS, GSXDJS), a prepayment (GSYF) and a refund (GSTK, sent with
         * the negative balance) take off all the money of their pay list. Other documents leave it.
         */
        static double supplierDelta(Map<String, Object> doc) {
            switch (str(doc.get("documentType"))) {
                case "JH":
                case "JT":
                    return paid(doc, "SZ");
                case "GSJS":
                case "GSXDJS":
                case "GSYF":
                case "GSTK":
                    return -paid(doc, "XJ", "WZF", "ZFB", "YLK", "YE", "SZ", "FSZ", "YH");
                default:
                    return 0;
            }
        }

        /**
         * Fills what the backend keeps beside what a purchase or supplier document's sender wrote,
         * leaving every field the app sent as it is: the employee, the supplier's code and name, a
         * document number (supplyCode) and its recorded time, each product line's product name and
         * code and its money (price × weight for goods bought by weight, supplyMode 1, × count
         * otherwise) and basket money, and the totals: count, weight, goods money (supplyMoney),
         * baskets on the lines (productBasket*) and baskets returned (backBasket*, the basket list),
         * realMoney (goods less the rounding-off mlMoney), totalRealMoney (with the baskets) and
         * actualPaidMoney (what was paid on the spot, not put on credit); each line's realMoney is its money.
         */
        void fillSupply(Session s, Map<String, Object> doc) {
            putEmployee(s, doc);
            Map<String, Object> sup = doc.get("supplierId") == null ? null : coll(SUPPLIERS).items.get(str(doc.get("supplierId")));
            if (sup != null) {
                doc.putIfAbsent("supplierCode", sup.get("supplierCode"));
                doc.putIfAbsent("supplierName", sup.get("supplierName"));
            }
            if (doc.get("id") == null) doc.putIfAbsent("supplyCode", docCode(str(doc.get("documentType")), SUPPLIES));
            if (doc.get("payList") instanceof List) doc.putIfAbsent("payModes", payModes(doc));
            // A settlement of chosen documents pays those sent (supplyList), or, with all chosen, the
            // supplier's unpaid documents of the range (st, et); it counts the documents it paid (the app sends 0).
            if ("GSXDJS".equals(str(doc.get("documentType"))) && !(doc.get("supplyList") instanceof List) && doc.get("id") == null) {
                doc.put("supplyList", unpaid(true, doc.get("supplierId"), doc.get("st"), doc.get("et")));
            }
            if (doc.get("supplyList") instanceof List) doc.put("payCount", ((List<?>) doc.get("supplyList")).size());
            if (!(doc.get("productList") instanceof List)) return;
            double count = 0, weight = 0, money = 0, basketCount = 0, basketMoney = 0, backCount = 0, backMoney = 0;
            Coll products = coll("/api/tenant/products");
            for (Object o : (List<?>) doc.get("productList")) {
                if (!(o instanceof Map)) continue;
                Map<String, Object> line = castMap(o);
                Map<String, Object> product = products.items.get(str(line.get("productId")));
                if (product != null) {
                    line.putIfAbsent("productName", product.get("productName"));
                    line.putIfAbsent("productCode", product.get("productCode"));
                    line.putIfAbsent("supplyMode", product.get("supplyMode"));
                }
                double c = num(line.get("productCount"), 0);
                double w = num(line.get("supplyWeight"), 0);
                line.putIfAbsent("supplyMoney", round2(num(line.get("supplyPrice"), 0) * (num(line.get("supplyMode"), 2) == 1 ? w : c)));
                line.putIfAbsent("realMoney", line.get("supplyMoney"));
                if (line.get("basketTypeId") != null) {
                    Map<String, Object> basketType = coll(BASKET_TYPES).items.get(str(line.get("basketTypeId")));
                    if (basketType != null) line.putIfAbsent("basketTypeName", basketType.get("basketTypeName"));
                    line.putIfAbsent("basketMoney", round2(num(line.get("basketCount"), 0) * num(line.get("unitBasketPrice"), 0)));
                    basketCount += num(line.get("basketCount"), 0);
                    basketMoney += num(line.get("basketMoney"), 0);
                }
                count += c;
                weight += w;
                money += num(line.get("supplyMoney"), 0);
            }
            if (doc.get("basketItemList") instanceof List) {
                for (Object o : (List<?>) doc.get("basketItemList")) {
                    if (!(o instanceof Map)) continue;
                    backCount += num(((Map<?, ?>) o).get("basketCount"), 0);
                    backMoney += num(((Map<?, ?>) o).get("basketMoney"), 0);
                }
            }
            double real = money - num(doc.get("mlMoney"), 0);
            doc.putIfAbsent("totalCount", round2(count));
            doc.putIfAbsent("totalWeight", round2(weight));
            doc.putIfAbsent("supplyCount", round2(count));
            doc.putIfAbsent("supplyWeight", round2(weight));
            doc.putIfAbsent("supplyMoney", round2(money));
            doc.putIfAbsent("productBasketCount", round2(basketCount));
            doc.putIfAbsent("productBasketMoney", round2(basketMoney));
            doc.putIfAbsent("backBasketCount", round2(backCount));
            doc.putIfAbsent("backBasketMoney", round2(backMoney));
            doc.putIfAbsent("realMoney", round2(real));
            doc.putIfAbsent("totalRealMoney", round2(real + basketMoney + backMoney));
            doc.putIfAbsent("actualPaidMoney", round2(paid(doc, "XJ", "WZF", "ZFB", "YLK", "YE", "FSZ", "YH")));
        }

        /** The purchase and return lines kept (not voided), with their document's fields, newest first. */
        List<Map<String, Object>> supplyLines(Req r) {
            List<Map<String, Object>> docs = new ArrayList<>(coll(SUPPLIES).items.values());
            docs.sort(Comparator.comparingLong(Tenant::docTime).reversed());
            String supplierId = r.q("supplierId");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> d : docs) {
                String type = str(d.get("documentType"));
                if (!type.equals("JH") && !type.equals("JT")) continue;
                if (num(d.get("state"), 1) == 0 || !inRange(d, r.q("st"), false) || !inRange(d, r.q("et"), true)) continue;
                if (supplierId != null && !supplierId.isEmpty() && !eq(d.get("supplierId"), supplierId)) continue;
                if (!(d.get("productList") instanceof List)) continue;
                for (Object o : (List<?>) d.get("productList")) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> line = new LinkedHashMap<>(castMap(o));
                    line.put("supplyId", d.get("id"));
                    line.put("documentType", type);
                    for (String k : new String[]{"supplyCode", "supplierName", "payModes", "createdTime", "createdTimestamp", "state"}) {
                        line.put(k, d.get(k));
                    }
                    line.put("recordedTime", d.get("createdTime"));
                    line.putIfAbsent("realMoney", line.get("supplyMoney"));
                    out.add(line);
                }
            }
            return out;
        }

        /** A page of the lines as a list answer, with the summary of all of them. */
        static Res page(List<Map<String, Object>> all, Req r) {
            Res res = pageOf(all, r);
            Map<String, Object> stats = new LinkedHashMap<>();
            double count = 0, weight = 0, money = 0, real = 0, ml = 0;
            for (Map<String, Object> it : all) {
                count += num(it.get("totalCount") != null ? it.get("totalCount") : it.get("productCount"), 0);
                weight += num(it.get("totalWeight") != null ? it.get("totalWeight") : it.get("supplyWeight"), 0);
                money += num(it.get("totalMoney") != null ? it.get("totalMoney") : it.get("supplyMoney"), 0);
                real += num(it.get("totalRealMoney") != null ? it.get("totalRealMoney") : it.get("realMoney"), 0);
                ml += num(it.get("mlMoney"), 0);
            }
            stats.put("recordCount", all.size());
            stats.put("supplyCount", round2(count));
            stats.put("supplyWeight", round2(weight));
            stats.put("supplyMoney", round2(money));
            stats.put("realMoney", round2(real));
            stats.put("mlMoney", round2(ml));
            res.statistics = stats;
            return res;
        }

        /** GET /products/supplies: per product, what was bought (returns count negative) in the range. */
        Res productSupplies(Req r) {
            Map<String, Map<String, Object>> byProduct = new LinkedHashMap<>();
            Coll products = coll("/api/tenant/products");
            String typeId = r.q("productTypeId");
            for (Map<String, Object> line : supplyLines(r)) {
                String pid = str(line.get("productId"));
                Map<String, Object> product = products.items.get(pid);
                if (typeId != null && !typeId.isEmpty() && (product == null || !eq(product.get("productTypeId"), typeId))) continue;
                Map<String, Object> row = byProduct.computeIfAbsent(pid, k -> {
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("id", k);
                    n.put("productName", line.get("productName"));
                    n.put("productCode", line.get("productCode"));
                    n.put("supplyMode", line.get("supplyMode"));
                    n.put("productTypeName", product == null ? null : product.get("productTypeName"));
                    n.put("imageUrl", product == null ? null : product.get("imageUrl"));
                    n.put("didSupply", 1);
                    return n;
                });
                row.put("totalCount", round2(num(row.get("totalCount"), 0) + num(line.get("productCount"), 0)));
                row.put("totalWeight", round2(num(row.get("totalWeight"), 0) + num(line.get("supplyWeight"), 0)));
                row.put("totalMoney", round2(num(row.get("totalMoney"), 0) + num(line.get("supplyMoney"), 0)));
                row.put("totalRealMoney", round2(num(row.get("totalRealMoney"), 0) + num(line.get("realMoney"), 0)));
            }
            return page(new ArrayList<>(byProduct.values()), r);
        }

        /** GET /products/{id}/supplies: that product's purchase and return lines, newest first. */
        Res productSupplyLines(String productId, Req r) {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> line : supplyLines(r)) if (eq(line.get("productId"), productId)) lines.add(line);
            return page(lines, r);
        }

        /**
         * A kept purchase (JH) or return (JT, negative quantities) moves the stock of its products by
         * its lines' count and weight (sign -1 takes a voided one back); a purchase also sets the
         * products' last purchase price, which the return screen requires.
         */
        void moveSupplyStock(Map<String, Object> doc, int sign) {
            String type = str(doc.get("documentType"));
            if ((!type.equals("JH") && !type.equals("JT")) || !(doc.get("productList") instanceof List)) return;
            Coll products = coll("/api/tenant/products");
            for (Object o : (List<?>) doc.get("productList")) {
                if (!(o instanceof Map)) continue;
                Map<String, Object> line = castMap(o);
                Map<String, Object> product = products.items.get(str(line.get("productId")));
                if (product == null) continue;
                product.put("inventoryCount", round2(num(product.get("inventoryCount"), 0) + sign * num(line.get("productCount"), 0)));
                product.put("inventoryWeight", round2(num(product.get("inventoryWeight"), 0) + sign * num(line.get("supplyWeight"), 0)));
                if (type.equals("JH") && sign > 0 && line.get("supplyPrice") != null) {
                    product.put("lastSupplyPrice", line.get("supplyPrice"));
                    product.put("lastSuppliedTime", now());
                }
                products.put(product);
            }
        }

        /**
         * A supplier statement page (GET /supplies/dz): each listed document gets what it added to
         * what is owed to the supplier (plusMoney), what it paid off (minusMoney) and the balance
         * after it (balanceAfter), from the supplier's kept documents in time order, what it put on
         * credit (qkMoney) and whether a settlement of chosen documents paid that (qkPaidMoney); the
         * statistics carry the range asked for, the supplier's balance (others.accountBalance) and
         * what is owed on the range's documents not yet paid off (qkMoney).
         */
        Res supplierStatement(Req r) {
            Res res = generic(r);
            Object supplierId = r.q("supplierId");
            Map<String, Object> sup = supplierId == null ? null : coll(SUPPLIERS).items.get(str(supplierId));
            if (!OK.equals(res.code) || sup == null || !(res.data instanceof List)) return res;
            double owed = statementRows(res, r, ownDocs(true, supplierId), num(sup.get("accountBalance"), 0), true);
            if (res.statistics != null) {
                Map<String, Object> others = new LinkedHashMap<>();
                others.put("accountBalance", sup.get("accountBalance"));
                res.statistics.put("others", others);
                res.statistics.put("qkMoney", round2(owed));
            }
            return res;
        }

        /** What is owed to these suppliers: their balances above zero. */
        static double owedToSuppliers(List<Map<String, Object>> suppliers) {
            double owed = 0;
            for (Map<String, Object> it : suppliers) owed += Math.max(0, num(it.get("accountBalance"), 0));
            return round2(owed);
        }

        /**
         * The answers of the supplier account endpoints, or null to leave the request to the generic
         * store: a submitted purchase or supplier document moves the supplier's balance
         * (others.accountBalance) and a purchase or return the stock of its products, a revised one
         * (PUT) by the difference it makes; voiding one (DELETE /supplies by id) marks it rejected (state 0) and
         * moves the balance back; GET /supplies/{id}/u is one document for the detail screen;
         * GET /suppliers/{id}/balance?time= is the balance then; GET
         * /supplies/{id}/pay (and GET /supplies?payId=) lists the documents a settlement paid, GET /supplies/pay
         * the settlement documents; GET /supplies/recent/supplier and
         * /supplies/recent/car list the suppliers and carriers of the latest purchases, newest first.
         */
        Res supplierAccount(Session s, Req r) {
            String path = r.path;
            String m = r.method;
            if (path.equals(SUPPLIES) && (m.equals("POST") || m.equals("PUT") || m.equals("PATCH")) && r.body instanceof Map) {
                fillSupply(s, castMap(r.body));
            }
            if (path.equals("/api/tenant/products/supplies") && m.equals("GET")) return productSupplies(r);
            if (path.equals(SUPPLIES + "/dz") && m.equals("GET")) return supplierStatement(r);
            if (path.equals(SUPPLIES + "/pay") && m.equals("GET")) {
                // The settlement documents (GS* pay types); their statistics carry what they paid (payMoney).
                r.query.putIfAbsent("documentType", "GSJS,GSXDJS,GSYF,GSTK");
                Res res = generic(r);
                double paidMoney = 0;
                for (Map<String, Object> d : filtered(coll(SUPPLIES), r)) paidMoney += num(d.get("actualPaidMoney"), 0);
                if (OK.equals(res.code) && res.statistics != null) res.statistics.put("payMoney", round2(paidMoney));
                return res;
            }
            if (path.equals(SUPPLIES) && m.equals("GET") && r.q("payId") != null) return paidBy(r, SUPPLIES, "supplyList");
            if (path.matches("/api/tenant/products/[^/]+/supplies") && m.equals("GET")) return productSupplyLines(path.split("/")[4], r);
            if (path.equals(SUPPLIES) && m.equals("POST") && !(r.body instanceof List)) {
                Map<String, Object> b = r.bodyMap();
                Res res = generic(r);
                if (OK.equals(res.code)) moveSupplyStock(b, 1);
                if (OK.equals(res.code) && b.get("supplierId") != null) withBalance(res, moveBalance(true, b.get("supplierId"), supplierDelta(b)));
                return res;
            }
            if (path.equals(SUPPLIES) && (m.equals("PUT") || m.equals("PATCH")) && r.body instanceof Map && r.bodyMap().get("id") != null) {
                // A revised document: the stock and the supplier's balance move by the difference
                // between the document as it was and as it is now.
                Map<String, Object> b = r.bodyMap();
                Coll supplies = colls.get(SUPPLIES);
                Map<String, Object> was = supplies == null ? null : supplies.items.get(str(b.get("id")));
                if (was == null) return generic(r);
                was = new LinkedHashMap<>(was);
                Res res = generic(r);
                if (!OK.equals(res.code)) return res;
                Map<String, Object> now = new LinkedHashMap<>(was);
                now.putAll(b);
                moveSupplyStock(was, -1);
                moveSupplyStock(now, 1);
                return withBalance(res, moveBalance(true, now.get("supplierId"), supplierDelta(now) - supplierDelta(was)));
            }
            if (path.equals(SUPPLIES) && m.equals("DELETE")) {
                String id = idOf(r);
                Coll supplies = colls.get(SUPPLIES);
                Map<String, Object> doc = supplies == null || id == null ? null : supplies.items.get(id);
                if (doc == null) return fail(NOT_EXIST, "单据不存在");
                if (num(doc.get("state"), 1) == 0) return fail(FAIL, "单据已作废");
                reject(supplies, doc, r, null);
                moveSupplyStock(doc, -1);
                return withBalance(ok(doc), moveBalance(true, doc.get("supplierId"), -supplierDelta(doc)));
            }
            if (path.equals(SUPPLIERS) && m.equals("GET") && r.q("px") != null) {
                // The supplier list's next page: the suppliers after the last one the app holds, in
                // px order (the list's keyset), not a match on px.
                String lastPx = r.query.remove("px");
                List<Map<String, Object>> all = filtered(colls.get(SUPPLIERS), r);
                r.query.put("px", lastPx);
                List<Map<String, Object>> page = new ArrayList<>();
                int size = parseIntOr(r.q("pageSize"), Integer.MAX_VALUE);
                for (Map<String, Object> it : all) {
                    if (num(it.get("px"), 0) > num(lastPx, 0) && page.size() < size) page.add(it);
                }
                Res res = ok(page);
                res.total = (long) all.size();
                res.statistics = statistics(all);
                res.statistics.put("qkMoney", owedToSuppliers(all));
                return res;
            }
            if (path.equals(SUPPLIERS) && m.equals("GET")) {
                // The supplier list's first page; its statistics carry what is owed to the listed
                // suppliers (qkMoney).
                Res res = generic(r);
                if (OK.equals(res.code) && res.statistics != null) res.statistics.put("qkMoney", owedToSuppliers(filtered(colls.get(SUPPLIERS), r)));
                return res;
            }
            if (path.equals(SUPPLIERS) && m.equals("POST") && r.bodyMap().get("px") == null) {
                // A new supplier goes to the end of the list order.
                double max = 0;
                Coll suppliers = colls.get(SUPPLIERS);
                if (suppliers != null) for (Map<String, Object> it : suppliers.items.values()) max = Math.max(max, num(it.get("px"), 0));
                r.bodyMap().put("px", (long) max + 1);
                // Not settled yet: the statement screen, until its first settlement.
                r.bodyMap().putIfAbsent("didBalanceClear", false);
                return null;
            }
            if (path.matches(SUPPLIERS + "/[^/]+/balance") && m.equals("GET")) {
                Coll suppliers = colls.get(SUPPLIERS);
                Map<String, Object> sup = suppliers == null ? null : suppliers.items.get(path.split("/")[4]);
                if (sup == null) return fail(NOT_EXIST, "供商不存在");
                return ok(balanceAt(sup, true, r.q("time")));
            }
            if (path.matches(SUPPLIES + "/[^/]+/u") && m.equals("GET")) {
                // The document detail screen asks for a kept document this way (id + "/u").
                Map<String, Object> doc = coll(SUPPLIES).items.get(path.split("/")[4]);
                return doc == null ? fail(NOT_EXIST, "单据不存在") : ok(doc);
            }
            if (path.matches(SUPPLIES + "/[^/]+/pay") && m.equals("GET")) {
                Coll supplies = colls.get(SUPPLIES);
                Map<String, Object> doc = supplies == null ? null : supplies.items.get(path.split("/")[4]);
                if (doc == null) return fail(NOT_EXIST, "单据不存在");
                Object paid = doc.get("supplyList");
                return ok(paid instanceof List ? paid : new ArrayList<>());
            }
            if ((path.equals(SUPPLIES + "/recent/supplier") || path.equals(SUPPLIES + "/recent/car")) && m.equals("GET")) {
                boolean cars = path.endsWith("/car");
                Coll supplies = colls.get(SUPPLIES);
                Coll suppliers = colls.get(SUPPLIERS);
                List<Map<String, Object>> docs = supplies == null ? new ArrayList<>() : new ArrayList<>(supplies.items.values());
                docs.sort(Comparator.comparingLong(Tenant::docTime).reversed());
                List<Object> out = new ArrayList<>();
                Set<String> seen = new LinkedHashSet<>();
                for (Map<String, Object> d : docs) {
                    String type = str(d.get("documentType"));
                    if (!type.equals("JH") && !type.equals("JT")) continue;
                    if (cars) {
                        if (d.get("carNo") == null || !seen.add(str(d.get("shipId")) + "/" + str(d.get("carNo")))) continue;
                        Map<String, Object> car = new LinkedHashMap<>();
                        car.put("shipId", d.get("shipId"));
                        car.put("carNo", d.get("carNo"));
                        car.put("mobilePhone", d.get("shipCarPhone"));
                        Coll ships = colls.get("/api/tenant/supply-ship");
                        Map<String, Object> ship = ships == null || d.get("shipId") == null ? null : ships.items.get(str(d.get("shipId")));
                        if (ship != null) car.put("dwName", ship.get("dwName"));
                        out.add(car);
                    } else {
                        Map<String, Object> sup = suppliers == null || d.get("supplierId") == null ? null : suppliers.items.get(str(d.get("supplierId")));
                        if (sup == null || !seen.add(str(sup.get("id")))) continue;
                        out.add(new LinkedHashMap<>(sup));
                    }
                    if (out.size() >= 10) break;
                }
                return ok(out);
            }
            return null;
        }

        /** The document's time in millis: its createdTime (text or millis) or createdTimestamp. */
        static long docTime(Map<String, Object> sale) {
            Object t = sale.get("createdTime");
            if (t instanceof Number) return ((Number) t).longValue();
            if (t != null && str(t).matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
                    f.setTimeZone(TimeZone.getDefault());
                    String text = str(t);
                    return f.parse(text.length() == 10 ? text + " 00:00:00" : text).getTime();
                } catch (java.text.ParseException ignored) {
                    // falls back to the stored timestamp
                }
            }
            return (long) num(sale.get("createdTimestamp"), 0);
        }

        /** A bound sent (a date text, or millis) as a document time; absent when not sent. */
        static long timeOf(Object t, long absent) {
            if (t == null) return absent;
            Map<String, Object> at = new LinkedHashMap<>();
            at.put("createdTime", t);
            return docTime(at);
        }

        /** The documents a settlement (query payId) paid, its {@code list}, as a page of the kept documents. */
        Res paidBy(Req r, String collection, String list) {
            Map<String, Object> pay = coll(collection).items.get(r.query.remove("payId"));
            List<String> ids = new ArrayList<>();
            if (pay != null && pay.get(list) instanceof List) {
                for (Object o : (List<?>) pay.get(list)) if (o instanceof Map) ids.add(str(((Map<?, ?>) o).get("id")));
            }
            r.query.put("id", ids.isEmpty() ? "-" : String.join(",", ids));
            return generic(r);
        }

        /**
         * The answers of the customer account endpoints, or null to leave the request to the
         * generic store: a submitted customer document moves the balance (others.accountBalance);
         * voiding a document (DELETE /sales by id) marks it rejected and moves the balance back;
         * GET /vips/{id}/balance?time= is the balance at that time; GET /sales/{id}/pay (and GET
         * /sales?payId=) lists the documents a settlement paid; the customer list's statistics carry the receivables (qkMoney);
         * binding a mini-program WeChat user to a customer marks the user bound; a new customer is
         * not yet settled (didBalanceClear false, true after its first settlement); GET /vips/pay is
         * the customers' payments by pay type; GET /shares/{kind}/url is a shared statement's address.
         */
        Res customerAccount(Req r) {
            String path = r.path;
            String m = r.method;
            if (path.equals(SALES) && m.equals("GET") && r.q("payId") != null) return paidBy(r, SALES, "saleList");
            // the settlement documents (HY* pay types), as the supplier side lists its own: rows and totals of those alone
            if (path.equals(SALES + "/pay") && m.equals("GET")) r.query.putIfAbsent("documentType", "HYJS,HYXDJS,HYCZ,HYTK");
            if (path.equals(SALES) && m.equals("POST") && !(r.body instanceof List)) {
                Map<String, Object> b = r.bodyMap();
                double delta = customerDelta(b);
                // A customer account document without payMoney pays what its payList holds, discounts (YH) left out.
                if (str(b.get("documentType")).startsWith("HY") && b.get("payMoney") == null && b.get("payList") instanceof List) {
                    b.put("payMoney", round2(paid(b, "XJ", "WZF", "ZFB", "YLK", "YE", "SZ", "FSZ")));
                }
                // A settlement of chosen documents pays those sent (saleList), or, with all chosen, the
                // customer's unpaid debts of the range (st, et); it counts the documents it paid.
                if ("HYXDJS".equals(str(b.get("documentType"))) && !(b.get("saleList") instanceof List) && b.get("vipId") != null) {
                    b.put("saleList", unpaid(false, b.get("vipId"), b.get("st"), b.get("et")));
                }
                if (b.get("saleList") instanceof List) b.putIfAbsent("payCount", ((List<?>) b.get("saleList")).size());
                Res res = generic(r);
                if (OK.equals(res.code) && b.get("vipId") != null) {
                    // A customer that was settled once gets the settle-by-document screen from then on.
                    if (str(b.get("documentType")).matches("HYJS|HYXDJS") && colls.get(VIPS) != null
                            && colls.get(VIPS).items.get(str(b.get("vipId"))) != null) {
                        colls.get(VIPS).items.get(str(b.get("vipId"))).put("didBalanceClear", true);
                    }
                    Double balance = moveBalance(false, b.get("vipId"), delta);
                    withBalance(res, balance);
                    // the customer account documents' new balance goes to the shop's devices (their local copy)
                    if (balance != null && str(b.get("documentType")).startsWith("HY")) {
                        Map<String, Object> vip = new LinkedHashMap<>(colls.get(VIPS).items.get(str(b.get("vipId"))));
                        vip.put("mqttOptType", 2);
                        pushToDevices("Vip", List.of(vip));
                    }
                }
                return res;
            }
            if (path.equals(SALES) && m.equals("DELETE") && idOf(r) == null && r.bodyMap().get("saleList") instanceof List) {
                // several documents voided at once (their saleList), each as when voided alone
                Res res = fail(NOT_EXIST, "记录不存在");
                for (Object o : (List<?>) r.bodyMap().get("saleList")) {
                    r.query.put("id", str(castMap(o).get("id")));
                    res = customerAccount(r);
                    if (res == null || !OK.equals(res.code)) return res;
                }
                return res;
            }
            if (path.equals(SALES) && m.equals("DELETE")) {
                String id = idOf(r);
                Coll sales = colls.get(SALES);
                Map<String, Object> sale = sales == null || id == null ? null : sales.items.get(id);
                if (sale == null) return null;
                if (num(sale.get("state"), 1) == 0) return fail(FAIL, "单据已反结");
                reject(sales, sale, r, null);
                return withBalance(ok(sale), moveBalance(false, sale.get("vipId"), -customerDelta(sale)));
            }
            if (path.matches(VIPS + "/[^/]+/balance") && m.equals("GET")) {
                Coll vips = colls.get(VIPS);
                Map<String, Object> vip = vips == null ? null : vips.items.get(path.split("/")[4]);
                if (vip == null) return fail(NOT_EXIST, "客户不存在");
                String time = r.q("time");
                return ok(balanceAt(vip, false, time != null && time.matches("\\d{12,}") ? (Object) Long.parseLong(time) : time));
            }
            if (path.equals(VIPS + "/pay") && m.equals("GET")) return customerPayments(r);
            if (path.matches("/api/tenant/shares/.+/url") && m.equals("GET")) {
                // The address of a shared statement page: its kind and the query it was asked with.
                StringBuilder url = new StringBuilder(r.base + "/share/" + path.substring("/api/tenant/shares/".length(), path.length() - 4));
                String sep = "?";
                for (Map.Entry<String, String> q : new java.util.TreeMap<>(r.query).entrySet()) {
                    url.append(sep).append(q.getKey()).append('=').append(q.getValue());
                    sep = "&";
                }
                return ok(url.toString());
            }
            if (path.equals(VIPS) && m.equals("POST") && r.body instanceof Map) {
                // A new customer has not been settled yet: its statement is the plain one.
                r.bodyMap().putIfAbsent("didBalanceClear", false);
                return null;
            }
            if (path.startsWith(SALES + "/dz") && m.equals("GET")) return statement(r);
            if (path.startsWith(VIPS + "/dz") && m.equals("GET")) return customerBills(r);
            if (path.matches(SALES + "/[^/]+/pay") && m.equals("GET")) {
                // the kept settlements (HYJS, HYXDJS) that paid this debt (paidOff)
                String debtId = path.split("/")[4];
                Coll sales = colls.get(SALES);
                if (sales == null || !sales.items.containsKey(debtId)) return null;
                Map<String, Set<String>> payers = new HashMap<>();
                paidOff(ownDocs(false, sales.items.get(debtId).get("vipId")), false, payers);
                List<Object> pays = new ArrayList<>();
                for (String id : payers.getOrDefault(debtId, new LinkedHashSet<>())) pays.add(sales.items.get(id));
                return ok(pays);
            }
            if (path.equals(WECHATS) && m.equals("GET")) {
                // "bind" filters on whether the user is bound to a customer; statistics.totalCount
                // counts the bound users among those listed.
                Coll users = colls.get(WECHATS);
                if (users != null) {
                    for (Map<String, Object> u : users.items.values()) u.put("bind", str(u.get("vipId")).isEmpty() ? "0" : "1");
                }
                Res res = generic(r);
                if (OK.equals(res.code) && res.statistics != null) {
                    long bound = 0;
                    for (Map<String, Object> u : filtered(users, r)) if (!str(u.get("vipId")).isEmpty()) bound++;
                    res.statistics.put("totalCount", bound);
                }
                return res;
            }
            if (path.equals(VIP_WECHATS) && m.equals("POST")) {
                // Binding a user to a customer: the user then carries the customer and the binding id.
                Map<String, Object> b = r.bodyMap();
                Coll users = colls.get(WECHATS);
                Coll vips = colls.get(VIPS);
                Map<String, Object> user = null;
                if (users != null) {
                    for (Map<String, Object> u : users.items.values()) {
                        if (eq(u.get("id"), b.get("wechatId")) || eq(u.get("wechatId"), b.get("wechatId"))) user = u;
                    }
                }
                Map<String, Object> vip = vips == null ? null : vips.items.get(str(b.get("vipId")));
                if (user == null || vip == null) return fail(NOT_EXIST, user == null ? "微信用户不存在" : "客户不存在");
                Res res = generic(r);
                if (OK.equals(res.code) && res.data instanceof Map) {
                    user.put("vipId", vip.get("id"));
                    user.put("vipCode", vip.get("vipCode"));
                    user.put("vipName", vip.get("vipName"));
                    user.put("vipWechatId", castMap(res.data).get("id"));
                    users.put(user);
                }
                return res;
            }
            if (path.equals(VIPS) && m.equals("GET")) {
                // px is the list cursor (the px of the last row the app holds), not a field to match.
                String px = r.query.remove("px");
                Coll vips = colls.get(VIPS);
                if ("0".equals(r.q("withDefault")) && vips != null && r.query.get("id") == null) {
                    // withDefault=0 leaves out the walk-in customer 0000.
                    List<String> ids = new ArrayList<>();
                    for (Map<String, Object> v : vips.items.values()) {
                        if (!"0000".equals(str(v.get("vipCode")))) ids.add(str(v.get("id")));
                    }
                    r.query.put("id", ids.isEmpty() ? "-" : String.join(",", ids));
                }
                if (px != null && vips != null) {
                    for (Map<String, Object> v : vips.items.values()) {
                        if (num(v.get("px"), Double.NaN) == num(px, Double.NaN)) r.query.put("pid", str(v.get("id")));
                    }
                }
                Res res = generic(r);
                if (OK.equals(res.code) && res.statistics != null) {
                    double owed = 0;
                    for (Map<String, Object> v : filtered(colls.get(VIPS), r)) {
                        owed += Math.min(0, num(v.get("accountBalance"), 0));
                    }
                    res.statistics.put("qkMoney", round2(owed));
                }
                return res;
            }
            return null;
        }

        // ---- stock and profit: the stock query, a stock count, the profit report ----

        static final String PRODUCTS = "/api/tenant/products";
        static final String INVENTORIES = "/api/tenant/inventories";
        static final String PROFIT = "/api/tenant/pay/profit";
        static final String SZ_ORDERS = "/api/tenant/sz-orders";

        /**
         * The stock answers, or null to leave the request to the others.
         * PATCH /products/cost-price sets the product's costPrice.
         * GET /product-types counts each type's products (productCount, enableProductCount).
         * GET /products with inventoryCount or the Lcyg-Query-Stat header (the stock query): "1" lists
         * the products in stock, "0" those without, empty all; each row gets remainCost and the
         * statistics inventoryMoney (stock at cost price).
         * POST /inventories (a stock count): each line's stock before is the product's kept stock
         * (inventoryWeight for supply mode 1, else inventoryCount), changedCount = after - before
         * and profitLoss = changedCount x costPrice; the product takes the counted stock, and the
         * order gets its code (PD + day + number), productCount, profitLoss, ykCount/ykWeight and
         * the counting employee; the generic part then keeps it.
         * GET /pay/profit?st&et: the report rows (mode 1 sales, mode 2 income/expense documents)
         * with others sr (sales profit + income), zc (expense) and lr = sr - zc.
         * GET /pay/profit/XS lists the sales with cost, money and profit, /pay/profit/XSp the same by
         * product, /pay/profit/SR and /ZC the income and expense documents; rows newest first.
         */
        Res stock(Session s, Req r) {
            String path = r.path;
            String m = r.method;
            if (path.equals(PRODUCTS + "/cost-price") && m.equals("PATCH")) {
                Map<String, Object> p = coll(PRODUCTS).items.get(str(r.q("id")));
                if (p == null) return fail(NOT_EXIST, "商品不存在");
                p.put("costPrice", num(r.q("costPrice"), 0));
                coll(PRODUCTS).put(p);
                return ok(null);
            }
            if (path.equals("/api/tenant/product-types") && m.equals("GET") && colls.get(path) != null) {
                // each type's productCount / enableProductCount: the products held under it now
                for (Map<String, Object> t : colls.get(path).ordered()) {
                    int all = 0;
                    int enabled = 0;
                    for (Map<String, Object> p : coll(PRODUCTS).ordered()) {
                        if (!str(t.get("id")).equals(str(p.get("productTypeId")))) continue;
                        all++;
                        if (!Boolean.FALSE.equals(p.get("enableFlag"))) enabled++;
                    }
                    t.put("productCount", all);
                    t.put("enableProductCount", enabled);
                }
            }
            if (path.equals(PRODUCTS) && m.equals("GET")
                    && (r.query.containsKey("inventoryCount") || r.headers.containsKey("lcyg-query-stat"))) {
                String inv = r.query.remove("inventoryCount");
                List<Map<String, Object>> all = new ArrayList<>();
                double money = 0;
                for (Map<String, Object> p : filtered(colls.get(PRODUCTS), r)) {
                    double stock = stockOf(p);
                    if ("1".equals(inv) && stock <= 0 || "0".equals(inv) && stock > 0) continue;
                    Map<String, Object> row = new LinkedHashMap<>(p);
                    row.put("remainCost", round2(stock * num(p.get("costPrice"), 0)));
                    all.add(row);
                    money += stock * num(p.get("costPrice"), 0);
                }
                Res res = pageOf(all, r);
                res.statistics.put("inventoryMoney", round2(money));
                return res;
            }
            if (path.equals(INVENTORIES) && m.equals("POST") && r.body instanceof Map) {
                Map<String, Object> order = castMap(r.body);
                Object lines = order.get("productList");
                if (!(lines instanceof List) || ((List<?>) lines).isEmpty()) return fail(FAIL, "请选择商品");
                Coll products = coll(PRODUCTS);
                for (Object o : (List<?>) lines) {
                    if (!(o instanceof Map) || !products.items.containsKey(str(castMap(o).get("productId")))) {
                        return fail(NOT_EXIST, "商品不存在");
                    }
                }
                String id = st.newId();
                double total = 0;
                double ykCount = 0;
                double ykWeight = 0;
                long px = 0;
                for (Object o : (List<?>) lines) {
                    Map<String, Object> line = castMap(o);
                    Map<String, Object> p = products.items.get(str(line.get("productId")));
                    boolean weight = num(p.get("supplyMode"), 0) == 1;
                    double before = stockOf(p);
                    double after = num(line.get("inventoryAfter"), before);
                    double changed = round2(after - before);
                    double profitLoss = round2(changed * num(p.get("costPrice"), 0));
                    line.put("id", st.newId());
                    line.put("inventoryId", id);
                    line.put("productCode", p.get("productCode"));
                    line.put("productName", p.get("productName"));
                    line.put("supplyMode", p.get("supplyMode"));
                    line.put("inventoryBefore", before);
                    line.put("inventoryAfter", after);
                    line.put("changedCount", changed);
                    line.put("profitLoss", profitLoss);
                    line.put("px", ++px);
                    p.put(weight ? "inventoryWeight" : "inventoryCount", after);
                    products.put(p);
                    total += profitLoss;
                    if (weight) ykWeight += changed;
                    else ykCount += changed;
                }
                order.put("id", id);
                order.put("inventoryCode", docCode("PD", INVENTORIES));
                order.put("productCount", ((List<?>) lines).size());
                order.put("profitLoss", round2(total));
                order.put("ykCount", round2(ykCount));
                order.put("ykWeight", round2(ykWeight));
                if (s.employee != null) {
                    order.put("createdUser", s.employee.get("id"));
                    order.put("employeeCode", s.employee.get("employeeCode"));
                    order.put("employeeName", s.employee.get("employeeName"));
                }
                return null;
            }
            if (!m.equals("GET") || !(path.equals(PROFIT) || path.startsWith(PROFIT + "/"))) return null;
            String st0 = r.q("st");
            String et0 = r.q("et");
            List<Map<String, Object>> sales = new ArrayList<>();
            Coll saleColl = colls.get(SALES);
            if (saleColl != null) {
                for (Map<String, Object> sale : saleColl.ordered()) {
                    String type = str(sale.get("documentType"));
                    if ((type.equals("XS") || type.equals("XSFJ")) && inRange(sale, st0, false) && inRange(sale, et0, true)) {
                        sales.add(sale);
                    }
                }
            }
            if (path.equals(PROFIT)) {
                double salesProfit = 0;
                for (Map<String, Object> sale : sales) salesProfit += saleProfit(sale).get("profit");
                double sr = szTotal("SR", st0, et0);
                double zc = szTotal("ZC", st0, et0);
                List<Map<String, Object>> rows = new ArrayList<>();
                rows.add(profitRow(1, "XS", "销售", "收入类", salesProfit));
                rows.add(profitRow(2, "SR", "收入", "收入类", sr));
                rows.add(profitRow(2, "ZC", "支出", "支出类", zc));
                Res res = ok(rows);
                res.total = (long) rows.size();
                res.others = new LinkedHashMap<>();
                res.others.put("sr", round2(salesProfit + sr));
                res.others.put("zc", round2(zc));
                res.others.put("lr", round2(salesProfit + sr - zc));
                return res;
            }
            String code = path.substring(PROFIT.length() + 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            double cost = 0;
            double money = 0;
            double profit = 0;
            double count = 0;
            if (code.equals("XS")) {
                for (Map<String, Object> sale : sales) {
                    Map<String, Double> pm = saleProfit(sale);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("createdTime", sale.get("createdTime"));
                    row.put("orderCode", sale.get("saleCode"));
                    row.put("documentType", sale.get("documentType"));
                    row.put("state", sale.get("state"));
                    row.put("cost", pm.get("cost"));
                    row.put("money", pm.get("money"));
                    row.put("profit", pm.get("profit"));
                    row.put("createdTimestamp", docTime(sale));
                    rows.add(row);
                    cost += pm.get("cost");
                    money += pm.get("money");
                    profit += pm.get("profit");
                }
            } else if (code.equals("XSp")) {
                Map<String, Map<String, Object>> byProduct = new LinkedHashMap<>();
                for (Map<String, Object> sale : sales) {
                    for (Map<String, Object> line : saleLines(sale)) {
                        Map<String, Object> p = coll(PRODUCTS).items.get(str(line.get("productId")));
                        double qty = lineQty(line, p);
                        double lineMoney = num(line.get("saleMoney"), 0);
                        double lineCost = qty * (p == null ? 0 : num(p.get("costPrice"), 0));
                        Map<String, Object> row = byProduct.computeIfAbsent(str(line.get("productId")), k -> {
                            Map<String, Object> n = new LinkedHashMap<>();
                            n.put("productCode", line.get("productCode"));
                            n.put("productName", line.get("productName"));
                            n.put("count", 0d);
                            n.put("cost", 0d);
                            n.put("money", 0d);
                            n.put("profit", 0d);
                            return n;
                        });
                        row.put("count", round2(num(row.get("count"), 0) + qty));
                        row.put("cost", round2(num(row.get("cost"), 0) + lineCost));
                        row.put("money", round2(num(row.get("money"), 0) + lineMoney));
                        row.put("profit", round2(num(row.get("money"), 0) - num(row.get("cost"), 0)));
                        count += qty;
                        cost += lineCost;
                        money += lineMoney;
                    }
                }
                rows.addAll(byProduct.values());
                profit = money - cost;
            } else {
                Coll sz = colls.get(SZ_ORDERS);
                if (sz != null) {
                    for (Map<String, Object> doc : sz.ordered()) {
                        String type = str(doc.get("documentType"));
                        if (!(type.equals(code) || type.equals(code + "FJ")) || !inRange(doc, st0, false) || !inRange(doc, et0, true)) continue;
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("createdTime", doc.get("createdTime"));
                        row.put("orderCode", doc.get("szCode"));
                        row.put("documentType", type);
                        row.put("state", doc.get("state"));
                        row.put("money", num(doc.get("payMoney"), 0));
                        row.put("createdTimestamp", docTime(doc));
                        rows.add(row);
                        money += num(doc.get("payMoney"), 0);
                    }
                }
            }
            if (!code.equals("XSp")) rows.sort((a, b) -> compare(b.get("createdTimestamp"), a.get("createdTimestamp")));
            Res res = pageOf(rows, r);
            res.statistics = new LinkedHashMap<>();
            res.statistics.put("recordCount", (long) rows.size());
            res.statistics.put("totalCost", round2(cost));
            res.statistics.put("totalMoney", round2(money));
            res.statistics.put("totalProfit", round2(profit));
            res.statistics.put("totalCount", Math.round(count));
            return res;
        }

        /** A product's kept stock: its weight for supply mode 1 (by weight), else its count. */
        static double stockOf(Map<String, Object> p) {
            return num(num(p.get("supplyMode"), 0) == 1 ? p.get("inventoryWeight") : p.get("inventoryCount"), 0);
        }

        static double sumOf(List<Map<String, Object>> items, String field) {
            double sum = 0;
            for (Map<String, Object> i : items) sum += num(i.get(field), 0);
            return sum;
        }

        /** The lines of a kept sale (productList). */
        static List<Map<String, Object>> saleLines(Map<String, Object> sale) {
            List<Map<String, Object>> out = new ArrayList<>();
            if (sale.get("productList") instanceof List) {
                for (Object o : (List<?>) sale.get("productList")) if (o instanceof Map) out.add(castMap(o));
            }
            return out;
        }

        /** A sale line's quantity: the weight of a product sold by weight, else the count. */
        static double lineQty(Map<String, Object> line, Map<String, Object> p) {
            int mode = (int) num(line.get("supplyMode"), p == null ? 0 : num(p.get("supplyMode"), 0));
            return num(mode == 1 ? line.get("productWeight") : line.get("productCount"), 0);
        }

        /** A sale's money (totalMoney, else the sum of its lines), its cost at the products' cost prices, and the difference. */
        Map<String, Double> saleProfit(Map<String, Object> sale) {
            double money = 0;
            double cost = 0;
            for (Map<String, Object> line : saleLines(sale)) {
                Map<String, Object> p = coll(PRODUCTS).items.get(str(line.get("productId")));
                money += num(line.get("saleMoney"), 0);
                cost += lineQty(line, p) * (p == null ? 0 : num(p.get("costPrice"), 0));
            }
            if (sale.get("totalMoney") instanceof Number) money = num(sale.get("totalMoney"), money);
            Map<String, Double> out = new HashMap<>();
            out.put("money", round2(money));
            out.put("cost", round2(cost));
            out.put("profit", round2(money - cost));
            return out;
        }

        /** The payMoney of the kept income (SR) or expense (ZC) documents, with their reversals, in the range. */
        double szTotal(String type, String st0, String et0) {
            double sum = 0;
            Coll sz = colls.get(SZ_ORDERS);
            if (sz == null) return 0;
            for (Map<String, Object> doc : sz.items.values()) {
                String t = str(doc.get("documentType"));
                if ((t.equals(type) || t.equals(type + "FJ")) && inRange(doc, st0, false) && inRange(doc, et0, true)) {
                    sum += num(doc.get("payMoney"), 0);
                }
            }
            return round2(sum);
        }

        static Map<String, Object> profitRow(int mode, String code, String name, String typeName, double money) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("mode", mode);
            row.put("code", code);
            row.put("name", name);
            row.put("typeName", typeName);
            row.put("money", round2(money));
            return row;
        }

        /** The page of rows the query asks for (pageIndex, pageSize), with their count and statistics. */
        static Res pageOf(List<Map<String, Object>> all, Req r) {
            int size = parseIntOr(r.q("pageSize"), Integer.MAX_VALUE);
            int page = parseIntOr(r.q("pageIndex"), 1);
            int from = size == Integer.MAX_VALUE ? 0 : (int) Math.min((long) Math.max(page - 1, 0) * size, all.size());
            int to = (int) Math.min((long) from + size, all.size());
            Res res = ok(new ArrayList<>(all.subList(from, to)));
            res.total = (long) all.size();
            res.statistics = statistics(all);
            return res;
        }

        // ---- income and expense documents, their types, the shop's mini-program code ----

        static final String SZ_TYPES = "/api/tenant/sz-types";
        static final String NOTICE_ORDERS = "/api/tenant/notice-orders";
        static final String WXACODE = "/api/tenant-wechat/wxa/wxacode";

        /**
         * The income (SR) and expense (ZC) documents, or null to leave the request to the others.
         * POST /sz-orders needs a kept type (szTypeId) and gets the type's code and name, payModes from
         * its payList, the session employee, a document code and state 1. GET /sz-orders lists them with bd 1 as
         * the back-dated ones only and bd 0 as all, and totalMoney = the sum of payMoney. DELETE
         * /sz-orders (id, description) voids one: state 0, rejectedTime, the voiding employee, and
         * keeps its reversal (SRFJ/ZCFJ, -payMoney) that the profit report adds up.
         * GET /sz-orders/recent/sr|zc is the types last used for that kind, newest first.
         * GET /sz-orders/group sums the valid documents per type (recordCount, payMoney).
         * GET /tenant-wechat/wxa/wxacode is the address of the shop's mini-program code image.
         * POST /notice-orders (an online order, as the mini-program sends it) gets the customer's
         * code and name, each line's product name, code, sale mode and money, the order's totals
         * (productCount, productWeight, productMoney), a code and state 2 (to confirm); GET
         * /notice-orders/web adds saleCount and saleWeight to the statistics.
         */
        Res incomeExpense(Session s, Req r) {
            String p = r.path;
            String m = r.method;
            if (p.equals(WXACODE) && m.equals("GET")) {
                String key = "wxacode-" + str(info.get("tenantId")) + ".png";
                st.files.computeIfAbsent(key, k -> Png.ticketImage("wxacode:" + str(info.get("tenantId")), 258));
                return ok(r.base + "/files/" + key);
            }
            if (p.equals(NOTICE_ORDERS) && m.equals("POST") && r.body instanceof Map) {
                // an online order as the mini-program sends it: lines with product, count, weight, price
                Map<String, Object> b = r.bodyMap();
                Map<String, Object> vip = b.get("vipId") == null ? null : coll(VIPS).items.get(str(b.get("vipId")));
                if (vip != null) {
                    b.putIfAbsent("vipCode", vip.get("vipCode"));
                    b.putIfAbsent("vipName", vip.get("vipName"));
                    b.putIfAbsent("vipMobilePhone", vip.get("mobilePhone"));
                }
                double count = 0, weight = 0, money = 0;
                int px = 0;
                if (b.get("productList") instanceof List) {
                    for (Object o : (List<?>) b.get("productList")) {
                        if (!(o instanceof Map)) continue;
                        Map<String, Object> line = castMap(o);
                        Map<String, Object> product = coll("/api/tenant/products").items.get(str(line.get("productId")));
                        if (product != null) {
                            line.putIfAbsent("productName", product.get("productName"));
                            line.putIfAbsent("productCode", product.get("productCode"));
                            line.putIfAbsent("productSaleMode", product.get("saleMode"));
                        }
                        line.putIfAbsent("id", st.newId());
                        line.putIfAbsent("px", ++px);
                        // saleMode 1 sells by weight (ProductKind.WEIGHT), otherwise by piece
                        double qty = num(line.get("productSaleMode"), 2) == 1 ? num(line.get("productWeight"), 0) : num(line.get("productCount"), 0);
                        line.putIfAbsent("productMoney", round2(num(line.get("productPrice"), 0) * qty));
                        count += num(line.get("productCount"), 0);
                        weight += num(line.get("productWeight"), 0);
                        money += num(line.get("productMoney"), 0);
                    }
                }
                b.putIfAbsent("productCount", round2(count));
                b.putIfAbsent("productWeight", round2(weight));
                b.putIfAbsent("productMoney", round2(money));
                b.putIfAbsent("state", 2);
                b.putIfAbsent("orderCode", "WX" + now().replaceAll("[^0-9]", "") + String.format("%03d", coll(NOTICE_ORDERS).items.size() + 1));
                Res res = generic(r);
                if (res.data instanceof Map && b.get("productList") instanceof List) {
                    for (Object o : (List<?>) b.get("productList")) castMap(o).putIfAbsent("orderId", ((Map<?, ?>) res.data).get("id"));
                }
                return res;
            }
            if (p.equals(NOTICE_ORDERS + "/web") && m.equals("GET")) {
                Res res = generic(r);
                if (res.statistics != null) {
                    List<Map<String, Object>> orders = filtered(coll(NOTICE_ORDERS), r);
                    res.statistics.put("saleCount", round2(sumOf(orders, "productCount")));
                    res.statistics.put("saleWeight", round2(sumOf(orders, "productWeight")));
                }
                return res;
            }
            if (!p.startsWith(SZ_ORDERS)) return null;
            Coll docs = coll(SZ_ORDERS);
            if (p.equals(SZ_ORDERS) && m.equals("POST") && r.body instanceof Map) {
                Map<String, Object> b = r.bodyMap();
                Map<String, Object> type = coll(SZ_TYPES).items.get(str(b.get("szTypeId")));
                if (type == null) return fail(NOT_EXIST, "收支名称不存在");
                b.putIfAbsent("szTypeCode", type.get("szTypeCode"));
                b.putIfAbsent("szTypeName", type.get("szTypeName"));
                putEmployee(s, b);
                b.putIfAbsent("state", 1);
                // payModes (the app sends only payList) names the document's pay mode
                if (b.get("payList") instanceof List) b.putIfAbsent("payModes", payModes(b));
                // recordedTime is when it was entered; a back-dated entry brings its own createdTime
                String entered = now();
                b.putIfAbsent("createdTime", entered);
                b.putIfAbsent("recordedTime", entered);
                String day = now().substring(0, 10).replace("-", "");
                long n = 1;
                for (Map<String, Object> d : docs.items.values()) {
                    if (str(d.get("szCode")).startsWith(str(b.get("documentType")) + day)) n++;
                }
                b.putIfAbsent("szCode", str(b.get("documentType")) + day + String.format("%04d", n));
                return generic(r);
            }
            if (p.equals(SZ_ORDERS) && m.equals("GET")) {
                if ("0".equals(r.query.get("bd"))) r.query.remove("bd");
                Res res = generic(r);
                if (res.statistics != null) res.statistics.put("totalMoney", round2(num(res.statistics.get("payMoney"), 0)));
                return res;
            }
            if (p.equals(SZ_ORDERS) && m.equals("DELETE")) {
                String id = idOf(r);
                Map<String, Object> doc = id == null ? null : docs.items.get(id);
                if (doc == null) return fail(NOT_EXIST, "单据不存在");
                if (num(doc.get("state"), 1) == 0) return fail(FAIL, "单据已作废");
                reject(docs, doc, r, s);
                Map<String, Object> reversal = new LinkedHashMap<>(doc);
                reversal.remove("id");
                reversal.remove("createdTime");
                reversal.remove("createdTimestamp");
                reversal.put("documentType", str(doc.get("documentType")) + "FJ");
                reversal.put("payMoney", -num(doc.get("payMoney"), 0));
                reversal.put("state", 1);
                reversal.put("rejectedId", doc.get("id"));
                prepareNew(SZ_ORDERS, docs, reversal);
                docs.put(reversal);
                return ok(doc);
            }
            if (p.startsWith(SZ_ORDERS + "/recent/") && m.equals("GET")) {
                String kind = p.substring(p.lastIndexOf('/') + 1).toUpperCase(Locale.ROOT);
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> d : docs.ordered()) {
                    if (kind.equals(str(d.get("documentType"))) && num(d.get("state"), 1) != 0) mine.add(d);
                }
                mine.sort(Comparator.comparingDouble((Map<String, Object> d) -> num(d.get("createdTimestamp"), 0)).reversed());
                Set<String> seen = new LinkedHashSet<>();
                List<Map<String, Object>> types = new ArrayList<>();
                for (Map<String, Object> d : mine) {
                    Map<String, Object> type = coll(SZ_TYPES).items.get(str(d.get("szTypeId")));
                    if (type != null && !Boolean.FALSE.equals(type.get("enableFlag")) && seen.add(str(type.get("id"))) && types.size() < 10) {
                        types.add(type);
                    }
                }
                return ok(types);
            }
            if (p.equals(SZ_ORDERS + "/group") && m.equals("GET")) {
                Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
                Req q = new Req();
                q.query.putAll(r.query);
                q.query.remove("pageIndex");
                q.query.remove("pageSize");
                for (Map<String, Object> d : filtered(docs, q)) {
                    if (num(d.get("state"), 1) == 0) continue;
                    Map<String, Object> g = groups.computeIfAbsent(str(d.get("szTypeId")), k -> {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("szTypeId", d.get("szTypeId"));
                        row.put("documentType", d.get("documentType"));
                        row.put("szTypeCode", d.get("szTypeCode"));
                        row.put("szTypeName", d.get("szTypeName"));
                        row.put("recordCount", 0L);
                        row.put("payMoney", 0.0);
                        return row;
                    });
                    g.put("recordCount", (long) num(g.get("recordCount"), 0) + 1);
                    g.put("payMoney", round2(num(g.get("payMoney"), 0) + num(d.get("payMoney"), 0)));
                }
                List<Map<String, Object>> rows = new ArrayList<>(groups.values());
                rows.sort(Comparator.comparing((Map<String, Object> g) -> str(g.get("szTypeCode"))));
                Res res = pageOf(rows, r);
                res.statistics.put("totalMoney", round2(num(res.statistics.get("payMoney"), 0)));
                return res;
            }
            return null;
        }

        // ---- staff: shifts, employees' WeChat bindings ----

        static final String EMPLOYEES = "/api/tenant/employees";
        static final String SHIFTS = "/api/tenant/shifts";
        static final String EMPLOYEE_WECHATS = "/api/tenant/r-employee-wechats";
        static final String INVITES = "/api/platform/tenant/invite";

        /**
         * The staff screens' computed answers, or null to leave the request to the generic store.
         * A shift sent (POST /shifts, one or a list) carries its employee's code and name (from
         * createdUser), the device of the session that sent it, and its off-duty time as
         * createdTime, which the shift list's st/et filter on. GET /employees with the request item
         * "wechat" lists the employees with their WeChat binding (kept at /r-employee-wechats):
         * the binding's id as employeeWechatId, its wechatId and the WeChat user's nickName; its
         * statistics count the employees (recordCount) and the bound ones (totalCount). A referral
         * (POST /platform/tenant/invite: mobilePhone and the invite captcha sent to it) is kept
         * once per phone with the invited shop's name, address and dates when a shop has that
         * phone; GET lists them.
         */
        Res staff(Session s, Req r) {
            String path = r.path;
            String m = r.method;
            if (path.equals(EMPLOYEES) && m.equals("POST") && r.body instanceof Map && num(r.bodyMap().get("allPermission"), 0) == 1
                    && str(r.bodyMap().get("permission")).isEmpty()) {
                // an employee added with every permission holds every key
                r.bodyMap().put("permission", st.permissions);
                return null;
            }
            if (path.equals(SHIFTS) && m.equals("POST")) {
                List<?> shifts = r.body instanceof List ? (List<?>) r.body : Arrays.asList(r.body);
                for (Object o : shifts) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> shift = castMap(o);
                    Map<String, Object> e = coll(EMPLOYEES).items.get(str(shift.get("createdUser")));
                    if (e != null) {
                        shift.put("employeeCode", e.get("employeeCode"));
                        shift.put("employeeName", e.get("employeeName"));
                    }
                    if (s.device != null) shift.putIfAbsent("optDevice", s.device);
                    if (shift.get("offDutyTime") != null) shift.put("createdTime", shift.get("offDutyTime"));
                }
                return null;
            }
            if (path.equals(INVITES) && m.equals("POST")) {
                String phone = str(r.q("mobilePhone"));
                if (st.findCaptcha(phone, "invite/user", r.q("captcha"), null) == null) return fail(FAIL, "验证码错误或已过期");
                if (eq(info.get("mobilePhone"), phone)) return fail(FAIL, "不能推荐自己的手机号");
                Coll invites = coll(INVITES);
                for (Map<String, Object> i : invites.items.values()) {
                    if (eq(i.get("mobilePhone"), phone)) return fail(FAIL, "该手机号已推荐");
                }
                Map<String, Object> invite = new LinkedHashMap<>();
                invite.put("mobilePhone", phone);
                invite.put("startTime", format(millis()));
                Tenant invited = st.byPhone(phone);
                if (invited != null) {
                    invite.put("tenantName", invited.info.get("tenantName"));
                    invite.put("address", invited.info.get("address"));
                    invite.put("startTime", invited.info.get("createdTime"));
                    invite.put("endTime", invited.info.get("expireDate"));
                }
                prepareNew(INVITES, invites, invite);
                invites.put(invite);
                return ok(null);
            }
            // the same for the guides (GET /dgs, bindings kept at /r-dg-wechats, as dgWechatId)
            boolean dgs = path.equals("/api/tenant/dgs");
            if ((path.equals(EMPLOYEES) || dgs) && m.equals("GET") && "wechat".equals(r.headers.get("lcyg-request-items"))) {
                Res res = generic(r);
                if (!OK.equals(res.code) || !(res.data instanceof List)) return res;
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Object o : (List<?>) res.data) {
                    Map<String, Object> row = new LinkedHashMap<>(castMap(o));
                    row.remove("password");
                    Map<String, Object> binding = wechatBinding(str(row.get("id")), dgs);
                    if (binding != null) {
                        row.put(dgs ? "dgWechatId" : "employeeWechatId", binding.get("id"));
                        row.put("wechatId", binding.get("wechatId"));
                        Map<String, Object> user = wechatUser(str(binding.get("wechatId")));
                        row.put("nickName", user == null ? binding.get("wechatId") : user.get("nickName"));
                    }
                    rows.add(row);
                }
                long bound = 0;
                for (Map<String, Object> e : filtered(colls.get(path), r)) {
                    if (wechatBinding(str(e.get("id")), dgs) != null) bound++;
                }
                res.data = rows;
                if (res.statistics == null) res.statistics = new LinkedHashMap<>();
                res.statistics.put("recordCount", res.total);
                res.statistics.put("totalCount", bound);
                return res;
            }
            return null;
        }

        Map<String, Object> wechatBinding(String employeeId, boolean dg) {
            Coll c = colls.get(dg ? "/api/tenant/r-dg-wechats" : EMPLOYEE_WECHATS);
            if (c == null) return null;
            for (Map<String, Object> b : c.items.values()) if (employeeId.equals(str(b.get(dg ? "dgId" : "employeeId")))) return b;
            return null;
        }

        Map<String, Object> wechatUser(String wechatId) {
            Coll c = colls.get("/api/tenant-wechat");
            if (c == null || wechatId.isEmpty()) return null;
            for (Map<String, Object> u : c.items.values()) {
                if (wechatId.equals(str(u.get("wechatId"))) || wechatId.equals(str(u.get("id")))) return u;
            }
            return null;
        }

        // ---- baskets (押筐/退筐): customer and supplier basket documents, totals per basket type ----

        static final String BASKETS = "/api/tenant/baskets";
        static final String SUPPLY_BASKETS = "/api/tenant/supply/baskets";
        static final String BASKET_TYPES = "/api/tenant/basket-type";

        /**
         * The basket answers, or null to leave the request to the generic store. A basket document
         * (a customer's deposit SY / return TY under /baskets, a supplier's GSSY / GSTY under
         * /supply/baskets; returns are sent with negative counts and money) gets the employee, the
         * customer's or supplier's name and code, on creation a basketCode and state 1, on a change
         * modifiedTime, each line its basket type's name and code and its money (count × unit
         * price), and its totals (totalCount, totalMoney, and syCount/syMoney or tyCount/tyMoney for
         * the lists' statistics). What was put on credit moves the balance (others.accountBalance):
         * the customer's by -(SZ+YE), the supplier's by +SZ; a change moves it by the difference,
         * voiding (DELETE by id) marks the document rejected (state 0) and moves it back. In the
         * lists searchSy=1 / searchTy=1 keep the deposits / the returns. GET /basket-type/baskets
         * (customers) and /basket-type/baskets/jh (suppliers) sum the lines per basket type;
         * GET /basket-type/{id}/baskets[/jh] lists the documents with a line of that type.
         */
        Res baskets(Session s, Req r) {
            String path = r.path;
            String m = r.method;
            boolean typePath = path.startsWith(BASKET_TYPES + "/");
            if (!m.equals("GET") && (path.equals(BASKET_TYPES) || typePath)) {
                // A basket type added, changed or deleted is sent to the shop's devices on its MQTT
                // topic (util/DataSyncHandler): the type list reloads on that message.
                Res res = generic(r);
                if (!OK.equals(res.code)) return res;
                Map<String, Object> item = res.data instanceof Map ? new LinkedHashMap<>(castMap(res.data)) : new LinkedHashMap<>();
                if (m.equals("DELETE")) item.put("id", res.data);
                item.put("mqttOptType", m.equals("POST") ? 1 : m.equals("DELETE") ? 3 : 2);
                pushToDevices("BasketType", List.of(item));
                return res;
            }
            if (!path.equals(BASKETS) && !path.equals(SUPPLY_BASKETS) && !typePath) return null;
            boolean supply = path.equals(SUPPLY_BASKETS) || path.endsWith("/jh");
            String docs = supply ? SUPPLY_BASKETS : BASKETS;
            if (typePath) {
                String rest = path.substring(BASKET_TYPES.length() + 1);
                if (!m.equals("GET")) return null;
                if (rest.equals("baskets") || rest.equals("baskets/jh")) return basketTypeTotals(docs, supply, r);
                if (rest.matches("[^/]+/baskets(/jh)?")) return basketsOfType(docs, supply, rest.split("/")[0], r);
                return null;
            }
            if (m.equals("GET")) {
                basketFilter(r, supply);
                return null;
            }
            if ((m.equals("POST") || m.equals("PUT") || m.equals("PATCH")) && r.body instanceof Map) {
                Map<String, Object> b = r.bodyMap();
                Coll c = colls.get(docs);
                String id = str(b.get("id"));
                Map<String, Object> old = !id.isEmpty() && c != null && c.items.containsKey(id)
                        ? new LinkedHashMap<>(c.items.get(id)) : null;
                fillBasketDoc(s, b, supply, old == null);
                Res res = generic(r);
                if (!OK.equals(res.code)) return res;
                Map<String, Object> doc = res.data instanceof Map ? castMap(res.data) : b;
                double delta = basketDelta(doc, supply) - (old == null ? 0 : basketDelta(old, supply));
                return withBalance(res, moveBalance(supply, doc.get(ownerField(supply)), delta));
            }
            if (m.equals("DELETE")) {
                String id = idOf(r);
                Coll c = colls.get(docs);
                Map<String, Object> doc = c == null || id == null ? null : c.items.get(id);
                if (doc == null) return fail(NOT_EXIST, "单据不存在");
                if (num(doc.get("state"), 1) == 0) return fail(FAIL, "单据已作废");
                reject(c, doc, r, s);
                return withBalance(ok(doc), moveBalance(supply, doc.get(ownerField(supply)), -basketDelta(doc, supply)));
            }
            return null;
        }

        /** Publishes {table: items} to the shop's topic (its openId) on the broker its mqtt_url names. */
        void pushToDevices(String table, List<Map<String, Object>> items) {
            st.pushed.add(table);
            String url = str(st.systemParams.get("mqtt_url"));
            String topic = str(info.get("openId"));
            byte[] payload;
            try {
                payload = JSON.writeValueAsBytes(Map.of(table, items));
            } catch (IOException e) {
                return;
            }
            new Thread(() -> {
                try {
                    org.eclipse.paho.client.mqttv3.MqttClient c = new org.eclipse.paho.client.mqttv3.MqttClient(url,
                            "backend-" + System.nanoTime(), new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
                    c.connect();
                    c.publish(topic, payload, 1, false);
                    c.disconnect();
                    c.close();
                } catch (Exception e) {
                    System.err.println("backend stand-in: no MQTT push to " + url + ": " + e);
                }
            }, "backend-push").start();
        }

        /** What a basket document moves the balance by: a customer's -(SZ+YE), a supplier's +SZ. */
        static double basketDelta(Map<String, Object> doc, boolean supply) {
            return supply ? paid(doc, "SZ") : -paid(doc, "SZ", "YE");
        }

        /** searchSy=1 / searchTy=1 become a filter on the deposit / return document type. */
        static void basketFilter(Req r, boolean supply) {
            String sy = r.query.remove("searchSy");
            String ty = r.query.remove("searchTy");
            if ("1".equals(sy)) r.query.put("documentType", supply ? "GSSY" : "SY");
            else if ("1".equals(ty)) r.query.put("documentType", supply ? "GSTY" : "TY");
        }

        void fillBasketDoc(Session s, Map<String, Object> doc, boolean supply, boolean isNew) {
            putEmployee(s, doc);
            Coll owners = colls.get(supply ? SUPPLIERS : VIPS);
            Map<String, Object> owner = owners == null ? null : owners.items.get(str(doc.get(supply ? "supplierId" : "vipId")));
            if (owner != null) {
                String kind = supply ? "supplier" : "vip";
                doc.putIfAbsent(kind + "Code", owner.get(kind + "Code"));
                doc.putIfAbsent(kind + "Name", owner.get(kind + "Name"));
            }
            if (isNew) {
                doc.putIfAbsent("state", 1);
                doc.putIfAbsent("basketCode", docCode(str(doc.get("documentType")), supply ? SUPPLY_BASKETS : BASKETS));
            } else {
                doc.put("modifiedTime", now());
            }
            Coll types = colls.get(BASKET_TYPES);
            double count = 0, money = 0;
            if (doc.get("basketItemList") instanceof List) {
                for (Object o : (List<?>) doc.get("basketItemList")) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> line = castMap(o);
                    Map<String, Object> type = types == null ? null : types.items.get(str(line.get("basketTypeId")));
                    if (type != null) {
                        line.putIfAbsent("basketTypeCode", type.get("basketTypeCode"));
                        line.putIfAbsent("basketTypeName", type.get("basketTypeName"));
                    }
                    line.putIfAbsent("basketMoney", round2(num(line.get("basketCount"), 0) * num(line.get("unitBasketPrice"), 0)));
                    count += num(line.get("basketCount"), 0);
                    money += num(line.get("basketMoney"), 0);
                }
            }
            boolean deposit = str(doc.get("documentType")).endsWith("SY");
            doc.put("totalCount", round2(count));
            doc.put("totalMoney", round2(money));
            // the lists' totals are sizes (the app takes a document's abs off them when it changes)
            doc.put(deposit ? "syCount" : "tyCount", round2(Math.abs(count)));
            doc.put(deposit ? "syMoney" : "tyMoney", round2(Math.abs(money)));
        }

        /** The lines of the kept (not voided) basket documents asked for, summed per basket type. */
        Res basketTypeTotals(String docs, boolean supply, Req r) {
            basketFilter(r, supply);
            r.query.put("state", "1");
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (Map<String, Object> doc : filtered(colls.get(docs), r)) {
                if (!(doc.get("basketItemList") instanceof List)) continue;
                for (Object o : (List<?>) doc.get("basketItemList")) {
                    if (!(o instanceof Map)) continue;
                    Map<String, Object> line = castMap(o);
                    Map<String, Object> row = rows.computeIfAbsent(str(line.get("basketTypeId")), k -> {
                        Map<String, Object> n = new LinkedHashMap<>();
                        n.put("id", k);
                        n.put("basketTypeId", k);
                        n.put("basketTypeCode", line.get("basketTypeCode"));
                        n.put("basketTypeName", line.get("basketTypeName"));
                        return n;
                    });
                    row.put("basketCount", round2(num(row.get("basketCount"), 0) + num(line.get("basketCount"), 0)));
                    row.put("basketMoney", round2(num(row.get("basketMoney"), 0) + num(line.get("basketMoney"), 0)));
                }
            }
            return pageOf(new ArrayList<>(rows.values()), r);
        }

        /** The basket documents asked for that have a line of this basket type, newest first. */
        Res basketsOfType(String docs, boolean supply, String typeId, Req r) {
            basketFilter(r, supply);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> doc : filtered(colls.get(docs), r)) {
                if (!(doc.get("basketItemList") instanceof List)) continue;
                for (Object o : (List<?>) doc.get("basketItemList")) {
                    if (o instanceof Map && typeId.equals(str(((Map<?, ?>) o).get("basketTypeId")))) {
                        all.add(doc);
                        break;
                    }
                }
            }
            all.sort((a, b) -> compare(b.get("createdTimestamp"), a.get("createdTimestamp")));
            Res res = pageOf(all, r);
            // the totals of this type's lines (the screen's 数量 / 金额)
            double count = 0, money = 0;
            for (Map<String, Object> doc : all) {
                for (Object o : (List<?>) doc.get("basketItemList")) {
                    if (!(o instanceof Map) || !typeId.equals(str(((Map<?, ?>) o).get("basketTypeId")))) continue;
                    count += num(((Map<?, ?>) o).get("basketCount"), 0);
                    money += num(((Map<?, ?>) o).get("basketMoney"), 0);
                }
            }
            res.statistics.put("basketCount", round2(count));
            res.statistics.put("basketMoney", round2(money));
            return res;
        }

        // ---- the generic part: any path keeps what is sent to it ----

        static final String NOTICES = "/api/tenant/notices";

        /** The notice list that the app shows (NoticeCountPresenter) is where the shop reads them: each one listed is read from then on. */
        Res readNotices(Req r) {
            Res res = list(NOTICES, r);
            List<Object> shown = new ArrayList<>();
            for (Object o : (List<?>) res.data) {
                shown.add(new LinkedHashMap<>(castMap(o)));
                castMap(o).put("readFlag", 1);
            }
            res.data = shown;
            return res;
        }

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
            // the moved row takes p2's place: after it when dragged down, before it when dragged up
            int at = order.indexOf(c.items.get(p2));
            order.remove(moving);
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
    // employee's side of the scan is confirmQrLogin.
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
