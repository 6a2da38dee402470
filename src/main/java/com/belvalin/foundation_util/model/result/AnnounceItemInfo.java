/*
 * Carries one announcement as serializable fields: id, author details, title, text, publish date
 * and picture list. Most fields have both a getter and a setter, but user_id and true_name are
 * only readable and user_avatar only writable, so those are filled from outside this class's
 * setters.
 */
package com.belvalin.foundation_util.model.result;

import com.belvalin.foundation_util.model.PicInfo;
import java.io.Serializable;
import java.util.List;

public class AnnounceItemInfo implements Serializable {

    private String action_id;
    private String user_id;
    private String title;
    private String content_text;
    private String name;
    private String nickname;
    private String true_name;
    private String user_avatar;
    private String publish_date;
    /**
     * PicInfo is Serializable too, so the entry serializes with its pictures as long as the list
     * implementation does; the field is null until set.
     */
    private List<PicInfo> pic_array;

    public String getAction_id() {
        return action_id;
    }

    public void setAction_id(String action_id) {
        this.action_id = action_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent_text() {
        return content_text;
    }

    public void setContent_text(String content_text) {
        this.content_text = content_text;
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

    public String getTrue_name() {
        return true_name;
    }

    /**
     * The avatar can be set but has no getter here, so it is never read back through this class.
     */
    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    /**
     * Returns the stored list, not a copy; it may be null, so check before iterating.
     */
    public List<PicInfo> getPic_array() {
        return pic_array;
    }

    public void setPic_array(List<PicInfo> pic_array) {
        this.pic_array = pic_array;
    }
}
