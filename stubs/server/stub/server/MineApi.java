/*
 * Stand-in for the app's backend: the profile edits of the "mine" tab (EDUCLOUD_PHONE/account/modifyUserInfo.do).
 * The account is named by its login name (aid); each non-empty field sent replaces the stored one. The photo
 * arrives as the key of an uploaded file and is stored as its address on the upload host.
 */
package stub.server;

import com.google.gson.JsonObject;

import static stub.server.StubServer.EDU;
import static stub.server.StubServer.badRequest;
import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.pick;

final class MineApi {
    private static final String[] DETAIL_FIELDS = {"id", "nm", "nickname", "userpic", "truename", "stuno", "gender"};

    private final StubServer server;

    private MineApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        MineApi api = new MineApi(server);
        server.route(EDU + "/account/modifyUserInfo.do", api::modifyUserInfo);
    }

    /** params aid, name (nickname), photo (upload key), gender ("0"/"1"), trueName. */
    private Reply modifyUserInfo(Req req) {
        JsonObject account = server.find("accounts", "name", req.param("aid"));
        if (account == null) {
            return fail("304", "用户不存在");
        }
        boolean changed = set(account, "nickname", req.param("name"));
        String photo = req.param("photo");
        changed |= set(account, "userpic", notEmpty(photo) && !photo.contains("://") ? "http://uploads.example/" + photo : photo);
        changed |= set(account, "gender", req.param("gender"));
        changed |= set(account, "truename", req.param("trueName"));
        if (!changed) {
            return badRequest();
        }
        return ok("修改成功", pick(account, DETAIL_FIELDS));
    }

    private static boolean set(JsonObject account, String field, String value) {
        if (!notEmpty(value)) {
            return false;
        }
        account.addProperty(field, value);
        return true;
    }

    private static boolean notEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
