/*
 * Opens the system content picker for images from the photo-choice popup, but only when SdCardUtil
 * reports a mounted SD card. Otherwise a long toast asks the user to insert one.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_ui.dialog.ShowPopWindow;
import com.belvalin.foundation_util.helpers.SdCardUtil;

class LocalPhotoClickListener implements View.OnClickListener {
    final WriteCircleActivity activity;
    final ShowPopWindow menuWindow;

    LocalPhotoClickListener(WriteCircleActivity activity, ShowPopWindow _menuWindow) {
        this.activity = activity;
        menuWindow = _menuWindow;
    }

    @Override
    public void onClick(View v) {
        if (SdCardUtil.isSdCardMounted()) {
            // 打开本地相册选择图片
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // WriteCircleActivity.onActivityResult matches request code 13, turns the picked Uri
            // into a file path and adds it to the images.
            activity.startActivityForResult(intent,
                    13);
            // The popup is dismissed only after a successful launch; on the toast path it stays
            // open.
            menuWindow.dismiss();
        } else {
            Toast.makeText(activity, "请确认已经插入SD卡",
                    Toast.LENGTH_LONG).show();
        }
    }
}
