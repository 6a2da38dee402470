/*
 * Row callback that appends the content column of each course-search row to a caller-supplied
 * list, so the list follows the cursor's order.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;

import com.belvalin.foundation_util.database.CursorUtils;
import com.belvalin.foundation_util.utils.Closure;

import java.util.List;

class CourseSearchReader implements Closure<Cursor> {

    final SearchHistoryRepository owner;
    final List keywords;

    CourseSearchReader(SearchHistoryRepository db, List list) {
        owner = db;
        keywords = list;
    }

    @Override
    public void accept(Cursor cursor) {
        String content = CursorUtils.getString(cursor, "content");
        keywords.add(content);
    }
}
