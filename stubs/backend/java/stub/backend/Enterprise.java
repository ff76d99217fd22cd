package stub.backend;

import static stub.backend.Router.Access.USER;
import static stub.backend.State.map;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stub.backend.Router.ApiException;
import stub.backend.Router.Req;

/**
 * Backend replacement for the app's server, which can't be had here: enterprises.
 * Internal users maintain enterprises as sales (Enterprise.salesUserIds, the first is the
 * owner); external users are bound to them (State.Binding, authStatus 1 verified, 0 failed, 2
 * pending). Companies (the TianYanCha company database) are searched and bound by credit code;
 * binding one that is no enterprise yet creates it. Regions come from regions.json. Binding,
 * unbinding and saving an address send the user a message. All need a user token; /staffbff/ is
 * for internal and /partnerbff/ for external users (the router checks).
 */
final class Enterprise {
    private final State s;

    Enterprise(State state) {
        this.s = state;
    }

    void register(Router r) {
        r.post("/staffbff/dealer-sales-relation/pageInternalEnterprise", USER, req -> Router.page(req, rows(req, null)));
        r.post("/partnerbff/dealer-sales-relation/pageExternalEnterprise", USER, req -> Router.page(req, rows(req, null)));
        r.post("/staffbff/dealer-sales-relation/listInternalEnterprise", USER, req -> rows(req, keyword(req)));
        r.post("/partnerbff/dealer-sales-relation/listExternalEnterprise", USER, req -> rows(req, keyword(req)));
        r.post("/sharedapi/dealer-sales-relation/pageMyDealers", USER, this::myDealers);
        r.get("/partnerbff/enterprise/unBinding", USER, this::unbind);
        r.post("/partnerbff/dealer-sales-relation/enterpriseUserReboot", USER, this::rebind);
        r.get("/sharedapi/company/qryCompanyInfo", USER, this::companyInfo);
        r.post("/sharedapi/company/searchCompany", USER, this::searchCompany);
        r.post("/sharedapi/enterprise/bindEnterpriseCheck", USER, req -> {
            checkBindable(req.str("enterpriseName") != null ? req.str("enterpriseName") : req.str("name"), req.requireStr("creditCode"),
                    req.user.isInternal() ? null : req.user);
            return true;
        });
        // The app's path has a double slash (/sharedapi//enterprise/…); OkHttp sends it as written and the router folds it.
        r.post("/sharedapi/enterprise/bindEnterpriseByTianYanCha", USER, this::bind);
        r.get("/staffbff/enterprise/getEnterpriseByEnterpriseId", USER, req -> internalDetail(related(req, "enterpriseId")));
        r.get("/partnerbff/enterprise/getEnterpriseByEnterpriseId", USER, req -> externalDetail(related(req, "enterpriseId")));
        r.get("/sharedapi/enterprise/getAddress", USER, this::addresses);
        r.get("/sharedapi/region/getRegion", USER, this::regions);
        r.get("/staffbff/user/internal/usersByEnterpriseIdForSales", USER, this::users);
        for (String bff : new String[] {"/staffbff", "/partnerbff"}) {
            r.post(bff + "/enterprise/saveEnterpriseAddress", USER, req -> saveAddress(req, false));
            r.post(bff + "/enterprise/updateEnterpriseAddress", USER, req -> saveAddress(req, true));
            r.delete(bff + "/enterprise/deleteAddress", USER, this::deleteAddress);
        }
        r.get("/staffbff/enterprise/syncBusinessBuild", USER, this::sync);
    }

    // ---- lists -------------------------------------------------------------------------------

    /** EnterpriseListReq {customerCategory, hasAuthStatusSuccess, queryP} – the keyword (also name or keyword). */
    private static String keyword(Req req) {
        for (String k : new String[] {"queryP", "name", "keyword"}) if (req.str(k) != null) return req.str(k);
        return null;
    }

