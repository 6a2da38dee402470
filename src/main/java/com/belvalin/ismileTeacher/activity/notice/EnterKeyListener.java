/*
 * Consumes editor actions on a CreateAnnounceActivity field when they come from the Enter key. It
 * returns true only for a key event with KEYCODE_ENTER; a null event or any other key returns
 * false, and normal handling then goes on.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyListener implements TextView.OnEditorActionListener {

    final CreateAnnounceActivity activity;

    EnterKeyListener(CreateAnnounceActivity instance) {
        activity = instance;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 拦截回车键
        return (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);

    }
}
