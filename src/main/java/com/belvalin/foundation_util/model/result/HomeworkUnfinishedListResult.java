/*
 * Holds unfinished-homework items in a list that starts empty, so getData returns an empty list,
 * not null, until setData supplies another one.
 */
package com.belvalin.foundation_util.model.result;

import java.util.ArrayList;
import java.util.List;

public class HomeworkUnfinishedListResult {
    private List<HomeworkUnfinishedListItem> data = new ArrayList<HomeworkUnfinishedListItem>();


    public List<HomeworkUnfinishedListItem> getData() {
        return data;
    }

    public void setData(List<HomeworkUnfinishedListItem> data) {
        this.data = data;
    }
}
