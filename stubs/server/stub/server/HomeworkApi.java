/*
 * Stand-in for the app's backend: the homework endpoints (EDUCLOUD_PHONE/homework/*) and the course
 * lists the homework screens pick from (course/getSimpleCourseList.do, getSimpleKnowlAndClassesList.do).
 * Homework, submissions and resources live in the seed tables of those names; dates are
 * yyyy-MM-dd HH:mm:ss. FileApi serves the seeded documents (table resource_files: key, type, text).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.StubServer.EDU;
import static stub.server.StubServer.badRequest;
import static stub.server.StubServer.fail;
import static stub.server.StubServer.now;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.str;

final class HomeworkApi {
    private final StubServer server;

    private HomeworkApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        HomeworkApi api = new HomeworkApi(server);
        server.route(EDU + "/course/getSimpleCourseList.do", api::courses);
        server.route(EDU + "/course/getSimpleKnowlAndClassesList.do", api::knowlAndClasses);
        server.route(EDU + "/homework/saveUploadSource.do", api::saveResource);
        server.route(EDU + "/homework/arrangeHomework.do", api::arrange);
        server.route(EDU + "/homework/getStudentHomeworkList.do", api::submitted);
        server.route(EDU + "/homework/getUnfinishedStudentHomeworkList.do", api::unfinished);
        server.route(EDU + "/homework/getStudentHomeworkInfo.do", api::info);
        server.route(EDU + "/homework/checkHomework.do", api::check);
    }

    /** The teacher's courses: [{COURSE_ID, COURSE_NAME}]. */
    private Reply courses(Req req) {
        JsonArray result = new JsonArray();
        for (JsonObject course : where("courses", "teacher_id", req.param("accountId"))) {
            JsonObject item = new JsonObject();
            item.addProperty("COURSE_ID", str(course, "id"));
            item.addProperty("COURSE_NAME", str(course, "name"));
            result.add(item);
        }
        return ok("成功", result);
    }

    /** {knowlArr: [{ID, NAME}], classArr: [{ID, NAME}]} of one course. */
    private Reply knowlAndClasses(Req req) {
        JsonObject course = server.find("courses", "id", req.param("courseId"));
        if (course == null) {
            return fail("400", "课程不存在");
        }
        JsonArray knowls = new JsonArray();
        for (JsonObject knowl : where("knowledge", "course_id", str(course, "id"))) {
            knowls.add(idName(str(knowl, "id"), str(knowl, "name")));
        }
        JsonArray classes = new JsonArray();
        for (String classId : list(course, "class_ids")) {
            JsonObject row = server.find("classes", "id", classId);
            classes.add(idName(classId, row == null ? "" : str(row, "name")));
        }
        JsonObject result = new JsonObject();
        result.add("knowlArr", knowls);
        result.add("classArr", classes);
        return ok("成功", result);
    }

    /** Registers an uploaded file as a resource: result {resourceId}. */
    private Reply saveResource(Req req) {
        String path = req.param("filePath");
        if (server.find("accounts", "id", req.param("accountId")) == null || path == null || path.isEmpty()) {
            return badRequest();
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId("resources"));
        row.addProperty("account_id", req.param("accountId"));
        row.addProperty("filePath", path);
        row.addProperty("fileName", req.param("fileName"));
        row.addProperty("type", req.param("type"));
        row.addProperty("totalSize", req.param("totalSize"));
        server.rows("resources").add(row);
        JsonObject result = new JsonObject();
        result.addProperty("resourceId", str(row, "id"));
        return ok("成功", result);
    }

    private Reply arrange(Req req) {
        String teacher = req.param("accountId");
        JsonObject course = server.find("courses", "id", req.param("courseId"));
        String content = req.param("content");
        if (course == null || !str(course, "teacher_id").equals(teacher)) {
            return fail("400", "请选择课程");
        }
        if (req.params("classesIds").isEmpty()) {
            return fail("400", "请选择班级");
        }
        if (content == null || content.trim().isEmpty() || time(req.param("time")) == 0) {
            return badRequest();
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId("homework"));
        row.addProperty("teacher_id", teacher);
        row.addProperty("course_id", str(course, "id"));
        row.addProperty("content", content);
        row.addProperty("cdate", now());
        row.addProperty("finishdate", req.param("time"));
        row.add("class_ids", array(req.params("classesIds")));
        row.add("knowl_ids", array(req.params("knowlIds")));
        row.add("resource_ids", array(req.params("resourceIds")));
        server.rows("homework").add(row);
        return ok("提交成功", new JsonObject());
    }

    /** Submissions to the teacher's homework, newest first, one page: {data: [...]}. */
    private Reply submitted(Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject homework : homework(req)) {
            for (JsonObject sub : where("submissions", "homework_id", str(homework, "id"))) {
                JsonObject student = server.find("students", "id", str(sub, "student_id"));
                if (student != null && inClasses(req, str(student, "class_id")) && inDates(req, str(sub, "cdate"))) {
                    found.add(submittedItem(homework, sub, student));
                }
            }
        }
        found.sort(Comparator.comparingLong((JsonObject item) -> item.get("cdate").getAsLong()).reversed());
        return page(req, found);
    }

    private JsonObject submittedItem(JsonObject homework, JsonObject sub, JsonObject student) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(sub, "id"));
        item.addProperty("homeworkId", str(homework, "id"));
        item.addProperty("name", str(student, "truename"));
        item.addProperty("img", str(student, "userpic"));
        item.addProperty("className", className(str(student, "class_id")));
        item.addProperty("courseName", courseName(homework));
        item.addProperty("hadAccess", str(sub, "had_access"));
        item.addProperty("score", str(sub, "score"));
        item.addProperty("cdate", time(str(sub, "cdate")));
        return item;
    }

    /** Students of the homework's classes who have not handed it in, by deadline: {data: [...]}. */
    private Reply unfinished(Req req) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject homework : homework(req)) {
            if (!inDates(req, str(homework, "cdate"))) {
                continue;
            }
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(homework, "finishdate").substring(0, 10)));
            for (String classId : list(homework, "class_ids")) {
                if (!inClasses(req, classId)) {
                    continue;
                }
                for (JsonObject student : where("students", "class_id", classId)) {
                    if (submission(str(homework, "id"), str(student, "id")) == null) {
                        JsonObject item = new JsonObject();
                        item.addProperty("name", str(student, "truename"));
                        item.addProperty("courseName", courseName(homework));
                        item.addProperty("img", str(student, "userpic"));
                        item.addProperty("cdate", str(homework, "cdate").substring(0, 10));
                        item.addProperty("dayrang", days);
                        found.add(item);
                    }
                }
            }
        }
        found.sort(Comparator.comparingLong((JsonObject item) -> -item.get("dayrang").getAsLong()));
        return page(req, found);
    }

    /** One submission with its homework: GetStudentHomeworkInfoResult. */
    private Reply info(Req req) {
        JsonObject sub = server.find("submissions", "id", req.param("id"));
        JsonObject homework = sub == null ? null : server.find("homework", "id", str(sub, "homework_id"));
        if (homework == null || !str(homework, "id").equals(req.param("homeworkId"))) {
            return fail("400", "作业不存在");
        }
        JsonObject student = server.find("students", "id", str(sub, "student_id"));
        JsonObject result = new JsonObject();
        result.addProperty("cdate", time(str(sub, "cdate")));
        result.addProperty("hadAccess", str(sub, "had_access"));
        result.addProperty("access", str(sub, "access"));
        result.addProperty("content", str(sub, "content"));
        result.addProperty("score", str(sub, "score"));
        result.addProperty("homeworkId", str(homework, "id"));
        result.addProperty("homeworkContent", str(homework, "content"));
        result.add("resourceArray", resources(homework));
        result.add("stuResourceArray", resources(sub));
        result.addProperty("student", student == null ? "" : str(student, "truename"));
        return ok("成功", result);
    }

    /** Marks a submission of one of the teacher's homework: score "0"-"4", "4" sends it back. */
    private Reply check(Req req) {
        JsonObject sub = server.find("submissions", "id", req.param("id"));
        JsonObject homework = sub == null ? null : server.find("homework", "id", str(sub, "homework_id"));
        if (homework == null || !str(homework, "teacher_id").equals(req.param("accountId"))) {
            return fail("400", "作业不存在");
        }
        String score = req.param("score");
        if (score == null || !score.matches("[0-4]")) {
            return fail("400", "请选择评分");
        }
        sub.addProperty("score", score);
        sub.addProperty("access", req.param("access") == null ? "" : req.param("access"));
        sub.addProperty("had_access", score.equals("4") ? "3" : "1");
        return ok("批阅成功", new JsonObject());
    }

    // ---- helpers ----

    private List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.rows(table)) {
            if (value != null && value.equals(str(row.getAsJsonObject(), field))) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The teacher's homework, of the asked course when one is given. */
    private List<JsonObject> homework(Req req) {
        String course = req.param("courseId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject homework : where("homework", "teacher_id", req.param("accountId"))) {
            if (course == null || course.isEmpty() || course.equals(str(homework, "course_id"))) {
                rows.add(homework);
            }
        }
        return rows;
    }

    private JsonObject submission(String homeworkId, String studentId) {
        for (JsonObject sub : where("submissions", "homework_id", homeworkId)) {
            if (studentId.equals(str(sub, "student_id"))) {
                return sub;
            }
        }
        return null;
    }

    private static boolean inClasses(Req req, String classId) {
        return req.params("classesIds").isEmpty() || req.params("classesIds").contains(classId);
    }

    private static boolean inDates(Req req, String date) {
        long at = time(date);
        String begin = req.param("beginDate");
        String end = req.param("endDate");
        return (begin == null || at >= time(begin)) && (end == null || at <= time(end));
    }

    /** One page (pageNum from 0) of the rows: {data: [...]}. */
    private static Reply page(Req req, List<JsonObject> rows) {
        int size = Integer.parseInt(req.param("pageSize"));
        int from = Integer.parseInt(req.param("pageNum")) * size;
        JsonArray data = new JsonArray();
        for (int i = from; i >= 0 && i < rows.size() && i < from + size; i++) {
            data.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return ok("成功", result);
    }

    /** GetStudentHomeworkInfoItem rows for the resource ids of a homework or submission. */
    private JsonArray resources(JsonObject owner) {
        JsonArray items = new JsonArray();
        for (String id : list(owner, "resource_ids")) {
            JsonObject res = server.find("resources", "id", id);
            if (res != null) {
                JsonObject item = new JsonObject();
                item.addProperty("type", str(res, "type"));
                item.addProperty("name", str(res, "fileName"));
                item.addProperty("path", str(res, "filePath"));
                item.addProperty("realPath", str(res, "filePath"));
                item.addProperty("persistentid", "");
                items.add(item);
            }
        }
        return items;
    }

    private String courseName(JsonObject homework) {
        JsonObject course = server.find("courses", "id", str(homework, "course_id"));
        return course == null ? "" : str(course, "name");
    }

    private String className(String classId) {
        JsonObject row = server.find("classes", "id", classId);
        return row == null ? "" : str(row, "name");
    }

    private static JsonObject idName(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("ID", id);
        item.addProperty("NAME", name);
        return item;
    }

    private static List<String> list(JsonObject row, String field) {
        List<String> values = new ArrayList<>();
        if (row.has(field)) {
            for (JsonElement value : row.getAsJsonArray(field)) {
                values.add(value.getAsString());
            }
        }
        return values;
    }

    private static JsonArray array(List<String> values) {
        JsonArray out = new JsonArray();
        values.forEach(out::add);
        return out;
    }

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" date, or 0 when it isn't one. */
    private static long time(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
