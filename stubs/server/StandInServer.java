/*
 * STAND-IN: a local replacement for the vendor's REST backend and sign-in (SSO page, OAuth ticket
 * and token exchange), for running the app on this machine. It is not the vendor's server. It
 * keeps what the app sends (accounts, families, guardians, kids, devices, chores, rewards, coins,
 * challenges, connections, settings, consents, sync uploads) in memory, optionally persisted to a
 * JSON file, and answers each endpoint from that data. Only the JDK is used.
 *
 * Run:  java stubs/server/StandInServer.java [--http-port 80] [--https-port 443]
 *            [--data stand-in-data.json] [--dir stubs/server] [--proto-src src/main/java/com/garmin/proto/generated]
 * See stubs/server/README.md.
 */

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the vendor's backend: entry point, HTTP(S) listeners and request routing. */
public class StandInServer {

    static final String STORE_PASS = "stand-in";

    final Db db;
    final Proto.Schema schema;
    final List<Route> routes = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    HttpServer http;
    HttpsServer https;

    StandInServer(Db db, Proto.Schema schema) {
        this.db = db;
        this.schema = schema;
        Routes.register(this);
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        }
        Path dir = Paths.get(opt.getOrDefault("dir", "stubs/server"));
        Game.contentFile = dir.resolve("game-content.json");
        int httpPort = Integer.parseInt(opt.getOrDefault("http-port", "80"));
        int httpsPort = Integer.parseInt(opt.getOrDefault("https-port", "443"));
        if (opt.containsKey("keys-only")) {
            // Only makes the TLS key and trust store if they are missing or older than the hosts file (a build
            // step runs this, so that a test JVM finds the trust store when it starts).
            Tls.context(dir);
            return;
        }
        Path data = opt.containsKey("data") ? Paths.get(opt.get("data")) : null;
        Path protoSrc = Paths.get(opt.getOrDefault("proto-src", "src/main/java/com/garmin/proto/generated"));

