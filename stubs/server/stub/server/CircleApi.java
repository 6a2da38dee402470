/*
 * Stand-in for the app's backend: the class circle (EDUCLOUD_PHONE/circle/*), the address book
 * (EDUCLOUD_PHONE/address/getAddressList.do, limitView.do, limitSetting.do). Posts (action_type "0") and
 * notices (action_type "1") share the "circle" table; comments, praises and the per-contact circle
 * limits ("circle_limits") are stored beside them.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static stub.server.StubServer.EDU;
import static stub.server.StubServer.badRequest;
import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.str;

final class CircleApi {
    private final StubServer server;

    private CircleApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        CircleApi api = new CircleApi(server);
        server.route(EDU + "/circle/viewAction.do", api::view);
        server.route(EDU + "/circle/commentAction.do", api::comment);
        server.route(EDU + "/circle/praiseAction.do", api::praise);
        server.route(EDU + "/circle/deleteAction.do", api::delete);
        server.route(EDU + "/circle/publishAction.do", api::publish);
        server.route(EDU + "/address/getAddressList.do", api::addressList);
        server.route(EDU + "/address/limitView.do", api::limitView);
        server.route(EDU + "/address/limitSetting.do", api::limitSetting);
    }

    // ---- circle ----

    /**
     * oper_flg 0: the feed {new_comment_num, result_item_array}; 1: the unread replies to the
     * user's posts {result_item_array}, which marks them read; 2: one action by action_id (the item itself);
     * 3: the notice list (NoticeApi).
     */
    private Reply view(Req req) {
        String userId = req.param("user_id");
        String oper = req.param("oper_flg");
        if ("0".equals(oper)) {
            List<JsonObject> visible = new ArrayList<>();
            for (JsonElement row : server.rows("circle")) {
                if (visibleTo(row.getAsJsonObject(), userId)) {
                    visible.add(row.getAsJsonObject());
                }
            }
            visible.sort(Comparator.comparing((JsonObject row) -> str(row, "cdate")).reversed());
            JsonArray items = new JsonArray();
            for (JsonObject row : page(visible, req)) {
                items.add(item(row, userId));
            }
            JsonObject result = new JsonObject();
            result.addProperty("new_comment_num", String.valueOf(replies(userId).size()));
            result.add("result_item_array", items);
            return ok("成功", result);
        } else if ("1".equals(oper)) {
            JsonArray items = new JsonArray();
            for (JsonObject comment : page(replies(userId), req)) {
                items.add(news(comment));
                comment.addProperty("read", "1");
            }
            JsonObject result = new JsonObject();
            result.add("result_item_array", items);
            return ok("成功", result);
        } else if ("2".equals(oper)) {
            JsonObject row = server.find("circle", "id", req.param("action_id"));
            if (row == null) {
                return fail("400", "该动态已删除");
            }
            return ok("成功", item(row, userId));
        }
        return "3".equals(oper) ? NoticeApi.noticeList(server, req) : badRequest();
    }

    private Reply comment(Req req) {
        String userId = req.param("user_id");
        String content = req.param("remark_content");
        JsonObject action = server.find("circle", "id", req.param("action_id"));
        if (userId == null || userId.isEmpty() || content == null || content.trim().isEmpty()) {
            return badRequest();
        }
        if (action == null) {
            return fail("400", "该动态已删除");
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("id", server.nextId("comments"));
        comment.addProperty("action_id", str(action, "id"));
        comment.addProperty("user_id", userId);
        comment.addProperty("content", content);
        comment.addProperty("cdate", StubServer.now());
        comment.addProperty("read", userId.equals(str(action, "user_id")) ? "1" : "0");
        server.rows("comments").add(comment);
        return ok("评论成功", new JsonPrimitive(str(comment, "id")));
    }

    private Reply praise(Req req) {
        String userId = req.param("user_id");
        String actionId = req.param("action_id");
        if (userId == null || userId.isEmpty() || server.find("circle", "id", actionId) == null) {
            return badRequest();
        }
        if (praised(actionId, userId)) {
            return fail("400", "已经赞过了");
        }
        JsonObject praise = new JsonObject();
        praise.addProperty("action_id", actionId);
        praise.addProperty("user_id", userId);
        server.rows("praises").add(praise);
        return ok("点赞成功", new JsonPrimitive(""));
    }

    private Reply delete(Req req) {
        String actionId = req.param("action_id");
        JsonObject action = server.find("circle", "id", actionId);
        if (action == null) {
            return fail("400", "该动态已删除");
        }
        server.rows("circle").remove(action);
        removeWhere("comments", "action_id", actionId);
        removeWhere("praises", "action_id", actionId);
        return ok("删除成功", new JsonPrimitive(""));
    }

    /** pic_array arrives as a JSON list of {imagePath} (or empty) and is stored as that list. */
    private Reply publish(Req req) {
        String userId = req.param("user_id");
        String content = req.param("content");
        String pics = req.param("pic_array");
        JsonArray picArray = pics == null || pics.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(pics).getAsJsonArray();
        if (userId == null || userId.isEmpty() || ((content == null || content.trim().isEmpty()) && picArray.size() == 0)) {
            return badRequest();
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId("circle"));
        row.addProperty("user_id", userId);
        row.addProperty("title", value(req, "title"));
        row.addProperty("content", content == null ? "" : content);
        row.add("pic_array", picArray);
        for (String field : new String[] {"action_type", "auth_type", "parent_look", "student_look", "teacher_look",
                "look_able", "look_unable", "role_id"}) {
            row.addProperty(field, value(req, field));
        }
        row.addProperty("cdate", StubServer.now());
        server.rows("circle").add(row);
        return ok("发布成功", new JsonPrimitive(str(row, "id")));
    }

    /** A teacher sees his own actions, and others' that teachers may see, that name one of his classes (auth_type 3) and that don't exclude him (look_unable). */
    private boolean visibleTo(JsonObject row, String userId) {
        if (userId == null) {
            return false;
        }
        if (userId.equals(str(row, "user_id"))) {
            return true;
        }
        if (!"1".equals(str(row, "teacher_look")) || listed(str(row, "look_unable"), "studentid", userId)) {
            return false;
        }
        if ("3".equals(str(row, "auth_type"))) {
            for (String classId : teacherClasses(userId)) {
                if (listed(str(row, "look_able"), "classid", classId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /** Whether a JSON list of maps such as [{"classid":"301"}] holds value under key. */
    private static boolean listed(String json, String key, String value) {
        if (json == null || json.trim().isEmpty()) {
            return false;
        }
        for (JsonElement entry : JsonParser.parseString(json).getAsJsonArray()) {
            if (value.equals(str(entry.getAsJsonObject(), key))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject item(JsonObject row, String userId) {
        String actionId = str(row, "id");
        JsonObject item = new JsonObject();
        item.addProperty("action_id", actionId);
        item.addProperty("action_type", str(row, "action_type"));
        item.addProperty("user_id", str(row, "user_id"));
        addPerson(item, str(row, "user_id"));
        item.addProperty("title", str(row, "title"));
        item.addProperty("content_text", str(row, "content"));
        item.addProperty("publish_date", str(row, "cdate"));
        item.addProperty("praise_flag", praised(actionId, userId));
        item.add("pic_array", row.has("pic_array") ? row.get("pic_array").deepCopy() : new JsonArray());
        JsonArray remarks = new JsonArray();
        for (JsonElement c : server.rows("comments")) {
            JsonObject comment = c.getAsJsonObject();
            if (actionId.equals(str(comment, "action_id"))) {
                remarks.add(remark(new JsonObject(), comment));
            }
        }
        item.add("remark_array", remarks);
        JsonArray praises = new JsonArray();
        for (JsonElement p : server.rows("praises")) {
            if (actionId.equals(str(p.getAsJsonObject(), "action_id"))) {
                JsonObject praise = new JsonObject();
                praise.addProperty("img", person(str(p.getAsJsonObject(), "user_id"), "userpic"));
                praises.add(praise);
            }
        }
        item.add("praises", praises);
        return item;
    }

    /** A reply to one of the user's posts: the remark and a quote of the post. */
    private JsonObject news(JsonObject comment) {
        JsonObject action = server.find("circle", "id", str(comment, "action_id"));
        JsonObject news = new JsonObject();
        news.addProperty("action_id", str(action, "id"));
        news.addProperty("user_id", str(action, "user_id"));
        addPerson(news, str(action, "user_id"));
        news.addProperty("content_text", str(action, "content"));
        news.addProperty("publish_date", str(action, "cdate"));
        news.add("pic_array", action.has("pic_array") ? action.get("pic_array").deepCopy() : new JsonArray());
        return remark(news, comment);
    }

    private JsonObject remark(JsonObject out, JsonObject comment) {
        String userId = str(comment, "user_id");
        out.addProperty("remark_user_id", userId);
        out.addProperty("remark_content", str(comment, "content"));
        out.addProperty("remark_date", str(comment, "cdate"));
        out.addProperty("remark_user_avatar", person(userId, "userpic"));
        out.addProperty("remark_name", person(userId, "name"));
        out.addProperty("remark_nickname", person(userId, "nickname"));
        out.addProperty("remark_true_name", person(userId, "truename"));
        out.addProperty("remark_true_name_stat", nameStat(userId));
        return out;
    }

    /** name, nickname, true_name, true_name_stat and user_avatar of the teacher, student or parent who wrote an action. */
    private void addPerson(JsonObject out, String userId) {
        out.addProperty("name", person(userId, "name"));
        out.addProperty("nickname", person(userId, "nickname"));
        out.addProperty("true_name", person(userId, "truename"));
        out.addProperty("true_name_stat", nameStat(userId));
        out.addProperty("user_avatar", person(userId, "userpic"));
    }

    /** One field of the account, student or parent with this id ("" when unknown or missing). */
    private String person(String id, String field) {
        for (String table : new String[] {"accounts", "students", "parents"}) {
            JsonObject row = server.find(table, "id", id);
            if (row != null) {
                String value = str(row, field);
                return value == null ? "" : value;
            }
        }
        return "";
    }

    /** "2" shows the true name, "1" the nickname, "0" the account name. */
    private String nameStat(String id) {
        return !person(id, "truename").isEmpty() ? "2" : !person(id, "nickname").isEmpty() ? "1" : "0";
    }

    private boolean praised(String actionId, String userId) {
        for (JsonElement p : server.rows("praises")) {
            JsonObject praise = p.getAsJsonObject();
            if (actionId.equals(str(praise, "action_id")) && userId != null && userId.equals(str(praise, "user_id"))) {
                return true;
            }
        }
        return false;
    }

    /** Others' unread comments on the user's actions, newest first. */
    private List<JsonObject> replies(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : server.rows("comments")) {
            JsonObject comment = c.getAsJsonObject();
            JsonObject action = server.find("circle", "id", str(comment, "action_id"));
            if (action != null && userId != null && userId.equals(str(action, "user_id"))
                    && !userId.equals(str(comment, "user_id")) && "0".equals(str(comment, "read"))) {
                out.add(comment);
            }
        }
        out.sort(Comparator.comparing((JsonObject row) -> str(row, "cdate")).reversed());
        return out;
    }

    private void removeWhere(String table, String field, String value) {
        JsonArray rows = server.rows(table);
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (value.equals(str(rows.get(i).getAsJsonObject(), field))) {
                rows.remove(i);
            }
        }
    }

    // ---- address book ----

    /**
     * oper_flg 0: the teacher's classes (class_array); 1: his contacts, i.e. the students and the
     * other teachers of his classes (item_array), filtered by search_value, with the classes; 2: the students of
     * class_id, as item_array and as member_array.
     */
    private Reply addressList(Req req) {
        String userId = req.param("user_id");
        String oper = req.param("oper_flg");
        JsonObject result = new JsonObject();
        if ("0".equals(oper)) {
            result.add("class_array", classArray(userId, req));
        } else if ("1".equals(oper)) {
            String keyword = req.param("search_value");
            List<JsonObject> contacts = new ArrayList<>();
            for (String teacherId : otherTeachers(userId)) {
                contacts.add(contacter(server.find("accounts", "id", teacherId), true));
            }
            for (String classId : teacherClasses(userId)) {
                for (JsonObject student : students(classId)) {
                    contacts.add(contacter(student, false));
                }
            }
            if (keyword != null && !keyword.trim().isEmpty()) {
                contacts.removeIf(c -> !(str(c, "true_name") + "|" + str(c, "user_nickname") + "|" + str(c, "user_name"))
                        .contains(keyword.trim()));
            }
            JsonArray array = new JsonArray();
            page(contacts, req).forEach(array::add);
            result.add("item_array", array);
            result.add("class_array", classArray(userId, req));
        } else if ("2".equals(oper)) {
            // ContactsFragment reads item_array, AddressStudentActivity member_array
            String classId = req.param("class_id");
            if (server.find("classes", "id", classId) == null) {
                return fail("400", "班级不存在");
            }
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject student : students(classId)) {
                members.add(contacter(student, false));
            }
            JsonArray array = new JsonArray();
            page(members, req).forEach(array::add);
            result.add("item_array", array);
            result.add("member_array", array.deepCopy());
        } else {
            return badRequest();
        }
        return ok("成功", result);
    }

    /** The teacher's classes as class_array reads them. */
    private JsonArray classArray(String userId, Req req) {
        List<JsonObject> classes = new ArrayList<>();
        for (String classId : teacherClasses(userId)) {
            JsonObject row = server.find("classes", "id", classId);
            JsonObject entry = new JsonObject();
            entry.addProperty("class_id", classId);
            entry.addProperty("class_name", row == null ? "" : str(row, "name"));
            entry.addProperty("course_name", courseName(userId, classId));
            entry.addProperty("member_num", students(classId).size());
            classes.add(entry);
        }
        JsonArray array = new JsonArray();
        page(classes, req).forEach(array::add);
        return array;
    }

    /** A contact as Contacter reads it, with the bound parents of a student. */
    private JsonObject contacter(JsonObject person, boolean teacher) {
        String id = str(person, "id");
        JsonObject c = new JsonObject();
        c.addProperty("user_id", id);
        c.addProperty("account_id", id);
        c.addProperty("class_id", teacher ? "" : str(person, "class_id"));
        c.addProperty("user_name", str(person, "name"));
        c.addProperty("user_nickname", str(person, "nickname"));
        c.addProperty("true_name", str(person, "truename"));
        c.addProperty("true_name_stat", nameStat(id));
        c.addProperty("user_avatar", str(person, "userpic"));
        c.addProperty("telephone", str(person, "phone"));
        c.addProperty("teacher_flag", teacher ? "1" : "0");
        JsonArray parents = new JsonArray();
        for (JsonElement p : server.rows("parents")) {
            JsonObject parent = p.getAsJsonObject();
            if (!teacher && id.equals(str(parent, "student_id"))) {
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
        c.addProperty("parent_exist", parents.size() > 0);
        c.add("parent_info", parents);
        return c;
    }

    /** Classes of the teacher's courses, in course order. */
    private Set<String> teacherClasses(String teacherId) {
        Set<String> classes = new LinkedHashSet<>();
        for (JsonElement c : server.rows("courses")) {
            JsonObject course = c.getAsJsonObject();
            if (teacherId != null && teacherId.equals(str(course, "teacher_id"))) {
                for (JsonElement classId : course.getAsJsonArray("class_ids")) {
                    classes.add(classId.getAsString());
                }
            }
        }
        return classes;
    }

    /** Teachers of other courses in the same classes. */
    private Set<String> otherTeachers(String teacherId) {
        Set<String> mine = teacherClasses(teacherId);
        Set<String> teachers = new LinkedHashSet<>();
        for (JsonElement c : server.rows("courses")) {
            JsonObject course = c.getAsJsonObject();
            String other = str(course, "teacher_id");
            for (JsonElement classId : course.getAsJsonArray("class_ids")) {
                if (other != null && !other.equals(teacherId) && mine.contains(classId.getAsString())
                        && server.find("accounts", "id", other) != null) {
                    teachers.add(other);
                }
            }
        }
        return teachers;
    }

    private String courseName(String teacherId, String classId) {
        for (JsonElement c : server.rows("courses")) {
            JsonObject course = c.getAsJsonObject();
            if (teacherId.equals(str(course, "teacher_id")) && course.getAsJsonArray("class_ids").contains(new JsonPrimitive(classId))) {
                return str(course, "name");
            }
        }
        return "";
    }

    private List<JsonObject> students(String classId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : server.rows("students")) {
            if (classId.equals(str(s.getAsJsonObject(), "class_id"))) {
                out.add(s.getAsJsonObject());
            }
        }
        return out;
    }

    /** result {is_can_look, is_can_be_looked}: as stored for the pair, else "1" and "0". */
    private Reply limitView(Req req) {
        JsonObject limit = limit(req.param("user_id"), req.param("authseted_user_id"));
        JsonObject result = new JsonObject();
        result.addProperty("is_can_look", limit == null ? "1" : str(limit, "is_can_look"));
        result.addProperty("is_can_be_looked", limit == null ? "0" : str(limit, "is_can_be_looked"));
        return ok("成功", result);
    }

    private Reply limitSetting(Req req) {
        String userId = req.param("user_id");
        String other = req.param("authseted_user_id");
        String look = req.param("is_can_look");
        String looked = req.param("is_can_be_looked");
        if (userId == null || other == null || !("0".equals(look) || "1".equals(look))
                || !("0".equals(looked) || "1".equals(looked))) {
            return badRequest();
        }
        JsonObject limit = limit(userId, other);
        if (limit == null) {
            limit = new JsonObject();
            limit.addProperty("user_id", userId);
            limit.addProperty("authseted_user_id", other);
            server.rows("circle_limits").add(limit);
        }
        limit.addProperty("is_can_look", look);
        limit.addProperty("is_can_be_looked", looked);
        return ok("设置成功", new JsonPrimitive(""));
    }

    private JsonObject limit(String userId, String other) {
        for (JsonElement l : server.rows("circle_limits")) {
            JsonObject limit = l.getAsJsonObject();
            if (str(limit, "user_id").equals(userId) && str(limit, "authseted_user_id").equals(other)) {
                return limit;
            }
        }
        return null;
    }

    // ---- helpers ----

    /** The page current_page (from 1; 0 counts as 1) of page_size rows. */
    private static <T> List<T> page(List<T> rows, Req req) {
        int page = Math.max(1, parse(req.param("current_page"), 1));
        int size = Math.max(1, parse(req.param("page_size"), 10));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static int parse(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String value(Req req, String name) {
        String value = req.param(name);
        return value == null ? "" : value;
    }
}
