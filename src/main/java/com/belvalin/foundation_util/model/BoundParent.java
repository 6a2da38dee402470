/*
 * Holds six string details of one parent account (id, name, nickname, true name, telephone and
 * email) as a mutable serializable value object. Every field is a String, so an instance can go
 * through Java serialization with no extra work. The all-args constructor and the setters are the
 * only ways to fill it, and nothing is checked on the way in.
 */
package com.belvalin.foundation_util.model;

import java.io.Serializable;

public class BoundParent implements Serializable {

    private String parent_account_id;
    private String parent_name;
    private String parent_nickname;
    private String parent_truename;
    private String parent_telephone;
    private String parent_email;

    /**
     * Leaves every field null, so callers fill it through the setters.
     */
    public BoundParent() {
    }

    /**
     * Arguments come in field order and are all Strings, so swapping two of them still compiles.
     * Each one is stored unchanged, null included.
     */
    public BoundParent(String parent_account_id, String parent_name, String parent_nickname, String parent_truename, String parent_telephone, String parent_email) {
        this.parent_account_id = parent_account_id;
        this.parent_name = parent_name;
        this.parent_nickname = parent_nickname;
        this.parent_truename = parent_truename;
        this.parent_telephone = parent_telephone;
        this.parent_email = parent_email;
    }

    public String getParent_account_id() {
        return parent_account_id;
    }

    public void setParent_account_id(String parent_account_id) {
        this.parent_account_id = parent_account_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getParent_nickname() {
        return parent_nickname;
    }

    public void setParent_nickname(String parent_nickname) {
        this.parent_nickname = parent_nickname;
    }

    public String getParent_truename() {
        return parent_truename;
    }

    public void setParent_truename(String parent_truename) {
        this.parent_truename = parent_truename;
    }

    public String getParent_telephone() {
        return parent_telephone;
    }

    public void setParent_telephone(String parent_telephone) {
        this.parent_telephone = parent_telephone;
    }

    public String getParent_email() {
        return parent_email;
    }

    public void setParent_email(String parent_email) {
        this.parent_email = parent_email;
    }
}
