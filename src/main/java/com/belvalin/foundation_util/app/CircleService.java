package com.belvalin.foundation_util.app;

import com.belvalin.foundation_util.model.CircleAction;

import java.util.List;

/**
 * ServiceLocator registers SearchHistoryRepository as the implementation. removeAction takes a
 * query string, not a CircleAction.
 */
public interface CircleService {

    List<String> getCircleNames();

    void addAction(CircleAction action);

    void removeCircle(String circleName);

    void clearActions();

    void removeAction(String queryString);

    List<String> getActionNames();

    int countActions(String filter);

    void clearCircles();

    void reload();

    List<CircleAction> getActions();

}