    /** EnterpriseAssociatedBean rows: the caller's enterprises (internal: maintained, external: bound), by keyword and the list filters. */
    private List<Object> rows(Req req, String keyword) {
        String category = req.str("customerCategory");
        boolean onlyVerified = "true".equals(req.str("hasAuthStatusSuccess"));
        List<Object> out = new ArrayList<>();
        for (State.Enterprise e : s.enterprises) {
            if (!isRelated(e, req.user)) continue;
            Map<String, Object> row = row(e, req.user);
            if (keyword != null && !(row.get("enterpriseName") + " " + e.creditCode).contains(keyword)) continue;
            if (category != null && !category.equals(e.customerCategory)) continue;
            if (onlyVerified && !Integer.valueOf(1).equals(row.get("authStatus"))) continue;
            out.add(row);
        }
        return out;
    }

    private Map<String, Object> row(State.Enterprise e, State.User u) {
        State.Record c = company(e);
        State.Binding b = s.binding(e.enterpriseId, u.userId);
        boolean sales = e.salesUserIds.contains(u.userId);
        return map("enterpriseId", e.enterpriseId, "enterpriseName", c.str("name"), "regStatus", c.str("regStatus"),
                "subsisting", c.get("subsisting"), "regLocation", c.str("regLocation"), "legalPersonName", c.str("legalPersonName"),
                "taxNumber", e.creditCode, "customerCategory", e.customerCategory, "customerCategoryStr", text(e.customerCategory),
                "customerStatus", e.customerStatus, "customerStatusStr", text(e.customerStatus), "partner", "PARTNER".equals(e.customerCategory),
                "admissionStatus", e.admissionStatus, "admissionDesc", e.admissionDesc,
                "customerOwner", u.isInternal() ? !e.salesUserIds.isEmpty() && e.salesUserIds.get(0).equals(u.userId) : b != null && b.owner,
                "userOwner", b != null && b.owner, "hasContractFrame", e.hasContractFrame, "isValidSeller", sales,
                "linkPartners", e.linkPartners, "authStatus", b != null ? b.authStatus : sales ? 1 : null);
    }

    /** EnterpriseUserSearchReq {size, index, query {searchKey}} → page of {dealerUserId, dealerUserName} the caller is sales for. */
    private Object myDealers(Req req) {
        String key = Req.str(req.obj("query"), "searchKey");
        List<Object> rows = new ArrayList<>();
        for (State.DealUser d : s.dealUsers) {
            if (!req.user.userId.equals(d.saleUserId)) continue;
            State.User dealer = s.userById(d.dealerUserId);
            String name = dealer != null ? dealer.userName : d.dealerUserName, mobile = dealer != null ? dealer.mobile : d.mobile;
            if (key != null && !(name + " " + mobile + " " + d.enterpriseName).contains(key)) continue;
            rows.add(map("dealerUserId", d.dealerUserId, "dealerUserName", name, "mobile", mobile, "enterpriseName", d.enterpriseName));
        }
        return Router.page(req, rows);
    }

    // ---- binding -----------------------------------------------------------------------------

    /** ?enterpriseId= – the caller's binding ends (ownership passes to the next bound user). */
    private Object unbind(Req req) {
        State.Binding b = s.binding(req.requireParam("enterpriseId"), req.user.userId);
        if (b == null) throw ApiException.notFound("not bound to " + req.param("enterpriseId"));
        s.bindings.remove(b);
        if (b.owner) s.bindings.stream().filter(o -> o.enterpriseId.equals(b.enterpriseId)).findFirst().ifPresent(o -> o.owner = true);
        s.addMessage(req.user.userId, "ENTERPRISE_UNBIND", b.enterpriseId, "企业解绑成功", "您已解除与" + company(s.enterprise(b.enterpriseId)).str("name") + "的绑定");
        return true;
    }

    /** EnterpriseRebindReq {enterpriseId, dealerUserId (the caller), authStatus 2} – a failed verification (0) is submitted again. */
    private Object rebind(Req req) {
        String dealer = req.str("dealerUserId");
        if (dealer != null && !dealer.equals(req.user.userId)) throw ApiException.forbidden("dealerUserId is not the caller");
        State.Binding b = s.binding(req.requireStr("enterpriseId"), req.user.userId);
        if (b == null) throw ApiException.notFound("not bound to " + req.str("enterpriseId"));
        if (b.authStatus != 0) throw ApiException.bad("only a failed verification can be submitted again");
        Integer status = Req.integer(req.body(), "authStatus");
        if (status != null && status != 2) throw ApiException.bad("authStatus must be 2");
        b.authStatus = 2;
        return true;
    }

