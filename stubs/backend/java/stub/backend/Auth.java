package stub.backend;

import static stub.backend.Router.Access.CLIENT;
import static stub.backend.Router.Access.NONE;
import static stub.backend.Router.Access.OPEN;
import static stub.backend.Router.Access.USER;
import static stub.backend.State.map;

import java.util.Map;
import java.util.Set;
import stub.backend.Router.ApiException;
import stub.backend.Router.Req;

/**
 * Backend replacement for the app's server, which can't be had here: logins (password, mobile
 * code, e-mail, SMS), SMS codes, token refresh, logout, guest sessions and the agreement text.
 * Login calls need the app's Basic client credentials; a successful login
 * that carries a valid X-Guest-Token ends that guest session.
 */
final class Auth {
    private final State s;

    Auth(State state) {
        this.s = state;
    }

    void register(Router r) {
        r.post("/sharedapi/login/loginByPassword", CLIENT, this::loginByPassword);
        r.post("/sharedapi/login/loginByMobile", CLIENT, this::loginByMobile);
        r.post("/sharedapi/login/loginByEmail", CLIENT, this::loginByEmail);
        r.get("/sharedapi/login/sendSmsCode", CLIENT, this::sendSmsCode);
        r.post("/sharedapi/login/sms/token", CLIENT, this::loginBySms);
        r.get("/sharedapi/login/refresh/token", CLIENT, this::refreshToken);
        r.post("/sharedapi/logout/token", USER, this::logout);
        r.post("/sharedapi/login/guest/init", NONE, this::guestInit);
        r.post("/sharedapi/login/guest/refresh", NONE, this::guestRefresh);
        r.get("/sharedapi/agreement/view", OPEN, this::agreement);
    }