        StandInServer server = new StandInServer(new Db(data), Proto.Schema.load(protoSrc));
        server.start(dir, httpPort, httpsPort);
        System.out.println("stand-in backend listening on 127.0.0.1 http:" + httpPort + " https:" + httpsPort);
    }

    /** Starts the plain and TLS listeners on the loopback address; a port of 0 or less is skipped. */
    void start(Path dir, int httpPort, int httpsPort) throws Exception {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        if (httpPort > 0) {
            http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 50);
            http.createContext("/", this::handle);
            http.setExecutor(Executors.newFixedThreadPool(8));
            http.start();
        }
        if (httpsPort > 0) {
            SSLContext ssl = Tls.context(dir);
            https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this::handle);
            https.setExecutor(Executors.newFixedThreadPool(8));
            https.start();
        }
    }

    void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
    }

    // ------------------------------------------------------------------------------------------
    // Request handling

    /** One incoming request, with helpers to read it and answer it. */
    static final class Req {
        final HttpExchange ex;
        final String method;
        final String host;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        final Matcher m;
        Db.User user;
        int status;

        Req(HttpExchange ex, String path, Matcher m, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            String h = ex.getRequestHeaders().getFirst("Host");
            this.host = h == null ? "" : h.replaceFirst(":\\d+$", "").toLowerCase();
            this.path = path;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.body = body;
            this.m = m;
        }

        String p(int group) {
            return URLDecoder.decode(m.group(group), StandardCharsets.UTF_8);
        }

        long pl(int group) {
            return Long.parseLong(p(group));
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /**
         * A body that is empty or only whitespace gives null instead of a 400, although an empty
         * text is not JSON; obj() then turns that null, like any other value that is not an
         * object, into an empty map.
         */
        Object json() {
            String t = text().trim();
            try {
                return t.isEmpty() ? null : Json.parse(t);
            } catch (RuntimeException e) {
                throw new HttpError(400, "malformed JSON body: " + e.getMessage());
            }
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> obj() {
            Object o = json();
            return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
        }

        Map<String, String> form() {
            return parseForm(text());
        }

        Proto.Msg proto(String message) {
            try {
                return new Proto.Msg(message, Proto.decode(body));
            } catch (RuntimeException e) {
                throw new HttpError(400, "malformed protobuf body: " + e);
            }
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A route: HTTP method, a pattern on the path (without the /ApiServlet prefix), auth need. */
    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean auth;
        final Handler handler;

        Route(String method, String regex, boolean auth, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(regex);
            this.auth = auth;
            this.handler = handler;
        }
    }

    void on(String method, String regex, Handler h) {
        routes.add(new Route(method, regex, true, h));
    }

    void open(String method, String regex, Handler h) {
        routes.add(new Route(method, regex, false, h));
    }

    /** Answer bodies a handler may return besides a JSON value. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        static Raw status(int code) {
            return new Raw(code, null, new byte[0]);
        }

        static Raw text(int code, String type, String text) {
            return new Raw(code, type, text.getBytes(StandardCharsets.UTF_8));
        }

        static Raw proto(Proto.Out out) {
            return new Raw(200, "application/x-protobuf", out.bytes());
        }

        static Raw json(int code, Object value) {
            return text(code, "application/json;charset=UTF-8", Json.write(value));
        }

        Raw header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Thrown by handlers to answer with an HTTP error. */
    static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        String path = rawPath.replaceAll("/{2,}", "/");
        if (path.startsWith("/ApiServlet/")) {
            path = path.substring("/ApiServlet".length());
        }
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        Raw answer;
        String method = ex.getRequestMethod().toUpperCase();
        Route route = null;
        Matcher matcher = null;
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher mm = r.pattern.matcher(path);
            if (mm.matches()) {
                pathKnown = true;
                if (r.method.equals(method)) {
                    route = r;
                    matcher = mm;
                    break;
                }
            }
        }
        try {
            if (route == null) {
                // A 405 here carries no Allow header, whereas HTTP has a server that answers 405
                // list the methods the target accepts in Allow; the JSON message names only the
                // method and path that were tried.
                answer = Raw.json(pathKnown ? 405 : 404, Json.obj("message", "no such endpoint on the stand-in: " + method + " " + path));
            } else {
                Req req = new Req(ex, path, matcher, body);
                synchronized (db) {
                    if (route.auth) {
                        req.user = Auth.user(db, req);
                        if (req.user == null) {
                            throw new HttpError(403, "unknown or missing token");
                        }
                    } else {
                        req.user = Auth.user(db, req);
                    }
                    Object result = route.handler.handle(req);
                    answer = result instanceof Raw ? (Raw) result
                            : result == null ? Raw.status(req.status == 0 ? 204 : req.status)
                            : Raw.json(req.status == 0 ? 200 : req.status, result);
                    if (!"GET".equals(method)) {
                        db.save();
                    }
                }
            }
        } catch (HttpError e) {
            answer = Raw.json(e.code, Json.obj("message", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            answer = Raw.json(500, Json.obj("message", String.valueOf(e)));
        }
        System.out.println(method + " " + ex.getRequestHeaders().getFirst("Host") + rawPath + " -> " + answer.status);
        Headers h = ex.getResponseHeaders();
        if (answer.type != null) {
            h.set("Content-Type", answer.type);
        }
        answer.headers.forEach(h::set);
        boolean noBody = answer.bytes.length == 0 || answer.status == 204 || "HEAD".equals(method);
        ex.sendResponseHeaders(answer.status, noBody ? -1 : answer.bytes.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer.bytes);
            }
        }
        ex.close();
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ------------------------------------------------------------------------------------------
    // TLS

    /** Makes (once) a self-signed key for every host name in the shipped hosts file, and a trust store holding its certificate. */
    static final class Tls {
        static SSLContext context(Path dir) throws Exception {
            Path keyStore = dir.resolve("stand-in-key.p12");
            Path trustStore = dir.resolve("stand-in-trust.p12");
            // A key made before the hosts file last changed may lack names, so it is made again.
            if (!Files.exists(keyStore) || !Files.exists(trustStore)
                    || Files.getLastModifiedTime(dir.resolve("hosts")).compareTo(Files.getLastModifiedTime(keyStore)) > 0) {
                makeKeys(dir, keyStore, trustStore);
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keyStore.toFile())) {
                ks.load(in, STORE_PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, STORE_PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        }

        static void makeKeys(Path dir, Path keyStore, Path trustStore) throws Exception {
            Set<String> names = new LinkedHashSet<>();
            for (String line : Files.readAllLines(dir.resolve("hosts"))) {
                String l = line.replaceFirst("#.*", "").trim();
                if (l.isEmpty()) continue;
                String[] parts = l.split("\\s+");
                for (int i = 1; i < parts.length; i++) names.add(parts[i]);
            }
            StringBuilder san = new StringBuilder("SAN=");
            for (String n : names) {
                if (san.length() > 4) san.append(',');
                san.append("dns:").append(n);
            }
            san.append(",ip:127.0.0.1");
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Files.deleteIfExists(keyStore);
            Files.deleteIfExists(trustStore);
            Path cert = dir.resolve("stand-in.crt");
            run(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=stand-in backend", "-ext", san.toString(),
                    "-keystore", keyStore.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASS,
                    "-keypass", STORE_PASS);
            run(keytool, "-exportcert", "-alias", "stand-in", "-keystore", keyStore.toString(),
                    "-storetype", "PKCS12", "-storepass", STORE_PASS, "-rfc", "-file", cert.toString());
            run(keytool, "-importcert", "-noprompt", "-alias", "stand-in", "-file", cert.toString(),
                    "-keystore", trustStore.toString(), "-storetype", "PKCS12", "-storepass", STORE_PASS);
        }

        static void run(String... cmd) throws Exception {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) {
                throw new IOException("keytool failed: " + out);
            }
        }
    }
}

/** A small JSON reader and writer: objects are LinkedHashMaps, arrays Lists, numbers Long or Double. */
final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    static Object parse(String text) {
        Json p = new Json(text);
        p.ws();
        Object v = p.value();
        p.ws();
        if (p.i != p.s.length()) throw new IllegalArgumentException("trailing text in JSON at " + p.i);
        return v;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    private void ws() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private Object value() {
        if (i >= s.length()) throw new IllegalArgumentException("unexpected end of JSON");
        char c = s.charAt(i);
        switch (c) {
            case '{': {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    ws();
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return m;
                }
            }
            case '[': {
                i++;
                List<Object> l = new ArrayList<>();
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    ws();
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return l;
                }
            }
            case '"':
                return string();
            case 't':
                word("true");
                return Boolean.TRUE;
            case 'f':
                word("false");
                return Boolean.FALSE;
            case 'n':
                word("null");
                return null;
            default:
                return number();
        }
    }

    private void expect(char c) {
        if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected '" + c + "' at " + i);
        i++;
    }

    private void word(String w) {
        if (!s.startsWith(w, i)) throw new IllegalArgumentException("bad JSON word at " + i);
        i += w.length();
    }

    private String string() {
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (true) {
            // Characters below U+0020 are kept as they stand inside a string, where JSON requires
            // them escaped; a string that never closes runs off the end, and Req.json turns the
            // StringIndexOutOfBoundsException that follows into a 400.
            char c = s.charAt(i++);
            if (c == '"') return sb.toString();
            if (c != '\\') { sb.append(c); continue; }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                default: sb.append(e);
            }
        }
    }

    private Object number() {
        int start = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(start, i);
        if (n.isEmpty()) throw new IllegalArgumentException("bad JSON value at " + start);
        if (n.contains(".") || n.contains("e") || n.contains("E")) return Double.parseDouble(n);
        try {
            return Long.parseLong(n);
        } catch (NumberFormatException e) {
            return Double.parseDouble(n);
        }
    }

    static String write(Object v) {
        StringBuilder sb = new StringBuilder();
        write(sb, v);
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                str(sb, e.getKey());
                sb.append(':');
                write(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Iterable) {
            sb.append('[');
            boolean first = true;
            for (Object o : (Iterable<Object>) v) {
                if (!first) sb.append(',');
                first = false;
                write(sb, o);
            }
            sb.append(']');
        } else if (v instanceof String) {
            str(sb, (String) v);
        } else if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            // A whole double below 1e15 in size is written with a .0 suffix (3.0 stays 3.0, not
            // 3); NaN and the infinities go out as NaN and Infinity, for which JSON has no form,
            // so a strict JSON reader rejects the text.
            if (d == Math.rint(d) && Math.abs(d) < 1e15) sb.append((long) d).append(".0");
            else sb.append(d);
        } else {
            sb.append(v);
        }
    }

    private static void str(StringBuilder sb, String s) {
        sb.append('"');
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    /** Deep copy of a JSON value. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> m.put(k, copy(x)));
            return (T) m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object x : (List<Object>) v) l.add(copy(x));
            return (T) l;
        }
        return v;
    }

    static long num(Object v, long def) {
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof String) {
            try { return Long.parseLong((String) v); } catch (NumberFormatException e) { return def; }
        }
        return def;
    }

    static String str(Object v) {
        return v == null ? null : String.valueOf(v);
    }
}

/** Reads and writes the protobuf wire format, with field numbers taken from the app's proto sources. */
final class Proto {
    /** Field number to the values met on the wire: Long for varint and fixed, byte[] for length-delimited. */
    static Map<Integer, List<Object>> decode(byte[] b) {
        Map<Integer, List<Object>> out = new LinkedHashMap<>();
        int[] pos = {0};
        while (pos[0] < b.length) {
            long key = varint(b, pos);
            int field = (int) (key >>> 3);
            int type = (int) (key & 7);
            Object v;
            switch (type) {
                case 0: v = varint(b, pos); break;
                case 1: {
                    long x = 0;
                    for (int k = 7; k >= 0; k--) x = (x << 8) | (b[pos[0] + k] & 0xff);
                    pos[0] += 8;
                    v = x;
                    break;
                }
                case 2: {
                    int len = (int) varint(b, pos);
                    byte[] sub = new byte[len];
                    System.arraycopy(b, pos[0], sub, 0, len);
                    pos[0] += len;
                    v = sub;
                    break;
                }
                case 5: {
                    long x = 0;
                    for (int k = 3; k >= 0; k--) x = (x << 8) | (b[pos[0] + k] & 0xff);
                    pos[0] += 4;
                    v = x;
                    break;
                }
                // Wire types 3 and 4, protobuf's group start and end, are not read, so Req.proto
                // answers a body holding a group with a 400, whereas protobuf's own parsers accept
                // groups; 6 and 7 are not wire types in protobuf either.
                default:
                    throw new IllegalArgumentException("unsupported wire type " + type);
            }
            out.computeIfAbsent(field, k -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static long varint(byte[] b, int[] pos) {
        long x = 0;
        int shift = 0;
        while (true) {
            int c = b[pos[0]++] & 0xff;
            x |= (long) (c & 0x7f) << shift;
            // There is no limit on length: protobuf rejects a varint of more than ten bytes, but
            // this loop reads on until a byte below 0x80, and past 64 bits the shift count wraps,
            // as Java takes a long shift modulo 64, so later bits land low in x; running off the
            // array throws.
            if (c < 0x80) return x;
            shift += 7;
        }
    }

    /** A decoded message, read by field names of the app's proto classes. */
    static final class Msg {
        final String type;
        final Map<Integer, List<Object>> fields;

        Msg(String type, Map<Integer, List<Object>> fields) {
            this.type = type;
            this.fields = fields;
        }

        private List<Object> all(String field) {
            if (!Schema.current.has(type, field)) {
                Schema.current.warn(type + "." + field);
                return Collections.emptyList();
            }
            List<Object> l = fields.get(Schema.current.field(type, field));
            return l == null ? Collections.emptyList() : l;
        }

        boolean has(String field) {
            return !all(field).isEmpty();
        }

        long num(String field, long def) {
            List<Object> l = all(field);
            return l.isEmpty() ? def : (Long) l.get(l.size() - 1);
        }

        /** A 32-bit field read as the unsigned value the app means (ids travel as int bits). */
        long u32(String field, long def) {
            return num(field, def) & 0xffffffffL;
        }

        double dbl(String field, double def) {
            List<Object> l = all(field);
            return l.isEmpty() ? def : Double.longBitsToDouble((Long) l.get(l.size() - 1));
        }

        String str(String field) {
            List<Object> l = all(field);
            return l.isEmpty() ? null : new String((byte[]) l.get(l.size() - 1), StandardCharsets.UTF_8);
        }

        /** The last value of a field as text, whether it travels as a number or as a string. */
        String text(String field) {
            List<Object> l = all(field);
            if (l.isEmpty()) return null;
            Object v = l.get(l.size() - 1);
            return v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : String.valueOf(v);
        }

        boolean bool(String field, boolean def) {
            return has(field) ? num(field, 0) != 0 : def;
        }

        Msg msg(String field, String type) {
            List<Object> l = all(field);
            return l.isEmpty() ? null : new Msg(type, decode((byte[]) l.get(l.size() - 1)));
        }

        List<Msg> msgs(String field, String type) {
            List<Msg> out = new ArrayList<>();
            for (Object o : all(field)) out.add(new Msg(type, decode((byte[]) o)));
            return out;
        }
    }

    /** Writes one message; fields are named as in the app's proto classes. */
    static final class Out {
        final String type;
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();

        Out(String type) {
            this.type = type;
        }

        /** Writes the field key; a field the message does not have is left out, with its value. */
        private boolean key(String field, int wire) {
            if (!Schema.current.has(type, field)) {
                Schema.current.warn(type + "." + field);
                return false;
            }
            raw(((long) Schema.current.field(type, field) << 3) | wire);
            return true;
        }

        private void raw(long v) {
            while ((v & ~0x7fL) != 0) {
                buf.write((int) ((v & 0x7f) | 0x80));
                v >>>= 7;
            }
            buf.write((int) v);
        }

        Out num(String field, long v) {
            if (key(field, 0)) raw(v);
            return this;
        }

        /** Writes an int32 field; negative values go out sign-extended as protobuf does. */
        Out i32(String field, long v) {
            return num(field, (long) (int) v);
        }

        Out bool(String field, boolean v) {
            return num(field, v ? 1 : 0);
        }

        Out enumValue(String field, String enumType, String constant) {
            return num(field, Schema.current.enumValue(type + "." + enumType, constant));
        }

        /** An enum field whose enum is declared elsewhere (its full path, e.g. FamilyManagement.Gender). */
        Out enumOf(String field, String enumPath, String constant) {
            if (constant == null) return this;
            if (constant.matches("\\d+")) return num(field, Long.parseLong(constant));
            if (!Schema.current.enums.containsKey(enumPath + "." + constant)) {
                Schema.current.warn(enumPath + "." + constant);
                return this;
            }
            return num(field, Schema.current.enumValue(enumPath, constant));
        }

        Out dbl(String field, double v) {
            if (!key(field, 1)) return this;
            long x = Double.doubleToLongBits(v);
            for (int k = 0; k < 8; k++) buf.write((int) (x >>> (8 * k)) & 0xff);
            return this;
        }

        Out str(String field, String v) {
            if (v == null) return this;
            return bytes(field, v.getBytes(StandardCharsets.UTF_8));
        }

        Out bytes(String field, byte[] v) {
            if (!key(field, 2)) return this;
            raw(v.length);
            buf.write(v, 0, v.length);
            return this;
        }

        Out msg(String field, Out v) {
            return bytes(field, v.bytes());
        }

        byte[] bytes() {
            return buf.toByteArray();
        }
    }

    /**
     * Field numbers and enum values of the app's proto messages. They are read from the generated
     * sources (constants NAME_FIELD_NUMBER and enum constants NAME(index, value)) so the stand-in
     * speaks the same wire format as the classes the app is built with.
     */
    static final class Schema {
        static Schema current = new Schema();
        final Map<String, Integer> fields = new HashMap<>();
        final Map<String, Integer> enums = new HashMap<>();

        static Schema load(Path dir) {
            Schema s = new Schema();
            if (dir != null && Files.isDirectory(dir)) {
                try (var files = Files.list(dir)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        if (f.toString().endsWith(".java")) s.read(f);
                    }
                } catch (IOException e) {
                    System.err.println("stand-in: cannot read proto sources: " + e);
                }
            } else {
                System.err.println("stand-in: no proto sources at " + dir + "; protobuf endpoints will answer 500");
            }
            current = s;
            return s;
        }

        private static final Pattern TYPE = Pattern.compile("\\b(class|enum|interface)\\s+(\\w+)");
        private static final Pattern FIELD = Pattern.compile("static final int (\\w+)_FIELD_NUMBER\\s*=\\s*(\\d+)");
        private static final Pattern CONST = Pattern.compile("^\\s*([A-Z][A-Z0-9_]*)\\((-?\\d+),\\s*(-?\\d+)\\)\\s*[,;]");

        /** Reads one generated file, tracking nested class and enum names by brace depth. */
        void read(Path file) {
            List<String> lines;
            try {
                lines = Files.readAllLines(file);
            } catch (IOException e) {
                return;
            }
            String outer = file.getFileName().toString().replace(".java", "");
            if (outer.contains(".")) return;
            List<String> names = new ArrayList<>();
            List<Integer> depths = new ArrayList<>();
            List<Boolean> isEnum = new ArrayList<>();
            int depth = 0;
            boolean inComment = false;
            for (String line : lines) {
                String code = line;
                if (inComment) {
                    int end = code.indexOf("*/");
                    if (end < 0) continue;
                    code = code.substring(end + 2);
                    inComment = false;
                }
                code = code.replaceAll("/\\*.*?\\*/", "").replaceAll("//.*", "").replaceAll("\"([^\"\\\\]|\\\\.)*\"", "\"\"");
                int open = code.indexOf("/*");
                if (open >= 0) {
                    code = code.substring(0, open);
                    inComment = true;
                }
                Matcher t = TYPE.matcher(code);
                if (t.find() && !code.contains("new ") && !code.trim().startsWith("return")) {
                    names.add(t.group(2));
                    depths.add(depth);
                    isEnum.add(t.group(1).equals("enum"));
                }
                String path = String.join(".", names);
                Matcher f = FIELD.matcher(code);
                if (f.find() && !names.isEmpty()) {
                    fields.put(path + "." + f.group(1), Integer.parseInt(f.group(2)));
                }
                if (!isEnum.isEmpty() && isEnum.get(isEnum.size() - 1)) {
                    Matcher c = CONST.matcher(code);
                    if (c.find()) enums.put(path + "." + c.group(1), Integer.parseInt(c.group(3)));
                }
                for (char ch : code.toCharArray()) {
                    if (ch == '{') depth++;
                    else if (ch == '}') {
                        depth--;
                        while (!depths.isEmpty() && depths.get(depths.size() - 1) >= depth) {
                            names.remove(names.size() - 1);
                            depths.remove(depths.size() - 1);
                            isEnum.remove(isEnum.size() - 1);
                        }
                    }
                }
            }
            if (!names.isEmpty() && !names.get(0).equals(outer)) {
                System.err.println("stand-in: unexpected layout in " + file);
            }
        }

        final Set<String> warned = Collections.synchronizedSet(new LinkedHashSet<>());

        void warn(String name) {
            if (warned.add(name)) System.err.println("stand-in: the app's proto classes have no field " + name + "; left out");
        }

        boolean has(String type, String field) {
            return fields.containsKey(type + "." + field);
        }

        int field(String type, String field) {
            Integer n = fields.get(type + "." + field);
            if (n == null) throw new IllegalStateException("stand-in: no field number for " + type + "." + field);
            return n;
        }

        int enumValue(String enumPath, String constant) {
            Integer n = enums.get(enumPath + "." + constant);
            if (n == null) throw new IllegalStateException("stand-in: no enum value for " + enumPath + "." + constant);
            return n;
        }
    }
}

/** What the stand-in keeps: JSON tables by name, saved to a file after each change when one is given. */
final class Db {
    final Path file;
    Map<String, Object> root = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    Db(Path file) throws IOException {
        this.file = file;
        if (file != null && Files.exists(file)) {
            root = (Map<String, Object>) Json.parse(Files.readString(file));
        }
    }

    void save() throws IOException {
        if (file != null) {
            Path tmp = file.resolveSibling(file.getFileName() + ".tmp");
            Files.writeString(tmp, Json.write(root));
            Files.move(tmp, file, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** A table of rows by id (as text). */
    @SuppressWarnings("unchecked")
    Map<String, Object> table(String name) {
        return (Map<String, Object>) root.computeIfAbsent(name, k -> new LinkedHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> row(String table, Object id) {
        if (id == null) return null;
        return (Map<String, Object>) table(table).get(String.valueOf(id));
    }

    Map<String, Object> put(String table, Object id, Map<String, Object> row) {
        table(table).put(String.valueOf(id), row);
        return row;
    }

    void remove(String table, Object id) {
        table(table).remove(String.valueOf(id));
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> rows(String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : table(table).values()) out.add((Map<String, Object>) o);
        return out;
    }

    List<Map<String, Object>> rows(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table)) {
            if (Objects.equals(Json.str(r.get(key)), Json.str(value))) out.add(r);
        }
        return out;
    }

    /** Next id of a kind, counting from 1 as a fresh server's sequence does. */
    long nextId(String kind) {
        Map<String, Object> seq = table("sequences");
        long next = Json.num(seq.get(kind), 0) + 1;
        seq.put(kind, next);
        return next;
    }

    /** A signed-in account (parent or kid). */
    static final class User {
        final Map<String, Object> m;

        User(Map<String, Object> m) {
            this.m = m;
        }

        long id() {
            return Json.num(m.get("connectId"), 0);
        }

        String displayName() {
            return Json.str(m.get("displayName"));
        }

        boolean isKid() {
            return Boolean.TRUE.equals(m.get("kid"));
        }
    }

    User user(Object connectId) {
        Map<String, Object> m = row("users", connectId);
        return m == null ? null : new User(m);
    }
}

/** Finds the account a request is made for, from its OAuth 1.0a token or bearer token. */
final class Auth {
    private static final Pattern OAUTH_TOKEN = Pattern.compile("oauth_token=\"([^\"]*)\"");

    static Db.User user(Db db, StandInServer.Req r) {
        String auth = r.header("Authorization");
        String token = null;
        if (auth != null) {
            // Only the token is taken from an OAuth 1.0a header: the consumer key, signature,
            // nonce and timestamp are not checked, whereas an OAuth 1.0a server verifies the
            // signature with the consumer and token secrets before it accepts the token; the same
            // token is also accepted as the oauth_token query parameter.
            if (auth.regionMatches(true, 0, "OAuth ", 0, 6)) {
                Matcher m = OAUTH_TOKEN.matcher(auth);
                if (m.find()) token = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
            } else if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
                // Bearer tokens never expire here: the issue time issueIt keeps is not compared
                // with anything, although the exchange and refresh answers report an expiry of
                // 3600, which OAuth 2.0 reads as the access token's lifetime in seconds; only a
                // refresh, which removes the old access token, ends one, and refresh tokens do not
                // expire at all.
                Map<String, Object> it = db.row("itTokens", auth.substring(7).trim());
                return it == null ? null : db.user(it.get("connectId"));
            }
        }
        if (token == null) token = r.query.get("oauth_token");
        if (token == null || token.isEmpty()) return null;
        Map<String, Object> t = db.row("tokens", token);
        return t == null ? null : db.user(t.get("connectId"));
    }

    /** Issues an OAuth 1.0a token and secret for an account. */
    static Map<String, Object> issue(StandInServer s, long connectId) {
        String token = s.token();
        String secret = s.token();
        return s.db.put("tokens", token, Json.obj("token", token, "secret", secret, "connectId", connectId,
                "issued", System.currentTimeMillis()));
    }
}

/** The endpoints. Each answers from what the app has sent before. */
final class Routes {
    static final String ID = "(\\d+)";
    static final String SEG = "([^/]+)";

    static void register(StandInServer s) {
        SignIn.register(s);
        Profiles.register(s);
        Families.register(s);
        Chores.register(s);
        Challenges.register(s);
        Connections.register(s);
        FamilyAdmin.register(s);
        Devices.register(s);
        Wellness.register(s);
        Leaderboards.register(s);
        Game.register(s);
        Activities.register(s);
        Misc.register(s);
        Documents.register(s);
    }

    // Helpers shared by the endpoint groups.

    static StandInServer.HttpError err(int code, String msg) {
        return new StandInServer.HttpError(code, msg);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    static String today() {
        return LocalDate.now(ZoneOffset.UTC).toString();
    }

    static String isoNow() {
        return DateTimeFormatter.ISO_INSTANT.format(Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS));
    }
}

/** SSO web page, ticket exchange, OAuth token exchange and refresh (stand-in: any name and password are accepted). */
final class SignIn {
    static void register(StandInServer s) {
        // SSO page: a plain form for any name and password.
        for (String page : new String[]{"embed", "signin", "createNewAccount"}) {
            s.open("GET", "/sso/" + page, r -> {
                String ticket = r.query.get("ticket");
                if (ticket != null) {
                    return StandInServer.Raw.text(200, "text/html;charset=UTF-8",
                            "<html><body><p>Signed in.</p></body></html>");
                }
                return StandInServer.Raw.text(200, "text/html;charset=UTF-8", page(page.equals("createNewAccount")));
            });
            s.open("POST", "/sso/" + page, r -> signIn(s, r));
        }
        // Ticket to OAuth 1.0a token and secret (form-encoded, as the sign-in code parses it).
        Handler preauth = r -> {
            Map<String, String> q = new LinkedHashMap<>(r.query);
            q.putAll(r.form());
            String ticket = q.get("ticket");
            Map<String, Object> t = s.db.row("tickets", ticket);
            if (t == null) throw Routes.err(401, "unknown or used ticket");
            s.db.remove("tickets", ticket);
            Map<String, Object> tok = Auth.issue(s, Json.num(t.get("connectId"), 0));
            return StandInServer.Raw.text(200, "text/plain;charset=UTF-8",
                    "oauth_token=" + StandInServer.enc((String) tok.get("token"))
                            + "&oauth_token_secret=" + StandInServer.enc((String) tok.get("secret")));
        };
        s.open("GET", "/oauth-service/oauth/preauthorized", preauth::handle);
        s.open("POST", "/oauth-service/oauth/preauthorized", preauth::handle);

        // OAuth 1.0a token of the signed-in account to an IT bearer token.
        s.open("POST", "/oauthTokenExchangeService/connectToIT", r -> {
            Map<String, Object> body = r.obj();
            Map<String, Object> t = s.db.row("tokens", body.get("connectAccessToken"));
            if (t == null) throw Routes.err(401, "unknown connect token");
            Map<String, Object> it = issueIt(s, Json.num(t.get("connectId"), 0));
            return Json.obj("accessToken", it.get("accessToken"), "tokenType", "Bearer", "scope", "",
                    "refreshToken", it.get("refreshToken"), "expiresIn", 3600, "refreshTokenExpiresIn", 7776000,
                    "customerId", String.valueOf(t.get("connectId")));
        });
        s.open("POST", "/api/oauth/token", r -> {
            Map<String, String> f = r.form();
            if (!"refresh_token".equals(f.get("grant_type"))) throw Routes.err(400, "unsupported grant_type");
            Map<String, Object> old = null;
            for (Map<String, Object> it : s.db.rows("itTokens")) {
                if (Objects.equals(it.get("refreshToken"), f.get("refresh_token"))) old = it;
            }
            if (old == null) throw Routes.err(401, "unknown refresh token");
            s.db.remove("itTokens", old.get("accessToken"));
            Map<String, Object> it = issueIt(s, Json.num(old.get("connectId"), 0));
            return Json.obj("access_token", it.get("accessToken"), "token_type", "Bearer", "scope", "",
                    "refresh_token", it.get("refreshToken"), "expires_in", 3600, "refresh_token_expires_in", 7776000,
                    "customerId", String.valueOf(old.get("connectId")));
        });

        // Tokens a kid's band uses: one device consumer token and the kid's user token.
        s.on("GET", "/oauth-service/oauth/tokens/device/" + Routes.SEG, r -> {
            String appKey = r.p(1);
            Map<String, Object> dev = null;
            for (Map<String, Object> d : s.db.rows("devices")) {
                if (appKey.equals(d.get("applicationKey"))) dev = d;
            }
            if (dev == null) throw Routes.err(404, "no device with this application key");
            Db.User kid = s.db.user(dev.get("connectId"));
            Map<String, Object> userTok = null;
            for (Map<String, Object> t : s.db.rows("tokens", "connectId", kid.id())) userTok = t;
            if (userTok == null) userTok = Auth.issue(s, kid.id());
            Map<String, Object> consumer = (Map<String, Object>) dev.computeIfAbsent("consumerToken",
                    k -> Json.obj("token", s.token(), "secret", s.token()));
            List<Object> out = new ArrayList<>();
            out.add(Json.obj("deviceConsumerTokenDto", Json.obj("token", consumer.get("token"), "secret", consumer.get("secret")),
                    "userTokenDto", Json.obj("token", userTok.get("token"), "secret", userTok.get("secret")),
                    "deviceConsumerType", "DEVICE"));
            return out;
        });
    }

    interface Handler extends StandInServer.Handler {
    }

    static Map<String, Object> issueIt(StandInServer s, long connectId) {
        String access = s.token();
        return s.db.put("itTokens", access, Json.obj("accessToken", access, "refreshToken", s.token(),
                "connectId", connectId, "issued", System.currentTimeMillis()));
    }

    static String page(boolean create) {
        return "<html><head><title>Sign in (stand-in)</title></head><body>"
                + "<p>Stand-in sign-in: any name and password are accepted.</p>"
                + "<form method=\"post\">"
                + "<label>Email or user name <input name=\"username\" autocomplete=\"off\"></label><br>"
                + "<label>Password <input name=\"password\" type=\"password\"></label><br>"
                + "<button type=\"submit\">" + (create ? "Create account" : "Sign in") + "</button>"
                + "</form></body></html>";
    }

    /** Any name and password sign in; a name not seen before makes a new empty account. */
    static Object signIn(StandInServer s, StandInServer.Req r) {
        Map<String, String> f = r.form();
        String name = f.getOrDefault("username", "").trim();
        if (name.isEmpty() || f.getOrDefault("password", "").isEmpty()) {
            return StandInServer.Raw.text(400, "text/html;charset=UTF-8", page(false));
        }
        Db.User user = Profiles.findByUserName(s.db, name);
        if (user == null) user = Profiles.createAccount(s, name, false);
        String ticket = "ST-" + s.db.nextId("ticket") + "-" + s.token().substring(0, 16);
        s.db.put("tickets", ticket, Json.obj("ticket", ticket, "connectId", user.id()));
        String scheme = r.ex instanceof com.sun.net.httpserver.HttpsExchange ? "https" : "http";
        String location = scheme + "://" + r.ex.getRequestHeaders().getFirst("Host") + r.path + "?ticket=" + ticket;
        return StandInServer.Raw.text(302, "text/html;charset=UTF-8",
                "<html><body><a href=\"" + location + "\">continue</a></body></html>").header("Location", location);
    }
}

/** Accounts and their profiles (userprofile-service). */
final class Profiles {
    /** The account that signs in under a name; kid accounts (named after the kid) never sign in on the page. */
    static Db.User findByUserName(Db db, String name) {
        for (Map<String, Object> u : db.rows("users")) {
            if (!Boolean.TRUE.equals(u.get("kid")) && name.equalsIgnoreCase(Json.str(u.get("userName")))) return new Db.User(u);
        }
        return null;
    }

    static Db.User findByDisplayName(Db db, String name) {
        for (Map<String, Object> u : db.rows("users")) {
            if (name.equalsIgnoreCase(Json.str(u.get("displayName")))) return new Db.User(u);
        }
        return null;
    }

    /** A new account with a unique display name made from its user name. */
    static Db.User createAccount(StandInServer s, String userName, boolean kid) {
        long id = s.db.nextId("connect");
        String base = userName.replaceFirst("@.*", "").replaceAll("[^A-Za-z0-9._-]", "");
        if (base.isEmpty()) base = "user";
        String display = base;
        for (int n = 2; findByDisplayName(s.db, display) != null; n++) display = base + n;
        Map<String, Object> u = Json.obj("connectId", id, "profileId", id, "userName", userName,
                "displayName", display, "fullName", kid ? userName : "", "email", userName.contains("@") ? userName : null,
                "nameApproved", kid, "kid", kid, "userRoles", new ArrayList<>(List.of(kid ? "ROLE_KID" : "ROLE_CONNECTUSER")),
                "created", Routes.isoNow());
        s.db.put("users", id, u);
        return new Db.User(u);
    }

    static Map<String, Object> profile(Db.User u) {
        Map<String, Object> m = u.m;
        Map<String, Object> p = Json.obj(
                "id", String.valueOf(u.id()),
                "profileId", String.valueOf(u.id()),
                "displayName", m.get("displayName"),
                "fullName", m.get("fullName"),
                "userName", m.get("userName"),
                "userProfileFullName", m.get("fullName"),
                "nameApproved", Boolean.TRUE.equals(m.get("nameApproved")),
                "userRoles", m.get("userRoles"),
                "location", m.get("location"),
                "bio", m.get("bio"),
                "profileImageUrlLarge", m.get("profileImageUrlLarge"),
                "profileImageUrlMedium", m.get("profileImageUrlMedium"),
                "profileImageUrlSmall", m.get("profileImageUrlSmall"));
        Map<String, Object> extra = Routes.map(m.get("profileSettings"));
        extra.forEach(p::putIfAbsent);
        return p;
    }

    static final Set<String> OWN_FIELDS = Set.of("id", "profileId", "displayName", "userName", "userRoles", "nameApproved",
            "fullName", "userProfileFullName", "location", "bio");

    static void register(StandInServer s) {
        s.on("GET", "/userprofile-service/socialProfile", r -> profile(r.user));
        s.on("PUT", "/userprofile-service/socialProfile/" + Routes.SEG, r -> {
            Map<String, Object> body = r.obj();
            String wanted = Json.str(body.get("displayName"));
            if (wanted == null || wanted.isEmpty()) wanted = r.p(1);
            Db.User other = findByDisplayName(s.db, wanted);
            if (other != null && other.id() != r.user.id()) throw Routes.err(409, "display name taken");
            Map<String, Object> m = r.user.m;
            m.put("displayName", wanted);
            if (body.containsKey("fullName")) m.put("fullName", body.get("fullName"));
            else if (body.containsKey("userProfileFullName")) m.put("fullName", body.get("userProfileFullName"));
            if (body.containsKey("nameApproved")) m.put("nameApproved", Boolean.TRUE.equals(body.get("nameApproved")));
            if (body.containsKey("location")) m.put("location", body.get("location"));
            if (body.containsKey("bio")) m.put("bio", body.get("bio"));
            Map<String, Object> settings = Routes.map(m.computeIfAbsent("profileSettings", k -> new LinkedHashMap<>()));
            body.forEach((k, v) -> {
                if (!OWN_FIELDS.contains(k) && !k.startsWith("profileImageUrl")) settings.put(k, v);
            });
            return profile(r.user);
        });
        s.on("GET", "/userprofile-service/userprofile/userProfileBase", r -> Json.obj(
                "userProfileId", r.user.id(), "emailAddress", r.user.m.get("email"),
                "displayName", r.user.displayName(), "timeZone", r.user.m.get("timezone")));
        s.on("PUT", "/userprofile-service/userprofile/timezone/?", r -> {
            // The app sends the zone id as the whole body, quoted as a JSON string or bare.
            String text = r.text().trim();
            Object tz = text.startsWith("\"") || text.startsWith("{") ? r.json() : text;
            String zone = tz instanceof Map ? Json.str(Routes.map(tz).get("timeZone")) : Json.str(tz);
            try {
                java.time.ZoneId.of(zone);
            } catch (Exception e) {
                throw Routes.err(400, "unknown time zone " + zone);
            }
            r.user.m.put("timezone", zone);
            return null;
        });
        // The account's country: the one the data holds for its sign-in name (countries/{userName}); none, null.
        s.on("GET", "/userprofile-service/userprofile/location", r -> {
            Object country = Routes.map(s.db.row("countries", r.user.m.get("userName"))).get("countryCode");
            return Json.obj("countryCode", country, "countryCodeVerified", country != null, "userProfileId", r.user.id());
        });
        s.on("PUT", "/userprofile-service/userprofile/mobile/last-login-date", r -> {
            r.user.m.put("lastLoginDate", Routes.isoNow());
            return null;
        });
    }
}

/** Families, guardians, kids and their devices (the family API, JSON and protobuf). */
final class Families {
    /** The guardian row of a parent account, or null when it belongs to no family. */
    static Map<String, Object> guardianOf(Db db, Db.User u) {
        for (Map<String, Object> g : db.rows("guardians", "connectId", u.id())) return g;
        return null;
    }

    /** The kid row of a kid account. */
    static Map<String, Object> kidOf(Db db, Db.User u) {
        for (Map<String, Object> k : db.rows("kids", "connectId", u.id())) return k;
        return null;
    }

    /** The family of the account (guardian or kid), or null. */
    static Map<String, Object> familyOf(Db db, Db.User u) {
        Map<String, Object> g = guardianOf(db, u);
        if (g == null) g = kidOf(db, u);
        return g == null ? null : db.row("families", g.get("familyId"));
    }

    /** The family, or a 401 as the server gives to callers outside any family. */
    static Map<String, Object> requireFamily(Db db, Db.User u) {
        Map<String, Object> f = familyOf(db, u);
        if (f == null) throw Routes.err(401, "not a member of a family");
        return f;
    }

    static long familyId(Map<String, Object> f) {
        return Json.num(f.get("familyId"), 0);
    }

    /** A kid of the caller's family, or 401 when the kid is not in it. */
    static Map<String, Object> requireKid(Db db, Db.User u, long kidId) {
        Map<String, Object> f = requireFamily(db, u);
        Map<String, Object> k = db.row("kids", kidId);
        if (k == null || Json.num(k.get("familyId"), -1) != familyId(f)) throw Routes.err(401, "kid not in family");
        return k;
    }

    static Map<String, Object> account(Db db, Object connectId, boolean withToken) {
        Db.User u = db.user(connectId);
        String token = "";
        String secret = "";
        if (withToken) {
            for (Map<String, Object> t : db.rows("tokens", "connectId", connectId)) {
                token = (String) t.get("token");
                secret = (String) t.get("secret");
            }
        }
        return Json.obj("connectId", u == null ? 0 : u.id(), "displayName", u == null ? null : u.displayName(),
                "userName", u == null ? null : u.m.get("userName"), "oauthToken", token, "oauthSecret", secret);
    }

    static Map<String, Object> guardianJson(Db db, Map<String, Object> g) {
        Db.User u = db.user(g.get("connectId"));
        return Json.obj("guardianId", g.get("guardianId"), "familyId", g.get("familyId"), "externalId", null,
                "name", g.get("name"), "passcode", g.get("passcode"), "email", g.get("email") == null ? "" : g.get("email"),
                "role", g.get("role"), "connectFirstName", null, "connectLastName", u == null ? null : u.m.get("fullName"),
                "smallProfileImage", null, "medProfileImage", null, "largeProfileImage", null,
                "account", account(db, g.get("connectId"), false));
    }

    static Map<String, Object> kidJson(Db db, Map<String, Object> k) {
        return Json.obj("id", k.get("id"), "familyId", k.get("familyId"), "externalId", null, "name", k.get("name"),
                "totalPoints", Json.num(k.get("totalPoints"), 0), "currentWorld", k.get("currentWorld"),
                "currentWatchBackground", k.get("currentWatchBackground"), "currentDeviceIcon", k.get("currentDeviceIcon"),
                "stepsRecord", stepsRecord(db, k), "cymeVio", k.get("profile"),
                "avatar", Json.obj("avatarType", k.getOrDefault("avatarType", "AVATAR"), "avatarId", Json.num(k.get("avatarId"), 0),
                        "imageVersion", k.get("imageVersion")),
                "account", account(db, k.get("connectId"), true));
    }

    /** The kid's best day of steps among the stored days, or null before any steps arrived. */
    static Object stepsRecord(Db db, Map<String, Object> k) {
        Long best = null;
        for (Map<String, Object> d : db.rows("daily", "connectId", k.get("connectId"))) {
            if (d.get("steps") != null) best = Math.max(best == null ? 0 : best, Json.num(d.get("steps"), 0));
        }
        return best;
    }

    static Map<String, Object> familyJson(Db db, Map<String, Object> f) {
        List<Object> guardians = new ArrayList<>();
        for (Map<String, Object> g : db.rows("guardians", "familyId", f.get("familyId"))) guardians.add(guardianJson(db, g));
        List<Object> kids = new ArrayList<>();
        for (Map<String, Object> k : db.rows("kids", "familyId", f.get("familyId"))) kids.add(kidJson(db, k));
        List<Object> invites = new ArrayList<>();
        for (Map<String, Object> i : db.rows("invites", "familyId", f.get("familyId"))) {
            invites.add(Json.obj("inviteId", i.get("inviteId"), "familyId", i.get("familyId"), "familyName", f.get("name"),
                    "name", i.get("name"), "email", i.get("email"), "locale", i.get("locale")));
        }
        return Json.obj("familyId", f.get("familyId"), "name", f.get("name"), "location", f.get("location"),
                "externalId", null, "guardians", guardians, "pendingInvites", invites, "kids", kids);
    }

    static Map<String, Object> profileOf(Map<String, Object> body) {
        Map<String, Object> p = Routes.map(body.get("profile"));
        if (p.isEmpty()) p = Routes.map(body.get("cymeVio"));
        return Json.obj("gender", p.get("gender"), "age", p.get("age"), "profileColor", Json.num(p.get("profileColor"), 0),
                "wakeTime", Json.num(p.get("wakeTime"), 0), "sleepTime", Json.num(p.get("sleepTime"), 0));
    }

    /** Creates a family with the caller as its admin guardian. */
    static Map<String, Object> createFamily(StandInServer s, Db.User u, String name, String location,
                                            String consentVersion, String consentLocale) {
        if (familyOf(s.db, u) != null) throw Routes.err(409, "already a family member");
        if (name == null || name.trim().isEmpty()) throw Routes.err(400, "family name missing");
        long fid = s.db.nextId("family");
        Map<String, Object> f = s.db.put("families", fid, Json.obj("familyId", fid, "name", name, "location", location,
                "created", Routes.isoNow(), "consentContentVersion", consentVersion, "consentContentLocale", consentLocale));
        long gid = s.db.nextId("guardian");
        String gname = Json.str(u.m.get("fullName"));
        if (gname == null || gname.isEmpty()) gname = u.displayName();
        s.db.put("guardians", gid, Json.obj("guardianId", gid, "familyId", fid, "connectId", u.id(), "name", gname,
                "email", u.m.get("email"), "role", "ADMIN", "passcode", null));
        return f;
    }

    static void deleteFamily(Db db, Map<String, Object> f) {
        Object fid = f.get("familyId");
        for (Map<String, Object> k : db.rows("kids", "familyId", fid)) removeKid(db, k);
        for (Map<String, Object> g : db.rows("guardians", "familyId", fid)) db.remove("guardians", g.get("guardianId"));
        for (Map<String, Object> i : db.rows("invites", "familyId", fid)) db.remove("invites", i.get("inviteId"));
        db.remove("families", fid);
    }

    static void removeKid(Db db, Map<String, Object> k) {
        for (Map<String, Object> d : db.rows("devices", "kidId", k.get("id"))) db.remove("devices", d.get("deviceId"));
        for (Map<String, Object> t : db.rows("tokens", "connectId", k.get("connectId"))) db.remove("tokens", t.get("token"));
        db.remove("users", k.get("connectId"));
        db.remove("kids", k.get("id"));
    }

    static void register(StandInServer s) {
        Db db = s.db;
        s.on("GET", "/v2/family/info", r -> {
            Map<String, Object> f = familyOf(db, r.user);
            Map<String, Object> g = guardianOf(db, r.user);
            return Json.obj("family", f == null ? null : familyJson(db, f), "guardianId", g == null ? null : g.get("guardianId"));
        });
        s.on("POST", "/v2/family/create", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> f = createFamily(s, r.user, Json.str(b.get("familyName")), Json.str(b.get("location")),
                    Json.str(b.get("consentContentVersion")), Json.str(b.get("consentContentLocale")));
            return Json.obj("guardianId", guardianOf(db, r.user).get("guardianId"), "family", familyJson(db, f));
        });
        s.on("POST", "/v2/family/delete", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> f = requireFamily(db, r.user);
            if (Json.num(b.get("familyId"), familyId(f)) != familyId(f)) throw Routes.err(401, "not this family");
            if (!"ADMIN".equals(guardianOf(db, r.user).get("role"))) throw Routes.err(403, "only the admin deletes the family");
            deleteFamily(db, f);
            return null;
        });
        s.on("POST", "/v2/family/kid", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> f = requireFamily(db, r.user);
            if (guardianOf(db, r.user) == null) throw Routes.err(403, "only guardians add kids");
            if (b.containsKey("familyId") && Json.num(b.get("familyId"), -1) != familyId(f)) throw Routes.err(401, "not this family");
            String name = Json.str(b.get("name"));
            if (name == null || name.trim().isEmpty()) throw Routes.err(400, "kid name missing");
            Db.User kidUser = Profiles.createAccount(s, name, true);
            // A kid's id is its account's connect id: the app fills the game server's {kidConnectId} with either
            // (PlayerManager with Kid.id, the world list with account.id) and finds kids by connect id with Kid.id.
            long kidId = kidUser.id();
            Auth.issue(s, kidUser.id());
            Map<String, Object> k = db.put("kids", kidId, Json.obj("id", kidId, "familyId", familyId(f), "connectId", kidUser.id(),
                    "name", name, "totalPoints", 0, "currentWorld", null, "currentWatchBackground", null,
                    "currentDeviceIcon", null, "stepsRecord", null, "avatarType", "AVATAR",
                    "avatarId", Json.num(b.get("avatarId"), 0), "imageVersion", null, "profile", profileOf(b)));
            return Json.obj("kid", kidJson(db, k));
        });
        s.on("PUT", "/v2/family/kid", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> k = requireKid(db, r.user, Json.num(b.get("id"), -1));
            if (b.get("name") != null) k.put("name", b.get("name"));
            k.put("currentWatchBackground", b.get("currentWatchBackground"));
            k.put("currentDeviceIcon", b.get("currentDeviceIcon"));
            if (b.containsKey("avatarId")) k.put("avatarId", Json.num(b.get("avatarId"), 0));
            if (b.containsKey("profile")) k.put("profile", profileOf(b));
            return null;
        });

        // Band registration, signed with the kid's token; the band's GarminDevice.xml names it.
        s.on("POST", "/v2/family/kid/device/register", r -> {
            Map<String, Object> kid = kidOf(db, r.user);
            if (kid == null) throw Routes.err(401, "registration needs the kid's token");
            Map<String, Object> b = r.obj();
            long deviceId = Json.num(b.get("deviceId"), 0);
            String xml = "";
            Object gx = b.get("garminDeviceXml");
            if (gx instanceof String) {
                try {
                    xml = new String(java.util.Base64.getDecoder().decode((String) gx), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    xml = (String) gx;
                }
            }
            for (Map<String, Object> d : db.rows("devices", "kidId", kid.get("id"))) d.put("activeInd", 0);
            Map<String, Object> d = Json.obj("deviceId", deviceId, "kidId", kid.get("id"), "familyId", kid.get("familyId"),
                    "connectId", r.user.id(), "partNumber", xmlTag(xml, "PartNumber"),
                    "displayName", xmlTag(xml, "Description"), "productSku", xmlTag(xml, "PartNumber"),
                    "serialNumber", String.valueOf(deviceId), "firmwareVersion", xmlTag(xml, "SoftwareVersion"),
                    "applicationKey", s.token().substring(0, 32), "activeInd", 1, "registered", Routes.isoNow(),
                    "deviceXml", xml);
            db.put("devices", deviceId, d);
            kid.put("registeredDeviceId", deviceId);
            Devices.queueUpdate(db, r.host, xml);
            return Json.obj("device", deviceJson(d));
        });

        // Family devices (protobuf).
        s.on("POST", "/family/kid/devices", r -> {
            Proto.Msg req = r.proto("FamilyManagement.DeviceInfoRequest");
            Proto.Out out = new Proto.Out("FamilyManagement.DeviceInfoResponse");
            Map<String, Object> f = familyOf(db, r.user);
            if (f == null || (req.has("FAMILY_ID") && req.u32("FAMILY_ID", 0) != familyId(f))) {
                out.enumValue("STATUS_CODE", "StatusCode", "NOT_MEMBER_OF_FAMILY");
                return StandInServer.Raw.proto(out);
            }
            out.enumValue("STATUS_CODE", "StatusCode", "OK");
            for (Map<String, Object> k : db.rows("kids", "familyId", f.get("familyId"))) {
                Proto.Out info = new Proto.Out("FamilyManagement.KidDeviceInfo");
                info.i32("KID_ID", Json.num(k.get("id"), 0));
                for (Map<String, Object> d : db.rows("devices", "kidId", k.get("id"))) {
                    Proto.Out dev = new Proto.Out("FamilyManagement.Device");
                    dev.num("DEVICE_ID", Json.num(d.get("deviceId"), 0));
                    dev.str("PART_NUMBER", Json.str(d.get("partNumber")));
                    dev.str("CURRENT_FIRMWARE_VERSION", Json.str(d.get("firmwareVersion")));
                    dev.str("DISPLAY_NAME", Json.str(d.get("displayName")));
                    dev.str("PRODUCT_SKU", Json.str(d.get("productSku")));
                    dev.str("SERIAL_NUMBER", Json.str(d.get("serialNumber")));
                    dev.str("APPLICATION_KEY", Json.str(d.get("applicationKey")));
                    dev.num("ACTIVE_IND", Json.num(d.get("activeInd"), 0));
                    info.msg("DEVICES", dev);
                }
                out.msg("KID_DEVICE_INFO", info);
            }
            return StandInServer.Raw.proto(out);
        });

        // Activity summaries of the family's kids (protobuf), from the daily data the sync upload
        // and the wellness endpoints put in.
        s.on("POST", "/activity/summary", r -> {
            Proto.Out out = new Proto.Out("FamilyActivity.KidsActivitySummaryResponse");
            Map<String, Object> f = familyOf(db, r.user);
            if (f == null) {
                out.enumValue("STATUS_CODE", "StatusCode", "NOT_MEMBER_OF_FAMILY");
                return StandInServer.Raw.proto(out);
            }
            for (Map<String, Object> k : db.rows("kids", "familyId", f.get("familyId"))) {
                Map<String, Object> day = Daily.day(db, Json.num(k.get("connectId"), 0), Routes.today());
                if (day != null) out.msg("KID_ACTIVITY_DATA", Daily.summary(db, k, day));
            }
            out.enumValue("STATUS_CODE", "StatusCode", "OK");
            return StandInServer.Raw.proto(out);
        });
        s.on("POST", "/activity/summary/kid", r -> {
            Proto.Msg req = r.proto("FamilyActivity.KidDailyActivitySummaryRequest");
            Proto.Out out = new Proto.Out("FamilyActivity.KidDailyActivitySummaryResponse");
            Map<String, Object> f = familyOf(db, r.user);
            if (f == null) {
                out.enumValue("STATUS_CODE", "StatusCode", "NOT_MEMBER_OF_FAMILY");
                return StandInServer.Raw.proto(out);
            }
            Map<String, Object> k = db.row("kids", req.u32("KID_ID", 0));
            if (k == null || Json.num(k.get("familyId"), -1) != familyId(f)) {
                out.enumValue("STATUS_CODE", "StatusCode", "KID_ID_NOT_VALID");
                return StandInServer.Raw.proto(out);
            }
            String date = req.str("DAY") == null ? Routes.today() : req.str("DAY");
            Map<String, Object> day = Daily.day(db, Json.num(k.get("connectId"), 0), date);
            out.enumValue("STATUS_CODE", "StatusCode", "OK");
            if (day != null) out.msg("KID_ACTIVITY_DATA", Daily.summary(db, k, day));
            return StandInServer.Raw.proto(out);
        });
    }

    static Map<String, Object> deviceJson(Map<String, Object> d) {
        return Json.obj("partNumber", d.get("partNumber") == null ? "" : d.get("partNumber"),
                "displayName", d.get("displayName") == null ? "" : d.get("displayName"),
                "productSku", d.get("productSku"), "deviceId", d.get("deviceId"),
                "serialNumber", d.get("serialNumber") == null ? "" : d.get("serialNumber"),
                "firmwareVersion", d.get("firmwareVersion"), "applicationKey", d.get("applicationKey"));
    }

    static String xmlTag(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }
}

/** Daily steps, sleep and activity of an account, as put in by uploads and wellness endpoints. */
final class Daily {
    /** The stored day of an account, or null when nothing was put in for it. */
    static Map<String, Object> day(Db db, long connectId, String date) {
        return db.row("daily", connectId + "/" + date);
    }

    static Map<String, Object> dayForWrite(Db db, long connectId, String date) {
        Map<String, Object> d = day(db, connectId, date);
        if (d == null) d = db.put("daily", connectId + "/" + date, Json.obj("connectId", connectId, "date", date));
        return d;
    }

    static Proto.Out summary(Db db, Map<String, Object> kid, Map<String, Object> day) {
        Proto.Out o = new Proto.Out("FamilyActivity.KidActivitySummaryData");
        o.num("KID_ID", Json.num(kid.get("id"), 0));
        o.num("WALKING_MINUTES", Json.num(day.get("walkingMinutes"), 0));
        o.num("RUNNING_MINUTES", Json.num(day.get("runningMinutes"), 0));
        o.num("SLEEP_MINUTES", Json.num(day.get("sleepMinutes"), 0));
        o.num("STEPS", Json.num(day.get("steps"), 0));
        long record = 0;
        for (Map<String, Object> d : db.rows("daily", "connectId", kid.get("connectId"))) {
            record = Math.max(record, Json.num(d.get("steps"), 0));
        }
        o.num("STEPS_RECORD", record);
        if (day.get("lastSync") != null) o.dbl("LAST_SYNC_DATE", Json.num(day.get("lastSync"), 0) / 1000.0);
        return o;
    }
}

/**
 * Settings-like resources kept per account and path: what a PUT or POST stored is what a later GET
 * of the same path returns; a GET of something never stored is a 404, or, for a stride length, a 204
 * with no body (none set).
 */
final class Documents {
    static String key(StandInServer.Req r, String path) {
        return (r.user == null ? 0 : r.user.id()) + " " + path;
    }

    static StandInServer.Handler get(StandInServer s, boolean noneIsEmpty) {
        return r -> {
            Map<String, Object> d = s.db.row("documents", key(r, r.path));
            if (d == null && noneIsEmpty) return null;
            if (d == null) throw Routes.err(404, "nothing stored at " + r.path);
            return d.get("value");
        };
    }

    static StandInServer.Handler put(StandInServer s, boolean echo) {
        return r -> {
            Object v = r.json();
            s.db.put("documents", key(r, r.path), Json.obj("path", r.path, "value", v, "updated", Routes.isoNow()));
            return echo ? v : null;
        };
    }

    static StandInServer.Handler delete(StandInServer s) {
        return r -> {
            s.db.remove("documents", key(r, r.path));
            return null;
        };
    }

    static void register(StandInServer s) {
        String[] paths = {
            "/notification-service/preference/userPreference",
            "/userprofile-service/userprofile/step-length/[^/]+",
        };
        for (String p : paths) {
            s.on("GET", p, get(s, p.contains("/step-length/")));
            s.on("PUT", p, put(s, false));
            s.on("POST", p, put(s, false));
            s.on("DELETE", p, delete(s));
        }
    }
}

/**
 * Chore, reward and coin sync (protobuf). Each record the app uploads is kept as sent, by its
 * uuid, with the time the stand-in received it; a download returns the records received since the
 * asked time.
 */
final class Chores {
    static final String[][] KINDS = {
        {"FAMILY_CHORES", "FamilyChore"},
        {"CHORE_SERIES", "KidChoreSeries"},
        {"CHORE_OCCURRENCES", "KidChoreOccurrence"},
        {"FAMILY_REWARDS", "FamilyReward"},
        {"KID_REWARDS", "KidReward"},
        {"KID_REWARD_OCCURRENCES", "KidRewardOccurrence"},
        {"TRANSACTIONS", "Transaction"},
    };

    /**
     * The key of a record: its uuid, or for the kinds without one the fields that name it (a kid's
     * series of a chore from its start day, a kid's occurrence of a chore on a day, a kid's reward).
     */
    static String key(Proto.Msg rec) {
        String type = rec.type;
        if (Proto.Schema.current.has(type, "UUID")) return rec.str("UUID");
        StringBuilder k = new StringBuilder();
        for (String f : new String[]{"KID_ID", "FAMILY_CHORE_ID", "FAMILY_REWARD_ID", "START_DAY", "DAY"}) {
            if (!Proto.Schema.current.has(type, f) || !rec.has(f)) continue;
            k.append(f).append('=').append(rec.text(f)).append(';');
        }
        return k.length() == 0 ? null : k.toString();
    }

    /** The fields that name a kid's reward, from an approval's entry (kidId, familyRewardId). */
    static Proto.Out kidReward(Map<String, Object> entry) {
        return new Proto.Out("FamilyChores.KidReward").i32("KID_ID", Json.num(entry.get("kidId"), 0))
                .str("FAMILY_REWARD_ID", Json.str(entry.get("familyRewardId")));
    }

    /**
     * Applies a change (a record of the kind holding the fields that name it and those it sets) to the family's record
     * it names: the change is appended to the record as kept, where protobuf's last value wins, and the record counts
     * as received now. A record not held is made from the change when {@code create} is set, else nothing changes.
     */
    static void apply(Db db, long familyId, String kind, Proto.Out change, boolean create) {
        byte[] bytes = change.bytes();
        String uuid = key(new Proto.Msg(change.type, Proto.decode(bytes)));
        Map<String, Object> rec = db.row("choreRecords", familyId + "/" + kind + "/" + uuid);
        if (rec == null && !create) return;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        if (rec == null) {
            rec = db.put("choreRecords", familyId + "/" + kind + "/" + uuid, Json.obj("familyId", familyId, "kind", kind, "uuid", uuid));
        } else {
            data.writeBytes(java.util.Base64.getDecoder().decode((String) rec.get("data")));
        }
        data.writeBytes(bytes);
        rec.put("data", java.util.Base64.getEncoder().encodeToString(data.toByteArray()));
        rec.put("received", System.currentTimeMillis());
    }

    static void register(StandInServer s) {
        Db db = s.db;
        s.on("POST", "/chore/sync/upload", r -> {
            Proto.Msg req = r.proto("FamilyChores.ChoreSyncUploadRequest");
            Proto.Out out = new Proto.Out("FamilyChores.ChoreSyncUploadResponse");
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (f == null || req.u32("FAMILY_ID", Families.familyId(f)) != Families.familyId(f)) {
                return StandInServer.Raw.proto(out.enumValue("STATUS_CODE", "StatusCode", "NOT_MEMBER_OF_FAMILY"));
            }
            long now = System.currentTimeMillis();
            Proto.Msg updates = req.msg("UPDATES", "FamilyChores.ChoreUpdates");
            if (updates != null) {
                for (String[] kind : KINDS) {
                    String type = "FamilyChores." + kind[1];
                    for (Object raw : updates.fields.getOrDefault(Proto.Schema.current.field(updates.type, kind[0]), List.of())) {
                        byte[] bytes = (byte[]) raw;
                        Proto.Msg rec = new Proto.Msg(type, Proto.decode(bytes));
                        String uuid = key(rec);
                        if (uuid == null) throw Routes.err(400, kind[1] + " without uuid or key fields");
                        String key = Families.familyId(f) + "/" + kind[0] + "/" + uuid;
                        db.put("choreRecords", key, Json.obj("familyId", Families.familyId(f), "kind", kind[0], "uuid", uuid,
                                "data", java.util.Base64.getEncoder().encodeToString(bytes), "received", now,
                                "uploadedBy", r.user.id(), "clientTime", req.num("TIME", 0),
                                "timezoneOffset", req.num("TIMEZONE_OFFSET", 0)));
                    }
                }
            }
            return StandInServer.Raw.proto(out.enumValue("STATUS_CODE", "StatusCode", "OK"));
        });
        s.on("POST", "/chore/sync/download", r -> {
            Proto.Msg req = r.proto("FamilyChores.ChoreSyncDownloadRequest");
            Proto.Out out = new Proto.Out("FamilyChores.ChoreSyncDownloadResponse");
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (f == null || req.u32("FAMILY_ID", Families.familyId(f)) != Families.familyId(f)) {
                return StandInServer.Raw.proto(out.enumValue("STATUS_CODE", "StatusCode", "NOT_MEMBER_OF_FAMILY"));
            }
            long since = req.num("UPDATED_SINCE", 0);
            Proto.Out updates = new Proto.Out("FamilyChores.ChoreUpdates");
            for (Map<String, Object> rec : db.rows("choreRecords", "familyId", Families.familyId(f))) {
                if (Json.num(rec.get("received"), 0) >= since) {
                    updates.bytes((String) rec.get("kind"), java.util.Base64.getDecoder().decode((String) rec.get("data")));
                }
            }
            out.enumValue("STATUS_CODE", "StatusCode", "OK");
            out.msg("UPDATES", updates);
            // Records of removed kids were dropped on that day; a full download then starts over.
            if (f.get("choreDeleteDay") != null) out.str("DELETE_DAY", (String) f.get("choreDeleteDay"));
            if (since == 0) {
                for (Map<String, Object> k : db.rows("kids", "familyId", f.get("familyId"))) {
                    if (k.get("baseCoins") != null) {
                        out.msg("BASE_COIN", new Proto.Out("FamilyChores.BaseCoin").i32("KID_ID", Json.num(k.get("id"), 0))
                                .num("COIN_VALUE", Json.num(k.get("baseCoins"), 0)));
                    }
                }
            }
            return StandInServer.Raw.proto(out);
        });
    }
}

/** Status, countries, consent texts and consents, opt-in, promotions, app review, vouchers, notifications. */
final class Misc {
    static void register(StandInServer s) {
        Db db = s.db;
        // What a run sets in the data (maintenance window, remote config, releases, review settings): the body is the row.
        s.open("PUT", "/stand-in/data/" + Routes.SEG + "/" + Routes.SEG, r -> {
            db.put(r.p(1), r.p(2), r.obj());
            return null;
        });
        // Service status: the stand-in reports its own state, which is up while it answers, and the maintenance
        // window its data holds (maintenance/window: start and end as RFC 3339 times), as maintenance until that
        // window ends and as no maintenance, with the same start and end, after.
        for (String p : new String[]{"vivofitjr-status.json", "vivofitjr-test-status.json", "vivofitjr-china-status.json"}) {
            s.open("GET", "/mobile-status/" + p, r -> {
                Map<String, Object> w = db.row("maintenance", "window");
                boolean planned = w != null && java.time.Instant.parse(Json.str(w.get("end"))).isAfter(java.time.Instant.now());
                return Json.obj("Status", "green", "Maintenance", planned, "MaintenanceStart", w != null ? w.get("start") : null,
                        "MaintenanceEnd", w != null ? w.get("end") : null, "AppHostName", r.host);
            });
        }
        // Remote configuration of an app: the parameters its data holds for that app id (remoteConfig/{appId}:
        // name to value); none set, so the app keeps its defaults.
        s.open("GET", "/system-service/remoteConfig/" + Routes.SEG, r -> {
            Map<String, Object> params = new LinkedHashMap<>();
            Map<String, Object> set = db.row("remoteConfig", r.p(1));
            if (set != null) {
                for (Map.Entry<String, Object> e : set.entrySet()) {
                    params.put(e.getKey(), Json.obj("defaultValue", Json.obj("value", Json.str(e.getValue()))));
                }
            }
            return Json.obj("parameters", params);
        });
        // The app's release feed: the release its data holds (releases/jr: appVersion, and the package as apkBase64),
        // with the URL of the package, which it serves too.
        s.open("GET", "/mobile-status/jr-release.json", r -> {
            Map<String, Object> rel = db.row("releases", "jr");
            if (rel == null) throw Routes.err(404, "no release");
            return Json.obj("appVersion", rel.get("appVersion"),
                    "downloadUrl", "https://" + r.host + "/mobile-status/jr-release-" + rel.get("appVersion") + ".apk");
        });
        s.open("GET", "/mobile-status/jr-release-" + Routes.SEG + "\\.apk", r -> {
            Map<String, Object> rel = db.row("releases", "jr");
            if (rel == null || !r.p(1).equals(Json.str(rel.get("appVersion")))) throw Routes.err(404, "no such release");
            return new StandInServer.Raw(200, "application/vnd.android.package-archive",
                    java.util.Base64.getDecoder().decode(Json.str(rel.get("apkBase64"))));
        });
        // The page the consent texts link to: what the stand-in keeps.
        s.open("GET", "/stand-in/privacy", r -> StandInServer.Raw.text(200, "text/html;charset=UTF-8",
                "<html><body><h1>Privacy</h1><p>This stand-in service keeps what you enter on this machine only.</p></body></html>"));
        // Countries the service is offered in: every ISO country the JDK knows.
        s.open("GET", "/geolocation/countries", r -> Json.obj("countries", List.of(java.util.Locale.getISOCountries())));
        // The caller's country, as its Accept-Language header gives it; unknown otherwise.
        s.open("GET", "/geolocation/whereami/akamai", r -> {
            String lang = r.header("Accept-Language");
            Matcher m = lang == null ? null : Pattern.compile("^[a-zA-Z]{2,3}[-_]([a-zA-Z]{2})").matcher(lang);
            if (m == null || !m.find()) throw Routes.err(404, "location unknown");
            return Json.obj("country", m.group(1).toUpperCase());
        });

        // Consent texts: the stand-in's own text about what it keeps, one version per type.
        s.open("GET", "/consentTextServices/consentText", r -> {
            String type = r.query.getOrDefault("consentTypeId", "");
            String locale = r.query.getOrDefault("locale", "en-US");
            List<Object> out = new ArrayList<>();
            out.add(consentText(type, locale, r.host));
            return out;
        });
        // A feature's consent: as given, or never given: opted out, of the feature's consent type.
        s.on("GET", "/gdprconsent-service/feature/" + Routes.SEG, r -> {
            Map<String, Object> c = db.row("consents", r.user.id() + "/" + r.p(1));
            if (c == null) return Json.obj("userOption", "opt-out", "consentTypeId", "DI_CONNECT_" + r.p(1));
            return Json.obj("userOption", c.get("userOption"), "consentTypeId", c.get("consentTypeId"));
        });
        s.on("POST", "/gdprconsent-service/consent/grant", r -> {
            Map<String, Object> b = r.obj();
            String type = Json.str(b.get("consentTypeId"));
            if (type == null) throw Routes.err(400, "consentTypeId missing");
            String feature = type.replaceFirst("^DI_CONNECT_", "");
            db.put("consents", r.user.id() + "/" + feature, Json.obj("connectId", r.user.id(), "consentTypeId", type,
                    "userOption", "opt-in", "consentLocale", b.get("consentLocale"), "consentVersion", b.get("consentVersion"),
                    "granted", Routes.isoNow()));
            return null;
        });

        // Marketing opt-in of the signed-in guardian.
        s.on("POST", "/v2/family/OptInStatus", r -> {
            Map<String, Object> o = db.row("optIns", r.user.id());
            if (o == null) {
                return Json.obj("status", "NEVER_OPTED_IN", "globalOptIn", false, "consentStatus", "NONE",
                        "consentContent", List.of(consentText("DI_CONNECT_VIVOJUNIOR-MARKETING",
                                Json.str(r.obj().getOrDefault("locale", "en-US")), r.host)));
            }
            boolean granted = Boolean.TRUE.equals(o.get("isConsentGranted"));
            return Json.obj("status", granted ? "ACTIVE_JR_OPT_IN" : "NON_ACTIVE_OPT_IN",
                    "globalOptIn", Boolean.TRUE.equals(o.get("isGlobalConsentUpdate")) && granted,
                    "consentStatus", granted ? "GRANTED" : "REVOKED", "consentContent", List.of());
        });
        s.on("PUT", "/v2/family/OptInStatus", r -> {
            Map<String, Object> b = r.obj();
            b.put("updated", Routes.isoNow());
            db.put("optIns", r.user.id(), b);
            return null;
        });

        // Promotions: the stand-in has no vendor promotions to offer.
        s.on("GET", "/v2/upsell/promotions/list/.*",
                r -> Json.obj("promoDetails", List.of(), "promoContents", List.of()));
        s.on("POST", "/v2/upsell/promotions/ack/" + Routes.SEG, r -> {
            throw Routes.err(404, "no such promotion");
        });

        // App review prompt: the review settings the data holds for the profile (reviewStatus/{profileId}); none
        // set, a review is not asked for.
        s.on("GET", "/mobile-config/reviews/vivokid/status/" + Routes.SEG, r -> {
            Map<String, Object> st = db.row("reviewStatus", r.p(1));
            return st != null ? st : Json.obj("isEnableReview", false, "reviewType", null);
        });

        // Vouchers unlock accessories bought elsewhere: the stand-in can check no purchase, so it refuses every code.
        s.open("GET", "/api/vouchers/" + Routes.SEG, r -> {
            throw Routes.err(404, "voucher not found");
        });
        s.open("POST", "/api/vouchers/" + Routes.SEG + "/unit/" + Routes.SEG, r -> {
            throw Routes.err(404, "voucher not found");
        });

        // Push registration and settings of this phone, by its registration id.
        s.on("POST", "/pushnotification-service/pushnotification/register", r -> {
            Map<String, Object> b = r.obj();
            String id = Json.str(b.get("registrationID"));
            if (id == null) throw Routes.err(400, "registrationID missing");
            b.put("lastLoggedInUserPk", r.user.id());
            db.put("pushRegistrations", id, b);
            return null;
        });
        s.on("POST", "/pushnotification-service/pushnotification/unregister", r -> {
            db.remove("pushRegistrations", Json.str(r.obj().get("registrationID")));
            return null;
        });
        s.on("GET", "/pushnotification-service/pushnotification/preferences", r -> {
            Map<String, Object> reg = db.row("pushRegistrations", r.query.get("deviceRegistrationId"));
            if (reg == null) throw Routes.err(404, "phone not registered");
            return reg;
        });
        s.on("PUT", "/pushnotification-service/pushnotification/preferences", r -> {
            Map<String, Object> b = r.obj();
            String id = Json.str(b.get("registrationID"));
            if (id == null || db.row("pushRegistrations", id) == null) throw Routes.err(404, "phone not registered");
            b.put("lastLoggedInUserPk", r.user.id());
            db.put("pushRegistrations", id, b);
            return null;
        });
        // The account's notification preferences: what was sent last, field by field (nothing sent yet: no fields).
        s.on("GET", "/notification-service/preference/userPreference", r -> {
            Map<String, Object> p = db.row("notificationPreferences", r.user.id());
            return p != null ? p : new LinkedHashMap<String, Object>();
        });
        s.on("PUT", "/notification-service/preference/userPreference", r -> {
            Map<String, Object> p = new LinkedHashMap<>();
            Map<String, Object> old = db.row("notificationPreferences", r.user.id());
            if (old != null) p.putAll(old);
            for (Map.Entry<String, Object> e : r.obj().entrySet()) if (e.getValue() != null) p.put(e.getKey(), e.getValue());
            db.put("notificationPreferences", r.user.id(), p);
            return null;
        });
    }

    static Map<String, Object> consentText(String type, String locale, String host) {
        List<Object> blocks = new ArrayList<>();
        blocks.add(Json.obj("headline", null, "copy",
                "This is a stand-in service running on this machine. What you enter is kept only by it.", "style", null));
        return Json.obj("consentTypeId", type, "locale", locale, "version", "1",
                "headline", "Stand-in consent (" + type + ")", "description", null,
                "consentCopyBlocks", blocks,
                "consentLinks", List.of(Json.obj("text", "Privacy", "url", "https://" + host + "/stand-in/privacy")),
                "grantButton", "Agree", "rejectButton", "Decline",
                "revokeHeadline", "Revoke consent", "revokeCopyBlocks", List.of(), "revokeLinks", List.of(),
                "revokeConsentButton", "Revoke", "revokeCancelButton", "Cancel");
    }
}

/**
 * Challenges between kids (one-by-one and team challenges), their invites, and the conversation
 * (comments and likes) of each. Scores are the players' stored daily data within the challenge
 * dates; a player with no data has no score.
 */
final class Challenges {
    static final long TYPE_INDIVIDUAL = 3;
    static final long TYPE_TEAM = 4;

    /** Connect ids of the caller's family (guardians and kids), or just the caller. */
    static Set<Long> familyIds(Db db, Db.User u) {
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(u.id());
        Map<String, Object> f = Families.familyOf(db, u);
        if (f != null) {
            for (Map<String, Object> g : db.rows("guardians", "familyId", f.get("familyId"))) ids.add(Json.num(g.get("connectId"), 0));
            for (Map<String, Object> k : db.rows("kids", "familyId", f.get("familyId"))) ids.add(Json.num(k.get("connectId"), 0));
        }
        return ids;
    }

    static Long familyIdOfUser(Db db, long connectId) {
        Db.User u = db.user(connectId);
        if (u == null) return null;
        Map<String, Object> f = Families.familyOf(db, u);
        return f == null ? null : Families.familyId(f);
    }

    /** Challenge status by its dates: ready before the start day, started until the end day, then completed. */
    static long status(Map<String, Object> c) {
        String today = Routes.today();
        String start = day(c.get("startDate"));
        String end = day(c.get("endDate"));
        if (start != null && today.compareTo(start) < 0) return 0;
        if (end != null && today.compareTo(end) > 0) return 4;
        return 1;
    }

    static String day(Object date) {
        String d = Json.str(date);
        return d == null || d.length() < 10 ? null : d.substring(0, 10);
    }

    /** The player's total over the challenge days and today's value, from stored daily data. */
    static Double[] score(Db db, Map<String, Object> c, long connectId) {
        boolean minutes = Json.num(c.get("socialChallengeActivityTypeId"), 4) == 7;
        String start = day(c.get("startDate"));
        String end = day(c.get("endDate"));
        Double total = null;
        Double today = null;
        for (Map<String, Object> d : db.rows("daily", "connectId", connectId)) {
            String date = Json.str(d.get("date"));
            if ((start != null && date.compareTo(start) < 0) || (end != null && date.compareTo(end) > 0)) continue;
            double v = minutes ? Json.num(d.get("walkingMinutes"), 0) + Json.num(d.get("runningMinutes"), 0)
                    : Json.num(d.get("steps"), 0);
            total = (total == null ? 0 : total) + v;
            if (date.equals(Routes.today())) today = v;
        }
        return new Double[]{total, today};
    }

    static Map<String, Object> playerJson(Db db, Map<String, Object> c, Map<String, Object> p) {
        long id = Json.num(p.get("userProfileId"), 0);
        Db.User u = db.user(id);
        Map<String, Object> kid = u == null ? null : Families.kidOf(db, u);
        Double[] sc = score(db, c, id);
        Map<String, Object> out = Json.obj("userProfileId", id, "familyId", familyIdOfUser(db, id),
                "totalNumber", sc[0], "lastSyncTime", lastSync(db, id), "ranking", null,
                "avatarId", kid == null ? null : Json.num(kid.get("avatarId"), 0),
                "profileImageSmall", null, "profileImageMedium", null,
                "fullName", kid != null ? kid.get("name") : u == null ? null : u.m.get("fullName"),
                "displayName", u == null ? null : u.displayName(), "todayNumber", sc[1],
                "isAcceptedChallenge", Boolean.TRUE.equals(p.get("accepted")));
        if (p.get("teamUuid") != null) {
            out.put("teamUuid", p.get("teamUuid"));
            out.put("teamName", p.get("teamName"));
            out.put("hasDevice", kid != null && !db.rows("devices", "kidId", kid.get("id")).isEmpty());
            out.put("playerType", kid != null ? 1 : 0);
        }
        return out;
    }

    static Object lastSync(Db db, long connectId) {
        long last = 0;
        for (Map<String, Object> d : db.rows("daily", "connectId", connectId)) last = Math.max(last, Json.num(d.get("lastSync"), 0));
        return last == 0 ? null : DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(
                java.time.LocalDateTime.ofInstant(Instant.ofEpochMilli(last), ZoneOffset.UTC));
    }

    /** Players ranked by total, highest first; players without a score have no rank. */
    static List<Map<String, Object>> ranked(Db db, Map<String, Object> c, List<Object> players) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : players) out.add(playerJson(db, c, Routes.map(o)));
        List<Map<String, Object>> scored = new ArrayList<>();
        for (Map<String, Object> p : out) if (p.get("totalNumber") != null && Boolean.TRUE.equals(p.get("isAcceptedChallenge"))) scored.add(p);
        scored.sort((a, b) -> Double.compare((Double) b.get("totalNumber"), (Double) a.get("totalNumber")));
        for (int i = 0; i < scored.size(); i++) scored.get(i).put("ranking", (long) (i + 1));
        return out;
    }

    static List<Object> allPlayers(Map<String, Object> c) {
        if (Json.num(c.get("type"), TYPE_INDIVIDUAL) == TYPE_TEAM) {
            List<Object> out = new ArrayList<>();
            for (Object t : Routes.list(c.get("teams"))) out.addAll(Routes.list(Routes.map(t).get("players")));
            return out;
        }
        return Routes.list(c.get("players"));
    }

    static boolean visibleTo(Db db, Map<String, Object> c, Db.User u) {
        Set<Long> fam = familyIds(db, u);
        if (fam.contains(Json.num(c.get("ownerUserProfileId"), -1))) return true;
        for (Object p : allPlayers(c)) if (fam.contains(Json.num(Routes.map(p).get("userProfileId"), -1))) return true;
        return false;
    }

    static Map<String, Object> challenge(Db db, StandInServer.Req r, String uuid) {
        Map<String, Object> c = db.row("challenges", uuid);
        if (c == null || !visibleTo(db, c, r.user)) throw Routes.err(404, "no such challenge");
        return c;
    }

    static Map<String, Object> adHocJson(Db db, Map<String, Object> c, Db.User caller) {
        List<Map<String, Object>> players = ranked(db, c, Routes.list(c.get("players")));
        Map<String, Object> user = null;
        Set<Long> fam = familyIds(db, caller);
        Map<Long, Map<String, Object>> families = new LinkedHashMap<>();
        int accepted = 0;
        for (Map<String, Object> p : players) {
            long id = Json.num(p.get("userProfileId"), 0);
            if (id == caller.id() || (user == null && fam.contains(id))) user = p;
            if (Boolean.TRUE.equals(p.get("isAcceptedChallenge"))) accepted++;
            Long fid = (Long) p.get("familyId");
            if (fid != null) {
                Map<String, Object> fam2 = families.computeIfAbsent(fid, k -> {
                    Map<String, Object> row = db.row("families", k);
                    return Json.obj("familyId", k, "familyName", row == null ? null : row.get("name"),
                            "guardianConnectIds", new ArrayList<>(), "kidConnectIds", new ArrayList<>());
                });
                Routes.list(fam2.get("kidConnectIds")).add(id);
            }
        }
        return Json.obj("socialChallengeStatusId", status(c), "socialChallengeActivityTypeId", c.get("socialChallengeActivityTypeId"),
                "challengeName", c.get("name"), "challengeDesc", c.get("description"),
                "ownerUserProfileId", c.get("ownerUserProfileId"), "uuid", c.get("uuid"),
                "startDate", c.get("startDate"), "endDate", c.get("endDate"), "durationTypeId", c.get("durationTypeId"),
                "userRanking", user == null ? null : user.get("ranking"), "playerCount", (long) accepted,
                "inviteeCount", (long) (players.size() - accepted), "families", new ArrayList<>(families.values()),
                "players", players, "user", user);
    }

    static Map<String, Object> teamJson(Db db, Map<String, Object> c, Db.User caller) {
        List<Object> teams = new ArrayList<>();
        List<Map<String, Object>> scored = new ArrayList<>();
        Set<Long> fam = familyIds(db, caller);
        Map<String, Object> callerTeam = null;
        for (Object o : Routes.list(c.get("teams"))) {
            Map<String, Object> t = Routes.map(o);
            List<Map<String, Object>> players = ranked(db, c, Routes.list(t.get("players")));
            Double score = null;
            for (Map<String, Object> p : players) {
                if (p.get("totalNumber") != null && Boolean.TRUE.equals(p.get("isAcceptedChallenge"))) {
                    score = (score == null ? 0 : score) + (Double) p.get("totalNumber");
                }
                if (fam.contains(Json.num(p.get("userProfileId"), -1))) callerTeam = t;
            }
            Map<String, Object> tj = Json.obj("teamName", t.get("teamName"), "teamUuid", t.get("teamUuid"),
                    "teamRanking", null, "score", score, "players", players, "profileImgUrl", t.get("profileImgUrl"));
            teams.add(tj);
            if (score != null) scored.add(tj);
        }
        scored.sort((a, b) -> Double.compare((Double) b.get("score"), (Double) a.get("score")));
        for (int i = 0; i < scored.size(); i++) scored.get(i).put("teamRanking", (long) (i + 1));
        Object ranking = null;
        for (Object o : teams) {
            Map<String, Object> tj = Routes.map(o);
            if (callerTeam != null && Objects.equals(tj.get("teamUuid"), callerTeam.get("teamUuid"))) ranking = tj.get("teamRanking");
        }
        return Json.obj("socialChallengeStatusId", status(c), "socialChallengeActivityTypeId", c.get("socialChallengeActivityTypeId"),
                "teamChallengeName", c.get("name"), "teamChallengeDesc", c.get("description"),
                "ownerUserProfileId", c.get("ownerUserProfileId"), "uuid", c.get("uuid"),
                "startDate", c.get("startDate"), "endDate", c.get("endDate"), "durationTypeId", c.get("durationTypeId"),
                "teamRanking", ranking, "teams", teams, "socialChallengeType", TYPE_TEAM);
    }

    /** The short form the challenge lists use. */
    static Map<String, Object> summaryJson(Db db, Map<String, Object> c, Db.User caller) {
        List<Object> names = new ArrayList<>();
        Map<String, Object> winner = null;
        String winningTeam = null;
        long st = status(c);
        if (Json.num(c.get("type"), TYPE_INDIVIDUAL) == TYPE_TEAM) {
            Map<String, Object> tj = teamJson(db, c, caller);
            for (Object t : Routes.list(tj.get("teams"))) {
                for (Object p : Routes.list(Routes.map(t).get("players"))) names.add(Routes.map(p).get("fullName"));
                if (st == 4 && Objects.equals(Routes.map(t).get("teamRanking"), 1L)) winningTeam = Json.str(Routes.map(t).get("teamName"));
            }
        } else {
            for (Map<String, Object> p : ranked(db, c, Routes.list(c.get("players")))) {
                names.add(p.get("fullName"));
                if (st == 4 && Objects.equals(p.get("ranking"), 1L)) winner = p;
            }
        }
        return Json.obj("uuid", c.get("uuid"), "challengeName", c.get("name"), "durationTypeId", Json.num(c.get("durationTypeId"), 0),
                "startDate", c.get("startDate"), "endDate", c.get("endDate"),
                "ownerUserProfileId", Json.num(c.get("ownerUserProfileId"), 0), "participants", names,
                "socialChallengeActivityTypeId", Json.num(c.get("socialChallengeActivityTypeId"), 0),
                "socialChallengeStatusId", st, "socialChallengeTypeId", Json.num(c.get("type"), TYPE_INDIVIDUAL),
                "winnerPlayer", winner, "winningTeamName", winningTeam, "winningTeamProfileImageUrl", null);
    }

    static Map<String, Object> player(long connectId, boolean accepted, Map<String, Object> team) {
        Map<String, Object> p = Json.obj("userProfileId", connectId, "accepted", accepted);
        if (team != null) {
            p.put("teamUuid", team.get("teamUuid"));
            p.put("teamName", team.get("teamName"));
        }
        return p;
    }

    static Map<String, Object> findPlayer(Map<String, Object> c, long id) {
        for (Object p : allPlayers(c)) if (Json.num(Routes.map(p).get("userProfileId"), -1) == id) return Routes.map(p);
        return null;
    }

    /** Invites each id not yet in the challenge; a member of the inviter's family joins at once. */
    static void invite(StandInServer s, Map<String, Object> c, Db.User invitor, List<Long> ids, Map<String, Object> team) {
        Set<Long> fam = familyIds(s.db, invitor);
        for (long id : ids) {
            if (s.db.user(id) == null) throw Routes.err(400, "unknown player " + id);
            if (findPlayer(c, id) != null) continue;
            boolean own = fam.contains(id);
            Map<String, Object> p = player(id, own, team);
            if (team != null) Routes.list(team.computeIfAbsent("players", k -> new ArrayList<>())).add(p);
            else Routes.list(c.computeIfAbsent("players", k -> new ArrayList<>())).add(p);
            if (!own) {
                long inviteId = s.db.nextId("challengeInvite");
                s.db.put("challengeInvites", inviteId, Json.obj("inviteId", inviteId, "challengeUuid", c.get("uuid"),
                        "invitorId", invitor.id(), "inviteeId", id, "teamUuid", team == null ? null : team.get("teamUuid"),
                        "created", Routes.isoNow()));
            }
        }
    }

    static List<Long> ids(Object list) {
        List<Long> out = new ArrayList<>();
        for (Object o : Routes.list(list)) out.add(Json.num(o instanceof Map ? Routes.map(o).get("userProfileId") : o, 0));
        return out;
    }

    /** Ids named by an ad-hoc body: its players and each family's kids. */
    static List<Long> adHocIds(Map<String, Object> b) {
        List<Long> ids = ids(b.get("players"));
        for (Object f : Routes.list(b.get("families"))) ids.addAll(ids(Routes.map(f).get("kidConnectIds")));
        ids.addAll(ids(b.get("inviteeIds")));
        return ids;
    }

    static Map<String, Object> inviteJson(Db db, Map<String, Object> inv, Db.User caller) {
        Map<String, Object> c = db.row("challenges", inv.get("challengeUuid"));
        Db.User invitor = db.user(inv.get("invitorId"));
        String invitorName = invitor == null ? null : Json.str(invitor.m.get("fullName"));
        if (invitorName == null || invitorName.isEmpty()) invitorName = invitor == null ? null : invitor.displayName();
        List<Object> names = new ArrayList<>();
        for (Object p : allPlayers(c)) {
            Db.User pu = db.user(Routes.map(p).get("userProfileId"));
            if (pu != null) names.add(playerJson(db, c, Routes.map(p)).get("fullName"));
        }
        boolean team = Json.num(c.get("type"), TYPE_INDIVIDUAL) == TYPE_TEAM;
        if (team) {
            Map<String, Object> tj = teamJson(db, c, caller);
            Object teamName = null;
            for (Object t : Routes.list(c.get("teams"))) {
                if (Objects.equals(Routes.map(t).get("teamUuid"), inv.get("teamUuid"))) teamName = Routes.map(t).get("teamName");
            }
            return Json.obj("teamChallengeUuid", c.get("uuid"), "teamChallengeName", c.get("name"),
                    "socialChallengeActivityTypeId", c.get("socialChallengeActivityTypeId"), "teamChallengeInviteId", inv.get("inviteId"),
                    "teamName", teamName, "teamUuid", inv.get("teamUuid"), "invitorId", inv.get("invitorId"),
                    "invitorName", invitorName, "invitorDisplayName", invitor == null ? null : invitor.displayName(),
                    "inviteeId", inv.get("inviteeId"), "userImageUrl", null, "invitedTeams", tj.get("teams"));
        }
        return Json.obj("challengeInviteId", inv.get("inviteId"), "challengeName", c.get("name"), "challengeUuid", c.get("uuid"),
                "uuid", c.get("uuid"), "inviteeId", inv.get("inviteeId"), "invitorDisplayName", invitor == null ? null : invitor.displayName(),
                "invitorId", inv.get("invitorId"), "invitorName", invitorName, "participants", names,
                "socialChallengeActivityTypeId", c.get("socialChallengeActivityTypeId"), "socialChallengeTypeId", c.get("type"),
                "userImageUrl", null, "players", ranked(db, c, Routes.list(c.get("players"))));
    }

    /** Pending invites addressed to the caller's family, of one challenge type or all. */
    static List<Object> pendingInvites(Db db, Db.User caller, Long type, String uuid) {
        Set<Long> fam = familyIds(db, caller);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> inv : db.rows("challengeInvites")) {
            Map<String, Object> c = db.row("challenges", inv.get("challengeUuid"));
            if (c == null) continue;
            if (type != null && Json.num(c.get("type"), TYPE_INDIVIDUAL) != type) continue;
            if (uuid != null) {
                if (!uuid.equals(inv.get("challengeUuid"))) continue;
            } else if (!fam.contains(Json.num(inv.get("inviteeId"), -1))) {
                continue;
            }
            out.add(inviteJson(db, inv, caller));
        }
        return out;
    }

    /** Accepts or declines an invite addressed to the caller's family. */
    static void answer(Db db, StandInServer.Req r, long inviteId, boolean accept) {
        Map<String, Object> inv = db.row("challengeInvites", inviteId);
        if (inv == null || !familyIds(db, r.user).contains(Json.num(inv.get("inviteeId"), -1))) throw Routes.err(404, "no such invite");
        Map<String, Object> c = db.row("challenges", inv.get("challengeUuid"));
        long id = Json.num(inv.get("inviteeId"), 0);
        if (c != null) {
            if (accept) {
                Map<String, Object> p = findPlayer(c, id);
                if (p != null) p.put("accepted", true);
            } else {
                removePlayers(c, List.of(id));
            }
        }
        db.remove("challengeInvites", inviteId);
    }

    static void removePlayers(Map<String, Object> c, List<Long> ids) {
        List<List<Object>> lists = new ArrayList<>();
        lists.add(Routes.list(c.get("players")));
        for (Object t : Routes.list(c.get("teams"))) lists.add(Routes.list(Routes.map(t).get("players")));
        for (List<Object> l : lists) l.removeIf(p -> ids.contains(Json.num(Routes.map(p).get("userProfileId"), -1)));
    }

    static void dropInvites(Db db, String uuid, List<Long> ids) {
        for (Map<String, Object> inv : db.rows("challengeInvites", "challengeUuid", uuid)) {
            if (ids == null || ids.contains(Json.num(inv.get("inviteeId"), -1))) db.remove("challengeInvites", inv.get("inviteId"));
        }
    }

    static void setCommon(Map<String, Object> c, Map<String, Object> b, String nameKey, String descKey) {
        if (b.get(nameKey) != null) c.put("name", b.get(nameKey));
        if (b.containsKey(descKey)) c.put("description", b.get(descKey));
        for (String k : new String[]{"startDate", "endDate", "durationTypeId", "socialChallengeActivityTypeId"}) {
            if (b.get(k) != null) c.put(k, b.get(k));
        }
    }

    static List<Map<String, Object>> listFor(Db db, Db.User u, boolean completed) {
        List<Map<String, Object>> out = new ArrayList<>();
        Set<Long> fam = familyIds(db, u);
        for (Map<String, Object> c : db.rows("challenges")) {
            boolean member = false;
            for (Object p : allPlayers(c)) {
                Map<String, Object> pm = Routes.map(p);
                if (Boolean.TRUE.equals(pm.get("accepted")) && fam.contains(Json.num(pm.get("userProfileId"), -1))) member = true;
            }
            if (fam.contains(Json.num(c.get("ownerUserProfileId"), -1))) member = true;
            if (member && (status(c) == 4) == completed) out.add(c);
        }
        out.sort((a, b) -> String.valueOf(b.get("startDate")).compareTo(String.valueOf(a.get("startDate"))));
        return out;
    }

    static List<Object> page(List<Map<String, Object>> l, StandInServer.Req r, Db db) {
        int start = (int) Json.num(r.query.get("start"), 0);
        int limit = (int) Json.num(r.query.get("limit"), l.size());
        List<Object> out = new ArrayList<>();
        for (int i = Math.max(1, start) - 1; i < l.size() && out.size() < limit; i++) out.add(summaryJson(db, l.get(i), r.user));
        return out;
    }

    static void register(StandInServer s) {
        Db db = s.db;
        String base = "/vivokidchallenge-service/";
        // One-by-one challenges.
        s.on("POST", base + "adHocChallenge", r -> {
            Map<String, Object> b = r.obj();
            String uuid = UUID.randomUUID().toString();
            Map<String, Object> c = Json.obj("uuid", uuid, "type", TYPE_INDIVIDUAL, "ownerUserProfileId", r.user.id(),
                    "created", Routes.isoNow(), "players", new ArrayList<>());
            setCommon(c, b, "challengeName", "challengeDesc");
            db.put("challenges", uuid, c);
            invite(s, c, r.user, adHocIds(b), null);
            return adHocJson(db, c, r.user);
        });
        s.on("PUT", base + "adHocChallenge/" + Routes.SEG, r -> {
            Map<String, Object> c = challenge(db, r, r.p(1));
            setCommon(c, r.obj(), "challengeName", "challengeDesc");
            return true;
        });
        s.on("GET", base + "adHocChallenge/detail/" + Routes.SEG, r -> adHocJson(db, challenge(db, r, r.p(1)), r.user));
        s.on("GET", base + "adHocChallenge/" + Routes.SEG + "/invite", r -> {
            challenge(db, r, r.p(1));
            return pendingInvites(db, r.user, TYPE_INDIVIDUAL, r.p(1));
        });
        s.on("POST", base + "adHocChallenge/invite", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> c = challenge(db, r, Json.str(b.get("uuid")));
            invite(s, c, r.user, adHocIds(b), null);
            return null;
        });
        s.on("PUT", base + "adHocChallenge/invite/" + Routes.ID + "/accept", r -> {
            answer(db, r, r.pl(1), true);
            return null;
        });
        s.on("PUT", base + "adHocChallenge/invite/" + Routes.ID + "/decline", r -> {
            answer(db, r, r.pl(1), false);
            return null;
        });
        s.on("POST", base + "adHocChallenge/" + Routes.SEG, r -> {
            Map<String, Object> c = challenge(db, r, r.p(1));
            if (Json.num(c.get("ownerUserProfileId"), -1) != r.user.id()) throw Routes.err(403, "only the owner deletes a challenge");
            dropInvites(db, r.p(1), null);
            db.remove("challenges", r.p(1));
            return null;
        });
        s.on("POST", base + "adHocChallenge/" + Routes.SEG + "/players", r -> {
            Map<String, Object> c = challenge(db, r, r.p(1));
            List<Long> ids = ids(r.json());
            removePlayers(c, ids);
            dropInvites(db, r.p(1), ids);
            return null;
        });

        // Lists and invites of both kinds.
        s.on("GET", base + "challenge/nonCompleted", r -> page(listFor(db, r.user, false), r, db));
        s.on("GET", base + "challenge/historical", r -> page(listFor(db, r.user, true), r, db));
        s.on("GET", base + "challenge/invite", r -> pendingInvites(db, r.user, TYPE_INDIVIDUAL, null));

        // Team challenges.
        s.on("POST", base + "teamChallenge", r -> {
            Map<String, Object> b = r.obj();
            String uuid = UUID.randomUUID().toString();
            Map<String, Object> c = Json.obj("uuid", uuid, "type", TYPE_TEAM, "ownerUserProfileId", r.user.id(),
                    "created", Routes.isoNow(), "teams", new ArrayList<>());
            setCommon(c, b, "teamChallengeName", "teamChallengeDesc");
            db.put("challenges", uuid, c);
            setTeams(s, c, r.user, Routes.list(b.get("teams")));
            return teamJson(db, c, r.user);
        });
        s.on("GET", base + "teamChallenge/invite", r -> pendingInvites(db, r.user, TYPE_TEAM, null));
        s.on("POST", base + "teamChallenge/invite", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> c = challenge(db, r, Json.str(b.get("teamChallengeUuid")));
            for (Object t : Routes.list(b.get("invitedTeams"))) {
                Map<String, Object> team = teamOf(c, Routes.map(t));
                invite(s, c, r.user, ids(Routes.map(t).get("players")), team);
            }
            return null;
        });
        s.on("GET", base + "teamChallenge/" + Routes.SEG + "/invite", r -> {
            challenge(db, r, r.p(1));
            return pendingInvites(db, r.user, TYPE_TEAM, r.p(1));
        });
        s.on("GET", base + "teamChallenge/" + Routes.SEG, r -> teamJson(db, challenge(db, r, r.p(1)), r.user));
        s.on("PUT", base + "teamChallenge/" + Routes.SEG, r -> {
            Map<String, Object> c = challenge(db, r, r.p(1));
            setCommon(c, r.obj(), "teamChallengeName", "teamChallengeDesc");
            return null;
        });
        s.on("PUT", base + "teamChallenge/" + Routes.SEG + "/teams", r -> {
            Map<String, Object> c = challenge(db, r, r.p(1));
            setTeams(s, c, r.user, Routes.list(r.obj().get("teams")));
            return null;
        });
        s.on("PUT", base + "teamChallenge/invite/" + Routes.ID + "/accept", r -> {
            answer(db, r, r.pl(1), true);
            return null;
        });
        s.on("PUT", base + "teamChallenge/invite/" + Routes.ID + "/decline", r -> {
            answer(db, r, r.pl(1), false);
            return null;
        });
        s.on("POST", base + "teamChallenge/" + Routes.SEG + "/players", r -> {
            Map<String, Object> c = challenge(db, r, r.p(1));
            List<Long> ids = ids(r.json());
            removePlayers(c, ids);
            dropInvites(db, r.p(1), ids);
            return null;
        });
        s.on("POST", base + "teamChallenge/" + Routes.SEG, r -> {
            Map<String, Object> c = challenge(db, r, r.p(1));
            if (Json.num(c.get("ownerUserProfileId"), -1) != r.user.id()) throw Routes.err(403, "only the owner deletes a challenge");
            dropInvites(db, r.p(1), null);
            db.remove("challenges", r.p(1));
            return null;
        });

        Conversations.register(s, base);
    }

    /** The stored team a body's team names (by uuid, else by name), made when new. */
    static Map<String, Object> teamOf(Map<String, Object> c, Map<String, Object> t) {
        List<Object> teams = Routes.list(c.computeIfAbsent("teams", k -> new ArrayList<>()));
        for (Object o : teams) {
            Map<String, Object> st = Routes.map(o);
            if ((t.get("teamUuid") != null && t.get("teamUuid").equals(st.get("teamUuid")))
                    || (t.get("teamUuid") == null && Objects.equals(t.get("teamName"), st.get("teamName")))) {
                if (t.get("teamName") != null) st.put("teamName", t.get("teamName"));
                if (t.containsKey("profileImgUrl")) st.put("profileImgUrl", t.get("profileImgUrl"));
                return st;
            }
        }
        Map<String, Object> st = Json.obj("teamUuid", UUID.randomUUID().toString(), "teamName", t.get("teamName"),
                "profileImgUrl", t.get("profileImgUrl"), "players", new ArrayList<>());
        teams.add(st);
        return st;
    }

    /** Brings the teams to the body's: teams and players not named are dropped, new ones added or invited. */
    static void setTeams(StandInServer s, Map<String, Object> c, Db.User caller, List<Object> bodyTeams) {
        Set<Object> keepTeams = new LinkedHashSet<>();
        Set<Long> keepPlayers = new LinkedHashSet<>();
        for (Object o : bodyTeams) {
            Map<String, Object> t = Routes.map(o);
            Map<String, Object> team = teamOf(c, t);
            keepTeams.add(team.get("teamUuid"));
            List<Long> ids = ids(t.get("players"));
            keepPlayers.addAll(ids);
            for (long id : ids) {
                Map<String, Object> existing = findPlayer(c, id);
                if (existing != null && !Objects.equals(existing.get("teamUuid"), team.get("teamUuid"))) {
                    removePlayers(c, List.of(id));
                    existing.put("teamUuid", team.get("teamUuid"));
                    existing.put("teamName", team.get("teamName"));
                    Routes.list(team.get("players")).add(existing);
                }
            }
            invite(s, c, caller, ids, team);
        }
        Routes.list(c.get("teams")).removeIf(t -> !keepTeams.contains(Routes.map(t).get("teamUuid")));
        List<Long> gone = new ArrayList<>();
        for (Object p : allPlayers(c)) {
            long id = Json.num(Routes.map(p).get("userProfileId"), -1);
            if (!keepPlayers.contains(id)) gone.add(id);
        }
        removePlayers(c, gone);
        dropInvites(s.db, Json.str(c.get("uuid")), gone);
    }
}

