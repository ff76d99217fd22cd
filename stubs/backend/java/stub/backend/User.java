package stub.backend;

import static stub.backend.Router.Access.USER;
import static stub.backend.State.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stub.backend.Router.ApiException;
import stub.backend.Router.Req;

/**
 * Backend replacement for the app's server, which can't be had here: the logged-in user – profile,
 * name and region, the four-step phone change, account write-off, to-do counts and dealer
 * follow-ups. All need a user token; /partnerbff/ calls are for EXTERNAL
 * users, /staffbff/ calls for INTERNAL users (the router checks both).
 */
final class User {
    private final State s;

    User(State state) {
        this.s = state;
    }

    void register(Router r) {
        r.get("/sharedapi/getUserInfo", USER, req -> userInfo(req.user));
        r.post("/partnerbff/user/updatePartnerUserInfo", USER, this::updateInfo);
        r.post("/partnerbff/user/external/sendModifySmsCode", USER, this::sendModifySmsCode);
        r.post("/partnerbff/user/external/VerifyModifySmsCode", USER, this::verifyModifySmsCode);
        r.post("/partnerbff/user/external/sendConfirmSmsCode", USER, this::sendConfirmSmsCode);
        r.post("/partnerbff/user/external/verifyConfirmSmsCode", USER, this::verifyConfirmSmsCode);
        r.post("/partnerbff/user/withDrawUser", USER, this::withdraw);
        r.post("/staffbff/withdrawInternalUser", USER, this::withdraw);
        r.post("/sharedapi/todo-list/getTodoListNumResDTO", USER, this::todoCounts);
        r.post("/sharedapi/dealUser/dealUser", USER, this::dealUsers);
        r.post("/sharedapi/dealUser/sale/dealUser", USER, this::saleDealUsers);
    }

    /** UserInfo {id, userId, userName, mobile, userEmail, headImg, userType, userProvinceCode, userProvinceName, permissions[], roleIds[], manager, authRealName}. */
    Map<String, Object> userInfo(State.User u) {
        List<Map<String, Object>> perms = new ArrayList<>();
        for (State.Permission p : s.permissionsOf(u)) {
            perms.add(map("parentId", p.parentId, "permissionApplication", p.permissionApplication,
                    "permissionCode", p.permissionCode, "permissionId", p.permissionId,
                    "permissionName", p.permissionName, "permissionType", p.permissionType, "seq", p.seq));
        }
        return map("id", u.id, "userId", u.userId, "userName", u.userName, "mobile", u.mobile,
                "userEmail", u.userEmail, "headImg", u.headImg, "userType", u.userType,
                "userProvinceCode", u.userProvinceCode, "userProvinceName", u.userProvinceName,
                "userCityCode", u.userCityCode, "userCityName", u.userCityName,
                "permissions", perms, "roleIds", new ArrayList<>(u.roleIds), "manager", u.manager,
                "authRealName", u.authRealName);
    }

    /** ChangeNameReq {userName, userProvinceCode, userProvinceName, userCityCode, userCityName}: fields sent are set. */
    private Object updateInfo(Req req) {
        String name = req.requireStr("userName");
        if (name.length() > 50) throw ApiException.bad("userName is too long");
        State.User u = req.user;
        String province = req.str("userProvinceCode"), city = req.str("userCityCode");
        if (!s.regions.isEmpty() && province != null && (!s.regions.containsKey(province) || !"CHN".equals(s.regions.get(province).parentCode))) {
            throw ApiException.bad("userProvinceCode " + province + " is not a province");
        }
        if (!s.regions.isEmpty() && city != null && (!s.regions.containsKey(city) || !s.regions.get(city).parentCode.equals(province != null ? province : u.userProvinceCode))) {
            throw ApiException.bad("userCityCode " + city + " is not a city of the province");
        }
        u.userName = name;
        if (req.str("userProvinceCode") != null) {
            u.userProvinceCode = req.str("userProvinceCode");
            u.userProvinceName = req.requireStr("userProvinceName");
        }
        if (req.str("userCityCode") != null) {
            u.userCityCode = req.str("userCityCode");
            u.userCityName = req.requireStr("userCityName");
        }
        return userInfo(u);
    }

    /** Step 1: a code to the current mobile → the masked mobile. */
    private Object sendModifySmsCode(Req req) {
        String mobile = req.user.mobile;
        if (!State.isPhone(mobile)) throw ApiException.bad("the account has no mobile number");
        s.issueSms(mobile, "MODIFY", req.user.userId);
        return State.mask(mobile);
    }

