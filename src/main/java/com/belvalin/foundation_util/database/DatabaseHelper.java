package com.belvalin.foundation_util.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database "smile.db": the search histories course_search and square_search and the
 * cached circle posts action_search. Every call works on the writable database.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "smile.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE course_search (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, create_time TEXT)");
        db.execSQL("CREATE TABLE square_search (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT, create_time TEXT)");
        db.execSQL("CREATE TABLE action_search (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, content TEXT,"
                + " create_time TEXT, pic_array TEXT, parentLook TEXT, classmateLook TEXT, auth_type TEXT,"
                + " look_unable TEXT, look_able TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(String table, ContentValues values, String nullColumnHack) {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    /** Runs the operation on the database and returns its result as the type the caller expects. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> T execute(DbOperation operation) {
        return (T) operation.execute(getWritableDatabase());
    }
}