/** The conversation of a challenge: comments and likes. */
final class Conversations {
    static Map<String, Object> conversation(Db db, StandInServer.Req r, String type, String challengeUuid) {
        Map<String, Object> c = Challenges.challenge(db, r, challengeUuid);
        for (Map<String, Object> conv : db.rows("conversations", "resourceId", challengeUuid)) return conv;
        String uuid = UUID.randomUUID().toString();
        return db.put("conversations", uuid, Json.obj("conversationUuid", uuid, "conversationPk", db.nextId("conversation"),
                "resourceId", challengeUuid, "resourceType", type, "ownerProfilePk", c.get("ownerUserProfileId"),
                "createdDate", System.currentTimeMillis(), "lastUpdatedDate", System.currentTimeMillis()));
    }

    static Map<String, Object> conversationByUuid(Db db, StandInServer.Req r, String uuid) {
        Map<String, Object> conv = db.row("conversations", uuid);
        if (conv == null) throw Routes.err(404, "no such conversation");
        Challenges.challenge(db, r, Json.str(conv.get("resourceId")));
        return conv;
    }

    static String name(Db.User u) {
        String n = u == null ? null : Json.str(u.m.get("fullName"));
        return n == null || n.isEmpty() ? (u == null ? null : u.displayName()) : n;
    }

