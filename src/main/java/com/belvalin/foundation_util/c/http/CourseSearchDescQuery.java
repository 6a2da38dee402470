/*
 * Database operation whose execute returns a cursor over every row and column of course_search,
 * highest _id first. The cursor is returned open, so closing it falls to the caller.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class CourseSearchDescQuery implements DbOperation {
    CourseSearchDescQuery(SearchHistoryRepository mgr) {
        this.manager = mgr;
    }

    public Cursor queryCourseSearchDesc(SQLiteDatabase database) {
        // The null arguments ask for all columns with no selection, grouping or having clause.
        Cursor cursor = database.query("course_search", null, null, null, null, null, "_id DESC");
        return cursor;
    }

    final SearchHistoryRepository manager;

    @Override
    public Object execute(SQLiteDatabase sqLiteDatabase) {
        return queryCourseSearchDesc(sqLiteDatabase);
    }
}
