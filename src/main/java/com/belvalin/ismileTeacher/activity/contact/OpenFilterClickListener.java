/*
 * Opens FilterContactActivity from the contacts fragment with request code 18, so the filter's
 * result comes back to the fragment's onActivityResult under that code.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.content.Intent;
import android.view.View;

class OpenFilterClickListener implements View.OnClickListener {
    final ContactsFragment fragment;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, FilterContactActivity.class);
        fragment.startActivityForResult(intent, 18);
    }

    OpenFilterClickListener(ContactsFragment fragment) {
        this.fragment = fragment;
    }
}
