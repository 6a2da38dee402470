/*
 * Captures List<SimpleCourseResult> as a Gson TypeToken, so CourseListCallback can parse a JSON
 * array into that generic list type.
 */
package com.belvalin.ismileTeacher.activity.contact;

import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;

import java.util.List;

class CourseResultListType extends TypeToken<List<SimpleCourseResult>> {
    final CourseListCallback owner;

    CourseResultListType(CourseListCallback owner) {
        this.owner = owner;
    }
}
