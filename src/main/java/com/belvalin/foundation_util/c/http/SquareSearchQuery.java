/*
 * Database operation returning a cursor over all square_search rows with no ordering.
 * countSquareSearches uses it only for the row count and closes the cursor afterwards.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class SquareSearchQuery implements DbOperation {
    final SearchHistoryRepository owner;

    SquareSearchQuery(SearchHistoryRepository db) {
        owner = db;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        return querySquareSearch(db);
    }

    public Cursor querySquareSearch(SQLiteDatabase db) {
        return db.query("square_search", null, null, null, null, null, null);
    }
}
