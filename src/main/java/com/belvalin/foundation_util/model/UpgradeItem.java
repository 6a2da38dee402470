package com.belvalin.foundation_util.model;

/**
 * The teacher entry of the upgrade XML; the parsers fill the fields directly.
 */
public class UpgradeItem {

    public String version;
    public String url;
    public String must;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getMust() {
        return must;
    }
}
