package stub.backend;

import static stub.backend.Router.Access.GUEST_OR_USER;
import static stub.backend.Router.Access.OPEN;
import static stub.backend.Router.Access.USER;
import static stub.backend.State.map;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import stub.backend.Router.ApiException;
import stub.backend.Router.Req;

/**
 * Backend replacement for the app's server, which can't be had here: products – the paged and
 * filtered list, module and storage detail, documents and their download, and favourites.
 * Products are versions; the versions of a family share productFamily and
 * the one marked mainVersion is the one listed. Internal users favourite a version
 * (PRODUCT_VERSION, by productId), others a family (PRODUCT_FAMILY, by productName). Lists and
 * detail take a guest or user token; documents and favourites need a user.
 */
final class Products {
    private final State s;

    Products(State state) {
        this.s = state;
    }

    void register(Router r) {
        r.post("/sharedapi/product/products-page", GUEST_OR_USER, this::page);
        r.get("/sharedapi/product/docs", USER, this::docs);
        r.get("/sharedapi/product/storage/docs", USER, this::storageDocs); // before {productId}/{productCategory}, which it also matches
        r.get("/sharedapi/product/{productId}/{productCategory}", GUEST_OR_USER,
                req -> detail(product(req.pathVar("productId"), req.pathVar("productCategory")), req.user));
        r.get("/sharedapi/products/app-product/storage/{productId}", GUEST_OR_USER, req -> detail(product(req.pathVar("productId"), "Storage"), req.user));
        r.post("/sharedapi/product-favourite/add", USER, this::addFavourite);
        r.post("/sharedapi/product-favourite/delete", USER, this::deleteFavourite);
        r.post("/sharedapi/product-favourite/pageContractResPc", USER, this::favourites);
        r.get("/integration/products/downloadDoc", OPEN, this::download);
        r.post("/sharedapi/product/docs/previewUrl", USER, this::previewUrl);
        r.get("/filebff/file/preview", OPEN, this::download);
    }

    /** ProductionReq {index, size, query {moduleLength/Width/outputPower Min/Max, productName, type 0 all|1 Module|2 Storage}}. */
    private Object page(Req req) {
        JsonObject q = req.obj("query");
        Integer type = Req.integer(q, "type");
        String name = Req.str(q, "productName");
        List<Object> rows = new ArrayList<>();
        for (State.Product p : s.products) {
            if (!p.mainVersion || !p.valid) continue;
            if (type != null && type != 0 && !(type == 1 ? "Module" : "Storage").equals(p.productCategory)) continue;
            if (name != null && !(p.productName + " " + p.productFamily).toLowerCase().contains(name.toLowerCase())) continue;
            if (!inRange(q, "moduleLength", p.moduleLength) || !inRange(q, "moduleWidth", p.moduleWidth)) continue;
            if (!powerInRange(q, p)) continue;
            rows.add(item(s, p, req.user));
        }
        return Router.page(req, rows);
    }

    /** ?productId=&version=&regions= → ProductionDocResp list of that version (empty when version or regions differ). */
    private Object docs(Req req) {
        State.Product p = product(req.requireParam("productId"), "Module");
        String version = req.param("version"), regions = req.param("regions");
        if ((version != null && !version.equals(p.productVersion)) || (regions != null && !regions.equals(p.regions))) return List.of();
        return docRows(req, List.of(p));
    }

    /** ?productFamily= → the documents of the family's storage products, once each. */
    private Object storageDocs(Req req) {
        String family = req.requireParam("productFamily");
        List<State.Product> list = new ArrayList<>();
        for (State.Product p : s.products) if (family.equals(p.productFamily) && "Storage".equals(p.productCategory)) list.add(p);
        if (list.isEmpty()) throw ApiException.notFound("no storage family " + family);
        return docRows(req, list);
    }

    /** ?datahash=&filepath= → the document's bytes (also the preview page's content). */
    private Object download(Req req) {
        String hash = req.requireParam("datahash"), path = req.requireParam("filepath");
        for (State.Product p : s.products) {
            for (State.Doc d : p.docs) {
                if (d.datahash.equals(hash) && d.showpath.equals(path)) return Misc.fileReply(s, "files/" + d.file);
            }
        }
        throw new ApiException(404, "404", "no document " + hash);
    }

    /**
     * PreviewGetUrlReq {downloadUrl, name, isStorage} → {url}: the preview page of a document, given by its downloadDoc
     * link, or (isStorage) by the showpath of a storage product's document.
     */
    private Object previewUrl(Req req) {
        String link = req.requireStr("downloadUrl");
        boolean storage = "true".equals(req.str("isStorage"));
        for (State.Product p : s.products) {
            for (State.Doc d : p.docs) {
                boolean match = storage ? "Storage".equals(p.productCategory) && showpath(req, p, d).equals(link)
                        : link.endsWith("/integration/products/downloadDoc?datahash=" + d.datahash + "&filepath=" + d.showpath);
                if (match) {
                    String name = req.str("name") == null ? d.displayName : req.str("name");
                    return map("url", "http://" + req.header("Host") + "/filebff/file/preview?datahash=" + enc(d.datahash)
                            + "&filepath=" + enc(d.showpath) + "&name=" + enc(name));
                }
            }
        }
        throw ApiException.notFound("no document at " + link);
    }

