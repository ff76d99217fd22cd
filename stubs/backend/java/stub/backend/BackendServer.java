package stub.backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backend replacement for the app's server, which can't be had here: a small HTTP server on
 * loopback that serves the endpoints the app calls, with its state in memory seeded
 * from stubs/backend/seed.json. Point the app at it with -Dtrinax.api.host=http://127.0.0.1:PORT.
 *
 * <pre>
 *   BackendServer server = new BackendServer().start(0);   // 0 = a free port
 *   String host = server.url();                              // http://127.0.0.1:PORT
 *   String code = server.lastSmsCode("13900000001");
 *   server.stop();
 * </pre>
 *
 * Standalone: {@code java -cp target/test-classes:GSON_JAR stub.backend.BackendServer [port]}.
 */
public final class BackendServer {
    private final State state;
    private final Router router;
    private HttpServer http;
    private ExecutorService executor;

    /** With the default seed (test classpath stub/backend/seed.json, else stubs/backend/seed.json). */
    public BackendServer() throws IOException {
        this(State.fromDefaultSeed());
    }

    public BackendServer(Path seedFile) throws IOException {
        this(State.fromFile(seedFile));
    }

    private BackendServer(State state) {
        this.state = state;
        this.router = new Router(state);
        // One class per area, each registering its routes.
        new Auth(state).register(router);
        new User(state).register(router);
        new Home(state).register(router);
        new Products(state).register(router);
        new Cart(state).register(router);
        new Messages(state).register(router);
        new Enterprise(state).register(router);
        new Misc(state).register(router);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public synchronized BackendServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", router);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    public synchronized int port() {
        if (http == null) throw new IllegalStateException("not started");
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, the value for -Dtrinax.api.host. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The router, for tests or later areas that add routes. */
    public Router router() {
        return router;
    }

    /** The whole state; hold its lock (synchronized (server.state())) while reading or changing it. */
    public State state() {
        return state;
    }

    // ---- accessors for tests -----------------------------------------------------------------

    /** The last SMS code sent to this phone (login, phone-change old or new), or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            State.SmsCode c = state.latestSms(phone, null);
            return c == null ? null : c.code;
        }
    }

    /** A copy of the user with this userId (null if none): its current mobile, name, status, … */
    public State.User user(String userId) {
        synchronized (state) {
            State.User u = state.userById(userId);
            return u == null ? null : Router.GSON.fromJson(Router.GSON.toJson(u), State.User.class);
        }
    }

    /** The userId of the active user with this mobile, or null. */
    public String userIdByMobile(String mobile) {
        synchronized (state) {
            State.User u = state.activeUserByMobile(mobile, null);
            return u == null ? null : u.userId;
        }
    }

    /** Whether a user access token or a guest token is currently accepted. */
    public boolean isTokenValid(String token) {
        synchronized (state) {
            return state.userForAccessToken(token) != null || state.guestForToken(token) != null;
        }
    }

    /** "METHOD /path -> status" of every request so far. */
    public List<String> requestLog() {
        synchronized (state) {
            return new ArrayList<>(state.requestLog);
        }
    }

    /** The user's messages, newest last: "bizCode bizNo status title" each (the server's events add some). */
    public List<String> messages(String userId) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (State.Message m : state.messages) if (m.userId.equals(userId)) out.add(m.bizCode + " " + m.bizNo + " " + m.status + " " + m.title);
            return out;
        }
    }

    /** Marks the agreement of this type (e.g. DISCLAIMER) read for the user, as its H5 page would. */
    public void markAgreementRead(String userId, String type) {
        synchronized (state) {
            state.agreementsRead.computeIfAbsent(userId, k -> new java.util.HashSet<>()).add(state.agreements.get(type).id);
        }
    }

    /** Publishes a newer build on the app-distribution platform; builds at or below forceUpdateVersion (null: none) must update. */
    public void setLatestAppVersion(String buildVersion, String forceUpdateVersion) {
        synchronized (state) {
            state.appVersion.buildVersion = buildVersion;
            state.appVersion.forceUpdateVersion = forceUpdateVersion;
            state.appVersion.buildBuildVersion++;
        }
    }

    /** Moves the server's clock forward (tokens, guest sessions and SMS codes expire by it). */
    public void advanceClock(Duration d) {
        synchronized (state) {
            state.advanceClock(d);
        }
    }

    /** Lifetime of user access tokens issued from now on. */
    public void setAccessTokenLifetime(Duration d) {
        synchronized (state) {
            state.settings.accessTokenSeconds = d.toSeconds();
        }
    }

    /** Lifetime of user refresh tokens issued from now on. */
    public void setRefreshTokenLifetime(Duration d) {
        synchronized (state) {
            state.settings.refreshTokenSeconds = d.toSeconds();
        }
    }

    /** Lifetime (expiresIn) of guest tokens issued from now on. */
    public void setGuestTokenLifetime(Duration d) {
        synchronized (state) {
            state.settings.guestTokenSeconds = d.toSeconds();
        }
    }

    /** Minimum time between two SMS codes of one kind to one phone (0 = none). */
    public void setSmsResendInterval(Duration d) {
        synchronized (state) {
            state.settings.smsResendSeconds = d.toSeconds();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = args.length > 1 ? new BackendServer(Path.of(args[1])) : new BackendServer();
        server.state.printSms = true;
        server.start(port);
        System.out.println("Backend replacement listening on " + server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
