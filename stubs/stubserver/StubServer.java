// The project's stand-in for the app's backend servers (the Live/V1|V2 gateway, the :9101 taxi
// dispatch server and the Google web services the app calls). It is used by the start command and
// by the tests: a plain JDK HTTP server on 127.0.0.1 that routes on the request path only (any
// Host), reads the request the way the app sends it (query, form, JSON body or multipart), does the
// work with its own in-memory store (StubStore) seeded from stubs/stubserver/data.json, and answers
// in the envelope the app reads.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/** The running replacement server: {@link #start()}, {@link #port()}, {@link #store()}, {@link #stop()}. */
public final class StubServer {

    /** Default data file, relative to the working directory (the repository root in Maven runs). */
    public static final String DEFAULT_DATA = "stubs/stubserver/data.json";

    /** One request, with every way the app sends parameters merged into {@link #params}. */
    public static final class Req {
        public String method;
        public String path;
        /** "V1" or "V2" for gateway paths, "taxi" for dispatch paths, "google" for Google paths. */
        public String version = "";
        /** Endpoint name: the path part after Live/V1/, Live/V2/, taxidispatch/ or maps/api/. */
        public String name = "";
        /** The host the app meant (the X-Stub-Host header StubRouting adds), or "". */
        public String host = "";
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The JSON body, or a multipart part that held a JSON object, else null. */
        public JSONObject json;
        /** Multipart parts that carried a file name: part name to content. */
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new LinkedHashMap<>();

