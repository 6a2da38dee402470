/*
 * Stores one comment on a post as eight strings: the commenter's id, name, nickname, true name and
 * its status, avatar, the comment text and its date. It is a mutable serializable holder with only
 * the implicit no-argument constructor, so all fields begin null and the setters store values
 * unchanged.
 */
package com.belvalin.foundation_util.model;

import java.io.Serializable;

public class CircleComment implements Serializable {

    private String remark_name;
    private String remark_content;
    private String remark_user_id;
    private String remark_user_avatar;
    private String remark_date;

    /**
     * These remark_* names match the remark fields in CircleNews one for one, so values can be
     * copied across by pairing the getters and setters of the same name.
     */
    private String remark_true_name;
    /**
     * Unlike Contacter.getTrue_name_stat, the getter for this status returns null or an empty
     * string unchanged and applies no default.
     */
    private String remark_true_name_stat;
    private String remark_nickname;


    public String getRemark_true_name() {
        return remark_true_name;
    }

    public void setRemark_true_name(String remark_true_name) {
        this.remark_true_name = remark_true_name;
    }

    public String getRemark_user_avatar() {
        return remark_user_avatar;
    }

    public void setRemark_user_avatar(String remark_user_avatar) {
        this.remark_user_avatar = remark_user_avatar;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getRemark_date() {
        return remark_date;
    }

    public void setRemark_date(String remark_date) {
        this.remark_date = remark_date;
    }

    public String getRemark_content() {
        return remark_content;
    }

    public void setRemark_content(String remark_content) {
        this.remark_content = remark_content;
    }

    public String getRemark_user_id() {
        return remark_user_id;
    }

    public void setRemark_user_id(String remark_user_id) {
        this.remark_user_id = remark_user_id;
    }

    public String getRemark_nickname() {
        return remark_nickname;
    }

    public void setRemark_nickname(String remark_nickname) {
        this.remark_nickname = remark_nickname;
    }

    public String getRemark_true_name_stat() {
        return remark_true_name_stat;
    }

    public void setRemark_true_name_stat(String remark_true_name_stat) {
        this.remark_true_name_stat = remark_true_name_stat;
    }
}