    /** {username, password, userType} – username is the account or the e-mail. */
    private Object loginByPassword(Req req) {
        String username = req.requireStr("username");
        String password = req.requireStr("password");
        String userType = userType(req.str("userType"), "INTERNAL");
        State.User u = s.activeUserByLogin(username, userType);
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw ApiException.bad("wrong username or password");
        }
        return login(u, req);
    }

    /** {mobile, code} – the code sent by sendSmsCode; the user must exist. */
    private Object loginByMobile(Req req) {
        String mobile = phone(req.requireStr("mobile"));
        String code = req.requireStr("code");
        State.User u = s.activeUserByMobile(mobile, null);
        if (u == null) throw ApiException.notFound("no account with mobile " + mobile);
        s.consumeSms(mobile, "LOGIN", code);
        return login(u, req);
    }

    /** {email, password}. */
    private Object loginByEmail(Req req) {
        String email = req.requireStr("email");
        String password = req.requireStr("password");
        State.User u = null;
        for (State.User c : s.users) {
            if (c.isActive() && email.equalsIgnoreCase(c.userEmail)) u = c;
        }
        if (u == null || u.password == null || !u.password.equals(password)) {
            throw ApiException.bad("wrong e-mail or password");
        }
        return login(u, req);
    }

    /** ?phone=&userType= – an INTERNAL code needs an internal user with that mobile; EXTERNAL goes to any phone. */
    private Object sendSmsCode(Req req) {
        String phone = phone(req.requireParam("phone"));
        String userType = userType(req.param("userType"), "EXTERNAL");
        State.User u = s.activeUserByMobile(phone, userType);
        if (u == null && "INTERNAL".equals(userType)) throw ApiException.notFound("no internal account with mobile " + phone);
        s.issueSms(phone, "LOGIN", u == null ? null : u.userId);
        return State.mask(phone);
    }

    /** {phone, smsCode, userType} – a first EXTERNAL login registers the phone (profile to complete). */
    private Object loginBySms(Req req) {
        String phone = phone(req.requireStr("phone"));
        String code = req.requireStr("smsCode");
        String userType = userType(req.str("userType"), "EXTERNAL");
        State.User u = s.activeUserByMobile(phone, userType);
        if (u == null && "INTERNAL".equals(userType)) throw ApiException.notFound("no internal account with mobile " + phone);
        s.consumeSms(phone, "LOGIN", code);
        if (u == null) u = s.registerExternal(phone);
        return login(u, req);
    }

    /** ?refreshToken= – a new pair; the old pair stops working. A bad refresh token: code "401" in an HTTP 200. */
    private Object refreshToken(Req req) {
        String refresh = req.requireParam("refreshToken");
        State.Token t = s.refreshTokens.get(refresh);
        State.User u = t == null ? null : s.userById(t.userId);
        if (t == null || s.now() >= t.expiresAt || u == null || !u.isActive()) {
            throw ApiException.rejected("invalid or expired refresh token");
        }
        s.revokeRefresh(refresh);
        return loginData(u);
    }

    /** Ends the caller's access token and its refresh token. */
    private Object logout(Req req) {
        String auth = req.header("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : req.header("token");
        s.revokeAccess(token);
        return true;
    }

    /** {clientType, idempotencyKey} – the same key gets back its session while it lasts, else a new one for the same visitor. */
    private Object guestInit(Req req) {
        String clientType = req.requireStr("clientType");
        String key = req.requireStr("idempotencyKey");
        State.Guest previous = s.guestForIdempotencyKey(key);
        if (previous != null && !previous.revoked && s.now() < previous.expiresAt) return guestSession(previous);
        return guestSession(s.newGuest(previous == null ? null : previous.visitorId, clientType, key));
    }

    /** {refreshToken, clientType} – new tokens for the same visitor; a bad refresh token: code "401" in an HTTP 200. */
    private Object guestRefresh(Req req) {
        String refresh = req.requireStr("refreshToken");
        State.Guest g = s.guestForRefresh(refresh);
        if (g == null) throw ApiException.rejected("invalid or expired guest refresh token");
        g.revoked = true;
        String clientType = req.str("clientType");
        return guestSession(s.newGuest(g.visitorId, clientType != null ? clientType : g.clientType, g.idempotencyKey));
    }

    /** ?type=POLICY|AGREEMENT|DISCLAIMER|… → {id, version, type, title, content, isRead}. */
    private Object agreement(Req req) {
        String type = req.requireParam("type");
        State.Agreement a = s.agreements.get(type);
        if (a == null) throw ApiException.notFound("no agreement of type " + type);
        boolean read = req.user != null && s.agreementsRead.getOrDefault(req.user.userId, Set.of()).contains(a.id);
        return map("id", a.id, "version", a.version, "type", a.type, "title", a.title, "content", a.content, "isRead", read);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private Map<String, Object> login(State.User u, Req req) {
        String guestToken = req.header("X-Guest-Token");
        State.Guest g = guestToken == null ? null : s.guestForToken(guestToken.trim());
        if (g != null) {
            g.revoked = true;
            g.convertedToUserId = u.userId;
        }
        return loginData(u);
    }

    /** LoginRespBean {access_token, refresh_token, name}. */
    private Map<String, Object> loginData(State.User u) {
        State.Token[] pair = s.issueTokens(u);
        return map("access_token", pair[0].value, "refresh_token", pair[1].value, "name", u.userName);
    }

    /** GuestSessionBean {visitorId, guestToken, refreshToken, tokenType, expiresIn (seconds left), clientType}. */
    private Map<String, Object> guestSession(State.Guest g) {
        return map("visitorId", g.visitorId, "guestToken", g.guestToken, "refreshToken", g.refreshToken,
                "tokenType", "Bearer", "expiresIn", Math.max(0, (g.expiresAt - s.now()) / 1000), "clientType", g.clientType);
    }

    private static String phone(String p) {
        String phone = p.replace(" ", "");
        if (!State.isPhone(phone)) throw ApiException.bad("invalid phone number " + p);
        return phone;
    }

    private static String userType(String given, String dflt) {
        String t = given == null ? dflt : given;
        if (!t.equals("INTERNAL") && !t.equals("EXTERNAL")) throw ApiException.bad("userType must be INTERNAL or EXTERNAL");
        return t;
    }
}
