/*
 * Orders Contacter objects by their sort letters for ContactsChooseActivity, returning the natural
 * compareTo result of the two sort-letter values.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.model.Contacter;

import java.util.Comparator;

class ContactComparator implements Comparator {

    final ContactsChooseActivity activity;

    ContactComparator(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object o1, Object o2) {

        // Raw Comparator, so any element that is not a Contacter throws ClassCastException
        // here.
        final Contacter c1 = (Contacter) o1;
        final Contacter c2 = (Contacter) o2;

        return compareSortLetters(c1, c2);
    }

    public int compareSortLetters(Contacter a, Contacter b) {

        // A negative result puts a first; if these are strings, "A" against "C" gives a negative
        // value, so a sorts earlier. A null sort letter on a throws.
        return a.getSortLetters().compareTo(b.getSortLetters());
    }
}