    /** ProductFavoriteAddReq {favouriteType PRODUCT_VERSION (productId) | PRODUCT_FAMILY (productName)} → the favourite's id (the same id again when already a favourite). */
    private Object addFavourite(Req req) {
        String type = req.requireStr("favouriteType");
        State.Product p;
        if ("PRODUCT_VERSION".equals(type)) {
            p = s.product(req.requireStr("productId"));
        } else if ("PRODUCT_FAMILY".equals(type)) {
            String name = req.requireStr("productName");
            p = null;
            for (State.Product c : s.products) if (c.mainVersion && (name.equals(c.productName) || name.equals(c.productFamily))) p = c;
        } else {
            throw ApiException.bad("favouriteType must be PRODUCT_VERSION or PRODUCT_FAMILY");
        }
        if (p == null) throw ApiException.notFound("no such product");
        State.Favourite f = favourite(req.user, type, p);
        if (f != null) return f.id;
        f = new State.Favourite();
        f.id = s.newId("F");
        f.userId = req.user.userId;
        f.favouriteType = type;
        f.productId = "PRODUCT_VERSION".equals(type) ? p.productId : null;
        f.productFamily = p.productFamily;
        s.favourites.add(f);
        return f.id;
    }

    /** ?productFavouriteId= – one of the caller's favourites. */
    private Object deleteFavourite(Req req) {
        String id = req.requireParam("productFavouriteId");
        if (!s.favourites.removeIf(f -> f.id.equals(id) && f.userId.equals(req.user.userId))) throw ApiException.notFound("no favourite " + id);
        return true;
    }

    /** ProductFavoriteListPageReq {index, size, query {productName}} → the caller's favourites, newest first, as ProductionItem. */
    private Object favourites(Req req) {
        String name = Req.str(req.obj("query"), "productName");
        List<Object> rows = new ArrayList<>();
        for (int i = s.favourites.size() - 1; i >= 0; i--) {
            State.Favourite f = s.favourites.get(i);
            if (!f.userId.equals(req.user.userId)) continue;
            State.Product p = f.productId != null ? s.product(f.productId) : main(f.productFamily);
            if (p == null) continue;
            if (name != null && !(p.productName + " " + p.productId).toLowerCase().contains(name.toLowerCase())) continue;
            Map<String, Object> row = item(s, p, req.user);
            row.put("favourite", "1");
            row.put("productFavouriteId", f.id);
            row.put("favouriteType", f.favouriteType);
            rows.add(row);
        }
        return Router.page(req, rows);
    }

    // ---- rows --------------------------------------------------------------------------------

    /** ProductionItem of a product for a user (favourite "1"/"0" and its id; "0" for guests). */
    static Map<String, Object> item(State s, State.Product p, State.User u) {
        State.Favourite f = favourite(s, u, p);
        State.Product main = main(s, p.productFamily);
        return map("productId", p.productId, "productName", p.productName, "productCategory", p.productCategory,
                "referencePrice", p.referencePrice, "icon", p.icon, "productIcon", p.icon, "homeImage", p.homeImage,
                "favourite", f == null ? "0" : "1", "productFavouriteId", f == null ? null : f.id, "favouriteType", f == null ? null : f.favouriteType,
                "mainRecommendVersion", main == null ? p.productId : main.productId, "valid", p.valid, "description", p.descriptionShort,
                "moduleLength", p.moduleLength, "moduleWidth", p.moduleWidth, "frameThickness", p.frameThickness,
                "moduleWeightWithUnit", weight(p), "outputPower", p.outputPowers.isEmpty() ? null : String.valueOf(max(p)),
                "powerRange", powerRange(p), "dimensions", p.dimensions, "weight", p.weight, "nominalCapacity", p.nominalCapacity);
    }

