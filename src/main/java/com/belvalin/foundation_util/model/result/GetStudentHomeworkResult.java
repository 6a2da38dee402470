package com.belvalin.foundation_util.model.result;

import java.util.List;

/**
 * One page of submitted student homework.
 */
public class GetStudentHomeworkResult {

    private List<GetStudentHomeworkItem> data;

    public List<GetStudentHomeworkItem> getData() {
        return data;
    }

    /**
     * hadAccess "1" marked, "3" sent back, anything else not yet marked; score "0" to "4" is the
     * grade given; cdate is the submit time in milliseconds.
     */
    public static class GetStudentHomeworkItem {

        private String id;
        private String homeworkId;
        private String name;
        private String img;
        private String className;
        private String courseName;
        private String hadAccess;
        private String score;
        private long cdate;

        public String getId() {
            return id;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getClassName() {
            return className;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getHadAccess() {
            return hadAccess;
        }

        public String getScore() {
            return score;
        }

        public long getCdate() {
            return cdate;
        }
    }
}
