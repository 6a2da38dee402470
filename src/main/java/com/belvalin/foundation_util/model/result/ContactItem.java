/*
 * Wraps a list of Contacter entries; the empty constructor leaves item_array null, so
 * setItem_array must run before the list is read or appended to.
 */
package com.belvalin.foundation_util.model.result;

import com.belvalin.foundation_util.model.Contacter;

import java.util.List;

public class ContactItem {
    private List<Contacter> item_array;
    public ContactItem() {

    }

    public List<Contacter> getItem_array() {
        return item_array;
    }

    public void setItem_array(List<Contacter> item_array) {
        this.item_array = item_array;
    }
}
