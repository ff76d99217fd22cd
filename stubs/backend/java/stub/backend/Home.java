package stub.backend;

import static stub.backend.Router.Access.GUEST_OR_USER;
import static stub.backend.Router.Access.OPEN;
import static stub.backend.Router.Access.USER;
import static stub.backend.State.map;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import stub.backend.Router.ApiException;
import stub.backend.Router.Req;

/**
 * Backend replacement for the app's server, which can't be had here: the home page – banners, hot
 * and new products, help categories, recommended content, bulletins, pop-up notices and whether the
 * user may place a quick (channel) order (the DISCLAIMER agreement
 * is Auth's /sharedapi/agreement/view). Banners and home products are public (guests send no
 * Authorization there); help categories and recommendations take a guest or user token; the rest
 * needs a user.
 */
final class Home {
    private final State s;

    Home(State state) {
        this.s = state;
    }

    void register(Router r) {
        r.get("/sharedapi/bannerImage/list", OPEN, req -> banners());
        r.get("/sharedapi/product/products-home", OPEN, this::homeProducts);
        r.get("/sharedapi/help/client/category/list", GUEST_OR_USER, req -> sorted(s.helpCategories, "sortNo", false));
        r.post("/sharedapi/recommend/client/listPage", GUEST_OR_USER, this::recommendations);
        r.post("/sharedapi/agreement/queryList", USER, this::notices);
        r.get("/sharedapi/intentOrder/canQuickOrder", USER, req -> map("canQuickOrder", canQuickOrder(req.user), "userType", req.user.userType));
        r.post("/sharedapi/agreement/popNotification", USER, this::popNotices);
        r.post("/sharedapi/agreement/readGgreement", USER, this::readNotice);
    }

    /** HomeBannerBean list: banners not deleted, by seq. */
    private Object banners() {
        List<State.Record> out = new ArrayList<>();
        for (State.Record b : sorted(s.banners, "seq", false)) if (!"1".equals(b.str("isDeleted"))) out.add(b);
        return out;
    }

    /** HomeRespBean {hotProducts, newProducts}: listed (main, valid) products flagged hot / new, favourites for the caller. */
    private Object homeProducts(Req req) {
        List<Object> hot = new ArrayList<>(), fresh = new ArrayList<>();
        for (State.Product p : s.products) {
            if (!p.mainVersion || !p.valid) continue;
            if (p.hot) hot.add(Products.item(s, p, req.user));
            if (p.isNew) fresh.add(Products.item(s, p, req.user));
        }
        return map("hotProducts", hot, "newProducts", fresh);
    }

    /** HomeRecommendationRequest {index, size, query {categoryName?, keyword?}} → page of items, newest first. */
    private Object recommendations(Req req) {
        JsonObject q = req.obj("query");
        String category = Req.str(q, "categoryName"), keyword = Req.str(q, "keyword");
        List<State.Record> rows = new ArrayList<>();
        for (State.Record r : sorted(s.recommendations, "publishAt", true)) {
            if (category != null && !category.equals(r.str("categoryName"))) continue;
            if (keyword != null && !r.str("title").contains(keyword)) continue;
            rows.add(r);
        }
        return Router.page(req, rows);
    }

    /** NoticeReqBean {isEffect, type, version} → the notices of that type for the caller, newest first. */
    private Object notices(Req req) {
        String type = req.str("type") == null ? "BULLETIN" : req.str("type");
        String version = req.str("version");
        Integer effect = Req.integer(req.body(), "isEffect");
        List<Object> out = new ArrayList<>();
        for (State.Notice n : byValidTime()) {
            if (!type.equals(n.type) || !forUser(n, req.user) || (version != null && !version.equals(n.version))) continue;
            if (effect != null && effect != (effective(n) ? 1 : 0)) continue;
            out.add(row(n, req.user));
        }
        return out;
    }

