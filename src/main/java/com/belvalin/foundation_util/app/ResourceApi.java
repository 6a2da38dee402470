/*
 * Declares the client for the app's remote service: file uploads that can carry Qiniu
 * UploadOptions, token fetches, and a wide set of account, course, study-path, homework, class,
 * message, note and social-circle actions. ServiceLocator binds EducloudApiClient as the
 * implementation. Most parameters are plain strings, page numbers and sizes included, and only a
 * few lists carry several ids.
 */
package com.belvalin.foundation_util.app;

import com.qiniu.android.storage.UploadOptions;
import com.belvalin.foundation_util.model.ResourceLocalItem;

import java.io.File;
import java.util.List;

/**
 * Every method returns void, and outcomes arrive only through the RequestCallback.
 */
public interface ResourceApi {

    // Upload

    void uploadFile(File file, String key, String token, RequestCallback callback);

    /**
     * Same as uploadFile, with an extra options argument of type UploadOptions passed through.
     */
    void uploadFileWithOptions(File file, String key, String token, RequestCallback callback, UploadOptions options);

    void getPrivateToken(RequestCallback callback);

    /**
     * Page-based listing; pageNum and pageSize choose the slice.
     */
    void showWrongItems(String accountId, int pageNum, int pageSize, RequestCallback callback);

    void findKnowlByCourseId(String key, RequestCallback callback);

    void saveLocalItem(String aid, ResourceLocalItem localItem, RequestCallback callback);

    void findKnowlStudyProcess(String courseId, String classId, RequestCallback callback);

    /**
     * Parameter names mix camelCase and snake_case, as remark_content and action_id do here;
     * callers pass values by position, so the order matters more than the names.
     */
    void commentAction(String userId, String remark_content, String action_id, RequestCallback callback);

    void saveLimitSetting(String userId, String authseted_user_id, String is_can_look, String is_can_be_looked, RequestCallback callback);

    /**
     * Same as viewActions with an extra action_id between page_size and oper_flg; viewActionList
     * shares viewActions' parameter list exactly.
     */
    void viewAction(String userId, String current_page, String page_size, String action_id, String oper_flg, RequestCallback callback);

    /**
     * Score, duration and answers all travel as strings; regulateStudyNode takes the same two ids
     * and a duration but no score.
     */
    void finishStudyPath(String relStudentKnowlId, String relStudyNodeStudentId, String score, String duration, String answers, String nextKnowlId, RequestCallback callback);

    /**
     * Paging here uses pageNum and pageSize as strings, while getMessageList and showWrongItems
     * take ints and other calls use current_page/page_size or first/max.
     */
    void getStudentHomeworkList(String aid, String cid, String startTime, String endTime, String pageNum, String pageSize, List<String> classesIds, RequestCallback callback);

    void addStudentHomework(String accountId, String homeworkId, String classId, String content, List<String> resourceIds, RequestCallback callback);

    /**
     * Same parameters as getAddressList, but search_value comes third here and last there, so the
     * two calls are not interchangeable by position.
     */
    void searchAddressList(String userId, String oper_flg, String search_value, String current_page, String page_size, String classId, String roleId, RequestCallback callback);

    /**
     * Takes nine strings; publishAction adds pic_array, look_unable and teacher_look and puts
     * look_able before auth_type, the reverse of the order here.
     */
    void publishAnnounce(String userId, String title, String content, String parent_look, String student_look, String auth_type, String look_able, String action_type, String roleId, RequestCallback callback);

    void publishAction(String userId, String title, String content, String pic_array, String parent_look, String student_look, String look_able, String look_unable, String auth_type, String action_type, String roleId, String teacher_look, RequestCallback callback);

    /**
     * Takes three lists after three keys, unlike addStudentHomework, which takes one list.
     */
    void arrangeHomework(String account, String id, String content, String time, List<String> classIds, List<String> knowlIds, List<String> resourceIds, RequestCallback callback);

    void getPublicToken(RequestCallback callback);

    /**
     * first and max are ints here, whereas findTeacherHelp, getNoticeList and getNoteList pass
     * them as strings.
     */
    void getMessageList(String aid, int first, int max, RequestCallback callback);

    void deleteAction(String actionId, RequestCallback callback);

    void findStudentStudyProcess(String studentAccountId, String courseId, RequestCallback callback);

    void findTeachClasses(String account, String pageNum, String pageSize, RequestCallback callback);

    void viewActions(String userId, String current_page, String page_size, String oper_flg, RequestCallback callback);

    void modifyUserInfo(String aid, String name, String photo, String gender, String trueName, RequestCallback callback);

    /**
     * Identical signature to getStudentHomeworkList; only the method chosen differs.
     */
    void getUnfinishedStudentHomeworkList(String aid, String cid, String startTime, String endTime, String pageNum, String pageSize, List<String> classesIds, RequestCallback callback);

    void getAddressList(String userId, String oper_flg, String current_page, String page_size, String classId, String roleId, String search_value, RequestCallback callback);

    /**
     * Takes only the callback, like the two token getters and getHotCourses.
     */
    void getAndroidVersion(RequestCallback callback);

