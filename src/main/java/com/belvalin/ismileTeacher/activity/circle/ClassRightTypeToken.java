package com.belvalin.ismileTeacher.activity.circle;

import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.ClassRight;

import java.util.List;

/**
 * Gson type token for a List of ClassRight. It keeps the element type that erasure would otherwise
 * drop.
 */
class ClassRightTypeToken extends TypeToken<List<ClassRight>> {
    final ClassRightActivity activity;

    ClassRightTypeToken(ClassRightActivity activity) {
        this.activity = activity;
    }
}
