package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Backend replacement for the app's server, which can't be had here: the shared router. Areas
 * (Auth, User, …) register routes on it; it matches method and path (with {vars}), checks the
 * caller (Basic client credentials, user bearer token, guest bearer token) and writes the app's
 * envelope Response {code, success, message, data}. A handler returns the data, throws
 * {@link ApiException} for a failure, or returns a {@link Reply} to send another body as it is.
 */
public final class Router implements HttpHandler {

    /** Who may call a route. */
    public enum Access {
        /** Nothing is checked (guest init/refresh: the app may still send a stale guest bearer). */
        NONE,
        /** Basic CLIENT_ID:CLIENT_SECRET required (the login calls). */
        CLIENT,
        /** Anyone; a Basic or Bearer that is sent must be valid (401 otherwise). */
        OPEN,
        /** A valid user or guest bearer token. */
        GUEST_OR_USER,
        /** A valid user bearer token; /staffbff/ is for INTERNAL users, /partnerbff/ for EXTERNAL. */
        USER
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private record Route(String method, Pattern regex, List<String> vars, Access access, Handler handler) {}

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final State state;
    private final List<Route> routes = new ArrayList<>();

    Router(State state) {
        this.state = state;
    }

    public void get(String path, Access access, Handler h) { add("GET", path, access, h); }
    public void post(String path, Access access, Handler h) { add("POST", path, access, h); }
    public void delete(String path, Access access, Handler h) { add("DELETE", path, access, h); }

    public void add(String method, String path, Access access, Handler handler) {
        List<String> vars = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(normalize(path));
        StringBuilder re = new StringBuilder();
        int last = 0;
        while (m.find()) {
            re.append(Pattern.quote(normalize(path).substring(last, m.start()))).append("([^/]+)");
            vars.add(m.group(1));
            last = m.end();
        }
        re.append(Pattern.quote(normalize(path).substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), vars, access, handler));
    }

