/*
 * Declares local storage for two search histories, course and square, and for cached CircleAction
 * records, each with add, read and clear operations.
 */
package com.belvalin.foundation_util.app;

import com.belvalin.foundation_util.model.CircleAction;

import java.util.List;

/**
 * ServiceLocator registers SearchHistoryRepository as the implementation.
 */
public interface CircleService {

    List<String> getCourseSearches();

    void addCachedAction(CircleAction action);

    void addCourseSearch(String query);

    void clearCourseSearches();

    void addSquareSearch(String queryString);

    List<String> getSquareSearches();

    /**
     * Selects cached actions by a createTime string, unlike clearCachedActions, which takes no
     * argument.
     */
    int deleteCachedActions(String createTime);

    void clearSquareSearches();

    void clearCachedActions();

    List<CircleAction> getCachedActions();

}
