/*
 * Database operation that deletes every row from the cached-action table; clearCachedActions runs
 * it through the database helper, and it returns null because there is no result.
 */
package com.belvalin.foundation_util.c.http;

import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class ActionSearchClearer implements DbOperation<Object> {

    final SearchHistoryRepository owner;

    ActionSearchClearer(SearchHistoryRepository db) {
        owner = db;
    }

    @Override
    public Object execute(SQLiteDatabase db) {
        db.execSQL("DELETE FROM action_search");
        return null;
    }
}
