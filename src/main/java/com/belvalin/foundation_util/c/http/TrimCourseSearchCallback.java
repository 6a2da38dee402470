/*
 * Cursor callback that counts the rows it is handed and deletes from course_search, by _id, every
 * row after the fourth.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;

import com.belvalin.foundation_util.database.CursorUtils;
import com.belvalin.foundation_util.utils.Closure;

class TrimCourseSearchCallback implements Closure<Cursor> {
    private int count;

    TrimCourseSearchCallback(SearchHistoryRepository mgr) {
        this.manager = mgr;
        this.count = 0;
    }

    @Override
    public void accept(Cursor cursor) {

        this.count++;
        // Rows one to four are kept. The fifth and later rows are deleted, so with a cursor sorted
        // by _id descending the four highest ids survive.
        if (this.count > 4) {
            this.manager.database.getDbHelper()
                    .delete("course_search",
                            "_id=?", new String[]{CursorUtils.getString(cursor, "_id")});
        }
    }

    final SearchHistoryRepository manager;

}