    static Object avatar(Db db, Db.User u) {
        Map<String, Object> kid = u == null ? null : Families.kidOf(db, u);
        return kid == null ? null : Json.num(kid.get("avatarId"), 0);
    }

    static Map<String, Object> commentJson(Db db, Map<String, Object> cm, Db.User caller) {
        Db.User author = db.user(cm.get("userProfilePk"));
        List<Map<String, Object>> likes = db.rows("commentLikes", "conversationCommentUuid", cm.get("conversationCommentUuid"));
        Set<Long> fam = Challenges.familyIds(db, caller);
        boolean liked = false;
        for (Map<String, Object> l : likes) if (fam.contains(Json.num(l.get("userProfilePk"), -1))) liked = true;
        return Json.obj("conversationCommentUuid", cm.get("conversationCommentUuid"), "conversationCommentPk", cm.get("conversationCommentPk"),
                "conversationUuid", cm.get("conversationUuid"), "userProfilePk", cm.get("userProfilePk"),
                "authorDisplayName", author == null ? null : author.displayName(), "authorFullName", name(author),
                "authorImageUrl", null, "avatarId", avatar(db, author), "authorPro", false, "body", cm.get("body"),
                "createDate", cm.get("createDate"), "numberOfLikes", likes.size(),
                "authorRoles", author == null ? List.of() : author.m.get("userRoles"), "likedByUser", liked);
    }

    static Map<String, Object> likeJson(Db db, Map<String, Object> l) {
        Db.User u = db.user(l.get("userProfilePk"));
        return Json.obj("conversationCommentUuid", l.get("conversationCommentUuid"), "conversationCommentLikePk", l.get("conversationCommentLikePk"),
                "userProfilePk", l.get("userProfilePk"), "displayName", u == null ? null : u.displayName(), "fullName", name(u),
                "avatarId", avatar(db, u), "createDate", l.get("createDate"));
    }

    /** The author a body names when it is the caller or a member of the caller's family; else the caller. */
    static long author(Db db, StandInServer.Req r, Object named) {
        long id = Json.num(named, r.user.id());
        return Challenges.familyIds(db, r.user).contains(id) ? id : r.user.id();
    }

    static void register(StandInServer s, String base) {
        Db db = s.db;
        s.on("GET", base + "conversation/comments/" + Routes.SEG + "/" + Routes.SEG, r -> {
            Map<String, Object> conv = conversation(db, r, r.p(1), r.p(2));
            List<Map<String, Object>> all = db.rows("comments", "conversationUuid", conv.get("conversationUuid"));
            all.sort((a, b) -> Long.compare(Json.num(b.get("createDate"), 0), Json.num(a.get("createDate"), 0)));
            int start = (int) Math.max(1, Json.num(r.query.get("start"), 1));
            int limit = (int) Json.num(r.query.get("limit"), all.size());
            List<Object> out = new ArrayList<>();
            for (int i = start - 1; i < all.size() && out.size() < limit; i++) out.add(commentJson(db, all.get(i), r.user));
            return out;
        });
        s.on("GET", base + "conversation/" + Routes.SEG + "/" + Routes.SEG, r -> {
            Map<String, Object> conv = conversation(db, r, r.p(1), r.p(2));
            List<Map<String, Object>> comments = db.rows("comments", "conversationUuid", conv.get("conversationUuid"));
            Db.User owner = db.user(conv.get("ownerProfilePk"));
            Map<String, Object> out = new LinkedHashMap<>(conv);
            out.put("userGroupPk", null);
            out.put("ownerDisplayName", owner == null ? null : owner.displayName());
            out.put("ownerFullName", name(owner));
            out.put("numberOfComments", comments.size());
            out.put("numberOfLikes", 0);
            out.put("likedByUser", false);
            return out;
        });
        s.on("POST", base + "conversation/comment/" + Routes.SEG + "/null", r -> {
            Map<String, Object> conv = conversationByUuid(db, r, r.p(1));
            Map<String, Object> b = r.obj();
            String body = Json.str(b.get("body"));
            if (body == null || body.trim().isEmpty()) throw Routes.err(400, "empty comment");
            String uuid = UUID.randomUUID().toString();
            long now = System.currentTimeMillis();
            Map<String, Object> cm = db.put("comments", uuid, Json.obj("conversationCommentUuid", uuid,
                    "conversationCommentPk", db.nextId("comment"), "conversationUuid", conv.get("conversationUuid"),
                    "userProfilePk", author(db, r, b.get("userProfilePk")), "body", body, "createDate", now));
            conv.put("lastUpdatedDate", now);
            return commentJson(db, cm, r.user);
        });
        s.on("POST", base + "conversation/comment/" + Routes.SEG + "/" + Routes.SEG, r -> {
            conversationByUuid(db, r, r.p(1));
            Map<String, Object> cm = db.row("comments", r.p(2));
            if (cm == null) throw Routes.err(404, "no such comment");
            if (!Challenges.familyIds(db, r.user).contains(Json.num(cm.get("userProfilePk"), -1))) throw Routes.err(403, "not the author's family");
            for (Map<String, Object> l : db.rows("commentLikes", "conversationCommentUuid", r.p(2))) db.remove("commentLikes", l.get("conversationCommentLikePk"));
            db.remove("comments", r.p(2));
            return null;
        });
        s.on("POST", base + "conversation/comment/like/" + Routes.SEG + "/" + Routes.SEG, r -> {
            conversationByUuid(db, r, r.p(1));
            if (db.row("comments", r.p(2)) == null) throw Routes.err(404, "no such comment");
            long who = author(db, r, r.obj().get("userProfilePk"));
            for (Map<String, Object> l : db.rows("commentLikes", "conversationCommentUuid", r.p(2))) {
                if (Json.num(l.get("userProfilePk"), -1) == who) return likeJson(db, l);
            }
            long pk = db.nextId("commentLike");
            Map<String, Object> l = db.put("commentLikes", pk, Json.obj("conversationCommentLikePk", pk,
                    "conversationCommentUuid", r.p(2), "userProfilePk", who, "createDate", System.currentTimeMillis()));
            return likeJson(db, l);
        });
        s.on("POST", base + "conversation/comment/like/" + Routes.SEG + "/" + Routes.SEG + "/" + Routes.ID, r -> {
            conversationByUuid(db, r, r.p(1));
            Map<String, Object> l = db.row("commentLikes", r.pl(3));
            if (l == null || !r.p(2).equals(l.get("conversationCommentUuid"))) throw Routes.err(404, "no such like");
            if (!Challenges.familyIds(db, r.user).contains(Json.num(l.get("userProfilePk"), -1))) throw Routes.err(403, "not your like");
            db.remove("commentLikes", r.pl(3));
            return null;
        });
        s.on("GET", base + "conversation/comment/likes/" + Routes.SEG, r -> {
            Map<String, Object> cm = db.row("comments", r.p(1));
            if (cm == null) throw Routes.err(404, "no such comment");
            conversationByUuid(db, r, Json.str(cm.get("conversationUuid")));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : db.rows("commentLikes", "conversationCommentUuid", r.p(1))) out.add(likeJson(db, l));
            return out;
        });
    }
}

/** Connections between families (family API) and between guardians' accounts (userprofile-service). */
final class Connections {
    static final String[] STATUS_NAMES = {"", "Created", "Accepted", "Declined", "Cancelled"};

    // ---- family connections

    /** The latest request between two families, either way, or null. */
    static Map<String, Object> familyRequest(Db db, long a, long b) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : db.rows("familyConnections")) {
            long f = Json.num(r.get("familyId"), 0);
            long c = Json.num(r.get("connectedFamilyId"), 0);
            if ((f == a && c == b) || (f == b && c == a)) found = r;
        }
        return found;
    }

    /** The status of family other as the family me sees it. */
    static String familyStatus(Db db, long me, long other) {
        Map<String, Object> r = familyRequest(db, me, other);
        if (r == null) return "NOT_CONNECTED";
        switch (String.valueOf(r.get("status"))) {
            case "CONNECTED": return "CONNECTED";
            case "DECLINED": return "DECLINED";
            case "PENDING":
                return Json.num(r.get("familyId"), 0) == me ? "PENDING_INVITE_ORIGIN_ME" : "PENDING_INVITE_ORIGIN_EXTERNAL";
            default: return "NOT_CONNECTED";
        }
    }

    static Set<Long> connectedFamilies(Db db, long familyId) {
        Set<Long> out = new LinkedHashSet<>();
        for (Map<String, Object> r : db.rows("familyConnections")) {
            if (!"CONNECTED".equals(r.get("status"))) continue;
            long f = Json.num(r.get("familyId"), 0);
            long c = Json.num(r.get("connectedFamilyId"), 0);
            if (f == familyId) out.add(c);
            else if (c == familyId) out.add(f);
        }
        return out;
    }

    static Map<String, Object> infoJson(Map<String, Object> f) {
        return Json.obj("id", f.get("familyId"), "name", f.get("name"), "location", f.get("location"));
    }

    static Map<String, Object> thinJson(Db db, long me, Map<String, Object> f) {
        Map<String, Object> r = familyRequest(db, me, Families.familyId(f));
        return Json.obj("familyId", f.get("familyId"), "familyName", f.get("name"), "location", f.get("location"),
                "connectionStatus", familyStatus(db, me, Families.familyId(f)),
                "numberOfGuardians", db.rows("guardians", "familyId", f.get("familyId")).size(),
                "numberOfKids", db.rows("kids", "familyId", f.get("familyId")).size(),
                "familyConnectionRequestId", r == null ? null : r.get("id"));
    }

    static Map<String, Object> connectionJson(Db db, long me, Map<String, Object> f) {
        List<Object> guardians = new ArrayList<>();
        for (Map<String, Object> g : db.rows("guardians", "familyId", f.get("familyId"))) {
            Db.User u = db.user(g.get("connectId"));
            guardians.add(Json.obj("guardianId", g.get("guardianId"), "name", g.get("name"), "role", g.get("role"),
                    "connectId", g.get("connectId"), "profileImageUrl", null, "displayName", u == null ? null : u.displayName()));
        }
        List<Object> kids = new ArrayList<>();
        for (Map<String, Object> k : db.rows("kids", "familyId", f.get("familyId"))) {
            kids.add(Json.obj("kidId", k.get("id"), "name", k.get("name"), "connectId", k.get("connectId"),
                    "avatarId", Json.num(k.get("avatarId"), 0)));
        }
        Map<String, Object> r = familyRequest(db, me, Families.familyId(f));
        return Json.obj("baseInfo", infoJson(f), "familyConnectionRequestId", r == null ? null : r.get("id"),
                "connectionStatus", familyStatus(db, me, Families.familyId(f)), "guardians", guardians, "kids", kids);
    }

    static Map<String, Object> search(Db db, long me, java.util.function.Predicate<Map<String, Object>> match) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : db.rows("families")) {
            if (Families.familyId(f) != me && match.test(f)) out.add(connectionJson(db, me, f));
        }
        return Json.obj("families", out);
    }

    /** The family answering a request addressed to the caller's family, or 404. */
    static Map<String, Object> incoming(Db db, StandInServer.Req r, long requestId) {
        long me = Families.familyId(Families.requireFamily(db, r.user));
        Map<String, Object> req = db.row("familyConnections", requestId);
        if (req == null || Json.num(req.get("connectedFamilyId"), -1) != me || !"PENDING".equals(req.get("status"))) {
            throw Routes.err(404, "no such pending request");
        }
        return req;
    }

    // ---- individual connections between accounts

    static Map<String, Object> userRequest(Db db, long a, long b) {
        Map<String, Object> found = null;
        for (Map<String, Object> r : db.rows("userConnections")) {
            long x = Json.num(r.get("requestorId"), 0);
            long y = Json.num(r.get("requesteeId"), 0);
            if ((x == a && y == b) || (x == b && y == a)) found = r;
        }
        return found;
    }

    static Map<String, Object> individualJson(Db db, Db.User u, Map<String, Object> req) {
        return Json.obj("profileVisibility", 1, "connectionRequestId", req == null ? null : req.get("id"),
                "displayName", u.displayName(), "fullName", u.m.get("fullName"), "userId", u.id(),
                "profileImageUrlMedium", null, "userLevel", null, "userPro", false, "profileImageUrlSmall", null,
                "location", u.m.get("location"),
                "userConnectionStatus", req == null ? null : statusInt(req));
    }

    static int statusInt(Map<String, Object> req) {
        for (int i = 1; i < STATUS_NAMES.length; i++) if (STATUS_NAMES[i].equals(req.get("status"))) return i;
        return 0;
    }

    static List<Object> connectionsOf(Db db, long id) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : db.rows("userConnections", "status", "Accepted")) {
            long x = Json.num(r.get("requestorId"), 0);
            long y = Json.num(r.get("requesteeId"), 0);
            long other = x == id ? y : y == id ? x : -1;
            Db.User u = other < 0 ? null : db.user(other);
            if (u != null) out.add(individualJson(db, u, r));
        }
        return out;
    }

    static Db.User byName(Db db, String displayName) {
        Db.User u = Profiles.findByDisplayName(db, displayName);
        if (u == null || u.isKid()) throw Routes.err(404, "no such user");
        return u;
    }

    static Map<String, Object> operation(Map<String, Object> r) {
        return Json.obj("requestorId", r.get("requestorId"), "requesteeId", r.get("requesteeId"), "id", r.get("id"),
                "requestStatus", r.get("status"));
    }

    static Map<String, Object> searchJson(Db db, Db.User me, Db.User u) {
        Map<String, Object> req = userRequest(db, me.id(), u.id());
        Set<Long> mine = new LinkedHashSet<>();
        for (Object o : connectionsOf(db, me.id())) mine.add(Json.num(Routes.map(o).get("userId"), 0));
        int mutual = 0;
        for (Object o : connectionsOf(db, u.id())) if (mine.contains(Json.num(Routes.map(o).get("userId"), 0))) mutual++;
        Map<String, Object> j = individualJson(db, u, req);
        j.remove("userConnectionStatus");
        j.put("mutualConnectionsCount", mutual);
        j.put("connectionStatus", req == null ? null : statusInt(req));
        j.put("connectionRequestorId", req == null ? null : req.get("requestorId"));
        return j;
    }

    static void register(StandInServer s) {
        Db db = s.db;
        s.on("POST", "/v2/family/connection/invite", r -> {
            long me = Families.familyId(Families.requireFamily(db, r.user));
            List<Object> results = new ArrayList<>();
            int ok = 0;
            List<Object> ids = Routes.list(r.obj().get("invitedFamilyIds"));
            for (Object o : ids) {
                long other = Json.num(o, -1);
                Map<String, Object> f = db.row("families", other);
                Map<String, Object> existing = familyRequest(db, me, other);
                String status;
                Object id = null;
                if (f == null || other == me) {
                    status = "FAILED";
                } else if (existing != null && "CONNECTED".equals(existing.get("status"))) {
                    status = "CONNECTION_ALREADY_PRESENT";
                    id = existing.get("id");
                } else if (existing != null && "PENDING".equals(existing.get("status"))) {
                    status = familyStatus(db, me, other);
                    id = existing.get("id");
                    ok++;
                } else {
                    long rid = db.nextId("familyConnection");
                    db.put("familyConnections", rid, Json.obj("id", rid, "familyId", me, "connectedFamilyId", other,
                            "status", "PENDING", "created", Routes.isoNow()));
                    status = "PENDING_INVITE_ORIGIN_ME";
                    id = rid;
                    ok++;
                }
                results.add(Json.obj("id", id, "familyId", me, "connectedFamilyId", other, "connectionStatus", status));
            }
            return Json.obj("status", ok == ids.size() ? "OK" : ok == 0 ? "FAILED" : "PARTIAL_COMPLETE", "familyConnections", results);
        });
        s.on("POST", "/v2/family/connection/accept/" + Routes.ID, r -> {
            incoming(db, r, r.pl(1)).put("status", "CONNECTED");
            return null;
        });
        s.on("POST", "/v2/family/connection/decline/" + Routes.ID, r -> {
            incoming(db, r, r.pl(1)).put("status", "DECLINED");
            return null;
        });
        s.on("GET", "/v2/family/connection/details/" + Routes.ID, r -> {
            long me = Families.familyId(Families.requireFamily(db, r.user));
            Map<String, Object> f = db.row("families", r.pl(1));
            if (f == null) throw Routes.err(404, "no such family");
            Set<Long> mine = connectedFamilies(db, me);
            List<Object> mutual = new ArrayList<>();
            List<Object> other = new ArrayList<>();
            for (long id : connectedFamilies(db, r.pl(1))) {
                Map<String, Object> cf = db.row("families", id);
                if (cf == null || id == me) continue;
                (mine.contains(id) ? mutual : other).add(infoJson(cf));
            }
            return Json.obj("connectionInfo", connectionJson(db, me, f), "otherConnections", other, "mutualConnections", mutual);
        });
        s.on("GET", "/v2/family/connection/list", r -> {
            long me = Families.familyId(Families.requireFamily(db, r.user));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> req : db.rows("familyConnections")) {
                long f = Json.num(req.get("familyId"), 0);
                long c = Json.num(req.get("connectedFamilyId"), 0);
                if ((f != me && c != me) || "DECLINED".equals(req.get("status"))) continue;
                Map<String, Object> of = db.row("families", f == me ? c : f);
                if (of != null) out.add(thinJson(db, me, of));
            }
            return out;
        });
        s.on("GET", "/v2/family/connection/list/" + Routes.ID, r -> {
            long me = Families.familyId(Families.requireFamily(db, r.user));
            Set<Long> mine = connectedFamilies(db, me);
            List<Object> mutual = new ArrayList<>();
            List<Object> other = new ArrayList<>();
            for (long id : connectedFamilies(db, r.pl(1))) {
                Map<String, Object> cf = db.row("families", id);
                if (cf == null || id == me) continue;
                (mine.contains(id) ? mutual : other).add(thinJson(db, me, cf));
            }
            return Json.obj("otherFamilyConnections", other, "mutualFamilyConnections", mutual);
        });
        // Suggestions: families connected to the caller's connections, not yet connected to the caller.
        s.on("GET", "/v2/family/suggestions", r -> {
            long me = Families.familyId(Families.requireFamily(db, r.user));
            Set<Long> mine = connectedFamilies(db, me);
            Set<Long> seen = new LinkedHashSet<>();
            for (long id : mine) seen.addAll(connectedFamilies(db, id));
            seen.removeAll(mine);
            seen.remove(me);
            return search(db, me, f -> seen.contains(Families.familyId(f)));
        });
        s.on("POST", "/v2/family/search/social", r -> {
            long me = Families.familyId(Families.requireFamily(db, r.user));
            Set<Long> ids = new LinkedHashSet<>(Challenges.ids(r.obj().get("connectIds")));
            return search(db, me, f -> {
                for (Map<String, Object> g : db.rows("guardians", "familyId", f.get("familyId"))) {
                    if (ids.contains(Json.num(g.get("connectId"), -1))) return true;
                }
                return false;
            });
        });
        s.on("GET", "/v2/family/search/" + Routes.SEG, r -> {
            long me = Families.familyId(Families.requireFamily(db, r.user));
            String name = r.p(1).toLowerCase();
            return search(db, me, f -> {
                for (Map<String, Object> g : db.rows("guardians", "familyId", f.get("familyId"))) {
                    Db.User u = db.user(g.get("connectId"));
                    if (u != null && u.displayName().toLowerCase().equals(name)) return true;
                }
                return false;
            });
        });

        // Individual connections.
        String up = "/userprofile-service/";
        s.on("GET", up + "socialProfile/connections", r -> Json.obj("fullName", r.user.m.get("fullName"),
                "userConnections", connectionsOf(db, r.user.id())));
        s.on("GET", up + "socialProfile/connections/pagination/" + Routes.SEG, r -> {
            Db.User u = byName(db, r.p(1));
            return Json.obj("fullName", u.m.get("fullName"), "userConnections", connectionsOf(db, u.id()));
        });
        s.on("GET", up + "connection/pending", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> req : db.rows("userConnections", "requesteeId", r.user.id())) {
                Db.User u = db.user(req.get("requestorId"));
                if ("Created".equals(req.get("status")) && u != null) out.add(individualJson(db, u, req));
            }
            return out;
        });
        s.on("GET", up + "socialProfile/public/" + Routes.SEG, r -> {
            Db.User u = byName(db, r.p(1));
            return Json.obj("profileVisibility", "public", "displayName", u.displayName(), "fullName", u.m.get("fullName"),
                    "profileImageUrlMedium", null, "profileId", u.id(), "profileImageUrlLarge", null,
                    "profileImageUrlSmall", null, "location", u.m.get("location"), "id", u.id());
        });
        s.on("GET", up + "connection/profileStatus/" + Routes.SEG, r -> {
            Db.User u = byName(db, r.p(1));
            Map<String, Object> req = userRequest(db, r.user.id(), u.id());
            return Json.obj("connectionCount", connectionsOf(db, u.id()).size(), "connectionRequestId", req == null ? null : req.get("id"),
                    "displayName", u.displayName(), "userProfileId", u.id(), "userConnectionStatus", req == null ? null : statusInt(req),
                    "followerCount", 0);
        });
        s.on("PUT", up + "connection/request/" + Routes.SEG, r -> {
            Db.User u = byName(db, r.p(1));
            if (u.id() == r.user.id()) throw Routes.err(400, "cannot connect to yourself");
            Map<String, Object> req = userRequest(db, r.user.id(), u.id());
            if (req == null || "Declined".equals(req.get("status")) || "Cancelled".equals(req.get("status"))) {
                long id = db.nextId("userConnection");
                req = db.put("userConnections", id, Json.obj("id", id, "requestorId", r.user.id(), "requesteeId", u.id(),
                        "status", "Created", "created", Routes.isoNow()));
            }
            return operation(req);
        });
        for (String[] a : new String[][]{{"accept", "Accepted"}, {"decline", "Declined"}, {"end", "Cancelled"}}) {
            s.on("PUT", up + "connection/" + a[0] + "/" + Routes.ID, r -> {
                Map<String, Object> req = db.row("userConnections", r.pl(1));
                boolean mine = req != null && (Json.num(req.get("requesteeId"), -1) == r.user.id()
                        || (a[0].equals("end") && Json.num(req.get("requestorId"), -1) == r.user.id()));
                if (!mine) throw Routes.err(404, "no such request");
                req.put("status", a[1]);
                return operation(req);
            });
        }
        s.on("POST", "/usersearch-service/search", r -> {
            String keyword = r.form().getOrDefault("keyword", "").toLowerCase();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : db.rows("users")) {
                Db.User u = new Db.User(m);
                if (u.isKid() || u.id() == r.user.id() || keyword.isEmpty()) continue;
                String full = Json.str(m.get("fullName"));
                if (u.displayName().toLowerCase().contains(keyword) || (full != null && full.toLowerCase().contains(keyword))) {
                    out.add(searchJson(db, r.user, u));
                }
            }
            return Json.obj("profileList", out);
        });
        s.on("POST", "/usersearch-service/search/emails", r -> {
            Set<String> emails = new LinkedHashSet<>();
            for (Object o : Routes.list(r.json())) emails.add(String.valueOf(o).toLowerCase());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : db.rows("users")) {
                Db.User u = new Db.User(m);
                String email = Json.str(m.get("email"));
                if (!u.isKid() && u.id() != r.user.id() && email != null && emails.contains(email.toLowerCase())) {
                    out.add(searchJson(db, r.user, u));
                }
            }
            return Json.obj("profileList", out);
        });
    }
}

