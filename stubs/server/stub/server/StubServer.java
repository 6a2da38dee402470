/*
 * Stand-in for the app's backend (www.edu-portal.example, api.eshimin.com, the upload and image hosts):
 * one JDK HTTP server on port 80 of the address that the hosts file gives www.edu-portal.example (127.0.0.1), routing by host + path, data kept in memory and seeded from
 * stubs/server-data.json. Every answer is computed from what was sent and what is stored.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public final class StubServer {

    /** Host and path prefix of the app's own API. */
    static final String EDU = "www.edu-portal.example/EDUCLOUD_PHONE";
    static final String SEED_FILE = "stubs/server-data.json";

    /** One endpoint: computes the reply from the request and the stored data (called under the server's lock). */
    interface Handler {
        Reply handle(Req req) throws IOException;
    }

    private static StubServer instance;

    private final Map<String, Handler> routes = new HashMap<>();
    private final JsonObject seed;
    final Random random = new Random();
    /** Data that is not JSON (uploaded files) or not seeded (codes, tokens); cleared by reset(). */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> phoneCodes = new HashMap<>();
    final Map<String, String> uploadTokens = new HashMap<>();
    final Map<String, String> eshiminCodes = new HashMap<>();
    final Map<String, String> eshiminTokens = new HashMap<>();
    private JsonObject data;

    private StubServer(JsonObject seed) {
        this.seed = seed;
        reset();
        AccountApi.register(this);
        FileApi.register(this);
        EshiminApi.register(this);
        MineApi.register(this);
        CourseApi.register(this);
        BindApi.register(this);
        NoticeApi.register(this);
        HomeworkApi.register(this);
        CircleApi.register(this);
    }

    /** Starts the server once per JVM (its threads are daemons) and returns the same instance afterwards. */
    public static synchronized StubServer start() {
        if (instance != null) {
            return instance;
        }
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(SEED_FILE)), StandardCharsets.UTF_8)) {
            StubServer server = new StubServer(JsonParser.parseReader(in).getAsJsonObject());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("www.edu-portal.example"), 80), 0);
            http.createContext("/", server::serve);
            // the dispatcher thread takes the daemon flag of the thread that starts it
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            instance = server;
            return server;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-in server on 127.0.0.1:80");
        new CountDownLatch(1).await();
    }

    /** Back to the seed: data, uploaded files, codes and tokens. */
    public synchronized void reset() {
        data = seed.deepCopy();
        files.clear();
        phoneCodes.clear();
        uploadTokens.clear();
        eshiminCodes.clear();
        eshiminTokens.clear();
    }

    // ---- read accessors for tests (copies) ----

    /** The stored teacher account with this name (phone number), or null. */
    public synchronized JsonObject account(String name) {
        JsonObject account = find("accounts", "name", name);
        return account == null ? null : account.deepCopy();
    }

    /** The last SMS code issued for this phone, or null. */
    public synchronized String lastPhoneCode(String phone) {
        return phoneCodes.get(phone);
    }

    /** A copy of one stored table (e.g. "messages", "circle"); empty when it does not exist. */
    public synchronized JsonArray table(String name) {
        return data.has(name) ? data.getAsJsonArray(name).deepCopy() : new JsonArray();
    }

    /** The bytes stored under this upload key, or null. */
    public synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** Sets what the upgrade check (PORTAL/android_version.xml) offers. */
    public synchronized void setAppVersion(int version, boolean must) {
        JsonObject app = data.getAsJsonObject("app_version");
        app.addProperty("version", String.valueOf(version));
        app.addProperty("must", String.valueOf(must));
    }

    /** Issues an eshimin authorization code for this eshimin user, as the /authorize page does. */
    public synchronized String eshiminCode(String userId) {
        return EshiminApi.issueCode(this, userId);
    }

    // ---- for the handlers ----

    /** Registers a handler for host + path, e.g. EDU + "/account/login.do"; a key ending in "/*" takes every path below. */
    void route(String key, Handler handler) {
        routes.put(key, handler);
    }

    /** The live rows of a table (created empty when missing). */
    JsonArray rows(String table) {
        if (!data.has(table)) {
            data.add(table, new JsonArray());
        }
        return data.getAsJsonArray(table);
    }

    JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** The first row of the table whose field equals value, or null. */
    JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement row : rows(table)) {
            if (value.equals(str(row.getAsJsonObject(), field))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Highest numeric id of the table + 1. */
    String nextId(String table) {
        long max = 0;
        for (JsonElement row : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(row.getAsJsonObject(), "id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers don't count
            }
        }
        return String.valueOf(max + 1);
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A new object with the listed fields of row ("" for a missing one). */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            String value = str(row, field);
            out.addProperty(field, value == null ? "" : value);
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The app's envelope with code "200". */
    static Reply ok(String message, JsonElement result) {
        return envelope("200", message, result);
    }

    /** The app's envelope with another code and an empty result. */
    static Reply fail(String code, String message) {
        return envelope(code, message, new JsonPrimitive(""));
    }

    static Reply badRequest() {
        return fail("400", "参数错误");
    }

    private static Reply envelope(String code, String message, JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        body.add("result", result);
        return Reply.json(200, body);
    }

    // ---- HTTP ----

    private Handler lookup(String key) {
        Handler handler = routes.get(key);
        for (String k = key; handler == null && k.lastIndexOf('/') > 0; ) {
            k = k.substring(0, k.lastIndexOf('/'));
            handler = routes.get(k + "/*");
        }
        return handler;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = Req.read(exchange);
            Handler handler = lookup(req.host + req.path);
            synchronized (this) {
                reply = handler == null ? Reply.text(404, "text/plain", "not found") : handler.handle(req);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = Reply.text(500, "text/plain", String.valueOf(e));
        }
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