    /** Step 2: SmsReqBean {phoneNumber (current), verifyCode} → the current mobile, now verified for a while. */
    private Object verifyModifySmsCode(Req req) {
        String phone = req.requireStr("phoneNumber");
        if (!phone.equals(req.user.mobile)) throw ApiException.bad("phoneNumber is not the account's mobile");
        s.consumeSms(phone, "MODIFY", req.requireStr("verifyCode"));
        s.phoneChangeVerifiedUntil.put(req.user.userId, s.now() + s.settings.phoneChangeWindowSeconds * 1000);
        return phone;
    }

    /** Step 3: SmsReqBean {phoneNumber (new)} → a code to the new mobile; needs step 2. */
    private Object sendConfirmSmsCode(Req req) {
        requireVerified(req.user);
        String newPhone = newPhone(req.user, req.requireStr("phoneNumber"));
        s.issueSms(newPhone, "CONFIRM", req.user.userId);
        return State.mask(newPhone);
    }

    /** Step 4: SmsReqBean {phoneNumber (current), verifyCode (sent to the new one), newPhoneNumber} → the new mobile; the user's tokens end. */
    private Object verifyConfirmSmsCode(Req req) {
        State.User u = req.user;
        requireVerified(u);
        if (!req.requireStr("phoneNumber").equals(u.mobile)) throw ApiException.bad("phoneNumber is not the account's mobile");
        String newPhone = newPhone(u, req.requireStr("newPhoneNumber"));
        s.consumeSms(newPhone, "CONFIRM", req.requireStr("verifyCode"));
        u.mobile = newPhone;
        s.phoneChangeVerifiedUntil.remove(u.userId);
        s.revokeAllTokens(u.userId);
        return newPhone;
    }

    /** Write-off (internal or external by path): the account is closed and its tokens end. */
    private Object withdraw(Req req) {
        req.user.status = "WITHDRAWN";
        s.revokeAllTokens(req.user.userId);
        return req.user.userId;
    }

    /** MineToDoResp {done, todo}: the user's to-dos counted by status. */
    private Object todoCounts(Req req) {
        int done = 0, todo = 0;
        for (State.Todo t : s.todos) {
            if (!req.user.userId.equals(t.userId)) continue;
            if ("DONE".equals(t.status)) done++;
            else todo++;
        }
        return map("done", done, "todo", todo);
    }

    /** DealUserReq {index, size, query {isAssigned}} – role R001200 only: dealers with (1) or without (0) a sales owner. */
    private Object dealUsers(Req req) {
        if (!req.user.roleIds.contains("R001200")) throw ApiException.forbidden("role R001200 required");
        Integer assigned = Req.integer(req.obj("query"), "isAssigned");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.DealUser d : s.dealUsers) {
            if (assigned == null || assigned == (d.saleUserId == null ? 0 : 1)) rows.add(row(d));
        }
        return Router.page(req, rows);
    }

    /** SaleDealUserReq {index, size, query {saleFollowStatus}} – the dealers this user owns, by follow-up status. */
    private Object saleDealUsers(Req req) {
        Integer status = Req.integer(req.obj("query"), "saleFollowStatus");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.DealUser d : s.dealUsers) {
            if (req.user.userId.equals(d.saleUserId) && (status == null || status == d.saleFollowStatus)) rows.add(row(d));
        }
        return Router.page(req, rows);
    }

    // ---- helpers -----------------------------------------------------------------------------

    private Map<String, Object> row(State.DealUser d) {
        State.User sale = d.saleUserId == null ? null : s.userById(d.saleUserId);
        State.User dealer = s.userById(d.dealerUserId); // a known user: its current name and mobile
        return map("id", d.id, "dealerUserId", d.dealerUserId,
                "dealerUserName", dealer != null ? dealer.userName : d.dealerUserName,
                "mobile", dealer != null ? dealer.mobile : d.mobile,
                "enterpriseName", d.enterpriseName, "saleUserId", d.saleUserId, "saleUserName", sale == null ? null : sale.userName,
                "isAssigned", d.saleUserId == null ? 0 : 1, "saleFollowStatus", d.saleFollowStatus, "createTime", d.createTime);
    }

    private void requireVerified(State.User u) {
        Long until = s.phoneChangeVerifiedUntil.get(u.userId);
        if (until == null || s.now() > until) throw ApiException.forbidden("verify the current mobile first");
    }

    private String newPhone(State.User u, String phone) {
        if (!State.isPhone(phone)) throw ApiException.bad("invalid phone number " + phone);
        if (phone.equals(u.mobile)) throw ApiException.bad("the new number is the current one");
        State.User other = s.activeUserByMobile(phone, null);
        if (other != null) throw ApiException.conflict("the number is used by another account");
        return phone;
    }
}
