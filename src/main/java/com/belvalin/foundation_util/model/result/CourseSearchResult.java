/*
 * Holds one course search row with every value, counts and time included, kept as a string and
 * read through getters only.
 */
package com.belvalin.foundation_util.model.result;

/**
 * 课程搜索结果：一行课程所显示的内容
 */
public class CourseSearchResult {

    // 课程图片
    private String img;

    // 课程名称
    private String courseName;

    // 教师名字
    private String teacherName;

    // 知识点数量
    private String knowlCount;

    // 创建时间
    private String createTime;

    // 学生人数
    private String stuTotal;

    public String getImg() {
        return img;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    /**
     * The count comes as text, so it can be shown as it is but must be parsed before any
     * arithmetic.
     */
    public String getKnowlCount() {
        return knowlCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStuTotal() {
        return stuTotal;
    }
}
