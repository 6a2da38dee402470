package com.belvalin.foundation_util.model.result;

import java.util.List;

public class ContactItem {
    private List<ContactInfoItem> item_array;
    /**
     * Leaves item_array null, so callers must set it before iterating.
     */
    public ContactItem() {

    }

    public List<ContactInfoItem> getItem_array() {
        return item_array;
    }

    public void setItem_array(List<ContactInfoItem> item_array) {
        this.item_array = item_array;
    }
}
