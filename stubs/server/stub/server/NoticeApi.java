/*
 * Stand-in for the app's backend: notices and messages. Notices are rows of the shared "circle" table
 * with action_type "1", listed by circle/viewAction.do oper_flg 3 (CircleApi hands that on; it also
 * publishes and deletes them); messages are the "messages" table (account/msgList.do, readMsgs.do,
 * sendMsg.do and the message-status call on the host the setting educloud.label.host names).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stub.server.StubServer.EDU;
import static stub.server.StubServer.badRequest;
import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.str;

final class NoticeApi {
    private NoticeApi() {
    }

    static void register(StubServer server) {
        server.route(EDU + "/account/msgList.do", req -> messageList(server, req));
        server.route(EDU + "/account/readMsgs.do", req -> readMessages(server, req));
        server.route(EDU + "/account/sendMsg.do", req -> sendMessage(server, req));
        server.route(System.getProperty("educloud.label.host", "127.0.0.1") + "/JXHD_LABEL/message/updateStatus.do",
                req -> messageStatus(server, req));
    }

    // ---- notices (circle rows with action_type "1") ----

    /** oper_flg 3: the notices the user sent or that name a class the user teaches, newest first, one page. */
    static Reply noticeList(StubServer server, Req req) {
        String userId = req.param("user_id");
        if (server.find("accounts", "id", userId) == null) {
            return fail("304", "用户不存在");
        }
        Set<String> classIds = taughtClassIds(server, userId);
        List<JsonObject> notices = new ArrayList<>();
        for (JsonElement element : server.rows("circle")) {
            JsonObject row = element.getAsJsonObject();
            if ("1".equals(str(row, "action_type"))
                    && (userId.equals(str(row, "user_id")) || !intersection(lookAbleClasses(row), classIds).isEmpty())) {
                notices.add(row);
            }
        }
        notices.sort(Comparator.comparing((JsonObject row) -> str(row, "cdate")).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject row : page(notices, req.param("current_page"), req.param("page_size"), 1)) {
            items.add(actionItem(server, row));
        }
        JsonObject result = new JsonObject();
        result.add("result_item_array", items);
        return ok("成功", result);
    }

    /** One row as AnnounceItemInfo / Circle read it, with the sender's names from the accounts table. */
    private static JsonObject actionItem(StubServer server, JsonObject row) {
        JsonObject item = new JsonObject();
        item.addProperty("action_id", str(row, "id"));
        item.addProperty("user_id", str(row, "user_id"));
        item.addProperty("action_type", str(row, "action_type"));
        item.addProperty("title", str(row, "title"));
        item.addProperty("content_text", str(row, "content"));
        item.addProperty("publish_date", str(row, "cdate"));
        JsonObject sender = server.find("accounts", "id", str(row, "user_id"));
        item.addProperty("name", sender == null ? "" : str(sender, "nm"));
        item.addProperty("nickname", sender == null ? "" : str(sender, "nickname"));
        item.addProperty("true_name", sender == null ? "" : str(sender, "truename"));
        item.addProperty("user_avatar", sender == null ? "" : str(sender, "userpic"));
        JsonArray pics = new JsonArray();
        for (JsonElement pic : row.has("pic_array") ? row.getAsJsonArray("pic_array") : new JsonArray()) {
            pics.add(pic.isJsonObject() ? pic : imagePath(pic.getAsString()));
        }
        item.add("pic_array", pics);
        return item;
    }

    private static JsonObject imagePath(String url) {
        JsonObject pic = new JsonObject();
        pic.addProperty("imagePath", url);
        return pic;
    }

    /** The class ids a look_able JSON ([{"classid":..,"memberlst":[..]}]) names. */
    private static Set<String> lookAbleClasses(JsonObject row) {
        Set<String> ids = new LinkedHashSet<>();
        String lookAble = str(row, "look_able");
        if (lookAble != null && lookAble.startsWith("[")) {
            for (JsonElement entry : JsonParser.parseString(lookAble).getAsJsonArray()) {
                ids.add(str(entry.getAsJsonObject(), "classid"));
            }
        }
        return ids;
    }

    // ---- messages ----

    /** aid, first (offset), max: the messages received by aid, newest first, with the sender's names. */
    static Reply messageList(StubServer server, Req req) {
        String aid = req.param("aid");
        if (aid == null || aid.isEmpty()) {
            return badRequest();
        }
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement element : server.rows("messages")) {
            if (aid.equals(str(element.getAsJsonObject(), "raid"))) {
                messages.add(element.getAsJsonObject());
            }
        }
        messages.sort(Comparator.comparing((JsonObject row) -> str(row, "cdate")).reversed());
        JsonArray result = new JsonArray();
        int first = parse(req.param("first"), 0);
        int max = parse(req.param("max"), 10);
        for (JsonObject row : messages.subList(Math.min(first, messages.size()), Math.min(first + max, messages.size()))) {
            JsonObject item = StubServer.pick(row, "id", "type", "title", "detail", "said", "cdate", "stat");
            JsonObject sender = person(server, str(row, "said"));
            item.addProperty("snm", sender == null ? "" : str(sender, "name"));
            item.addProperty("snickname", sender == null ? "" : str(sender, "nickname"));
            result.add(item);
        }
        return ok("成功", result);
    }

    /** ids: a JSON array of message ids, each marked read. */
    static Reply readMessages(StubServer server, Req req) {
        String ids = req.param("ids");
        if (ids == null || !ids.startsWith("[")) {
            return badRequest();
        }
        for (JsonElement id : JsonParser.parseString(ids).getAsJsonArray()) {
            JsonObject row = server.find("messages", "id", id.getAsString());
            if (row != null) {
                row.addProperty("stat", "1");
            }
        }
        return ok("成功", new JsonPrimitive(""));
    }

    /** The message-status service: marks the message id read. */
    static Reply messageStatus(StubServer server, Req req) {
        JsonObject row = server.find("messages", "id", req.param("id"));
        if (row == null) {
            return fail("400", "消息不存在");
        }
        row.addProperty("stat", "1");
        return ok("成功", new JsonPrimitive(""));
    }

    /**
     * raid: receiver ids joined by commas; content is the subject, detail the text; sendParents "1" also
     * sends a copy to each parent of a receiving student.
     */
    static Reply sendMessage(StubServer server, Req req) {
        String raid = req.param("raid");
        String said = req.param("said");
        String detail = req.param("detail");
        if (raid == null || raid.isEmpty() || person(server, said) == null || detail == null || detail.isEmpty()) {
            return badRequest();
        }
        Set<String> receivers = new LinkedHashSet<>(Arrays.asList(raid.split(",")));
        if ("1".equals(req.param("sendParents"))) {
            for (String id : new ArrayList<>(receivers)) {
                for (JsonElement parent : server.rows("parents")) {
                    if (id.equals(str(parent.getAsJsonObject(), "student_id"))) {
                        receivers.add(str(parent.getAsJsonObject(), "id"));
                    }
                }
            }
        }
        for (String id : receivers) {
            if (person(server, id) == null) {
                return fail("400", "收件人不存在");
            }
        }
        for (String id : receivers) {
            JsonObject row = new JsonObject();
            row.addProperty("id", server.nextId("messages"));
            row.addProperty("raid", id);
            row.addProperty("said", said);
            row.addProperty("type", req.param("type"));
            row.addProperty("title", req.param("content"));
            row.addProperty("content", detail);
            row.addProperty("detail", detail);
            row.addProperty("extra", req.param("extra"));
            row.addProperty("cdate", StubServer.now());
            row.addProperty("stat", "0");
            server.rows("messages").add(row);
        }
        return ok("发送成功", new JsonPrimitive(""));
    }

    /** A teacher, student or parent by id (name, nickname), or null. */
    private static JsonObject person(StubServer server, String id) {
        for (String table : new String[] {"accounts", "students", "parents"}) {
            JsonObject row = server.find(table, "id", id);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** The classes of the courses the user teaches. */
    private static Set<String> taughtClassIds(StubServer server, String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement element : server.rows("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (userId.equals(str(course, "teacher_id"))) {
                course.getAsJsonArray("class_ids").forEach(classId -> ids.add(classId.getAsString()));
            }
        }
        return ids;
    }


    // ---- helpers ----

    /** The rows of one page; pages are numbered from firstPage. */
    private static <T> List<T> page(List<T> rows, String currentPage, String pageSize, int firstPage) {
        int size = parse(pageSize, 10);
        int from = Math.max(0, (parse(currentPage, firstPage) - firstPage) * size);
        return rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()));
    }

    private static int parse(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static Set<String> intersection(Set<String> a, Set<String> b) {
        Set<String> both = new LinkedHashSet<>(a);
        both.retainAll(b);
        return both;
    }
}