    /**
     * EnterpriseBindReq {name, base, creditCode, externalUserId} – an external caller binds itself
     * (pending verification, 2); internal sales bind externalUserId (verified, 1, and it becomes
     * one of the enterprise's sales). A company that is no enterprise yet becomes one → enterpriseId.
     */
    private Object bind(Req req) {
        State.User target = req.user;
        String other = req.str("externalUserId");
        if (req.user.isInternal()) {
            target = other == null ? null : s.userById(other);
            if (target == null || target.isInternal() || !target.isActive()) throw ApiException.bad("externalUserId must be an active external user");
        } else if (other != null && !other.equals(req.user.userId)) {
            throw ApiException.forbidden("external users bind only themselves");
        }
        State.Record c = checkBindable(req.str("name"), req.requireStr("creditCode"), target);
        State.Enterprise e = null;
        for (State.Enterprise x : s.enterprises) if (x.creditCode.equals(c.str("creditCode"))) e = x;
        if (e == null) {
            e = new State.Enterprise();
            e.enterpriseId = s.newId("E");
            e.id = s.enterprises.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
            e.creditCode = c.str("creditCode");
            e.customerCategory = "CUSTOMER";
            e.customerStatus = "Pending for Approval";
            e.admissionStatus = "Pending admittance";
            e.detailRegion = c.str("regLocation");
            s.enterprises.add(e);
        }
        if (req.user.isInternal() && !e.salesUserIds.contains(req.user.userId)) e.salesUserIds.add(req.user.userId);
        State.Binding b = new State.Binding();
        b.enterpriseId = e.enterpriseId;
        b.userId = target.userId;
        b.authStatus = req.user.isInternal() ? 1 : 2;
        String id = e.enterpriseId;
        b.owner = s.bindings.stream().noneMatch(o -> o.enterpriseId.equals(id));
        s.bindings.add(b);
        s.addMessage(target.userId, req.user.isInternal() ? "CO_BIND_INTERNAL_BIND" : "ENTERPRISE_BIND", e.enterpriseId,
                "企业绑定", "您已绑定" + c.str("name") + (b.authStatus == 1 ? "" : "，等待认证"));
        return e.enterpriseId;
    }

    /** The company with this credit code (and name, when given): in business and not yet bound to the user (when given). */
    private State.Record checkBindable(String name, String creditCode, State.User u) {
        State.Record c = s.company(creditCode);
        if (c == null || (name != null && !name.equals(c.str("name")))) throw ApiException.notFound("no company " + creditCode + " " + (name == null ? "" : name));
        if (!Boolean.TRUE.equals(c.get("subsisting"))) throw ApiException.bad(c.str("name") + " is not in business (" + c.str("regStatus") + ")");
        if (u != null && boundTo(u, creditCode)) throw ApiException.conflict(u.userId + " is already bound to " + c.str("name"));
        return c;
    }

    private boolean boundTo(State.User u, String creditCode) {
        for (State.Binding b : s.bindings) {
            State.Enterprise e = s.enterprise(b.enterpriseId);
            if (b.userId.equals(u.userId) && e != null && e.creditCode.equals(creditCode)) return true;
        }
        return false;
    }

    // ---- companies ---------------------------------------------------------------------------

    /** ?keyword= (name or credit code; else the first name containing it) → EnterpriseTianYanChaDetailBean. */
    private Object companyInfo(Req req) {
        String key = req.requireParam("keyword");
        State.Record hit = null;
        for (State.Record c : s.companies) {
            if (key.equals(c.str("name")) || key.equals(c.str("creditCode"))) return c;
            if (hit == null && c.str("name").contains(key)) hit = c;
        }
        if (hit == null) throw ApiException.notFound("no company matches " + key);
        return hit;
    }