/** Older family administration calls (protobuf): passcode, names, guardians and their invites, kids, leaving. */
final class FamilyAdmin {
    static final String FM = "FamilyManagement.";

    static StandInServer.Raw status(String response, String code) {
        return StandInServer.Raw.proto(new Proto.Out(FM + response).enumValue("STATUS_CODE", "StatusCode", code));
    }

    static Proto.Out inviteProto(Db db, Map<String, Object> inv) {
        Map<String, Object> f = db.row("families", inv.get("familyId"));
        return new Proto.Out(FM + "GuardianInvite").i32("INVITE_ID", Json.num(inv.get("inviteId"), 0))
                .i32("FAMILY_ID", Json.num(inv.get("familyId"), 0)).str("FAMILY_NAME", f == null ? null : Json.str(f.get("name")))
                .str("NAME", Json.str(inv.get("name"))).str("EMAIL", Json.str(inv.get("email"))).str("LOCALE", Json.str(inv.get("locale")));
    }

    static Proto.Out accountProto(Map<String, Object> a) {
        return new Proto.Out(FM + "ConnectAccount").num("CONNECT_ID", Json.num(a.get("connectId"), 0))
                .str("DISPLAY_NAME", Json.str(a.get("displayName"))).str("USER_NAME", Json.str(a.get("userName")))
                .str("OAUTH_TOKEN", Json.str(a.get("oauthToken"))).str("OAUTH_SECRET", Json.str(a.get("oauthSecret")));
    }

    /** The family as the older calls carry it, built from the same rows as the JSON form. */
    static Proto.Out familyProto(Db db, Map<String, Object> f) {
        Map<String, Object> fj = Families.familyJson(db, f);
        Proto.Out out = new Proto.Out(FM + "Family").i32("FAMILY_ID", Families.familyId(f))
                .str("NAME", Json.str(f.get("name"))).str("LOCATION", Json.str(f.get("location")));
        for (Object o : Routes.list(fj.get("guardians"))) {
            Map<String, Object> g = Routes.map(o);
            out.msg("GUARDIANS", new Proto.Out(FM + "Guardian").i32("GUARDIAN_ID", Json.num(g.get("guardianId"), 0))
                    .str("NAME", Json.str(g.get("name"))).str("PASSCODE", Json.str(g.get("passcode")))
                    .str("EMAIL", Json.str(g.get("email"))).enumValue("ROLE", "Role", Json.str(g.get("role")))
                    .msg("ACCOUNT", accountProto(Routes.map(g.get("account")))));
        }
        for (Map<String, Object> inv : db.rows("invites", "familyId", f.get("familyId"))) out.msg("INVITES", inviteProto(db, inv));
        for (Object o : Routes.list(fj.get("kids"))) {
            Map<String, Object> k = Routes.map(o);
            Map<String, Object> pr = Routes.map(k.get("cymeVio"));
            Map<String, Object> av = Routes.map(k.get("avatar"));
            Proto.Out profile = new Proto.Out(FM + "CymeVio").enumOf("GENDER", FM + "Gender", Json.str(pr.get("gender")))
                    .num("PROFILE_COLOR", Json.num(pr.get("profileColor"), 0)).num("WAKE_TIME", Json.num(pr.get("wakeTime"), 0))
                    .num("SLEEP_TIME", Json.num(pr.get("sleepTime"), 0));
            if (pr.get("age") != null) profile.num("AGE", Json.num(pr.get("age"), 0));
            Proto.Out avatar = new Proto.Out(FM + "KidAvatar").enumOf("AVATAR_TYPE", FM + "KidAvatarType", Json.str(av.get("avatarType")))
                    .num("AVATAR_ID", Json.num(av.get("avatarId"), 0));
            if (av.get("imageVersion") != null) avatar.num("IMAGE_VERSION", Json.num(av.get("imageVersion"), 0));
            out.msg("KIDS", new Proto.Out(FM + "Kid").i32("KID_ID", Json.num(k.get("id"), 0)).str("NAME", Json.str(k.get("name")))
                    .num("TOTAL_POINTS", Json.num(k.get("totalPoints"), 0)).str("CURRENT_WORLD", Json.str(k.get("currentWorld")))
                    .str("CURRENT_DEVICE_ICON", Json.str(k.get("currentDeviceIcon"))).msg("PROFILE", profile).msg("AVATAR", avatar)
                    .msg("ACCOUNT", accountProto(Routes.map(k.get("account")))));
        }
        return out;
    }

    static boolean isAdmin(Map<String, Object> g) {
        return g != null && "ADMIN".equals(g.get("role"));
    }

    static String emailOf(Db.User u) {
        String email = Json.str(u.m.get("email"));
        return email != null ? email : Json.str(u.m.get("userName"));
    }

    /** A pending invite of the caller's family, or null. */
    static Map<String, Object> familyInvite(Db db, Map<String, Object> f, long inviteId) {
        Map<String, Object> inv = db.row("invites", inviteId);
        return inv == null || f == null || Json.num(inv.get("familyId"), -1) != Families.familyId(f) ? null : inv;
    }

    static void register(StandInServer s) {
        Db db = s.db;
        s.on("POST", "/family/passcode/create", r -> {
            Map<String, Object> g = Families.guardianOf(db, r.user);
            if (g == null) return status("CreatePasscodeResponse", "NOT_MEMBER_OF_FAMILY");
            String code = r.proto(FM + "CreatePasscodeRequest").str("PASSCODE");
            if (code == null || code.isEmpty()) return status("CreatePasscodeResponse", "INVALID_PASSCODE");
            g.put("passcode", code);
            return status("CreatePasscodeResponse", "OK");
        });
        s.on("POST", "/family/info", r -> {
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (f == null) return status("GetFamilyInfoResponse", "NOT_MEMBER_OF_FAMILY");
            return StandInServer.Raw.proto(new Proto.Out(FM + "GetFamilyInfoResponse").enumValue("STATUS_CODE", "StatusCode", "OK")
                    .msg("FAMILY", familyProto(db, f)));
        });
        s.on("POST", "/family/create", r -> {
            Proto.Msg m = r.proto(FM + "CreateFamilyRequest");
            if (Families.familyOf(db, r.user) != null) return status("CreateFamilyResponse", "ALREADY_MEMBER_OF_FAMILY");
            String name = m.str("FAMILY_NAME");
            if (name == null || name.trim().isEmpty()) return status("CreateFamilyResponse", "INVALID_FAMILY_NAME");
            Map<String, Object> f = Families.createFamily(s, r.user, name, m.str("LOCATION"), null, null);
            return StandInServer.Raw.proto(new Proto.Out(FM + "CreateFamilyResponse").enumValue("STATUS_CODE", "StatusCode", "OK")
                    .i32("GUARDIAN_ID", Json.num(Families.guardianOf(db, r.user).get("guardianId"), 0)).msg("FAMILY", familyProto(db, f)));
        });
        s.on("POST", "/family/admin/leave", r -> {
            Map<String, Object> g = Families.guardianOf(db, r.user);
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (g == null || f == null) return status("DeleteFamilyResponse", "NOT_MEMBER_OF_FAMILY");
            if (!isAdmin(g)) return status("DeleteFamilyResponse", "REQUIRES_ADMIN");
            Families.deleteFamily(db, f);
            return status("DeleteFamilyResponse", "OK");
        });
        s.on("POST", "/family/edit", r -> {
            Proto.Msg m = r.proto(FM + "EditFamilyInfoRequest");
            Map<String, Object> g = Families.guardianOf(db, r.user);
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (g == null || f == null || (m.has("FAMILY_ID") && m.u32("FAMILY_ID", 0) != Families.familyId(f))) {
                return status("EditFamilyInfoResponse", "NOT_MEMBER_OF_FAMILY");
            }
            if (!isAdmin(g)) return status("EditFamilyInfoResponse", "REQUIRES_ADMIN");
            String name = m.str("NEW_FAMILY_NAME");
            if (name == null || name.trim().isEmpty()) return status("EditFamilyInfoResponse", "INVALID_FAMILY_NAME");
            f.put("name", name);
            if (m.has("LOCATION")) f.put("location", m.str("LOCATION"));
            return status("EditFamilyInfoResponse", "OK");
        });
        s.on("POST", "/family/personal/edit", r -> {
            String name = r.proto(FM + "EditPersonalInfoRequest").str("NAME");
            Map<String, Object> g = Families.guardianOf(db, r.user);
            if (g == null) return status("EditPersonalInfoResponse", "NOT_MEMBER_OF_FAMILY");
            if (name == null || name.trim().isEmpty()) return status("EditPersonalInfoResponse", "INVALID_NAME");
            g.put("name", name);
            return status("EditPersonalInfoResponse", "OK");
        });
        s.on("POST", "/family/kid/edit", r -> {
            Proto.Msg m = r.proto(FM + "EditKidRequest");
            Map<String, Object> g = Families.guardianOf(db, r.user);
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (g == null || f == null || (m.has("FAMILY_ID") && m.u32("FAMILY_ID", 0) != Families.familyId(f))) {
                return status("EditKidResponse", "NOT_MEMBER_OF_FAMILY");
            }
            Proto.Msg kid = m.msg("KID", FM + "Kid");
            Map<String, Object> k = kid == null ? null : db.row("kids", kid.u32("KID_ID", 0));
            if (k == null || Json.num(k.get("familyId"), -1) != Families.familyId(f)) return status("EditKidResponse", "KID_ID_NOT_VALID");
            if (kid.str("NAME") != null && !kid.str("NAME").trim().isEmpty()) k.put("name", kid.str("NAME"));
            if (kid.has("CURRENT_WORLD")) k.put("currentWorld", kid.str("CURRENT_WORLD"));
            if (kid.has("CURRENT_DEVICE_ICON")) k.put("currentDeviceIcon", kid.str("CURRENT_DEVICE_ICON"));
            Proto.Msg av = kid.msg("AVATAR", FM + "KidAvatar");
            if (av != null && av.has("AVATAR_ID")) k.put("avatarId", av.num("AVATAR_ID", 0));
            Proto.Msg pr = kid.msg("PROFILE", FM + "CymeVio");
            if (pr != null) {
                Map<String, Object> p = Routes.map(k.computeIfAbsent("profile", x -> new LinkedHashMap<>()));
                if (pr.has("GENDER")) p.put("gender", new String[]{"UNKNOWN", "MALE", "FEMALE"}[(int) Math.min(2, pr.num("GENDER", 0))]);
                if (pr.has("AGE")) p.put("age", pr.num("AGE", 0));
                if (pr.has("PROFILE_COLOR")) p.put("profileColor", pr.num("PROFILE_COLOR", 0));
                if (pr.has("WAKE_TIME")) p.put("wakeTime", pr.num("WAKE_TIME", 0));
                if (pr.has("SLEEP_TIME")) p.put("sleepTime", pr.num("SLEEP_TIME", 0));
            }
            return status("EditKidResponse", "OK");
        });
        s.on("POST", "/family/invite/send", r -> {
            Proto.Msg m = r.proto(FM + "InviteGuardianRequest");
            Map<String, Object> g = Families.guardianOf(db, r.user);
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (g == null || f == null) return status("InviteGuardianResponse", "NOT_MEMBER_OF_FAMILY");
            if (!isAdmin(g)) return status("InviteGuardianResponse", "REQUIRES_ADMIN");
            String email = m.str("EMAIL");
            if (email == null || !email.contains("@")) return status("InviteGuardianResponse", "INVALID_EMAIL");
            for (Map<String, Object> inv : db.rows("invites", "familyId", f.get("familyId"))) {
                if (email.equalsIgnoreCase(Json.str(inv.get("email")))) return status("InviteGuardianResponse", "INVITE_ALREADY_SENT");
            }
            long id = db.nextId("guardianInvite");
            Map<String, Object> inv = db.put("invites", id, Json.obj("inviteId", id, "familyId", f.get("familyId"),
                    "name", m.str("NAME") == null ? email : m.str("NAME"), "email", email, "locale", m.str("LOCALE"),
                    "invitedBy", r.user.id(), "sent", Routes.isoNow()));
            return StandInServer.Raw.proto(new Proto.Out(FM + "InviteGuardianResponse")
                    .enumValue("STATUS_CODE", "StatusCode", "OK").msg("INVITE", inviteProto(db, inv)));
        });
        s.on("POST", "/family/invite/resend", r -> {
            Proto.Msg m = r.proto(FM + "ResendInviteRequest");
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (f == null) return status("ResendInviteResponse", "NOT_MEMBER_OF_FAMILY");
            Map<String, Object> inv = familyInvite(db, f, m.u32("INVITE_ID", 0));
            if (inv == null) return status("ResendInviteResponse", "INVITE_ID_NOT_VALID");
            inv.put("sent", Routes.isoNow());
            return status("ResendInviteResponse", "OK");
        });
        s.on("POST", "/family/invite/cancel", r -> {
            Proto.Msg m = r.proto(FM + "CancelInviteRequest");
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (f == null) return status("CancelInviteResponse", "NOT_MEMBER_OF_FAMILY");
            Map<String, Object> inv = familyInvite(db, f, m.u32("INVITE_ID", 0));
            if (inv == null) return status("CancelInviteResponse", "INVITE_ID_NOT_VALID");
            db.remove("invites", inv.get("inviteId"));
            return status("CancelInviteResponse", "OK");
        });
        // Invites addressed to the caller's email.
        s.on("POST", "/family/invite/list", r -> {
            Proto.Out out = new Proto.Out(FM + "GetInvitesResponse");
            String email = emailOf(r.user);
            for (Map<String, Object> inv : db.rows("invites")) {
                if (email != null && email.equalsIgnoreCase(Json.str(inv.get("email")))) out.msg("INVITES", inviteProto(db, inv));
            }
            return StandInServer.Raw.proto(out);
        });
        s.on("POST", "/family/join", r -> {
            Map<String, Object> inv = db.row("invites", r.proto(FM + "JoinFamilyRequest").u32("INVITE_ID", 0));
            String email = emailOf(r.user);
            if (inv == null) return status("JoinFamilyResponse", "INVITE_ID_NOT_VALID");
            if (email == null || !email.equalsIgnoreCase(Json.str(inv.get("email")))) return status("JoinFamilyResponse", "INVITE_NOT_FOR_USER");
            if (Families.familyOf(db, r.user) != null) return status("JoinFamilyResponse", "ALREADY_MEMBER_OF_FAMILY");
            long gid = db.nextId("guardian");
            db.put("guardians", gid, Json.obj("guardianId", gid, "familyId", inv.get("familyId"), "connectId", r.user.id(),
                    "name", inv.get("name"), "email", email, "role", "GUARDIAN", "passcode", null));
            db.remove("invites", inv.get("inviteId"));
            return StandInServer.Raw.proto(new Proto.Out(FM + "JoinFamilyResponse").enumValue("STATUS_CODE", "StatusCode", "OK")
                    .msg("FAMILY", familyProto(db, db.row("families", inv.get("familyId")))));
        });
        s.on("POST", "/family/leave", r -> {
            Map<String, Object> g = Families.guardianOf(db, r.user);
            if (g == null) throw Routes.err(401, "not a member of a family");
            if (isAdmin(g)) return status("LeaveFamilyResponse", "REQUIRES_NOT_ADMIN");
            db.remove("guardians", g.get("guardianId"));
            return status("LeaveFamilyResponse", "OK");
        });
        s.on("POST", "/family/kid/remove", r -> {
            Proto.Msg m = r.proto(FM + "RemoveKidRequest");
            Map<String, Object> g = Families.guardianOf(db, r.user);
            Map<String, Object> f = Families.familyOf(db, r.user);
            if (g == null || f == null) return status("RemoveKidResponse", "NOT_MEMBER_OF_FAMILY");
            if (!isAdmin(g)) return status("RemoveKidResponse", "REQUIRES_ADMIN");
            Map<String, Object> k = db.row("kids", m.u32("KID_ID", 0));
            if (k == null || Json.num(k.get("familyId"), -1) != Families.familyId(f)) return status("RemoveKidResponse", "KID_ID_NOT_VALID");
            Families.removeKid(db, k);
            f.put("choreDeleteDay", Routes.today());
            return status("RemoveKidResponse", "OK");
        });
        s.on("POST", "/family/guardian/remove", r -> {
            Proto.Msg m = r.proto(FM + "RemoveGuardianRequest");
            Map<String, Object> g = Families.guardianOf(db, r.user);
            if (g == null) return status("RemoveGuardianResponse", "NOT_MEMBER_OF_FAMILY");
            if (!isAdmin(g)) return status("RemoveGuardianResponse", "REQUIRES_ADMIN");
            Map<String, Object> other = db.row("guardians", m.u32("GUARDIAN_ID", 0));
            if (other == null || other == g || !Objects.equals(Json.str(g.get("familyId")), Json.str(other.get("familyId")))) {
                return status("RemoveGuardianResponse", "GUARDIAN_ID_NOT_VALID");
            }
            db.remove("guardians", other.get("guardianId"));
            return status("RemoveGuardianResponse", "OK");
        });
        s.on("POST", "/family/admin/change", r -> {
            Proto.Msg m = r.proto(FM + "SetAdminRequest");
            Map<String, Object> g = Families.guardianOf(db, r.user);
            if (g == null) return status("SetAdminResponse", "NOT_MEMBER_OF_FAMILY");
            if (!isAdmin(g)) return status("SetAdminResponse", "REQUIRES_ADMIN");
            Map<String, Object> other = db.row("guardians", m.u32("GUARDIAN_ID", 0));
            if (other == null || other == g || !Objects.equals(Json.str(g.get("familyId")), Json.str(other.get("familyId")))) {
                return status("SetAdminResponse", "GUARDIAN_ID_NOT_VALID");
            }
            g.put("role", "GUARDIAN");
            other.put("role", "ADMIN");
            return status("SetAdminResponse", "OK");
        });
        // A replacement band is a purchase the stand-in cannot take: every order is refused.
        s.on("POST", "/family/kid/band/order", r -> {
            r.proto(FM + "OrderBandRequest");
            return status("OrderBandResponse", "CANNOT_FULFILL");
        });
        // Chore check-offs, reward requests and approvals that the chores and rewards screens and a notification's button
        // send: kept as sent, and applied to the family's chore records, which the next chore download carries: a kid's
        // chore day marked done or not (choresPendingComplete), a reward requested or the request taken back
        // (rewardsRequested), a request approved (rewardsApproved: the reward's occurrence is recorded and the request
        // cleared, so its coins stay spent).
        s.on("PUT", "/v2/family/ChoreRewardApproval", r -> {
            Map<String, Object> f = Families.requireFamily(db, r.user);
            long id = db.nextId("approval");
            Map<String, Object> b = r.obj();
            b.put("familyId", Families.familyId(f));
            b.put("by", r.user.id());
            b.put("received", Routes.isoNow());
            db.put("choreRewardApprovals", id, b);
            long fid = Families.familyId(f), now = System.currentTimeMillis();
            for (Object o : Routes.list(b.get("choresPendingComplete"))) {
                Map<String, Object> c = Routes.map(o);
                Chores.apply(db, fid, "CHORE_OCCURRENCES", new Proto.Out("FamilyChores.KidChoreOccurrence")
                        .i32("KID_ID", Json.num(c.get("kidId"), 0)).str("FAMILY_CHORE_ID", Json.str(c.get("familyChoreId")))
                        .str("DAY", Json.str(c.get("day"))).i32("COIN_VALUE", Json.num(c.get("coinValue"), 0))
                        .bool("IS_KID_COMPLETE", Boolean.TRUE.equals(c.get("isKidComplete")))
                        .num("MODIFIED_DATE", Json.num(c.get("modifiedDate"), now)), true);
            }
            for (Object o : Routes.list(b.get("rewardsRequested"))) {
                Map<String, Object> q = Routes.map(o);
                Chores.apply(db, fid, "KID_REWARDS", Chores.kidReward(q)
                        .bool("IS_KID_COMPLETE", Boolean.TRUE.equals(q.get("isKidComplete"))).num("MODIFIED_DATE", now), false);
            }
            for (Object o : Routes.list(b.get("rewardsApproved"))) {
                Map<String, Object> a = Routes.map(o);
                // The occurrence as the app records one itself (RewardUtil.createRewardOccurrence): the reward's cost.
                Chores.apply(db, fid, "KID_REWARD_OCCURRENCES", new Proto.Out("FamilyChores.KidRewardOccurrence")
                        .str("UUID", Json.str(a.get("uuid"))).i32("KID_ID", Json.num(a.get("kidId"), 0))
                        .str("FAMILY_REWARD_ID", Json.str(a.get("familyRewardId")))
                        .i32("COIN_VALUE", Math.abs(Json.num(a.get("coinValue"), 0)))
                        .num("MODIFIED_DATE", Json.num(a.get("modifiedDate"), now)), true);
                Chores.apply(db, fid, "KID_REWARDS", Chores.kidReward(a).bool("IS_KID_COMPLETE", false).num("MODIFIED_DATE", now), false);
            }
            return null;
        });
    }
}

/**
 * Bands and their data: registration with the connect API, settings, device messages, upload
 * settings, the sync upload (FIT files, read for daily steps and active minutes), software update
 * checks, and OMT's application and analytics calls.
 */
final class Devices {
    static Map<String, Object> registration(Db db, long unitId) {
        return db.row("connectDevices", unitId);
    }

    static Map<String, Object> ownRegistration(Db db, StandInServer.Req r, long unitId) {
        Map<String, Object> d = registration(db, unitId);
        if (d == null || Json.num(d.get("connectId"), -1) != r.user.id()) throw Routes.err(404, "device not registered to this account");
        return d;
    }

    /**
     * Queues a software-update message for the band of this device XML when the firmware a run put in for its product
     * (firmware/{partNumber}: version, fileName, fileBase64) is newer than its SoftwareVersion (hundredths): true when
     * queued, false when one for that version was queued before (a band is offered a version once), null when none is
     * newer.
     */
    static Boolean queueUpdate(Db db, String host, String xml) {
        String unit = Families.xmlTag(xml, "Id"), part = Families.xmlTag(xml, "PartNumber");
        String sw = Families.xmlTag(xml, "SoftwareVersion");
        Map<String, Object> fw = part == null ? null : db.row("firmware", part);
        if (unit == null || sw == null || fw == null
                || Math.round(Double.parseDouble(Json.str(fw.get("version"))) * 100) <= Long.parseLong(sw.trim())) {
            return null;
        }
        for (Map<String, Object> m : db.rows("deviceMessages", "deviceId", unit.trim())) {
            if ("software-update".equals(m.get("messageType"))
                    && Objects.equals(((Map<?, ?>) m.get("metaData")).get("version"), fw.get("version"))) {
                return false;
            }
        }
        long id = db.nextId("deviceMessage");
        String base = "https://" + host + "/stand-in/firmware/" + part + "/";
        String file = Json.str(fw.get("fileName"));
        db.put("deviceMessages", id, Json.obj("messageId", id, "deviceId", Long.parseLong(unit.trim()),
                "messageType", "software-update", "messageStatus", "new", "firmwareVersion", sw.trim(),
                "metaData", Json.obj("partNumber", part, "version", fw.get("version"), "fileName", file,
                        "serverPath", base, "messageUrl", base + file,
                        "fileSize", java.util.Base64.getDecoder().decode(Json.str(fw.get("fileBase64"))).length)));
        return true;
    }

