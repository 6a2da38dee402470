/*
 * Keeps process-wide lists of activities and fragments so that a group of screens can be closed in
 * one call. Callers reach the single instance through getInstance and register each screen with
 * the add method for its group. Later they call that group's finish method, which asks every
 * registered activity not already finishing to finish and then empties the list. Add methods never
 * remove entries, so an activity list shrinks only when its own finish method runs.
 */
package com.belvalin.foundation_util.app;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity容器
 */
public class ActivityStack {

    /**
     * Eager process-wide singleton. The four lists are independent, unsynchronized ArrayLists. An
     * activity may sit in several lists, and finishing one list empties only that list.
     */
    private static final ActivityStack instance = new ActivityStack();

    /**
     * 存放Activity的容器
     */
    private List<Activity> activities = new ArrayList<>();

    /**
     * 存放Fragment的容器
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Filled only by addTempActivity and emptied only by finishTempActivities; the login and main
     * lists below follow the same pairing with their own methods.
     */
    private List<Activity> tempActivities = new ArrayList<>();

    private List<Activity> loginActivities = new ArrayList<>();

    private List<Activity> mainActivities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    /**
     * 将Activity加入容器
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // contains compares with equals, so registering the same activity twice keeps one entry;
        // the check is a linear scan of the list.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 将Fragment加入容器
     *
     * @param fragment
     */
    public void addFragment(Fragment fragment) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
    }

    /**
     * 退出容器中所有的可退出的Activity
     */
    public void finishActivities() {
        for (Activity activity : activities) {
            // Activities already finishing are skipped so that finish is not requested a second
            // time.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The clear runs after the loop and covers skipped entries too, so the list is always
        // empty when this returns and later adds start a fresh group.
        activities.clear();
    }

    /**
     * 遍历Fragment容器，目前不做任何处理
     */
    public void pruneFragments() {
        for (Fragment fragment : fragments) {
            if (!fragment.isRemoving()) {

            }
        }
    }

    /**
     * 将Activity加入容器
     *
     * @param tempActivity
     */
    public void addTempActivity(Activity tempActivity) {
        if (!tempActivities.contains(tempActivity)) {
            tempActivities.add(tempActivity);
        }
    }

    /**
     * 退出容器中所有的可退出的Activity
     */
    public void finishTempActivities() {
        for (Activity tempActivity : tempActivities) {
            if (!tempActivity.isFinishing()) {
                tempActivity.finish();
            }
        }
        tempActivities.clear();
    }

    /**
     * 将Activity加入容器
     *
     * @param loginActivity
     */
    public void addLoginActivity(Activity loginActivity) {
        if (!loginActivities.contains(loginActivity)) {
            loginActivities.add(loginActivity);
        }
    }

    /**
     * 退出容器中所有的可退出的Activity
     */
    public void finishLoginActivities() {
        for (Activity loginActivity : loginActivities) {
            if (!loginActivity.isFinishing()) {
                loginActivity.finish();
            }
        }
        loginActivities.clear();
    }

    /**
     * 将Activity加入容器
     *
     * @param mainActivity
     */
    public void addMainActivity(Activity mainActivity) {
        if (!mainActivities.contains(mainActivity)) {
            mainActivities.add(mainActivity);
        }
    }

    /**
     * 退出容器中所有的可退出的Activity
     */
    public void finishMainActivities() {
        for (Activity mainActivity : mainActivities) {
            if (!mainActivity.isFinishing()) {
                mainActivity.finish();
            }
        }
        mainActivities.clear();
    }

}
