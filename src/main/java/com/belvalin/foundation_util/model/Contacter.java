/*
 * Describes one contact in a class roster: ids, names, avatar, telephone, a sort key, teacher and
 * contact-state flags, and the parents bound to it as BoundParent entries. It is a mutable
 * serializable holder, and its list field is an ArrayList of serializable BoundParent, so the
 * whole object can go through Java serialization. Fields hold what the setters store, except where
 * the defaults or the true-name status getter step in.
 */
package com.belvalin.foundation_util.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Contacter implements Serializable{

    private String user_id;
    private String account_id;
    private String class_id;      // 班级id

    private String user_name;
    private String user_nickname;
    /**
     * teacher_flag and contactState start as "0" rather than null, so an object built without
     * setting them still reports "0". Setting null later does make the getter return null.
     */
    private String teacher_flag="0";
    private String true_name;

    private String true_name_stat;
    private String user_avatar;

    private String sortLetters;
    private String contactState="0";


    private String telephone;
    /**
     * parent_exist defaults to false and parent_info to null. No code here keeps the two in step,
     * so a caller that checks one cannot rely on the other.
     */
    private boolean parent_exist;
    private ArrayList<BoundParent> parent_info;

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getTrue_name_stat() {
        // Treats null and "" alike and reports "0" for both. Any other value, such as "1", comes
        // back unchanged, and the stored field itself is not rewritten.
        return (true_name_stat == null || true_name_stat.equals(""))?"0":true_name_stat;
    }

    public void setTrue_name_stat(String true_name_stat) {
        this.true_name_stat = true_name_stat;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getContactState() {
        return contactState;
    }

    public void setContactState(String contactState) {
        this.contactState = contactState;
    }

    public boolean isParent_exist() {
        return parent_exist;
    }

    public void setParent_exist(boolean parent_exist) {
        this.parent_exist = parent_exist;
    }

    public ArrayList<BoundParent > getParent_info() {
        return parent_info;
    }

    public void setParent_info(ArrayList<BoundParent> parent_info) {
        this.parent_info = parent_info;
    }


    public String getTeacher_flag() {
        return teacher_flag;
    }

    public void setTeacher_flag(String teacher_flag) {
        this.teacher_flag = teacher_flag;
    }
}
