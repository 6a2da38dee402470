/*
 * Cursor callback that reads the content column of each row it is handed and appends it to the
 * list given at construction.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;

import com.belvalin.foundation_util.database.CursorUtils;
import com.belvalin.foundation_util.utils.Closure;

import java.util.List;

class SearchContentCollector implements Closure<Cursor> {

    SearchContentCollector(SearchHistoryRepository mgr, List contents) {
        this.manager = mgr;
        this.contents = contents;
    }

    @Override
    public void accept(Cursor cursor) {
        // The caller passes the list in and reads it after iteration, so each visited row adds
        // exactly one entry, in cursor order.
        String content = CursorUtils.getString(cursor, "content");
        this.contents.add(content);
    }

    final SearchHistoryRepository manager;
    final List contents;
}
