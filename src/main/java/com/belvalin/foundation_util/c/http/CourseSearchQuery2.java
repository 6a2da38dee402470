/*
 * Database operation whose execute returns an open cursor over all rows and columns of
 * course_search, with no sort order, so rows come back in whatever order SQLite yields.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class CourseSearchQuery2 implements DbOperation {
    final SearchHistoryRepository manager;

    CourseSearchQuery2(SearchHistoryRepository mgr) {
        this.manager = mgr;
    }

    @Override
    public Object execute(SQLiteDatabase sqLiteDatabase) {
        return queryCourseSearch(sqLiteDatabase);
    }

    public Cursor queryCourseSearch(SQLiteDatabase database) {
        // Every null argument means all columns, no filter and no ORDER BY.
        Cursor cursor = database.query("course_search", null, null, null, null, null, null);
        return cursor;
    }
}
