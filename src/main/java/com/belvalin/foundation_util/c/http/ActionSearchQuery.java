/*
 * Database operation that returns a cursor over all columns and rows of the cached-action table,
 * with no ordering. getCachedActions runs it and hands the cursor to ActionSearchReader row by
 * row.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class ActionSearchQuery implements DbOperation {

    final SearchHistoryRepository owner;

    ActionSearchQuery(SearchHistoryRepository db) {
        owner = db;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        return queryActionSearch(db);
    }

    public Cursor queryActionSearch(SQLiteDatabase db) {
        return db.query("action_search", null, null, null, null, null, null);
    }
}
