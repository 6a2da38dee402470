/*
 * Gson type token that captures the generic List<Circle> type, so JSON arrays can be parsed into
 * lists of circles.
 */
package com.belvalin.ismileTeacher.fragment;

import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.Circle;

import java.util.List;

class CircleListTypeToken extends TypeToken<List<Circle>> {
    final CircleFragment fragment;

    CircleListTypeToken(CircleFragment fragment) {
        this.fragment = fragment;
    }
}