    /** EnterpriseSearchReq {key, pageSize, pageNum, userId} → page of EnterpriseItemBeanV2; bind 1 when that user (else the caller) is bound to it. */
    private Object searchCompany(Req req) {
        String key = req.requireStr("key");
        State.User u = req.str("userId") != null ? s.userById(req.str("userId")) : req.user;
        List<Object> rows = new ArrayList<>();
        for (State.Record c : s.companies) {
            boolean byName = c.str("name").contains(key), byCode = key.equalsIgnoreCase(c.str("creditCode"));
            if (!byName && !byCode) continue;
            State.Enterprise e = null;
            for (State.Enterprise x : s.enterprises) if (x.creditCode.equals(c.str("creditCode"))) e = x;
            rows.add(map("id", c.str("id"), "name", c.str("name"), "base", c.get("base"), "creditCode", c.get("creditCode"),
                    "companyType", c.get("companyType"), "type", c.get("type"), "estiblishTime", c.get("estiblishTime"),
                    "legalPersonName", c.get("legalPersonName"), "orgNumber", c.get("orgNumber"), "regCapital", c.get("regCapital"),
                    "regNumber", c.get("regNumber"), "regStatus", c.get("regStatus"), "subsisting", c.get("subsisting"),
                    "matchType", byName ? "公司名称匹配" : "统一社会信用代码匹配", "bind", u != null && boundTo(u, c.str("creditCode")) ? 1 : 0,
                    "partner", e != null && "PARTNER".equals(e.customerCategory)));
        }
        return Router.page(req, rows);
    }

    // ---- detail ------------------------------------------------------------------------------

    /** EnterpriseInternalDetailBean. */
    private Object internalDetail(State.Enterprise e) {
        return map("enterpriseId", e.enterpriseId, "id", e.id, "name", company(e).str("name"), "taxNumber", e.creditCode,
                "detailRegion", e.detailRegion, "businessLine", e.businessLine, "customerStatus", e.customerStatus,
                "customerCategory", e.customerCategory, "customerLevel", e.customerLevel, "customerOrgNature", e.customerOrgNature,
                "customerRole", e.customerRole, "isRegionKa", e.isRegionKa);
    }

    /** EnterpriseExternalDetailBean {enterprise, salesStaff (the owning sales; null when none)}. */
    private Object externalDetail(State.Enterprise e) {
        State.User sales = e.salesUserIds.isEmpty() ? null : s.userById(e.salesUserIds.get(0));
        return map("enterprise", map("enterpriseId", e.enterpriseId, "id", e.id, "name", company(e).str("name"), "taxNumber", e.creditCode,
                        "detailRegion", e.detailRegion),
                "salesStaff", sales == null ? null : map("id", numId(sales), "userId", sales.userId, "userName", sales.userName,
                        "mobile", sales.mobile, "userEmail", sales.userEmail, "isChecked", "1"));
    }

