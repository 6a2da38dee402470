/*
 * Stand-in for the app's backend: the endpoints that tie an account to a third-party id (QQ, Weibo,
 * WeChat) or an eshimin identity (EDUCLOUD_PHONE/account/bindcheck.do, eshiminCheck.do, bindAccount.do).
 * The ids are stored on the account rows (qqopenid, wbidstr, weixinopenid, eshimin_id).
 */
package stub.server;

import com.google.gson.JsonObject;

import static stub.server.StubServer.EDU;
import static stub.server.StubServer.badRequest;
import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.pick;
import static stub.server.StubServer.str;

final class BindApi {
    private static final String[] LOGIN_FIELDS = {"id", "nm", "nickname", "userpic", "truename", "stuno", "gender"};
    private static final String[] THIRD_PARTY_IDS = {"qqopenid", "wbidstr", "weixinopenid"};

    private final StubServer server;

    private BindApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        BindApi api = new BindApi(server);
        server.route(EDU + "/account/bindcheck.do", api::bindCheck);
        server.route(EDU + "/account/eshiminCheck.do", api::eshiminCheck);
        server.route(EDU + "/account/bindAccount.do", api::bindAccount);
    }

    /** Logs in the account bound to the third-party id sent (qqopenid, wbidstr or weixinopenid); 304 when none is. */
    private Reply bindCheck(Req req) {
        for (String field : THIRD_PARTY_IDS) {
            if (!isEmpty(req.param(field))) {
                return loginBound(field, req.param(field));
            }
        }
        return badRequest();
    }

    /** Logs in the account bound to the eshimin user id; 304 when none is. */
    private Reply eshiminCheck(Req req) {
        return isEmpty(req.param("userId")) ? badRequest() : loginBound("eshimin_id", req.param("userId"));
    }

    private Reply loginBound(String field, String id) {
        JsonObject account = server.find("accounts", field, id);
        return account == null ? fail("304", "用户未绑定") : ok("登录成功", pick(account, LOGIN_FIELDS));
    }

    /**
     * Binds the ids sent (eshiminId, or qqopenid/wbidstr/weixinopenid) to the account name + pwd:
     * 304 wrong account or password, 300 an id already bound to another account, 366 the account
     * already bound to another id of the same kind.
     */
    private Reply bindAccount(Req req) {
        JsonObject ids = new JsonObject();
        for (String field : THIRD_PARTY_IDS) {
            if (!isEmpty(req.param(field))) {
                ids.addProperty(field, req.param(field));
            }
        }
        if (!isEmpty(req.param("eshiminId"))) {
            ids.addProperty("eshimin_id", req.param("eshiminId"));
        }
        if (ids.size() == 0) {
            return badRequest();
        }
        String pwd = AccountApi.password(req);
        JsonObject account = server.find("accounts", "name", req.param("name"));
        if (account == null || pwd == null || !pwd.equals(str(account, "pwd"))) {
            return fail("304", "用户不存在或密码错误！");
        }
        for (String field : ids.keySet()) {
            JsonObject owner = server.find("accounts", field, str(ids, field));
            if (owner != null && owner != account) {
                return fail("300", "此账号已被绑定！");
            }
            if (!isEmpty(str(account, field)) && !str(ids, field).equals(str(account, field))) {
                return fail("366", "此用户已绑定其他第三方账号！");
            }
        }
        for (String field : ids.keySet()) {
            account.addProperty(field, str(ids, field));
        }
        return ok("绑定成功", pick(account, LOGIN_FIELDS));
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