    /** The alarm slots of each kid band product (its part number), which a registered band's settings carry. */
    static final Map<String, Integer> ALARM_SLOTS = Map.of("006-B2606-00", 4, "006-B2944-00", 4, "006-B3747-00", 4,
            "006-B4021-00", 4);

    /**
     * Band settings (device-info/settings/{unit}) with the alarm slots of the band's product, once it is registered (as a
     * kid's band, or with the connect API).
     */
    static Object withSlots(Db db, StandInServer.Req r, Object settings) {
        Map<String, Object> d = db.row("devices", r.p(1));
        d = d != null ? d : registration(db, Json.num(r.p(1), -1));
        Integer slots = d == null ? null : ALARM_SLOTS.get(Json.str(d.get("partNumber")));
        if (slots != null && settings instanceof Map) Routes.map(settings).put("maxAlarm", slots);
        return settings;
    }

    /**
     * Queues a device-settings message for the band whose settings were just saved, unless one is still waiting: its
     * file (devicemessage/settings/{id}) is made when the band's sync fetches it, from the settings then saved.
     */
    static void queueSettings(Db db, StandInServer.Req r) {
        long unit = Json.num(r.p(1), -1);
        for (Map<String, Object> m : db.rows("deviceMessages", "deviceId", unit)) {
            if ("device-settings".equals(m.get("messageType")) && "new".equals(m.get("messageStatus"))) return;
        }
        long id = db.nextId("deviceMessage");
        db.put("deviceMessages", id, Json.obj("messageId", id, "deviceId", unit, "messageType", "device-settings",
                "messageStatus", "new", "settingsKey", Documents.key(r, r.path), "connectId", r.user.id(),
                "metaData", Json.obj("messageName", "settings", "messageUrl", "/device-service/devicemessage/settings/" + id)));
    }

    static void register(StandInServer s) {
        Db db = s.db;
        String ds = "/device-service/";
        // Registration of a band to the signed-in (kid) account, from its GarminDevice.xml.
        s.on("POST", ds + "deviceregistration/device", r -> {
            String xml = r.text();
            String id = Families.xmlTag(xml, "Id");
            if (id == null) throw Routes.err(400, "device XML without <Id>");
            long unitId = Long.parseLong(id.trim());
            Map<String, Object> d = registration(db, unitId);
            boolean fresh = d == null || Json.num(d.get("connectId"), -1) != r.user.id();
            d = db.put("connectDevices", unitId, Json.obj("deviceId", unitId, "connectId", r.user.id(),
                    "partNumber", Families.xmlTag(xml, "PartNumber"), "displayName", Families.xmlTag(xml, "Description"),
                    "softwareVersion", Families.xmlTag(xml, "SoftwareVersion"), "xml", xml, "status", Json.obj(),
                    "registered", Routes.isoNow(), "previousOwner", d == null ? null : d.get("connectId")));
            return Json.obj("deviceId", unitId, "newRegistration", fresh);
        });
        s.on("DELETE", ds + "deviceregistration/device/" + Routes.ID, r -> {
            ownRegistration(db, r, r.pl(1));
            db.remove("connectDevices", r.pl(1));
            return null;
        });
        s.on("GET", ds + "deviceregistration/device/status/" + Routes.ID, r -> {
            Map<String, Object> d = registration(db, r.pl(1));
            boolean mine = d != null && Json.num(d.get("connectId"), -1) == r.user.id();
            Object prev = d == null ? null : mine ? d.get("previousOwner") : d.get("connectId");
            return Json.obj("deviceId", r.pl(1), "thisDeviceActiveWithCurrentUser", mine,
                    "previousAssociationWithOther", prev != null && Json.num(prev, -1) != r.user.id(),
                    "thisDeviceAATOnOtherAccount", d != null && !mine, "aatOnThisAccount", mine);
        });
        s.on("PUT", ds + "deviceregistration/device/status/" + Routes.ID, r -> {
            ownRegistration(db, r, r.pl(1)).put("status", r.json());
            return null;
        });
        s.on("PUT", ds + "deviceregistration/reinitialize/" + Routes.SEG, r -> {
            ownRegistration(db, r, Long.parseLong(r.p(1))).put("reinitialized", Routes.isoNow());
            return null;
        });
        s.on("GET", ds + "deviceregistration/devices", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : db.rows("connectDevices", "connectId", r.user.id())) {
                out.add(Json.obj("deviceId", d.get("deviceId"), "unitId", d.get("deviceId"), "partNumber", d.get("partNumber"),
                        "displayName", d.get("displayName"), "productDisplayName", d.get("displayName"),
                        "currentFirmwareVersion", d.get("softwareVersion")));
            }
            return out;
        });
        s.on("GET", ds + "deviceservice/device-info/" + Routes.ID, r -> {
            Map<String, Object> d = ownRegistration(db, r, r.pl(1));
            return Json.obj("deviceId", d.get("deviceId"), "unitId", d.get("deviceId"), "partNumber", d.get("partNumber"),
                    "displayName", d.get("displayName"), "productDisplayName", d.get("displayName"),
                    "currentFirmwareVersion", d.get("softwareVersion"), "primaryActivityTrackerIndicator", d.get("primaryActivityTracker"));
        });
        s.on("PUT", ds + "deviceservice/device-info/" + Routes.ID + "/primary-activity-tracker", r -> {
            ownRegistration(db, r, r.pl(1)).put("primaryActivityTracker", Boolean.parseBoolean(r.text().replace("\"", "").trim()));
            return null;
        });
        // The devices of an app installation: none for an id no band of the caller is registered under.
        s.on("GET", ds + "deviceservice/app-info", r -> {
            Map<String, Object> d = registration(db, Json.num(r.query.get("deviceId"), -1));
            if (d == null || Json.num(d.get("connectId"), -1) != r.user.id()) return List.of();
            List<Object> out = new ArrayList<>();
            out.add(Json.obj("productDisplayName", d.get("displayName"), "imageUrl", null, "versionString", d.get("softwareVersion")));
            return out;
        });
        // Settings of a band: what the app last saved for it, with the alarm slots of its product once it is registered;
        // each save queues them for the band's next sync.
        s.on("GET", ds + "deviceservice/device-info/settings/" + Routes.SEG, r -> withSlots(db, r, Documents.get(s, false).handle(r)));
        s.on("PUT", ds + "deviceservice/device-info/settings/" + Routes.SEG, r -> {
            Object saved = withSlots(db, r, Documents.put(s, true).handle(r));
            queueSettings(db, r);
            return saved;
        });
        // The file of a device-settings message: the band's settings as last saved, and its kid's step goal.
        s.on("GET", ds + "devicemessage/settings/" + Routes.ID, r -> {
            Map<String, Object> m = db.row("deviceMessages", r.pl(1));
            Map<String, Object> saved = m == null ? null : db.row("documents", m.get("settingsKey"));
            if (saved == null) throw Routes.err(404, "no such settings message");
            Object goal = Routes.map(Wellness.stepGoal(db, Json.num(m.get("connectId"), -1))).get("userGoal");
            return new StandInServer.Raw(200, "application/octet-stream",
                    Fit.settings(Routes.map(saved.get("value")), Json.num(goal, 0)));
        });
        s.on("GET", ds + "deviceservice/all-settings/fit/" + Routes.ID, r -> {
            throw Routes.err(404, "no settings file for this device");
        });
        s.on("GET", ds + "bluetooth-connections", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : db.rows("btConnections", "connectId", r.user.id())) out.add(c.get("info"));
            return out;
        });
        s.on("PUT", ds + "bluetooth-connections/" + Routes.ID + "/" + Routes.SEG, r -> {
            db.put("btConnections", r.user.id() + "/" + r.p(1) + "/" + r.p(2), Json.obj("connectId", r.user.id(),
                    "deviceId", r.pl(1), "type", r.p(2), "info", r.json()));
            return null;
        });
        // Software updates: a band (the posted device XML) below the version held for its product gets one message.
        // The XML's software version is kept as the band's current one (on its registration and its kid's device).
        s.on("POST", ds + "softwareupdate/check", r -> {
            String xml = r.text(), unit = Families.xmlTag(xml, "Id"), sw = Families.xmlTag(xml, "SoftwareVersion");
            Map<String, Object> registered = unit == null ? null : db.row("connectDevices", unit.trim());
            Map<String, Object> kidBand = unit == null ? null : db.row("devices", unit.trim());
            if (registered != null && sw != null) registered.putAll(Json.obj("softwareVersion", sw, "xml", xml));
            if (kidBand != null && sw != null) kidBand.putAll(Json.obj("firmwareVersion", sw, "deviceXml", xml));
            Boolean added = queueUpdate(db, r.host, xml);
            return Json.obj("messageExistInQueue", Boolean.FALSE.equals(added), "messageAddedInQueue", Boolean.TRUE.equals(added));
        });
        // Messages queued for a band and not yet marked done.
        s.on("GET", ds + "devicemessage/messages", r -> {
            List<Object> msgs = new ArrayList<>();
            String unit = r.query.get("device_id");
            // Software held since the kid's band was registered is offered to it too (from its registered device XML).
            Map<String, Object> band = db.row("devices", unit);
            Object xml = band == null ? null : band.get("deviceXml");
            if (xml instanceof String) queueUpdate(db, r.host, (String) xml);
            for (Map<String, Object> m : db.rows("deviceMessages", "deviceId", unit)) {
                if ("new".equals(m.get("messageStatus"))) msgs.add(m);
            }
            return Json.obj("numOfMessages", msgs.size(), "serviceHost", r.host, "messages", msgs);
        });
        // A message marked with the status the app gives (received_sync when delivered); no longer listed.
        s.on("PUT", ds + "devicemessage/message/" + Routes.ID, r -> {
            Map<String, Object> m = db.row("deviceMessages", r.pl(1));
            if (m == null) throw Routes.err(404, "no such message");
            m.put("messageStatus", r.query.getOrDefault("status", "received_sync"));
            return null;
        });
        // The firmware file of a product, for the download and its HEAD check (no sign-in, as the downloader sends none).
        for (String method : new String[]{"GET", "HEAD"}) {
            s.open(method, "/stand-in/firmware/" + Routes.SEG + "/" + Routes.SEG, r -> {
                Map<String, Object> fw = db.row("firmware", r.p(1));
                if (fw == null || !r.p(2).equals(fw.get("fileName"))) throw Routes.err(404, "no such firmware file");
                return new StandInServer.Raw(200, "application/octet-stream",
                        java.util.Base64.getDecoder().decode(Json.str(fw.get("fileBase64"))));
            });
        }
        // A band registered to an account or to a kid, with the battery its last uploaded file reported, if any (times
        // in ms, 0 for none; the app reads numbers, and no null, into its fields).
        s.on("GET", "/wellness-service/wellness/deviceInfo/" + Routes.ID, r -> {
            Map<String, Object> d = registration(db, r.pl(1));
            if (d == null) d = db.row("devices", r.pl(1));
            if (d == null) throw Routes.err(404, "device not registered");
            long last = 0, registered = Instant.parse(Json.str(d.get("registered"))).toEpochMilli();
            for (Map<String, Object> day : db.rows("daily", "connectId", d.get("connectId"))) last = Math.max(last, Json.num(day.get("lastSync"), 0));
            Map<String, Object> out = Json.obj("id", d.get("deviceId"), "lastSyncDate", last, "activatedTimestampGMT", registered,
                    "userProfilePK", d.get("connectId"), "creationDate", registered, "updateDate", last);
            for (String k : new String[]{"batteryLevel", "batteryStatus", "batteryLow"}) if (d.get(k) != null) out.put(k, d.get(k));
            return out;
        });

        // Whether the sync service takes syncs: it always does.
        s.open("GET", "/status/sync", r -> StandInServer.Raw.status(200).header("enabled", "1"));
        // Where each kind of FIT file of a unit is uploaded: every kind goes to this stand-in.
        s.open("GET", "/UploadConfigurationService/UnitUploadSettings/" + Routes.ID, r -> {
            List<Object> types = new ArrayList<>();
            // The host is the sync library's production connect host (app.endpoints.ServerEnvironment.PROD).
            String url = "https://api.vendor.example/upload-service/upload/.fit";
            for (int t = 0; t < 256; t++) {
                types.add(Json.obj("DataTypeName", "FIT_TYPE_" + t, "UploadLocations", List.of(Json.obj("Url", url))));
            }
            return Json.obj("UnitId", r.pl(1), "DataTypes", types);
        });
        // The sync upload: files are kept as sent and read at once (201 Created): FIT monitoring data
        // becomes the day's steps, sleep levels the night's sleep.
        StandInServer.Handler upload = r -> {
            byte[] file = Multipart.firstFile(r);
            long id = db.nextId("upload");
            String name = Multipart.fileName(r);
            db.put("uploads", id, Json.obj("uploadId", id, "connectId", r.user.id(), "fileName", name, "size", file.length,
                    "received", Routes.isoNow(), "data", java.util.Base64.getEncoder().encodeToString(file)));
            int days = Fit.apply(db, r.user.id(), file);
            r.status = 201;
            return Json.obj("detailedImportResult", Json.obj("uploadId", id, "uploadUuid", Json.obj("uuid", UUID.randomUUID().toString()),
                    "owner", r.user.id(), "fileSize", file.length, "fileName", name, "processingTime", 0,
                    "creationDate", Routes.isoNow(), "successes", List.of(Json.obj("internalId", id, "daysUpdated", days)),
                    "failures", List.of()));
        };
        s.on("POST", "/upload-service/upload/" + Routes.SEG, upload);
        s.on("POST", "/upload-service/upload", upload);

        // OMT: no app releases are held, so no update is ever required.
        s.open("POST", "/Rce/ProtobufApi/ApplicationService/GetApplicationUpdate", r -> StandInServer.Raw.proto(
                new Proto.Out("ApplicationUpdateResponseDto.ApplicationUpdateResponse").bool("IS_REQUIRED_UPDATE", false)));
        // Error reports, analytics events and support logs are kept as sent.
        for (String p : new String[]{"/Rce/ProtobufApi/ApplicationService/ReportErrorEvent",
                "/Rce/ProtobufApi/ApplicationService/ReportGenericAnalyticEvents", "/Rce/ProtobufApi/analytics/logs/[^/]+",
                "/Rce/ProtobufApi/analytics/logs/[^/]+/[^/]+"}) {
            s.open("POST", p, r -> {
                long id = db.nextId("report");
                db.put("reports", id, Json.obj("id", id, "path", r.path, "connectId", r.user == null ? null : r.user.id(),
                        "contentType", r.header("Content-Type"), "received", Routes.isoNow(),
                        "data", java.util.Base64.getEncoder().encodeToString(r.body)));
                return StandInServer.Raw.status(200);
            });
        }
    }
}

/** Reads the first file part of a multipart/form-data body. */
final class Multipart {
    static byte[] firstFile(StandInServer.Req r) {
        String type = r.header("Content-Type");
        if (type == null || !type.startsWith("multipart/")) return r.body;
        return partOf(type, r.body);
    }

    static byte[] partOf(String type, byte[] b) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) return b;
        byte[] boundary = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(b, boundary, 0);
        if (start < 0) return b;
        int headersEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headersEnd < 0) return b;
        int dataStart = headersEnd + 4;
        int end = indexOf(b, ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), dataStart);
        if (end < 0) end = b.length;
        byte[] out = new byte[end - dataStart];
        System.arraycopy(b, dataStart, out, 0, out.length);
        return out;
    }

    /** The bodies of every part, in order. */
    static List<byte[]> parts(String type, byte[] b) {
        List<byte[]> out = new ArrayList<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) return List.of(b);
        byte[] next = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(b, ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1), 0);
        while (start >= 0) {
            int headersEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) break;
            int end = indexOf(b, next, headersEnd + 4);
            if (end < 0) break;
            out.add(java.util.Arrays.copyOfRange(b, headersEnd + 4, end));
            start = end + 2;
        }
        return out;
    }

    static String fileName(StandInServer.Req r) {
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(new String(r.body, 0, Math.min(r.body.length, 2048), StandardCharsets.ISO_8859_1));
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}

/**
 * A small reader of FIT files: it walks the records and takes the monitoring messages (global
 * number 55), whose cycles are a day's running totals of steps per activity type, and whose
 * active time is the running total of active seconds. The day's steps and active minutes are the
 * largest totals met for that day. Sleep level messages (global number 275) make a night; device
 * info (global number 23) gives the band's battery.
 */
final class Fit {
    static final long FIT_EPOCH = 631065600L;
    /** Sessions and laps met while reading, when the caller asks for them. */
    static final ThreadLocal<List<Map<String, Long>>> SESSIONS = new ThreadLocal<>();
    /** Sleep levels (global 275: {timestamp, level}) met while reading, when the caller asks for them. */
    static final ThreadLocal<List<long[]>> LEVELS = new ThreadLocal<>();
    /** Each day's steps taken between monitoring samples, as [time in ms, steps] pairs, when the caller asks for them. */
    static final ThreadLocal<Map<String, List<List<Long>>>> MOVES = new ThreadLocal<>();
    /** Tap challenges (global 270: start, duration in s) and the day's step totals by time (Unix s), met while reading. */
    static final ThreadLocal<List<long[]>> CHALLENGES = new ThreadLocal<>();
    static final ThreadLocal<List<long[]>> SAMPLES = new ThreadLocal<>();
    /** The band's unit id (file_id serial number, field 3) and battery (device_info, global 23: status 11, level 32). */
    static final ThreadLocal<Map<Integer, Long>> DEVICE = new ThreadLocal<>();
    static final String[] BATTERY_STATUS = {null, "NEW", "GOOD", "OK", "LOW", "CRITICAL", "CHARGING", "UNKNOWN"};

    /** Applies the file's monitoring and sleep data to the account's days; returns how many days changed. */
    static int apply(Db db, long connectId, byte[] f) {
        SESSIONS.set(new ArrayList<>());
        LEVELS.set(new ArrayList<>());
        MOVES.set(new HashMap<>());
        CHALLENGES.set(new ArrayList<>());
        SAMPLES.set(new ArrayList<>());
        DEVICE.set(new HashMap<>());
        Map<String, long[]> days;
        int nights = 0;
        Map<String, List<List<Long>>> moves = MOVES.get();
        try {
            days = read(f);
            for (Map<String, Long> sess : SESSIONS.get()) if (sess.get("g") == 18) Activities.fromSession(db, connectId, sess, SESSIONS.get());
            for (long[] c : CHALLENGES.get()) Leaderboards.toeChallenge(db, connectId, c[0], c[1], SAMPLES.get());
            if (LEVELS.get().size() > 1) nights = night(db, connectId, LEVELS.get());
            battery(db, DEVICE.get());
        } finally {
            SESSIONS.remove();
            LEVELS.remove();
            MOVES.remove();
            CHALLENGES.remove();
            SAMPLES.remove();
            DEVICE.remove();
        }
        for (Map.Entry<String, long[]> e : days.entrySet()) {
            Map<String, Object> d = Daily.dayForWrite(db, connectId, e.getKey());
            long[] v = e.getValue();
            d.put("steps", Math.max(Json.num(d.get("steps"), 0), v[0]));
            d.put("walkingMinutes", Math.max(Json.num(d.get("walkingMinutes"), 0), v[1] / 60));
            // Walking and running add up to the whole minutes of their seconds together: running takes what walking leaves.
            d.put("runningMinutes", Math.max(Json.num(d.get("runningMinutes"), 0), (v[1] + v[2]) / 60 - v[1] / 60));
            d.put("lastSync", System.currentTimeMillis());
            Map<Long, Object> movement = new java.util.TreeMap<>();
            for (Object m : (List<?>) d.getOrDefault("movement", List.of())) movement.put(Json.num(((List<?>) m).get(0), 0), m);
            for (List<Long> m : moves.getOrDefault(e.getKey(), List.of())) movement.put(m.get(0), m);
            d.put("movement", new ArrayList<>(movement.values()));
        }
        return days.size() + nights;
    }

    /** Keeps the battery a file's device info reports on its band's registration and kid's device. */
    static void battery(Db db, Map<Integer, Long> device) {
        Long status = device.get(11), level = device.get(32);
        if (status == null || status < 1 || status >= BATTERY_STATUS.length) return;
        for (String table : new String[]{"connectDevices", "devices"}) {
            Map<String, Object> band = db.row(table, device.get(3));
            if (band != null) band.putAll(Json.obj("batteryStatus", BATTERY_STATUS[status.intValue()],
                    "batteryLevel", level == null || level > 100 ? null : level, "batteryLow", status == 4 || status == 5));
        }
    }

    /**
     * A night from its sleep levels: each level lasts until the next sample; the night belongs to
     * the day it ends on (UTC), where it replaces what was kept for that day. It keeps its awake,
     * light and deep spans as the app reads them (startGMT, endGMT, activityLevel 0 deep, 1 light, 2 awake).
     */
    static int night(Db db, long connectId, List<long[]> levels) {
        levels.sort((a, b) -> Long.compare(a[0], b[0]));
        long[] secs = new long[5];
        List<Object> spans = new ArrayList<>();
        for (int i = 0; i + 1 < levels.size(); i++) {
            int level = (int) levels.get(i)[1];
            if (level >= 0 && level < secs.length) secs[level] += levels.get(i + 1)[0] - levels.get(i)[0];
            if (level >= 1 && level <= 3) spans.add(Json.obj("startGMT", Wellness.GMT.format(Instant.ofEpochSecond(levels.get(i)[0] + FIT_EPOCH)),
                    "endGMT", Wellness.GMT.format(Instant.ofEpochSecond(levels.get(i + 1)[0] + FIT_EPOCH)), "activityLevel", 3 - level));
        }
        long start = (levels.get(0)[0] + FIT_EPOCH) * 1000, end = (levels.get(levels.size() - 1)[0] + FIT_EPOCH) * 1000;
        String date = LocalDate.ofEpochDay(Math.floorDiv(end / 1000, 86400L)).toString();
        Map<String, Object> existing = Wellness.sleepOn(db, connectId, date);
        long id = existing != null ? Json.num(existing.get("id"), 0) : db.nextId("sleep");
        Map<String, Object> sl = Json.obj("id", id, "userProfilePK", connectId, "connectId", connectId, "calendarDate", date,
                "sleepStartTimestampGMT", start, "sleepEndTimestampGMT", end, "sleepTimeSeconds", secs[2] + secs[3] + secs[4],
                "deepSleepSeconds", secs[3], "lightSleepSeconds", secs[2], "remSleepSeconds", secs[4], "awakeSleepSeconds", secs[1], "sleepLevels", spans);
        Wellness.storeSleep(db, connectId, sl);
        db.put("sleep", id, sl);
        return 1;
    }

    /**
     * A band's settings as a FIT settings file (file_id type 2): user_profile (global 3) with the band name as its
     * friendly_name (field 0), goal (15) of type steps (field 4 = 4) with the step goal as its target (field 7), and one
     * alarm_settings (222) per alarm: time (field 0, minutes of the day), days (1: bit 0 Sunday to bit 6 Saturday),
     * enabled (2), id (5). Each message comes with its own definition, as local message 0.
     */
    static byte[] settings(Map<String, Object> settings, long stepGoal) {
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        message(records, 0, 0, 0x00, 2L, 1, 0x84, 1L);
        message(records, 3, 0, 0x07, Objects.toString(settings.get("nickname"), "").trim());
        message(records, 15, 4, 0x00, 4L, 7, 0x86, stepGoal);
        List<String> week = List.of("Su", "M", "Tu", "W", "Th", "F", "Sa");
        for (Object a : Routes.list(settings.get("alarms"))) {
            Map<String, Object> alarm = Routes.map(a);
            long days = 0;
            for (Object day : Routes.list(alarm.get("alarmDays"))) days |= week.contains(day) ? 1L << week.indexOf(day) : 0;
            message(records, 222, 0, 0x84, Json.num(alarm.get("alarmTime"), 0), 1, 0x8C, days,
                    2, 0x00, "OFF".equals(alarm.get("alarmMode")) ? 0L : 1L, 5, 0x86, Json.num(alarm.get("alarmId"), 0));
        }
        byte[] data = records.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {14, 0x10, 0x34, 0x08, (byte) data.length, (byte) (data.length >> 8),
                (byte) (data.length >> 16), (byte) (data.length >> 24), '.', 'F', 'I', 'T'});
        int crc = crc(0, out.toByteArray());
        out.write(crc);
        out.write(crc >> 8);
        out.writeBytes(data);
        crc = crc(0, out.toByteArray());
        out.write(crc);
        out.write(crc >> 8);
        return out.toByteArray();
    }

    /** A definition (local message 0) and its data record; fields come as (number, base type, value). */
    private static void message(ByteArrayOutputStream out, int global, Object... fields) {
        ByteArrayOutputStream values = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {0x40, 0, 0, (byte) global, (byte) (global >> 8), (byte) (fields.length / 3)});
        for (int i = 0; i < fields.length; i += 3) {
            int type = (int) fields[i + 1];
            byte[] v = fields[i + 2] instanceof String ? (fields[i + 2] + "\0").getBytes(StandardCharsets.UTF_8)
                    : new byte[type == 0x84 ? 2 : type == 0x86 || type == 0x8C ? 4 : 1];
            for (int b = 0; !(fields[i + 2] instanceof String) && b < v.length; b++) v[b] = (byte) ((long) fields[i + 2] >> (8 * b));
            out.writeBytes(new byte[] {(byte) (int) fields[i], (byte) v.length, (byte) type});
            values.writeBytes(v);
        }
        out.write(0);
        out.writeBytes(values.toByteArray());
    }

    /** The FIT CRC-16 of the bytes, continued from crc. */
    static int crc(int crc, byte[] bytes) {
        int[] table = {0x0000, 0xCC01, 0xD801, 0x1400, 0xF001, 0x3C00, 0x2800, 0xE401, 0xA001, 0x6C00, 0x7800, 0xB401,
                0x5000, 0x9C01, 0x8801, 0x4400};
        for (byte b : bytes) {
            for (int nibble : new int[] {b & 0xF, (b >> 4) & 0xF}) {
                int t = table[crc & 0xF];
                crc = ((crc >> 4) & 0x0FFF) ^ t ^ table[nibble];
            }
        }
        return crc;
    }

    /** Day (UTC date of the sample) to {steps, walking seconds, running seconds}. */
    static Map<String, long[]> read(byte[] f) {
        Map<String, long[]> days = new LinkedHashMap<>();
        // Neither CRC is checked: a 14-byte FIT header ends in a CRC of the header, and every FIT
        // file ends in a CRC of header and records, but the records are read as they are; a file
        // without the .FIT signature gives no days.
        if (f.length < 12 || f[8] != '.' || f[9] != 'F' || f[10] != 'I' || f[11] != 'T') return days;
        int headerSize = f[0] & 0xff;
        long dataSize = (f[4] & 0xffL) | (f[5] & 0xffL) << 8 | (f[6] & 0xffL) << 16 | (f[7] & 0xffL) << 24;
        int pos = headerSize;
        // Reading stops where the data size in the header ends, so in a chained FIT file, with
        // further FIT files appended after the first, only the first is read; a data size beyond
        // the array is cut to its length.
        int end = (int) Math.min(f.length, headerSize + dataSize);
        Map<Integer, int[][]> defs = new HashMap<>();
        Map<Integer, Integer> globals = new HashMap<>();
        Map<Integer, Boolean> bigEndian = new HashMap<>();
        long lastTimestamp = 0;
        Map<Long, Long> cumulative = new HashMap<>();
        try {
            while (pos < end) {
                int header = f[pos++] & 0xff;
                if ((header & 0x80) != 0) {
                    // Compressed timestamp header: local type in bits 5-6, time offset in bits 0-4.
                    int local = (header >> 5) & 3;
                    int offset = header & 0x1f;
                    long ts = (lastTimestamp & ~0x1fL) + offset;
                    if (offset < (lastTimestamp & 0x1f)) ts += 0x20;
                    lastTimestamp = ts;
                    pos = data(f, pos, local, defs, globals, bigEndian, ts, days, cumulative, new long[]{lastTimestamp});
                    continue;
                }
                int local = header & 0x0f;
                if ((header & 0x40) != 0) {
                    boolean devData = (header & 0x20) != 0;
                    pos++;
                    boolean be = f[pos++] == 1;
                    int global = be ? ((f[pos] & 0xff) << 8 | (f[pos + 1] & 0xff)) : ((f[pos] & 0xff) | (f[pos + 1] & 0xff) << 8);
                    pos += 2;
                    int n = f[pos++] & 0xff;
                    int[][] fields = new int[n][];
                    for (int i = 0; i < n; i++) {
                        fields[i] = new int[]{f[pos] & 0xff, f[pos + 1] & 0xff};
                        pos += 3;
                    }
                    int extra = 0;
                    if (devData) {
                        int dn = f[pos++] & 0xff;
                        for (int i = 0; i < dn; i++) {
                            extra += f[pos + 1] & 0xff;
                            pos += 3;
                        }
                    }
                    int[][] all = new int[n + 1][];
                    System.arraycopy(fields, 0, all, 0, n);
                    all[n] = new int[]{-1, extra};
                    defs.put(local, all);
                    globals.put(local, global);
                    bigEndian.put(local, be);
                } else {
                    long[] ts = {lastTimestamp};
                    pos = data(f, pos, local, defs, globals, bigEndian, -1, days, cumulative, ts);
                    lastTimestamp = ts[0];
                }
            }
        } catch (RuntimeException e) {
            // A truncated or unknown record ends the reading; what was read so far is kept.
        }
        return days;
    }

    private static int data(byte[] f, int pos, int local, Map<Integer, int[][]> defs, Map<Integer, Integer> globals,
                            Map<Integer, Boolean> bigEndian, long compressedTs, Map<String, long[]> days,
                            Map<Long, Long> cumulative, long[] lastTs) {
        int[][] def = defs.get(local);
        if (def == null) throw new IllegalStateException("data before definition");
        boolean be = bigEndian.get(local);
        Map<Integer, Long> values = new HashMap<>();
        for (int[] fd : def) {
            if (fd[0] < 0) {
                pos += fd[1];
                continue;
            }
            int size = fd[1];
            long v = 0;
            // Each field is read as one unsigned integer of its whole size, whatever its base
            // type: a signed field comes as its bit pattern (Activities casts lap positions back
            // to int), and an array field of several elements comes as those elements joined into
            // one number, unlike a FIT decoder, which splits it by the base type's size; fields
            // over 8 bytes, such as strings, are skipped.
            if (size <= 8) {
                for (int i = 0; i < size; i++) {
                    int b = f[pos + (be ? i : size - 1 - i)] & 0xff;
                    v = (v << 8) | b;
                }
                values.put(fd[0], v);
            }
            pos += size;
        }
        Long ts = values.get(253);
        if (ts != null && ts != 0xffffffffL) lastTs[0] = ts;
        else if (compressedTs >= 0) ts = compressedTs;
        else ts = lastTs[0];
        if ((globals.get(local) == 18 || globals.get(local) == 19) && SESSIONS.get() != null) {
            // Session (18) and lap (19): start time (2), elapsed (7) and timer (8) time in ms, distance (9) in cm;
            // a session's sport (5), calories (11), average (14) and max (15) speed in mm/s; a lap's start
            // position (3, 4) in semicircles and average speed (13) in mm/s.
            Map<String, Long> sess = new HashMap<>();
            sess.put("g", (long) globals.get(local));
            for (int k : new int[]{2, 3, 4, 5, 7, 8, 9, 11, 13, 14, 15}) {
                Long v = values.get(k);
                if (v != null && v != 0xffffffffL && v != 0x7fffffffL && v != 0xffffL && v != 0xffL) sess.put("f" + k, v);
            }
            if (sess.containsKey("f2")) SESSIONS.get().add(sess);
        }
        if ((globals.get(local) == 0 || globals.get(local) == 23) && DEVICE.get() != null) {
            for (int k : globals.get(local) == 0 ? new int[]{3} : new int[]{11, 32}) if (values.get(k) != null) DEVICE.get().put(k, values.get(k));
        }
        if (globals.get(local) == 275 && LEVELS.get() != null && ts != null && ts > 0 && values.get(0) != null) {
            LEVELS.get().add(new long[]{ts, values.get(0)});
        }
        if (globals.get(local) == 270 && CHALLENGES.get() != null && ts != null && ts > 0) {
            Long duration = values.get(1);
            CHALLENGES.get().add(new long[]{ts + FIT_EPOCH, duration == null || duration == 0xffffL ? 0 : duration});
        }
        if (globals.get(local) == 55 && ts != null && ts > 0) {
            String day = LocalDate.ofEpochDay(Math.floorDiv(ts + FIT_EPOCH, 86400L)).toString();
            long[] d = days.computeIfAbsent(day, k -> new long[3]);
            Long type = values.get(5);
            Long cycles = values.get(3);
            Long activeTime = values.get(4);
            boolean walking = type != null && type == 6;
            boolean running = type != null && type == 1;
            if (cycles != null && cycles != 0xffffffffL && (walking || running)) {
                long key = (ts + FIT_EPOCH) / 86400L * 16 + type;
                cumulative.merge(key, cycles, Math::max);
                long steps = 0;
                for (Map.Entry<Long, Long> e : cumulative.entrySet()) {
                    if (e.getKey() / 16 == (ts + FIT_EPOCH) / 86400L) steps += e.getValue();
                }
                long before = d[0];
                d[0] = Math.max(d[0], steps);
                if (d[0] > before && MOVES.get() != null) {
                    // The samples of one time (walking and running) make one move.
                    List<List<Long>> moves = MOVES.get().computeIfAbsent(day, k -> new ArrayList<>());
                    List<Long> last = moves.isEmpty() ? null : moves.get(moves.size() - 1);
                    long at = (ts + FIT_EPOCH) * 1000;
                    if (last != null && last.get(0) == at) moves.set(moves.size() - 1, List.of(at, last.get(1) + d[0] - before));
                    else moves.add(List.of(at, d[0] - before));
                }
                if (SAMPLES.get() != null) SAMPLES.get().add(new long[]{ts + FIT_EPOCH, steps});
            }
            if (activeTime != null && activeTime != 0xffffffffL && (walking || running)) {
                int slot = walking ? 1 : 2;
                d[slot] = Math.max(d[slot], activeTime / 1000);
            }
        }
        return pos;
    }
}

