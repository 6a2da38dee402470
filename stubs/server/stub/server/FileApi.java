/*
 * Stand-in for the app's backend: upload tokens (EDUCLOUD_PHONE/base/*), the upgrade check
 * (PORTAL/android_version.xml), and the file store standing in for Qiniu: POST uploads.example/upload
 * stores a file for an issued token, GET on uploads.example, bucket-one.example or bucket-two.example
 * serves it back, as it serves the seeded documents (table resource_files: key, type, text).
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import static stub.server.StubServer.EDU;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.str;

final class FileApi {
    private final StubServer server;

    private FileApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        FileApi api = new FileApi(server);
        server.route(EDU + "/base/privateToken.do", api::privateToken);
        server.route(EDU + "/base/publicToken.do", api::publicToken);
        server.route("www.edu-portal.example/PORTAL/android_version.xml", api::version);
        server.route("uploads.example/upload", api::upload);
        server.route("uploads.example/*", api::download);
        server.route("bucket-one.example/*", api::download);
        server.route("bucket-two.example/*", api::download);
    }

    private String issueToken(String kind) {
        String token = kind + "-" + UUID.randomUUID();
        server.uploadTokens.put(token, kind);
        return token;
    }

    /** result {"uptoken": token} */
    private Reply privateToken(Req req) {
        JsonObject result = new JsonObject();
        result.addProperty("uptoken", issueToken("private"));
        return ok("成功", result);
    }

    /** result is the token itself (a JSON string) */
    private Reply publicToken(Req req) {
        return ok("成功", new JsonPrimitive(issueToken("public")));
    }

    private Reply version(Req req) {
        JsonObject app = server.object("app_version");
        return Reply.text(200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<teacher><version>"
                + str(app, "version") + "</version><url>" + str(app, "url") + "</url><must>"
                + str(app, "must") + "</must></teacher>\n");
    }

    /** multipart fields token, key, file; answers as Qiniu does: {"key","hash"} or {"error"}. */
    private Reply upload(Req req) {
        if (!"POST".equals(req.method)) {
            return error(405, "only POST");
        }
        String token = req.param("token");
        if (token == null || !server.uploadTokens.containsKey(token)) {
            return error(401, "bad token");
        }
        byte[] file = req.part("file");
        if (file == null) {
            return error(400, "file is empty");
        }
        // The hash returned here is the lowercase hex SHA-1 of the whole file, unlike Qiniu, whose
        // upload reply gives its etag: a prefix byte plus the SHA-1 (taken per 4 MB block for
        // larger files), encoded in URL-safe Base64.
        String hash = sha1(file);
        String key = req.param("key");
        if (key == null || key.isEmpty()) {
            key = hash;
        }
        server.files.put(key, file);
        JsonObject result = new JsonObject();
        result.addProperty("key", key);
        result.addProperty("hash", hash);
        return Reply.json(200, result);
    }

    private Reply download(Req req) {
        String key = req.path.substring(1);
        JsonObject seeded = server.find("resource_files", "key", key);
        if (seeded != null) {
            return new Reply(200, str(seeded, "type"), str(seeded, "text").getBytes(StandardCharsets.UTF_8));
        }
        byte[] file = server.files.get(key);
        if (file == null) {
            return Reply.text(404, "text/plain", "not found");
        }
        String type = URLConnection.guessContentTypeFromName(key);
        return new Reply(200, type == null ? "application/octet-stream" : type, file);
    }

    private static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return Reply.json(status, body);
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
