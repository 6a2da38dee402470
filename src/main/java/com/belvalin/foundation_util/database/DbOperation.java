package com.belvalin.foundation_util.database;

import android.database.sqlite.SQLiteDatabase;

/** Work done on the open database by DatabaseHelper.execute; its result is handed back. */
public interface DbOperation<T> {
    T execute(SQLiteDatabase db);
}
