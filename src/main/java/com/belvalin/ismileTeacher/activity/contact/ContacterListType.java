/*
 * Gson reads the generic type from this subclass's superclass, so getType() yields List<Contacter>
 * for parsing a JSON array.
 */
package com.belvalin.ismileTeacher.activity.contact;

import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.Contacter;

import java.util.List;

class ContacterListType extends TypeToken<List<Contacter>> {
    final ContactsFragment fragment;

    ContacterListType(ContactsFragment fragment) {
        this.fragment = fragment;
    }
}
