/*
 * Runs on the detail activity's handler when the delete response carries a code other than "200".
 * It dismisses DeleteNoticeTask's progress dialog, then toasts the packet's message, and the
 * detail screen stays open.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.model.PacketJson;

/**
 * 失败返回
 *
 */
class DeleteNoticeErrorRunnable implements Runnable {
    final DeleteNoticeCallback task;
    final PacketJson packet;

    DeleteNoticeErrorRunnable(DeleteNoticeCallback parent, PacketJson jsonPacket) {
        task = parent;
        packet = jsonPacket;
    }

    @Override
    public void run() {
        task.task.progressDialog.dismiss();
        Toast.makeText(task.task.activity.context, packet.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
