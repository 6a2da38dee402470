package com.belvalin.foundation_util.database;

/** Gives access to the app's local database. */
public interface DatabaseProvider {
    DatabaseHelper getDbHelper();
}
