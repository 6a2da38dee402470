/*
 * Caps the text in NoticeCreateStudentActivity's contentEdit at 120 characters and keeps countText
 * showing the count as n/120. Only afterTextChanged acts, and it reads the selection before
 * trimming anything.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * Length watcher for edittext
 *
 */
class NoticeLengthWatcher implements TextWatcher {
    final NoticeCreateStudentActivity activity;

    NoticeLengthWatcher(NoticeCreateStudentActivity parent) {
        activity = parent;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The cursor position after the edit marks the end of the text that was just entered,
        // which is where the trim cuts.
        activity.selectionStart = activity.contentEdit.getSelectionStart();
        activity.selectionEnd = activity.contentEdit.getSelectionEnd();
        // 输入的字数不能大于某个值
        if (editable.length() > 120) {
            Toast.makeText(activity.context, "您输入的字数已经超过了限制！",
                    Toast.LENGTH_SHORT).show();
            // Deletes the characters over the limit before the cursor, e.g. cursor at 121 removes
            // index 120.
            int excess = editable.length() - 120;
            editable.delete(activity.selectionStart - excess, activity.selectionEnd);
            int tempSelection = activity.selectionStart - excess;
            // The trimmed text is put back into the field, and because setText moves the cursor,
            // it is placed again on the next line.
            activity.contentEdit.setText(editable);
            // The cursor steps back by the excess: pasting 5 characters to reach 125 with the
            // cursor at 125 leaves it at 120, the end of the kept text.
            activity.contentEdit.setSelection(tempSelection);
            activity.countText.setText("120/120");
        } else {
            // Under the limit the label shows the live count, for example 37/120.
            activity.countText.setText(editable.length() + "/120");
        }
    }
}
