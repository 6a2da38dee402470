/*
 * Holds one message as serializable strings, each read through a getter.
 */
package com.belvalin.foundation_util.model.result;

import java.io.Serializable;

/**
 * One message of the message list; stat "0" is unread.
 */
public class MessageResult implements Serializable {

    private String id;
    private String type;
    private String title;
    private String detail;
    private String said;
    private String snm;
    private String snickname;
    /**
     * Kept as text, unlike the long cdate of the homework items, so it must be parsed before any
     * date arithmetic.
     */
    private String cdate;
    private String stat;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getSaid() {
        return said;
    }

    public String getSnm() {
        return snm;
    }

    public String getSnickname() {
        return snickname;
    }

    public String getCdate() {
        return cdate;
    }

    public String getStat() {
        return stat;
    }

    /**
     * The only setter here; changing stat away from "0" marks the message read on this object
     * only, since nothing in this class sends it anywhere.
     */
    public void setStat(String stat) {
        this.stat = stat;
    }
}
