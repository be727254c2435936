package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the servers the app and its SDKs call (none of them can be had here): one in-process
 * HTTP/1.1 server on 127.0.0.1, HTTPS on 443 with the self-signed certificate in server.jks (its
 * names cover every host of the hosts file) and plain HTTP on 80 and 8080 for the http addresses the
 * code names. It reads the request target as sent, so a doubled slash after the host
 * ("https://api.example//path"), which some clients send, still reaches its route.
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
            InetAddress loopback = InetAddress.getLoopbackAddress();
            listen(sslContext().getServerSocketFactory().createServerSocket(443, 50, loopback), "https");
            for (int port : new int[] {80, 8080}) {
                listen(new ServerSocket(port, 50, loopback), "http");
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

    /**
     * Where the running server hands each request: one holder for the whole JVM, of JDK types only
     * (scheme, method, target, headers, body in; status, headers, body out), since each class copy
     * has its own Request and Reply.
     */
    @SuppressWarnings("unchecked")
    private static AtomicReference<Function<Object[], Object[]>> serving() {
        return (AtomicReference<Function<Object[], Object[]>>) System.getProperties()
                .computeIfAbsent("stub.server.serving", k -> new AtomicReference<Function<Object[], Object[]>>());
    }

    private static void listen(ServerSocket server, String scheme) {
        AtomicReference<Function<Object[], Object[]>> serving = serving();
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    pool.execute(() -> connection(socket, scheme, serving));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** One keep-alive connection: requests in, answers out, until the client closes it. */
    private static void connection(Socket socket, String scheme, AtomicReference<Function<Object[], Object[]>> serving) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = new BufferedOutputStream(s.getOutputStream());
            for (String line; (line = readLine(in)) != null; ) {
                if (line.isEmpty()) {
                    continue;
                }
                String[] start = line.split(" ");
                Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                    int colon = h.indexOf(':');
                    headers.computeIfAbsent(h.substring(0, colon).trim(), k -> new ArrayList<>()).add(h.substring(colon + 1).trim());
                }
                if ("100-continue".equalsIgnoreCase(first(headers, "Expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                Object[] reply = serving.get().apply(new Object[] {scheme, start[0], start[1], headers, readBody(in, headers)});
                int status = (Integer) reply[0];
                @SuppressWarnings("unchecked")
                Map<String, String> replyHeaders = (Map<String, String>) reply[1];
                byte[] body = status == 204 || status == 304 || "HEAD".equals(start[0]) ? new byte[0] : (byte[]) reply[2];
                StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status < 400 ? " OK" : " Error").append("\r\n");
                for (Map.Entry<String, String> h : replyHeaders.entrySet()) {
                    head.append(h.getKey()).append(": ").append(h.getValue()).append("\r\n");
                }
                head.append("Content-Length: ").append(body.length).append("\r\n\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
                if ("close".equalsIgnoreCase(first(headers, "Connection"))) {
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // The client went away or spoke no HTTP (e.g. a failed TLS handshake): drop the connection.
        }
    }

    private static String first(Map<String, List<String>> headers, String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** A line of the request head without its CR LF, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }

    private static byte[] readBody(InputStream in, Map<String, List<String>> headers) throws IOException {
        String length = first(headers, "Content-Length");
        if (length != null) {
            return in.readNBytes(Integer.parseInt(length));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(first(headers, "Transfer-Encoding"))) {
            for (int size; (size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; ) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            while (!readLine(in).isEmpty()) {
                // trailer lines
            }
        }
        return body.toByteArray();
    }

    @SuppressWarnings("unchecked")
    private static Object[] exchange(Object[] in) {
        Reply reply;
        try {
            Request req = new Request((String) in[0], (String) in[1], (String) in[2], (Map<String, List<String>>) in[3], (byte[]) in[4]);
            requests.add(req.host + " " + req.path);
            Handler h = find(req.host, req.path);
            reply = h == null ? Reply.status(404, "no route: " + req.host + req.path) : h.handle(req);
        } catch (Exception e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", reply.contentType);
        headers.putAll(reply.headers);
        return new Object[] {reply.status, headers, reply.body};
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
        private final Map<String, List<String>> headers;

        Request(String scheme, String method, String target, Map<String, List<String>> headers, byte[] body) {
            this.scheme = scheme;
            this.method = method;
            this.headers = headers;
            this.body = body;
            String h = first(headers, "Host");
            this.host = h == null ? "localhost" : h.replaceFirst(":\\d+$", "");
            int q = target.indexOf('?');
            this.path = q < 0 ? target : target.substring(0, q);
            parseForm(q < 0 ? null : target.substring(q + 1), query);
        }

        /** A request header, or null. */
        public String header(String name) {
            return first(headers, name);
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
