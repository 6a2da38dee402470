package com.belvalin.foundation_util.c.http;

import android.database.Cursor;

import com.belvalin.foundation_util.base.database.CursorValues;
import com.belvalin.foundation_util.utils.Closure;
import com.belvalin.foundation_util.model.CircleAction;

import java.util.List;

/**
 * Builds one CircleAction per row and appends it in cursor order. The list is raw, so callers must
 * expect only CircleAction elements in it.
 */
class ActionSearchReader implements Closure<Cursor> {
    final SearchHistoryRepository owner;
    final List actions;

    ActionSearchReader(SearchHistoryRepository db, List list) {
        owner = db;
        actions = list;
    }

    @Override
    public void accept(Cursor cursor) {
        CircleAction action = new CircleAction();
        action.setContent(CursorValues.getString(cursor, "content"));
        action.setCreate_time(CursorValues.getString(cursor, "create_time"));
        action.setPic_array(CursorValues.getString(cursor, "pic_array"));
        action.setParentLook(CursorValues.getString(cursor, "parentLook"));
        action.setClassmateLook(CursorValues.getString(cursor, "classmateLook"));
        action.setAuth_type(CursorValues.getString(cursor, "auth_type"));
        action.setLook_able(CursorValues.getString(cursor, "look_able"));
        action.setLook_unable(CursorValues.getString(cursor, "look_unable"));
        actions.add(action);
    }
}
