package stub.backend;

import static stub.backend.Router.Access.GUEST_OR_USER;
import static stub.backend.Router.Access.OPEN;
import static stub.backend.Router.Access.USER;
import static stub.backend.State.map;

import stub.backend.Router.ApiException;
import stub.backend.Router.Reply;
import stub.backend.Router.Req;

/**
 * Backend replacement for the app's server, which can't be had here: feedback, the push
 * registration id, deep-link short codes, the splash screen and its media, the file host and the
 * app-distribution version check. All hosts are this one server. Files
 * come from files/ next to the seed. Splash and version check have their own envelopes.
 */
final class Misc {
    private final State s;

    Misc(State state) {
        this.s = state;
    }

    void register(Router r) {
        r.post("/sharedapi/feedback/add", GUEST_OR_USER, this::feedback);
        r.post("/sharedapi/user/updateRegistrationId", USER, this::registrationId);
        r.get("/sharedapi/short/query/{code}", USER, this::shortCode);
        r.get("/sharedapi/splash/current", OPEN, this::splash);
        r.get("/filebff/file/download/pub/{path*}", OPEN, req -> fileReply(s, "files/" + req.pathVar("path")));
        r.get("/filebff/file/download/browse/{path*}", OPEN, req -> fileReply(s, "files/" + req.pathVar("path")));
        r.post("/apiv2/app/check", OPEN, this::versionCheck);
    }

    /** FeedbackRequestBean {feedbackContent} (1–500 characters) → the feedback's id; kept with the user or visitor. */
    private Object feedback(Req req) {
        String text = req.requireStr("feedbackContent");
        if (text.length() > 500) throw ApiException.bad("feedbackContent is longer than 500 characters");
        String id = s.newId("FB");
        s.feedbacks.add(map("id", id, "userId", req.user == null ? null : req.user.userId,
                "visitorId", req.guest == null ? null : req.guest.visitorId, "feedbackContent", text, "time", s.nowText()));
        return id;
    }

    /** UserUpdateRegistrationIdDTO {registrationId, userId ("" = the caller), alert} → true; kept per user. */
    private Object registrationId(Req req) {
        String userId = req.str("userId");
        if (userId != null && !userId.equals(req.user.userId)) throw ApiException.forbidden("userId is not the caller");
        s.registrationIds.put(req.user.userId, req.requireStr("registrationId"));
        return true;
    }

    /** {code} → data is a JSON string {businessType, businessCode}. */
    private Object shortCode(Req req) {
        String code = req.pathVar("code");
        for (State.ShortCode c : s.shortCodes) {
            if (c.code.equals(code)) return Router.GSON.toJson(map("businessType", c.businessType, "businessCode", c.businessCode));
        }
        throw ApiException.notFound("no short code " + code);
    }

    /**
     * ?appVersion= → {success, data: SplashBean | null}: the ONLINE splash whose time window holds
     * the server clock and whose minAppVersion the app meets (latest start first). Its
     * mediaFileId is a path on the file host: fileBase + "/filebff/file/download/pub/" + mediaFileId.
     */
    private Object splash(Req req) {
        String version = req.param("appVersion");
        if (version == null) return Reply.json(200, map("success", false, "data", null));
        State.Splash best = null;
        for (State.Splash sp : s.splashes) {
            if (!"ONLINE".equals(sp.status) || !s.isPast(sp.startTime) || s.isPast(sp.endTime)) continue;
            if (sp.minAppVersion != null && State.compareVersions(version, sp.minAppVersion) < 0) continue;
            if (best == null || sp.startTime.compareTo(best.startTime) > 0) best = sp;
        }
        Object data = best == null ? null : map("id", best.id, "name", best.name, "mediaType", best.mediaType,
                "mediaFileId", best.mediaFileId, "startTime", best.startTime, "endTime", best.endTime, "status", best.status);
        return Reply.json(200, map("success", true, "data", data));
    }

    /**
     * Form _api_key, appKey, buildVersion → {code, msg, data: VersionUpdateDataResp}: code 0 with
     * the latest build (buildHaveNewVersion when it is newer than buildVersion, needForceUpdate
     * when buildVersion is at or below forceUpdateVersion); code 1001 for wrong keys. The app
     * doesn't look at code; it reads data.
     */
    private Object versionCheck(Req req) {
        State.AppVersion v = s.appVersion;
        if (v == null || !v.apiKey.equals(req.param("_api_key")) || !v.appKey.equals(req.param("appKey"))) {
            return Reply.json(200, map("code", 1001, "msg", "_api_key or appKey is wrong", "data", null));
        }
        String build = req.param("buildVersion") == null ? "0" : req.param("buildVersion");
        boolean newer = State.compareVersions(v.buildVersion, build) > 0;
        boolean force = newer && v.forceUpdateVersion != null && State.compareVersions(build, v.forceUpdateVersion) <= 0;
        return Reply.json(200, map("code", 0, "msg", "ok", "data", map("buildBuildVersion", v.buildBuildVersion,
                "buildVersion", v.buildVersion, "buildVersionNo", v.buildVersionNo, "buildHaveNewVersion", newer, "needForceUpdate", force,
                "forceUpdateVersion", v.forceUpdateVersion, "forceUpdateVersionNo", v.forceUpdateVersionNo,
                "downloadURL", v.downloadURL, "appURL", v.appURL)));
    }

    /** The bytes of a data file with a content type from its extension; HTTP 404 when missing. */
    static Reply fileReply(State s, String name) {
        byte[] bytes = s.file(name);
        if (bytes == null) throw new ApiException(404, "404", "no file " + name);
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = switch (ext) {
            case "png", "gif" -> "image/" + ext;
            case "jpg", "jpeg" -> "image/jpeg";
            case "svg" -> "image/svg+xml";
            case "pdf" -> "application/pdf";
            case "mp4" -> "video/mp4";
            default -> "application/octet-stream";
        };
        return new Reply(200, type, bytes);
    }
}