    /** PopNoticeBean list: effective pop-up notices (type POP) for the caller that it hasn't read yet. */
    private Object popNotices(Req req) {
        Set<Integer> read = s.noticesRead.getOrDefault(req.user.userId, Set.of());
        List<Object> out = new ArrayList<>();
        for (State.Notice n : byValidTime()) {
            if ("POP".equals(n.type) && effective(n) && forUser(n, req.user) && !read.contains(n.id)) out.add(row(n, req.user));
        }
        return out;
    }

    /** ?contentId= – marks the notice read for the caller → the notice (isRead 1). */
    private Object readNotice(Req req) {
        String id = req.requireParam("contentId");
        for (State.Notice n : s.notices) {
            if (String.valueOf(n.id).equals(id) && forUser(n, req.user)) {
                s.noticesRead.computeIfAbsent(req.user.userId, k -> new HashSet<>()).add(n.id);
                return row(n, req.user);
            }
        }
        throw ApiException.notFound("no notice " + id);
    }

    /**
     * Internal users always may; an external user needs APP_MY_QUICK_ORDER_BTN, real-name
     * verification and a verified binding to a partner (or admitted) enterprise.
     */
    private boolean canQuickOrder(State.User u) {
        if (u.isInternal()) return true;
        boolean permitted = s.permissionsOf(u).stream().anyMatch(p -> "APP_MY_QUICK_ORDER_BTN".equals(p.permissionCode));
        if (!permitted || !u.authRealName) return false;
        for (State.Binding b : s.bindings) {
            State.Enterprise e = s.enterprise(b.enterpriseId);
            if (b.userId.equals(u.userId) && b.authStatus == 1 && e != null
                    && ("PARTNER".equals(e.customerCategory) || "Access".equals(e.admissionStatus))) return true;
        }
        return false;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private boolean effective(State.Notice n) {
        return (n.validTime == null || s.isPast(n.validTime)) && !s.isPast(n.expiredTime);
    }

    private static boolean forUser(State.Notice n, State.User u) {
        return "ALL".equals(n.audience) || n.audience.equals(u.userType);
    }

    private List<State.Notice> byValidTime() {
        List<State.Notice> list = new ArrayList<>(s.notices);
        list.sort(Comparator.comparing((State.Notice n) -> n.validTime == null ? "" : n.validTime).reversed());
        return list;
    }

    /** NoticeRespBean / PopNoticeBean. */
    private Map<String, Object> row(State.Notice n, State.User u) {
        boolean effective = effective(n);
        List<Map<String, Object>> files = new ArrayList<>();
        for (Map<String, String> f : n.fileInfos) {
            files.add(map("contentId", n.contentId, "fileId", f.get("fileId"), "fileName", f.get("fileName"), "filePath", f.get("fileId"),
                    "originalFileName", f.get("originalFileName"), "url", "/filebff/file/download/pub/" + f.get("fileId")));
        }
        return map("id", n.id, "announcementType", n.announcementType, "type", n.type, "typeText", n.typeText, "title", n.title,
                "content", n.content, "contentId", n.contentId, "version", n.version, "validTime", n.validTime, "expiredTime", n.expiredTime,
                "isEffect", effective ? 1 : 0, "isEffectName", effective ? "生效" : "失效",
                "isRead", s.noticesRead.getOrDefault(u.userId, Set.of()).contains(n.id) ? 1 : 0,
                "createdName", n.createdName, "createdTime", n.createdTime, "updatedName", n.createdName, "updatedTime", n.createdTime,
                "fileInfos", files);
    }

    /** Records ordered by a field (numbers as numbers, else text). */
    static List<State.Record> sorted(List<State.Record> list, String field, boolean descending) {
        Comparator<State.Record> c = Comparator.comparing(r -> r.get(field) instanceof Number n ? String.format("%020.4f", n.doubleValue()) : String.valueOf(r.get(field)));
        List<State.Record> out = new ArrayList<>(list);
        out.sort(descending ? c.reversed() : c);
        return out;
    }
}
