/*
 * Holds the bound-parent list; the constructor creates an empty ArrayList, so a new instance can
 * be read or appended to at once, while the setter stores the caller's list reference as given.
 */
package com.belvalin.foundation_util.model.result;

import java.util.ArrayList;
import java.util.List;

/**
 * 已绑定家长列表“成员列表”
 * 
 */
public class BindingParentItemResult {
    private List<BindingItem> parent_array;

    public BindingParentItemResult() {
        parent_array = new ArrayList<BindingItem>();
    }

    public List<BindingItem> getParent_array() {
        return parent_array;
    }

    public void setParent_array(List<BindingItem> parent_array) {
        this.parent_array = parent_array;
    }
}
