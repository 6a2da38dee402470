/*
 * Carries one post's data as nine strings: the poster id, the text content, a picture field, a
 * creation time and several visibility settings. It has only the implicit no-argument constructor,
 * so every field starts null and is filled through setters, which store values unchanged. Because
 * all fields are Strings, it can go through Java serialization as is.
 */
package com.belvalin.foundation_util.model;

import java.io.Serializable;

public class CircleAction implements Serializable {

    private String auth_type;
    private String classmateLook;


    /**
     * look_able and look_unable are plain strings, and this class does not check them against each
     * other or against auth_type.
     */
    private String look_able;
    private String look_unable;

    private String user_id;
    /**
     * Held here as a single String, unlike the list-typed pic_array in CircleNews; this class
     * never parses it.
     */
    private String pic_array;
    private String content;


    private String parentLook;
    private String create_time;


    public String getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public String getClassmateLook() {
        return classmateLook;
    }

    public void setClassmateLook(String classmateLook) {
        this.classmateLook = classmateLook;
    }

    public String getLook_able() {
        return look_able;
    }

    public void setLook_able(String look_able) {
        this.look_able = look_able;
    }

    public String getLook_unable() {
        return look_unable;
    }

    public void setLook_unable(String look_unable) {
        this.look_unable = look_unable;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getPic_array() {
        return pic_array;
    }

    public void setPic_array(String pic_array) {
        this.pic_array = pic_array;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParentLook() {
        return parentLook;
    }

    public void setParentLook(String parentLook) {
        this.parentLook = parentLook;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
