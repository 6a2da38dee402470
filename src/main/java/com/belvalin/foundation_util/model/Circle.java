/*
 * Carries one circle feed entry as private fields behind getters. Only action type, name, avatar,
 * content text, publish date, picture list and comment list have setters; the ids, nickname, true
 * name, title and praise flag are set only from outside this class's methods. The list getters
 * hand back the stored list objects themselves, so a caller that adds to them changes this entry.
 */
package com.belvalin.foundation_util.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One circle post or announcement (action_type "0" or "1"). Serializable because the detail
 * screen receives it as an Intent extra; praises starts empty because the adapter reads its size
 * without a null check.
 */
public class Circle implements Serializable {

    private String action_id;
    private String action_type;
    private String user_id;
    private String name;
    private String nickname;
    private String true_name;
    private String user_avatar;
    private String title;
    private String content_text;
    private String publish_date;
    private boolean praise_flag;
    /**
     * Null until setPic_array is called or the field is filled from outside; unlike praises,
     * readers must check it before taking its size.
     */
    private List<ResourceRequest> pic_array;
    /**
     * Also starts null, so the same check is needed before use.
     */
    private List<CircleComment> remark_array;
    private List<CirclePraise> praises = new ArrayList<CirclePraise>();

    public String getAction_id() {
        return action_id;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getUser_id() {
        return user_id;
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

    public String getTrue_name() {
        return true_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getTitle() {
        return title;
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

    public boolean isPraise_flag() {
        return praise_flag;
    }

    public List<ResourceRequest> getPic_array() {
        return pic_array;
    }

    public void setPic_array(List<ResourceRequest> pic_array) {
        this.pic_array = pic_array;
    }

    public List<CircleComment> getRemark_array() {
        return remark_array;
    }

    public void setRemark_array(List<CircleComment> remark_array) {
        this.remark_array = remark_array;
    }

    /**
     * Returns the stored list, not a copy, so adding praises through it changes what every holder
     * of this entry sees.
     */
    public List<CirclePraise> getPraises() {
        return praises;
    }
}
