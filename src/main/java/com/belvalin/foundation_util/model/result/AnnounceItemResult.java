/*
 * Wraps a list of announcement items; the field has no initializer, so getResult_item_array
 * returns null until the setter is called.
 */
package com.belvalin.foundation_util.model.result;

import java.util.List;

public class AnnounceItemResult {
    private List<AnnounceItemInfo> result_item_array;

    public List<AnnounceItemInfo> getResult_item_array() {
        return result_item_array;
    }

    public void setResult_item_array(List<AnnounceItemInfo> result_item_array) {
        this.result_item_array = result_item_array;
    }
}