    /** The app sends "/sharedapi//enterprise/…" in one place: runs of slashes count as one. */
    private static String normalize(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (ApiException e) {
            reply = Reply.json(e.status, envelope(e.code, e.getMessage(), null));
        } catch (Exception e) {
            reply = Reply.json(500, envelope("500", "server error: " + e, null));
        }
        synchronized (state) {
            state.requestLog.add(ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + " -> " + reply.status);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        byte[] body = reply.body;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod();
        String path = normalize(ex.getRequestURI().getRawPath());
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.regex.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(method)) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < r.vars.size(); i++) vars.put(r.vars.get(i), decode(m.group(i + 1)));
            Req req = new Req(ex, path, vars, ex.getRequestBody().readAllBytes());
            synchronized (state) {
                authorize(req, r.access);
                Object out = r.handler.handle(req);
                return out instanceof Reply reply ? reply : Reply.json(200, envelope("200", "success", out));
            }
        }
        if (pathKnown) throw new ApiException(405, "405", "method " + method + " not allowed on " + path);
        throw new ApiException(404, "404", "no route " + method + " " + path);
    }

    private void authorize(Req req, Access access) {
        if (access == Access.NONE) return;
        String auth = req.header("Authorization");
        if (auth == null || auth.isBlank()) {
            String token = req.header("token"); // the app's "token" header; normally blank
            auth = token == null || token.isBlank() ? null : "Bearer " + token;
        }
        boolean basic = auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6);
        boolean bearer = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7);
        if (basic && !state.isClient(decodeBasic(auth.substring(6).trim()))) {
            throw ApiException.unauthorized("bad client credentials");
        }
        if (bearer) {
            String token = auth.substring(7).trim();
            req.user = state.userForAccessToken(token);
            if (req.user == null) req.guest = state.guestForToken(token);
            if (req.user == null && req.guest == null) throw ApiException.unauthorized("invalid or expired token");
        }
        switch (access) {
            case CLIENT -> {
                if (!basic) throw ApiException.unauthorized("client credentials (Basic) required");
            }
            case GUEST_OR_USER -> {
                if (req.user == null && req.guest == null) throw ApiException.unauthorized("token required");
            }
            case USER -> {
                if (req.guest != null) throw new ApiException(403, "403", "login required");
                if (req.user == null) throw ApiException.unauthorized("token required");
                if (req.path.startsWith("/staffbff/") && !req.user.isInternal()) {
                    throw ApiException.forbidden("only internal users may call " + req.path);
                }
                if (req.path.startsWith("/partnerbff/") && req.user.isInternal()) {
                    throw ApiException.forbidden("only external users may call " + req.path);
                }
            }
            default -> { }
        }
    }

    private static String decodeBasic(String b64) {
        try {
            return new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The app's envelope Response {code, success, message, data}; code "200" is success. */
    public static Map<String, Object> envelope(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("success", "200".equals(code));
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    /** One page of a list, as the app's ResponsePage {index,size,startIndex,isNextPage,totalPage,total,records}. */
    public static Map<String, Object> page(List<?> all, int index, int size) {
        int idx = Math.max(index, 1);
        int sz = size <= 0 ? 10 : Math.min(size, 500);
        int total = all.size();
        int start = (idx - 1) * sz;
        int totalPage = (total + sz - 1) / sz;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("index", idx);
        m.put("size", sz);
        m.put("startIndex", start);
        m.put("isNextPage", idx < totalPage);
        m.put("totalPage", totalPage);
        m.put("total", total);
        m.put("records", start >= total ? List.of() : new ArrayList<>(all.subList(start, Math.min(total, start + sz))));
        return m;
    }

    /** A request: path variables, query, headers and the body (JSON or form). */
    public static final class Req {
        public final HttpExchange exchange;
        public final String method;
        public final String path;
        public final Map<String, String> pathVars;
        public final Map<String, String> query;
        public final byte[] rawBody;
        /** Set by the access check when a valid user or guest bearer token came with the request. */
        public State.User user;
        public State.Guest guest;
        private JsonObject json;
        private Map<String, String> form;

        Req(HttpExchange ex, String path, Map<String, String> pathVars, byte[] body) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.pathVars = pathVars;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
            this.rawBody = body;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String pathVar(String name) {
            return pathVars.get(name);
        }

        /** A query parameter, else a form field; blank counts as absent. */
        public String param(String name) {
            String v = query.get(name);
            if (v == null) v = form().get(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        public String requireParam(String name) {
            String v = param(name);
            if (v == null) throw ApiException.bad(name + " is required");
            return v;
        }

        /** The JSON body as an object ({} when empty); 400 when it isn't a JSON object. */
        public JsonObject body() {
            if (json == null) {
                String text = new String(rawBody, StandardCharsets.UTF_8).trim();
                if (text.isEmpty()) {
                    json = new JsonObject();
                } else {
                    try {
                        JsonElement e = JsonParser.parseString(text);
                        if (!e.isJsonObject()) throw ApiException.bad("JSON object body expected");
                        json = e.getAsJsonObject();
                    } catch (com.google.gson.JsonParseException e) {
                        throw ApiException.bad("malformed JSON body");
                    }
                }
            }
            return json;
        }

        public <T> T bodyAs(Class<T> type) {
            return GSON.fromJson(body(), type);
        }

        /** A string field of the JSON body (numbers are turned to text); blank counts as absent. */
        public String str(String name) {
            return str(body(), name);
        }

        public String requireStr(String name) {
            String v = str(name);
            if (v == null) throw ApiException.bad(name + " is required");
            return v;
        }

        public static String str(JsonObject o, String name) {
            if (o == null || !o.has(name) || o.get(name).isJsonNull() || !o.get(name).isJsonPrimitive()) return null;
            String v = o.get(name).getAsString().trim();
            return v.isEmpty() ? null : v;
        }

        public static Integer integer(JsonObject o, String name) {
            String v = str(o, name);
            if (v == null) return null;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw ApiException.bad(name + " must be a number");
            }
        }

        /** A nested object of the body ({} when absent), e.g. a paged request's "query". */
        public JsonObject obj(String name) {
            JsonObject b = body();
            return b.has(name) && b.get(name).isJsonObject() ? b.getAsJsonObject(name) : new JsonObject();
        }

        private Map<String, String> form() {
            if (form == null) {
                String type = header("Content-Type");
                form = type != null && type.startsWith("application/x-www-form-urlencoded")
                        ? parseForm(new String(rawBody, StandardCharsets.UTF_8)) : Collections.emptyMap();
            }
            return form;
        }

        private static Map<String, String> parseForm(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                m.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return m;
        }
    }

    /** A reply sent as it is (other envelopes, files). */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A failure: the HTTP status and the envelope's code and message. */
    public static final class ApiException extends RuntimeException {
        public final int status;
        public final String code;

        public ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        /** Invalid input, wrong password or code: HTTP 200, code "400". */
        public static ApiException bad(String message) { return new ApiException(200, "400", message); }
        /** Missing, bad or expired credentials: HTTP 401, code "401". */
        public static ApiException unauthorized(String message) { return new ApiException(401, "401", message); }
        /** A rejected refresh token (the caller falls back to a new login/init): HTTP 200, code "401". */
        public static ApiException rejected(String message) { return new ApiException(200, "401", message); }
        /** Not allowed for this user: HTTP 200, code "403". */
        public static ApiException forbidden(String message) { return new ApiException(200, "403", message); }
        /** No such thing: HTTP 200, code "404". */
        public static ApiException notFound(String message) { return new ApiException(200, "404", message); }
        /** Conflicts with the state (e.g. phone already used): HTTP 200, code "409". */
        public static ApiException conflict(String message) { return new ApiException(200, "409", message); }
        /** Too soon (SMS resend): HTTP 200, code "429". */
        public static ApiException tooSoon(String message) { return new ApiException(200, "429", message); }
    }
}
