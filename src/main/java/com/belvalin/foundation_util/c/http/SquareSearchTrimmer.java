/*
 * Row callback used by trimSquareSearches that counts the rows it is shown and deletes each row
 * past the fourth by its _id. The counter lives in the instance, so each trimming pass needs a new
 * trimmer.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;

import com.belvalin.foundation_util.database.CursorUtils;
import com.belvalin.foundation_util.utils.Closure;

class SquareSearchTrimmer implements Closure<Cursor> {
    /**
     * Rows seen so far in this pass, starting at 0.
     */
    private int count;

    final SearchHistoryRepository owner;

    SquareSearchTrimmer(SearchHistoryRepository db) {
        owner = db;
        count = 0;
    }

    @Override
    public void accept(Cursor cursor) {
        count++;
        // rows come newest first; everything after the fourth row is deleted
        if (count > 4) {
            owner.database.getDbHelper().delete("square_search", "_id=?", new String[]{CursorUtils.getString(cursor, "_id")});
        }
    }
}
