package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.model.result.ContactInfoItem;

import java.util.Comparator;

/**
 * Orders contacts by their sort letters.
 */
class ContactComparator implements Comparator {

    final ContactsChooseActivity activity;

    ContactComparator(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {

        // Raw Comparator, so any element that is not a ContactInfoItem throws ClassCastException
        // here.
        final ContactInfoItem c1 = (ContactInfoItem) o1;
        final ContactInfoItem c2 = (ContactInfoItem) o2;

        return compareSortLetters(c1, c2);
    }

    public int compareSortLetters(ContactInfoItem a, ContactInfoItem b) {

        // A null getSortLetters() on the first item throws NullPointerException.
        return a.getSortLetters().compareTo(b.getSortLetters());
    }
}
