/*
 * Runs a search for the fixed text given at construction. It fills the search box and hides the
 * keyboard. If the trimmed text is not empty, it records the keyword in history, redraws the
 * history and starts SearchRefreshTask.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.view.View;

import com.belvalin.foundation_util.helpers.StringHelper;

class SearchClickListener implements View.OnClickListener {
    final CourseSearchActivity activity;
    final String text;

    SearchClickListener(CourseSearchActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText(text);
        // Puts the cursor after the last character of the filled text.
        activity.searchEdit.setSelection(text.length());
        activity.hideKeyboard(activity.searchEdit);
        String keyword = activity.getTrimmedText(activity.searchEdit);
        activity.log.info(" search: " + keyword);
        // Text made only of spaces trims to empty, so it is neither saved to history nor searched.
        if (StringHelper.isNotEmpty(keyword)) {
            // The keyword goes to the top of the history before the search runs.
            activity.searchHistory.addCourseSearch(keyword);
            activity.showHistory(activity.searchHistory.getCourseSearches());
            activity.new SearchRefreshTask().execute(keyword);
        }
    }
}
