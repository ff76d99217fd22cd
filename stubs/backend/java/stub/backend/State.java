package stub.backend;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Backend replacement for the app's server, which can't be had here: the in-memory state, seeded
 * from stubs/backend/seed.json. Users, roles and permissions, the SMS codes it issues, user access
 * and refresh tokens, guest sessions, agreements, to-dos and dealer follow-ups. Times come from
 * {@link #now()}, which tests can move forward with {@link #advanceClock(Duration)}. Access it
 * only while holding its lock (the router does; the public accessors of BackendServer do).
 */
public final class State {

    // ---- seed shapes (field names as in seed.json) -------------------------------------------

    public static final class Client { public String id; public String secret; }

    public static final class Settings {
        public long accessTokenSeconds = 3 * 24 * 3600;
        public long refreshTokenSeconds = 30 * 24 * 3600;
        public long guestTokenSeconds = 2 * 3600;
        public long guestRefreshSeconds = 7 * 24 * 3600;
        public long smsCodeSeconds = 300;
        public long smsResendSeconds = 60;
        public long phoneChangeWindowSeconds = 600;
        public List<String> newExternalUserRoleIds = List.of();
    }

    public static final class Permission {
        public String permissionId, parentId, permissionApplication, permissionCode, permissionName, permissionType;
        public Integer seq;
    }

    public static final class Role { public String roleId, roleName; public List<String> permissionCodes = List.of(); }

    public static final class User {
        public String id, userId, account, password, userName, mobile, userEmail, headImg, userType;
        public String userProvinceCode, userProvinceName, userCityCode, userCityName;
        public List<String> roleIds = new ArrayList<>();
        public Boolean manager;
        public boolean authRealName;
        /** ACTIVE or WITHDRAWN. */
        public String status = "ACTIVE";

        public boolean isInternal() { return "INTERNAL".equals(userType); }
        public boolean isActive() { return "ACTIVE".equals(status); }
    }

    public static final class Agreement { public String id, type, version, title, content; }

    public static final class Todo { public String id, userId, title, status; }

    public static final class DealUser {
        public String id, dealerUserId, dealerUserName, mobile, enterpriseName, saleUserId, createTime;
        public int saleFollowStatus;
    }

    static final class Seed {
        Client client;
        Settings settings;
        List<Permission> permissions = List.of();
        List<Role> roles = List.of();
        List<User> users = List.of();
        List<Agreement> agreements = List.of();
        List<Todo> todos = List.of();
        List<DealUser> dealUsers = List.of();
    }

    // ---- runtime records ---------------------------------------------------------------------

    public static final class SmsCode {
        public String phone, purpose, code, userId;
        public long issuedAt, expiresAt;
    }

    public static final class Token {
        public String value, userId, pair; // pair: the access token of a refresh token and back
        public long expiresAt;
    }

    public static final class Guest {
        public String visitorId, guestToken, refreshToken, clientType, idempotencyKey;
        public long expiresAt, refreshExpiresAt;
        public boolean revoked;
        /** The user who logged in with this guest session's X-Guest-Token, if any. */
        public String convertedToUserId;
    }

    // ---- state -------------------------------------------------------------------------------

    public final Client client;
    public final Settings settings;
    public final Map<String, Permission> permissions = new LinkedHashMap<>();
    public final Map<String, Role> roles = new LinkedHashMap<>();
    public final List<User> users = new ArrayList<>();
    public final Map<String, Agreement> agreements = new LinkedHashMap<>(); // by type
    public final Map<String, Set<String>> agreementsRead = new HashMap<>(); // userId -> agreement ids
    public final List<Todo> todos = new ArrayList<>();
    public final List<DealUser> dealUsers = new ArrayList<>();
    public final List<SmsCode> smsCodes = new ArrayList<>();
    public final Map<String, Token> accessTokens = new HashMap<>();
    public final Map<String, Token> refreshTokens = new HashMap<>();
    public final List<Guest> guests = new ArrayList<>();
    /** userId -> until when the current phone is verified for a phone change (step 2 of 4). */
    public final Map<String, Long> phoneChangeVerifiedUntil = new HashMap<>();
    /** "METHOD /path -> status" for every request, in order. */
    public final List<String> requestLog = new ArrayList<>();

    /** Standalone runs print each SMS code sent (the stand-in for the SMS gateway); tests read them with lastSmsCode. */
    boolean printSms;
    private long clockOffsetMillis;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    State(Reader seedJson) {
        Seed seed = Router.GSON.fromJson(seedJson, Seed.class);
        client = seed.client;
        settings = seed.settings != null ? seed.settings : new Settings();
        seed.permissions.forEach(p -> permissions.put(p.permissionCode, p));
        seed.roles.forEach(r -> roles.put(r.roleId, r));
        users.addAll(seed.users);
        seed.agreements.forEach(a -> agreements.put(a.type, a));
        todos.addAll(seed.todos);
        dealUsers.addAll(seed.dealUsers);
    }

    /** The seed from the test classpath (stub/backend/seed.json), else stubs/backend/seed.json under the working directory. */
    static State fromDefaultSeed() throws IOException {
        InputStream in = State.class.getResourceAsStream("/stub/backend/seed.json");
        if (in == null) return fromFile(Path.of("stubs/backend/seed.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new State(r);
        }
    }

    static State fromFile(Path seed) throws IOException {
        try (Reader r = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            return new State(r);
        }
    }

    // ---- clock, ids --------------------------------------------------------------------------

    public long now() { return System.currentTimeMillis() + clockOffsetMillis; }

    public void advanceClock(Duration d) { clockOffsetMillis += d.toMillis(); }

    public String newId(String prefix) { return prefix + (90000 + nextId++); }

    String randomToken() { return UUID.randomUUID().toString().replace("-", "") + Long.toHexString(random.nextLong()); }

    // ---- client ------------------------------------------------------------------------------

    boolean isClient(String idColonSecret) {
        return (client.id + ":" + client.secret).equals(idColonSecret);
    }

    // ---- users -------------------------------------------------------------------------------

    public User userById(String userId) {
        for (User u : users) if (u.userId.equals(userId)) return u;
        return null;
    }

    /** The active user with this mobile (and type, when given). */
    public User activeUserByMobile(String mobile, String userType) {
        for (User u : users) {
            if (u.isActive() && mobile.equals(u.mobile) && (userType == null || userType.equals(u.userType))) return u;
        }
        return null;
    }

    /** The active user whose account or e-mail is this (case-insensitive), of this type when given. */
    public User activeUserByLogin(String login, String userType) {
        for (User u : users) {
            if (!u.isActive() || (userType != null && !userType.equals(u.userType))) continue;
            if (login.equalsIgnoreCase(u.account) || login.equalsIgnoreCase(u.userEmail)) return u;
        }
        return null;
    }

    /** A new EXTERNAL user for a first SMS login; the profile (name, region) is left to fill in. */
    User registerExternal(String mobile) {
        User u = new User();
        u.userId = newId("P");
        u.id = u.userId;
        u.mobile = mobile;
        u.userType = "EXTERNAL";
        u.roleIds = new ArrayList<>(settings.newExternalUserRoleIds);
        u.manager = false;
        users.add(u);
        return u;
    }

    /** The user's permissions: those of all its roles, once each, in seed order. */
    public List<Permission> permissionsOf(User u) {
        Set<String> codes = new HashSet<>();
        for (String roleId : u.roleIds) {
            Role r = roles.get(roleId);
            if (r != null) codes.addAll(r.permissionCodes);
        }
        List<Permission> out = new ArrayList<>();
        for (Permission p : permissions.values()) if (codes.contains(p.permissionCode)) out.add(p);
        return out;
    }

    // ---- SMS codes ---------------------------------------------------------------------------

    /** Issues a 6-digit code for phone and purpose (LOGIN, MODIFY, CONFIRM); 429 within the resend interval. */
    SmsCode issueSms(String phone, String purpose, String userId) {
        SmsCode last = latestSms(phone, purpose);
        if (last != null && now() < last.issuedAt + settings.smsResendSeconds * 1000) {
            throw Router.ApiException.tooSoon("code already sent, retry in "
                    + ((last.issuedAt + settings.smsResendSeconds * 1000 - now()) / 1000 + 1) + " s");
        }
        SmsCode c = new SmsCode();
        c.phone = phone;
        c.purpose = purpose;
        c.userId = userId;
        c.code = String.format("%06d", random.nextInt(1_000_000));
        c.issuedAt = now();
        c.expiresAt = c.issuedAt + settings.smsCodeSeconds * 1000;
        smsCodes.add(c);
        if (printSms) System.out.println("SMS " + purpose + " to " + phone + ": " + c.code);
        return c;
    }

    SmsCode latestSms(String phone, String purpose) {
        for (int i = smsCodes.size() - 1; i >= 0; i--) {
            SmsCode c = smsCodes.get(i);
            if (c.phone.equals(phone) && (purpose == null || c.purpose.equals(purpose))) return c;
        }
        return null;
    }

    /** Checks and uses up the latest code of this purpose sent to phone; 400 when wrong, expired or used. */
    void consumeSms(String phone, String purpose, String code) {
        SmsCode c = latestSms(phone, purpose);
        if (c == null || code == null || !c.code.equals(code)) throw Router.ApiException.bad("wrong verification code");
        if (now() > c.expiresAt) throw Router.ApiException.bad("verification code expired");
        smsCodes.remove(c);
    }

    // ---- user tokens -------------------------------------------------------------------------

    /** A new access/refresh token pair for the user. */
    Token[] issueTokens(User u) {
        Token access = new Token();
        Token refresh = new Token();
        access.value = randomToken();
        refresh.value = randomToken();
        access.userId = refresh.userId = u.userId;
        access.pair = refresh.value;
        refresh.pair = access.value;
        access.expiresAt = now() + settings.accessTokenSeconds * 1000;
        refresh.expiresAt = now() + settings.refreshTokenSeconds * 1000;
        accessTokens.put(access.value, access);
        refreshTokens.put(refresh.value, refresh);
        return new Token[] {access, refresh};
    }

    /** The active user of a valid, unexpired access token; null otherwise. */
    public User userForAccessToken(String token) {
        Token t = accessTokens.get(token);
        if (t == null || now() >= t.expiresAt) return null;
        User u = userById(t.userId);
        return u != null && u.isActive() ? u : null;
    }

    void revokeAccess(String accessToken) {
        Token t = accessTokens.remove(accessToken);
        if (t != null) refreshTokens.remove(t.pair);
    }

    void revokeRefresh(String refreshToken) {
        Token t = refreshTokens.remove(refreshToken);
        if (t != null) accessTokens.remove(t.pair);
    }

    void revokeAllTokens(String userId) {
        accessTokens.values().removeIf(t -> t.userId.equals(userId));
        refreshTokens.values().removeIf(t -> t.userId.equals(userId));
    }

    // ---- guests ------------------------------------------------------------------------------

    /** The guest session of a valid, unexpired guest token; null otherwise. */
    public Guest guestForToken(String token) {
        for (Guest g : guests) {
            if (!g.revoked && g.guestToken.equals(token)) return now() < g.expiresAt ? g : null;
        }
        return null;
    }

    Guest guestForRefresh(String refreshToken) {
        for (Guest g : guests) {
            if (!g.revoked && g.refreshToken.equals(refreshToken)) return now() < g.refreshExpiresAt ? g : null;
        }
        return null;
    }

    Guest guestForIdempotencyKey(String key) {
        for (int i = guests.size() - 1; i >= 0; i--) {
            if (key.equals(guests.get(i).idempotencyKey)) return guests.get(i);
        }
        return null;
    }

    /** A new guest session for the visitor (a new visitor when visitorId is null). */
    Guest newGuest(String visitorId, String clientType, String idempotencyKey) {
        Guest g = new Guest();
        g.visitorId = visitorId != null ? visitorId : "V" + randomToken().substring(0, 16);
        g.clientType = clientType;
        g.idempotencyKey = idempotencyKey;
        g.guestToken = "g" + randomToken();
        g.refreshToken = "gr" + randomToken();
        g.expiresAt = now() + settings.guestTokenSeconds * 1000;
        g.refreshExpiresAt = now() + settings.guestRefreshSeconds * 1000;
        guests.add(g);
        return g;
    }

    // ---- small helpers for the areas ---------------------------------------------------------

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String mask(String phone) {
        return phone != null && phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }
}
