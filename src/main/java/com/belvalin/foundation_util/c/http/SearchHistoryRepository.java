/*
 * Keeps search history in two tables, course_search and square_search, plus a cache of
 * CircleAction rows in action_search, all in the database obtained from ServiceLocator. Each add
 * inserts a row stamped with the current time in milliseconds, then counts the table and trims it
 * once it holds more than four rows. Reads and clears run small DbOperation objects through the
 * database helper, and reads feed the resulting cursor to a row callback that fills a list.
 */
package com.belvalin.foundation_util.c.http;

import android.content.ContentValues;
import android.database.Cursor;

import com.belvalin.foundation_util.database.CursorUtils;
import com.belvalin.foundation_util.database.DatabaseProvider;
import com.belvalin.foundation_util.model.CircleAction;
import com.belvalin.foundation_util.app.CircleService;
import com.belvalin.foundation_util.app.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryRepository implements CircleService {
    /**
     * Fetched once at construction; every method goes through its helper, and SquareSearchTrimmer
     * reaches the database through this field.
     */
    DatabaseProvider database;

    public SearchHistoryRepository() {
        database = ServiceLocator.getInstance().getDatabase();
    }

    @Override
    public void addCourseSearch(String query) {
        ContentValues values = new ContentValues();
        long time = System.currentTimeMillis();

        values.put("content", query);
        // The timestamp is stored as the decimal string of the millisecond count.
        values.put("create_time", String.valueOf(time));

        database.getDbHelper().insert("course_search", values, null);

        // The count is taken after the insert, so the new row is included: a fifth insert into a
        // four-row table gives 5, which is above 4 and starts the trim.
        int count = countCourseSearches();

        if (count > 4) {
            trimCourseSearches();
        }
    }

    @Override
    public List<String> getCourseSearches() {
        List<String> list = new ArrayList<>();
        // CourseSearchQuery orders by _id descending, so the list comes back highest _id first.
        Cursor cursor = database.getDbHelper().execute(new CourseSearchQuery(this));
        CursorUtils.forEachRow(cursor, new CourseSearchReader(this, list));
        return list;
    }

    @Override
    public void clearCourseSearches() {
        database.getDbHelper().execute(new ClearCourseSearchTask(this));
    }

    @Override
    public void addSquareSearch(String query) {
        ContentValues values = new ContentValues();
        long time = System.currentTimeMillis();

        values.put("content", query);
        values.put("create_time", String.valueOf(time));

        database.getDbHelper().insert("square_search", values, null);

        // With four rows already present the insert makes 5, so trimSquareSearches runs and
        // SquareSearchTrimmer deletes the fifth row in highest-_id-first order, leaving four.
        int count = countSquareSearches();

        if (count > 4) {
            trimSquareSearches();
        }
    }

    @Override
    public List<String> getSquareSearches() {
        List<String> list = new ArrayList<>();
        Cursor cursor = database.getDbHelper().execute(new SquareSearchQuery2(this));
        CursorUtils.forEachRow(cursor, new SearchContentCollector(this, list));
        return list;
    }

    @Override
    public void clearSquareSearches() {
        database.getDbHelper().execute(new ClearSquareSearchTask(this));
    }

    private int countCourseSearches() {
        Cursor cursor = database.getDbHelper().execute(new CourseSearchQuery2(this));
        // A null cursor counts as zero rows; the cursor is closed here because only its size is
        // needed.
        int count = cursor == null ? 0 : cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    private void trimCourseSearches() {
        Cursor cursor = database.getDbHelper().execute(new CourseSearchDescQuery(this));
        CursorUtils.forEachRow(cursor, new TrimCourseSearchCallback(this));
    }

    private int countSquareSearches() {
        Cursor cursor = database.getDbHelper().execute(new SquareSearchQuery(this));
        int count = cursor == null ? 0 : cursor.getCount();
        if (cursor != null) {
            cursor.close();
        }
        return count;
    }

    private void trimSquareSearches() {
        // Descending _id order is what lets the trimmer keep the first four rows it sees and
        // delete the rest.
        Cursor cursor = database.getDbHelper().execute(new SquareSearchNewestQuery(this));
        CursorUtils.forEachRow(cursor, new SquareSearchTrimmer(this));
    }

    // 动态缓存
    @Override
    public void addCachedAction(CircleAction info) {
        // Each field is copied into the action_search column of the same name.
        ContentValues values = new ContentValues();
        values.put("user_id", info.getUser_id());
        values.put("content", info.getContent());
        values.put("create_time", info.getCreate_time());
        values.put("pic_array", info.getPic_array());
        values.put("parentLook", info.getParentLook());
        values.put("classmateLook", info.getClassmateLook());
        values.put("auth_type", info.getAuth_type());
        values.put("look_unable", info.getLook_unable());
        values.put("look_able", info.getLook_able());
        database.getDbHelper().insert("action_search", values, null);
    }

    @Override
    public void clearCachedActions() {
        database.getDbHelper().execute(new ActionSearchClearer(this));
    }

    @Override
    public int deleteCachedActions(String query) {
        // Matches the stored create_time string exactly, so the argument must be in the same form
        // it was saved in; the helper's delete result is returned as is.
        return database.getDbHelper().delete("action_search", "create_time = ? ", new String[]{query});
    }

    @Override
    public List<CircleAction> getCachedActions() {
        List<CircleAction> list = new ArrayList<>();
        Cursor cursor = database.getDbHelper().execute(new ActionSearchQuery(this));
        // ActionSearchQuery sets no ORDER BY, so the list follows whatever order the table yields.
        CursorUtils.forEachRow(cursor, new ActionSearchReader(this, list));
        return list;
    }
}
