/*
 * Opens the notice detail screen for a tapped row, putting the row's AnnounceItemInfo under
 * notice_message_item. Notices reuse the announcement item type, but the detail screen and extra
 * key differ from the announcement path.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.result.AnnounceItemInfo;

class NoticeItemClickListener implements View.OnClickListener {
    final NoticeListActivity.NoticeAdapter adapter;
    final AnnounceItemInfo item;

    NoticeItemClickListener(NoticeListActivity.NoticeAdapter noticeAdapter, AnnounceItemInfo announceItemInfo) {
        adapter = noticeAdapter;
        item = announceItemInfo;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.context, NoticeDetailActivity.class);
        intent.putExtra("notice_message_item", item);
        adapter.activity.startActivity(intent);
    }
}
