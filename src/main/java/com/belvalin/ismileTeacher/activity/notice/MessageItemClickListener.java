package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belvalin.foundation_util.model.result.MessageResult;

/**
 * Message item click listener
 *
 */
class MessageItemClickListener implements View.OnClickListener {
    /**
     * The clicked message
     */
    final MessageResult result;
    /**
     * The status label to be synchronized
     */
    final TextView statusView;
    /**
     * The hosting adapter
     */
    final MessageListActivity.MessageAdapter adapter;

    MessageItemClickListener(MessageListActivity.MessageAdapter parent, MessageResult model, TextView status) {
        adapter = parent;
        result = model;
        statusView = status;
    }

    @Override
    public void onClick(View v) {
        /* Keep the previous status, set the new one and hide the status label */
        String type = result.getStat();
        result.setStat("1");
        // Hides the label at once on the local model, without waiting for the list to reload.
        statusView.setVisibility(View.GONE);
        /* Open detail view */
        Intent i = new Intent(adapter.owner.context, MessageDetailActivity.class);
        i.putExtra("notice_message_item", result);
        i.putExtra("notice_type", type);
        adapter.owner.startActivity(i);
    }
}
