/*
 * TypeToken subclass that captures List<SimpleCourseResult>, so Gson decodes the selection
 * screen's course array into typed objects.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;

import java.util.List;

class SelectCourseListTypeToken extends TypeToken<List<SimpleCourseResult>> {
    final SelectCourseListCallback parent;

    SelectCourseListTypeToken(SelectCourseListCallback parent) {
        this.parent = parent;
    }
}
