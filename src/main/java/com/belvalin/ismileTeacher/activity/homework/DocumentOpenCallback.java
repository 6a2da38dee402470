/*
 * Download listener for a document tapped in the show activity. While bytes arrive it writes the
 * percentage into the shared download view; once the file is saved it hides that view and opens
 * the file through an intent whose MIME type is chosen from the file name. A failure hides the
 * view and shows a toast, while onCancel shows only a toast and does not dismiss the view.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.widget.Toast;

import com.belvalin.foundation_util.download.FileStorage;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.IntentFactory;

import java.io.File;

class DocumentOpenCallback implements FileStorage.DownloadListener {
    final HomeworkShowActivity activity;
    /**
     * Name used only to choose the MIME type; the downloaded File's own name is not consulted.
     */
    final String fileName;

    DocumentOpenCallback(HomeworkShowActivity activity, String fileName) {
        this.activity = activity;
        this.fileName = fileName;
    }

    @Override
    public void onSuccess(File file) {
        activity.downloadView.dismiss();
        // The name is lowercased first, so ".DOCX" and ".doc" both map to the Word type. Only
        // ".ppt", ".pptx", ".xls" and ".xlsx" get their own types; every other name, including one without an
        // extension, is sent as PDF.
        if (StringHelper.endsWith(fileName.toLowerCase(), ".docx") ||
                StringHelper.endsWith(fileName.toLowerCase(), ".doc")) {
            Intent i = IntentFactory.getOpenFileIntent(activity.context, file, "application/msword");
            activity.startActivity(i);
        } else if (StringHelper.endsWith(fileName.toLowerCase(), ".ppt") ||
                StringHelper.endsWith(fileName.toLowerCase(), ".pptx")) {
            Intent i = IntentFactory.getOpenFileIntent(activity.context, file, "application/vnd.ms-powerpoint");
            activity.startActivity(i);
        } else if (StringHelper.endsWith(fileName.toLowerCase(), ".xlsx") ||
                StringHelper.endsWith(fileName.toLowerCase(), ".xls")) {
            Intent i = IntentFactory.getOpenFileIntent(activity.context, file, "application/vnd.ms-excel");
            activity.startActivity(i);
        } else {
            Intent i = IntentFactory.getOpenFileIntent(activity.context, file, "application/pdf");
            activity.startActivity(i);
        }
    }

    @Override
    public void onFailure(String message) {
        activity.downloadView.dismiss();
        Toast.makeText(activity.context, "解析失败，请重新解析！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(String message) {
        Toast.makeText(activity.context, "已取消解析", Toast.LENGTH_SHORT).show();
    }

    /**
     * onStatus, onStart and onComplete are left empty; progress reaches the screen only through
     * onProgress.
     */
    @Override
    public void onStatus(String message, int currentProgress) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onProgress(int percent) {
        // Writes the raw percent followed by a percent sign, so 42 becomes "42%"; no clamping is
        // done, the view shows whatever value is reported.
        activity.downloadView.getPercentText().setText(percent + "%");
    }
}
