package com.belvalin.foundation_util.database;

import android.database.Cursor;

import com.belvalin.foundation_util.utils.Closure;

/** Walking and reading query cursors. */
public class CursorUtils {

    /** Hands every row to the closure in cursor order, then closes the cursor; null does nothing. */
    public static void forEachRow(Cursor cursor, Closure<Cursor> closure) {
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                closure.accept(cursor);
            }
        } finally {
            cursor.close();
        }
    }

    /** The current row's value of the named column as text, or null if the column is absent or null. */
    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? null : cursor.getString(index);
    }
}
