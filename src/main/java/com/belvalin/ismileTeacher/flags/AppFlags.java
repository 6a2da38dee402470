package com.belvalin.ismileTeacher.flags;

/**
 * Process-wide "something changed, reload on resume" flags. A screen that changes data sets the
 * flag; the screen showing that data reloads in onResume when it is set, then clears it.
 */
public class AppFlags {

    private static final AppFlags instance = new AppFlags();

    /** A homework was marked: the marking lists reload. */
    private static boolean homeworkUpdated;
    /** A notice was sent or deleted: the notice list reloads. */
    private static boolean noticeChanged;
    /** An announcement was sent: the announcement list reloads. */
    private static boolean announceChanged;
    /** Name, nickname, gender or avatar was saved: the "mine" page reloads the account. */
    private static boolean userInfoChanged;

    private AppFlags() {
    }

    public static AppFlags getInstance() {
        return instance;
    }

    public boolean isHomeworkUpdated() {
        return homeworkUpdated;
    }

    public void setHomeworkUpdated(boolean updated) {
        homeworkUpdated = updated;
    }

    public boolean isNoticeChanged() {
        return noticeChanged;
    }

    public void setNoticeChanged(boolean changed) {
        noticeChanged = changed;
    }

    public boolean isAnnounceChanged() {
        return announceChanged;
    }

    public void setAnnounceChanged(boolean changed) {
        announceChanged = changed;
    }

    public boolean isUserInfoChanged() {
        return userInfoChanged;
    }

    public void setUserInfoChanged(boolean changed) {
        userInfoChanged = changed;
    }
}
