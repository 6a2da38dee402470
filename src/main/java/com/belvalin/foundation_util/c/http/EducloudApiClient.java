/*
 * Implements the app's ResourceApi as blocking HTTP calls. Each public method packs its arguments
 * into named form fields, fixing, renaming or leaving out some of them. It then hands the fields
 * and an endpoint to one of two private senders. Most calls go through postRequest as UTF-8 form
 * POSTs; three go through executeGet, which first checks connectivity using the Context taken from
 * ServiceLocator at construction. Both senders build a fresh HttpClient with 20-second timeouts,
 * run the request on the calling thread and shut the client down afterwards. On status 200 the
 * body goes to onSuccess, on 500 a message goes to onFailure, and any other status or I/O error
 * becomes a NetworkException passed to onResponse. The two upload methods go to the Qiniu
 * UploadManager instead.
 */
package com.belvalin.foundation_util.c.http;

import android.content.Context;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.helpers.ByteCodec;
import com.belvalin.foundation_util.helpers.NetworkUtil;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.TagLogger;
import com.belvalin.foundation_util.model.ResourceLocalItem;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Keeps no per-request state: every call builds its own parameter list and its own client, so
 * calls do not depend on one another. The only fields are the logger and the Context used for
 * connectivity checks.
 */
public class EducloudApiClient implements ResourceApi {

    /**
     * Tagged with the runtime class through getClass(), so a subclass logs under its own name. It
     * is package-private, so other classes in this package can reach it.
     */
    TagLogger logger = TagLogger.forClass(getClass());

    /**
     * Read only by executeGet for its connectivity check; POST requests never consult it.
     */
    private Context context;

    /**
     * Pulls the Context from the ServiceLocator singleton, so the locator must already hold one
     * when this client is built. The value is stored as is and used only later, by executeGet.
     */
    public EducloudApiClient() {
        this.context = ServiceLocator.getInstance().getContext();
    }


    /**
     * Milliseconds the Apache client waits for data while reading a response, applied as
     * http.socket.timeout in createHttpClient. With 20000, twenty seconds of silence ends the
     * request with an IOException.
     */
    public static final int SOCKET_TIMEOUT = 20000;
    /**
     * Milliseconds allowed to establish the connection, applied as http.connection.timeout. A
     * timeout surfaces as an IOException, so the callback receives a NetworkException.
     */
    public static final int CONNECT_TIMEOUT = 20000;

    /**
     * Always sends all seven fields, including class_id and search_value, to the same endpoint
     * that getAddressList uses. getAddressList instead drops those two fields when they are empty.
     */
    @Override
    public void searchAddressList(String userId, String oper_flg, String search_value, String current_page, String page_size, String classId, String roleId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("oper_flg", oper_flg));
        params.add(new BasicNameValuePair("search_value", search_value));
        params.add(new BasicNameValuePair("current_page", current_page));
        params.add(new BasicNameValuePair("page_size", page_size));
        params.add(new BasicNameValuePair("class_id", classId));
        params.add(new BasicNameValuePair("role_id", roleId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/address/getAddressList.do", params, callback);
    }

    /**
     * Unlike searchAddressList, class_id and search_value are added only when StringHelper reports
     * them non-empty, so an empty class or search term leaves the field out of the form. The other
     * five fields are always sent.
     */
    @Override
    public void getAddressList(String userId, String oper_flg, String current_page, String page_size, String classId, String roleId, String search_value, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("oper_flg", oper_flg ));
        params.add(new BasicNameValuePair("current_page",  current_page));
        params.add(new BasicNameValuePair("page_size", page_size));
        params.add(new BasicNameValuePair("role_id", roleId));
        if (StringHelper.isNotEmpty(classId)) {
            params.add(new BasicNameValuePair("class_id", classId));
        }

        if (StringHelper.isNotEmpty(search_value)) {

            params.add(new BasicNameValuePair("search_value", search_value));
        }
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/address/getAddressList.do", params, callback);
    }

