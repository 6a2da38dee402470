/*
 * Stand-in for the app's backend: the eshimin sign-in service (api.eshimin.com), a plain OAuth stand-in.
 * GET /authorize?redirect_uri=..&user=userId redirects to redirect_uri?code=.. (400 with no or an unknown user:
 * nobody is signed in unless the caller names the person); POST /api/oauth/token
 * trades a code for {"access_token", "user"}; GET /api/v2/user/identity/{user}?access_token=.. answers
 * {"data": {userId, name, idcard, userName}}. Users come from the seed table eshimin_users.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.UUID;

import static stub.server.StubServer.pick;
import static stub.server.StubServer.str;

final class EshiminApi {
    private static final String HOST = "api.eshimin.com";

    private final StubServer server;

    private EshiminApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        EshiminApi api = new EshiminApi(server);
        server.route(HOST + "/authorize", api::authorize);
        server.route(HOST + "/api/oauth/token", api::token);
        server.route(HOST + "/api/v2/user/identity/*", api::identity);
    }

    /** A one-time code for this eshimin user, or null when none is named or the user is unknown. */
    static String issueCode(StubServer server, String userId) {
        JsonObject user = server.find("eshimin_users", "userId", userId);
        if (user == null) {
            return null;
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        server.eshiminCodes.put(code, str(user, "userId"));
        return code;
    }

    private Reply authorize(Req req) {
        String redirect = req.param("redirect_uri");
        String code = issueCode(server, req.param("user"));
        if (redirect == null || code == null) {
            return error(400, "invalid_request");
        }
        return Reply.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
    }

    private Reply token(Req req) {
        if (!"authorization_code".equals(req.param("grant_type"))) {
            return error(400, "unsupported_grant_type");
        }
        String userId = server.eshiminCodes.remove(String.valueOf(req.param("code")));
        if (userId == null) {
            return error(400, "invalid_grant");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        server.eshiminTokens.put(token, userId);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", token);
        body.addProperty("token_type", "bearer");
        body.addProperty("user", userId);
        return Reply.json(200, body);
    }

    private Reply identity(Req req) {
        String userId = req.path.substring(req.path.lastIndexOf('/') + 1);
        String tokenUser = server.eshiminTokens.get(String.valueOf(req.param("access_token")));
        if (!userId.equals(tokenUser)) {
            return error(401, "invalid_token");
        }
        JsonObject body = new JsonObject();
        body.add("data", pick(server.find("eshimin_users", "userId", userId), "userId", "name", "idcard", "userName"));
        return Reply.json(200, body);
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return Reply.json(status, body);
    }
}
