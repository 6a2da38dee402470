/*
 * Opens the detail screen for one announcement row. The row's item is passed under the extra key
 * announce_item.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.result.AnnounceItemInfo;

class AnnounceItemClickListener implements View.OnClickListener {
    final AnnounceListActivity.AnnounceAdapter adapter;
    final AnnounceItemInfo item;

    AnnounceItemClickListener(AnnounceListActivity.AnnounceAdapter announceAdapter, AnnounceItemInfo announceItemInfo) {
        adapter = announceAdapter;
        item = announceItemInfo;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.context,
                AnnounceDetailActivity.class);
        // The item travels as an intent extra, so AnnounceItemInfo must be Serializable or
        // Parcelable for this putExtra call to compile. The detail screen receives it as a
        // separate instance.
        intent.putExtra("announce_item", item);
        adapter.activity.startActivity(intent);
    }
}
