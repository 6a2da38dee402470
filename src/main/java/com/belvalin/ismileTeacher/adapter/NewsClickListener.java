package com.belvalin.ismileTeacher.adapter;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.CircleNews;
import com.belvalin.ismileTeacher.activity.circle.CircleDetailActivity;

/**
 * Tapping a news row opens CircleDetailActivity with the news user id as "userId", its action id
 * as "actionId", and the adapter's isDelete value at tap time as "delete".
 */
class NewsClickListener implements View.OnClickListener {
    final CircleNewsAdapter adapter;
    final CircleNews news;

    NewsClickListener(CircleNewsAdapter circleNewsAdapter, CircleNews circleNews) {
        adapter = circleNewsAdapter;
        news = circleNews;
    }

    @Override
    public void onClick(View v) {
        Intent newsIntent = new Intent(adapter.mContext, CircleDetailActivity.class);
        newsIntent.putExtra("userId", news.getUser_id());
        newsIntent.putExtra("actionId", news.getAction_id());
        newsIntent.putExtra("delete", adapter.isDelete);
        adapter.mContext.startActivity(newsIntent);
    }
}
