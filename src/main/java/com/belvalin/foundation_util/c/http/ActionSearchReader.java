/*
 * Row callback that turns each cached-action row into a CircleAction and appends it to a list
 * supplied by the caller. getCachedActions passes its result list here, so the list fills in
 * cursor order as CursorUtils.forEachRow visits rows.
 */
package com.belvalin.foundation_util.c.http;

import android.database.Cursor;

import com.belvalin.foundation_util.database.CursorUtils;
import com.belvalin.foundation_util.utils.Closure;
import com.belvalin.foundation_util.model.CircleAction;

import java.util.List;

class ActionSearchReader implements Closure<Cursor> {
    final SearchHistoryRepository owner;
    /**
     * Destination list owned by the caller; this class only appends to it.
     */
    final List actions;

    ActionSearchReader(SearchHistoryRepository db, List list) {
        owner = db;
        actions = list;
    }

    @Override
    public void accept(Cursor cursor) {
        // One new object per row; each column read below is one that addCachedAction writes under
        // the same name.
        CircleAction action = new CircleAction();
        action.setContent(CursorUtils.getString(cursor, "content"));
        action.setCreate_time(CursorUtils.getString(cursor, "create_time"));
        action.setPic_array(CursorUtils.getString(cursor, "pic_array"));
        action.setParentLook(CursorUtils.getString(cursor, "parentLook"));
        action.setClassmateLook(CursorUtils.getString(cursor, "classmateLook"));
        action.setAuth_type(CursorUtils.getString(cursor, "auth_type"));
        action.setLook_able(CursorUtils.getString(cursor, "look_able"));
        action.setLook_unable(CursorUtils.getString(cursor, "look_unable"));
        actions.add(action);
    }
}
