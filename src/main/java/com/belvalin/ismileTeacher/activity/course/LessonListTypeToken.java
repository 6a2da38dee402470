/*
 * Gson TypeToken subclass that captures the generic type List<Lesson>, so Gson can turn a JSON
 * array into lessons.
 */
package com.belvalin.ismileTeacher.activity.course;

import com.google.gson.reflect.TypeToken;
import com.belvalin.ismileTeacher.model.Lesson;

import java.util.List;

class LessonListTypeToken extends TypeToken<List<Lesson>> {
    final CoursesFragment fragment;

    LessonListTypeToken(CoursesFragment fragment) {
        this.fragment = fragment;
    }
}
