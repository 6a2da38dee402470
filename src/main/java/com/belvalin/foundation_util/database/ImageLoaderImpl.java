package com.belvalin.foundation_util.database;

import com.belvalin.foundation_util.common.ContextHolder;

/** The app's DatabaseProvider: opens the local database with the held context on first use. */
public class ImageLoaderImpl implements DatabaseProvider {

    private final ContextHolder holder;
    private DatabaseHelper helper;

    public ImageLoaderImpl(ContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public synchronized DatabaseHelper getDbHelper() {
        if (helper == null) {
            helper = new DatabaseHelper(holder.getContext());
        }
        return helper;
    }
}
