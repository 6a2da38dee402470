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
        // Stores the text as it is after each edit, so the length check below sees the current
        // content.
        activity.receiverName = charSequence.toString();  //将输入的内容固定
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Despite the names, these hold the cursor's selection start and end, not counts.
        activity.maxCount = activity.contentEdit.getSelectionStart();
        activity.currentCount = activity.contentEdit.getSelectionEnd();
        // 输入的字数不能大于某个值
        if (activity.receiverName.length() > 120) {
            Toast.makeText(activity.context, "您输入的字数已经超过了限制！",
                    Toast.LENGTH_SHORT).show();
            // Deletes the characters over the limit before the cursor, e.g. cursor at 121 removes
            // index 120.
            int excess = activity.receiverName.length() - 120;
            editable.delete(activity.maxCount - excess, activity.currentCount);
            int tempSelection = activity.maxCount - excess;
            // setText fires this watcher again with the shortened text.
            activity.contentEdit.setText(editable);
            activity.contentEdit.setSelection(tempSelection);
            activity.countText.setText("120/120");
        } else {
            activity.countText.setText(editable.length() + "/120");
        }
    }
}
