// Stand-in for the app's backend servers. One HTTPS server on 127.0.0.1:443 answers for every host
// the app names (the JVM's hosts file points them here) and picks the backend by host and path;
// the call-signalling WebSocket listens on 127.0.0.1:28088. Replies are computed from the request
// and the in-memory state in Store.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String PASSWORD = "standin";

    /** Hosts of the identity-check page and of the Kakao/Naver sign-in APIs. */
    static final Set<String> SIGN_IN_HOSTS = new HashSet<>(Arrays.asList(
            "gayo-danal-sms.azurewebsites.net", "sms-cert.example", "sms-auth.homeservice.example",
            "kapi.kakao.com", "openapi.naver.com"));
    /** Hosts of the billing service (card/phone registration, orders, cancels, Danal pages). */
    static final Set<String> BILLING_HOSTS = new HashSet<>(Arrays.asList(
            "gayo-fms.bralenor.co.kr", "fms.service.example", "fms.homeservice.example", "fms-dev.test.example",
            "fms-dev.homeservice.example", "fms.homein.example", "billing.service.example", "pay.service.example",
            "payment.example", "payment-api.example", "cancel.payhub.example", "billing.payhub.example",
            "api.payhub.example", "payment-server.example", "card-payment.homeservice.example",
            "payment.service.example", "pay.residence.example", "pay.homein.example", "app.example"));
    /** Hosts that serve pages shown in web views (terms, notice board, shop). */
    static final Set<String> WEB_HOSTS = new HashSet<>(Arrays.asList(
            "web.homeservice.example", "www.homeservice.example", "www.vendor.example", "web.example",
            "www.notice.example", "www.notice-board.example", "app.homeservice.example", "dev-shop.homeservice.example"));

    private static HttpsServer https;
    private static SignalServer signal;
    private static ExecutorService pool;

    private StandInServer() {
    }

    /**
     * Seeds the state afresh; the first call also starts the HTTPS server on 127.0.0.1:443 and the
     * signalling server on 127.0.0.1:28088.
     */
    public static synchronized void start() throws Exception {
        synchronized (Store.class) {
            Store.seed();
            BillingService.reset();
        }
        if (https != null) return;
        SSLContext ssl = sslContext();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin");
            t.setDaemon(true);
            return t;
        });
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", StandInServer::exchange);
        https.setExecutor(pool);
        https.start();
        signal = new SignalServer(ssl, 28088);
        signal.start();
    }

    public static synchronized void stop() {
        if (https == null) return;
        https.stop(0);
        signal.close();
        pool.shutdownNow();
        https = null;
        signal = null;
    }

    /** Lets a test's own payment go through; the billing service otherwise answers unpaid. */
    public static void setPaid(boolean paid) {
        BillingService.paid = paid;
    }

    /** What the servers logged so far (device logs, entrance and elevator logs), oldest first. */
    public static java.util.List<String> logs() {
        synchronized (Store.class) {
            return new java.util.ArrayList<>(Store.logs);
        }
    }

    /** The device details the account with this phone number last sent (UpdateAccountDetails): push token, OS, model. */
    public static java.util.Map<String, String> deviceDetails(String phoneNumber) {
        synchronized (Store.class) {
            return new java.util.LinkedHashMap<>(Store.byPhone(phoneNumber).detail);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Stand-in servers listening on 127.0.0.1:443 (https) and 127.0.0.1:28088 (wss)");
        Thread.currentThread().join();
    }

    static SSLContext sslContext() throws Exception {
        String path = System.getProperty("standin.keystore", "target/standin/standin-keystore.p12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void exchange(HttpExchange ex) {
        try {
            Req req = new Req(ex);
            Res res;
            synchronized (Store.class) {
                res = route(req);
            }
            ex.getResponseHeaders().set("Content-Type", res.type);
            byte[] body = res.body;
            ex.sendResponseHeaders(res.code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            try {
                byte[] b = GSON.toJson(o("result", "ERROR", "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, b.length);
                ex.getResponseBody().write(b);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** Picks the backend by host, then by path. */
    static Res route(Req r) {
        Res res = null;
        if (SIGN_IN_HOSTS.contains(r.host)) res = SignInService.handle(r);
        else if (BILLING_HOSTS.contains(r.host)) res = BillingService.handle(r);
        else if (WEB_HOSTS.contains(r.host)) res = ResidentApi.page(r);
        else if (r.path.startsWith("comm/")) res = CommunityApi.handle(r);
        else {
            res = BillingService.handleOnApiHost(r);
            if (res == null) res = ResidentApi.handle(r);
        }
        return res != null ? res : Res.error(404, "No such endpoint: " + r.method + " " + r.host + "/" + r.path);
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** One request: host, method, path (no leading slash, doubled slashes folded), query, body. */
    static final class Req {
        final String host, method, path, body, auth, contentType;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonElement json;

        Req(HttpExchange ex) throws Exception {
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h.replaceAll(":\\d+$", "").toLowerCase();
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/", "");
            auth = ex.getRequestHeaders().getFirst("Authorization");
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = ct == null ? "" : ct;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                in.transferTo(buf);
            }
            byte[] raw = buf.toByteArray();
            body = new String(raw, StandardCharsets.UTF_8);
            if (contentType.startsWith("multipart/")) parseMultipart(raw);
            else if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(body, form);
            else if (!body.isBlank()) {
                try {
                    json = JsonParser.parseString(body);
                } catch (RuntimeException notJson) {
                    parseForm(body, form);
                }
            }
        }

        /** First value found under any of the keys, in the JSON body, the form or the query. */
        String s(String... keys) {
            for (String k : keys) {
                if (json != null && json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                        if (e.getKey().equalsIgnoreCase(k) && !e.getValue().isJsonNull())
                            return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                }
                for (Map<String, String> m : Arrays.asList(form, query))
                    for (Map.Entry<String, String> e : m.entrySet())
                        if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
            }
            return "";
        }

        JsonArray array(String key) {
            if (json != null && json.isJsonObject() && json.getAsJsonObject().get(key) instanceof JsonArray)
                return json.getAsJsonObject().getAsJsonArray(key);
            return new JsonArray();
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] raw) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                String content = part.substring(split + 4).replaceAll("\r\n$", "");
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(name.group(1), bytes);
                else form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** One reply: status, content type and body. */
    static final class Res {
        final int code;
        final String type;
        final byte[] body;

        Res(int code, String type, byte[] body) {
            this.code = code; this.type = type; this.body = body;
        }

        static Res json(Object value) {
            return json(200, value);
        }

        static Res json(int code, Object value) {
            return new Res(code, "application/json; charset=utf-8", GSON.toJson(el(value)).getBytes(StandardCharsets.UTF_8));
        }

        static Res empty() {
            return new Res(200, "application/json; charset=utf-8", new byte[0]);
        }

        static Res error(int code, String message) {
            return json(code, o("result", "FAIL", "message", message));
        }

        static Res html(String html) {
            return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Res png(byte[] png) {
            return new Res(200, "image/png", png);
        }
    }
}