    /** ?enterpriseId=&enterpriseUserType=dealer|sales → EnterpriseRelativeUsers: bound external users (dealer) or its sales. */
    private Object users(Req req) {
        State.Enterprise e = related(req, "enterpriseId");
        String type = req.param("enterpriseUserType") == null ? "dealer" : req.param("enterpriseUserType");
        List<String> ids = new ArrayList<>();
        if ("dealer".equals(type)) {
            for (State.Binding b : s.bindings) if (b.enterpriseId.equals(e.enterpriseId)) ids.add(b.userId);
        } else if ("sales".equals(type)) {
            ids.addAll(e.salesUserIds);
        } else {
            throw ApiException.bad("enterpriseUserType must be dealer or sales");
        }
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            State.User u = s.userById(id);
            if (u == null || !u.isActive()) continue;
            List<Object> roles = new ArrayList<>();
            for (String r : u.roleIds) roles.add(map("roleId", r, "roleName", s.roles.containsKey(r) ? s.roles.get(r).roleName : null));
            State.Binding b = s.binding(e.enterpriseId, id);
            out.add(map("id", numId(u), "userId", u.userId, "userName", u.userName, "mobile", u.mobile, "userEmail", u.userEmail,
                    "isChecked", b == null || b.authStatus == 1 ? "1" : "0", "roles", roles));
        }
        return out;
    }

    private Object sync(Req req) {
        State.Enterprise e = related(req, "enterpriseId");
        if (!"Pending for ERP Release".equals(e.customerStatus)) throw ApiException.bad("nothing to sync: " + e.customerStatus);
        e.customerStatus = "BPM Approved";
        return e.customerStatus;
    }

    // ---- addresses and regions ---------------------------------------------------------------

    /** ?enterpriseId= → EnterpriseAddressItemBean list, defaults first. */
    private Object addresses(Req req) {
        State.Enterprise e = related(req, "enterpriseId");
        List<State.Address> list = new ArrayList<>();
        for (State.Address a : s.addresses) if (a.enterpriseId.equals(e.enterpriseId)) list.add(a);
        list.sort(Comparator.comparing((State.Address a) -> -a.isDefault).thenComparing(a -> a.addressType));
        List<Object> out = new ArrayList<>();
        for (State.Address a : list) {
            State.Region p = s.regions.get(a.provinceCode), c = s.regions.get(a.cityCode), ar = a.areaCode == null ? null : s.regions.get(a.areaCode);
            String full = (p == null ? "" : p.name) + (c == null || (p != null && c.name.equals(p.name)) ? "" : c.name) + (ar == null ? "" : ar.name) + a.detailAddress;
            out.add(map("addressId", a.addressId, "enterpriseId", a.enterpriseId, "addressType", a.addressType, "isDefault", a.isDefault,
                    "recipientName", a.recipientName, "recipientPhone", a.recipientPhone, "detailAddress", a.detailAddress, "fullAddress", full,
                    "province", region(p), "city", region(c), "area", region(ar)));
        }
        return out;
    }

    /** ?parentCode=CHN|code → EnterpriseAddressBean children, by alphabetOrder then code. */
    private Object regions(Req req) {
        String parent = req.requireParam("parentCode");
        if (!"CHN".equals(parent) && !s.regions.containsKey(parent)) throw ApiException.notFound("no region " + parent);
        List<State.Region> list = new ArrayList<>();
        for (State.Region r : s.regions.values()) if (parent.equals(r.parentCode)) list.add(r);
        list.sort(Comparator.comparing((State.Region r) -> r.alphabetOrder).thenComparing(r -> r.code));
        List<Object> out = new ArrayList<>();
        for (State.Region r : list) out.add(region(r));
        return out;
    }

    /**
     * EnterpriseSaveAddressReq {id (update), enterpriseId, addressType SHIPPING|BILLING,
     * provinceCode, cityCode, areaCode, recipientName, recipientPhone, recipientDetailAddress,
     * isDefault} → addressId. The first address of a type, or one marked default, becomes the
     * default of its type.
     */
    private Object saveAddress(Req req, boolean update) {
        State.Enterprise e = writable(related(req, "enterpriseId"), req.user);
        State.Address a = null;
        if (update) {
            String id = req.requireStr("id");
            for (State.Address x : s.addresses) if (x.addressId.equals(id) && x.enterpriseId.equals(e.enterpriseId)) a = x;
            if (a == null) throw ApiException.notFound("no address " + id + " of " + e.enterpriseId);
        }
        String type = req.requireStr("addressType");
        if (!type.equals("SHIPPING") && !type.equals("BILLING")) throw ApiException.bad("addressType must be SHIPPING or BILLING");
        State.Region p = child("CHN", req.requireStr("provinceCode"), "provinceCode");
        State.Region c = child(p.code, req.str("cityCode"), "cityCode");
        State.Region area = c.children.isEmpty() ? null : child(c.code, req.str("areaCode"), "areaCode");
        String phone = req.requireStr("recipientPhone");
        if (!State.isPhone(phone)) throw ApiException.bad("invalid recipientPhone " + phone);
        String name = req.requireStr("recipientName"), detail = req.requireStr("recipientDetailAddress");
        if (a == null) {
            a = new State.Address();
            a.addressId = s.newId("A");
            a.enterpriseId = e.enterpriseId;
            s.addresses.add(a);
        }
        a.addressType = type;
        a.provinceCode = p.code;
        a.cityCode = c.code;
        a.areaCode = area == null ? null : area.code;
        a.recipientName = name;
        a.recipientPhone = phone;
        a.detailAddress = detail;
        State.Address saved = a;
        boolean onlyOne = s.addresses.stream().noneMatch(x -> x != saved && x.enterpriseId.equals(e.enterpriseId) && x.addressType.equals(type));
        a.isDefault = onlyOne || Integer.valueOf(1).equals(Req.integer(req.body(), "isDefault")) ? 1 : 0;
        if (a.isDefault == 1) {
            for (State.Address x : s.addresses) if (x != a && x.enterpriseId.equals(e.enterpriseId) && x.addressType.equals(type)) x.isDefault = 0;
        }
        s.addMessage(req.user.userId, "ENTERPRISE_ADDRESS_SAVED", e.enterpriseId, "地址已保存",
                company(e).str("name") + "的" + ("SHIPPING".equals(type) ? "收货" : "开票") + "地址已" + (update ? "更新" : "新增"));
        return a.addressId;
    }

    /** ?addressId= – an address of an enterprise of the caller; the next one of its type becomes the default. */
    private Object deleteAddress(Req req) {
        String id = req.requireParam("addressId");
        State.Address a = null;
        for (State.Address x : s.addresses) if (x.addressId.equals(id)) a = x;
        State.Enterprise e = a == null ? null : s.enterprise(a.enterpriseId);
        if (e == null || !isRelated(e, req.user)) throw ApiException.notFound("no address " + id);
        writable(e, req.user);
        s.addresses.remove(a);
        State.Address gone = a;
        if (a.isDefault == 1) {
            s.addresses.stream().filter(x -> x.enterpriseId.equals(gone.enterpriseId) && x.addressType.equals(gone.addressType))
                    .findFirst().ifPresent(x -> x.isDefault = 1);
        }
        return true;
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** Internal: one of its sales; external: bound to it (any verification state). */
    private boolean isRelated(State.Enterprise e, State.User u) {
        return u.isInternal() ? e.salesUserIds.contains(u.userId) : s.binding(e.enterpriseId, u.userId) != null;
    }

    /** Addresses may be changed by its sales or by external users with a verified binding (403 otherwise). */
    private State.Enterprise writable(State.Enterprise e, State.User u) {
        State.Binding b = s.binding(e.enterpriseId, u.userId);
        if (!u.isInternal() && (b == null || b.authStatus != 1)) throw ApiException.forbidden("the enterprise binding is not verified");
        return e;
    }

    /** The enterprise named by a query parameter or body field that the caller is related to; 404 otherwise. */
    private State.Enterprise related(Req req, String param) {
        String id = req.param(param) != null ? req.param(param) : req.requireStr(param);
        State.Enterprise e = s.enterprise(id);
        if (e == null || !isRelated(e, req.user)) throw ApiException.notFound("no enterprise " + id + " of " + req.user.userId);
        return e;
    }

    private State.Record company(State.Enterprise e) {
        State.Record c = s.company(e.creditCode);
        return c != null ? c : new State.Record();
    }

    private State.Region child(String parent, String code, String field) {
        State.Region r = code == null ? null : s.regions.get(code);
        if (r == null || !parent.equals(r.parentCode)) throw ApiException.bad(field + " " + code + " is not a region under " + parent);
        return r;
    }

    static Map<String, Object> region(State.Region r) {
        return r == null ? null : map("code", r.code, "name", r.name, "parentCode", r.parentCode, "sfdcCode", r.sfdcCode,
                "alphabetOrder", r.alphabetOrder, "isDirect", r.isDirect != null && r.isDirect, "hasChildren", !r.children.isEmpty());
    }

    private static int numId(State.User u) {
        String d = u.userId.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    private static String text(String code) {
        return code == null ? null : switch (code) {
            case "PARTNER" -> "合作伙伴";
            case "CUSTOMER" -> "客户";
            case "BPM Approved" -> "审批通过";
            case "BPM Declined" -> "审批拒绝";
            case "Pending for Approval" -> "审批中";
            case "Pending for ERP Release" -> "待同步ERP";
            default -> code;
        };
    }
}