    /** ProductionDetailBean. */
    private Map<String, Object> detail(State.Product p, State.User u) {
        State.Favourite f = favourite(s, u, p);
        List<Object> versions = new ArrayList<>();
        Map<Integer, List<Object>> family = new TreeMap<>(); // every (power, version) pair, by power
        for (State.Product v : s.products) {
            if (!v.productFamily.equals(p.productFamily) || !v.valid) continue;
            versions.add(map("productCategory", v.productCategory, "productId", v.productId, "productName", v.productName,
                    "productVersion", v.productVersion, "regions", v.regions));
            for (State.OutputPower o : v.outputPowers) family.computeIfAbsent(watts(o), w -> new ArrayList<>()).add(power(o, v));
        }
        List<Object> powers = new ArrayList<>();
        for (State.OutputPower o : p.outputPowers) powers.add(power(o, p));
        return map("productId", p.productId, "productName", p.productName, "productCategory", p.productCategory,
                "productFamily", p.productFamily, "productVersion", p.productVersion, "regions", p.regions, "icon", p.icon,
                "slides", p.slides, "detailImages", p.detailImages, "descriptionShort", p.descriptionShort, "description", p.description,
                "busBar", p.busBar, "maxSystemVoltage", p.maxSystemVoltage, "maxOutputPower", max(p), "minOutputPower", min(p),
                "powerRange", powerRange(p), "powerCount", p.outputPowers.size(), "outputPowers", powers,
                "familyOutputPowers", family.values().stream().flatMap(List::stream).toList(), "productItems", versions,
                "moduleLength", p.moduleLength, "moduleWidth", p.moduleWidth, "frameThickness", p.frameThickness,
                "moduleSize", p.moduleLength == null ? null : p.moduleLength + "×" + p.moduleWidth + "×" + p.frameThickness + "mm",
                "moduleWeight", p.moduleWeight, "moduleWeightWithUnit", weight(p), "referencePrice", p.referencePrice,
                "dimensions", p.dimensions, "weight", p.weight, "nominalCapacity", p.nominalCapacity,
                "customizedScenario", p.customizedScenario, "localOptionString", null,
                "favourite", f == null ? "0" : "1", "productFavouriteId", f == null ? null : f.id);
    }

    private Object docRows(Req req, List<State.Product> list) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (State.Product p : list) {
            for (State.Doc d : p.docs) {
                byte[] bytes = s.file("files/" + d.file);
                // ProductionDocResp reads the display name from this field name.
                out.putIfAbsent(d.datahash, map("datahash", d.datahash, "datasize", String.valueOf(bytes == null ? 0 : bytes.length),
                        "showpath", showpath(req, p, d), "trinasolarDisplayname", d.displayName));
            }
        }
        return new ArrayList<>(out.values());
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** A document's showpath as served: a storage product's is the full URL of its file on the file host. */
    private static String showpath(Req req, State.Product p, State.Doc d) {
        return "Storage".equals(p.productCategory) ? "http://" + req.header("Host") + "/filebff/file/download/pub/" + d.file : d.showpath;
    }

    /** The product of this id and category (Module or Storage), listed or not; 404 otherwise or when offline. */
    private State.Product product(String id, String category) {
        State.Product p = s.product(id);
        if (p == null || !p.productCategory.equals(category)) throw ApiException.notFound("no " + category + " product " + id);
        if (!p.valid) throw ApiException.notFound("product " + id + " is offline");
        return p;
    }

    private State.Product main(String family) { return main(s, family); }

    private static String enc(String v) { return java.net.URLEncoder.encode(v, java.nio.charset.StandardCharsets.UTF_8); }

    private static State.Product main(State s, String family) {
        for (State.Product p : s.products) if (p.mainVersion && p.productFamily.equals(family)) return p;
        return null;
    }

    private State.Favourite favourite(State.User u, String type, State.Product p) {
        State.Favourite f = favourite(s, u, p);
        return f != null && f.favouriteType.equals(type) ? f : null;
    }

    /** The user's favourite for a product: its version (internal users) or its family (others). */
    static State.Favourite favourite(State s, State.User u, State.Product p) {
        if (u == null) return null;
        for (State.Favourite f : s.favourites) {
            if (!f.userId.equals(u.userId)) continue;
            if (u.isInternal() ? p.productId.equals(f.productId) : f.productId == null && p.productFamily.equals(f.productFamily)) return f;
        }
        return null;
    }

    private static Map<String, Object> power(State.OutputPower o, State.Product p) {
        return map("outputPower", o.outputPower, "productId", p.productId, "hardToGet", o.hardToGet, "upStatus", o.upStatus,
                "upTime", null, "downTime", null, "updatedTime", null);
    }

    static int watts(State.OutputPower o) { return Integer.parseInt(o.outputPower.replaceAll("\\D", "")); }

    private static int max(State.Product p) { return p.outputPowers.stream().mapToInt(Products::watts).max().orElse(0); }

    private static int min(State.Product p) { return p.outputPowers.stream().mapToInt(Products::watts).min().orElse(0); }

    private static String powerRange(State.Product p) { return p.outputPowers.isEmpty() ? null : min(p) + "-" + max(p); }

    private static String weight(State.Product p) { return p.moduleWeight == null ? null : p.moduleWeight + "kg"; }

    /** Whether a size (mm, as text) lies in the query's fieldMin..fieldMax; with a bound set, products without the size don't match. */
    private static boolean inRange(JsonObject q, String field, String value) {
        Integer lo = Req.integer(q, field + "Min"), hi = Req.integer(q, field + "Max");
        if (lo == null && hi == null) return true;
        if (value == null) return false;
        double v = Double.parseDouble(value);
        return (lo == null || v >= lo) && (hi == null || v <= hi);
    }

    private static boolean powerInRange(JsonObject q, State.Product p) {
        Integer lo = Req.integer(q, "outputPowerMin"), hi = Req.integer(q, "outputPowerMax");
        if (lo == null && hi == null) return true;
        return p.outputPowers.stream().mapToInt(Products::watts).anyMatch(w -> (lo == null || w >= lo) && (hi == null || w <= hi));
    }
}
