/*
 * Database operation that deletes every row from the course_search table when executed, and
 * returns null because the statement produces no result.
 */
package com.belvalin.foundation_util.c.http;

import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class ClearCourseSearchTask implements DbOperation<Object> {

    ClearCourseSearchTask(SearchHistoryRepository mgr) {
        this.manager = mgr;
    }

    @Override
    public Object execute(SQLiteDatabase database) {
        database.execSQL("DELETE FROM course_search");
        return null;
    }

    final SearchHistoryRepository manager;
}
