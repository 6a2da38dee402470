/*
 * Stand-in for the app's backend: the account endpoints (EDUCLOUD_PHONE/account/*).
 * Passwords arrive as Base64 of their UTF-8 bytes and are stored decoded.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static stub.server.StubServer.EDU;
import static stub.server.StubServer.badRequest;
import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.pick;

final class AccountApi {
    private static final String[] LOGIN_FIELDS = {"id", "nm", "nickname", "userpic", "truename", "stuno", "gender"};
    private static final String[] DETAIL_FIELDS = {"id", "nm", "nickname", "userpic", "truename", "stuno", "gender", "phone", "email"};

    private final StubServer server;

    private AccountApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        AccountApi api = new AccountApi(server);
        server.route(EDU + "/account/login.do", api::login);
        server.route(EDU + "/account/getPhoneCode.do", api::phoneCode);
        server.route(EDU + "/account/accountDetail.do", api::detail);
        server.route(EDU + "/account/register.do", api::register);
        server.route(EDU + "/account/modPassword.do", api::modPassword);
    }

    /** The decoded password, or null when it is missing or not Base64. */
    static String password(Req req) {
        try {
            return new String(Base64.getDecoder().decode(req.param("pwd")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    private Reply login(Req req) {
        String pwd = password(req);
        JsonObject account = server.find("accounts", "name", req.param("name"));
        if (account == null || pwd == null || !pwd.equals(StubServer.str(account, "pwd"))) {
            return fail("304", "用户不存在或密码错误！");
        }
        return ok("登录成功", pick(account, LOGIN_FIELDS));
    }

    private Reply phoneCode(Req req) {
        String phone = req.param("name");
        if (phone == null || phone.isEmpty()) {
            return badRequest();
        }
        String code = String.format("%06d", server.random.nextInt(1_000_000));
        server.phoneCodes.put(phone, code);
        return ok("发送成功", new JsonPrimitive(code));
    }

    private Reply detail(Req req) {
        JsonObject account = server.find("accounts", "name", req.param("name"));
        if (account == null) {
            // a student's account (study detail opens the contact detail by it)
            account = server.find("students", "name", req.param("name"));
        }
        if (account == null) {
            return fail("304", "用户不存在");
        }
        return ok("成功", pick(account, DETAIL_FIELDS));
    }

    private Reply register(Req req) {
        String name = req.param("name");
        String pwd = password(req);
        if (name == null || name.isEmpty() || pwd == null || pwd.isEmpty()) {
            return badRequest();
        }
        if (server.find("accounts", "name", name) != null) {
            return fail("400", "该手机号已注册");
        }
        JsonObject account = new JsonObject();
        account.addProperty("id", server.nextId("accounts"));
        account.addProperty("name", name);
        account.addProperty("pwd", pwd);
        account.addProperty("nm", name);
        account.addProperty("type", req.param("type"));
        account.addProperty("device_type", req.param("device_type"));
        for (String field : new String[] {"nickname", "truename", "userpic", "stuno", "gender", "email",
                "eshimin_id", "qqopenid", "wbidstr", "weixinopenid"}) {
            account.addProperty(field, "");
        }
        account.addProperty("phone", name);
        server.rows("accounts").add(account);
        return ok("注册成功", pick(account, LOGIN_FIELDS));
    }

    private Reply modPassword(Req req) {
        String pwd = password(req);
        if (pwd == null || pwd.isEmpty()) {
            return badRequest();
        }
        JsonObject account = server.find("accounts", "name", req.param("name"));
        if (account == null) {
            return fail("304", "用户不存在");
        }
        account.addProperty("pwd", pwd);
        return ok("修改密码成功", new JsonPrimitive(""));
    }
}
