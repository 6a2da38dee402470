/*
 * Tests the search history and cached-action store that ServiceLocator hands out as a
 * CircleService. Course searches and square searches each keep only their four newest entries,
 * newest first, and never appear in each other's list. Each clear empties only its own list.
 * Cached circle actions come back with every checked field intact, in insertion order. They can be
 * deleted by create time, which returns how many were removed, and cleared all at once.
 */
package com.belvalin.foundation_util.c.http;

import com.belvalin.foundation_util.app.CircleService;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.model.CircleAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The local search history as the app's ServiceLocator hands it out:
 * addCourseSearch/getCourseSearches/clearCourseSearches work on course_search,
 * addSquareSearch/getSquareSearches/clearSquareSearches on square_search, and
 * addCachedAction/getCachedActions/deleteCachedActions/clearCachedActions on action_search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryRepositoryTest {

    @Test
    public void courseSearchesKeepTheNewestFourNewestFirst() {
        // Obtains the store through the app's singleton locator, as the screens do.
        CircleService history = ServiceLocator.getInstance().getCircleService();
        // Five queries added oldest first; with room for four, math, the oldest, drops out.
        for (String query : new String[]{"math", "english", "physics", "music", "art"}) {
            history.addCourseSearch(query);
        }

        assertEquals(Arrays.asList("art", "music", "physics", "english"), history.getCourseSearches());
        // Course searches do not spill into the square list.
        assertEquals(Collections.emptyList(), history.getSquareSearches());
    }

    @Test
    public void squareSearchesKeepTheNewestFourNewestFirst() {
        CircleService history = ServiceLocator.getInstance().getCircleService();
        // Six queries: the two oldest, trip and sports day, are dropped.
        for (String query : new String[]{"trip", "sports day", "exam", "concert", "picnic", "holiday"}) {
            history.addSquareSearch(query);
        }

        assertEquals(Arrays.asList("holiday", "picnic", "concert", "exam"), history.getSquareSearches());
        assertEquals(Collections.emptyList(), history.getCourseSearches());
    }

    @Test
    public void eachClearEmptiesOnlyItsOwnTable() {
        // Built directly rather than through the locator; it still serves as the CircleService.
        CircleService history = new SearchHistoryRepository();
        history.addCourseSearch("math");
        history.addSquareSearch("trip");

        history.clearCourseSearches();
        assertEquals(Collections.emptyList(), history.getCourseSearches());
        // Clearing course searches leaves the square entry in place.
        assertEquals(Collections.singletonList("trip"), history.getSquareSearches());

        // Adding after a clear works, and the later square clear leaves this course entry alone.
        history.addCourseSearch("english");
        history.clearSquareSearches();
        assertEquals(Collections.emptyList(), history.getSquareSearches());
        assertEquals(Collections.singletonList("english"), history.getCourseSearches());
    }

    @Test
    public void actionsAreStoredReadBackAndDeletedByCreateTime() {
        CircleService history = ServiceLocator.getInstance().getCircleService();
        // Create times are millisecond strings and are also the key deleteCachedActions matches.
        history.addCachedAction(action("Sports day photos", "1430000000000"));
        history.addCachedAction(action("Homework reminder", "1430000500000"));

        List<CircleAction> stored = history.getCachedActions();
        assertEquals(2, stored.size());
        // The first action added comes back first.
        CircleAction first = stored.get(0);
        assertEquals("Sports day photos", first.getContent());
        assertEquals("1430000000000", first.getCreate_time());
        assertEquals("a.jpg,b.jpg", first.getPic_array());
        assertEquals("1", first.getParentLook());
        assertEquals("0", first.getClassmateLook());
        assertEquals("2", first.getAuth_type());
        assertEquals("101,102", first.getLook_able());
        assertEquals("103", first.getLook_unable());

        // Deleting by one create time removes exactly one stored action and returns 1.
        assertEquals(1, history.deleteCachedActions("1430000000000"));
        assertEquals(Collections.singletonList("Homework reminder"), contents(history.getCachedActions()));

        history.clearCachedActions();
        assertEquals(Collections.emptyList(), history.getCachedActions());
    }

    /**
     * Fills every field with fixed values except content and create time, so each field can be
     * checked after the round trip.
     */
    private static CircleAction action(String content, String createTime) {
        CircleAction action = new CircleAction();
        action.setUser_id("7");
        action.setContent(content);
        action.setCreate_time(createTime);
        action.setPic_array("a.jpg,b.jpg");
        action.setParentLook("1");
        action.setClassmateLook("0");
        action.setAuth_type("2");
        action.setLook_able("101,102");
        action.setLook_unable("103");
        return action;
    }

    /**
     * Each action's content in list order, for a compact comparison.
     */
    private static List<String> contents(List<CircleAction> actions) {
        String[] contents = new String[actions.size()];
        for (int i = 0; i < contents.length; i++) {
            contents[i] = actions.get(i).getContent();
        }
        return Arrays.asList(contents);
    }
}