/** Steps, sleep, goals and records of an account, from what uploads and the app put in. */
final class Wellness {
    /** A time as sleep levels and the steps chart give it (startGMT, endGMT): UTC, to the millisecond. */
    static final DateTimeFormatter GMT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withZone(ZoneOffset.UTC);

    /** The account named by a display name, when it is the caller or in the caller's family. */
    static Db.User member(Db db, StandInServer.Req r, String displayName) {
        Db.User u = Profiles.findByDisplayName(db, displayName);
        if (u == null || !Challenges.familyIds(db, r.user).contains(u.id())) throw Routes.err(404, "no such user in your family");
        return u;
    }

    static Db.User kidAccount(Db db, StandInServer.Req r, long kidId) {
        return db.user(Families.requireKid(db, r.user, kidId).get("connectId"));
    }

    static Map<String, Object> sleepOn(Db db, long connectId, String date) {
        for (Map<String, Object> sl : db.rows("sleep", "connectId", connectId)) {
            if (date.equals(Challenges.day(sl.get("calendarDate")))) return sl;
        }
        return null;
    }

    static Map<String, Object> sleepJson(Map<String, Object> sl) {
        Map<String, Object> out = new LinkedHashMap<>(sl);
        out.remove("connectId");
        out.remove("sleepLevels");
        return out;
    }

    /** Keeps a sleep record and the day's sleep minutes. */
    static void storeSleep(Db db, long connectId, Map<String, Object> sl) {
        String date = Challenges.day(sl.get("calendarDate"));
        if (date == null) throw Routes.err(400, "calendarDate missing");
        Map<String, Object> d = Daily.dayForWrite(db, connectId, date);
        long seconds = Json.num(sl.get("sleepTimeSeconds"), -1);
        long start = Json.num(sl.get("sleepStartTimestampGMT"), -1), end = Json.num(sl.get("sleepEndTimestampGMT"), -1);
        if (seconds < 0 && start >= 0 && end > start) {
            // An edited night without levels comes as its start and end only: it lasts from one to the other.
            seconds = (end - start) / 1000;
            sl.put("sleepTimeSeconds", seconds);
        }
        if (seconds < 0) {
            seconds = Json.num(sl.get("deepSleepSeconds"), 0) + Json.num(sl.get("lightSleepSeconds"), 0);
        }
        d.put("sleepMinutes", seconds / 60);
    }

    /** Steps a day of a kid whose goal was never set. */
    static final int DEFAULT_STEP_GOAL = 10_000;

    /** An account's step goal as last set, or the default goal until one is set. */
    static Object stepGoal(Db db, long connectId) {
        Map<String, Object> g = db.row("stepGoals", connectId);
        return g != null ? g.get("goal") : Json.obj("deviceGoal", DEFAULT_STEP_GOAL, "userGoal", DEFAULT_STEP_GOAL,
                "syncedToDevice", false, "effective", "permanently");
    }

    /** An account's daily step goal, from its goal as {@link #stepGoal} gives it. */
    static Object goal(Db db, long connectId) {
        return Routes.map(stepGoal(db, connectId)).get("userGoal");
    }

    static void register(StandInServer s) {
        Db db = s.db;
        String w = "/wellness-service/wellness/";
        s.on("POST", w + "dailySleep", r -> {
            Map<String, Object> b = r.obj();
            long owner = Json.num(b.get("userProfilePK"), r.user.id());
            if (!Challenges.familyIds(db, r.user).contains(owner)) owner = r.user.id();
            String date = Challenges.day(b.get("calendarDate"));
            Map<String, Object> existing = date == null ? null : sleepOn(db, owner, date);
            long id = existing != null ? Json.num(existing.get("id"), 0) : db.nextId("sleep");
            b.put("id", id);
            b.put("userProfilePK", owner);
            b.put("connectId", owner);
            storeSleep(db, owner, b);
            db.put("sleep", id, b);
            return null;
        });
        s.on("PUT", w + "dailySleep/" + Routes.ID, r -> {
            Map<String, Object> old = db.row("sleep", r.pl(1));
            if (old == null || !Challenges.familyIds(db, r.user).contains(Json.num(old.get("connectId"), -1))) throw Routes.err(404, "no such sleep");
            Map<String, Object> b = r.obj();
            b.put("id", r.pl(1));
            b.put("userProfilePK", old.get("connectId"));
            b.put("connectId", old.get("connectId"));
            if (!b.containsKey("kidSleepNote")) b.put("kidSleepNote", old.get("kidSleepNote"));
            // The night keeps the band's levels inside its new start and end, cut at them, and its deep, light and
            // awake seconds from those (activityLevel 0, 1, 2); with levels, its sleep time is deep plus light.
            long start = Json.num(b.get("sleepStartTimestampGMT"), -1), end = Json.num(b.get("sleepEndTimestampGMT"), -1);
            long[] secs = new long[3];
            List<Object> levels = new ArrayList<>();
            for (Object o : Routes.list(old.get("sleepLevels"))) {
                Map<String, Object> span = Routes.map(o);
                long from = Math.max(start, Instant.from(GMT.parse((String) span.get("startGMT"))).toEpochMilli());
                long to = Math.min(end, Instant.from(GMT.parse((String) span.get("endGMT"))).toEpochMilli());
                if (from >= to) continue;
                int level = (int) Json.num(span.get("activityLevel"), 0);
                secs[level] += (to - from) / 1000;
                levels.add(Json.obj("startGMT", GMT.format(Instant.ofEpochMilli(from)), "endGMT", GMT.format(Instant.ofEpochMilli(to)),
                        "activityLevel", level));
            }
            b.putAll(Json.obj("deepSleepSeconds", secs[0], "lightSleepSeconds", secs[1], "awakeSleepSeconds", secs[2], "sleepLevels", levels));
            if (!levels.isEmpty()) b.put("sleepTimeSeconds", secs[0] + secs[1]);
            storeSleep(db, Json.num(old.get("connectId"), 0), b);
            db.put("sleep", r.pl(1), b);
            return null;
        });
        s.on("PUT", w + "dailySleep/" + Routes.SEG + "/kidSleepNote", r -> {
            Map<String, Object> sl = sleepOn(db, r.user.id(), r.p(1));
            if (sl == null) throw Routes.err(404, "no sleep on " + r.p(1));
            Object b = r.json();
            sl.put("kidSleepNote", b instanceof Map ? Routes.map(b).getOrDefault("kidSleepNote", Routes.map(b).get("note")) : b);
            return null;
        });
        s.on("DELETE", w + "dailySleep/" + Routes.SEG + "/kidSleepNote", r -> {
            Map<String, Object> sl = sleepOn(db, r.user.id(), r.p(1));
            if (sl == null) throw Routes.err(404, "no sleep on " + r.p(1));
            sl.put("kidSleepNote", null);
            return null;
        });
        s.on("GET", w + "dailySleepData/" + Routes.SEG, r -> {
            Db.User u = member(db, r, r.p(1));
            Map<String, Object> sl = sleepOn(db, u.id(), r.query.getOrDefault("date", Routes.today()));
            return Json.obj("dailySleepDTO", sl == null ? null : sleepJson(sl),
                    "sleepLevels", sl == null ? List.of() : sl.getOrDefault("sleepLevels", List.of()));
        });
        s.on("GET", "/wellness-service/stats/daily/sleep/" + Routes.SEG + "/" + Routes.SEG, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> sl : db.rows("sleep", "connectId", r.user.id())) {
                String d = Challenges.day(sl.get("calendarDate"));
                if (d.compareTo(r.p(1)) >= 0 && d.compareTo(r.p(2)) <= 0) out.add(Json.obj("dailySleepDTO", sleepJson(sl),
                        "sleepLevels", sl.getOrDefault("sleepLevels", List.of())));
            }
            return Json.obj("sleepCharts", out);
        });
        s.on("GET", "/wellness-service/stats/monthly/sleep/" + Routes.SEG + "/" + Routes.SEG, r -> {
            Map<Integer, double[]> months = new java.util.TreeMap<>();
            double[] all = new double[5];
            for (Map<String, Object> sl : db.rows("sleep", "connectId", r.user.id())) {
                String d = Challenges.day(sl.get("calendarDate"));
                if (d.compareTo(r.p(1)) < 0 || d.compareTo(r.p(2)) > 0) continue;
                double[] m = months.computeIfAbsent(Integer.parseInt(d.substring(5, 7)), k -> new double[5]);
                for (double[] acc : new double[][]{m, all}) {
                    acc[0] += Json.num(sl.get("deepSleepSeconds"), 0);
                    acc[1] += Json.num(sl.get("lightSleepSeconds"), 0);
                    acc[2] += Json.num(sl.get("awakeSleepSeconds"), 0);
                    acc[3]++;
                }
            }
            List<Object> out = new ArrayList<>();
            months.forEach((month, m) -> out.add(Json.obj("monthValue", month, "deepSleepSeconds", m[0] / m[3],
                    "lightSleepSeconds", m[1] / m[3], "awakeSleepSeconds", m[2] / m[3], "sleepStartTime", null, "sleepEndTime", null)));
            boolean any = all[3] > 0;
            return Json.obj("monthlySleepData", out, "averageAwakeTime", any ? all[2] / all[3] : null,
                    "averageLightSleepTime", any ? all[1] / all[3] : null, "averageDeepSleepTime", any ? all[0] / all[3] : null,
                    "averageSleepStartTime", null, "averageSleepEndTime", null);
        });
        s.on("GET", w + "wellness-goals/consolidated/steps/" + Routes.SEG + "/" + Routes.SEG,
                r -> stepGoal(db, member(db, r, r.p(2)).id()));
        s.on("PUT", w + "wellness-goals/consolidated/steps/" + Routes.SEG + "/" + Routes.SEG, r -> {
            Db.User u = member(db, r, r.p(2));
            Map<String, Object> b = r.obj();
            db.put("stepGoals", u.id(), Json.obj("connectId", u.id(), "from", r.p(1), "goal", b));
            return null;
        });
        // A day's steps chart: the day's quarter hours from its start (the uploads' UTC day), each with the steps the
        // uploads' monitoring samples (the day's movement) took in it.
        s.on("GET", w + "dailySummaryChart", r -> {
            String date = r.query.getOrDefault("date", Routes.today());
            Map<String, Object> d = Daily.day(db, r.user.id(), date);
            long start = LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), quarter = 15 * 60_000L;
            long[] steps = new long[96];
            for (Object m : Routes.list(d == null ? null : d.get("movement"))) {
                long slot = Math.floorDiv(Json.num(((List<?>) m).get(0), 0) - start - 1, quarter);
                if (slot >= 0 && slot < steps.length) steps[(int) slot] += Json.num(((List<?>) m).get(1), 0);
            }
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < steps.length; i++) {
                out.add(Json.obj("startGMT", GMT.format(Instant.ofEpochMilli(start + i * quarter)),
                        "endGMT", GMT.format(Instant.ofEpochMilli(start + (i + 1) * quarter)), "steps", steps[i]));
            }
            return out;
        });
        s.on("GET", "/usersummary-service/usersummary/dailysummaries", r -> {
            LocalDate from = LocalDate.parse(r.query.getOrDefault("startDate", Routes.today()).substring(0, 10));
            LocalDate to = LocalDate.parse(r.query.getOrDefault("endDate", Routes.today()).substring(0, 10));
            if (to.isBefore(from) || from.plusDays(400).isBefore(to)) throw Routes.err(400, "bad date range");
            List<Object> out = new ArrayList<>();
            Object goal = goal(db, r.user.id());
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                Map<String, Object> day = Daily.day(db, r.user.id(), d.toString());
                out.add(Json.obj("calendarDate", d.toString(), "totalSteps", day == null ? null : day.get("steps"),
                        "dailyStepGoal", goal, "includesWellnessData", day != null && day.get("steps") != null));
            }
            return out;
        });
        s.on("GET", "/v2/activity/summary/kid/" + Routes.ID + "/" + Routes.SEG, r -> {
            Db.User kid = kidAccount(db, r, r.pl(1));
            String date = r.p(2).substring(0, 10);
            Map<String, Object> day = Daily.day(db, kid.id(), date);
            Map<String, Object> best = null;
            for (Map<String, Object> d : db.rows("daily", "connectId", kid.id())) {
                if (d.get("steps") == null) continue;
                if (best == null || Json.num(d.get("steps"), 0) > Json.num(best.get("steps"), 0)) best = d;
            }
            return Json.obj("kidId", r.pl(1), "steps", day == null ? null : day.get("steps"),
                    "stepsRecord", best == null ? null : best.get("steps"),
                    "stepsRecordDate", best == null ? null : LocalDate.parse((String) best.get("date")).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
                    "stepsGoal", goal(db, kid.id()), "lastSyncDate", day == null ? null : day.get("lastSync"), "calendarDate", date);
        });
        s.on("GET", "/v2/activity/personalrecords/" + Routes.ID, r -> {
            Db.User kid = kidAccount(db, r, r.pl(1));
            Map<String, Object> steps = null;
            Map<String, Object> minutes = null;
            for (Map<String, Object> d : db.rows("daily", "connectId", kid.id())) {
                if (d.get("steps") != null && (steps == null || Json.num(d.get("steps"), 0) > Json.num(steps.get("steps"), 0))) steps = d;
                long m = Json.num(d.get("walkingMinutes"), 0) + Json.num(d.get("runningMinutes"), 0);
                if (m > 0 && (minutes == null || m > Json.num(minutes.get("walkingMinutes"), 0) + Json.num(minutes.get("runningMinutes"), 0))) minutes = d;
            }
            return Json.obj("stepsRecord", steps == null ? null : steps.get("steps"),
                    "stepsRecordDateGmt", steps == null ? null : steps.get("date") + "T00:00:00.000",
                    "stepsRecordDateLocal", steps == null ? null : steps.get("date") + "T00:00:00.000",
                    "activeMinuteRecord", minutes == null ? null : Json.num(minutes.get("walkingMinutes"), 0) + Json.num(minutes.get("runningMinutes"), 0),
                    "activeMinuteRecordDateGmt", minutes == null ? null : minutes.get("date") + "T00:00:00.000",
                    "activeMinuteRecordDateLocal", minutes == null ? null : minutes.get("date") + "T00:00:00.000");
        });
    }
}

/** Daily steps leaderboards of a family, its chosen participants and connected families; tap challenges between bands. */
final class Leaderboards {
    static Map<String, Object> stepData(Db db, Db.User u, String date) {
        Map<String, Object> day = Daily.day(db, u.id(), date);
        Map<String, Object> kid = Families.kidOf(db, u);
        boolean noDevice = kid != null && db.rows("devices", "kidId", kid.get("id")).isEmpty();
        return Json.obj("displayName", kid != null ? kid.get("name") : u.displayName(), "imageUrl", null, "id", u.id(),
                "steps", day == null ? null : day.get("steps"), "hasPrivate", false, "hasNoDevice", noDevice,
                "lastSyncDate", day == null ? null : day.get("lastSync"),
                "avatarId", kid == null ? null : Json.num(kid.get("avatarId"), 0));
    }

    static void register(StandInServer s) {
        Db db = s.db;
        String lb = "/v2/leaderboard/";
        s.on("GET", lb + "daily/" + Routes.ID + "/" + Routes.SEG, r -> {
            Map<String, Object> f = Families.requireFamily(db, r.user);
            if (Families.familyId(f) != r.pl(1)) throw Routes.err(401, "not this family");
            String date = r.p(2).substring(0, 10);
            List<Object> kids = new ArrayList<>();
            List<Object> guardians = new ArrayList<>();
            List<Object> participants = new ArrayList<>();
            for (Map<String, Object> k : db.rows("kids", "familyId", f.get("familyId"))) kids.add(stepData(db, db.user(k.get("connectId")), date));
            for (Map<String, Object> g : db.rows("guardians", "familyId", f.get("familyId"))) guardians.add(stepData(db, db.user(g.get("connectId")), date));
            for (Object id : Routes.list(f.get("leaderboardParticipants"))) {
                Db.User u = db.user(id);
                if (u != null) participants.add(stepData(db, u, date));
            }
            return Json.obj("kidStepsData", kids, "guardianStepsData", guardians, "participantStepsData", participants);
        });
        s.on("POST", lb + "participants/" + Routes.ID, r -> {
            Map<String, Object> f = Families.requireFamily(db, r.user);
            if (Families.familyId(f) != r.pl(1)) throw Routes.err(401, "not this family");
            f.put("leaderboardParticipants", new ArrayList<>(Challenges.ids(r.obj().get("participantConnectIds"))));
            return null;
        });
        s.on("GET", lb + "familyConnections", r -> {
            Map<String, Object> me = Families.requireFamily(db, r.user);
            List<Object> out = new ArrayList<>();
            Set<Long> ids = new LinkedHashSet<>();
            ids.add(Families.familyId(me));
            ids.addAll(Connections.connectedFamilies(db, Families.familyId(me)));
            for (long id : ids) {
                Map<String, Object> f = db.row("families", id);
                if (f == null) continue;
                List<Object> data = new ArrayList<>();
                long sum = 0;
                int n = 0;
                for (Map<String, Object> k : db.rows("kids", "familyId", id)) {
                    Map<String, Object> sd = stepData(db, db.user(k.get("connectId")), Routes.today());
                    data.add(sd);
                    if (sd.get("steps") != null) {
                        sum += Json.num(sd.get("steps"), 0);
                        n++;
                    }
                }
                out.add(Json.obj("familyId", id, "familyName", f.get("name"), "averageFamilySteps", n == 0 ? null : sum / n, "stepData", data));
            }
            return out;
        });
        s.on("GET", lb + "mutualConnections/" + Routes.ID, r -> {
            Map<String, Object> f = Families.requireFamily(db, r.user);
            Set<Long> chosen = new LinkedHashSet<>(Challenges.ids(f.get("leaderboardParticipants")));
            List<Object> out = new ArrayList<>();
            for (long fid : Connections.connectedFamilies(db, r.pl(1))) {
                for (Map<String, Object> k : db.rows("kids", "familyId", fid)) {
                    long id = Json.num(k.get("connectId"), 0);
                    out.add(Json.obj("isAlreadyParticipant", chosen.contains(id), "participantName", k.get("name"), "connectId", id));
                }
            }
            return Json.obj("connections", out);
        });
        // Tap (toe-to-toe) challenges come from bands' uploads (toeChallenge below); a family sees those its members took part in.
        s.on("GET", lb + "toetotoechallenge/" + Routes.ID + "/" + Routes.ID, r -> {
            Families.requireFamily(db, r.user);
            Set<Long> family = Challenges.familyIds(db, r.user);
            List<Map<String, Object>> ours = new ArrayList<>();
            for (Map<String, Object> c : db.rows("toeChallenges")) {
                for (Object p : Routes.list(c.get("participants"))) {
                    if (family.contains(Json.num(Routes.map(p).get("connectId"), -1))) {
                        ours.add(c);
                        break;
                    }
                }
            }
            return Json.obj("toeToeChallenges", page(ours, r.pl(1), r.pl(2)));
        });
        s.on("GET", lb + "toetotoechallenge/" + Routes.ID + "/" + Routes.ID + "/" + Routes.ID, r -> {
            Families.requireFamily(db, r.user);
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> c : db.rows("toeChallenges")) {
                for (Object p : Routes.list(c.get("participants"))) if (Json.num(Routes.map(p).get("connectId"), -1) == r.pl(1)) mine.add(c);
            }
            return Json.obj("toeToeChallenges", page(mine, r.pl(2), r.pl(3)));
        });
    }

    /**
     * A tap challenge a kid's band recorded at sync: joined to the one another band recorded with the same start and
     * duration, or kept as new. The kid's score is its steps from the start to the end, from the file's step totals.
     */
    static void toeChallenge(Db db, long connectId, long start, long duration, List<long[]> samples) {
        Db.User u = db.user(connectId);
        Map<String, Object> kid = u == null ? null : Families.kidOf(db, u);
        if (kid == null) return;
        long atStart = 0;
        Long atEnd = null;
        for (long[] s : samples) {
            if (s[0] <= start) atStart = s[1];
            if (s[0] <= start + duration) atEnd = s[1];
        }
        String begin = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(java.time.LocalDateTime.ofEpochSecond(start, 0, ZoneOffset.UTC));
        Map<String, Object> c = null;
        for (Map<String, Object> t : db.rows("toeChallenges")) {
            if (begin.equals(t.get("beginTimestamp")) && Json.num(t.get("duration"), -1) == duration) c = t;
        }
        if (c == null) {
            long id = db.nextId("toeChallenge");
            c = db.put("toeChallenges", id, Json.obj("toeToeChallengeId", id, "connectId", connectId, "duration", duration,
                    "beginTimestamp", begin, "participants", new ArrayList<>()));
        }
        List<Object> players = Routes.list(c.get("participants"));
        players.removeIf(p -> Json.num(Routes.map(p).get("connectId"), -1) == connectId);
        players.add(Json.obj("name", kid.get("name"), "scores", atEnd == null ? null : Math.max(0, atEnd - atStart), "rank", null,
                "challengeParticipantId", db.nextId("toeParticipant"), "challengeId", c.get("toeToeChallengeId"),
                "connectId", connectId, "duplicateFlag", false));
        players.sort((a, b) -> Long.compare(Json.num(Routes.map(b).get("scores"), -1), Json.num(Routes.map(a).get("scores"), -1)));
        for (int i = 0; i < players.size(); i++) Routes.map(players.get(i)).put("rank", (long) (i + 1));
    }

    static List<Object> page(List<Map<String, Object>> l, long start, long limit) {
        List<Object> out = new ArrayList<>();
        for (long i = Math.max(0, start); i < l.size() && out.size() < limit; i++) out.add(l.get((int) i));
        return out;
    }
}

/**
 * The game's server (mission API and asset service): each kid's player state, played through the stand-in's own
 * small content, game-content.json beside this file (two worlds, their missions, the files of their maps). A new
 * player starts on the first mission of the kid's world, or of the first world; a world set starts its first mission.
 * The active minutes the app sends earn one move per minutesPerMove a day; a move's ack unlocks its node, and with
 * every node of the mission's win criteria unlocked the mission is complete (its points, badge and device icons) and
 * the world's next mission starts. The maps' files are served as the content names them (images drawn here).
 */
final class Game {
    static Path contentFile = Paths.get("stubs/server/game-content.json");
    private static Map<String, Object> content;
    private static final Map<String, byte[]> files = new HashMap<>();

    static synchronized Map<String, Object> content() {
        if (content == null) {
            try {
                content = Routes.map(Json.parse(new String(Files.readAllBytes(contentFile), StandardCharsets.UTF_8)));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the game content " + contentFile, e);
            }
        }
        return content;
    }

    static List<Object> worlds() {
        return Routes.list(content().get("worlds"));
    }

    static Map<String, Object> world(Object partNumber) {
        for (Object w : worlds()) if (Routes.map(w).get("partNumber").equals(partNumber)) return Routes.map(w);
        throw Routes.err(404, "no world " + partNumber);
    }

    /** The world holding the mission, and the mission. */
    static Map<String, Object>[] mission(long id) {
        for (Object w : worlds()) {
            for (Object m : Routes.list(Routes.map(w).get("missions"))) {
                if (Json.num(Routes.map(m).get("id"), -1) == id) {
                    @SuppressWarnings("unchecked") Map<String, Object>[] wm = new Map[] {Routes.map(w), Routes.map(m)};
                    return wm;
                }
            }
        }
        throw Routes.err(404, "no mission " + id);
    }

    static void start(Map<String, Object> p, Map<String, Object> mission) {
        long first = Json.num(Routes.map(mission.get("nodes")).keySet().iterator().next(), 1);
        p.put("currentMissionState", Json.obj("currentMission", mission.get("id"), "currentNode", first,
                "unlockedNodes", new ArrayList<>(List.of(first)), "completedGames", new ArrayList<>(), "totalGems", 0));
    }

    static Map<String, Object> player(Db db, StandInServer.Req r, String kidConnectId) {
        long id = Json.num(kidConnectId, -1);
        Db.User u = db.user(id);
        if (u == null || !u.isKid() || !Challenges.familyIds(db, r.user).contains(id)) throw Routes.err(404, "no such player");
        Map<String, Object> p = db.row("players", id);
        if (p == null) {
            p = db.put("players", id, Json.obj("id", id, "points", 0, "currentWorld", null, "worldPaused", false,
                    "currentMissionState", null, "moves", new ArrayList<>(), "movesEarned", new LinkedHashMap<>(),
                    "completed", new ArrayList<>(), "deviceIcons", Json.copy(content().get("starterDeviceIcons")),
                    "acks", new ArrayList<>(), "scores", new ArrayList<>()));
            String world = (String) Routes.map(worlds().get(0)).get("partNumber");
            for (Map<String, Object> k : db.rows("kids", "connectId", id)) {
                for (Object w : worlds()) if (Routes.map(w).get("partNumber").equals(k.get("currentWorld"))) world = Json.str(k.get("currentWorld"));
            }
            setWorld(db, p, world);
        }
        return p;
    }

    /** The player's world is the kid's current world, which the family API serves; it starts at its first mission. */
    static void setWorld(Db db, Map<String, Object> p, String world) {
        start(p, Routes.map(Routes.list(world(world).get("missions")).get(0)));
        p.put("currentWorld", world);
        for (Map<String, Object> k : db.rows("kids", "connectId", p.get("id"))) k.put("currentWorld", world);
    }

