/*
 * When the adapter's add-image view is tapped, shows an ImageChooseDialog on the owning activity's
 * support fragment manager under the tag "dialog".
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.view.View;

import com.belvalin.foundation_ui.ImageChooseDialog;

class WriteCircleChooseImageListener implements View.OnClickListener {
    final WriteCircleImageAdapter adapter;

    WriteCircleChooseImageListener(WriteCircleImageAdapter this$1) {
        this.adapter = this$1;
    }

    @Override
    public void onClick(View v) {
        ImageChooseDialog instance = new ImageChooseDialog();
        instance.show(adapter.activity.getSupportFragmentManager(), "dialog");
    }
}
