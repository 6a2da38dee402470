/*
 * Stand-in for the app's backend: one HTTP answer (status, content type, body, extra headers).
 */
package stub.server;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Reply {
    final int status;
    final String type;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    /** JSON in UTF-8; the charset is named because the client decodes by it (ISO-8859-1 otherwise). */
    static Reply json(int status, JsonElement body) {
        return text(status, "application/json", body.toString());
    }

    static Reply text(int status, String type, String body) {
        return new Reply(status, type + ";charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static Reply redirect(String location) {
        Reply reply = new Reply(302, "text/plain", new byte[0]);
        reply.headers.put("Location", location);
        return reply;
    }
}