    /**
     * Class-level progress for one course. courseId and classId go out under camelCase names,
     * unlike the snake_case address and circle calls, and they must match the server's names
     * exactly.
     */
    @Override
    public void findKnowlStudyProcess(String courseId, String classId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("courseId", courseId));
        params.add(new BasicNameValuePair("classId", classId));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/studyInfo/findKnowlStudyProcess.do", params, callback);
    }

    /**
     * Per-student counterpart of findKnowlStudyProcess, keyed by the student's account id and the
     * course.
     */
    @Override
    public void findStudentStudyProcess(String studentAccountId, String courseId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("studentAccountId", studentAccountId));
        params.add(new BasicNameValuePair("courseId", courseId));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/studyInfo/findStudentStudyProcess.do", params, callback);
    }

    /**
     * The generic key parameter is posted as courseId, so callers pass a course id here despite
     * the name.
     */
    @Override
    public void findKnowlByCourseId(String key,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("courseId", key));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/studyInfo/findKnowlByCourseId.do", params, callback);
    }

    /**
     * Sends knowlId and classId exactly as given; neither value is checked here.
     */
    @Override
    public void findStudentByKnowlId(String knowlId, String classId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("knowlId", knowlId));
        params.add(new BasicNameValuePair("classId", classId));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/studyInfo/findStudentByKnowlId.do", params, callback);
    }

    /**
     * Posts twelve fields, all passed through unchanged. pic_array arrives as one already-built
     * string, so assembling it is up to the caller. publishAnnounce reuses this same endpoint.
     */
    @Override
    public void publishAction(String userId, String title, String content, String pic_array, String parent_look, String student_look, String look_able, String look_unable, String auth_type, String action_type, String roleId, String teacher_look, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("title", title ));
        params.add(new BasicNameValuePair("content",  content));
        params.add(new BasicNameValuePair("pic_array", pic_array));
        params.add(new BasicNameValuePair("parent_look", parent_look));
        params.add(new BasicNameValuePair("student_look", student_look));
        params.add(new BasicNameValuePair("look_able", look_able));
        params.add(new BasicNameValuePair("look_unable", look_unable));
        params.add(new BasicNameValuePair("auth_type", auth_type));
        params.add(new BasicNameValuePair("action_type", action_type));
        params.add(new BasicNameValuePair("role_id", roleId));
        params.add(new BasicNameValuePair("teacher_look", teacher_look));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/publishAction.do", params, callback);
    }

    /**
     * Shares the publishAction endpoint but pins two fields itself, so callers cannot set them. It
     * takes no look_unable, so that field is absent from the form.
     */
    @Override
    public void publishAnnounce(String userId, String title, String content, String parent_look, String student_look, String auth_type, String look_able, String action_type, String roleId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("title", title ));
        params.add(new BasicNameValuePair("content",  content));
        params.add(new BasicNameValuePair("parent_look", parent_look));
        params.add(new BasicNameValuePair("student_look", student_look));
        // Fixed to "0" here, rather than taken from the caller as publishAction does.
        params.add(new BasicNameValuePair("teacher_look", "0"));
        params.add(new BasicNameValuePair("auth_type", auth_type));
        params.add(new BasicNameValuePair("look_able", look_able));
        params.add(new BasicNameValuePair("action_type", action_type));
        // Always an empty string, so an announcement never carries a caller-supplied pic_array.
        params.add(new BasicNameValuePair("pic_array", ""));
        params.add(new BasicNameValuePair("role_id", roleId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/publishAction.do", params, callback);
    }



    /**
     * Writes the two visibility flags for the pair user_id and authseted_user_id; viewLimit reads
     * the same pair back from a sibling endpoint.
     */
    @Override
    public void saveLimitSetting(String userId, String authseted_user_id, String is_can_look, String is_can_be_looked, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("authseted_user_id",authseted_user_id));
        params.add(new BasicNameValuePair("is_can_look", is_can_look));
        params.add(new BasicNameValuePair("is_can_be_looked", is_can_be_looked));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/address/limitSetting.do", params, callback);
    }

    /**
     * Read side of saveLimitSetting; it sends only the two ids.
     */
    @Override
    public void viewLimit(String userId, String authseted_user_id, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("authseted_user_id",authseted_user_id));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/address/limitView.do", params, callback);
    }

    /**
     * Sends the same four fields, to the same endpoint, as viewActionList. viewAction also uses
     * this endpoint; leaving out action_id is the only difference in the request.
     */
    @Override
    public void viewActions(String userId, String current_page, String page_size, String oper_flg, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("current_page",current_page));
        params.add(new BasicNameValuePair("page_size", page_size));
        params.add(new BasicNameValuePair("oper_flg", oper_flg));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/viewAction.do", params, callback);
    }

    /**
     * The only difference in the request from viewActions is the extra action_id field.
     */
    @Override
    public void viewAction(String userId, String current_page, String page_size, String action_id, String oper_flg, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("current_page",current_page));
        params.add(new BasicNameValuePair("page_size", page_size));
        params.add(new BasicNameValuePair("action_id", action_id));
        params.add(new BasicNameValuePair("oper_flg", oper_flg));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/viewAction.do", params, callback);
    }

    /**
     * Identifies the action by action_id alone; no user id is sent with it.
     */
    @Override
    public void deleteAction(String actionId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("action_id",actionId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/deleteAction.do", params, callback);
    }


    /**
     * Paging here uses first and max, passed through as strings, rather than the current_page and
     * page_size pair of the circle calls. findTeacherHelpSize sends the same aid and courseId
     * without the paging.
     */
    @Override
    public void findTeacherHelp(String aid, String courseId, String first, String max, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("aid", aid));
        params.add(new BasicNameValuePair("courseId",courseId));
        params.add(new BasicNameValuePair("first", first));
        params.add(new BasicNameValuePair("max", max));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/findTeacherHelp.do", params, callback);
    }

    /**
     * Same two keys as findTeacherHelp, without the paging pair.
     */
    @Override
    public void findTeacherHelpSize(String aid, String courseId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("aid", aid));
        params.add(new BasicNameValuePair("courseId",courseId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/findTeacherHelpSize.do", params, callback);
    }

    /**
     * The comment text goes in remark_content. postRequest form-encodes it as UTF-8, so non-ASCII
     * text keeps its characters.
     */
    @Override
    public void commentAction(String userId, String remark_content, String action_id, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("remark_content", remark_content));
        params.add(new BasicNameValuePair("action_id", action_id));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/commentAction.do", params, callback);
    }

    /**
     * Only the user id and the action id are sent.
     */
    @Override
    public void praiseAction(String user_id, String action_id, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", user_id));
        params.add(new BasicNameValuePair("action_id", action_id));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/praiseAction.do", params, callback);
    }

    /**
     * The request is field for field identical to viewActions, endpoint included; the two methods
     * differ only in name.
     */
    @Override
    public void viewActionList(String userId, String current_page, String page_size, String oper_flg, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("user_id", userId));
        params.add(new BasicNameValuePair("current_page",current_page));
        params.add(new BasicNameValuePair("page_size", page_size));
        params.add(new BasicNameValuePair("oper_flg", oper_flg));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/viewAction.do", params, callback);

    }

    /**
     * All seven fields are sent even when empty, unlike calls that guard optional fields with
     * StringHelper. first and max page the list.
     */
    @Override
    public void getNoteList(String aid, String first, String max, String cid, String time,String key,String noteId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("aid", aid));
        params.add(new BasicNameValuePair("first",first));
        params.add(new BasicNameValuePair("max", max));
        params.add(new BasicNameValuePair("cid", cid));
        params.add(new BasicNameValuePair("time", time));
        params.add(new BasicNameValuePair("key", key));
        params.add(new BasicNameValuePair("noteId", noteId));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/noteList.do", params, callback);
    }

    /**
     * The note id goes out under the plain name id.
     */
    @Override
    public void deleteNote(String id, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/delNote.do", params, callback);
    }

    /**
     * Replaces a note's content by id; nothing else about the note is sent.
     */
    @Override
    public void updateNote(String id, String content, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("content", content));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/upNote.do", params, callback);
    }

    /**
     * The account parameter is posted as accountId, and paging uses pageNum and pageSize, the
     * names the course and study endpoints share.
     */
    @Override
    public void findTeachClasses(String account, String pageNum, String pageSize, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", account));
        params.add(new BasicNameValuePair("pageNum", pageNum));
        params.add(new BasicNameValuePair("pageSize", pageSize));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/course/findTeachClasses.do", params, callback);
    }

    /**
     * Only the account id is sent.
     */
    @Override
    public void findAllCourse(String accountId,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", accountId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/findAllCourse.do", params, callback);
    }

    /**
     * course_id is posted as courseId, and the endpoint path is spelled findStudentKnwol. Changing
     * either would break the match with the server.
     */
    @Override
    public void findStudentKnowl(String accountId, String course_id, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", accountId));
        params.add(new BasicNameValuePair("courseId", course_id));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/findStudentKnwol.do", params, callback);
    }

    /**
     * Looks up study paths by knowledge id alone.
     */
    @Override
    public void findStudyPath(String knowlId,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("knowlId", knowlId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/findStudyPath.do", params, callback);
    }

    /**
     * Pairs the account with a study path id. regulateStudyNode and finishStudyPath refer to
     * student records by relStudentKnowlId and relStudyNodeStudentId instead.
     */
    @Override
    public void showStudyMain(String accountId, String studyPathId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", accountId));
        params.add(new BasicNameValuePair("studyPathId", studyPathId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/showStudyMain.do", params, callback);
    }

    /**
     * duration is passed through in whatever form the caller chose; no unit conversion happens
     * here.
     */
    @Override
    public void regulateStudyNode(String relStudentKnowlId, String relStudyNodeStudentId, String duration, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("relStudentKnowlId", relStudentKnowlId));
        params.add(new BasicNameValuePair("relStudyNodeStudentId", relStudyNodeStudentId));
        params.add(new BasicNameValuePair("duration", duration));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/regulateStudyNode.do", params, callback);
    }

    /**
     * Fetches the test questions for one study node.
     */
    @Override
    public void findTestQuestionsInfo(String studyNodeId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("studyNodeId", studyNodeId));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/findTestQuestionsInfo.do", params, callback);
    }

    /**
     * The two ids, score and duration are always sent; answers and nextKnowlId are optional. A
     * call with neither posts four fields, and a call with both posts six.
     */
    @Override
    public void finishStudyPath(String relStudentKnowlId, String relStudyNodeStudentId, String score, String duration, String answers, String nextKnowlId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("relStudentKnowlId", relStudentKnowlId));
        params.add(new BasicNameValuePair("relStudyNodeStudentId", relStudyNodeStudentId));
        params.add(new BasicNameValuePair("score", score));
        params.add(new BasicNameValuePair("duration", duration));
        // An empty or missing answers string leaves the field out entirely, and nextKnowlId below
        // follows the same rule.
        if (StringHelper.isNotEmpty(answers)) {
            params.add(new BasicNameValuePair("answers", answers));
        }

        if (StringHelper.isNotEmpty(nextKnowlId)) {
            params.add(new BasicNameValuePair("nextKnowlId", nextKnowlId));
        }
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/finishStudyPath.do", params, callback);

    }

    /**
     * Sends the studentAccess text against one study-path record.
     */
    @Override
    public void saveAccess(String studyPathStudentInfoId, String studentAccess,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("studyPathStudentInfoId", studyPathStudentInfoId));
        params.add(new BasicNameValuePair("studentAccess",studentAccess));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/saveAccess.do", params, callback);

    }

    /**
     * Takes int paging and converts it to text, so pageNum 3 and pageSize 20 are posted as "3" and
     * "20". No range check is made, so zero or negative values go out as they are.
     */
    @Override
    public void showWrongItems(String accountId, int pageNum, int pageSize, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", accountId));
        params.add(new BasicNameValuePair("pageNum", String.valueOf(pageNum)));
        params.add(new BasicNameValuePair("pageSize",String.valueOf(pageSize)));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/showWrongItem.do", params, callback);
    }

    /**
     * Removes one wrong item by its id.
     */
    @Override
    public void removeWrongItem(String wrongItemId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("wrongItemId", wrongItemId));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/removeWrongItem.do", params, callback);
    }

    /**
     * account_id is posted as accountId.
     */
    @Override
    public void continueToLearn(String account_id, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", account_id));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/study/continueToLearn.do", params, callback);
    }

    /**
     * The password is turned into bytes with the platform default charset and encoded by ByteCodec
     * before posting, while the account name travels as given. device_type is fixed, so every
     * login from this client reports Android. A null pwd throws NullPointerException here, before
     * any request is made.
     */
    @Override
    public void login(String account, String pwd, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        String encodePWD = ByteCodec.encode(pwd.getBytes());
        params.add(new BasicNameValuePair("name", account));
        params.add(new BasicNameValuePair("pwd",encodePWD));
        params.add(new BasicNameValuePair("device_type", "Android"));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/login.do", params, callback);
    }

    @Override
    public void register(String name, String pwd, String type, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        // Same password handling as login. modifyPassword and both bind calls repeat it, so a
        // change to the encoding has to be made in each of them.
        String encodePWD = ByteCodec.encode(pwd.getBytes());
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("pwd", encodePWD));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("device_type", "Android"));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/register.do", params, callback);
    }

    /**
     * Requests a code for the given account name; the reply body reaches the callback unchanged.
     */
    @Override
    public void getPhoneCode(String account,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("name", account));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/getPhoneCode.do", params, callback);
    }

    /**
     * Posts only the name and the encoded password.
     */
    @Override
    public void modifyPassword(String name, String pwd, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        String encodePWD = ByteCodec.encode(pwd.getBytes());
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("pwd", encodePWD));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/modPassword.do", params, callback);
    }

    /**
     * Sends only the account name, under the field name.
     */
    @Override
    public void getAccountDetail(String account, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("name", account));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/accountDetail.do", params, callback);
    }

    /**
     * Sends only the account name, with no password field. Compare phoneCheckLogin, which adds
     * phonecode.
     */
    @Override
    public void phoneLogin(String account, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("name", account));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/phoneLogin.do", params, callback);
    }

    /**
     * first and max arrive as ints and go out as decimal strings, so first 0 and max 10 become "0"
     * and "10".
     */
    @Override
    public void getMessageList(String aid, int first, int max,  final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("aid", aid));
        params.add(new BasicNameValuePair("first",String.valueOf(first)));
        params.add(new BasicNameValuePair("max", String.valueOf(max)));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/msgList.do", params, callback);
    }

    /**
     * ids is one string sent in a single field, so joining several ids into it is the caller's
     * job. arrangeHomework, by contrast, repeats a field once per id.
     */
    @Override
    public void deleteMessages(String ids, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("ids", ids));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/delMsgs.do", params, callback);

    }

    /**
     * Same single ids field as deleteMessages, sent to the read endpoint.
     */
    @Override
    public void readMessages(String ids, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("ids", ids));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/readMsgs.do", params, callback);
    }

    /**
     * The only POST sent to a separate host rather than the main portal, and aid goes out under
     * the name id. The system property is read on every call, so the host can change between
     * requests. A value that does not form a valid URI makes the HttpPost constructor throw
     * IllegalArgumentException before postRequest's try block.
     */
    @Override
    public void updateMessageStatus(String aid,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("id", aid));

        // 消息状态服务器的地址可由设置 educloud.label.host 指定
        postRequest("http://" + System.getProperty("educloud.label.host", "203.0.113.10") + "/JXHD_LABEL/message/updateStatus.do", params, callback);
    }

    /**
     * photo is a plain form value like the others; no file data is attached to this request.
     */
    @Override
    public void modifyUserInfo(String aid,String name, String photo, String gender, String trueName, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("aid", aid));
        params.add(new BasicNameValuePair("name",name));
        params.add(new BasicNameValuePair("photo", photo));
        params.add(new BasicNameValuePair("gender", gender));
        params.add(new BasicNameValuePair("trueName", trueName));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/modifyUserInfo.do", params, callback);

    }

    /**
     * Sends only aid.
     */
    @Override
    public void getMessageCounts(String aid, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("aid", aid));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/msgCounts.do", params, callback);
    }

    /**
     * All seven fields are sent unchanged, including sendParents as a string value. raid and said
     * keep their own names on the way out.
     */
    @Override
    public void sendMessage(String raid, String type, String content, String detail, String extra,String said,String sendParents, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("raid", raid));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("detail", detail));
        params.add(new BasicNameValuePair("extra", extra));
        params.add(new BasicNameValuePair("said", said));
        params.add(new BasicNameValuePair("sendParents", sendParents));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/sendMsg.do", params, callback);
    }

    /**
     * Sends id, classId, key and the first/max paging pair exactly as given, even when they are
     * empty.
     */
    @Override
    public void getNoticeList(String id, String classId, String key, String first, String max, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("classId", classId));
        params.add(new BasicNameValuePair("key", key));
        params.add(new BasicNameValuePair("first", first));
        params.add(new BasicNameValuePair("max", max));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/noticeList.do", params, callback);

    }

    /**
     * The resourceId argument is posted under the name resource.
     */
    @Override
    public void addNotice(String id, String title, String content, String classId, String resourceId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("classId", classId));
        params.add(new BasicNameValuePair("title", title));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("resource", resourceId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/addNotice.do", params, callback);


    }
    /**
     * Passes null parameters, so postRequest skips both the name logging and the entity and sends
     * a POST with no body.
     */
    @Override
    public void getPrivateToken(final RequestCallback callback) {
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/base/privateToken.do", (List<NameValuePair>)null, callback);
    }

    /**
     * Same body-less POST as getPrivateToken, sent to the public-token endpoint.
     */
    @Override
    public void getPublicToken(RequestCallback callback) {
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/base/publicToken.do", (List<NameValuePair>)null, callback);
    }

    /**
     * Builds the query string by plain concatenation without URL encoding, so key and openid must
     * contain only characters valid in a query. Otherwise the HttpGet constructor throws
     * IllegalArgumentException before executeGet runs, or a stray & or = changes the parameters
     * sent. The GET path also fails fast when the device is offline.
     */
    @Override
    public void getWeixinUserInfo(String key,String openid, final RequestCallback callback) {
        String url = "https://api.weixin.qq.com/cgi-bin/user/info?access_token=" + key + "&openid=" + openid + "&lang=zh_CN";
        executeGet(new HttpGet(url), callback);
    }

    /**
     * Adds each of the three ids only when it is non-empty. With all three empty, the list is
     * empty but not null, so postRequest still attaches an empty form body and logs an empty name
     * list.
     */
    @Override
    public void bindCheck(String qqopenid, String wbidstr, String weixinopenid, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        if (StringHelper.isNotEmpty(qqopenid)) {
            params.add(new BasicNameValuePair("qqopenid",qqopenid));
        }
        if (StringHelper.isNotEmpty(wbidstr)) {
            params.add(new BasicNameValuePair("wbidstr",wbidstr));
        }
        if (StringHelper.isNotEmpty(weixinopenid)) {
            params.add(new BasicNameValuePair("weixinopenid",weixinopenid));
        }

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/bindcheck.do", params, callback);
    }

    /**
     * Passes userId, idname and idcard through unchanged.
     */
    @Override
    public void eshiminCheck(String userId, String idname, String idcard, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("userId", userId));
        params.add(new BasicNameValuePair("idname", idname));
        params.add(new BasicNameValuePair("idcard", idcard));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/eshiminCheck.do", params, callback);
    }

    /**
     * Encodes the password as login does, then attaches whichever of the three third-party ids are
     * non-empty. bindEshiminAccount posts to the same endpoint with a different set of fields.
     */
    @Override
    public void bindAccount(String name, String pwd,String qqopenid, String wbidstr, String weixinopenid,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        String encodePWD = ByteCodec.encode(pwd.getBytes());
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("pwd", encodePWD));
        // These three guards have no braces, so each one covers only the add on the line after it.
        if (StringHelper.isNotEmpty(qqopenid))
        params.add(new BasicNameValuePair("qqopenid",qqopenid));
        if (StringHelper.isNotEmpty(wbidstr))
            params.add(new BasicNameValuePair("wbidstr",wbidstr));
        if (StringHelper.isNotEmpty(weixinopenid))
        params.add(new BasicNameValuePair("weixinopenid",weixinopenid));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/bindAccount.do", params, callback);
    }

    /**
     * Shares the bindAccount endpoint but always sends eshiminId, idname and idcard, without
     * emptiness checks.
     */
    @Override
    public void bindEshiminAccount(String name,String pwd, String eshiminId, String idname, String idcard,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        String encodePWD = ByteCodec.encode(pwd.getBytes());
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("pwd", encodePWD));
        params.add(new BasicNameValuePair("eshiminId", eshiminId));
        params.add(new BasicNameValuePair("idname",idname));
        params.add(new BasicNameValuePair("idcard",idcard));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/bindAccount.do", params, callback);
    }
    /**
     * Pairs with phoneCheckLogin, which posts the same name field plus the code as phonecode.
     */
    @Override
    public void sendPhoneLoginCode(String account,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("name", account));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/phoneCheckLoginSendCode.do", params, callback);
    }

    @Override
    public void phoneCheckLogin(String account, String code,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("name", account));
        params.add(new BasicNameValuePair("phonecode", code));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/account/phoneCheckLogin.do", params, callback);
    }

    /**
     * Bypasses the HTTP helpers. The file goes to the Qiniu UploadManager with the caller's key
     * and upload token and no upload options, and the outcome reaches the callback through an
     * UploadKeyHandler built around this client.
     */
    @Override
    public void uploadFile(File file, String key, String token, RequestCallback callback) {
        // A new UploadManager is created for each call, so no uploader state carries over between
        // uploads.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file,key,token,new UploadKeyHandler(this,callback),null);
    }

    /**
     * Same as uploadFile, except that the caller's options are passed on and completion goes
     * through UploadJsonHandler.
     */
    @Override
    public void uploadFileWithOptions(File file, String key, String token, RequestCallback callback,UploadOptions options) {
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(file,key,token,new UploadJsonHandler(this,callback),options);

    }

    /**
     * Fetches a static XML document by GET. The raw text goes to onSuccess, and parsing it is left
     * to the callback.
     */
    @Override
    public void getAndroidVersion(RequestCallback  callback) {
        HttpGet httpGet = new HttpGet("http://www.edu-portal.example/PORTAL/android_version.xml");
        executeGet(httpGet,callback);

    }

    /**
     * accountId, keyword and paging are always sent; id is added only when non-empty, so a search
     * without it posts four fields.
     */
    @Override
    public void searchCourse(String accountId, String id, String keyword, String pageNum, String pageSize, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", accountId));
        params.add(new BasicNameValuePair("keyword", keyword));
        params.add(new BasicNameValuePair("pageNum", pageNum));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        if (StringHelper.isNotEmpty(id)) {
            params.add(new BasicNameValuePair("id", id));
        }
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/course/searchCourse.do", params, callback);
    }

    /**
     * Sends both classesId and classesCode as given; neither is optional here.
     */
    @Override
    public void joinClasses(String accountId, String classesId, String classesCode, String msg, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", accountId));
        params.add(new BasicNameValuePair("classesId", classesId));
        params.add(new BasicNameValuePair("classesCode", classesCode));
        params.add(new BasicNameValuePair("msg", msg));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/course/joinClasses.do", params, callback);

    }

    /**
     * account is posted as accountId, alongside the class id.
     */
    @Override
    public void removeClasses(String account, String classesId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("accountId", account));
        params.add(new BasicNameValuePair("classesId", classesId));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/course/removeClasses.do", params, callback);

    }

    /**
     * Sends only the account, under accountId.
     */
    @Override
    public void getSimpleCourseList(String account, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("accountId", account));


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/course/getSimpleCourseList.do", params, callback);

    }

    /**
     * Sends only courseId.
     */
    @Override
    public void getSimpleKnowlAndClassesList(String courseId,final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("courseId", courseId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/course/getSimpleKnowlAndClassesList.do", params, callback);

    }

    /**
     * Takes no arguments; pageNum is hard-coded to "5", so every call sends the same value.
     */
    @Override
    public void getHotCourses(final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("pageNum", "5"));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/course/hotCourse.do", params, callback);
    }

    /**
     * The three lists become repeated form fields, one per element, so classIds [a, b] yields
     * classesIds=a and classesIds=b. An empty list adds nothing, and a null list throws
     * NullPointerException in its loop before any request is made.
     */
    @Override
    public void arrangeHomework(String account, String id, String content,String time,List<String> classIds, List<String> knowlIds, List<String> resourceIds, final RequestCallback callback) {
        // The suffix moves the deadline to the last second of the given day, so a time of "d" is
        // sent as "d 23:59:59". A value that already has a time part gets a second one appended.
        time += " 23:59:59";
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("accountId", account));
        params.add(new BasicNameValuePair("courseId", id));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("time", time));
        // The field name is classesIds, not classIds.
        for (String classId : classIds) {
            params.add(new BasicNameValuePair("classesIds", classId));
        }

        for (String knowlId : knowlIds) {
            params.add(new BasicNameValuePair("knowlIds", knowlId));
        }

        for (String resourceId : resourceIds) {
            params.add(new BasicNameValuePair("resourceIds", resourceId));
        }

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/homework/arrangeHomework.do", params, callback);
    }

    /**
     * Builds a date range from optional day strings. Each bound is sent only when non-empty and is
     * widened to cover the whole day, so start "d1" and end "d2" post beginDate "d1 00:00:00" and
     * endDate "d2 23:59:59".
     */
    @Override
    public void getStudentHomeworkList(String aid, String cid, String startTime, String endTime, String pageNum, String pageSize,List<String> classesIds, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("accountId", aid));
        params.add(new BasicNameValuePair("courseId", cid));
        if (StringHelper.isNotEmpty(startTime)) {
            startTime += " 00:00:00";
            params.add(new BasicNameValuePair("beginDate", startTime));
        }
        if (StringHelper.isNotEmpty(endTime)) {
            endTime += " 23:59:59";

            params.add(new BasicNameValuePair("endDate", endTime));
        }

        params.add(new BasicNameValuePair("pageNum", pageNum));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        // Each class id becomes its own classesIds field. An empty list sends no class filter, and
        // a null list throws NullPointerException before the request.
        for (String classId : classesIds) {
            params.add(new BasicNameValuePair("classesIds", classId));
        }


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/homework/getStudentHomeworkList.do", params, callback);
    }

    /**
     * Builds the same fields as getStudentHomeworkList, with the same date widening and class
     * repetition; only the endpoint differs.
     */
    @Override
    public void getUnfinishedStudentHomeworkList(String aid, String cid, String startTime, String endTime, String pageNum, String pageSize, List<String> classesIds, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("accountId", aid));
        params.add(new BasicNameValuePair("courseId", cid));
        if (StringHelper.isNotEmpty(startTime)) {
            startTime += " 00:00:00";
            params.add(new BasicNameValuePair("beginDate", startTime));
        }
        if (StringHelper.isNotEmpty(endTime)) {
            endTime += " 23:59:59";

            params.add(new BasicNameValuePair("endDate", endTime));
        }
        params.add(new BasicNameValuePair("pageNum", pageNum));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        for (String classId : classesIds) {
            params.add(new BasicNameValuePair("classesIds", classId));
        }


        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/homework/getUnfinishedStudentHomeworkList.do", params, callback);
    }

    /**
     * The arguments arrive as homeworkId then id but are added id first, and both are sent under
     * those exact names.
     */
    @Override
    public void getStudentHomeworkInfo(String homeworkId, String id, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("homeworkId", homeworkId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/homework/getStudentHomeworkInfo.do", params, callback);
    }

    /**
     * Renames on the way out: star is posted as score and comment as access.
     */
    @Override
    public void checkHomework(String id, String accountId, String star, String comment, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("accountId", accountId));
        params.add(new BasicNameValuePair("score", star));
        params.add(new BasicNameValuePair("access", comment));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/homework/checkHomework.do", params, callback);
    }

    /**
     * type is passed through unchanged, alongside the paging fields.
     */
    @Override
    public void getHomeworkListForStudent(String accountId,String pageNum, String pageSize, String type, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("accountId", accountId));
        params.add(new BasicNameValuePair("pageNum", pageNum));
        params.add(new BasicNameValuePair("pageSize", pageSize));
        params.add(new BasicNameValuePair("type", type));
        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/homework/getHomeworkListForStudent.do", params, callback);
    }

    /**
     * Sends the account and the homework id.
     */
    @Override
    public void getHomeworkInfo(String accountId, String homeworkId, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("accountId", accountId));
        params.add(new BasicNameValuePair("homeworkId", homeworkId));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/homework/getHomeworkInfo.do", params, callback);
    }

    /**
     * Each resource id becomes its own resourceIds field, as in arrangeHomework; a null list
     * throws before the request.
     */
    @Override
    public void addStudentHomework(String accountId, String homeworkId, String classId, String content, List<String> resourceIds, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("accountId", accountId));
        params.add(new BasicNameValuePair("homeworkId", homeworkId));
        params.add(new BasicNameValuePair("classId", classId));
        params.add(new BasicNameValuePair("content", content));
        for (String resourceId : resourceIds) {
            params.add(new BasicNameValuePair("resourceIds", resourceId));
        }

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/homework/addStudentHomework.do", params, callback);
    }

    /**
     * Copies four properties of the local item into form fields. A null localItem throws
     * NullPointerException before anything is sent.
     */
    @Override
    public void saveLocalItem(String aid, ResourceLocalItem localItem, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("accountId", aid));
        params.add(new BasicNameValuePair("filePath", localItem.getFilePath()));
        params.add(new BasicNameValuePair("fileName", localItem.getFileName()));
        params.add(new BasicNameValuePair("type", localItem.getType()));
        params.add(new BasicNameValuePair("totalSize", localItem.getTotalSize()));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/homework/saveUploadSource.do", params, callback);
    }

    /**
     * binding_user_id and oper_flg are always sent; stu_no, binded_user_id and relation_type are
     * added only when non-empty. The parameters are renamed on the way out: isWatchMyPar becomes
     * binded_user_id, isWatchTaPar becomes binding_user_id and identity becomes relation_type.
     */
    @Override
    public void bindStudentParent(String studentNum, String isWatchMyPar, String isWatchTaPar, String identity, String flag, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        if (StringHelper.isNotEmpty(studentNum))
        params.add(new BasicNameValuePair("stu_no", studentNum));
        if (StringHelper.isNotEmpty(isWatchMyPar))
        params.add(new BasicNameValuePair("binded_user_id", isWatchMyPar));
        params.add(new BasicNameValuePair("binding_user_id", isWatchTaPar));
        if (StringHelper.isNotEmpty(identity))
        params.add(new BasicNameValuePair("relation_type", identity));
        params.add(new BasicNameValuePair("oper_flg", flag));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/studentParentBinding.do", params, callback);
    }
    /**
     * key is posted as binding_user_id; getParentByStudent and getBindingInfo use binded_user_id
     * instead.
     */
    @Override
    public void getStudentByParent(String key, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("binding_user_id", key));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/getStudentByParent.do", params, callback);
    }

    /**
     * Same single binded_user_id field as getBindingInfo, sent to a different endpoint.
     */
    @Override
    public void getParentByStudent(String key, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("binded_user_id", key));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/getParentByStudent.do", params, callback);
    }

    @Override
    public void getBindingInfo(String key, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("binded_user_id", key));

        postRequest("http://www.edu-portal.example/EDUCLOUD_PHONE/circle/getBindingInfo.do", params, callback);
    }

    /**
     * An OAuth 2 authorization-code exchange: the code and the client credentials are posted with
     * grant_type fixed and a fixed redirect_uri. Under OAuth 2, that redirect_uri must equal the
     * one used when the code was issued.
     */
    @Override
    public void getOauthToken(String client_id, String client_secret, String code, final RequestCallback callback) {
        List<NameValuePair> params  = new ArrayList<>();
        params.add(new BasicNameValuePair("client_id", client_id));
        params.add(new BasicNameValuePair("client_secret", client_secret));
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("grant_type", "authorization_code"));
        params.add(new BasicNameValuePair("redirect_uri", "www.edu-portal.example"));
        // Goes to an external host through postRequest, so the same timeouts and status handling
        // apply.
        postRequest("http://api.eshimin.com/api/oauth/token", params, callback);
            }

    /**
     * key becomes part of the URL path and identityId the access_token query value, both
     * unescaped. If either contains characters invalid in a URI, the HttpGet constructor throws
     * IllegalArgumentException before executeGet is reached.
     */
    @Override
    public void getIdentity(String key, String identityId, final RequestCallback callback) {
        HttpGet get = new HttpGet("http://api.eshimin.com/api/v2/user/identity/" + key + "?access_token=" + identityId);
        executeGet(get, callback);

    }

    /**
     * 调用远程接口
     */
    private void postRequest(String url, List<NameValuePair> params, RequestCallback callback) {
        // Blocking POST helper used by nearly every public method. It runs on the calling thread
        // and reports the outcome through the callback before returning. Unlike executeGet it
        // performs no connectivity check, so being offline shows up as an IOException from
        // execute.
        HttpPost httpPost = new HttpPost(url);
        // The client is created before the try, so the finally always has one to shut down. A new
        // client per request means connections are not reused between calls.
        HttpClient httpClient = this.createHttpClient();
        try {
            // params may be null, as in getPrivateToken; then there is neither logging nor an
            // entity.
            if (params != null) {
                // only parameter names are logged, values may hold passwords or secrets
                StringBuilder paramNames = new StringBuilder();
                // Each name is followed by a space, so fields user_id and pwd log as "user_id pwd
                // ".
                for (NameValuePair param : params) {
                    paramNames.append(param.getName()).append(' ');
                }
                logger.logInfo("request: " + paramNames);
                // UTF-8 is named explicitly so that non-ASCII values are percent-encoded from
                // their UTF-8 bytes. The constructor can throw UnsupportedEncodingException, an
                // IOException that the catch below handles.
                httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            }

            // Blocks for up to the configured timeouts. Connection failures, timeouts and unknown
            // hosts all throw IOException here.
            HttpResponse response = httpClient.execute(httpPost);
            // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 fall through
            // to the final else.
            if (response.getStatusLine().getStatusCode() == 200) {
                // The body has to be read here, before the finally shuts the connection manager
                // down, because shutdown closes the connection the entity streams from.
                String responseText = EntityUtils.toString(response.getEntity());
                logger.logInfo("url: " + url);
                callback.onSuccess(responseText);
            } else if (response.getStatusLine().getStatusCode() == 500) {
                logger.logInfo("response errorCode : " + response.getStatusLine().getStatusCode());
                logger.logInfo("url: " + url);
                callback.onFailure("您的网络不是很好，建议换个网络环境试试");
            } else {
                // Any other status, such as 404 or 503, becomes a NetworkException, and its body
                // is left unread.
                callback.onResponse(new NetworkException("您的网络不是很好，建议换个网络环境试试"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onResponse(new NetworkException("您的网络不是很好，建议换个网络环境试试"));
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * GET counterpart of postRequest, with the same status-to-callback mapping. It first checks
     * connectivity, and it also logs the request time and the response body.
     */
    private void executeGet(HttpGet httpGet, final RequestCallback callback) {
        // Uses the Context captured in the constructor.
        NetworkUtil network = NetworkUtil.getInstance(context);

        // When offline, the callback gets a NetworkException and no client is created, so there is
        // nothing to shut down.
        if (!network.isConnected()) {
            callback.onResponse(new NetworkException("您的网络不是很好，建议换个网络环境试试"));
            return;
        }

        HttpClient httpClient = this.createHttpClient();
        try {
            // The timing covers execute only, which returns once the response headers arrive;
            // reading the body afterwards is not included.
            long nowmilles = System.currentTimeMillis();
            HttpResponse response = httpClient.execute(httpGet);
            long after = System.currentTimeMillis();
            logger.logInfo("http_request  time:{}", after- nowmilles);
            if (response.getStatusLine().getStatusCode() == 200) {
                String responseText = EntityUtils.toString(response.getEntity());

                // the query string carries access tokens, so it is left out of the log
                logger.logInfo("response: " + responseText + " url: " + httpGet.getURI().getHost() + httpGet.getURI().getPath());
                callback.onSuccess(responseText);
            } else if (response.getStatusLine().getStatusCode() == 500) {
                logger.logInfo("response errorCode : " + response.getStatusLine().getStatusCode());
                callback.onFailure("您的网络不是很好，建议换个网络环境试试");
            } else {
                callback.onResponse(new NetworkException("您的网络不是很好，建议换个网络环境试试"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            callback.onResponse(new NetworkException("您的网络不是很好，建议换个网络环境试试"));
        } catch (IOException e) {
            e.printStackTrace();
            callback.onResponse(new NetworkException("您的网络不是很好，建议换个网络环境试试"));
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     * Builds a fresh DefaultHttpClient for each request with both timeouts applied. The string
     * keys are the Apache parameter names for the connection and socket timeouts. The int
     * constants are autoboxed to Integer, the type those parameters are read as.
     */
    private HttpClient createHttpClient() {
        HttpClient httpClient = new DefaultHttpClient();
        httpClient.getParams().setParameter(
                "http.connection.timeout", CONNECT_TIMEOUT);
        httpClient.getParams()
                .setParameter("http.socket.timeout",
                        SOCKET_TIMEOUT);
        return httpClient;
    }


}
