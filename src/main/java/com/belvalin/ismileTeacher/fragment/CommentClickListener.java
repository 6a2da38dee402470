/*
 * Opens the feed's comment input and records which item the reply targets, so the fragment's send
 * button later passes that id to CommentTask.
 */
package com.belvalin.ismileTeacher.fragment;

import android.view.View;

class CommentClickListener implements View.OnClickListener {
	final CircleFragmentAdapter adapter;
	final String commentId;

	CommentClickListener(CircleFragmentAdapter a, String id) {
		this.adapter = a;
		this.commentId = id;
	}

	@Override
	public void onClick(View v) {
		adapter.fragment.commentLayout.setVisibility(View.VISIBLE);
		adapter.fragment.replyTargetId = commentId;
	}
}
