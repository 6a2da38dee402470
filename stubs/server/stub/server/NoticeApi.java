/*
 * Stand-in for the app's backend: notices and messages. Notices are rows of the shared "circle" table
 * with action_type "1" (circle/viewAction.do oper_flg 3, deleteAction.do, publishAction.do); messages are
 * the "messages" table (account/msgList.do, readMsgs.do, sendMsg.do and the message-status call on the
 * host the setting educloud.label.host names); the address book (address/getAddressList.do) answers from
 * courses, classes, students and parents.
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
    /** Fields of a circle row that publishAction.do stores as sent. */
    private static final String[] ACTION_FIELDS = {"user_id", "title", "content", "parent_look", "student_look",
            "teacher_look", "auth_type", "look_able", "look_unable", "action_type", "role_id"};

    private NoticeApi() {
    }

    static void register(StubServer server) {
        server.route(EDU + "/circle/viewAction.do",
                req -> "3".equals(req.param("oper_flg")) ? noticeList(server, req) : badRequest());
        server.route(EDU + "/circle/deleteAction.do", req -> deleteAction(server, req));
        server.route(EDU + "/circle/publishAction.do", req -> publishNotice(server, req));
        server.route(EDU + "/account/msgList.do", req -> messageList(server, req));
        server.route(EDU + "/account/readMsgs.do", req -> readMessages(server, req));
        server.route(EDU + "/account/sendMsg.do", req -> sendMessage(server, req));
        server.route(System.getProperty("educloud.label.host", "127.0.0.1") + "/JXHD_LABEL/message/updateStatus.do",
                req -> messageStatus(server, req));
        server.route(EDU + "/address/getAddressList.do", req -> addressList(server, req));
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

    /** Removes the action with its comments and praises. */
    static Reply deleteAction(StubServer server, Req req) {
        JsonObject row = server.find("circle", "id", req.param("action_id"));
        if (row == null) {
            return fail("400", "该动态不存在");
        }
        server.rows("circle").remove(row);
        for (String table : new String[] {"comments", "praises"}) {
            server.rows(table).asList().removeIf(e -> row.get("id").getAsString().equals(str(e.getAsJsonObject(), "action_id")));
        }
        return ok("删除成功", new JsonPrimitive(""));
    }

    /** Stores a new action (a notice when action_type is "1") as sent; pic_array is a JSON array or "". */
    static Reply publishNotice(StubServer server, Req req) {
        String userId = req.param("user_id");
        if (server.find("accounts", "id", userId) == null) {
            return fail("304", "用户不存在");
        }
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) {
            return badRequest();
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId("circle"));
        for (String field : ACTION_FIELDS) {
            String value = req.param(field);
            row.addProperty(field, value == null ? "" : value);
        }
        String pics = req.param("pic_array");
        row.add("pic_array", pics == null || pics.isEmpty() ? new JsonArray() : JsonParser.parseString(pics));
        row.addProperty("cdate", StubServer.now());
        server.rows("circle").add(row);
        return ok("发布成功", new JsonPrimitive(""));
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

    // ---- address book ----

    /**
     * oper_flg 0: the user's classes (class_array); 1: the students of those classes as contacts
     * (item_array, and the classes as class_array); 2: the students of class_id (member_array, and the same
     * as contacts in item_array). search_value filters people by their names.
     */
    static Reply addressList(StubServer server, Req req) {
        String userId = req.param("user_id");
        String oper = req.param("oper_flg");
        if (server.find("accounts", "id", userId) == null) {
            return fail("304", "用户不存在");
        }
        String currentPage = req.param("current_page");
        String pageSize = req.param("page_size");
        JsonObject result = new JsonObject();
        if ("0".equals(oper) || "1".equals(oper)) {
            JsonArray classes = new JsonArray();
            for (JsonObject row : page(classRows(server, userId), currentPage, pageSize, 1)) {
                classes.add(row);
            }
            result.add("class_array", classes);
        }
        if ("1".equals(oper) || "2".equals(oper)) {
            Set<String> classIds = "2".equals(oper) ? new LinkedHashSet<>(Arrays.asList(String.valueOf(req.param("class_id"))))
                    : taughtClassIds(server, userId);
            List<JsonObject> students = new ArrayList<>();
            for (JsonElement element : server.rows("students")) {
                JsonObject student = element.getAsJsonObject();
                if (classIds.contains(str(student, "class_id")) && matches(student, req.param("search_value"))) {
                    students.add(student);
                }
            }
            JsonArray members = new JsonArray();
            JsonArray contacts = new JsonArray();
            for (JsonObject student : page(students, currentPage, pageSize, 1)) {
                members.add(member(student));
                contacts.add(contact(server, student));
            }
            if ("2".equals(oper)) {
                result.add("member_array", members);
            }
            result.add("item_array", contacts);
        }
        if (result.size() == 0) {
            return badRequest();
        }
        return ok("成功", result);
    }

    /** One class_array row per course and class the user teaches. */
    private static List<JsonObject> classRows(StubServer server, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.rows("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (!userId.equals(str(course, "teacher_id"))) {
                continue;
            }
            for (JsonElement classId : course.getAsJsonArray("class_ids")) {
                JsonObject clazz = server.find("classes", "id", classId.getAsString());
                JsonObject row = new JsonObject();
                row.addProperty("class_id", classId.getAsString());
                row.addProperty("class_name", clazz == null ? "" : str(clazz, "name"));
                row.addProperty("course_name", str(course, "name"));
                row.addProperty("member_num", membersOf(server, classId.getAsString()));
                rows.add(row);
            }
        }
        return rows;
    }

    private static Set<String> taughtClassIds(StubServer server, String userId) {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject row : classRows(server, userId)) {
            ids.add(str(row, "class_id"));
        }
        return ids;
    }

    private static int membersOf(StubServer server, String classId) {
        int count = 0;
        for (JsonElement student : server.rows("students")) {
            if (classId.equals(str(student.getAsJsonObject(), "class_id"))) {
                count++;
            }
        }
        return count;
    }

    private static boolean matches(JsonObject person, String search) {
        if (search == null || search.isEmpty()) {
            return true;
        }
        for (String field : new String[] {"name", "nickname", "truename"}) {
            String value = str(person, field);
            if (value != null && value.contains(search)) {
                return true;
            }
        }
        return false;
    }

    /** A student as MemberArray reads it. */
    private static JsonObject member(JsonObject student) {
        JsonObject member = new JsonObject();
        member.addProperty("user_id", str(student, "id"));
        member.addProperty("user_name", str(student, "name"));
        member.addProperty("true_name", str(student, "truename"));
        member.addProperty("user_avatar", str(student, "userpic"));
        return member;
    }

    /** A student as Contacter reads it, with the parents bound to it. */
    private static JsonObject contact(StubServer server, JsonObject student) {
        JsonObject contact = member(student);
        contact.addProperty("account_id", str(student, "id"));
        contact.addProperty("class_id", str(student, "class_id"));
        contact.addProperty("user_nickname", str(student, "nickname"));
        contact.addProperty("teacher_flag", "0");
        contact.addProperty("telephone", str(student, "phone"));
        JsonArray parents = new JsonArray();
        for (JsonElement element : server.rows("parents")) {
            JsonObject parent = element.getAsJsonObject();
            if (str(student, "id").equals(str(parent, "student_id"))) {
                JsonObject bound = new JsonObject();
                bound.addProperty("parent_account_id", str(parent, "id"));
                bound.addProperty("parent_name", str(parent, "name"));
                bound.addProperty("parent_nickname", str(parent, "nickname"));
                bound.addProperty("parent_truename", str(parent, "truename"));
                bound.addProperty("parent_telephone", str(parent, "phone"));
                bound.addProperty("parent_email", str(parent, "email"));
                parents.add(bound);
            }
        }
        contact.addProperty("parent_exist", parents.size() > 0);
        contact.add("parent_info", parents);
        return contact;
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
