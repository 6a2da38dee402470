/*
 * Database operation returning a cursor over every square_search row ordered by _id descending.
 * trimSquareSearches relies on this order so that SquareSearchTrimmer sees the highest-_id rows
 * first and keeps them.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class SquareSearchNewestQuery implements DbOperation {
    final SearchHistoryRepository owner;

    SquareSearchNewestQuery(SearchHistoryRepository db) {
        owner = db;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        return querySquareSearchNewest(db);
    }

    public Cursor querySquareSearchNewest(SQLiteDatabase db) {
        return db.query("square_search", null, null, null, null, null, "_id DESC");
    }
}
