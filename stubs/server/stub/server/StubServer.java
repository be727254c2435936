package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app and its SDKs call (none of them can be had here): one in-process
 * server on 127.0.0.1, HTTPS on 443 with the self-signed certificate in server.jks (its names cover
 * every host of the hosts file) and plain HTTP on 80 and 8080 for the http addresses the code names.
 * The JVM reaches it through -Djdk.net.hosts.file=stubs/server/hosts and trusts it through
 * -Djavax.net.ssl.trustStore=stubs/server/trust.jks (see pom.xml's surefire argLine).
 *
 * Requests are routed by host and path to the handlers that each area's class registers in its
 * static register(); state lives in memory in those classes, content that only a server holds comes
 * from the seed files in stubs/server/seed/.
 */
public final class StubServer {

    /** Answers one request. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final Map<String, Handler> exact = new ConcurrentHashMap<>();
    private static final Map<String, Handler> prefixes = new ConcurrentHashMap<>();
    private static final List<Runnable> resets = new ArrayList<>();
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static boolean started;

    private StubServer() {
    }

    /** Starts the server unless it runs already, in this JVM or in another process on this machine. */
    public static synchronized void ensureStarted() {
        // Robolectric loads these classes once more in each of its sandboxes, plain tests once
        // more: the copy that called last answers, so the state its caller set is what clients see.
        serving().set(StubServer::exchange);
        if (started) {
            return;
        }
        // Each area's class registers its routes (and its reset) here, one line an area.
        Bso.register();
        Status.register();
        Backend.register();
        MemberApi.register();
        CardWebLogin.register();
        CertSms.register();
        Naver.register();
        Facebook.register();
        CommonApi.register();
        Main2Api.register();
        MainApi.register();
        EventApi.register();
        Editor.register();
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            serve(https);
            for (int port : new int[] {80, 8080}) {
                serve(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
            }
        } catch (BindException e) {
            // Another process (the app's start, another test run) serves these ports already.
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    /** Routes host + path (path without the query) to a handler. */
    public static void route(String host, String path, Handler handler) {
        exact.put(host + path, handler);
    }

    /** Routes every path under host + prefix that has no exact route. */
    public static void routePrefix(String host, String prefix, Handler handler) {
        prefixes.put(host + prefix, handler);
    }

    /** Registers what clears an area's state for {@link #reset()}. */
    public static synchronized void onReset(Runnable reset) {
        resets.add(reset);
    }

    /** Clears the state of every area, back to its seed, and the list of requests. */
    public static synchronized void reset() {
        requests.clear();
        for (Runnable r : resets) {
            r.run();
        }
    }

    /** "host path" of each request since the start or the last reset, oldest first. */
    public static List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** A seed file of stubs/server/seed/ as JSON. */
    public static JsonElement seed(String name) {
        return JsonParser.parseString(new String(seedBytes(name), StandardCharsets.UTF_8));
    }

    /** A seed file of stubs/server/seed/ as it is stored (images and other binary content). */
    public static byte[] seedBytes(String name) {
        File f = new File(baseDir(), "seed/" + name);
        try (InputStream in = new FileInputStream(f)) {
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(f.getPath(), e);
        }
    }

    static File baseDir() {
        File dir = new File("stubs/server");
        return dir.isDirectory() ? dir : new File(System.getProperty("stub.server.dir", "stubs/server"));
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(new File(baseDir(), "server.jks"))) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Where the running server hands each exchange: one holder for the whole JVM. */
    @SuppressWarnings("unchecked")
    private static AtomicReference<HttpHandler> serving() {
        return (AtomicReference<HttpHandler>) System.getProperties()
                .computeIfAbsent("stub.server.serving", k -> new AtomicReference<HttpHandler>());
    }

    private static void serve(HttpServer server) {
        AtomicReference<HttpHandler> serving = serving();
        server.createContext("/", exchange -> serving.get().handle(exchange));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    private static void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Request req = new Request(ex, ex instanceof HttpsExchange ? "https" : "http");
            requests.add(req.host + " " + req.path);
            Handler h = find(req.host, req.path);
            reply = h == null ? Reply.status(404, "no route: " + req.host + req.path) : h.handle(req);
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Handler find(String host, String path) {
        Handler h = exact.get(host + path);
        if (h == null) {
            // Clients sometimes double the slash after the host ("https://api.example//path").
            h = exact.get(host + path.replaceAll("/{2,}", "/"));
        }
        if (h != null) {
            return h;
        }
        String best = null;
        for (String p : prefixes.keySet()) {
            if ((host + path).startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? null : prefixes.get(best);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One request as the handlers see it. */
    public static final class Request {
        public final String scheme;
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] body;
        private final HttpExchange exchange;

        Request(HttpExchange ex, String scheme) throws IOException {
            this.exchange = ex;
            this.scheme = scheme;
            this.method = ex.getRequestMethod();
            String h = ex.getRequestHeaders().getFirst("Host");
            this.host = h == null ? "localhost" : h.replaceFirst(":\\d+$", "");
            this.path = ex.getRequestURI().getRawPath();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            try (InputStream in = ex.getRequestBody()) {
                this.body = readAll(in);
            }
        }

        /** A request header, or null. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as a JSON object; an empty body is an empty object. */
        public JsonObject json() {
            String t = text().trim();
            return t.isEmpty() ? new JsonObject() : JsonParser.parseString(t).getAsJsonObject();
        }

        /** The body as form fields (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            Map<String, String> m = new LinkedHashMap<>();
            parseForm(text(), m);
            return m;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }

    /** One answer. */
    public static final class Reply {
        private static final Gson GSON = new Gson();
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        /** 200 with the object (a JsonElement, a Map, a bean…) as JSON. */
        public static Reply json(Object value) {
            return json(200, value);
        }

        public static Reply json(int status, Object value) {
            String s = value instanceof JsonElement ? value.toString() : GSON.toJson(value);
            return new Reply(status, "application/json;charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply text(String text) {
            return new Reply(200, "text/plain;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        public static Reply status(int status, String message) {
            return new Reply(status, "text/plain;charset=UTF-8", message.getBytes(StandardCharsets.UTF_8));
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