    /** Unlocks a node of the current mission's map; all of its win criteria unlocked complete the mission. */
    static void unlock(Map<String, Object> p, long node) {
        Map<String, Object> state = Routes.map(p.get("currentMissionState"));
        Map<String, Object>[] wm = mission(Json.num(state.get("currentMission"), -1));
        Map<String, Object> m = wm[1];
        if (!Routes.map(m.get("nodes")).containsKey(String.valueOf(node))) throw Routes.err(404, "no node " + node + " on the map");
        List<Object> unlocked = Routes.list(state.get("unlockedNodes"));
        if (unlocked.stream().noneMatch(n -> Json.num(n, -1) == node)) unlocked.add(node);
        state.put("currentNode", node);
        for (Object c : Routes.list(m.get("winCriteria"))) {
            if (unlocked.stream().noneMatch(n -> Json.num(n, -1) == Json.num(c, -2))) return;
        }
        p.put("points", Json.num(p.get("points"), 0) + Json.num(m.get("pointValue"), 0));
        Map<String, Object> badge = null;
        for (Object b : Routes.list(p.get("completed"))) if (Routes.map(b).get("completedMissionId").equals(m.get("id"))) badge = Routes.map(b);
        if (badge == null) Routes.list(p.get("completed")).add(badge = Json.obj("completedMissionId", m.get("id"), "count", 0L));
        badge.put("count", Json.num(badge.get("count"), 0) + 1);
        badge.put("dateLastEarned", Routes.isoNow());
        for (Object icon : Routes.list(m.get("deviceIcons"))) {
            Map<String, Object> earned = Json.copy(Routes.map(icon));
            earned.put("dateEarned", Routes.isoNow());
            Routes.list(p.get("deviceIcons")).add(earned);
        }
        List<Object> missions = Routes.list(wm[0].get("missions"));
        int next = missions.indexOf(m) + 1;
        if (next < missions.size()) start(p, Routes.map(missions.get(next)));
    }

    static Map<String, Object> definition(long id) {
        Map<String, Object> m = mission(id)[1];
        List<Object> nodes = new ArrayList<>();
        Routes.map(m.get("nodes")).forEach((n, items) -> nodes.add(Json.obj("nodeId", Long.parseLong(n), "itemData", items)));
        return Json.obj("id", m.get("id"), "mapId", m.get("mapId"), "missionName", m.get("missionName"),
                "badgeAsset ", m.get("badgeAsset"), "tmxFileName", m.get("tmxFileName"), "pointValue", m.get("pointValue"),
                "assetManifest", null, "winCriteria", m.get("winCriteria"), "nodeItemDetails", nodes,
                "completionContent", m.get("completion"), "mapIntroContent", List.of(), "mapOutroContent", List.of(),
                "deviceIcons", Routes.list(m.get("deviceIcons")));
    }

    /** A world's file as served: a JSON file, or a 64x64 PNG of the named shape in the named colour. */
    static synchronized byte[] file(Map<String, Object> world, String name) throws IOException {
        String key = world.get("partNumber") + "/" + name;
        if (files.containsKey(key)) return files.get(key);
        Object spec = Routes.map(world.get("files")).get(name);
        if (spec == null) throw Routes.err(404, "no file " + key);
        byte[] out;
        if ("mapProperties".equals(spec)) {
            out = Json.write(content().get("mapProperties")).getBytes(StandardCharsets.UTF_8);
        } else {
            String shape = Json.str(Routes.list(spec).get(0));
            int rgb = 0xFF000000 | Integer.parseInt(Json.str(Routes.list(spec).get(1)).substring(1), 16);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    boolean in = shape.equals("circle") ? (x - 31.5) * (x - 31.5) + (y - 31.5) * (y - 31.5) <= 30 * 30
                            : shape.equals("rect") || (x > 0 && y > 0 && x < 63 && y < 63);
                    // A nine-patch's border: black marks its stretchable middle (top, left) and content (bottom, right).
                    boolean mark = shape.equals("ninepatch") && ((y == 0 || x == 0) && Math.max(x, y) >= 16 && Math.max(x, y) < 48
                            || (y == 63 || x == 63) && Math.min(x, y) >= 8 && Math.min(x, y) < 56 && x + y < 126);
                    img.setRGB(x, y, mark ? 0xFF000000 : in ? rgb : 0);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            out = png.toByteArray();
        }
        files.put(key, out);
        return out;
    }

    static String md5(byte[] b) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte x : java.security.MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static void ack(Map<String, Object> p, String kind, Object body) {
        Routes.list(p.computeIfAbsent("acks", k -> new ArrayList<>())).add(Json.obj("kind", kind, "body", body, "at", Routes.isoNow()));
    }

    static void register(StandInServer s) {
        Db db = s.db;
        String m = "/mission-api/";
        String P = m + "player/" + Routes.ID;
        s.on("GET", P + "/status", r -> {
            Map<String, Object> p = player(db, r, r.p(1));
            return Json.obj("id", p.get("id"), "points", p.get("points"), "currentWorld", p.get("currentWorld"),
                    "worldPaused", p.get("worldPaused"), "currentMissionState", p.get("currentMissionState"));
        });
        s.on("GET", P + "/world/" + Routes.SEG + "/set", r -> {
            setWorld(db, player(db, r, r.p(1)), r.p(2));
            return null;
        });
        s.on("GET", m + "powerup/setWorld/" + Routes.ID + "/" + Routes.SEG, r -> {
            setWorld(db, player(db, r, r.p(1)), r.p(2));
            return null;
        });
        // The day's active minutes earn its moves; moves not yet played stay available.
        s.on("GET", P + "/move/list/" + Routes.SEG + "/" + Routes.SEG, r -> {
            Map<String, Object> p = player(db, r, r.p(1));
            Map<String, Object> earned = Routes.map(p.computeIfAbsent("movesEarned", k -> new LinkedHashMap<>()));
            long due = r.pl(3) / Json.num(content().get("minutesPerMove"), 10);
            for (long i = Json.num(earned.get(r.p(2)), 0); i < due; i++) {
                Routes.list(p.get("moves")).add(Json.obj("id", db.nextId("move"), "activeMinutes", r.pl(3), "added", Routes.isoNow()));
            }
            earned.put(r.p(2), Math.max(due, Json.num(earned.get(r.p(2)), 0)));
            List<Object> moves = new ArrayList<>();
            for (Object mv : Routes.list(p.get("moves"))) moves.add(Routes.map(mv).get("id"));
            return Json.obj("availableMoves", moves, "allCollectables", List.of(), "availableCollectables", List.of());
        });
        s.on("GET", P + "/move/" + Routes.SEG + "/ack/" + Routes.SEG, r -> {
            Map<String, Object> p = player(db, r, r.p(1));
            boolean removed = Routes.list(p.get("moves")).removeIf(mv -> r.p(2).equals(Json.str(Routes.map(mv).get("id"))));
            if (!removed) throw Routes.err(404, "no such move");
            unlock(p, Long.parseLong(r.p(3)));
            ack(p, "move", Json.obj("moveId", r.p(2), "nodeId", r.p(3)));
            return null;
        });
        s.on("POST", m + "powerup/addMoves/" + Routes.ID + "/" + Routes.ID + "/" + Routes.ID, r -> {
            Map<String, Object> p = player(db, r, r.p(1));
            for (long i = 0; i < r.pl(3); i++) {
                Routes.list(p.get("moves")).add(Json.obj("id", db.nextId("move"), "activeMinutes", r.pl(2), "added", Routes.isoNow()));
            }
            return null;
        });
        s.on("POST", m + "powerup/activeMins/" + Routes.ID + "/" + Routes.ID + "/" + Routes.SEG, r -> {
            Map<String, Object> p = player(db, r, r.p(1));
            Map<String, Object> d = Daily.dayForWrite(db, Json.num(p.get("id"), 0), r.p(3).substring(0, 10));
            d.put("walkingMinutes", r.pl(2));
            return null;
        });
        s.on("POST", m + "powerup/addGems/" + Routes.ID + "/" + Routes.SEG + "/" + Routes.ID, r -> {
            Map<String, Object> p = player(db, r, r.p(1));
            p.put("points", Json.num(p.get("points"), 0) + r.pl(3));
            return null;
        });
        s.on("GET", m + "powerup/startDate/" + Routes.ID, r -> {
            player(db, r, r.p(1)).put("missionStarted", Routes.isoNow());
            return null;
        });
        s.on("GET", m + "powerup/newMission/" + Routes.ID + "/" + Routes.ID, r -> {
            Map<String, Object> p = player(db, r, r.p(1));
            Map<String, Object>[] wm = mission(r.pl(2));
            setWorld(db, p, (String) wm[0].get("partNumber"));
            start(p, wm[1]);
            return null;
        });
        s.on("POST", P + "/gem/ack", r -> {
            ack(player(db, r, r.p(1)), "gem", r.json());
            return null;
        });
        s.on("POST", P + "/mapunlockable/ack", r -> {
            ack(player(db, r, r.p(1)), "unlockable", r.json());
            return null;
        });
        s.on("POST", m + "player/minigame/" + Routes.ID + "/ack", r -> {
            ack(player(db, r, r.p(1)), "minigame", r.json());
            return null;
        });
        s.on("POST", m + "player/minigame/score/save", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> p = player(db, r, Json.str(b.get("playerConnectId")));
            Routes.list(p.computeIfAbsent("scores", k -> new ArrayList<>())).add(b);
            return null;
        });
        s.on("GET", m + "player/minigame/" + Routes.ID + "/scores", r -> Routes.list(player(db, r, r.p(1)).get("scores")));
        s.on("GET", P + "/world/list/" + Routes.SEG, r -> {
            player(db, r, r.p(1));
            List<Object> out = new ArrayList<>();
            for (Object w : worlds()) {
                Map<String, Object> world = Routes.map(w);
                out.add(Json.obj("partNumber", world.get("partNumber"), "title", world.get("title"),
                        "description", world.get("description"), "image", world.get("image")));
            }
            return Json.obj("worlds", out);
        });
        s.on("GET", P + "/achievement/list", r -> {
            Map<String, Object> p = player(db, r, r.p(1));
            List<Object> missions = Routes.list(world(p.get("currentWorld")).get("missions"));
            List<Object> badges = new ArrayList<>();
            for (Object b : Routes.list(p.get("completed"))) {
                Map<String, Object> mission = mission(Json.num(Routes.map(b).get("completedMissionId"), -1))[1];
                if (missions.contains(mission)) badges.add(Json.obj("completedMissionId", mission.get("id"), "count", Routes.map(b).get("count"),
                        "dateLastEarned", Routes.map(b).get("dateLastEarned"), "previewImage", mission.get("badgeAsset")));
            }
            long icons = missions.stream().mapToLong(x -> Routes.list(Routes.map(x).get("deviceIcons")).size()).sum();
            return Json.obj("worldId", p.get("currentWorld"), "missionsCompleteCount", badges.size(), "worldTotalBadgesPossible", missions.size(),
                    "worldTotalDeviceIconsPossible", icons, "badges", badges, "deviceIcons", p.get("deviceIcons"), "unlockables", List.of());
        });
        s.on("GET", m + "powerup/missionList/" + Routes.SEG, r -> {
            List<Object> out = new ArrayList<>();
            for (Object x : Routes.list(world(r.p(1)).get("missions"))) {
                out.add(Json.obj("id", Routes.map(x).get("id"), "name", Routes.map(x).get("missionName"), "playOrder", out.size() + 1));
            }
            return Json.obj("missionList", out);
        });
        s.on("GET", P + "/mission/game/" + Routes.SEG + "/" + Routes.SEG, r ->
                definition(Json.num(Routes.map(player(db, r, r.p(1)).get("currentMissionState")).get("currentMission"), -1)));
        s.on("GET", m + "mission/" + Routes.ID + "/definition/game/" + Routes.SEG + "/" + Routes.SEG, r -> definition(r.pl(1)));
        // The manifest of a world's map: its files, at the URL they are served from, each with its md5.
        s.on("POST", "/asset-service/download-manifest/?", r -> {
            Map<String, Object> b = r.obj();
            Map<String, Object> world = world(b.get("skuNumber"));
            if (b.get("mapId") != null && Routes.list(world.get("missions")).stream()
                    .noneMatch(x -> Json.num(Routes.map(x).get("mapId"), -1) == Json.num(b.get("mapId"), -2))) {
                throw Routes.err(404, "no map " + b.get("mapId") + " in " + world.get("partNumber"));
            }
            Map<String, Object> assets = new LinkedHashMap<>();
            for (String name : Routes.map(world.get("files")).keySet()) assets.put(name, Json.obj("md5", md5(file(world, name))));
            String url = (r.ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://") + r.host
                    + "/asset-service/files/" + world.get("partNumber") + "/";
            return Json.obj("packageUrl", url, "remoteManifestUrl", url + "project.manifest",
                    "version", md5(Json.write(assets).getBytes(StandardCharsets.UTF_8)), "searchPaths", List.of(), "assets", assets);
        });
        s.open("GET", "/asset-service/files/" + Routes.SEG + "/" + Routes.SEG, r -> new StandInServer.Raw(200,
                r.p(2).endsWith(".png") ? "image/png" : "application/json", file(world(r.p(1)), r.p(2))));
    }
}

/**
 * Timed activities: those the app creates, and those read from uploaded FIT sessions with their
 * laps. Details, swim details and weather are not kept, so there is no content for them.
 */
final class Activities {
    /**
     * These are the FIT sport values 0 to 11 in order, except that 0, which FIT calls generic, is
     * named other here; a sport of 12 or above is also other.
     */
    static final String[] SPORTS = {"other", "running", "cycling", "transition", "fitness_equipment", "swimming",
            "basketball", "soccer", "tennis", "american_football", "training", "walking"};
    /** The app's activity type (its DetailedActivityType id and key) of each sport; sports it has no type for are "other". */
    static final int[] TYPE_IDS = {4, 1, 2, 83, 29, 26, 4, 4, 4, 4, 29, 9};
    static final String[] TYPE_KEYS = {"other", "running", "cycling", "transition", "fitness_equipment", "swimming",
            "other", "other", "other", "other", "fitness_equipment", "walking"};

    static void fromSession(Db db, long connectId, Map<String, Long> sess, List<Map<String, Long>> read) {
        long start = sess.get("f2") + Fit.FIT_EPOCH;
        for (Map<String, Object> a : db.rows("activities", "userProfileId", connectId)) {
            if (Json.num(a.get("startEpoch"), -1) == start) return;
        }
        int sport = (int) (long) sess.getOrDefault("f5", 0L);
        String key = sport < SPORTS.length ? SPORTS[sport] : "other";
        String gmt = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").format(java.time.LocalDateTime.ofEpochSecond(start, 0, ZoneOffset.UTC));
        long id = db.nextId("activity");
        List<Object> laps = new ArrayList<>();
        for (Map<String, Long> lap : read) {
            if (lap.get("g") != 19 || lap.get("f2") < sess.get("f2") || lap.get("f2") > sess.get("f2") + sess.getOrDefault("f7", 0L) / 1000) continue;
            laps.add(Json.obj("lapIndex", laps.size() + 1, "distance", lap.containsKey("f9") ? lap.get("f9") / 100.0 : null,
                    "duration", lap.containsKey("f8") ? lap.get("f8") / 1000.0 : null,
                    "averageSpeed", lap.containsKey("f13") ? lap.get("f13") / 1000.0 : null,
                    "startLatitude", lap.containsKey("f3") ? (int) (long) lap.get("f3") * 180.0 / 2147483648.0 : null,
                    "startLongitude", lap.containsKey("f4") ? (int) (long) lap.get("f4") * 180.0 / 2147483648.0 : null));
        }
        Map<String, Object> summary = Json.obj("startTimeGMT", gmt, "startTimeLocal", gmt,
                "duration", sess.containsKey("f8") ? sess.get("f8") / 1000.0 : null,
                "distance", sess.containsKey("f9") ? sess.get("f9") / 100.0 : null,
                "averageSpeed", sess.containsKey("f14") ? sess.get("f14") / 1000.0 : null,
                "maxSpeed", sess.containsKey("f15") ? sess.get("f15") / 1000.0 : null);
        db.put("activities", id, Json.obj("activityId", id, "activityName", key, "userProfileId", connectId, "startEpoch", start,
                "activityTypeDTO", Json.obj("typeId", sport < TYPE_IDS.length ? TYPE_IDS[sport] : 4, "parentTypeId", 17,
                        "typeKey", sport < TYPE_KEYS.length ? TYPE_KEYS[sport] : "other"),
                "description", null, "laps", laps,
                "metadataDTO", Json.obj("activityImages", List.of(), "hasPolyline", false, "hasChartData", false, "lapCount", laps.size()),
                "summaryDTO", summary));
    }

    static Map<String, Object> own(Db db, StandInServer.Req r, long id) {
        Map<String, Object> a = db.row("activities", id);
        if (a == null || !Challenges.familyIds(db, r.user).contains(Json.num(a.get("userProfileId"), -1))) throw Routes.err(404, "no such activity");
        return a;
    }

    static Map<String, Object> json(Map<String, Object> a) {
        Map<String, Object> out = new LinkedHashMap<>(a);
        out.remove("startEpoch");
        out.remove("laps");
        return out;
    }

    static Map<String, Object> basic(Map<String, Object> a) {
        Map<String, Object> sm = Routes.map(a.get("summaryDTO"));
        return Json.obj("activityId", a.get("activityId"), "activityName", a.get("activityName"), "distance", sm.get("distance"),
                "duration", sm.get("duration"), "hasPolyline", false, "activityType", a.get("activityTypeDTO"),
                "startTimeLocal", sm.get("startTimeLocal") == null ? null : Json.str(sm.get("startTimeLocal")).substring(0, 19).replace('T', ' '),
                "unitOfPoolLength", sm.get("unitOfPoolLength"));
    }

    static double active(Map<String, Object> d) {
        return Json.num(d.get("walkingMinutes"), 0) + Json.num(d.get("runningMinutes"), 0);
    }

    /** The stored days of an account within two dates, with steps or active minutes. */
    static List<Map<String, Object>> between(Db db, long connectId, String from, String until) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : db.rows("daily", "connectId", connectId)) {
            String date = Json.str(d.get("date"));
            if (date.compareTo(from.substring(0, Math.min(10, from.length()))) < 0 || date.compareTo(until.substring(0, Math.min(10, until.length()))) > 0) continue;
            if (d.get("steps") == null && d.get("walkingMinutes") == null && d.get("runningMinutes") == null) continue;
            out.add(d);
        }
        out.sort((a, b) -> Json.str(a.get("date")).compareTo(Json.str(b.get("date"))));
        return out;
    }

    static List<Map<String, Object>> sorted(Db db, long connectId) {
        List<Map<String, Object>> l = db.rows("activities", "userProfileId", connectId);
        l.sort((x, y) -> String.valueOf(Routes.map(y.get("summaryDTO")).get("startTimeLocal"))
                .compareTo(String.valueOf(Routes.map(x.get("summaryDTO")).get("startTimeLocal"))));
        return l;
    }

    static void register(StandInServer s) {
        Db db = s.db;
        String as = "/activity-service/activity";
        s.on("POST", as, r -> {
            Map<String, Object> b = r.obj();
            long id = db.nextId("activity");
            b.put("activityId", id);
            b.put("userProfileId", r.user.id());
            db.put("activities", id, b);
            r.status = 201;
            return null;
        });
        s.on("GET", as + "/" + Routes.ID, r -> json(own(db, r, r.pl(1))));
        s.on("PUT", as + "/" + Routes.ID, r -> {
            Map<String, Object> a = own(db, r, r.pl(1));
            Map<String, Object> b = r.obj();
            for (String k : new String[]{"activityName", "description", "activityTypeDTO"}) if (b.containsKey(k)) a.put(k, b.get(k));
            if (b.get("summaryDTO") != null) Routes.map(a.computeIfAbsent("summaryDTO", k -> new LinkedHashMap<>())).putAll(Routes.map(b.get("summaryDTO")));
            return null;
        });
        s.on("DELETE", as + "/" + Routes.ID, r -> {
            own(db, r, r.pl(1));
            db.remove("activities", r.pl(1));
            return null;
        });
        s.on("GET", as + "/" + Routes.ID + "/laps", r -> {
            Map<String, Object> a = own(db, r, r.pl(1));
            if (a.get("laps") == null) throw Routes.err(404, "no laps kept for this activity");
            return Json.obj("lapDTOs", a.get("laps"));
        });
        for (String part : new String[]{"details", "weather", "swimDetails"}) {
            s.on("GET", as + "/" + Routes.ID + "/" + part, r -> {
                own(db, r, r.pl(1));
                return null;
            });
        }
        s.on("PUT", as + "/" + Routes.ID + "/reconstruct", r -> {
            own(db, r, r.pl(1));
            r.status = 201;
            return null;
        });
        s.on("GET", "/activitylist-service/activities", r -> {
            List<Object> out = new ArrayList<>();
            int start = (int) Json.num(r.query.get("start"), 0);
            int limit = (int) Json.num(r.query.get("limit"), 20);
            List<Map<String, Object>> l = sorted(db, r.user.id());
            for (int i = start; i < l.size() && out.size() < limit; i++) out.add(basic(l.get(i)));
            return Json.obj("activityList", out);
        });
        s.on("GET", "/activitylist-service/activities/list/" + Routes.SEG, r -> {
            Db.User u = Wellness.member(db, r, r.p(1));
            String from = r.query.getOrDefault("startTimestampLocal", "");
            String to = r.query.getOrDefault("endTimestampLocal", "~");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : sorted(db, u.id())) {
                String t = String.valueOf(Routes.map(a.get("summaryDTO")).get("startTimeLocal"));
                if (t.compareTo(from) >= 0 && t.compareTo(to) <= 0) out.add(basic(a));
            }
            return Json.obj("activityList", out);
        });
        // Counts, durations and distances of the activities by day or month and by type.
        s.on("GET", "/fitnessstats-service/activity", r -> {
            String from = r.query.getOrDefault("startDate", "").substring(0, Math.min(10, r.query.getOrDefault("startDate", "").length()));
            String until = r.query.getOrDefault("endDate", "~").substring(0, Math.min(10, r.query.getOrDefault("endDate", "~").length()));
            boolean monthly = "monthly".equals(r.query.get("aggregation"));
            Map<String, Map<String, List<Map<String, Object>>>> periods = new java.util.TreeMap<>();
            for (Map<String, Object> a : db.rows("activities", "userProfileId", r.user.id())) {
                Map<String, Object> sm = Routes.map(a.get("summaryDTO"));
                String day = Json.str(sm.get("startTimeLocal")).substring(0, 10);
                if (day.compareTo(from) < 0 || day.compareTo(until) > 0) continue;
                periods.computeIfAbsent(monthly ? day.substring(0, 8) + "01" : day, k -> new LinkedHashMap<>())
                        .computeIfAbsent(Json.str(Routes.map(a.get("activityTypeDTO")).get("typeKey")), k -> new ArrayList<>()).add(sm);
            }
            List<Object> out = new ArrayList<>();
            periods.forEach((date, types) -> {
                Map<String, Object> stats = new LinkedHashMap<>();
                int count = 0;
                for (Map.Entry<String, List<Map<String, Object>>> t : types.entrySet()) {
                    Map<String, Object> metrics = new LinkedHashMap<>();
                    for (String metric : new String[]{"duration", "distance"}) {
                        java.util.DoubleSummaryStatistics st = t.getValue().stream().filter(sm -> sm.get(metric) != null)
                                .mapToDouble(sm -> ((Number) sm.get(metric)).doubleValue()).summaryStatistics();
                        if (st.getCount() > 0) metrics.put(metric, Json.obj("count", st.getCount(), "min", st.getMin(),
                                "max", st.getMax(), "avg", st.getAverage(), "sum", st.getSum()));
                    }
                    stats.put(t.getKey(), metrics);
                    count += t.getValue().size();
                }
                out.add(Json.obj("date", date, "countOfActivities", count, "stats", stats));
            });
            return out;
        });
        // Active minutes and steps by day and by month, from the stored days.
        s.on("GET", "/usersummary-service/stats/daily/activeMinutes/" + Routes.SEG + "/" + Routes.SEG, r -> {
            List<Object> days = new ArrayList<>();
            Map<String, Object> best = null;
            double minutes = 0;
            double steps = 0;
            for (Map<String, Object> d : between(db, r.user.id(), r.p(1), r.p(2))) {
                Map<String, Object> dj = Json.obj("date", d.get("date"), "totalActiveMinutes", active(d), "totalSteps", d.get("steps"));
                days.add(dj);
                minutes += active(d);
                steps += Json.num(d.get("steps"), 0);
                if (best == null || active(d) > Json.num(best.get("totalActiveMinutes"), 0)) best = dj;
            }
            int n = days.size();
            return Json.obj("averageDailyActiveMinutes", n == 0 ? null : minutes / n, "averageDailySteps", n == 0 ? null : steps / n,
                    "bestDailyActiveMinutes", best, "dailyActiveMinutesDTOList", days);
        });
        s.on("GET", "/usersummary-service/stats/monthly/activeMinutes/" + Routes.SEG + "/" + Routes.SEG, r -> {
            Map<String, double[]> months = new java.util.TreeMap<>();
            Map<String, Object> best = null;
            double minutes = 0;
            double steps = 0;
            List<Map<String, Object>> days = between(db, r.user.id(), r.p(1), r.p(2));
            for (Map<String, Object> d : days) {
                double[] m = months.computeIfAbsent(Json.str(d.get("date")).substring(0, 7), k -> new double[3]);
                m[0] += active(d);
                m[1] += Json.num(d.get("steps"), 0);
                m[2]++;
                minutes += active(d);
                steps += Json.num(d.get("steps"), 0);
                if (best == null || active(d) > Json.num(best.get("totalActiveMinutes"), 0)) {
                    best = Json.obj("date", d.get("date"), "totalActiveMinutes", active(d), "totalSteps", d.get("steps"));
                }
            }
            List<Object> out = new ArrayList<>();
            // Each month as the app reads it: zero-based (January is 0).
            months.forEach((k, m) -> out.add(Json.obj("averageActiveMinutes", m[0] / m[2], "totalActiveMinutes", m[0],
                    "totalSteps", m[1], "month", Integer.parseInt(k.substring(5, 7)) - 1, "year", Integer.parseInt(k.substring(0, 4)))));
            int n = days.size();
            return Json.obj("averageDailyActiveMinutes", n == 0 ? null : minutes / n, "averageDailySteps", n == 0 ? null : steps / n,
                    "bestDailyActiveMinutes", best, "monthlyActiveMinutesDTOList", out);
        });
        s.on("GET", "/userstats-service/wellness/monthly/" + Routes.SEG, r -> {
            Db.User u = Wellness.member(db, r, r.p(1));
            String from = r.query.getOrDefault("fromMonthStartDate", "0000");
            String until = r.query.getOrDefault("untilMonthStartDate", "9999");
            Map<String, long[]> months = new java.util.TreeMap<>();
            for (Map<String, Object> d : db.rows("daily", "connectId", u.id())) {
                String date = Json.str(d.get("date"));
                if (d.get("steps") == null || date.substring(0, 7).compareTo(from.substring(0, Math.min(7, from.length()))) < 0
                        || date.substring(0, 7).compareTo(until.substring(0, Math.min(7, until.length()))) > 0) continue;
                months.computeIfAbsent(date.substring(0, 7), k -> new long[1])[0] += Json.num(d.get("steps"), 0);
            }
            List<Object> out = new ArrayList<>();
            months.forEach((k, m) -> out.add(Json.obj("value", (double) m[0], "month",
                    Json.obj("monthId", Integer.parseInt(k.substring(5, 7)), "year", Integer.parseInt(k.substring(0, 4))))));
            return Json.obj("allMetrics", Json.obj("metricsMap", Json.obj("WELLNESS_TOTAL_STEPS", out)));
        });
        // Outage messages: the stand-in has no outage, so there is no message.
        s.open("GET", "/connectstatus/jr/" + Routes.SEG, r -> {
            throw Routes.err(404, "no outage message");
        });
        // A day's movement timeline: the steps between the monitoring samples of the uploads, on the uploads' UTC day.
        s.on("GET", "/mobile-gateway/snapshot/timeline/forDate/" + Routes.SEG, r -> {
            Map<String, Object> d = Daily.day(db, r.user.id(), r.p(1));
            String start = r.p(1) + "T00:00:00.000", end = LocalDate.parse(r.p(1)).plusDays(1) + "T00:00:00.000";
            return Json.obj("DailyMovement", Json.obj("payload", Json.obj("userProfilePK", r.user.id(), "calendarDate", r.p(1),
                    "startTimestampGMT", start, "endTimestampGMT", end, "startTimestampLocal", start, "endTimestampLocal", end,
                    "movementValues", d == null ? List.of() : d.getOrDefault("movement", List.of()))));
        });
        // The vendor's product catalogue is not held by the stand-in.
        s.on("GET", "/device-service/devicelist/devices", r -> {
            throw Routes.err(404, "no product catalogue held");
        });
        // Pairing bond blacklist: no phone is listed.
        s.open("GET", "/com.garmin.gcm/bond/blacklist.json", r -> List.of());
        // Manuals are vendor documents the stand-in does not hold.
        s.on("GET", "/manualBusinessServices/manuals/htmlLink", r -> {
            throw Routes.err(404, "no manual held for " + r.query);
        });
        // Team avatar images: each part of the upload kept as sent, by name, and its URL answered in part order.
        s.on("POST", "/image-service/imageservice/persistImages", r -> {
            String type = r.header("Content-Type");
            List<byte[]> parts = type != null && type.startsWith("multipart/") ? Multipart.parts(type, r.body) : List.of(r.body);
            List<Object> urls = new ArrayList<>();
            for (byte[] part : parts) {
                String name = "image-" + db.nextId("image");
                db.put("images", name, Json.obj("imageName", name, "connectId", r.user.id(), "contentType",
                        parts.size() == 1 && part == r.body ? type : "image/png", "data", java.util.Base64.getEncoder().encodeToString(part)));
                urls.add(Json.obj("url", "https://" + r.host + "/image-service/imageservice/image/" + name));
            }
            return urls;
        });
        // Image URLs are loaded as plain URLs (no token), as the app's image loader does.
        s.open("GET", "/image-service/imageservice/image/" + Routes.SEG, r -> {
            Map<String, Object> img = db.row("images", r.p(1));
            if (img == null) throw Routes.err(404, "no such image");
            String type = Json.str(img.get("contentType"));
            byte[] data = java.util.Base64.getDecoder().decode((String) img.get("data"));
            if (type != null && type.startsWith("multipart/")) {
                data = Multipart.partOf(type, data);
                type = "image/png";
            }
            return new StandInServer.Raw(200, type == null ? "application/octet-stream" : type, data);
        });
        s.on("DELETE", "/image-service/imageservice/delete/" + Routes.SEG, r -> {
            Map<String, Object> img = db.row("images", r.p(1));
            if (img == null || Json.num(img.get("connectId"), -1) != r.user.id()) throw Routes.err(404, "no such image");
            db.remove("images", r.p(1));
            return null;
        });
    }
}
