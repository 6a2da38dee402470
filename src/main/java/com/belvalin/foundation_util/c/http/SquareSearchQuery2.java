/*
 * Database operation whose execute returns an open cursor over every row and column of
 * square_search, ordered by _id descending so the highest ids come first; closing the cursor falls
 * to the caller.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class SquareSearchQuery2 implements DbOperation {
    final SearchHistoryRepository manager;

    SquareSearchQuery2(SearchHistoryRepository mgr) {
        this.manager = mgr;
    }

    @Override
    public Object execute(SQLiteDatabase sqLiteDatabase) {
        return querySquareSearch(sqLiteDatabase);
    }

    public Cursor querySquareSearch(SQLiteDatabase database) {
        Cursor cursor = database.query("square_search", null, null, null, null, null, "_id DESC");
        return cursor;
    }
}
