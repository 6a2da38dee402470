/*
 * Gson type token for a List of CircleNews. It captures the generic element type, which a plain
 * class literal would lose to erasure.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.CircleNews;

import java.util.List;

class CircleNewsTypeToken extends TypeToken<List<CircleNews>> {
    final CircleNewsActivity activity;

    CircleNewsTypeToken(CircleNewsActivity activity) {
        this.activity = activity;
    }
}
