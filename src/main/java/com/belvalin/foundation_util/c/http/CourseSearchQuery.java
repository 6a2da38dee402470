/*
 * Database operation returning a cursor over every course_search row, highest _id first.
 * getCourseSearches runs it and reads the content column from each row.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class CourseSearchQuery implements DbOperation {
    final SearchHistoryRepository owner;

    CourseSearchQuery(SearchHistoryRepository db) {
        owner = db;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        return queryCourseSearch(db);
    }

    public Cursor queryCourseSearch(SQLiteDatabase db) {
        return db.query("course_search", null, null, null, null, null, "_id DESC");
    }
}