    void deleteNote(String id, RequestCallback callback);

    void findStudentByKnowlId(String knowlId, String classId, RequestCallback callback);

    void regulateStudyNode(String relStudentKnowlId, String relStudyNodeStudentId, String duration, RequestCallback callback);

    /**
     * findTeacherHelpSize takes the same aid and courseId without the first/max window.
     */
    void findTeacherHelp(String aid, String courseId, String first, String max, RequestCallback callback);

    void getNoticeList(String id, String classId, String key, String first, String max, RequestCallback callback);

    void getNoteList(String aid, String first, String max, String cid, String time, String key, String noteId, RequestCallback callback);

    void getHotCourses(RequestCallback callback);

    void findAllCourse(String accountId, RequestCallback callback);

    void viewLimit(String userId, String authseted_user_id, RequestCallback callback);

    void register(String name, String pwd, String type, RequestCallback callback);

    void viewActionList(String userId, String current_page, String page_size, String oper_flg, RequestCallback callback);

    void addNotice(String id, String title, String content, String classId, String resourceId, RequestCallback callback);

    /**
     * Seven strings precede the callback; sendParents is a string, not a boolean.
     */
    void sendMessage(String raid, String type, String content, String detail, String extra, String said, String sendParents, RequestCallback callback);

    void findStudyPath(String knowlId, RequestCallback callback);

    void praiseAction(String user_id, String action_id, RequestCallback callback);

    /**
     * Takes the three external ids that bindAccount sends along with a name and password.
     */
    void bindCheck(String qqopenid, String wbidstr, String weixinopenid, RequestCallback callback);

    void joinClasses(String accountId, String classesId, String classesCode, String msg, RequestCallback callback);

    void bindAccount(String name, String pwd, String qqopenid, String wbidstr, String weixinopenid, RequestCallback callback);

    void findTestQuestionsInfo(String studyNodeId, RequestCallback callback);

    void findTeacherHelpSize(String aid, String courseId, RequestCallback callback);

    /**
     * bindEshiminAccount takes the same idname and idcard pair, plus name, pwd and eshiminId.
     */
    void eshiminCheck(String userId, String idname, String idcard, RequestCallback callback);

    /**
     * star travels as a string, as score does in finishStudyPath.
     */
    void checkHomework(String id, String accountId, String star, String comment, RequestCallback callback);

    void bindEshiminAccount(String name, String pwd, String eshiminId, String idname, String idcard, RequestCallback callback);

    void removeWrongItem(String wrongItemId, RequestCallback callback);

    void updateNote(String id, String content, RequestCallback callback);

    void getOauthToken(String client_id, String client_secret, String code, RequestCallback callback);

    void getHomeworkListForStudent(String accountId, String pageNum, String pageSize, String type, RequestCallback callback);

    void searchCourse(String accountId, String id, String keyword, String pageNum, String pageSize, RequestCallback callback);

    void continueToLearn(String account_id, RequestCallback callback);

    void findStudentKnowl(String accountId, String course_id, RequestCallback callback);

    /**
     * isWatchMyPar, isWatchTaPar and flag are strings, not booleans.
     */
    void bindStudentParent(String studentNum, String isWatchMyPar, String isWatchTaPar, String identity, String flag, RequestCallback callback);

    void getPhoneCode(String account, RequestCallback callback);

    void showStudyMain(String accountId, String studyPathId, RequestCallback callback);

    void getAccountDetail(String account, RequestCallback callback);

    void saveAccess(String studyPathStudentInfoId, String studentAccess, RequestCallback callback);

    /**
     * Of getPhoneCode, phoneLogin, sendPhoneLoginCode and phoneCheckLogin, only phoneCheckLogin
     * takes a code besides the account.
     */
    void phoneLogin(String account, RequestCallback callback);

    void login(String account, String pwd, RequestCallback callback);

    /**
     * ids is a single String rather than a List; readMessages takes it the same way.
     */
    void deleteMessages(String ids, RequestCallback callback);

    void modifyPassword(String name, String pwd, RequestCallback callback);

    void readMessages(String ids, RequestCallback callback);

    void getWeixinUserInfo(String key, String openid, RequestCallback callback);

    void updateMessageStatus(String aid, RequestCallback callback);

    void phoneCheckLogin(String account, String code, RequestCallback callback);

    /**
     * updateMessageStatus takes the same lone aid.
     */
    void getMessageCounts(String aid, RequestCallback callback);

    void removeClasses(String account, String classesId, RequestCallback callback);

    void sendPhoneLoginCode(String account, RequestCallback callback);

    void getStudentHomeworkInfo(String homeworkId, String id, RequestCallback callback);

    void getSimpleCourseList(String account, RequestCallback callback);

    void getHomeworkInfo(String accountId, String homeworkId, RequestCallback callback);

    void getSimpleKnowlAndClassesList(String courseId, RequestCallback callback);

    void getIdentity(String key, String identityId, RequestCallback callback);

    void getStudentByParent(String key, RequestCallback callback);

    void getParentByStudent(String key, RequestCallback callback);

    void getBindingInfo(String key, RequestCallback callback);

}
