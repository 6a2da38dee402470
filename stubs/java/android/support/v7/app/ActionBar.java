/*
 * Stand-in for appcompat's android.support.v7.app.ActionBar (an AAR with resources, not usable
 * here): the members the code calls, under the names it calls them, handed on to the platform
 * action bar.
 */
package android.support.v7.app;

public class ActionBar {

    private final android.app.ActionBar platformBar;

    public ActionBar(android.app.ActionBar platformBar) {
        this.platformBar = platformBar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void c(boolean showHomeAsUp) {
        platformBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setTitle(int) */
    public void e(int resId) {
        platformBar.setTitle(resId);
    }

    /** show */
    public void m() {
        platformBar.show();
    }
}
