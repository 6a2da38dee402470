/*
 * Subclassing TypeToken captures the generic List<SimpleCourseResult> type so Gson can decode a
 * JSON array into course objects.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;

import java.util.List;

class  CourseListTypeToken extends TypeToken<List<SimpleCourseResult>> {
    final CourseListCallback parent;

    CourseListTypeToken(CourseListCallback parent) {
        this.parent = parent;
    }
}
