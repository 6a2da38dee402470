/*
 * Gson type token for a List of Contacter. It preserves the generic element type for deserializing
 * the contact list.
 */
package com.belvalin.ismileTeacher.activity.circle;

import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.Contacter;

import java.util.List;

class ContacterRightTypeToken extends TypeToken<List<Contacter>> {
    final ContacterRightActivity activity;

    ContacterRightTypeToken(ContacterRightActivity activity) {
        this.activity = activity;
    }
}
