package com.belvalin.ismileTeacher.activity.notice;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class ContentLimitWatcher implements TextWatcher {

    final CreateAnnounceActivity activity;

    ContentLimitWatcher(CreateAnnounceActivity instance) {
        activity = instance;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cursor bounds after the edit are used to cut out the character just typed.
        activity.selectionStart = activity.contentEdit.getSelectionStart();
        activity.selectionEnd = activity.contentEdit.getSelectionEnd();

        // 超出200字限制时删除光标前刚输入的字符
        if (s.length() > 200) {
            Toast.makeText(activity.context, "您输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
            // This deletes the characters over the limit before the selection start up to the
            // selection end. For example, with the cursor at 201 it deletes index 200 to 201.
            // setText moves the cursor, so it is put back where the deletion ended.
            int excess = s.length() - 200;
            s.delete(activity.selectionStart - excess, activity.selectionEnd);
            int tempSelection = activity.selectionStart - excess;
            activity.contentEdit.setText(s);
            activity.contentEdit.setSelection(tempSelection);
            activity.messageCountText.setText("200/200");
        } else {
            activity.messageCountText.setText(s.length() + "/200");
        }
    }
}
