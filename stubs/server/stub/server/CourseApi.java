/*
 * Stand-in for the app's backend: the courses area. The teacher's classes (EDUCLOUD_PHONE/course/findTeachClasses.do),
 * the unread message count (account/msgCounts.do), the students' questions to the teacher (account/findTeacherHelp.do),
 * knowledge points and study progress (studyInfo/*), the course search (course/searchCourse.do), and the app package that the upgrade check names
 * (uploads.example/app/..., bytes made from the stored version).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stub.server.StubServer.EDU;
import static stub.server.StubServer.badRequest;
import static stub.server.StubServer.fail;
import static stub.server.StubServer.ok;
import static stub.server.StubServer.str;

final class CourseApi {
    private final StubServer server;

    private CourseApi(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        CourseApi api = new CourseApi(server);
        server.route(EDU + "/course/findTeachClasses.do", api::teachClasses);
        server.route(EDU + "/course/searchCourse.do", api::searchCourse);
        server.route(EDU + "/account/msgCounts.do", api::msgCounts);
        server.route(EDU + "/account/findTeacherHelp.do", api::teacherHelp);
        server.route(EDU + "/studyInfo/findKnowlByCourseId.do", api::knowledgeOfCourse);
        server.route(EDU + "/studyInfo/findStudentByKnowlId.do", api::studentsOfKnowledge);
        server.route(EDU + "/studyInfo/findKnowlStudyProcess.do", api::classRanking);
        server.route(EDU + "/studyInfo/findStudentStudyProcess.do", api::studentProgress);
        server.route("uploads.example/app/*", api::appPackage);
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    private static boolean has(JsonObject row, String arrayField, String value) {
        JsonElement array = row.get(arrayField);
        if (array == null || !array.isJsonArray()) {
            return false;
        }
        for (JsonElement element : array.getAsJsonArray()) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> rowsWhere(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement row : server.rows(table)) {
            if (value != null && value.equals(str(row.getAsJsonObject(), field))) {
                out.add(row.getAsJsonObject());
            }
        }
        return out;
    }

    /** A stored date (yyyy-MM-dd HH:mm:ss) as epoch millis, as the app reads dates of this kind. */
    private static long millis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    private static JsonArray page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = pageNum * pageSize; i >= 0 && i < all.size() && i < (pageNum + 1) * pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** accountId, pageNum (from 0), pageSize: result {"classes": [one entry per class of each course the teacher teaches]}. */
    private Reply teachClasses(Req req) {
        String accountId = req.param("accountId");
        if (accountId == null || accountId.isEmpty()) {
            return badRequest();
        }
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject course : rowsWhere("courses", "teacher_id", accountId)) {
            for (JsonElement classId : course.getAsJsonArray("class_ids")) {
                JsonObject row = server.find("classes", "id", classId.getAsString());
                JsonObject lesson = new JsonObject();
                lesson.addProperty("id", classId.getAsString());
                lesson.addProperty("courseId", str(course, "id"));
                lesson.addProperty("courseName", str(course, "name"));
                lesson.addProperty("name", row == null ? "" : str(row, "name"));
                lesson.addProperty("img", str(course, "img"));
                lesson.addProperty("stuTotal", String.valueOf(rowsWhere("students", "class_id", classId.getAsString()).size()));
                classes.add(lesson);
            }
        }
        JsonObject result = new JsonObject();
        result.add("classes", page(classes, number(req.param("pageNum"), 0), number(req.param("pageSize"), 10)));
        return ok("成功", result);
    }

    /** accountId, keyword, pageNum (from 0), pageSize: the courses whose name holds the keyword, one row each as the search shows it. */
    private Reply searchCourse(Req req) {
        String accountId = req.param("accountId");
        String keyword = req.param("keyword");
        if (accountId == null || accountId.isEmpty() || keyword == null) {
            return badRequest();
        }
        List<JsonObject> courses = new ArrayList<>();
        for (JsonElement element : server.rows("courses")) {
            JsonObject course = element.getAsJsonObject();
            if (!str(course, "name").contains(keyword)) {
                continue;
            }
            JsonObject teacher = server.find("accounts", "id", str(course, "teacher_id"));
            int students = 0;
            for (JsonElement classId : course.getAsJsonArray("class_ids")) {
                students += rowsWhere("students", "class_id", classId.getAsString()).size();
            }
            JsonObject row = new JsonObject();
            row.addProperty("img", str(course, "img"));
            row.addProperty("courseName", str(course, "name"));
            row.addProperty("teacherName", teacher == null ? "" : str(teacher, "truename"));
            row.addProperty("knowlCount", String.valueOf(knowledgeOf(str(course, "id")).size()));
            row.addProperty("createTime", str(course, "create_time"));
            row.addProperty("stuTotal", String.valueOf(students));
            courses.add(row);
        }
        return ok("成功", page(courses, number(req.param("pageNum"), 0), number(req.param("pageSize"), 10)));
    }

    /** aid: the counts of the account's messages, news = unread ones. */
    private Reply msgCounts(Req req) {
        String aid = req.param("aid");
        if (aid == null || aid.isEmpty()) {
            return badRequest();
        }
        List<JsonObject> messages = rowsWhere("messages", "raid", aid);
        int unread = 0;
        for (JsonObject message : messages) {
            if ("0".equals(str(message, "stat"))) {
                unread++;
            }
        }
        List<JsonObject> helps = rowsWhere("helps", "teacher_id", aid);
        JsonObject result = new JsonObject();
        result.addProperty("news", unread);
        result.addProperty("all", messages.size());
        result.addProperty("helpall", helps.size());
        return ok("成功", result);
    }

    /** aid, courseId (empty: all), first (page from 0), max: the questions students put to this teacher; 400 when there are none. */
    private Reply teacherHelp(Req req) {
        String courseId = req.param("courseId");
        List<JsonObject> helps = new ArrayList<>();
        for (JsonObject help : rowsWhere("helps", "teacher_id", req.param("aid"))) {
            if (courseId == null || courseId.isEmpty() || courseId.equals(str(help, "course_id"))) {
                JsonObject course = server.find("courses", "id", str(help, "course_id"));
                JsonObject knowledge = server.find("knowledge", "id", str(help, "knowl_id"));
                JsonObject student = server.find("students", "id", str(help, "student_id"));
                JsonObject out = new JsonObject();
                out.addProperty("content", str(help, "content"));
                out.addProperty("cdate", millis(str(help, "cdate")));
                out.addProperty("courseName", course == null ? "" : str(course, "name"));
                out.addProperty("studyNodeName", knowledge == null ? "" : str(knowledge, "name"));
                out.addProperty("accountName", student == null ? "" : str(student, "truename"));
                out.addProperty("userPic", student == null ? "" : str(student, "userpic"));
                helps.add(out);
            }
        }
        JsonArray result = page(helps, number(req.param("first"), 0), number(req.param("max"), 10));
        return result.size() == 0 ? fail("400", "暂无数据") : ok("成功", result);
    }

    private List<JsonObject> knowledgeOf(String courseId) {
        List<JsonObject> points = rowsWhere("knowledge", "course_id", courseId);
        points.sort(Comparator.comparingInt(point -> number(str(point, "sort"), 0)));
        return points;
    }

    /** courseId: the course's knowledge points in order, [{"id","name"}]. */
    private Reply knowledgeOfCourse(Req req) {
        JsonArray result = new JsonArray();
        for (JsonObject point : knowledgeOf(req.param("courseId"))) {
            result.add(StubServer.pick(point, "id", "name"));
        }
        return ok("成功", result);
    }

    private JsonObject study(String studentId, String knowlId) {
        for (JsonObject row : rowsWhere("study", "student_id", studentId)) {
            if (knowlId.equals(str(row, "knowl_id"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject student(JsonObject row) {
        JsonObject out = new JsonObject();
        out.addProperty("studentAccountId", str(row, "id"));
        out.addProperty("studentAccountName", str(row, "name"));
        out.addProperty("studentTrueName", str(row, "truename"));
        out.addProperty("studentNickName", str(row, "nickname"));
        out.addProperty("studentGender", str(row, "gender"));
        out.addProperty("studentUserPic", str(row, "userpic"));
        return out;
    }

    /** knowlId, classId: the class's students, each with how far it got in this point ("finish", "100%" = done). */
    private Reply studentsOfKnowledge(Req req) {
        String knowlId = req.param("knowlId");
        if (knowlId == null || server.find("knowledge", "id", knowlId) == null) {
            return badRequest();
        }
        JsonArray result = new JsonArray();
        for (JsonObject row : rowsWhere("students", "class_id", req.param("classId"))) {
            JsonObject study = study(str(row, "id"), knowlId);
            JsonObject out = student(row);
            out.addProperty("finish", study == null ? "0%" : str(study, "finish"));
            result.add(out);
        }
        return ok("成功", result);
    }

    /** One student's progress in a course: points done of all, study time (seconds), last study, and per point its record. */
    private JsonObject progress(JsonObject row, String courseId) {
        JsonObject out = student(row);
        JsonArray points = new JsonArray();
        int done = 0;
        int time = 0;
        String last = "";
        for (JsonObject point : knowledgeOf(courseId)) {
            JsonObject study = study(str(row, "id"), str(point, "id"));
            JsonObject item = new JsonObject();
            item.addProperty("knowlId", str(point, "id"));
            item.addProperty("knowlName", str(point, "name"));
            item.addProperty("finish", study == null ? "0%" : str(study, "finish"));
            item.addProperty("lastStudyTime", study == null ? "" : str(study, "last_study_time"));
            item.addProperty("passNumber", study == null ? "0" : str(study, "pass_number"));
            item.addProperty("passTime", study == null ? "0" : str(study, "pass_time"));
            item.addProperty("helpCount", study == null ? "0" : str(study, "help_count"));
            points.add(item);
            if (study != null) {
                done += "100%".equals(str(study, "finish")) ? 1 : 0;
                time += number(str(study, "study_time"), 0);
                last = str(study, "last_study_time").compareTo(last) > 0 ? str(study, "last_study_time") : last;
            }
        }
        out.addProperty("knowlCount", String.valueOf(done));
        out.addProperty("knowlCountTotal", String.valueOf(points.size()));
        out.addProperty("courseTotalStudyTime", String.valueOf(time));
        out.addProperty("courseLastStudyTime", last);
        out.add("knowlArr", points);
        return out;
    }

    /** courseId, classId: the class's students ranked by points done (most first). */
    private Reply classRanking(Req req) {
        String courseId = req.param("courseId");
        if (courseId == null || server.find("courses", "id", courseId) == null) {
            return badRequest();
        }
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject row : rowsWhere("students", "class_id", req.param("classId"))) {
            students.add(progress(row, courseId));
        }
        students.sort(Comparator.comparingInt((JsonObject s) -> -number(str(s, "knowlCount"), 0)));
        JsonArray result = new JsonArray();
        students.forEach(result::add);
        return ok("成功", result);
    }

    /** studentAccountId, courseId: that student's progress in the course. */
    private Reply studentProgress(Req req) {
        JsonObject row = server.find("students", "id", req.param("studentAccountId"));
        if (row == null || server.find("courses", "id", req.param("courseId")) == null) {
            return fail("304", "学生不存在");
        }
        return ok("成功", progress(row, req.param("courseId")));
    }

    /** The package at the stored upgrade url: its bytes are made from the stored version. */
    private Reply appPackage(Req req) {
        JsonObject app = server.object("app_version");
        if (!("http://" + req.host + req.path).equals(str(app, "url"))) {
            return Reply.text(404, "text/plain", "not found");
        }
        return new Reply(200, "application/vnd.android.package-archive", apk(str(app, "version")));
    }

    /**
     * The body is a text line naming the version, repeated until it reaches at least 64 * 1024
     * characters. A real Android package is a ZIP archive, so this body is sent with the package
     * media type but no ZIP reader or package installer would open it as one.
     */
    private static byte[] apk(String version) {
        StringBuilder text = new StringBuilder();
        while (text.length() < 64 * 1024) {
            text.append("ismileTeacher version ").append(version).append('\n');
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }
}
