/*
 * Database operation that deletes every row from the square_search table when executed, and
 * returns null because the statement produces no result.
 */
package com.belvalin.foundation_util.c.http;

import android.database.sqlite.SQLiteDatabase;

import com.belvalin.foundation_util.database.DbOperation;

class ClearSquareSearchTask implements DbOperation<Object> {

    ClearSquareSearchTask(SearchHistoryRepository mgr) {
        this.manager = mgr;
    }

    @Override
    public Object execute(SQLiteDatabase database) {
        database.execSQL("DELETE FROM square_search");
        return null;
    }
    final SearchHistoryRepository manager;
}