        public String p(String key) {
            String v = params.get(key);
            if (v == null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(key)) {
                        return e.getValue() == null ? "" : e.getValue().trim();
                    }
                }
                return "";
            }
            return v.trim();
        }

        public boolean has(String key) {
            return !p(key).isEmpty();
        }

        public int i(String key, int dflt) {
            try {
                return (int) Math.round(Double.parseDouble(p(key)));
            } catch (Exception e) {
                return dflt;
            }
        }

        public double d(String key, double dflt) {
            try {
                return Double.parseDouble(p(key));
            } catch (Exception e) {
                return dflt;
            }
        }

        /** True when the request asks for Arabic (Lang=Ar, or language=ar for Google/taxi calls). */
        public boolean ar() {
            String l = has("Lang") ? p("Lang") : p("language");
            return l.toLowerCase(Locale.ROOT).startsWith("ar");
        }

        /** The gateway token the request carries: the Bearer header, else AccessToken/accessToken. */
        public String token() {
            String auth = headers.getOrDefault("authorization", "");
            if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                String t = auth.substring(7).trim();
                if (!t.isEmpty() && !t.equals("null")) {
                    return t;
                }
            }
            String t = p("AccessToken");
            return t.equals("null") ? "" : t;
        }

        /** The taxi token: the accessToken header, else the accessToken parameter. */
        public String taxiToken() {
            String t = headers.getOrDefault("accesstoken", "");
            if (t.isEmpty() || t.equals("null")) {
                t = p("accessToken");
            }
            return t.equals("null") ? "" : t;
        }
    }

    /** One endpoint: gets the request, returns the whole JSON answer. */
    public interface Endpoint {
        JSONObject handle(Req req) throws Exception;
    }

    private final HttpServer http;
    private final StubStore store;
    private final Map<String, Endpoint> gateway = new HashMap<>();
    private final Map<String, Endpoint> versioned = new HashMap<>();
    private final Map<String, Endpoint> taxi = new HashMap<>();
    private final Map<String, Endpoint> google = new HashMap<>();

    private StubServer(HttpServer http, StubStore store) {
        this.http = http;
        this.store = store;
        new AccountApi(store).register(this);
        new CatalogueApi(store).register(this);
        new RequestsApi(store).register(this);
        new PermitsApi(store).register(this);
        new FinesApi(store).register(this);
        new TransitApi(store).register(this);
        new TaxiApi(store).register(this);
    }

    /** Starts on a free port with the data file from -Dstub.data or {@link #DEFAULT_DATA}. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        return start(port, Paths.get(System.getProperty("stub.data", DEFAULT_DATA)));
    }

    public static StubServer start(int port, Path dataFile) {
        try {
            StubStore store = StubStore.load(dataFile);
            // Binds only to the loopback address, so unlike the real gateway, dispatch and Google
            // hosts it can be reached only from the same machine; port 0 lets the system pick a
            // free port, which port() then reports.
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http, store);
            http.createContext("/", server::serve);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public StubStore store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    /** Gateway endpoint served under Live/V1 and Live/V2 alike. */
    void on(String name, Endpoint e) {
        gateway.put(name.toLowerCase(Locale.ROOT), e);
    }

    /** Gateway endpoint whose V1 and V2 differ: version is "V1" or "V2". */
    void on(String version, String name, Endpoint e) {
        versioned.put(version + "/" + name.toLowerCase(Locale.ROOT), e);
    }

    void onTaxi(String name, Endpoint e) {
        taxi.put(name.toLowerCase(Locale.ROOT), e);
    }

    void onGoogle(String path, Endpoint e) {
        google.put(path, e);
    }

    // ---------------------------------------------------------------- the envelope

    /** Success envelope (StatusCode 700). */
    public static JSONObject ok(Object result) {
        return ok(result, "Success");
    }

    public static JSONObject ok(Object result, String description) {
        return envelope(700, description, result);
    }

    /** Failure envelope: the app shows the description. */
    public static JSONObject fail(int code, String description) {
        return envelope(code, description, JSONObject.NULL);
    }

    public static JSONObject envelope(int code, String description, Object result) {
        JSONObject o = new JSONObject();
        try {
            o.put("StatusCode", code);
            o.put("StatusDescription", description);
            o.put("StatusMessage", code >= 700 && code <= 702 ? "Success" : "Failure");
            o.put("Version", "1.0");
            o.put("message", description);
            o.put("Result", result == null ? JSONObject.NULL : result);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    /** Taxi dispatch answer: result success/failure with the payload fields at top level. */
    public static JSONObject taxiOk(JSONObject fields) {
        try {
            JSONObject o = fields == null ? new JSONObject() : fields;
            o.put("result", "success");
            return o;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static JSONObject taxiFail(String message) {
        try {
            return new JSONObject().put("result", "failure").put("message", message);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- serving

    private void serve(HttpExchange ex) throws IOException {
        JSONObject answer;
        int status = 200;
        Req req = null;
        try {
            req = read(ex);
            Endpoint e = route(req);
            if (e == null && req.path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif|webp)")) {
                // A picture the answers name (icons/bus.png, news/115a.jpg, ...): a placeholder for its path.
                store.log(req.method + " " + req.path, req.params, null);
                send(ex, 200, "image/png", placeholder(req.path));
                return;
            }
            if (e == null) {
                status = 404;
                answer = fail(404, "No such service: " + req.path);
            } else if (req.version.startsWith("V") && !store.tokenAcceptable(req.token())) {
                // A call that carries a gateway token must carry a live one.
                answer = fail(401, "Your session has expired. Please try again.");
            } else {
                answer = e.handle(req);
            }
        } catch (Exception e) {
            answer = fail(500, "Server error: " + e);
        }
        store.log(req == null ? "?" : req.method + " " + req.path, req == null ? null : req.params, answer);
        boolean html = answer.has("__html");
        byte[] body = (html ? answer.optString("__html") : answer.toString()).getBytes(StandardCharsets.UTF_8);
        send(ex, status, html ? "text/html; charset=utf-8" : "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A 64x64 PNG: one filled circle on a transparent ground, its colour worked out from the path. */
    private static byte[] placeholder(String path) throws IOException {
        int size = 64, h = path.hashCode();
        float[] rgb = new float[3];
        for (int i = 0; i < 3; i++) {
            // hue from the hash, full saturation, value 0.75: a colour that shows on white and on dark.
            float k = ((i == 0 ? 5 : i == 1 ? 3 : 1) + ((h >>> 8) & 0xffff) * 6f / 0x10000) % 6;
            rgb[i] = 0.75f * (1 - Math.max(0, Math.min(1, Math.min(k, 4 - k))));
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter: none
            for (int x = 0; x < size; x++) {
                float dx = x + 0.5f - size / 2f, dy = y + 0.5f - size / 2f;
                boolean in = dx * dx + dy * dy <= (size / 2f - 2) * (size / 2f - 2);
                for (float c : rgb) {
                    raw.write(in ? Math.round(c * 255) : 0);
                }
                raw.write(in ? 255 : 0);
            }
        }
        java.util.zip.Deflater deflater = new java.util.zip.Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // IHDR: width, height, 8 bits, colour type 6 (RGBA), deflate, no filter, no interlace
        pngChunk(png, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 6, 0, 0, 0});
        pngChunk(png, "IDAT", idat.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(12 + data.length);
        b.putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).put(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(b.array(), 4, 4 + data.length);
        b.putInt((int) crc.getValue());
        out.write(b.array());
    }

    private Endpoint route(Req req) {
        String path = req.path;
        int live = indexOfIgnoreCase(path, "/Live/V");
        if (live >= 0 && path.length() > live + 8) {
            req.version = path.substring(live + 6, live + 8).toUpperCase(Locale.ROOT);
            req.name = trimName(path.substring(live + 9));
            Endpoint v = versioned.get(req.version + "/" + req.name.toLowerCase(Locale.ROOT));
            return v != null ? v : gateway.get(req.name.toLowerCase(Locale.ROOT));
        }
        int td = indexOfIgnoreCase(path, "/taxidispatch/");
        if (td >= 0) {
            req.version = "taxi";
            req.name = trimName(path.substring(td + 14));
            return taxi.get(req.name.toLowerCase(Locale.ROOT));
        }
        int g = indexOfIgnoreCase(path, "/maps/api/");
        if (g >= 0) {
            req.version = "google";
            req.name = trimName(path.substring(g + 10));
            return google.get(req.name);
        }
        return null;
    }

    private static String trimName(String s) {
        while (s.endsWith("/") || s.endsWith("?")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    private static int indexOfIgnoreCase(String s, String part) {
        return s.toLowerCase(Locale.ROOT).indexOf(part.toLowerCase(Locale.ROOT));
    }

    // ---------------------------------------------------------------- reading requests

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath();
        r.path = URLDecoder.decode(r.path, "UTF-8");
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
        }
        r.host = r.headers.getOrDefault("x-stub-host", "");
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = r.headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        if (body.length == 0) {
            return r;
        }
        if (type.startsWith("multipart/")) {
            String boundary = null;
            for (String piece : ex.getRequestHeaders().getFirst("Content-Type").split(";")) {
                piece = piece.trim();
                if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                    boundary = piece.substring(9).replace("\"", "");
                }
            }
            if (boundary != null) {
                parseMultipart(body, boundary, r);
            }
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("json") || text.startsWith("{")) {
                try {
                    r.json = new JSONObject(text);
                    flatten(r.json, r.params);
                } catch (Exception e) {
                    parseForm(text, r.params);
                }
            } else {
                parseForm(text, r.params);
            }
        }
        return r;
    }

    /** Top-level JSON values become string params (arrays and objects as their JSON text). */
    private static void flatten(JSONObject o, Map<String, String> params) {
        for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = o.opt(k);
            params.put(k, v == null || v == JSONObject.NULL ? "" : String.valueOf(v));
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, Math.max(contentStart, contentEnd));
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, content);
                    r.fileNames.put(name, fileName);
                } else {
                    String text = new String(content, StandardCharsets.UTF_8);
                    r.params.put(name, text);
                    String t = text.trim();
                    if (t.startsWith("{")) {
                        try {
                            JSONObject o = new JSONObject(t);
                            r.json = o;
                            Map<String, String> inner = new LinkedHashMap<>();
                            flatten(o, inner);
                            for (Map.Entry<String, String> e : inner.entrySet()) {
                                r.params.putIfAbsent(e.getKey(), e.getValue());
                            }
                        } catch (Exception ignored) {
                            // not JSON after all
                        }
                    }
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
                continue;
            }
            for (String piece : line.split(";")) {
                piece = piece.trim();
                if (piece.startsWith(key + "=")) {
                    return piece.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the server in the foreground: {@code java stubserver.StubServer [port] [data file]}. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Paths.get(args[1]) : Paths.get(System.getProperty("stub.data", DEFAULT_DATA));
        StubServer s = start(port, data);
        System.out.println("stub server on " + s.baseUrl());
        Thread.currentThread().join();
    }

    static JSONArray arr() {
        return new JSONArray();
    }
}
