/*
 * Plain holder pairing a title and a key with two untyped objects, set through the constructors or
 * the public fields. Equality rests on key alone, so two items with the same key but different
 * titles or payloads count as equal in lists and hash-based collections.
 */
package com.belvalin.foundation_util.app;

import com.belvalin.foundation_util.helpers.StringHelper;

/**
 * 一个简单的Model类
 */
public class KeyedItem {
    public String title;
    public String key;
    // 实体对象
    public Object payload;
    // 额外的实体对象
    public Object extra;

    public KeyedItem() {

    }

    public KeyedItem(String title, String key) {
        this.title = title;
        this.key = key;
    }

    public KeyedItem(String title, String key, Object payload) {
        this.title = title;
        this.key = key;
        this.payload = payload;
    }

    public KeyedItem(String title, String key, Object payload, Object extra) {
        this.title = title;
        this.key = key;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof KeyedItem)) {
            return false;
        }
        KeyedItem another = (KeyedItem) object;
        return StringHelper.isEqual(key, another.key);
    }

    @Override
    public int hashCode() {
        // Calls key.hashCode directly, so key must be non-null before an item is hashed.
        return key.hashCode();
    }
}
