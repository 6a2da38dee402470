/*
 * Gathers what is needed to show one post in a feed: its id, the author's name, nickname, avatar,
 * user id, true name and its status, the text, the publish date, a list of pictures, and one
 * attached remark with its author's details. It is a plain mutable holder with no declared
 * constructor, so every field starts null and the setters store what they are given, lists
 * included. Unlike CircleAction and CircleComment, it does not implement Serializable, so Java
 * serialization of it fails as it stands.
 */
package com.belvalin.foundation_util.model;

import java.util.List;

public class CircleNews {
    private String action_id;
    private String name;
    private String nickname;
    private String user_avatar;
    private String content_text;

    private String publish_date;
    /**
     * The list is kept by reference. getPic_array returns the same list the setter received, so a
     * caller's changes to it show up in this object, and it stays null until set.
     * CircleAction.pic_array, by contrast, is a single String.
     */
    private List<PicInfo> pic_array;

    /**
     * The remark fields describe a single remark, not a list. They mirror CircleComment's eight
     * remark_* fields, so each post object carries at most one remark's worth of data.
     */
    private String remark_content;
    private String remark_date;



    private String  remark_name;
    private String remark_true_name;
    private String remark_true_name_stat;
    private String remark_nickname;
    private String remark_user_id;


    private String user_id;
    private String true_name;
    /**
     * No default is applied here, so getTrue_name_stat returns null when unset, whereas Contacter
     * maps both null and empty to "0".
     */
    private String true_name_stat;

    private String remark_user_avatar;


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getRemark_true_name() {
        return remark_true_name;
    }

    public void setRemark_true_name(String remark_true_name) {
        this.remark_true_name = remark_true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getRemark_true_name_stat() {
        return remark_true_name_stat;
    }

    public void setRemark_true_name_stat(String remark_true_name_stat) {
        this.remark_true_name_stat = remark_true_name_stat;
    }

    public String getRemark_user_id() {
        return remark_user_id;
    }

    public void setRemark_user_id(String remark_user_id) {
        this.remark_user_id = remark_user_id;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getRemark_nickname() {
        return remark_nickname;
    }

    public void setRemark_nickname(String remark_nickname) {
        this.remark_nickname = remark_nickname;
    }

    public String getTrue_name_stat() {
        return true_name_stat;
    }

    public void setTrue_name_stat(String true_name_stat) {
        this.true_name_stat = true_name_stat;
    }

    public String getRemark_user_avatar() {
        return remark_user_avatar;
    }

    public void setRemark_user_avatar(String remark_user_avatar) {
        this.remark_user_avatar = remark_user_avatar;
    }




    public String getRemark_content() {
        return remark_content;
    }

    public void setRemark_content(String remark_content) {
        this.remark_content = remark_content;
    }

    public String getRemark_date() {
        return remark_date;
    }

    public void setRemark_date(String remark_date) {
        this.remark_date = remark_date;
    }

    public String getAction_id() {
        return action_id;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getContent_text() {
        return content_text;
    }

    public void setContent_text(String content_text) {
        this.content_text = content_text;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public List<PicInfo> getPic_array() {
        return pic_array;
    }

    public void setPic_array(List<PicInfo> pic_array) {
        this.pic_array = pic_array;
    }
}
