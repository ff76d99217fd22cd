package stub.backend;

import static stub.backend.Router.Access.USER;
import static stub.backend.State.map;

import com.google.gson.JsonElement;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stub.backend.Router.ApiException;
import stub.backend.Router.Req;

/**
 * Backend replacement for the app's server, which can't be had here: the user's cart – paged list,
 * add or update (by cartId), delete and count, and the ways to buy the order
 * dialog offers. Only module products can be added, at one of their output powers. Adding a new
 * item sends the user a message (CART_ADD). All need a user token.
 */
final class Cart {
    private static final String PCS = "PCs/ASP", MW = "Requirement(MW)/ASP";
    private final State s;

    Cart(State state) {
        this.s = state;
    }

    void register(Router r) {
        r.post("/sharedapi/cart/queryCartByPage", USER, this::query);
        r.post("/sharedapi/cart/addCart", USER, this::add);
        r.post("/sharedapi/cart/delCart", USER, this::delete);
        r.post("/sharedapi/cart/getCartCount", USER, req -> mine(req.user).size());
        // OrderBean list: the unit the order dialog switches on (片 pieces, 瓦 watts) and the purchase type it stands for.
        r.get("/sharedapi/intentOrder/buyWay", USER, req -> List.of(map("optionName", "片", "optionValue", PCS), map("optionName", "瓦", "optionValue", MW)));
    }

    /** CartListReqBean {index, size, query {currUserId}} – currUserId, when sent, must be the caller → page of CartItemBean, newest first. */
    private Object query(Req req) {
        String userId = Req.str(req.obj("query"), "currUserId");
        if (userId != null && !userId.equals(req.user.userId)) throw ApiException.forbidden("not your cart");
        List<Object> rows = new ArrayList<>();
        List<State.CartItem> items = mine(req.user);
        for (int i = items.size() - 1; i >= 0; i--) rows.add(row(items.get(i)));
        return Router.page(req, rows);
    }

    /**
     * CartAddReqBean {cartId?, power, productId, purchaseType PCs/ASP | Requirement(MW)/ASP,
     * quantityMw, quantityP, quantityW, avgPrice, netPrice, otherCostPrice, customizedScenario}: a
     * new item, or the caller's item cartId updated → the cartId as a number. Pieces (PCs) give the
     * watts as pieces × power; megawatts (MW) give the pieces rounded up.
     */
    private Object add(Req req) {
        String cartId = req.str("cartId");
        State.CartItem item = null;
        if (cartId != null) {
            for (State.CartItem c : mine(req.user)) if (c.cartId.equals(cartId)) item = c;
            if (item == null) throw ApiException.notFound("no cart item " + cartId);
        }
        State.Product p = s.product(req.str("productId") != null ? req.str("productId") : item != null ? item.productId : "");
        if (p == null || !p.valid || !"Module".equals(p.productCategory)) throw ApiException.bad("not a module on sale: " + req.str("productId"));
        String power = req.requireStr("power").replaceAll("[^0-9.]", "");
        State.OutputPower op = outputPower(p, power);
        if (op == null || !"UP".equals(op.upStatus)) throw ApiException.bad(power + "W is not on sale for " + p.productId);
        String type = req.requireStr("purchaseType");
        long pieces, watts;
        int w = Products.watts(op);
        if (PCS.equals(type)) {
            pieces = number(req, "quantityP").longValue();
            watts = pieces * w;
        } else if (MW.equals(type)) {
            watts = number(req, "quantityMw").multiply(BigDecimal.valueOf(1_000_000)).longValue();
            pieces = (watts + w - 1) / w;
        } else {
            throw ApiException.bad("purchaseType must be " + PCS + " or " + MW);
        }
        if (pieces <= 0) throw ApiException.bad("the quantity must be positive");
        boolean fresh = item == null;
        if (fresh) {
            item = new State.CartItem();
            item.cartId = s.newId("");
            item.userId = req.user.userId;
            s.carts.add(item);
        }
        item.productId = p.productId;
        item.power = String.valueOf(w);
        item.purchaseType = type;
        item.quantityP = pieces;
        item.quantityW = watts;
        item.quantityMw = BigDecimal.valueOf(watts).movePointLeft(6).stripTrailingZeros().toPlainString();
        item.avgPrice = req.str("avgPrice");
        item.netPrice = req.str("netPrice");
        item.otherCostPrice = req.str("otherCostPrice");
        item.customizedScenario = req.str("customizedScenario");
        if (fresh) {
            s.addMessage(req.user.userId, "CART_ADD", item.cartId, "商品已加入购物车",
                    p.productName + " " + w + "W × " + pieces + "片 已加入购物车");
        }
        return Integer.parseInt(item.cartId);
    }

    /** CartDelReqBean {cartIds} – the caller's items with these ids → how many were removed; 404 if none. */
    private Object delete(Req req) {
        JsonElement ids = req.body().get("cartIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw ApiException.bad("cartIds is required");
        List<String> list = new ArrayList<>();
        ids.getAsJsonArray().forEach(e -> list.add(e.isJsonNull() ? "" : e.getAsString()));
        int before = s.carts.size();
        s.carts.removeIf(c -> c.userId.equals(req.user.userId) && list.contains(c.cartId));
        if (before == s.carts.size()) throw ApiException.notFound("no such cart items " + list);
        return before - s.carts.size();
    }

    // ---- helpers -----------------------------------------------------------------------------

    private List<State.CartItem> mine(State.User u) {
        List<State.CartItem> out = new ArrayList<>();
        for (State.CartItem c : s.carts) if (c.userId.equals(u.userId)) out.add(c);
        return out;
    }

    private static State.OutputPower outputPower(State.Product p, String power) {
        for (State.OutputPower o : p.outputPowers) if (power.equals(String.valueOf(Products.watts(o)))) return o;
        return null;
    }

    private static BigDecimal number(Req req, String field) {
        try {
            return new BigDecimal(req.requireStr(field));
        } catch (NumberFormatException e) {
            throw ApiException.bad(field + " must be a number");
        }
    }

    /** CartItemBean: the item with its product's current data; the flags turn "0" when the product or the power went off sale. */
    private Map<String, Object> row(State.CartItem c) {
        State.Product p = s.product(c.productId);
        State.OutputPower o = p == null ? null : outputPower(p, c.power);
        boolean productOn = p != null && p.valid, powerOn = productOn && o != null && "UP".equals(o.upStatus);
        return map("cartId", c.cartId, "productId", c.productId, "productName", p == null ? null : p.productName,
                "productCategory", p == null ? null : p.productCategory, "productFamily", p == null ? null : p.productFamily,
                "productSeries", p == null ? null : p.productSeries, "productStatus", productOn ? "ON" : "OFF",
                "descriptionShort", p == null ? null : p.descriptionShort, "descriptionLong", p == null ? null : p.description,
                "imageUrl", p == null ? null : p.icon, "referencePrice", p == null ? 0 : (double) p.referencePrice,
                "power", c.power, "upStatus", o == null ? "DOWN" : o.upStatus, "purchaseType", c.purchaseType,
                "quantityP", c.quantityP, "quantityW", c.quantityW, "quantityMw", c.quantityMw,
                "avgPrice", c.avgPrice, "netPrice", c.netPrice, "otherCostPrice", c.otherCostPrice,
                "powerEffectFlag", powerOn ? "1" : "0", "productEffectFlag", productOn ? "1" : "0", "customizedScenario", c.customizedScenario);
    }
}
